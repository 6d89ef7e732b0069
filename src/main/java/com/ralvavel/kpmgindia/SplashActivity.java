/*
 * At launch, runs CategoryImages.setImages, starts GetDataFromXMLFeedAllData on the Index feed,
 * opens HomeCategory and then finishes, so Back does not return to the splash.
 */
package com.ralvavel.kpmgindia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvavel.kpmgindia.Databasehandler.GetDataFromXMLFeedAllData;
import com.ralvavel.kpmgindia.bean.GlobalData;

/**
 * The launcher: starts the first load of the feeds and opens the home screen.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new CategoryImages(this).setImages();
		new GetDataFromXMLFeedAllData(getApplicationContext()).execute(GlobalData.Index);
		startActivity(new Intent(this, HomeCategory.class));
		finish();
	}
}
