package com.ralvavel.kpmgindia;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	static final String SERVER_URL = "";

	/**
	 * Sender id project
	 */
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	static final String TAG = "KPMG India";

	/**
	 * Receivers must register for this exact action string and read the text under EXTRA_MESSAGE.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.ariatech.kpmgindia.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		// Goes to every receiver registered for DISPLAY_MESSAGE_ACTION, not to one component.
		context.sendBroadcast(intent);
	}
}
