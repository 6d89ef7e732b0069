/*
 * Stand-in for the old GCM client library's com.google.android.gcm.GCMBaseIntentService (the
 * library is not served by Maven Central here): the base of the app's GCMIntentService. It
 * handles the REGISTRATION and RECEIVE intents that GCMRegistrar (playing Google) delivers and
 * turns them into the onRegistered / onMessage callbacks.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	/** @param senderIds the sender ids the app registers with */
	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	/** Dispatches a delivered intent to the matching callback. */
	@Override
	protected final void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		// Error and unregistered extras are not checked, unlike the library, and any other action
		// is dropped.
		if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
			String registrationId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			GCMRegistrar.prefs(this).edit().putString(GCMRegistrar.KEY_REG_ID, registrationId).commit();
			onRegistered(this, registrationId);
		} else if (GCMRegistrar.ACTION_RECEIVE.equals(action)) {
			onMessage(this, intent);
		}
	}

	/** Called when a registration id has been delivered and stored. */
	protected abstract void onRegistered(Context context, String registrationId);

	/** Called for a delivered message; its data are the intent's extras. */
	protected abstract void onMessage(Context context, Intent intent);
}
