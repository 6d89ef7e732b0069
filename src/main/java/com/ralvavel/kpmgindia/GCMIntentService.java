/*
 * Handles the two push events this service gets from the GCM library. onRegistered reports the new
 * registration id to the push server and records whether the server accepted it. onMessage saves
 * each message to the GCM table, posts it as a notification that opens HomeCategory, and keeps its
 * id and text in the default shared preferences.
 */
package com.ralvavel.kpmgindia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.bean.GCM;
import com.ralvavel.kpmgindia.bean.GlobalData;

/**
 * Receives this device's push registration and the pushed messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// The base service uses this sender id when it registers the device.
		super(CommonUtilities.SENDER_ID);
	}

	/**
	 * Hands the new registration to the app's push server.
	 */
	@Override
	protected void onRegistered(Context context, String registrationId) {
		GlobalData.printMessage(CommonUtilities.TAG, "Device registered: " + registrationId);
		try {
			String res = new WebService().setLoginInfo(context.getString(R.string.api_key), "", registrationId);
			// A reply above 0 counts as accepted; a non-numeric reply throws, is logged, and
			// leaves the server flag as it was, so GlobalData.checkNotification tries again on its
			// next call.
			GCMRegistrar.setRegisteredOnServer(context, Integer.parseInt(res) > 0);
		} catch (Exception e) {
			GlobalData.printError("Check Notification for Server", e);
		}
		CommonUtilities.displayMessage(context, "Device registered");
	}

	/**
	 * Stores the message, shows it as a notification under its own id, and leaves that id and
	 * the message for the home screen to offer.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
		String title = intent.getStringExtra("title");
		if (title == null) {
			title = getString(R.string.app_name);
		}
		GCM gcm = new GCM();
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
			// The id is the stored message count plus one, e.g. 4 when three are stored; used as
			// the notification id, it gives each message its own notification.
			gcm.setGcmGCMID(db.getGCM().size() + 1);
			gcm.setGcmTitle(title);
			gcm.setGcmMessage(message);
			db.addGCM(gcm);
		} finally {
			db.close();
		}

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CommonUtilities.TAG, title, NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, HomeCategory.class), PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, CommonUtilities.TAG).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title).setContentText(message).setContentIntent(open).setAutoCancel(true).build();
		nm.notify(gcm.getGcmGCMID(), notification);

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("GCMshowFlag", gcm.getGcmGCMID());
		editor.putString("GCMMsg", message);
		editor.commit();
		CommonUtilities.displayMessage(context, message);
	}
}
