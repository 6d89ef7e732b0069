/*
 * Shows the bundled careers.html page in a WebView, under a heading taken from the static
 * headingText. It also provides a bottom tab bar that opens the feature, bookmark and search
 * screens. On creation the activity adds itself to GlobalData.activities, and it finishes itself
 * whenever it pauses. On stop it empties the top level of the app's cache directory.
 */
package com.ralvavel.kpmgindia.careers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;

public class Careers  extends Activity{
	/**
	 * Public and static, so other code can change the heading before this screen starts; onCreate
	 * reads it once.
	 */
	public static String headingText="Copyrights and Disclaimer";
	WebView webView;
	Button categoryBT;
	Button featureBT;
	Button bookmarkBT;
	Button searchBT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(Careers.this);
        // Must run before setContentView, because Android rejects window feature requests after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.careers);
		webView=(WebView)findViewById(R.id.webViewDisc);
		 // If the heading lookup fails, the error is only logged and the page still loads below.
		 try {
				TextView  heading=(TextView)findViewById(R.id.headingTextView);
				heading.setText(headingText);
		 }
		 catch (Exception e) {
			 GlobalData.printError(e);
		}
			webView.loadUrl("file:///android_asset/careers.html");
			//setting the tab
			setBottomTab();
	}


public void setBottomTab(){
    featureBT=(Button)findViewById(R.id.featureBT);
    bookmarkBT=(Button)findViewById(R.id.bBT);
    searchBT=(Button)findViewById(R.id.searchBT);
    categoryBT=(Button)findViewById(R.id.categoryBT);
    featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
    // The category tab gets the selected drawable to mark the current screen, and it gets no click
    // listener, so tapping it does nothing.
    categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
    bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
    searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));
    featureBT.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Careers.this.startActivity(new Intent(Careers.this,FeaturesClass.class));
			
		}
	});
    bookmarkBT.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		Careers.this.startActivity(new Intent(Careers.this,BookmarkClass.class));	
			
		}
	});
       searchBT.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			Careers.this.startActivity(new Intent(Careers.this,SearchClass.class));
			
		}
	});
    
}
	
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on every pause means that opening another tab ends this screen, so Back does
		// not return here.
		finish();
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
		clearCache();
	}

	public   void clearCache(){
	    // listFiles returns null when the cache directory cannot be listed, hence the check. Only
	    // direct children are deleted, and the result of each delete is ignored, so a non-empty
	    // subfolder stays.
	    File[] dir=getCacheDir().listFiles();
	    if(dir!= null){
	        for(File child:dir)
	            child.delete();
	    }
	}
	
}
