/*
 * Shows one symptom entry as three texts taken from the launching Intent's problem, solution and
 * description extras. It sets up a bottom tab bar that highlights the tab in
 * GlobalData.selectedTab and opens the other tab screens. The click handler covers three buttons:
 * a PDF button that opens a saved file or asks before starting a DownloadPDFTask, a bookmark
 * button that toggles row thRId through DataBaseHandler, and a contact button. Each stop empties
 * the app cache directory.
 */
package com.ralvavel.kpmgindia.Symptoms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.ContactUS;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.DownloadPDFTask;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;

public class SymptomsInfo extends Activity implements OnClickListener{
	
	
	
	
	/**
	 * Static, and set on every onCreate, so it refers to the most recently created SymptomsInfo;
	 * showPDF and the download dialog's network check go through it.
	 */
	public static Context context;
	public static String heading="";
	int textLength;
	String articleHtml="",articleHeading="",pdf="",pdfname="",pdfFileSize="",htmldata;
	
	
	
	Button  Bookmark, featureBT,searchBT, categoryBT,shareContentBT;
	
	WebView weView,webView;
	
	
	 ImageButton  share, bookmarkBT,contactUsBT;
	ImageButton downloadPDF;
	ImageView imageTitle;

	String imageURL="",dwPDFName,pdfName,pdfPath,headingName,headingInfoName;
	TextView tv1,tv2,tv3,fileSize;
	Button download;

	TextView description,ourdescription,solution,oursolution,problem,ourproblem;
	
	LinearLayout ll,imageLayout,ll2,pdfLayout;
	TextView pdfLinkTextView,headingView,headingInfo;
	
	@SuppressLint({ "ParserError", "ParserError", "ParserError" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.symptomsinfo);
		
		GlobalData.activities.add(SymptomsInfo.this);
		context=this;
		ourproblem=(TextView)findViewById(R.id.symptextView);
		problem=(TextView)findViewById(R.id.problemTV);
		
		
		oursolution=(TextView)findViewById(R.id.solutionTextView);
		solution=(TextView)findViewById(R.id.solTextView);
		
		ourdescription=(TextView)findViewById(R.id.desctextView);
		description=(TextView)findViewById(R.id.descTextView);
			

		ourproblem.setVisibility(View.GONE);
		
		
		Intent i=getIntent();
		
		
		// getStringExtra returns null rather than throwing when the key is absent, so a missing
		// extra leaves the string null and is handled by the display step below.
		try
		{
			problemString=i.getStringExtra("problem");
		}
		catch (Exception e) {
			GlobalData.printError(e);
			problemString="";
		}
		try
		{
			solutionString=i.getStringExtra("solution");	
		}
		catch (Exception e) {
			solutionString="";
		}
		try
		{
			descriptionString=i.getStringExtra("description");
		}
		catch (Exception e) {
			descriptionString="";
		}
		
		
		// The same guard is used for all three texts. The view is cleared, then filled only when
		// the string is non-empty and not the literal text "null". A null string makes length()
		// throw, and the catch leaves the view blank. Example: "Fever" is shown, while "null" or a
		// missing extra gives an empty view.
		try {
			GlobalData.printMessage("Prblem"+problemString);
			problem.setText("");
			if (problemString.length() > 0) {
				if(problemString != null)
					if(!problemString.equals("null"))
						problem.setText(problemString);
			}
		} catch (Exception e) {
			problem.setText("");
		}
		
		
		try {
			GlobalData.printMessage("Solution"+solutionString);
			solution.setText("");
			if (solutionString.length() > 0) {
				if(solutionString != null)
					if(!solutionString.equals("null"))
						solution.setText(solutionString);
			}
		} catch (Exception e) {
			solution.setText("");
		}
		
		
		
		
		
		try {
			GlobalData.printMessage("Description"+descriptionString);
			description.setText("");
			if (descriptionString.length() > 0) {
				if(descriptionString != null)
					if(!descriptionString.equals("null"))
						description.setText(descriptionString);
			}
		} catch (Exception e) {
			description.setText("");
		}
		
		
		
		
		
		
		setBottomTab();
		
	}

	
	
	
	
	
	
