/*
 * Shows one article screen. onCreate reads the article text, PDF link and name, page URL, date,
 * heading, file size, image URL and two ids from the launching Intent, then puts the text into a
 * TextView and shows or hides the PDF and open-link controls depending on which links survive its
 * checks. The PDF button opens a copy already stored in the app's external files folder, or else
 * asks before downloading through DownloadPDFTask. The bookmark button adds or removes the static
 * thLeadership record in the database and swaps its icon. The share and contact buttons build
 * e-mail intents from the fields that onCreate filled in.
 */
package com.ralvavel.kpmgindia.AboutUs;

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
import android.util.DisplayMetrics;
import android.view.Menu;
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
import com.ralvavel.kpmgindia.ThaughtLeadership.ImageViewDownload;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipImageDownload;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class AboutUsInfo extends Activity implements View.OnClickListener
{
/**
 * Shared static record that the bookmark check and toggle act on; it is not filled from this
 * activity's Intent extras, and it starts as a fresh object rather than null.
 */
public static ThoughLeadership thLeadership=new ThoughLeadership();
	/**
	 * Static reference set to this activity in onCreate; the file-path helpers and intent launches
	 * below depend on it being assigned first.
	 */
	public static Context context;
	/**
	 * Static title text; when non-empty it replaces the text of TextView1 in onCreate, and when
	 * empty the layout's own text stays.
	 */
	public static String heading="";
	String articleHtml="";
	int textLength;
	String pdfPath;
	LinearLayout ll;
	LinearLayout ll2;
	/**
	 * After onCreate this holds either the full PDF URL or an empty string; the PDF-button and
	 * share code test this field.
	 */
	String pdf="";
	String pdfname="";
	ImageButton downloadPDF;
	ImageButton share;
	ImageButton openLink;
	String pdfName;
	TextView tv1;
	TextView tv2;
	WebView webView;
	TextView tv3;
	String articleHeading="";
	TextView headingInfo;
	String headingInfoName;
	ImageView imageTitle;
	LinearLayout imageLayout;
	LinearLayout pdfLayout;
	String htmldata;
	String shareContentData;
	Button Bookmark;
	ImageButton bookmarkBT;
	Button download;
	Button shareContentBT;
	Button featureBT;
	Button searchBT;
	ImageButton contactUsBT;
	Button categoryBT;
	TextView fileSize;
	String pageURL="";
	String dwPDFName;
	String articleDate;
	String pdfFileSize="";
	TextView pdfLinkTextView;
	String headingName;
	EditText shareContent;
	String title;
	/**
	 * Passed to getImage as its type; a value of 2 or 3 makes the header image fall back to the
	 * default picture.
	 */
	int thId=0;
	/**
	 * Row id read from the "id" extra; only setBookmarkImage uses it, and only when it is above
	 * zero.
	 */
	int thRId=0;
	String imageURL="";
	WebView weView;
/**
 * Binds the views, copies each extra into a field, turns missing or "null" values into empty
 * strings, and then decides which PDF, link and image views are shown. The order matters: context
 * must be set before the helpers run, and pdf must be normalized before setPDFIcon.
 */
@SuppressLint({"ParserError", "ParserError", "ParserError"})
protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Android only accepts a window feature request before setContentView, so this call has to
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		// Adds this activity to the shared GlobalData.activities collection.
		GlobalData.activities.add(this);
		// Assigned before setPDFIcon, getImageData and isImageExist run further down, because all
		// of them build paths or views from context.
		context=this;
		tv1 = (TextView)findViewById(R.id.tv1NewsInfo);
		textLength=tv1.getText().toString().length();
		
		tv2=(TextView)findViewById(R.id.tv2NewsInfo);
		
		tv3=(TextView)findViewById(R.id.tv3DateNews);
		
		ll=(LinearLayout)findViewById(R.id.layoutSize);
		ll2=(LinearLayout)findViewById(R.id.layoutSize2);
		downloadPDF=(ImageButton)findViewById(R.id.dowBT);
		
		share=(ImageButton)findViewById(R.id.shBt);
		bookmarkBT=(ImageButton)findViewById(R.id.bookMarkImageButton);
		contactUsBT=(ImageButton)findViewById(R.id.contactUsImageButton);
		openLink=(ImageButton)findViewById(R.id.openLinkBT);
		// Stays hidden unless a usable page URL is found further down.
		openLink.setVisibility(View.INVISIBLE);
			
		fileSize=(TextView)findViewById(R.id.fileSizeTextView);
		// Clears the layout's placeholder text, so any extra that turns out empty leaves its field
		// blank.
		tv1.setText("");
		tv2.setText("");
		tv3.setText("");
		fileSize.setText("");
		downloadPDF.setOnClickListener(this);
		share.setOnClickListener(this);
		bookmarkBT.setOnClickListener(this);
		contactUsBT.setOnClickListener(this);
		weView=(WebView)findViewById(R.id.decWebView);
		imageTitle=(ImageView)findViewById(R.id.imageTitleBT);
		imageLayout=(LinearLayout)findViewById(R.id.imageTitleLayout);
		pdfLayout=(LinearLayout)findViewById(R.id.pdfLayout);
		
		if(heading.length()>0){
			TextView tv = (TextView)findViewById(R.id.TextView1);
			tv.setText(heading);
		}
		Intent i = getIntent();
		
		// getStringExtra returns null for an absent key instead of throwing. When that happens,
		// the tv1 block below ends in its catch and tv1 stays empty.
		articleHtml=i.getStringExtra("htmldata");
		shareContentData=articleHtml;
		
		try{
			 pdf=i.getStringExtra("pdfFileLink");
		}
		catch(Exception e){}
			
			// Keeps the link only if it is non-empty, is not the literal "null", and has ".pdf"
			// after position 0. For example, "docs/a.pdf" is kept, while "page.html" or ".pdf"
			// alone becomes "".
			if(pdf==null ||   pdf.length()<=0 || pdf.equalsIgnoreCase("null") || pdf.indexOf(".pdf")<=0)
			{
				pdf="";
			}else {
				
				// Relative links are resolved against the server; absolute ones are kept
				if(!pdf.contains("://"))
				{
					 // For example, "docs/a.pdf" becomes serverStartURL followed by "docs/a.pdf".
					 pdf=GlobalData.serverStartURL+pdf;
				}
				 
			}
			GlobalData.printMessage("PDF File NAme:"+pdf);
		pdfname="";
		try{
			
			// As with the other extras, a missing key gives null here rather than an exception, so
			// the later checks also have to handle null.
			pdfname=i.getStringExtra("pdfFileName");
		}catch(Exception e)
		{
			pdfname="";
		}
		try{
			pageURL=i.getStringExtra("pageUrl");
		}
		catch(Exception e)
		{
			pageURL="";
		}
		try{
			articleDate=i.getStringExtra("articledate");
		}catch(Exception e){
			articleDate="";
		}
		GlobalData.printMessage("PAge URL: "+pageURL);
		try{
			articleHeading=i.getStringExtra("headinginfo");
		}catch(Exception e){
			articleHeading="";
		}
		pdfFileSize="";
		try{
			pdfFileSize=i.getStringExtra("pdfFileSize");
		}catch(Exception e){
			pdfFileSize="";
		}
		 thId=0;
		try{
			
			// getIntExtra returns the default 0 when the extra is absent.
			thId=i.getIntExtra("thId",0);
		}catch(Exception e){
			thId=0;
		}
		
		try{
			
			imageURL=i.getStringExtra("imageURL");
			GlobalData.printMessage("IMage Url:"+imageURL);
		}catch(Exception e){
			GlobalData.printError("IMage Url:",e);
			imageURL="";
		}
		try{
			
			thRId=i.getIntExtra("id",0);
			GlobalData.printMessage("Row Id"+thRId);
		}catch(Exception e){
			GlobalData.printError("IMage Url:",e);
			thRId=0;
		}
		
		
		try {
			if (imageURL != null && imageURL.length() > 0) {
				
				// getImage starts loading from serverStartURL plus this path. The view it returns
				// replaces the imageTitle reference but is never added to the layout; the layout
				// gets the view from getImageData instead.
				imageTitle = getImage(imageURL, thId);
				imageLayout.removeAllViews();
				try {
					// When the image file is already stored, it is stretched to fill the layout.
					// Otherwise it keeps the square size set in getImageData.
					if (isImageExist(imageURL)){
						imageLayout.addView(getImageData(imageURL), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					}
						else
						imageLayout.addView(getImageData(imageURL));
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {

			GlobalData.printError(e);

		}
			
			GlobalData.printMessage("TH Id: "+thId+ " File Size : "+pdfFileSize);
			try{
				if(pdfFileSize!=null){
				if(pdfFileSize.length()>0)
				{
					fileSize.setText(pdfFileSize+" File Size");
				}else{
					fileSize.setText("");
				}
				}
			}
			catch(Exception e){
				fileSize.setText("");
				}
			// Opening HTML fragment that serves as a prefix for the tv1 and tv2 text, which is
			// closed with span and html tags.
			String data="<html><head> " + 
			"<meta name=\"viewport\" content=\"width=device-width\">" +
			"</head><body>"+
			"<span style=\"text-align:justify\">";
		tv2.setVisibility(View.GONE);
		
		try{	
		// length() runs before the null test, so a null articleHtml throws here and the catch
		// leaves tv1 empty.
		if(articleHtml.length()>0 && articleHtml!=null && !articleHtml.equals("null")){
			tv1.setText(Html.fromHtml(data+articleHtml+"</span></html>"));
		}else
		{
			tv1.setText("");
		}
		}
		catch(Exception e){
			GlobalData.printError(e);
		}
		weView.getSettings().setJavaScriptEnabled(true);
		
		String header="<html>\t"+
	"<head><style type=\"text/css\">@font-face {font-family: UVCL____; src: url(\"file:///android_asset/fonts/UVCL____.TTF\")}"+
	"body { font-family: Universe;font-size: medium; text-align: justify;}"+
	"\t</style>"+
	"</head>"+
	"<body>";
			String footer="</body></html>";
			// Whichever loadData call runs last decides the page, so the WebView ends up holding
			// the bare article HTML.
			weView.loadData(header+articleHtml+footer , "text/html", "UTF-8");
			weView.loadData(articleHtml , "text/html", "UTF-8");
			weView.getSettings().setJavaScriptEnabled(true);
			weView.getSettings().setDomStorageEnabled(true);
			// 1024 * 1024 * 8 gives an 8 MB cap (8,388,608 bytes).
			weView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
			weView.getSettings().setAppCacheEnabled(true);
		
	
		try{
			if(pdfname==null || pdfname.length()<=0)
			{
				pdfname="";
			}
		}
		catch(Exception e)
		{
			pdfname="";
			GlobalData.printError(e);
		}
		try{
			if(pageURL==null || pageURL.length()<=0 || pageURL.contains("null"))
			{
				pageURL="";
			}
		}
		catch(Exception e)
		{
			pageURL="";
			GlobalData.printError(e);
		}
		// This flag and pageHiddenURLFlag record which link is missing. Only when both are missing
		// is the whole pdfLayout removed.
		boolean pdfHiddenFlag=false;
		
		// pdfname cannot be null at this point, so in practice the test is whether pdf ends with
		// ".pdf". For example, "a.pdf?x=1" passed the earlier indexOf check but fails this one, so
		// the button is hidden.
		if(pdfname!=null && pdf.endsWith(".pdf"))
		{
			tv2.setText(Html.fromHtml(data+"Click to download : <br>"+pdfname+"</span></html>"));
			downloadPDF.setVisibility(View.VISIBLE);
			
			pdfLayout.setVisibility(View.VISIBLE);
			// Runs only after pdf is final, because the name of the local file comes from the last
			// part of that URL.
			setPDFIcon();
			
			try{
				if(pdfFileSize!=null){
				if(pdfFileSize.length()>0)
				{
					fileSize.setText(pdfFileSize+" File Size");
				}else{
					fileSize.setText("");
				}
				
				}
			}
			catch(Exception e){
				GlobalData.printError(e);
				fileSize.setText("");
				}
		}
		else
		{
			pdfHiddenFlag=true;
			
			tv2.setVisibility(View.GONE);
			downloadPDF.setVisibility(View.GONE);
			fileSize.setText("");
		}
		boolean pageHiddenURLFlag=false;
		if(pageURL!=null && pageURL.length()>0)
		{
			tv2.setText(Html.fromHtml(data+"Click to download : <br>"+pdfname+"</span></html>"));
			openLink.setVisibility(View.VISIBLE);
			try{
			openLink.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// Reads the pageURL field when the button is clicked and lets any app that
	            	// handles ACTION_VIEW open it.
	            	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageURL));
	       		 startActivity(browserIntent);
	          }
	      });
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
		}else{
			pageHiddenURLFlag=true;
			openLink.setVisibility(View.INVISIBLE);
		}
		if(pageHiddenURLFlag&&pdfHiddenFlag)
		{
		pdfLayout.setVisibility(View.GONE);	
		}
		tv3.setText(Html.fromHtml(articleHeading));
		tv2.setOnClickListener(this);
		
		shareContentData=articleHeading+"\n"+pdf;
		
		try{
		ScrollView sc=(ScrollView)findViewById(R.id.scrollView1);
		// The article is shown as TextView text inside the scroll view, and the WebView is hidden.
		weView.setVisibility(View.GONE);
		sc.setVisibility(View.VISIBLE);
		}
		catch(Exception e){
			GlobalData.printError(e);
		}
		// Runs last, so the tab buttons and bookmark icon are set after every other view is bound.
		setBottomTab();
		getBookmarkImageGDData();
		 
	}
	
 /**
  * Takes the last part of pdf after "/", so a link ending in "/report.pdf" gives "report.pdf". It
  * then shows the downloaded icon when that file exists in the PDF folder under the external files
  * directory, and the view icon otherwise.
  */
 void setPDFIcon(){
		String pdfName;
		
		try{
			String[] strURLParts = pdf.split("/");
			if(strURLParts.length>0){
				pdfName = strURLParts[strURLParts.length-1];
			}else{
				pdfName="";
			}
			String fpath="";
			try{
			// getExternalFilesDir returns null when shared storage is unavailable. The path then
			// starts with "null", no such file exists, and the view icon is shown.
			fpath=context.getExternalFilesDir(null)+"/KPMGIndia/PDF/"+pdfName;
			}catch(Exception ex){
				
			}
			
				File f = new File(fpath);

				if(f.exists()){
					downloadPDF.setBackgroundDrawable(getResources().getDrawable(R.drawable.downloaded));
				}
				else{
					downloadPDF.setBackgroundDrawable(getResources().getDrawable(R.drawable.viewbtn));
								}
			

			
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}
    }
 /**
  * Builds a square image view of 76 dp converted to pixels and rounded: density 2.0 gives 152.5,
  * which truncates to 152; density 1.5 gives 114. It starts loading Url without adding the server
  * prefix. The scale type is switched to FIT_XY before returning, so FIT_START applies only while
  * loading begins.
  */
 public AboutUsImageDownload getImageData(String Url){
 	AboutUsImageDownload img=new AboutUsImageDownload(context);
 	img.setDefaultImage();
 	try{
 		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         int width = (int)(76 * metrics.density + 0.5f);
         GlobalData.printMessage("Set Default Image");
         img.setLayoutParams(new ViewGroup.LayoutParams(width,width));
 		img.setScaleType(ImageView.ScaleType.FIT_START);
 	img.setUrl(Url);
     img.getImage(new View(context), Url);
 	}catch(Exception ex){
 		
 	}
 	img.setScaleType(ImageView.ScaleType.FIT_XY);
 	return img;
 }
 
 /**
  * Same as getImageData, but with ThoughtLeadershipImageDownload at 78 dp; for example, density
  * 2.0 gives 156 px.
  */
 public ThoughtLeadershipImageDownload getImageDataFull(String Url){
	 	ThoughtLeadershipImageDownload img=new ThoughtLeadershipImageDownload(context);
	 	img.setDefaultImage();
	 	try{
	 		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	         int width = (int)(78 * metrics.density + 0.5f);
	         GlobalData.printMessage("Set Default Image");
	         img.setLayoutParams(new ViewGroup.LayoutParams(width,width));
	 		img.setScaleType(ImageView.ScaleType.FIT_START);
	 	img.setUrl(Url);
	     img.getImage(new View(context), Url);
	 	}catch(Exception ex){
	 		
	 	}
	 	img.setScaleType(ImageView.ScaleType.FIT_XY);
	 	return img;
	 }
 /**
  * Returns true only when the file named by the last part of path exists in the Image/Article
  * folder. Folders on the way are created as a side effect, and any failure while building the
  * path returns false.
  */
 public boolean isImageExist(String path){
 	 String fpath;
 	 String fileName;
 	try{
 		fpath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Article";
 		// A null path throws inside getFileName, which lands in the catch and returns false.
 		fileName=getFileName(path);
 	}
 	catch(Exception ex){
 		return false;
 	}
 	try{
 		 // mkdir creates one level only, so the last folder uses mkdirs to make its Image parent too.
 		 if(!new File(context.getExternalFilesDir(null)+"/KPMGIndia").exists()){
				
				new File(context.getExternalFilesDir(null)+"/KPMGIndia").mkdir();
			}
			if(!new File(context.getExternalFilesDir(null)+"/KPMGIndia/Article").exists()){
				
				new File(context.getExternalFilesDir(null)+"/KPMGIndia/Article").mkdir();
			}
			if(!new File(context.getExternalFilesDir(null)+"/KPMGIndia/Image/Article").exists()){
				
				new File(context.getExternalFilesDir(null)+"/KPMGIndia/Image/Article").mkdirs();
			}
 		fpath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Article";
 	}
 	catch(Exception ex){
 		
 	}
 	try{
 		File f = new File(fpath+"/"+fileName);
 		if(f.exists()){
 			return true;
 		}
 	}
 	catch(Exception ex){
 		try{
 		GlobalData.printError("",ex);
 		}
 		catch(Exception exx){
 			return false;
 		}
 	}
 	return false;
 }
 /**
  * lastIndexOf returns -1 when there is no slash, so start+1 is 0 and the whole string comes back.
  * For example, "img/a/b.png" gives "b.png", "b.png" stays "b.png", and "a/" gives "".
  */
 public String getFileName(String wholePath){
 	int start=wholePath.lastIndexOf('/');
 	int end=wholePath.length();
 	return wholePath.substring(start+1, end);
 }
 /**
  * Fills the GlobalData.shareContent1 template by replacing every literal "title" with the
  * heading, then adds a newline. The PDF line and the page-URL line are each added when present,
  * so both can appear. A null heading makes replace throw, and the result is then "".
  */
 public String getShareContentData(){
 		String content="";
 		String title="";
 		String pdf="";
 		try{
 			title=articleHeading;
 		try{
 			// The local pdf shadows the field, so this.pdf is needed to read the normalized link.
 			pdf=this.pdf;
 		}catch(Exception ds){
 			
 		}
 		content=GlobalData.shareContent1;
 		content=content.replace("title", title);
 		content=content+"\n";
 		
 		if(pdf.length()>0 && pdf!=null && !(pdf).equalsIgnoreCase("null"))
 		{
 			content+=GlobalData.sharePDF+pdf;
 		}
 		try{
 		if(pageURL!=null && pageURL.length()>0){
 			content+=GlobalData.sharepageURL+pageURL;
 		}
 		}catch(Exception ex){
 			GlobalData.printError(ex);
 		}
 		}
 		catch(Exception ex){
 			GlobalData.printError("",ex);
 			content="";
 		}
 		return content;
 	}
