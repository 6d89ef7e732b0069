/*
 * Shows the detail screen for one thought-leadership article. onCreate reads the article HTML,
 * heading, date, PDF link, name and size, page URL, image path and ids from the launching Intent.
 * It renders the HTML into a scrollable text view and sets up the PDF panel, the open-link button,
 * the image and the bottom tab bar. Taps arrive in onClick, which opens or downloads the PDF,
 * shares by e-mail, toggles a bookmark through DataBaseHandler, or starts a contact mail. The
 * public static context, heading and thLeadership fields are read during onCreate and the bookmark
 * calls, so values assigned from elsewhere before launch decide the title text and which record is
 * bookmarked.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.DownloadPDFTask;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;

/**
 * Activity for a single article; it also acts as the click listener for its own download, share,
 * bookmark, contact and secondary-text views.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ThoughtLeadershipInfo extends Activity implements View.OnClickListener{
	/**
	 * Comes from the "pageUrl" extra. onCreate turns it into "" when it is null or contains
	 * "null"; a non-empty value shows openLink and is appended to the share text.
	 */
	String pageURL = "";

	WebView weView;
	ImageButton share,downloadPDF, bookmarkBT,contactUsBT,openLink;
	EditText shareContent;
	Button shareContentBT, searchBT, Bookmark, categoryBT,
			featureBT, download;
	
	TextView headingInfo,headingView,tv1,tv2,tv3,fileSize,pdfLinkTextView;
	LinearLayout ll,ll2,imageLayout,pdfLayout;
	String shareContentData;
	String headingName;
	String articleHtml = "";
	int textLength;
	public static Context context;
	/**
	 * pdf holds the full PDF URL built in onCreate and is used for the file-name check and the
	 * download; pdfname is only the display text shown in the confirmation dialog.
	 */
	String pdf = "",pdfname="";
	WebView webView;
	String headingInfoName;
	String title;
	String pdfPath;
	String pdfName;
	String dwPDFName;
	String articleHeading="";
	String pdfFileSize="";
	String articleDate;
	/**
	 * thId is passed to getImage as its type switch; thRId comes from the "id" extra and gates the
	 * heading-and-date lookup in setBookmarkImage.
	 */
	int thId =0;
	int thRId=0;
	/**
	 * When non-empty, onCreate copies this into TextView1 as the screen title.
	 */
	public static String heading="";
	String imageURL="";
	ImageView  imageTitle;
	/**
	 * The record that the bookmark check, add and delete calls operate on; being static, it
	 * outlives any single instance of this screen.
	 */
	public static ThoughLeadership thLeadership = new ThoughLeadership();
	 
	@SuppressLint({ "ParserError", "ParserError", "ParserError" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tlinfonew1);
		GlobalData.activities.add(this);
		// Kept static so setPDFIcon, showPDF, sendMail and downloadMethod can reach an Android
		// context through it.
		context=this;
		tv1=(TextView)findViewById(R.id.tv1NewsInfo);
		textLength = tv1.getText().toString().length();
		tv2=(TextView)findViewById(R.id.tv2NewsInfo);
		tv3=(TextView)findViewById(R.id.tv3DateNews);
		ll=(LinearLayout)findViewById(R.id.layoutSize);
		ll2=(LinearLayout)findViewById(R.id.layoutSize2);
		
		downloadPDF = (ImageButton) findViewById(R.id.dowBT);
		share = (ImageButton) findViewById(R.id.shBt);
		bookmarkBT = (ImageButton) findViewById(R.id.bookMarkImageButton);
		contactUsBT = (ImageButton) findViewById(R.id.contactUsImageButton);
		openLink = (ImageButton) findViewById(R.id.openLinkBT);
		openLink.setVisibility(View.INVISIBLE);
		fileSize=(TextView)findViewById(R.id.fileSizeTextView);
		
		// Clears any placeholder text from the layout before the real values, which may be
		// missing, are filled in.
		tv1.setText("");
		tv2.setText("");
		tv3.setText("");
		fileSize.setText("");
		
		downloadPDF.setOnClickListener(this);
		share.setOnClickListener(this);
		bookmarkBT.setOnClickListener(this);
		contactUsBT.setOnClickListener(this);
		
		weView = (WebView) findViewById(R.id.decWebView);
		imageTitle = (ImageView) findViewById(R.id.imageTitleBT);
		imageLayout = (LinearLayout) findViewById(R.id.imageTitleLayout);
		pdfLayout = (LinearLayout) findViewById(R.id.pdfLayout);
		
		if(heading.length()>0){
			TextView tv = (TextView) findViewById(R.id.TextView1);
			tv.setText(heading);
		}
		
		Intent i = getIntent();
		articleHtml = i.getStringExtra("htmldata");
		
		shareContentData=articleHtml;
		String pdfLink="";
		// getStringExtra returns null for a missing extra rather than throwing, so the null checks
		// further down do the actual filtering.
		try{
			pdfLink = i.getStringExtra("pdfFileLink");
		}catch(Exception e){
			
		}
		if(pdfLink!=null &&  pdfLink.length() > 0 && !pdfLink.equalsIgnoreCase("null")){
			if(pdfLink.indexOf(".pdf")>0){
				if(pdfLink.contains("http://www.")){
					pdf = pdfLink;
				}else{
					pdf = GlobalData.serverStartURL + pdfLink;
				}
				
			}else{
				pdf = "";
			}
		}else{
			pdf = "";
		}
		
		GlobalData.printMessage("PDF File NAme:"+pdf);
		pdfname = "";
		
		try{
			pdfname = i.getStringExtra("pdfFileName");
		}catch(Exception e){
			pdfname = "";
		}
		
		try{
			pageURL = i.getStringExtra("pageUrl");
		}catch(Exception e){
			pageURL = "";
		}
		
		try{
			articleDate = i.getStringExtra("articledate");
		}catch(Exception e){
			articleDate = "";
		}
		
		GlobalData.printMessage("PAge URL: "+pageURL);
		try{
			articleHeading = i.getStringExtra("headinginfo");
		}catch(Exception e){
			articleHeading = "";
		}
		
		pdfFileSize = "";
		try{			
			pdfFileSize = i.getStringExtra("pdfFileSize");
		}catch(Exception e){
			pdfFileSize = "";
		}
		thId=0;
		try{			
			// getIntExtra falls back to 0 when the extra is absent, so a missing id behaves like
			// the catch branch.
			thId = i.getIntExtra("thId", 0);
		}catch(Exception e){
			thId=0;
		}
		try{			
			imageURL = i.getStringExtra("imageURL");
			GlobalData.printMessage("IMage Url:"+imageURL);
		}catch(Exception e){
			GlobalData.printError("IMage Url:",e);
			imageURL="";
		}
		try{			
			thRId = i.getIntExtra("id",0);
			GlobalData.printMessage("Row Id"+thRId);
		}catch(Exception e){
			GlobalData.printError("IMage Url:",e);
			thRId=0;
		}
		try{
			// An image is built only for a non-empty path; getImage prefixes the server URL and
			// the resulting view replaces whatever imageLayout held.
			if(imageURL!=null && imageURL.length()>0){
				imageTitle = getImage(imageURL,thId) ;
				imageLayout.removeAllViews();
				imageLayout.addView(getImage(imageURL,thId));
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
		
		GlobalData.printMessage("TH Id: "+thId+" File Size : "+pdfFileSize);
		// A size such as "2 MB" is shown as "2 MB File Size"; an empty size clears the label, and
		// a null size leaves it untouched.
		try{
			if(pdfFileSize!=null){
				if(pdfFileSize.length()>0)
					fileSize.setText(pdfFileSize+" File Size");
				else
					fileSize.setText("");
			}
		}catch(Exception e){
			fileSize.setText("");
		}
		// Wrapper for the article text; the tv1 rendering below closes it with "</span></html>"
		// instead of lastHtm.
		String htm = "<html><head> <meta name=\"viewport\" content=\"width=device-width\"></head><body><span style=\"text-align:justify\">";
		String lastHtm = "</span></body></html>";
		String finalH = htm+articleHtml+lastHtm;
		tv2.setVisibility(View.GONE);
		try{
			// Html.fromHtml turns the article markup into styled text for tv1; any exception is
			// logged and tv1 keeps the empty text set earlier.
			if(articleHtml.length()>0 && articleHtml!=null && !articleHtml.equals("null")){
				
			tv1.setText(Html.fromHtml(htm+articleHtml+"</span></html>"));
			}else{
				tv1.setText("");	
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
		// The WebView is configured here but hidden further down in favour of the scroll view, so
		// tv1 is what actually displays the article.
		weView.getSettings().setJavaScriptEnabled(true);
		String header ="<html>" +
				"\t<head>" +
				"<style type=\"text/css\">@font-face {font-family: UVCL____; src: url(\"file:///android_asset/fonts/UVCL____.TTF\")}" +
				"body { font-family: Universe;" +
				"font-size: medium; " +
				"text-align: justify;" +
				"}\t" +
				"</style>" +
				
				"</head>" +
				"<body>";
		
	
		String footer ="</body></html>";
		weView.loadData(header+articleHtml+footer, "text/html", "UTF-8");
		
		weView.loadData(articleHtml, "text/html", "UTF-8");		
			weView.getSettings().setJavaScriptEnabled(true);
		
		weView.getSettings().setDomStorageEnabled(true);
		 // 8 * 1024 * 1024 = 8,388,608 bytes of application cache for the WebView.
		 weView.getSettings().setAppCacheMaxSize( 8 * 1024 * 1024 );
		 weView.getSettings().setAppCacheEnabled( true );
		// Normalises pdfname so later code, such as the dialog message, sees "" rather than null.
		try{
			if(pdfname==null)
				pdfname="";
			else
			{
				if(pdfname.length()>0)
					pdfname=pdfname;
				else
					pdfname="";
			}
				
		}catch(Exception e){
			pdfname="";
			GlobalData.printError(e);
		}
		
		// Any URL containing the text "null" anywhere is treated as missing and blanked.
		try{
			if(pageURL==null || pageURL.contains("null"))
				pageURL="";
			else
			{
				if(pageURL.length()>0)
					pageURL=pageURL;
				else
					pageURL="";
			}
				
		}catch(Exception e){
			pageURL="";
			GlobalData.printError(e);
		}
		
		// Each flag records whether its feature is hidden; only when both are hidden is the whole
		// PDF layout removed.
		boolean pdfHiddenFlag=false;
		boolean pageHiddenURLFlag=false;
		//Show the PDF download option only when a PDF link is available
		if(pdfname!=null && pdf.endsWith(".pdf")){
			tv2.setText(Html.fromHtml(htm+"Click to download : <br>"+pdfname+"</span></html>"));
			downloadPDF.setVisibility(View.VISIBLE);
			pdfLayout.setVisibility(View.VISIBLE);
			// Chooses the download button icon from whether the file is already on the device.
			setPDFIcon();
			try{
				if(pdfFileSize!=null){
					if(pdfFileSize.length()>0)
						fileSize.setText(pdfFileSize+" File Size");
					else
						fileSize.setText("");
				}
			}catch(Exception e){
				GlobalData.printError(e);
				fileSize.setText("");
			}
		}else{
			pdfHiddenFlag=true;
			tv2.setVisibility(View.GONE);
			downloadPDF.setVisibility(View.GONE);
			fileSize.setText("");
		}
			
		// The click listener reads the pageURL field when it is tapped, and ACTION_VIEW lets the
		// system pick a browser for it.
		if(pageURL!=null && pageURL.length()>0){
			tv2.setText(Html.fromHtml(htm+"Click to download : <br>"+pdfname+"</span></html>"));
			pageHiddenURLFlag=false;
			openLink.setVisibility(View.VISIBLE);
			try{
				openLink.setOnClickListener(new View.OnClickListener() {
				    public void onClick(View v) {
				        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageURL));
				        startActivity(browserIntent);
				    }});
			}
			catch (Exception e) {
				GlobalData.printError(e);
			}
		}else{
			pageHiddenURLFlag=true;
			openLink.setVisibility(View.INVISIBLE);
		}
		
		// If either the PDF or the page link is available, the layout stays visible with only the
		// unused button hidden.
		if(pageHiddenURLFlag && pdfHiddenFlag)
			pdfLayout.setVisibility(View.GONE);
		
		// tv3 displays the heading extra, interpreted as HTML.
		tv3.setText(Html.fromHtml(articleHeading));
		tv2.setOnClickListener(this);
		
		// Replaces the raw article HTML stored earlier with the heading plus the PDF URL.
		shareContentData = articleHeading+"\n"+pdf;
		
		// Shows the scroll view holding tv1 and hides the WebView; a missing view is only logged.
		try{
			ScrollView sc = (ScrollView)findViewById(R.id.scrollView1);
			weView.setVisibility(View.GONE);
			sc.setVisibility(View.VISIBLE);
		}catch(Exception e){
			GlobalData.printError(e);
		}
		// Sets up the tab bar first, then paints the bookmark icon from the database state of
		// thLeadership.
		setBottomTab();
		getBookmarkImageGDData();
	}
	
	/**
	 * Takes the last path segment of pdf as the file name, for example ".../docs/r.pdf" gives
	 * "r.pdf". It then looks for that name in the PDF subfolder of the app's external files
	 * directory. onClick and showPDF build the same path, so all three must stay in step for the
	 * icon to match what a tap does.
	 */
	void setPDFIcon(){
		String pdfName="";
		try{
			String[] strURLParts = pdf.split("/");
			pdfName = "";
			if(strURLParts.length>0)
				pdfName=strURLParts[strURLParts.length-1];
		}catch(Exception e){
			GlobalData.printError(e);
			return;
		}
		
		String storagePath="";
		// A failure here is swallowed and leaves storagePath empty, so the file check below
		// decides on that empty path.
		try{storagePath= context.getExternalFilesDir(null)+"/KPMGIndia/PDF/"+pdfName;}catch(Exception e){}
		try{
			File f = new File(storagePath);
			if(f.exists()){
				downloadPDF.setBackgroundDrawable(getResources().getDrawable(R.drawable.downloaded));
			}else{
				downloadPDF.setBackgroundDrawable(getResources().getDrawable(R.drawable.viewbtn));
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	/**
	 * Builds the e-mail share text from the shareContent1 template with each occurrence of "title"
	 * replaced by the heading, then a newline. sharePDF plus the PDF URL is added when pdf is set,
	 * and sharepageURL plus the page URL is added when pageURL is non-empty. Any failure returns
	 * "", which ShareDialog treats as nothing to share.
	 */
	public String getShareContentData(){
		String content="";
		try{
			String title = articleHeading;
			String pdfName="";
			try{
				pdfName=pdf;
			}catch(Exception e){
				
			}
			// String.replace swaps every occurrence, so a heading like "Tax Outlook" fills each
			// "title" in the template.
			content = GlobalData.shareContent1.replace("title", title)+"\n";
			
			if(pdfName.length()>0 && pdfName!=null && !pdf.equalsIgnoreCase("null")){
				content+=GlobalData.sharePDF+pdfName;
			}
				
			
			try{
				if(pageURL!=null && pageURL.length()>0)
					content += GlobalData.sharepageURL+pageURL;
			}catch(Exception e){
				GlobalData.printError(e);
			}
			
			
			
		}catch(Exception e){
			GlobalData.printError("",e);
			content="";
		}
		return content;
		
	}
	
	/**
	 * Builds a short text of the heading and a newline, then either "PDF:" with a shortened link
	 * or, only when no PDF link exists, "Page URL:" with the page address. If
	 * GlobalData.getShortLink throws, the full pdf URL is used instead.
	 */
	public String getShareContentDataForTwitter(){
			String content="";
			String title = "",pdfName="";
			try{
				
				try{
					pdfName=GlobalData.getShortLink(pdf);
				}catch(Exception e){
					pdfName=pdf;
				}
				title = articleHeading;
				content = GlobalData.shareContent1.replace("title", title);
				
				content=title+"\n";
				if(pdfName.length()>0 && pdfName!=null && !pdfname.equalsIgnoreCase(null))
					content+="\nPDF:"+pdfName;
				else if(pageURL!=null && pageURL.length()>0 && !pageURL.equalsIgnoreCase(null))
					content+="\nPage URL:"+pageURL;
				
				
			}catch(Exception e){
				GlobalData.printError("",e);
				content="";
			}
			return content;
			
		}
	
	
	/**
	 * First resets all four tab buttons to their unselected drawables and then highlights one from
	 * GlobalData.selectedTab: 1 features, 2 category, 3 search, and any other value bookmarks.
	 * Each listener opens its screen unless selectedTab already names that tab. The bookmark
	 * listener compares against 4, so with selectedTab 0 the bookmark tab is highlighted yet a tap
	 * still opens BookmarkClass.
	 */
	public void setBottomTab()
	{
		featureBT = (Button) findViewById(R.id.featureBT);
		Bookmark = (Button) findViewById(R.id.bBT);
		
		searchBT = (Button) findViewById(R.id.searchBT);
		
		categoryBT = (Button) findViewById(R.id.categoryBT);
		featureBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconfea));
		Bookmark.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconsearch));
		
		categoryBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconcat));

		int tab = GlobalData.selectedTab;
		if (tab == 1) {
			featureBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconfeasel));
		}
		else if (tab == 2 ) {
			categoryBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconcatsel));
			
		} else if (tab == 3) {
			searchBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconselected));
		} else {
			Bookmark.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bookmarksbtsel));
		}
		featureBT.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (GlobalData.selectedTab != 1) {
					Intent intent = new Intent(ThoughtLeadershipInfo.this,
							FeaturesClass.class);
					startActivity(intent);
				}
			}
		});
		categoryBT.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (GlobalData.selectedTab != 2) {
					Intent intent = new Intent(ThoughtLeadershipInfo.this,
							HomeCategory.class);
					startActivity(intent);
				}
			}
		});
		searchBT.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (GlobalData.selectedTab != 3) {
					Intent intent = new Intent(ThoughtLeadershipInfo.this,
							SearchClass.class);
					startActivity(intent);
				}
			}
		});
		Bookmark.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (GlobalData.selectedTab != 4) {
					Intent intent = new Intent(ThoughtLeadershipInfo.this,
							BookmarkClass.class);
					startActivity(intent);
				}
			}
		});
	}
	    
		/**
		 * Creates an ImageViewDownload that fills its parent, starts with the default image and
		 * then requests serverStartURL + urlTemp. The url is "" only when both parts are empty.
		 * For type 2 or 3 the default image is set again after the request; type 1 and other
		 * values leave the request as it is.
		 */
		public ImageView getImage(String urlTemp, int type){
			ImageViewDownload img = new ImageViewDownload(this);
			
			try{
			
				img.setDefaultImage();
				img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				
				String url = GlobalData.serverStartURL + urlTemp;
				
				if(url.equals(""))
				{
					img.setDefaultImage();
				}
				else
				{
					img.setUrl(url);
		 			img.getImage(new View(context), url);					 		
				}
				
				if (type == 1){
				} else if (type == 2){
					img.setDefaultImage();
				} else if (type == 3){
					img.setDefaultImage();
				}
			}catch(Exception e){
				e.printStackTrace();
			}			
			return img;
			
		}
		
		/**
		 * Opens mFileName from the same PDF folder used by setPDFIcon with an ACTION_VIEW Intent
		 * typed application/pdf. Only ActivityNotFoundException is caught, and it produces a "No
		 * PDF Viewer Installed" toast.
		 */
		public void showPDF(String mFileName){
			String storagePath="";
			try{storagePath= context.getExternalFilesDir(null)+"/KPMGIndia/PDF/";}
			catch(Exception e){}
		            try {
		                File file = new File(storagePath+mFileName);
		                Uri uri = Uri.fromFile(file);
		                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
		                intentUrl.setDataAndType(uri, "application/pdf");
		                intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                context.startActivity(intentUrl);
		        } catch (ActivityNotFoundException e) {
		                Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
		        }
		}

	@SuppressLint({ "ParserError", "SdCardPath" })
	public void onClick(View v) {
		if (v.getId() == downloadPDF.getId()) {	
			boolean isPdfDownloaded = false;
			//Check whether the PDF has already been downloaded
			String pdfName="";
			// Same last-segment name derivation as setPDFIcon, so the existence check agrees with
			// the icon that was shown.
			String[] strURLParts = pdf.split("/");
			if(strURLParts.length>0)
				pdfName=strURLParts[strURLParts.length-1];
			
			String storagePath="";
			try{storagePath= context.getExternalFilesDir(null)+"/KPMGIndia/PDF/"+pdfName;}catch(Exception e){}
			File f = new File(storagePath);
			if(f.exists()){
				isPdfDownloaded=true;
			}else{
				isPdfDownloaded=false;
			}
			
			// A file already on the device opens at once; otherwise the user confirms first, and
			// the download runs only if GlobalData reports a network connection.
			if(isPdfDownloaded){
				showPDF(pdfName);
			}else{
				//Ask for confirmation before downloading
						final AlertDialog.Builder  builder = new AlertDialog.Builder (ThoughtLeadershipInfo.this);
				        builder.setTitle("PDF Download Confirmation");
				        try{
				        	if(pdfname==null)
								pdfname="";
							else
							{
								if(pdfname.length()>0)
									pdfname=pdfname;
								else
									pdfname="";
							}
				        }catch(Exception e){
				        	pdfname="";
				        }
				        builder.setMessage(pdfname);
				        builder.setPositiveButton("Download", 
				            new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				            	if(GlobalData.isNetworkAvailable(context))
				            		downloadMethod();
				            	else
				            		Toast.makeText(getBaseContext(),  GlobalData.noConnection, Toast.LENGTH_LONG).show();
				            }
				            
				        });
				       
				        // Cancel simply lets the dialog close without any other effect.
				        builder.setNegativeButton("Cancel", 
				            new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {	
				            	
				            }
				            
				        });
				        builder.create().show();
			}
					
			
		}
		//Share functionality 
		if(v.getId() == share.getId()){
			ShareDialog();
		}
		//Bookmark Functionality
		if(v.getId() == bookmarkBT.getId()){
			setBookmarkImageGDData();;
		}
		//Contact Us Functionality
		if(v.getId() == contactUsBT.getId()){
			sendMail();
		}
	}
	
	/**
	 * Opens a mail chooser addressed to GlobalData.contactUSEmail. The subject is "Enquiry: " plus
	 * the heading, or "Enquiry:" when the heading is empty; a null heading throws inside the inner
	 * try and falls back to the same bare subject.
	 */
	void sendMail(){
		try{
			
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("plain/text");
			
			// add the recipients
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { GlobalData.contactUSEmail });
			
			// add the subject
			try{
				if(articleHeading.length()>0)
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry: "+articleHeading);
				else
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry:");
			}catch(Exception e){
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry:");
			}
			
			
			// add the message
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
			context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	/**
	 * Starts DownloadPDFTask with the full pdf URL, passing this activity and the static context.
	 * The Intent built above is only used for logging and is never started here.
	 */
	void downloadMethod() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(pdf), "application/pdf");
		GlobalData.printMessage("PDF Name" + pdf);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			DownloadPDFTask downloadTask = new DownloadPDFTask(this);
			downloadTask.setContext(context);
			downloadTask.execute(pdf);
		} 
		catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No Application Available to View PDF",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Looks up a bookmark by heading and date, and only when thRId is positive. It sets the delete
	 * icon if a match is found and the add icon otherwise, and the finally block closes the
	 * database on every path.
	 */
	public void setBookmarkImage(){
		DataBaseHandler db =new DataBaseHandler(this);
		try{
			db.open();
			GlobalData.printMessage("Row Id"+thRId);
			if(thRId>0){
				try{
					if(db.checkBookmark(articleHeading, articleDate)>0){
						bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
						
					}else{
						GlobalData.printMessage("Check Flag 0");
						bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
					}
				}catch(Exception e){
					GlobalData.printError("THRID",e);
				}
			}
		}catch(Exception e){
			GlobalData.printError("Bookmark Added Error",e);
		}finally{
			db.close();
		}
	}
	/**
	 * Reads whether thLeadership is bookmarked and paints the icon to match: a positive count
	 * shows the delete icon. A failed query counts as 0, so the add icon is shown.
	 */
	public void getBookmarkImageGDData(){
		
		try{
			int flag=0;
			DataBaseHandler db =new DataBaseHandler(this);
			GlobalData.printMessage("Row Id"+thRId);
			
			if(thLeadership!=null){
				try{
					db.open();
					flag = db.checkBookmark(thLeadership);
				}catch(Exception e){
					flag=0;
					GlobalData.printError(e);
				}finally{
					db.close();
				}
				if(flag>0){
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
				}
				else{
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
				}
			}
		}catch(Exception e){
			
		}
	}
	/**
	 * Toggles the bookmark for thLeadership. It opens and closes the database separately for the
	 * check and for the delete or add. For example, a count of 1 deletes the record and switches
	 * to the add icon. The icon flips even if the delete or add throws, since those errors are
	 * only logged.
	 */
	public void setBookmarkImageGDData(){
		
		try{
			int flag=0;
			DataBaseHandler db =new DataBaseHandler(this);
			GlobalData.printMessage("Row Id"+thRId);
			
			if(thLeadership!=null){
				try{
					db.open();
					flag = db.checkBookmark(thLeadership);
				}catch(Exception e){
					flag=0;
					GlobalData.printError(e);
				}finally{
					db.close();
				}
				if(flag>0){
					try{
						db.open();
						db.deleteBookmark(thLeadership);
					}catch(Exception e){
						GlobalData.printError(e);
					}finally{
						db.close();
					}
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
				}
				else{
					try{
						db.open();
						db.addBookmark(thLeadership);
					}catch(Exception e){
						GlobalData.printError(e);
					}finally{
						db.close();
					}
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
				}
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	/**
	 * Inflates the share menu; returning true makes it shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	

	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.sharemenu, menu);
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Only the share item does anything, but true is returned for every item, marking each
	    // selection as handled.
	    switch (item.getItemId()) {
	        case R.id.shareItem:
	        	ShareDialog();
	            break;
	    }
	    return true;
	}

	// Share Dialog:
	void ShareDialog() {
		// Offers a single "E-mail" option at index 0. It builds the text with getShareContentData
		// and sends only when the text is non-empty and a WIFI or MOBILE connection is up. The
		// subject falls back to "Article Share" when the heading is empty.
		final CharSequence[] items = { "E-mail" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
				case 0:
					String cData = getShareContentData();
					if(cData.length()>0 && cData!=null && !cData.equalsIgnoreCase("null")){
						if (isNetworkAvailable(ThoughtLeadershipInfo.this)) {
							if(articleHeading.length()>0)
								send_email(articleHeading,
										cData);
							else
								send_email("Article Share",
										cData);
						} else {
							Toast.makeText(
									ThoughtLeadershipInfo.this,
									"Connection with server could not be established as internet is not available",
									Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(
								ThoughtLeadershipInfo.this,
								"Content not share due to insufficient content not share.",
								Toast.LENGTH_LONG).show();
					}
					break;
				}

			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Function To Check the Network Status
	 * 
	 * @param ctx
	 * @return Boolean value true if network is available "TYPE_WIFI" and
	 *         "TYPE_MOBILE"connections are considered.
	 * 
	 */

	public static boolean isNetworkAvailable(final Context ctx) {

		// Walks every network reported by ConnectivityManager and returns true as soon as any
		// entry named WIFI or MOBILE, compared without case, is connected; other network types are
		// ignored.
		final ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo netInfo[] = connectivityManager.getAllNetworkInfo();
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}

		return haveConnectedWifi || haveConnectedMobile;
	}

	/**
	 * Leaves the recipient list as a single empty address so the user fills it in within the
	 * chosen mail app.
	 */
	void send_email(String sub, String body) {

		Intent i = new Intent(Intent.ACTION_SEND);

		String[] recipients = new String[] { "", };

		i.setType("plain/text");
		i.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);

		i.putExtra(android.content.Intent.EXTRA_TEXT, body);
		startActivity(Intent.createChooser(i, "Send mail..."));

	}
	@Override
	protected void onStop() {
		
		// Each time the screen stops, it requests garbage collection and empties the app cache
		// directory.
		super.onStop();
		System.gc();
		clearCache();
	}
	
	 /**
	  * Deletes only the direct entries of the cache directory; File.delete fails on non-empty
	  * subdirectories and the result is not checked. listFiles returns null when the directory
	  * cannot be read, hence the guard.
	  */
	 public void clearCache() {
	        final File[] files = getCacheDir().listFiles();
	        if(files!=null){
	            for (final File f : files)
	                f.delete();
	        }
	    }
	
	
}