	/**
	 * Returns the heading (articleHeading), a newline, then a short link for pdf. If the short link
	 * fails, the result is the heading plus a bare newline.
	 */
	public String getShareContentData() {

		String mShareData = "";
		try {

			String title = articleHeading;
			String pdfLink = "";
			try {
				pdfLink = GlobalData.getShortLink(pdf);
			} catch (Exception e) {

			}

			mShareData = title + "\n" + pdfLink;

		} catch (Exception e) {

			// Logs the failure and returns an empty string; if the log call itself throws, the
			// loop retries logging with that newer exception.
			while (true) {
				try {
					GlobalData.printError("", e);
					return "";
				} catch (Exception e2) {
					e = e2;
				}
			}
		}

		return mShareData;
	}

	
	
	
	
	
	
	/**
	 * All four tabs are reset to their plain icons before the one for GlobalData.selectedTab is
	 * swapped in: 1 features, 2 category, 3 search, any other value bookmarks. Each tab starts its
	 * screen only when it is not the current tab. Example: selectedTab 0 highlights bookmarks, yet
	 * tapping that tab still opens BookmarkClass, because its guard tests for 4.
	 */
	public void setBottomTab() {
		

		featureBT 		= 	(Button) 	findViewById(R.id.featureBT);
		Bookmark		=	(Button)	findViewById(R.id.bBT);
		searchBT 		= 	(Button) 	findViewById(R.id.searchBT);
		categoryBT		= 	(Button) 	findViewById(R.id.categoryBT);
		featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcat));
		
		int selectedTab=GlobalData.selectedTab;
		
		if(selectedTab==1)
			featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfeasel));
		else if(selectedTab==2)
			categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
		else if(selectedTab==3)
			searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconselected));
		else
			Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarksbtsel));
	
		
		
		
		featureBT 		.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(GlobalData.selectedTab != 1)
				startActivity(new Intent(SymptomsInfo.this, FeaturesClass.class));
				
			}
		});

		categoryBT 		.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				if(GlobalData.selectedTab != 2)
				startActivity(new Intent(SymptomsInfo.this, HomeCategory.class));
				
			}
		});

		searchBT 		.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(GlobalData.selectedTab != 3)
					startActivity(new Intent(SymptomsInfo.this, SearchClass.class));
			}
		});

		Bookmark .setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				if(GlobalData.selectedTab != 4)
					startActivity(new Intent(SymptomsInfo.this, BookmarkClass.class));				
			}
		});
	}

	
	/**
	 * The path is the external storage root, then GlobalData.pdfPAth, then the file name. It is
	 * offered to any app that views application/pdf. When none is installed, startActivity throws
	 * ActivityNotFoundException and a toast is shown instead.
	 */
	public void showPDF(String mFileName) {
		try
		{
			File file = new File(Environment.getExternalStorageDirectory()+GlobalData.pdfPAth+mFileName);
	         Uri uri = Uri.fromFile(file);
	         Intent intentUrl = new Intent(Intent.ACTION_VIEW);
	         intentUrl.setDataAndType(uri, "application/pdf");
	      
	         intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 context.startActivity(intentUrl);
	         
		}
		catch(ActivityNotFoundException e)
		{
			Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
		}
	}
	
	@SuppressLint({ "ParserError", "SdCardPath" })
	@Override
	public void onClick(final View v) {
		
		if(v.getId()==downloadPDF.getId())
		{
			
			// The file name is the last path segment of the pdf URL, e.g. ".../docs/r1.pdf" gives
			// "r1.pdf". An empty pdf yields one empty part, so the name is empty. Only an
			// all-slash string gives an empty array and the fallback name.
			final String []strURLParts=pdf.split("/");
			String pdfName="";
			if(strURLParts.length > 0)
				pdfName = strURLParts[strURLParts.length-1];
			else
				pdfName = "REPORT.pdf";
			
			// For a saved file to be found and opened, this fixed folder and the folder showPDF
			// builds from GlobalData.pdfPAth must be the same.
			File f = new File("/sdcard/KPMGIndia/PDF/"+pdfName);
			
			if(f.exists())
				 showPDF(pdfName);
			else
			{
		
		            // With no saved copy, the user confirms first. The download starts only when
		            // the network check passes; otherwise a toast shows GlobalData.noConnection.
		            AlertDialog.Builder builder = new AlertDialog.Builder(this);
		            builder.setTitle("PDF Download Confirmation");
		            builder.setMessage(pdfname);
		            builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                    	
		                    	if(GlobalData.isNetworkAvailable(context))
		                        {
		                        	downloadMethod();
		                        }
		                        else
		                        	Toast.makeText(getBaseContext(),GlobalData.noConnection,Toast.LENGTH_LONG).show();
		                        
		                    }

		                    
		            });

		            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                            
		                            
		                    }
		            });

		            AlertDialog alert = builder.create();

		            alert.show();
		
			}
		}
		
		
		if(v.getId()==share.getId()) {
		}
		
		if(v.getId()==bookmarkBT.getId()) {
			
			
			// Toggles the bookmark of row thRId. A positive checkBookmarkFlag removes it and shows
			// the plain icon; otherwise it is added and the delete icon is shown. A thRId of 0 or
			// less does nothing. The finally block closes the database even when the toggle
			// throws.
			DataBaseHandler db=new DataBaseHandler(this);
			
			try
			{
				db.open();
				
				GlobalData.printMessage("Row Id"+thRId);
				
				if(thRId > 0) {
					try {
						
						if(db.checkBookmarkFlag(thRId)>0) {
							db.removeBookmark(thRId);
							
							bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
						}
						else {
							GlobalData.printMessage("Check Flag 0");
							db.addBookmark(thRId);
							bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
						}
					}
					catch (Exception e) {
						GlobalData.printError("THRID", e);	
					}
				}
			
			}
			catch (Exception e) {
				GlobalData.printError("Bookmark Added Error", e);
			}
			finally
			{
				db.close();
			}
			
		}
		
		
		
		if(v.getId()==contactUsBT.getId()) {
			
			
			startActivity(new Intent(SymptomsInfo.this, ContactUS.class));
			
			
		}
		
		
	}
	
	/**
	 * Starts at 0, and both bookmark paths require a positive value.
	 */
	int thRId=0;
	
	void downloadMethod()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(pdf), "application/pdf");
		GlobalData.printMessage("PDF Name"+pdf);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		try{
			DownloadPDFTask downloadTask=new DownloadPDFTask(SymptomsInfo.this);
			downloadTask.setContext(context);
			downloadTask.execute(pdf);
			
			
		}catch(android.content.ActivityNotFoundException e){
			Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();

		}
	}
	
	
