/*
 * Lists thought-leadership and similar entries from in-memory XML data and filters them as the
 * user types. setData builds a sorted full array and a displayed copy. onTextChanged rebuilds the
 * displayed copy through createList and searchData, and shownArticles always mirrors whatever the
 * list shows so onItemClick can map a tapped row to its entry. Taps open a detail screen, except
 * type 3 entries, which go through setPDF to either open a stored PDF with showPDF or offer a
 * download. CheckDatabase and the polling runnable form a path that waits for
 * GlobalData.dataDownloadFlag before calling setData.
 */
package com.ralvavel.kpmgindia.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.DocumentList;
import com.ralvavel.kpmgindia.DownloadPDFTask;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipAdapter;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipInfo;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

/**
 * Search screen for the bottom tab bar. It acts as its own item-click and text-change listener, so
 * list taps and search edits arrive in onItemClick and onTextChanged.
 */
@SuppressLint("DefaultLocale")
public class SearchClass extends Activity implements OnItemClickListener,
		OnClickListener, TextWatcher {

	LinearLayout lnrlay, linearlayout;
	int no = 8, agendaId = 0, catId = 0, subId = 0;
	Button notificationButton;
	Button feature, category, search, bookmark;
	public static ListView listView1;
	TextView heading;
	Button backButton, notification, feedBack, btNotif;
	ImageButton homeBt;
	Button[] btndynamic1, btndynamic2, btndynamic3;
	LinearLayout[] lnrext;
	boolean changeFlag = true;
	String[] details, timings;
	String headingName;
	public ProgressDialog loadingDialog;
	Date[] dates;

	/**
	 * shownArticles is static, so it holds the array from whichever instance last ran setData or
	 * onTextChanged.
	 */
	public static ThoughLeadership articleArray[], shownArticles[];
	public static ThoughtLeadershipAdapter adapter;
	LinearLayout lnrbt1, lnrbt2, lnrbt3;
	EditText searchText;
	/**
	 * Static context, set in onCreate and again on every list rebuild. setPDF, showPDF and
	 * downloadMethod read it rather than this.
	 */
	public static Context context;
	String ser, sector, subser;

	/**
	 * Created with the activity, so posted runnables run on the thread that created it; the
	 * polling runnable depends on this.
	 */
	Handler handler = new Handler();

	/**
	 * thoughLeadershipsArray holds every entry and is the only source createList searches.
	 * thoughLeadershipsArrayTemp holds the entries currently shown, which may be a filtered
	 * subset.
	 */
	ThoughLeadership thoughLeadershipsArray[] = new ThoughLeadership[0],
			thoughLeadershipsArrayTemp[] = new ThoughLeadership[0];
	LinkedList<String> thListString = new LinkedList<String>(),
			thListStringTemp = new LinkedList<String>();
	LinkedList<ThoughLeadership> thListTemp1 = new LinkedList<ThoughLeadership>();
	ProgressDialog processDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling this afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.thoghtleadershipsearch);
		GlobalData.activities.add(this);

		context = SearchClass.this;

		searchText = (EditText) findViewById(R.id.searchEditText);
		searchText.clearFocus();
		// Every edit calls onTextChanged, which re-filters and rebuilds the whole list.
		searchText.addTextChangedListener(this);

		listView1 = (ListView) findViewById(R.id.thListView);
		notificationButton = (Button) findViewById(R.id.notificationBT);
		notificationButton.setVisibility(View.VISIBLE);

		notificationButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.downloads));
		notificationButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setPDFInfo();
			}
		});

		// selectedTab is set before the tab bar is drawn. A failure is only logged, so the list
		// still loads.
		try {
			GlobalData.selectedTab = 3;
			setBottomTab();
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		// Both headings are cleared first. setData then copies headingName into
		// GlobalData.heading, and that value travels in the "heading" extra when an item is
		// tapped.
		GlobalData.heading = "";
		ThoughtLeadershipInfo.heading = "";
		setData();

	}

	/**
	 * Counts files whose names contain ".pdf" in the app's external PDF folder. It opens
	 * DocumentList only when at least one is found and otherwise shows a toast.
	 */
	void setPDFInfo() {
		int total = 0;
		LinkedList<String> storage = new LinkedList<String>();
		String storagePath = "";
		try {
			storagePath = this.getExternalFilesDir(null)
					+ "/KPMGIndia/PDF/";
		} catch (Exception e) {

		}
		try {
			File f = new File(storagePath);
			// get list of files from that File object
			String[] fileNames = f.list();
			// If the folder is missing, File.list() returns null and reading its length throws.
			// The outer catch logs this, storage stays empty, and the toast branch runs.
			for (int i = 0; i < fileNames.length; i++) {
				try {
					// This is a substring test, so a name such as "report.pdf.part" is counted as
					// well.
					if (fileNames[i].contains(".pdf")) {
						total++;
						storage.add(fileNames[i]);
					}

				} catch (Exception e) {

				}
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		String[] values = new String[storage.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = storage.get(i);
		}
		if(storage.size()>0) {startActivity(new Intent(this, DocumentList.class));}
		else {
			Toast.makeText(this, GlobalData.noDocumnetFound, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Binds the four tab buttons and draws the search tab as selected. Only the feature, category
	 * and bookmark tabs get click listeners, so tapping the search tab does nothing.
	 */
	public void setBottomTab() {
		feature = (Button) findViewById(R.id.featureBT);
		category = (Button) findViewById(R.id.categoryBT);
		search = (Button) findViewById(R.id.searchBT);
		bookmark = (Button) findViewById(R.id.bBT);

		feature.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconfea));
		category.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconcat));
		search.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconselected));
		bookmark.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bookmarkbt));


		feature.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SearchClass.this, FeaturesClass.class));
			}
		});
		category.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SearchClass.this, HomeCategory.class));

			}
		});
		bookmark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SearchClass.this, BookmarkClass.class));

			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * pos indexes shownArticles, which works only because every adapter change also reassigns
	 * shownArticles to the same array. The switch has only a default branch, so every row takes
	 * this path.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {

		switch (pos) {
		default:

			Intent i = new Intent(this, ThoughtLeadershipInfo.class);

			// These extras carry the entry's fields to ThoughtLeadershipInfo; the same entry is
			// also handed over through a static field below.
			i.putExtra("id", shownArticles[pos].getThLeadershipId());
			i.putExtra("thId", shownArticles[pos].getThLeadershipTyprId());
			i.putExtra("htmldata", shownArticles[pos].getThLeadershipKPMG_Abstract());
			i.putExtra("heading", GlobalData.heading);
			i.putExtra("pdfFileName", shownArticles[pos].getThLeadershipKPMG_PDF_File());
			i.putExtra("pdfFileSize", shownArticles[pos].getThLeadershipSize());
			i.putExtra("pdfFileLink",
					shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
			i.putExtra("headinginfo", shownArticles[pos].getThLeadershipTitle());
			i.putExtra("imageURL",
					shownArticles[pos].getThLeadershipKPMG_Search_Image_URL());
			i.putExtra("pageUrl", shownArticles[pos].getThLeadershipKPMG_PageURL());
			i.putExtra("articledate", shownArticles[pos].getThLeadershipKPMG_Article_Date());

			try {
				// ThoughtLeadershipInfo reads the tapped entry from this static field, so it must
				// be set before the activity starts.
				ThoughtLeadershipInfo.thLeadership = shownArticles[pos];
			} catch (Exception e) {
				GlobalData.printError(e);
			}

			ser = shownArticles[pos].getThLeadershipKPMG_Service();
			subser = shownArticles[pos].getThLeadershipKPMG_Subservice();
			sector = shownArticles[pos].getThLeadershipKPMG_Sector();

				
				if(ser != null){
					GlobalData.printMessage("Service : " + ser);
				}
				if(subser!=null)
				{
					GlobalData.printMessage("Subservice : " + subser);
				}
				if(sector!=null){

					GlobalData.printMessage("Sector : " + sector);
				}

				
			
			// Entries of any type other than 3 open the detail screen. Type 3 entries skip it and
			// go straight to the PDF handling below.
			if (shownArticles[pos].getThLeadershipTyprId() != 3) {
				
				
				startActivity(i);

			}else{
				// Type 3 entries open their PDF directly
			
				String pdfname= shownArticles[pos].getThLeadershipKPMG_PDF_File();
				String pdfURL= shownArticles[pos].getThLeadershipKPMG_PDF_File_URL();
				try{
					
					if(pdfname!=null && pdfname.length()>0){
						
					}else{
						pdfname="";
					}
					
				}catch(Exception e){
					pdfname="";
					GlobalData.printError(e);
				}
				try{
					
					if(pdfURL!=null && pdfURL.length()>0 && !pdfURL.contains("null")){
						
					}else{
						pdfURL="";
					}
					
				}catch(Exception e){
					pdfURL="";
					GlobalData.printError(e);
				}
				
			try{
			// With no usable URL, the user gets a toast and no dialog appears.
			if(pdfURL.length()>0){
				setPDF(pdfname, pdfURL);
			}else{
				Toast.makeText(getBaseContext(), GlobalData.noPDFLinkFound, Toast.LENGTH_LONG).show();
			}}catch(Exception e){
				
			}
				

			}
			break;

		}

	}

	/**
	 * Reads the row count. Zero, or a failed read, counts as empty. An empty store plus an
	 * available network shows a cancelable progress dialog and starts polling; otherwise setData
	 * runs at once.
	 */
	public void CheckDatabase() {
		DataBaseHandler d = new DataBaseHandler(this);
		int count = 0;
		try {
			d.open();
			count = d.getThoughtLeadershipCount();

		} catch (Exception e) {

		} finally {
			// Runs even when open or the count throws; count then stays 0, and the screen treats
			// the data as not loaded.
			d.close();
		}
		if (count <= 0) {
			try {
				if (GlobalData.isNetworkAvailable(this)) {
					String message = "Loading Data";
					try {
						message = GlobalData.loadingMessage;
					} catch (Exception e) {
						GlobalData.printError("", e);
					}

					// Both branches show the same dialog and schedule the same first poll after
					// 100 ms.
					if (GlobalData.dataDownloadFlag) {

						processDialog = ProgressDialog.show(SearchClass.this,
								"", message);
						processDialog.setCanceledOnTouchOutside(false);
						processDialog.setCancelable(true);
						handler.postDelayed(runnable, 100);

					} else {

						processDialog = ProgressDialog.show(SearchClass.this,
								"", message);
						processDialog.setCanceledOnTouchOutside(false);
						processDialog.setCancelable(true);
						handler.postDelayed(runnable, 100);

					}

				} else {

					// With no network, the list is built from whatever data is already in memory,
					// which may be empty.
					setData();
				}

			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} else {
			setData();
		}
	}

	/**
	 * Polls GlobalData.dataDownloadFlag. Once it is true, it dismisses the dialog and builds the
	 * list; until then it reposts itself every 300 ms with no limit.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {

			if (GlobalData.dataDownloadFlag) {

				try {

					handler.removeMessages(0);
					try {
						processDialog.dismiss();
					} catch (Exception e) {
						GlobalData.printError("", e);
					}
					setData();

				} catch (Exception e) {

					GlobalData.printError(e);
				}

			} else {
				handler.postDelayed(runnable, 300);
			}

		}
	};

	/**
	 * Merges AllXMLData.thList and plList, sorts them with GlobalData.getSortedThList, then
	 * reverses the result. The same order goes into the full and the displayed arrays, so the list
	 * starts unfiltered.
	 */
	public void setData() {

		GlobalData.heading = headingName;
		LinkedList<ThoughLeadership> thoughLeaderships = new LinkedList<ThoughLeadership>();
		thoughLeaderships.addAll(AllXMLData.thList);
		thoughLeaderships.addAll(AllXMLData.plList);
		GlobalData.printMessage(" Thoughleadership Size"+thoughLeaderships.size());
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		thList = GlobalData.getSortedThList(thoughLeaderships);

		Collections.reverse(thList);
		// Two separate arrays with the same elements. Filtering later replaces only the Temp
		// array, so the full array survives for the next search.
		thoughLeadershipsArray = new ThoughLeadership[thList.size()];
		thoughLeadershipsArrayTemp = new ThoughLeadership[thList.size()];
		for (int i = 0; i < thList.size(); i++) {
			try {
				thoughLeadershipsArray[i] = thList.get(i);
				thoughLeadershipsArrayTemp[i] = thList.get(i);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
		}

		GlobalData.printMessage("Thoughleadership: catId"+catId+"Sub Id"+subId);

		// The adapter is built on the full array, but setData points it at the Temp array, the one
		// shownArticles mirrors.
		ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
				context, R.layout.thaughleadershipadapter,
				thoughLeadershipsArray);
		adapter.setData(thoughLeadershipsArrayTemp);
		// shownArticles must point at the same array the adapter displays, because onItemClick indexes shownArticles
		// by list position.
		shownArticles = thoughLeadershipsArrayTemp;
		listView1.setAdapter(adapter);
		context = this;
		listView1.setOnItemClickListener(SearchClass.this);

	}

	@Override
	@SuppressLint("ParserError")
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onClick(View v) {

	}

	public void onItemSelected(AdapterView<?> adapterView, View view, int i,
			long l) {

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Ignores the change range and re-filters on the whole current text, so each keystroke rescans
	 * every entry.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		createList(searchText.getText().toString());

		GlobalData.printMessage("Thoughleadership: catId"+catId+"Sub Id"+subId);

		ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
				context, R.layout.thaughleadershipadapter,
				thoughLeadershipsArrayTemp);
		adapter.setData(thoughLeadershipsArrayTemp);
		// Keeps shownArticles in step with the filtered adapter. A stale shownArticles would open the wrong entry or
		// go out of bounds on click.
		shownArticles = thoughLeadershipsArrayTemp;
		listView1.setAdapter(adapter);
		context = this;
		listView1.setOnItemClickListener(SearchClass.this);

	}

	/**
	 * Collects the entries that searchData accepts, in the order of the full array, so the sort
	 * order is kept. Any outer failure leaves an empty result. An empty query keeps every entry
	 * whose abstract is non-null, because contains("") is true.
	 */
	public void createList(String data) {
		LinkedList<ThoughLeadership> matches = new LinkedList<ThoughLeadership>();
		try {
			for (int i = 0; i < thoughLeadershipsArray.length; i++) {
				ThoughLeadership article = thoughLeadershipsArray[i];
				try {
					if (searchData(article, data)) {
						matches.add(article);
					}
				} catch (Exception e) {
					// An entry whose search throws, for example because a searched field is null,
					// is logged and left out of the result.
					GlobalData.printError(e);
				}
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
			matches = new LinkedList<ThoughLeadership>();
		}
		thoughLeadershipsArrayTemp = new ThoughLeadership[matches.size()];
		thoughLeadershipsArrayTemp = matches.toArray(new ThoughLeadership[0]);
	}

	@SuppressLint("DefaultLocale")
	public boolean searchData(ThoughLeadership tempTH, String data) {
		return tempTH.getThLeadershipKPMG_Abstract().toLowerCase()
				.contains(data.toLowerCase().toLowerCase())
				|| tempTH.getThLeadershipKPMG_Article_Date().toLowerCase()
				.contains(data.toLowerCase())
				|| tempTH.getThLeadershipKPMG_Document_Type().toLowerCase()
				.contains(data.toLowerCase())
				|| tempTH.getThLeadershipKPMG_PDF_File().toLowerCase()
				.contains(data.toLowerCase())
				|| tempTH.getThLeadershipKPMG_Function().toLowerCase()
				.contains(data.toLowerCase())
				|| tempTH.getThLeadershipKPMG_Sector().toLowerCase()
				.contains(data.toLowerCase())
				|| tempTH.getThLeadershipKPMG_Service().toLowerCase()
				.contains(data.toLowerCase());
								}

	@Override
	public void onBackPressed() {
		// Back presses go to GlobalData.setBackMessage instead of simply finishing the screen.
		GlobalData.setBackMessage(this);
	}
	
	
	/**
	 * Only URLs ending in ".pdf" do anything; any other URL returns without feedback. The local
	 * file name comes from the last URL segment, not from displayName. For example "a/b/report.pdf"
	 * is stored as report.pdf. displayName is only the text shown in the confirmation dialog.
	 */
	public void setPDF(String displayName, final String pdfUrl) {

		String pdf=pdfUrl;
		String pdfname="";
		
		// pdfname is still "" here, so only the URL suffix decides whether anything happens.
		if (pdfname != null && pdf.endsWith(".pdf")) {

			String[] strURLParts = pdf.split("/");
			if (strURLParts.length > 0) {
				pdfname = strURLParts[strURLParts.length - 1];
			} else {
				pdfname = "";
			}
			String storagePath = "";
			try {
				storagePath = context.getExternalFilesDir(null)
						+ "/KPMGIndia/PDF/" + pdfname;
			} catch (Exception e1) {

			}

			// If getExternalFilesDir fails, storagePath stays "" and the check below does not find
			// the file, so the download dialog is shown.
			File f = new File(storagePath);
			if (f.exists()) {
				showPDF(pdfname);

			} else {

				// The dialog offers a download only when the file is not stored yet; Cancel closes
				// it without any other effect.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				// set title

				builder.setTitle("PDF Download Confirmation");
				try{
				if(displayName!=null && displayName.length()>0){
					
				}else{
					displayName="";
				}
				}catch(Exception e){
					displayName="";
				}

				// set dialog message

				builder.setMessage(displayName)

				.setPositiveButton("Download",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								// Network availability is checked when Download is pressed, not
								// when the dialog opens.
								if(GlobalData.isNetworkAvailable(context)){

									// The full URL is passed on, not the local file name.
									downloadMethod(pdf);

									}else{
									Toast.makeText(getBaseContext(), GlobalData.noConnection, Toast.LENGTH_LONG).show();
								}


								
							}
						})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int id) {

							}
						});
				builder.create().show();

			}
		}

	}
	
	/**
	 * Hands the URL to DownloadPDFTask, bound to this activity and the static context. The VIEW
	 * intent built here is never started in this method.
	 */
	void downloadMethod(String pdf){
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setDataAndType(Uri.parse(pdf), "application/pdf");
		GlobalData.printMessage("PDF Name"+pdf);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			DownloadPDFTask downloadTask = new DownloadPDFTask(SearchClass.this);
			downloadTask.setContext(context);
			downloadTask.execute(pdf);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"No Application Available to View PDF",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Opens mFileName from the app's external PDF folder with any installed PDF viewer, started
	 * through the static context. If no activity can handle it, a toast is shown instead.
	 */
	public void showPDF(String mFileName) {

		String storagePath = "";
		try {

			storagePath = context.getExternalFilesDir(null)
					+ "/KPMGIndia/PDF/";
		} catch (Exception e) {

		}
		File file = new File(storagePath + mFileName);
		try {

			Uri uri = Uri.fromFile(file);

			Intent intentUrl = new Intent(Intent.ACTION_VIEW);

			intentUrl.setDataAndType(uri, "application/pdf");

			intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			context.startActivity(intentUrl);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG)
					.show();
		}
	}
}
