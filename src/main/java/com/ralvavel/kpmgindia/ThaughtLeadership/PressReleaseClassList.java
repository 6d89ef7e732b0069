/*
 * Shows a list of thought-leadership entries, opens the PDF behind a tapped entry, and lets the
 * user subscribe to or unsubscribe from the section's update notifications. onCreate builds the
 * list from the static thoughLeaderships list, in the reverse of the order
 * GlobalData.getSortedThList returns. LongOperation can instead reload entries from the RSS feed
 * or the local database and reorder them newest first by date. A tap goes through onItemClick to
 * setPDF, which opens a stored copy or offers a download. Subscription changes run in
 * ChageNotificationInfo while runnable1 polls the static dataDownloadFlag on the main thread and
 * then refreshes the button through setNotification. Many fields are static, so shownArticles,
 * context and the subscription state are shared with the most recently created instance.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.DownloadPDFTask;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own item-click listener for listView1; the handler reads entries by list position
 * from shownArticles.
 */
public class PressReleaseClassList extends Activity implements AdapterView.OnItemClickListener{

	String headingName;
	TextView heading;
	ProgressDialog subscriptionDialog;
	
	public static Button notificationButton;
	Button notification; 
	/**
	 * Result text from changeSubscription, shown as a toast by runnable1; an empty string means no
	 * toast is shown.
	 */
	public static String subscriptionMessage = "";
	/**
	 * Set to the newest instance in onCreate; the dialogs, database handlers and subscription code
	 * use this static reference rather than this.
	 */
	public static Context contex=null;
	
	public ProgressDialog loadingDialog;
	
	LongOperation task;
	public static ThoughtLeadershipAdapter adapter;
	/**
	 * Entries in the order they came from the feed or database, filled by
	 * LongOperation.doInBackground as the source for the date ordering.
	 */
	public static ThoughLeadership[] articleArray = null;
	/**
	 * Entries in display order, written by onCreate and by LongOperation and read by onItemClick;
	 * being static, it is shared by every instance of this activity.
	 */
	public static ThoughLeadership[] shownArticles = null;
	/**
	 * Source list that onCreate reads through GlobalData.getSortedThList to build the first list
	 * shown.
	 */
	public static LinkedList<ThoughLeadership> thoughLeaderships = new LinkedList<ThoughLeadership>();
	public static ListView listView1;
	Date dates[];
	String []details;
	String []timings;
	int no=8;
	int agendaId=0;
	ImageButton homeBt;
	
	Button btndynamic1[];
	Button btndynamic2[];
	Button btndynamic3[];
	
	LinearLayout[]lnrext ;
	LinearLayout lnrlay;

	LinearLayout lnrbt1,lnrbt2,lnrbt3;
	LinearLayout linearlayout;	
	/**
	 * Also set to the newest instance in onCreate; setPDF, showPDF, onPreExecute and both adapters
	 * use it.
	 */
	public static Context context;
	Button btNotif;
	
	//variables for display
	int catId=0;
	int subId=0;
	String ser;
	String sector;
	String subser;
	String catTitle = "";
	boolean changeFlag = true;
	
	Button backButton;
	
	Button Bookmark;
	Button featureBT,searchBT,categoryBT;
	Button feedBack;
	