/**
 * Matches the icon to the stored flag without changing it, using the same thRId guard and database
 * closing as the click toggle.
 */
public void setBookmarkImage(){
		
		
		DataBaseHandler db=new DataBaseHandler(this);
		try
		{
			db.open();
			
			GlobalData.printMessage("Row Id"+thRId);
			
			if(thRId > 0){
				try {
					
					if(db.checkBookmarkFlag(thRId)>0){
						bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
					}
					else{
						GlobalData.printMessage("Check Flag 0");
						bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
					}
				}
				catch (Exception e) {
					GlobalData.printError("THRID", e);	
				}
			}
		
		}
		catch (Exception e) {
			GlobalData.printError("Bookmark Added Error", e);
		}
		finally
		{
			db.close();
		}
		
	}
	
	
	
	String ourproblemString="",problemString="",oursolutionString="",solutionString="",ourdescriptionString="",descriptionString="";
	int thId=0;
	
	
	@Override
	protected void onStop() {
		super.onStop();
		System.gc();	
		clearCache();

	}
	
	
	/**
	 * Only direct entries are deleted. listFiles returns null when the directory cannot be read,
	 * and File.delete leaves non-empty subdirectories in place.
	 */
	public void clearCache() {
	    File[] dir = getCacheDir().listFiles();
		if (dir != null){
		    for (File f : dir)
		    	f.delete();
		}
	}
}
