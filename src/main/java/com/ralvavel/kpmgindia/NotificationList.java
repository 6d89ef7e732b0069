/*
 * Shows stored GCM notification messages in a list read through DataBaseHandler, and clears them
 * when the user leaves with Back. setData opens the database, copies each message into the
 * adapter's text array and closes the database again. deleteAllNotifications first cancels each
 * matching system notification by its GCM id, then deletes all stored rows.
 */
package com.ralvavel.kpmgindia;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.bean.GCM;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.util.LinkedList;

public class NotificationList extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	LinkedList<GCM> gcmList;
	ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notificationlist);
		listview = (ListView) findViewById(R.id.thListView);
		setData();
	}

	void setData() {
		DataBaseHandler db = new DataBaseHandler(this);
		gcmList = new LinkedList<GCM>();
		try {
			db.open();
			gcmList = db.getGCM();

			String[] values = new String[gcmList.size()];

			// values keeps gcmList order, so row i shows the message of gcmList item i.
			for (int i = 0; i < gcmList.size(); i++) {
				values[i] = gcmList.get(i).getGcmMessage();
			}
			listview.setAdapter(new NotificationListAdapter(this,
					gcmList, values));
			listview.setOnItemClickListener(this);

		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}

	};

	@Override
	public void onBackPressed() {
		deleteAllNotifications();
		super.onBackPressed();
	}

	/**
	 * The rows are read before deleteAllGCM runs because their ids are needed to cancel the
	 * notifications. The delete still runs if reading or cancelling fails, and the database is
	 * closed in either case.
	 */
	void deleteAllNotifications() {
		DataBaseHandler dbBaseHandler = new DataBaseHandler(this);
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		LinkedList<GCM> gcmList = new LinkedList<GCM>();

		try {
			dbBaseHandler.open();
			gcmList = dbBaseHandler.getGCM();

			for (int i = 0; i < gcmList.size(); i++) {

				try {
					nm.cancel(gcmList.get(i).getGcmGCMID());
				} catch (Exception ex) {
				}
			}
		} catch (Exception e) {
		}

		try {
			dbBaseHandler.deleteAllGCM();
		} catch (Exception e) {
		} finally {
			dbBaseHandler.close();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

}