/**
 * Builds a shorter text for Twitter: the heading, then either the PDF link (shortened through
 * GlobalData.getShortLink when possible, raw if that throws) or the page URL, never both.
 * equalsIgnoreCase(null) is always false by the String contract, so the PDF wins whenever pdf is
 * non-empty.
 */
public String getShareContentDataForTwitter(){
		String content="";
		String title="";
		String pdf="";
		try{
			title=articleHeading;
		try{
			pdf=GlobalData.getShortLink(this.pdf);
		}catch(Exception ds){
			pdf=this.pdf;
		}
		content=GlobalData.shareContent1;
		content=content.replace("title", title);
		content=title+"\n";
		
		if(pdf.length()>0 && pdf!=null && !pdfname.equalsIgnoreCase(null))
		{
			content+="\nPDF:"+pdf;
		}else if(pageURL!=null && pageURL.length()>0 && !pageURL.equalsIgnoreCase(null)){
			content+="\nPage URL:"+pageURL;
		}
		}
		catch(Exception ex){
			GlobalData.printError("",ex);
			content="";
		}
		return content;
	}
 /**
  * Resets all four tab icons to their plain drawables and then highlights one by
  * GlobalData.selectedTab: 1 features, 2 category, 3 search, any other value bookmarks. Each
  * button opens its screen unless that tab is already selected. Bookmarks tests against 4, so with
  * selectedTab 0 its icon is highlighted but tapping it still opens BookmarkClass.
  */
 public void setBottomTab(){
		featureBT=(Button)findViewById(R.id.featureBT);
		Bookmark=(Button)findViewById(R.id.bBT);
		searchBT=(Button)findViewById(R.id.searchBT);
		categoryBT=(Button)findViewById(R.id.categoryBT);
		featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcat));
		switch(GlobalData.selectedTab){
		case 1:
			featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfeasel));
			break;
		case 2:
			categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
			break;
		case 3:
			searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconselected));
			break;
		default:
			Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarksbtsel));	
		}
		
		featureBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				if(GlobalData.selectedTab!=1){
				Intent intent=new Intent(AboutUsInfo.this,FeaturesClass.class);
				startActivity(intent);
				}
				
				}
			  
		});
		categoryBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				if(GlobalData.selectedTab!=2){
				Intent intent=new Intent(AboutUsInfo.this,HomeCategory.class);
				startActivity(intent);
				}
				}
			  
		});

		 searchBT.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v)
	            {
				if(GlobalData.selectedTab!=3){
					Intent intent=new Intent(AboutUsInfo.this,SearchClass.class);
					startActivity(intent);
				}
	            }
	        });
		 Bookmark.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v)
	            {
				if(GlobalData.selectedTab!=4){
					Intent intent=new Intent(AboutUsInfo.this,BookmarkClass.class);
					startActivity(intent);
				}
	            }
	        });
	}
 public ImageView getImage(String urlTemp,int type){
	 
	 ImageViewDownload img=new ImageViewDownload(this);
		
		try{
			img.setDefaultImage();
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The server prefix is always added, so url is empty only when serverStartURL and
			// urlTemp are both empty.
			String url=GlobalData.serverStartURL+urlTemp;
			if(url.equals("")){
				img.setDefaultImage();
			}
			else{
			img.setUrl(url);
			img.getImage(new View(context), url);	
			}
			
			// Types 2 and 3 reset the image to the default after the download has already been
			// started.
			if(type!=1 && (type==2 || type==3)){
				img.setDefaultImage();
			}
		}
		catch(Exception e){
			
      e.printStackTrace();
		}
		return img;
	}
 /**
  * Opens the named file from the PDF folder with any app that handles application/pdf. When no
  * such app exists, ActivityNotFoundException is caught and a toast is shown.
  */
 public void showPDF(String mFileName){
	 String fpath="";
 	try{
	 
	 try{
	 fpath=context.getExternalFilesDir(null)+"/KPMGIndia/PDF/";
	 }catch(Exception ex){}
	 File file = new File(fpath+mFileName);
	Uri uri = Uri.fromFile(file);
	Intent intentUrl = new Intent(Intent.ACTION_VIEW);
	intentUrl.setDataAndType(uri, "application/pdf");
	intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
		context.startActivity(intentUrl);
} catch (ActivityNotFoundException e) {

	Toast.makeText(context, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
}
}
 /**
  * Picks the action by comparing view ids. The PDF button derives the file name the same way
  * setPDFIcon does, so the icon and the action agree on whether a local copy exists.
  */
 @SuppressLint({"ParserError", "SdCardPath"})
public void onClick(View v){
	
	
			 if(v.getId()==downloadPDF.getId())
			 {
				
				 String[] strURLParts = pdf.split("/");
				 String pdfName="";
				 if(strURLParts.length>0){
					  pdfName = strURLParts[strURLParts.length-1];
				 } 
				 String fpath="";
				 try{
				fpath=context.getExternalFilesDir(null)+"/KPMGIndia/PDF/"+pdfName;
				 }catch(Exception ex){}
				 	File f = new File(fpath);

					if(f.exists()){
						showPDF(pdfName);	
					}
					else{
				
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("PDF Download Confirmation");
		try{
			if(pdfname==null || pdfname.length()<=0)
			{
				pdfname="";
			}}catch(Exception e){
				pdfname="";
			}
		// The confirmation dialog shows the PDF name, or an empty message when no name came with
		// the Intent.
		builder.setMessage(pdfname);
		builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The download starts only when GlobalData reports a network; otherwise the user
				// gets the noConnection toast.
				if(GlobalData.isNetworkAvailable(context)){
				downloadMethod();
				}
				else
				{
					Toast.makeText(getBaseContext(),GlobalData.noConnection, Toast.LENGTH_LONG).show();
				}
				
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing
				}
		});
		AlertDialog alert=builder.create();
		alert.show();
				}
			}
			
		
			else if(v.getId()==share.getId())
			{
				ShareDialog();
			}
			else if(v.getId()==bookmarkBT.getId())
			{
				setBookmarkImageGDData();
			}
			
			else if(v.getId()==contactUsBT.getId())
			{
				sendMail();
			}
			
		
		
	}
 /**
  * Sends an enquiry to GlobalData.contactUSEmail through a chooser. The subject is "Enquiry: "
  * plus the heading, or a bare "Enquiry:" when the heading is empty or reading it throws, as with
  * null.
  */
 void sendMail(){
 	try{
     	Intent emailIntent = new Intent(
    			android.content.Intent.ACTION_SEND);
    	String aEmailList[] = { GlobalData.contactUSEmail};
    	emailIntent.setType("plain/text");
    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
    	try{
    	if(articleHeading.length()>0)
    	{
    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry: "+articleHeading);
    	}
    	else
    	{
    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Enquiry:");
    	}
    	
     	
    	}
    	catch(Exception e){
    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry:");
    	}
    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
    	context.startActivity(Intent.createChooser(emailIntent,"Send mail..."));
 	}
 	catch(Exception e)
 	{
 		GlobalData.printError(e);
 	}
 	
 }
 /**
  * Passes the full PDF link to DownloadPDFTask.execute after giving the task the stored context.
  */
 void downloadMethod(){
	 
	 Intent intent = new Intent(Intent.ACTION_VIEW);
		 Uri uri =Uri.parse(pdf);
		intent.setDataAndType(uri,"application/pdf");
		GlobalData.printMessage("PDF Name"+pdf);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				try{
					DownloadPDFTask downloadTask=new DownloadPDFTask(this);
				
					downloadTask.setContext(context);
					downloadTask.execute(pdf);
					
				}catch(ActivityNotFoundException a)
				{
					Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
				}
	 
 }
 /**
  * Checks the bookmark by heading and date only when thRId is positive and sets the icon to match.
  * The database is closed in finally even when a query fails.
  */
 public void setBookmarkImage(){
		DataBaseHandler db=new DataBaseHandler(this);
		
		try{
			db.open();
			GlobalData.printMessage("Row Id"+thRId);
			if(thRId>0){
				try{
				if(db.checkBookmark(articleHeading,articleDate)>0){
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
				}
				else
				{
					GlobalData.printMessage("Check Flag 0");
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
				}
				}catch(Exception e){
					GlobalData.printError("THRID", e);
				}
				
			}
		}
		catch(Exception e){
			GlobalData.printError("Bookmark Added Error",e);
		}
		finally{
			db.close();
		}
	}
 
 /**
  * Sets the bookmark icon from the database check on thLeadership. If the check throws, flag stays
  * 0 and the add icon is shown. The connection is closed in finally before the icon is changed.
  */
 public void getBookmarkImageGDData(){
		
		try{
			DataBaseHandler db=new DataBaseHandler(this);
			
			GlobalData.printMessage("Row Id"+thRId);
			if(thLeadership!=null){
			int flag=0;
			try{
				
			db.open();
			flag=db.checkBookmark(thLeadership);
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}
			finally
			{
				db.close();
			}
			
			if(flag>0){
				bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
			}
			else
			{
				bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
			}
			}
		}
		catch(Exception e){
			
		}
	}
	 /**
	  * Toggles the bookmark: it checks thLeadership, then deletes or adds it, using a separate
	  * open and close for each step. The icon is swapped even if the delete or add call failed and
	  * was only logged.
	  */
	 public void setBookmarkImageGDData(){
		 try
		 {
		 DataBaseHandler db=new DataBaseHandler(this);
		 GlobalData.printMessage("Row Id"+thRId);
		 if(thLeadership!=null){
			int flag=0;
			try{
				
			db.open();
			
			flag=db.checkBookmark(thLeadership);
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}
			finally
			{
				db.close();
			}
			
			if(flag>0){
				try
				{
					db.open();
					db.deleteBookmark(thLeadership);
				}
				catch(Exception e)
				{
					GlobalData.printError(e);
				}
				finally
				{
					db.close();
				}
					bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmark));
			}
			else
			{
				
				try
				{
					db.open();
				
				db.addBookmark(thLeadership);
				}
				catch(Exception e)
				{
					GlobalData.printError(e);
				}
				finally
				{
					db.close();
				}
				bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkdelete));
			}
		}}
		 catch(Exception e)
		 {
			 GlobalData.printError(e);
		 }
	}
