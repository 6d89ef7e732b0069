package com.ralvavel.kpmgindia.bean;

import android.util.Log;

/**
 * State and helpers that every screen shares; all static.
 */
public class GlobalData {

	static final String TAG = "KPMG India";

	public static void printMessage(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void printMessage(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void printError(Exception e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void printError(String tag, Exception e) {
		Log.e(tag, String.valueOf(e), e);
	}
}
