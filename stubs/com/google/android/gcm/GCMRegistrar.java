/*
 * Stand-in for the old GCM client library's com.google.android.gcm.GCMRegistrar (the library is
 * not served by Maven Central here): plays Google's registration service on this machine. It
 * makes registration ids locally and delivers them to the app's GCMIntentService the way Google
 * does, and keeps the current id and the "registered on server" flag in SharedPreferences.
 */
package com.google.android.gcm;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GCMRegistrar {

	static final String PREFS_NAME = "com.google.android.gcm";
	static final String KEY_REG_ID = "regId";
	static final String KEY_ON_SERVER = "onServer";

	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";

	private GCMRegistrar() {
	}

	/** The stored registration id, or "" when the app is not registered. */
	public static String getRegistrationId(Context context) {
		// Unlike the library, the stored id is returned without checking whether the app version
		// changed since it was registered.
		return prefs(context).getString(KEY_REG_ID, "");
	}

	/**
	 * Makes a new registration id for this device and delivers it to the app's
	 * GCMIntentService in a REGISTRATION intent, as Google would.
	 */
	public static void register(Context context, String... senderIds) {
		String registrationId = "APA91-" + UUID.randomUUID();
		Intent intent = serviceIntent(context, ACTION_REGISTRATION);
		intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
		context.startService(intent);
	}

	/** Records whether the app's own server knows the current registration id. */
	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	/** Whether setRegisteredOnServer(context, true) is in force. */
	public static boolean isRegisteredOnServer(Context context) {
		// The library's flag expires after a set lifespan; this one stays until it is reset.
		return prefs(context).getBoolean(KEY_ON_SERVER, false);
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static Intent serviceIntent(Context context, String action) {
		return new Intent(action).setClassName(context, context.getPackageName() + ".GCMIntentService");
	}
}