public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sharemenu, menu);
	return true;
}
/**
 * Returns true for every item, so any other menu item is treated as handled with no action.
 */
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
    case R.id.shareItem:
        	ShareDialog();
            break;
    }
	return true;
}
/**
 * Offers a single "E-mail" choice at index 0. It needs non-empty share text and a network, and it
 * uses the heading as the subject, or "Article Share" when the heading is empty.
 */
void ShareDialog()
{
	final CharSequence[] items = {"E-mail"};
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Share");
	
	builder.setItems(items, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	       switch(item)
	       {
	       case 0:
	    	   String cData=getShareContentData();
	    	   // getShareContentData returns "" rather than null on failure, so an empty string
	    	   // here means nothing could be shared.
	    	   if(cData.length() >0 && cData!=null && !cData.equalsIgnoreCase("null"))
	    	   {
	    		   if(isNetworkAvailable(AboutUsInfo.this))
				   {  if(articleHeading.length()>0)
	    		   {
					   send_email(articleHeading,cData);
					   
				   }
					   else{
			    		   send_email("Article Share",cData);
			    	   }
				   }
				   else
				   {
					   Toast.makeText(AboutUsInfo.this, "Connection with server could not be established as internet is not available", Toast.LENGTH_LONG).show();
				   }	   
	    		   
	    	   }
	    	   else
	    	   {
	    		   Toast.makeText(AboutUsInfo.this,"Content not share due to insufficient content not share.", Toast.LENGTH_LONG).show();
	    	   }
	    	   break;
	       }
	    }
	});
	AlertDialog alert = builder.create();
	alert.show();
}
	/**
	 * Returns true when any network reported as type WIFI or MOBILE is connected; networks of
	 * other types are ignored.
	 */
	public static boolean isNetworkAvailable(Context context) {
		
	     ConnectivityManager cm =
	         (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	  
	     boolean haveConnectedWifi = false;
	     boolean haveConnectedMobile = false;
	     NetworkInfo[] netInfo = cm.getAllNetworkInfo();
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
	
	  void send_email(String sub,String data)
		{
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// A single empty recipient leaves the address for the user to fill in within the mail
			// app.
			String[] recipients = {""};
			
			
			emailIntent.setType("plain/text");
			
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, data);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			
		}
	  /**
	   * Each time the activity stops, it requests a garbage collection and empties the cache
	   * folder.
	   */
	  @Override
	  protected void onStop()
	  {
		  super.onStop();
		  System.gc();
		  clearCache();
	  }
	  /**
	   * Deletes each entry at the top level of the cache directory. File.delete fails on a
	   * directory that is not empty, so nested content stays. listFiles returns null when the
	   * directory cannot be read, and the null check skips deletion then.
	   */
	  public void clearCache(){
		  
		  File[] dir=this.getCacheDir().listFiles();
		if(dir!=null){
		for(File f:dir)
		{
			f.delete();
		}
		}
	  }
	
}
