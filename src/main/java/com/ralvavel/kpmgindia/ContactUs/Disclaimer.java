/*
 * Shows a bundled disclaimer page in a WebView under a heading, with a bottom tab bar that opens
 * the features, bookmark and search screens. It registers itself in GlobalData.activities,
 * finishes as soon as it is paused, and empties the app cache directory when stopped.
 */
package com.ralvavel.kpmgindia.ContactUs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class Disclaimer extends Activity {

	WebView webView;
	/**
	 * The heading text is shared and static, so any code that changes it before this screen opens
	 * changes what is shown.
	 */
	public static String headingText = "Copyrights and Disclaimer";
	Button featureBT;
	Button bookmarkBT;
	Button searchBT;
	Button categoryBT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.disclamer);
		webView = (WebView) findViewById(R.id.webViewDisc);
		try {
			TextView heading = (TextView) findViewById(R.id.headingTextView);
			heading.setText(headingText);
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		
		
		webView.loadUrl(
		"file:///android_asset/disclaimer.html");
		setBottomTab();

	}
	
	public void setBottomTab() {
		featureBT = (Button) findViewById(R.id.featureBT);
		bookmarkBT = (Button) findViewById(R.id.bBT);
		searchBT = (Button) findViewById(R.id.searchBT);
		categoryBT = (Button) findViewById(R.id.categoryBT);
		featureBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconfea));
		// The category tab is drawn with its selected image and, unlike the other three, gets no
		// click listener.
		categoryBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconcatsel));
		bookmarkBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconsearch));
		

		featureBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(Disclaimer.this, FeaturesClass.class);
				startActivity(intent);
			}
		});

		bookmarkBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(Disclaimer.this, BookmarkClass.class);
				startActivity(i);
			}
		});

		searchBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(Disclaimer.this, SearchClass.class);
				startActivity(i);

			}
		});

	}	
	
	protected void onPause() {
		super.onPause();
		// Finishing on pause means that leaving this screen, by a tab or otherwise, removes it
		// instead of keeping it on the back stack.
		finish();
	}
	
	protected void onStop()
	{
		super.onStop();
		System.gc();
		this.clearCache();
	}
	
	public void clearCache() {
        // Only the cache directory's direct entries are deleted, and File.delete fails on a
        // subdirectory that still has contents. listFiles returns null when the directory cannot
        // be read, which the check below handles.
        File[] dir = getCacheDir().listFiles();

        if (dir != null) {
            final int length = dir.length;
            for (int i = 0; i < length; ++i) {
                final File file = dir[i];
                file.delete();
            }
        }
    }

}
