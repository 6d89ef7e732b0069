/*
 * Application subclass that adds nothing to the default start-up.
 */
package com.ralvavel.kpmgindia;

import android.app.Application;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