	/**
	 * Builds the list without waiting for any network work: entries are sorted by GlobalData,
	 * reversed, copied to an array and handed to a new adapter. A missing "title" extra leaves
	 * headingName empty, so TextView1 keeps its layout text and the hidden header gets an empty
	 * string.
	 */
	@SuppressLint({ "ParserError", "ParserError" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.thoghtleadership);	
		contex = this;
		GlobalData.activities.add(this);
		context = this;
		notificationButton = (Button) findViewById(R.id.notificationBT);
		heading = (TextView) findViewById(R.id.headerTV);
		listView1=(ListView)findViewById(R.id.thListView);

		// getExtras returns null when the intent carries no extras; the resulting exception is
		// caught and the heading falls back to an empty string.
		Bundle extras1 = getIntent().getExtras();
		try
		{
			 headingName = "";
			headingName = extras1.getString("title", "");
		}catch(Exception e)
		{
			e.printStackTrace();
			 headingName = "";
		}
		// GlobalData.heading is later passed to the detail intent as the "heading" extra in
		// onItemClick.
		GlobalData.heading = headingName;
		if(headingName.length()>0)
		{
			TextView tv1 = (TextView) findViewById(R.id.TextView1);
			tv1.setText(headingName);
		}
		heading.setText(headingName);
		heading.setVisibility(View.GONE);
		
		LinkedList<ThoughLeadership> sortedList = GlobalData.getSortedThList(thoughLeaderships);

		Collections.reverse(sortedList);
		ThoughLeadership[] thoughLeadershipsArray = new ThoughLeadership[sortedList.size()];
		for (int i = 0; i < sortedList.size(); i++) {
			thoughLeadershipsArray[i] = sortedList.get(i);
		}
			// The catId and subId fields are never changed in this class, so this logs zero for
			// both.
			GlobalData.printMessage("Thoughleadership: catId" + catId + "Sub Id" + subId);
			ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(context, R.layout.thaughleadershipadapter, thoughLeadershipsArray);

		adapter.setData(thoughLeadershipsArray);
		// shownArticles must hold the same array as the adapter, because onItemClick reads entries by list
		// position from shownArticles.
		shownArticles = thoughLeadershipsArray;
		listView1.setAdapter(adapter);
		context = this;
		setBottomTab();
		listView1.setOnItemClickListener(this);
		setNotificationVisibility();
	}
	/**
	 * Decides whether the subscription area appears at all: it shows only when the database lists
	 * headingName as a notification category. The database is closed in finally even if the query
	 * throws.
	 */
	void setNotificationVisibility()
	{
		DataBaseHandler db = new DataBaseHandler(this);
		int catIsPresent = 0;
		try
		{
			db.open();
			GlobalData.printMessage("HEading Name:" + headingName);
			catIsPresent = db.getNotificationCategoryIsPresent(headingName);
		}catch(Exception e)
		{
			
		}finally {
			db.close(); 
		}
		// A database error leaves catIsPresent at 0, so the whole notification area is hidden.
		if(catIsPresent<=0)
		{
			LinearLayout notificationLayout = (LinearLayout) findViewById(R.id.notificationLayout);
			notificationLayout.setVisibility(View.GONE);
		}
		else
		{
			setNotification();
		}
		
	}
	/**
	 * Shows the subscribe button only when GlobalData.notificationFlag is positive and the
	 * category is present; the drawable follows notificationCheckFlag, where a positive value
	 * means subscribed, so the button offers unsubscribe. runnable1 calls this again after every
	 * change, so the drawable and click listener are set afresh each time.
	 */
	void setNotification()
	{
		try {
			notificationButton = (Button) findViewById(R.id.notificationBT);
			DataBaseHandler db = new DataBaseHandler(this);
			int catIsPresent = 0;
			try 
			{
				db.open();
				catIsPresent = db.getNotificationCategoryIsPresent(headingName);

			} catch (Exception e) {

			} finally {
				db.close();
			}
			if(GlobalData.notificationFlag >0 && catIsPresent>0)
			{
				notificationButton.setVisibility(View.VISIBLE);
				if(GlobalData.notificationCheckFlag > 0)
				{
					notificationButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.unsubscribe));
				}
				else
				{
					notificationButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.subscibe));
				}
				notificationButton.setOnClickListener(new View.OnClickListener() {

				
					@Override
					public void onClick(View v) {
						// The confirmation dialog appears only when AllXMLData.subList is
						// non-empty; otherwise a tap does nothing.
						if(AllXMLData.subList.size()>0)
						{

							AlertDialog.Builder alert = new AlertDialog.Builder(contex);
							if(GlobalData.notificationCheckFlag>0)
							{
								alert.setTitle("Update Subscription");
								alert.setMessage("Are you sure you want to unsubscribe the updates for section '" + GlobalData.notificationCategory
										+ "' section");
							}
							else
							{
								alert.setTitle("Update Subscription");
								alert.setMessage("Subscribe to updates for section'" + GlobalData.notificationCategory
										+ "' section");
							}

							alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

									try
									{
										if(GlobalData.notificationCheckFlag>0)
										{
											subscriptionDialog = ProgressDialog.show(PressReleaseClassList.this, "", GlobalData.loadingSetUNNotificationMessage);
										}
										else
										{
											subscriptionDialog = ProgressDialog.show(PressReleaseClassList.this, "", GlobalData.loadingSetNotificationMessage);
										}
										
										subscriptionDialog.setCanceledOnTouchOutside(false);
										subscriptionDialog.setCancelable(true);
										// runnable1 first runs 100 ms later on this same main
										// thread, and dataDownloadFlag is cleared right after
										// posting it, so the poll cannot see the true value left
										// by an earlier change and close the dialog early.
										handler1.postDelayed(runnable1, 100);
										dataDownloadFlag = false;
										new ChageNotificationInfo().execute("");
									}catch(Exception e)
									{
										GlobalData.printError(e);
									}
									
								}
							});
							alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton) 
								{
									dialog.cancel();
								}
							});
							AlertDialog alertDialog = alert.create();

							alertDialog.show();
						}
					}
				});
			}else
			{
				notificationButton.setVisibility(View.INVISIBLE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the block above threw, clearing any text from the button so only its
		// drawable shows.
		notificationButton.setText("");
			
	}
	
	/**
	 * Subscribes or unsubscribes GlobalData.notificationCategory depending on
	 * notificationCheckFlag, and leaves the text to show in subscriptionMessage. The server call is made
	 * only when the category has a positive id in the local database.
	 */
	public void changeSubscription() {
		try {
			// Without a network the flag stays as it was and the user sees
			// GlobalData.noCategoryFoundMessage.
			if (!GlobalData.isNetworkAvailable(contex)) {
				subscriptionMessage = GlobalData.noCategoryFoundMessage;
			} else {
				if (GlobalData.notificationCheckFlag > 0) {
					int flag = 0;
					DataBaseHandler db = new DataBaseHandler(contex);
					try {
						db.open();
						// A category id of zero or less skips the server call and is reported as
						// an unsubscribe error.
						int catId = db.getNotificationCategoryId(GlobalData.notificationCategory);
						if (catId > 0) {

							int sectionResult = GlobalData.setUnsubscriberSection(contex, "" + catId);
							if (sectionResult > 0) {
								flag = 1;
							}

						}
					} catch (Exception e) {
						GlobalData.printError("UnSubscribe Section", e);

					} finally {
						db.close();
					}

					if (flag > 0) {
						// Any "title" in the message template is replaced by the category name.
						subscriptionMessage = GlobalData.unsubscribeSuccessfully.replace("title",
								GlobalData.notificationCategory);
					} else {
						subscriptionMessage = GlobalData.unsubscribeError;
					}

					// The flag is flipped only when the server call succeeded, so the next tap
					// offers the opposite action.
					GlobalData.notificationCheckFlag = flag > 0 ? 0 : 1;

				} else {
					int flag = 0;
					DataBaseHandler db = new DataBaseHandler(contex);
					try {
						db.open();
						int catId = db.getNotificationCategoryId(GlobalData.notificationCategory);
						if (catId > 0) {
							int sectionResult = GlobalData.setSubscriberSection(contex, "" + catId);
							if (sectionResult > 0) {
								flag = 1;
							}
						}

					} catch (Exception e) {
						GlobalData.printError("UnSubscribe Section", e);

					} finally {
						db.close();
					}
					if (flag > 0) {
						subscriptionMessage = GlobalData.subscribeSuccessfully.replace("title",
								GlobalData.notificationCategory);
					} else {
						subscriptionMessage = GlobalData.subscribeError;
					}

					// Here success sets the flag to 1, so the button will next offer unsubscribe;
					// failure leaves it at 0.
					GlobalData.notificationCheckFlag = flag > 0 ? 1 : 0;
				}

			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}
	/**
	 * All four tabs are first reset to their normal drawables, then one is highlighted from
	 * GlobalData.selectedTab: 1 features, 2 categories, 3 search, any other value bookmarks. Each
	 * button opens its screen only when its tab is not the selected one; for bookmarks the test is
	 * against 4, so with selectedTab 0 the bookmark tab is highlighted yet still opens
	 * BookmarkClass.
	 */
	public void setBottomTab(){
		featureBT = (Button)findViewById(R.id.featureBT);
		Bookmark = (Button)findViewById(R.id.bBT);

		searchBT = (Button)findViewById(R.id.searchBT);
		categoryBT = (Button)findViewById(R.id.categoryBT);

		
		featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));

		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcat));
		int tab = GlobalData.selectedTab;
		if(tab==1){
			featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfeasel));
		}else if(tab==2){
			categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
		}else if(tab==3){
			searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconselected));
		}else{
			Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarksbtsel));
			
		}
		featureBT.setOnClickListener(new View.OnClickListener() {
			
		
			@Override
			public void onClick(View v) {
				
			
			if(GlobalData.selectedTab!=1){
				Intent in1 = new Intent(PressReleaseClassList.this, FeaturesClass.class);
	           startActivity(in1);
			}
				
			}
		});
		categoryBT.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				if(GlobalData.selectedTab!=2){
					Intent in1 = new Intent(PressReleaseClassList.this, HomeCategory.class);
		           startActivity(in1);
				}
				
			}
		});
		searchBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(GlobalData.selectedTab!=3){
					Intent in1 = new Intent(PressReleaseClassList.this, SearchClass.class);
		           startActivity(in1);
				}
				
			}
		});
		Bookmark.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(GlobalData.selectedTab!=4){
					Intent in1 = new Intent(PressReleaseClassList.this, BookmarkClass.class);
		           startActivity(in1);
				}
				
			}
		});
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	
	/**
	 * pos indexes shownArticles, so that array must match what the current adapter shows. The PDF
	 * URL decides the action: a null or empty URL, or one containing "null", gives a toast;
	 * anything else goes to setPDF with the entry's PDF file name as the dialog text.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent i = new Intent(this,ThoughtLeadershipInfo.class);
		
		i.putExtra("id",shownArticles[pos].getThLeadershipId());
		i.putExtra("thId",shownArticles[pos].getThLeadershipTyprId());
		i.putExtra("htmldata", shownArticles[pos].getThLeadershipKPMG_Abstract());
		i.putExtra("heading", GlobalData.heading);
		i.putExtra("pdfFileName", shownArticles[pos].getThLeadershipKPMG_PDF_File());
		i.putExtra("pdfFileSize", shownArticles[pos].getThLeadershipSize());
		i.putExtra("articledate", shownArticles[pos].getThLeadershipKPMG_Article_Date());
		GlobalData.printMessage("PDF URL:" + shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
		i.putExtra("pdfFileLink", shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
		i.putExtra("headinginfo", shownArticles[pos].getThLeadershipTitle());
		i.putExtra("imageURL", shownArticles[pos].getThLeadershipKPMG_Search_Image_URL());
		i.putExtra("pageUrl",shownArticles[pos].getThLeadershipKPMG_PageURL());
		String pdfname = shownArticles[pos].getThLeadershipKPMG_PDF_File();
		String pdfURL = shownArticles[pos].getThLeadershipKPMG_PDF_File_URL();
		try
		{
				if(pdfname==null || pdfname.length()<=0)
				{
					pdfname = "";
				}
		}catch(Exception e)
		{
			pdfname = "";
			GlobalData.printError(e);
		}
		try
		{
				// Any URL containing the text "null" anywhere is treated as missing.
				if(pdfURL==null || pdfURL.length()<=0 || pdfURL.contains("null"))
				{
					pdfURL = "";
				}
		}catch(Exception e)
		{
			pdfURL = "";
			GlobalData.printError(e);
		}
		
		try
		{
			if(pdfURL.length()>0)
			{
				setPDF(pdfname, pdfURL);
			}else
			{
				Toast.makeText(getBaseContext(), GlobalData.noPDFLinkFound, Toast.LENGTH_LONG).show();
			}
		}catch(Exception e)
		{
				
		}
	}
	
	/**
	 * Only URLs ending in ".pdf" are handled; others are ignored with no message. The local name
	 * is the last path segment: "docs/2/report.pdf" splits into docs, 2 and report.pdf, giving
	 * report.pdf. If that file exists under KPMGIndia/PDF in the app's external files directory it
	 * opens at once; otherwise a dialog offers the download.
	 */
	public void setPDF(String displayName, String pdfUrl)
	{
		String pdf = pdfUrl;
		String pdfname = "";


		if (pdf != null && pdf.endsWith(".pdf")) {
			String[] strURLParts = pdf.split("/");
			if (strURLParts.length > 0) {
				pdfname = strURLParts[strURLParts.length - 1];
			} else {
				pdfname = "";
			}
			String storagePath = "";
			
			try
			{
				// If getExternalFilesDir throws, storagePath stays empty, the File check fails and
				// the download dialog is shown instead.
				storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/PDF/" + pdfname;
			}catch(Exception e)
			{
				
			}
			
			File f = new File(storagePath);
			if (f.exists()) {
				showPDF(pdfname);
			} else {
				// ask before downloading a PDF that is not stored yet
				AlertDialog.Builder builder = new AlertDialog.Builder(PressReleaseClassList.this);

				builder.setTitle("PDF Download Confirmation");
				try
				{
					
					if(displayName == null || displayName.length()<=0)
					{
						displayName = "";
					}
				}
				catch(Exception e)
				{
					displayName = "";
				}
				// displayName is the entry's PDF file name passed in by onItemClick; null becomes
				// an empty message.
				builder.setMessage(displayName);
				builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Network is checked when Download is pressed, not when the dialog opens.
						if(GlobalData.isNetworkAvailable(context))
						{
							downloadMethod(pdf);
						}
						else
						{
							Toast.makeText(getBaseContext(), GlobalData.noConnection, Toast.LENGTH_LONG).show();
						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.create().show();
			}

		}
	}
	/**
	 * Hands the full URL to DownloadPDFTask, which does the download, giving it both this activity
	 * and the static context.
	 */
	void downloadMethod(String pdf)
	{		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(pdf), "application/pdf");
		GlobalData.printMessage("PDF Name" + pdf);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try{
			DownloadPDFTask downloadTask = new DownloadPDFTask(PressReleaseClassList.this);
			downloadTask.setContext(context);

			downloadTask.execute(pdf);

		}catch (ActivityNotFoundException e) 
		{
			Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * mFileName must be the bare file name produced by setPDF, because it is appended to the same
	 * KPMGIndia/PDF directory. The file is opened through the static context with an ACTION_VIEW
	 * intent for application/pdf; if no app handles it, a toast is shown instead of the exception
	 * propagating.
	 */
	public void showPDF(String mFileName) {
			String storagePath = "";
			 try
			 {
				 storagePath = context.getExternalFilesDir( null ) + "/KPMGIndia/PDF/";
			 }catch(Exception e)
			 {
				 
			 }
			 
			 try 
			 {			  
				 File file = new File(storagePath + mFileName );  
				 Uri uri = Uri.fromFile(file);  
				 Intent intentUrl = new Intent(Intent.ACTION_VIEW); 
				 intentUrl.setDataAndType(uri,"application/pdf");
				 intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 PressReleaseClassList.context.startActivity(intentUrl);  
			 }
			 catch(ActivityNotFoundException e)
			 {
				 Toast.makeText(context, "No PDF Viewer Installed",  Toast.LENGTH_LONG).show();
			 }

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Reloads the entries and reorders them by date: onPreExecute shows a loading dialog,
	 * doInBackground fills articleArray and shownArticles, and onPostExecute replaces the list
	 * adapter and dismisses the dialog.
	 */
	public class LongOperation extends AsyncTask<String, Void, String> implements DialogInterface.OnKeyListener{
	 
		private String message;
		Date dates[];

		@Override
		protected String doInBackground(String... params) {
			List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
			DataBaseHandler db = new DataBaseHandler(PressReleaseClassList.this);
			// Network availability picks the source: the RSS feed when online, the local database
			// otherwise.
			if (GlobalData.isNetworkAvailable(PressReleaseClassList.this)) 
			{
				try
				{
			         // When online, the stored entries are replaced by the fresh feed. If the
			         // fetch fails, articles stays empty and the list shows nothing.
			         articles = ThoughtLeadershipRssReader.getLatestRssFeed();

			         db.open();
			         db.deleteAllThoughLeadership();
			         db.addAllThoughLeadership(articles);
			         
				}
				catch (Exception e)
				{
					GlobalData.printMessage("RSS ERROR", "Error loading RSS Feed Stream >> " + e.getMessage() + " //"
							+ e.toString());
				}
				finally
				{
					db.close();
				}
			}
			
			else{
				// offline: use the stored entries
				try
				{
					db.open();
					articles = db.getAllThoughLeadership();
				}catch(Exception e)
				{
					GlobalData.printError(e);
					
				}finally
				{
					db.close();
				}
	           
			}
			// articleArray holds the entries in source order. shownArticles is only sized here and is filled by the
			// date ordering below.
			articleArray=new ThoughLeadership[articles.size()];
			shownArticles=new ThoughLeadership[articles.size()];
			for (int i = 0; i < articleArray.length; i++) {
				articleArray[i] = articles.get(i);
			}
			
			
			//logic for sorting on the basis of date
			dates = new Date[articleArray.length];
			
			
			// Dates are read as month/day/year separated by slashes: "3/15/2021" gives m1 3, d1 15
			// and y1 2021, then new Date(121, 2, 15), since that constructor counts years from
			// 1900 and months from 0.
			for(int i =0;i<articleArray.length;i++)
			{
				
				String date = articleArray[i].getThLeadershipKPMG_Article_Date();
				String dateParts[] = date.split("/");
				int m1 = Integer.parseInt(dateParts[0].trim());
				int d1 = Integer.parseInt(dateParts[1].trim());
				int y1 = Integer.parseInt(dateParts[2].trim());
				
				Date date1 = new Date(y1-1900,m1-1,d1);
				dates[i] = date1;
			}
			
			// Exchange sort into descending order, newest first: for Jan, Mar, Feb the first pass
			// swaps Jan and Mar to get Mar, Jan, Feb, and the second swaps Jan and Feb to give
			// Mar, Feb, Jan. It takes quadratic time in the number of entries.
			for(int i =0;i<dates.length;i++)
			{
				for(int j =i+1;j<dates.length;j++)
				{
					int c = dates[i].compareTo(dates[j]);
					if(c<0)
					{
						Date tmp = dates[i];
						dates[i] = dates[j];
						dates[j] = tmp;
					}
				}
			}
			// Rebuilds shownArticles in the order of the sorted dates. repeate holds the articleArray indices already
			// copied, so entries that share a date are copied once, not once for each matching
			// slot in dates. With two items on the same day, the first pass over that date copies
			// both and the second pass finds both indices already used.
			int cnt = 0;
			int repeate[] = new int[articleArray.length];
			int cnt2=0;
			for(int i =0;i<dates.length;i++)
			{
				for(int j =0;j<articleArray.length;j++)
				{
					boolean flag = false;
					for(int k=0;k<cnt2;k++)
					{
						if(j==repeate[k])
						{
							flag=true;
						}
					}
					if(!flag)
					{
						// Entries sharing a date are copied in their source order, because j scans
						// articleArray from the start for each date.
						String date = articleArray[j].getThLeadershipKPMG_Article_Date();
						String dateParts[] = date.split("/");
						int m1 = Integer.parseInt(dateParts[0].trim());
						int d1 = Integer.parseInt(dateParts[1].trim());
						int y1 = Integer.parseInt(dateParts[2].trim());
						
						Date date1 = new Date(y1-1900,m1-1,d1);
						int c = dates[i].compareTo(date1);
						if(c==0)
						{
							// Keeps the write index inside shownArticles, which has the same length as articleArray.
							if(cnt<articleArray.length)
							{
								repeate[cnt2++]=j;
								shownArticles[cnt++]=articleArray[j];
							}
						}
					}
				}
			}
			// The return value is not used; results reach onPostExecute through the static arrays.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			
			// Rebuilds the list from the date-ordered shownArticles and then closes the loading dialog.
			ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(context, R.layout.thaughleadershipadapter,shownArticles);
			adapter.setData(shownArticles);
			listView1.setAdapter(adapter);
			loadingDialog.dismiss();
			
		}

		/**
		 * The dialog is created with the static context and takes this task as its key listener.
		 */
		@Override
		protected void onPreExecute() {
			message = "Loading Thought Leadership...";
			loadingDialog = ProgressDialog.show(context, "", message,true);
			loadingDialog.setOnKeyListener(this);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			
		}

		/**
		 * Any key event on the loading dialog, Back included, dismisses it, cancels the task held
		 * in task and finishes the activity.
		 */
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			loadingDialog.dismiss();
        	task.cancel(true);
        	finish();
			return true;
		}
	}
	
	
	/**
	 * Background wrapper for changeSubscription, started by the OK button of the dialog built in
	 * setNotification.
	 */
	public class ChageNotificationInfo extends AsyncTask<String, Void, String> implements DialogInterface.OnKeyListener{
		 
		Date dates[];

		/**
		 * Runs changeSubscription off the UI thread. Its result reaches the UI only through subscriptionMessage and
		 * dataDownloadFlag, which runnable1 reads.
		 */
		@Override
		protected String doInBackground(String... params) {
			dataDownloadFlag = false;
			GlobalData.printMessage("Data Download Flag: " + dataDownloadFlag);

			try
			{
				subscriptionMessage = "";
				changeSubscription();
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}

			dataDownloadFlag = true;
			GlobalData.printMessage("Data Download Flag: " + dataDownloadFlag);
			return "";
		}

		/**
		 * Returning false leaves key events to the default handling.
		 */
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			return false;
		}
	}
	
	 /**
	  * Handshake between ChageNotificationInfo and runnable1: false while a subscription change
	  * runs, true once it has finished. It starts true, when nothing is running.
	  */
	 public static boolean dataDownloadFlag = true;

	/**
	 * Created while the activity is constructed on the main thread, so runnable1 runs there and
	 * may touch views.
	 */
	Handler handler1 = new Handler();
	// polls until the subscription task has finished, then updates the button
	Runnable runnable1 = new Runnable() {
		
		// While the flag is false it reposts itself every 300 ms; once the flag is true it closes
		// the progress dialog, shows any message and calls setNotification so the button drawable
		// follows the new notificationCheckFlag.
		public void run() {
			GlobalData.printMessage("Data Download Flag in Handler1212: " + dataDownloadFlag);
			if (dataDownloadFlag) 
			{
				try{

					subscriptionDialog.dismiss();
					if(subscriptionMessage.length()>0)
					{
					Toast.makeText(contex,subscriptionMessage,Toast.LENGTH_LONG).show();
					}
						setNotification();
				}catch(Exception e)
				{
					try
					{
						GlobalData.printError("Home Category", e);
					}catch(Exception e1)
					{
						GlobalData.printError("Home Sub Category", e1);
					}
					
				}
				handler1.removeMessages(0);

			}
			 else 
			 {
				 handler1.postDelayed(runnable1, 300);
			 }

		}
	};	
	
}
