/*
 * Shows the user's bookmarked articles in a list and opens an article's detail screen when one is
 * tapped. On creation the activity sets up its header, a downloads button and the bottom tabs.
 * CheckDatabase then either fills the list at once or shows a progress dialog and polls through a
 * Handler until the shared download flag is set. setData reads bookmarks from the database into
 * the static shownArticles array, which the adapter displays and onItemClick indexes by list
 * position, so both are set from the same array. The inner LongOperation task can instead load
 * thought leadership items from an RSS feed or the database, order them newest first by article
 * date and publish them into shownArticles.
 */
package com.ralvavel.kpmgindia.Bookmark;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.DocumentList;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipAdapter;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipInfo;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements both the list item listener and a view click listener, but only onItemClick does any
 * work; it is registered on the list each time the adapter is replaced.
 */
public class BookmarkClass extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	/**
	 * Static so the inner task can reach the list; setData and setData1 replace its adapter each
	 * time they run.
	 */
	public static ListView listView1;
	public static ThoughtLeadershipAdapter adapter;
	String ser;
	String subser;
	String sector;
	TextView heading;
	String headingName;
	int no = 8;
	int agendaId = 0, catId = 0, subId = 0;
	public ProgressDialog loadingDialog;
	LongOperation task;
	Button btNotif;
	/**
	 * Static context used by the adapters and by the LongOperation dialog; set in onCreate and
	 * again in setData and setData1.
	 */
	public static Context context;
	/**
	 * Filled only by LongOperation, in the order the articles arrive from the feed or the
	 * database.
	 */
	public static ThoughLeadership articleArray[];
	/**
	 * Items currently on screen, in list order; written by setData, setData1 and LongOperation and
	 * read by onItemClick by position.
	 */
	public static ThoughLeadership shownArticles[];
	String[] timings;
	Date[] dates;
	LinearLayout linearlayout, lnrlay, lnrbt1, lnrbt2, lnrbt3, lnrext[];
	Button btndynamic1[];
	Button btndynamic2[];
	Button btndynamic3[];
	ProgressDialog processDialog;
	Button category, search, feature, bookmark, notification,
			notificationButton, feedBack;
	Button backButton;
	ImageButton homeBt;
	String[] details;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thoghtleadership);
		// Registers this activity in the shared GlobalData.activities list.
		GlobalData.activities.add(this);
		// Set before the list is filled because setData builds its adapter with this static
		// context.
		context = this;
		LinearLayout notificationLayout = (LinearLayout) findViewById(R.id.notificationLayout);
		notificationLayout.setVisibility(View.VISIBLE);
		heading = (TextView) findViewById(R.id.headerTV);
		heading.setText("Bookmarks");
		listView1 = (ListView) findViewById(R.id.thListView);
		notificationButton = (Button) findViewById(R.id.notificationBT);
		notificationButton.setVisibility(View.VISIBLE);
		notificationButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.downloads));
		notificationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setPDFInfo();
			}
		});
		try {
			// Marks the bookmarks tab as selected before the tab buttons are set up; an exception
			// from tab setup is only logged, so the list still loads below.
			GlobalData.selectedTab = 4;
			setBottomTab();
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		// Clears the shared detail heading before the list is filled.
		ThoughtLeadershipInfo.heading = "";
		CheckDatabase();

	}

	/*
	 * setPDFInfo()
	 * Opens the downloaded document list if any PDF is stored, otherwise shows a message
	 */
	void setPDFInfo() {
		int total = 0;
		LinkedList<String> storage = new LinkedList<String>();
		String storagePath = "";
		try {
			// getExternalFilesDir(null) is the app-specific external storage directory; the PDF
			// folder is a subfolder of it.
			storagePath = getExternalFilesDir(null) + "/KPMGIndia/PDF/";
		} catch (Exception e) {

		}
		try {
			File folder = new File(storagePath);
			// folder.list() returns null when the folder does not exist; the loop then throws, the
			// outer catch logs it, storage stays empty and the toast is shown.
			String[] fileNames = folder.list();
			for (int i = 0; i < fileNames.length; i++) {
				try {
					// A name counts when it contains .pdf anywhere, not only as its ending.
					if (fileNames[i].contains(".pdf")) {
						total++;
						storage.add(fileNames[i]);
					}
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		String[] values = new String[storage.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = storage.get(i);
		}
		if (storage.size() > 0) {
			// DocumentList is started with no extras, so it gets no file names from here.
			Intent i = new Intent(BookmarkClass.this, DocumentList.class);
			startActivity(i);
		} else
			Toast.makeText(this, GlobalData.noDocumnetFound, Toast.LENGTH_LONG)
					.show();

	}

	/*
	 * setBottomTab()
	 * To set category, search, feature button on the tab
	 */
	public void setBottomTab() {

		feature = (Button) findViewById(R.id.featureBT);
		category = (Button) findViewById(R.id.categoryBT);
		search = (Button) findViewById(R.id.searchBT);
		bookmark = (Button) findViewById(R.id.bBT);
		feature.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconfea));
		category.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconcat));
		search.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconsearch));
		// Only the bookmark tab gets the selected drawable, and it gets no click listener because
		// this screen is that tab.
		bookmark.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bookmarksbtsel));

		// Each tab tap starts a new activity on top of this one; this screen is not finished.
		feature.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BookmarkClass.this, FeaturesClass.class);
				startActivity(i);
			}
		});
		category.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BookmarkClass.this, HomeCategory.class);
				startActivity(i);
			}
		});
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BookmarkClass.this, SearchClass.class);
				startActivity(i);
			}
		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// The switch has only a default branch, so every position takes the same path.
		switch (pos) {
		default:

			Intent i = new Intent(BookmarkClass.this,
					ThoughtLeadershipInfo.class);
			// pos is the list position, so it indexes shownArticles in the order setData built it.
			i.putExtra("id", shownArticles[pos].getThLeadershipId());
			i.putExtra("thId", shownArticles[pos].getThLeadershipTyprId());
			i.putExtra("htmldata", shownArticles[pos].getThLeadershipKPMG_Abstract());
			i.putExtra("heading", GlobalData.heading);
			i.putExtra("pdfFileName", shownArticles[pos].getThLeadershipKPMG_PDF_File());
			i.putExtra("pdfFileSize", shownArticles[pos].getThLeadershipSize());
			i.putExtra("pdfFileLink", shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
			i.putExtra("headinginfo", shownArticles[pos].getThLeadershipTitle());
			i.putExtra("imageURL", shownArticles[pos].getThLeadershipKPMG_Search_Image_URL());
			i.putExtra("pageUrl", shownArticles[pos].getThLeadershipKPMG_PageURL());
			i.putExtra("articledate", shownArticles[pos].getThLeadershipKPMG_Article_Date());
			try {
				// The tapped item is also put in a static field of ThoughtLeadershipInfo before
				// that screen is started.
				ThoughtLeadershipInfo.thLeadership = shownArticles[pos];
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			startActivity(i);

			// These three values are only logged, and each one only when it is not null.
			ser = shownArticles[pos].getThLeadershipKPMG_Service();
			subser = shownArticles[pos].getThLeadershipKPMG_Subservice();
			sector = shownArticles[pos].getThLeadershipKPMG_Sector();
			if (ser != null)
				GlobalData.printMessage("Service : " + ser);
			if (subser != null)
				GlobalData.printMessage("Subservice : " + subser);
			if (sector != null)
				GlobalData.printMessage("Sector : " + sector);
		}

	}

	/*
	 * CheckDatabase() Check database if it has data downloaded or not
	 */
	public void CheckDatabase() {
		DataBaseHandler d = new DataBaseHandler(this);
		int count = 0;
		// If opening or counting fails, count stays 0 and the empty-database path below is taken.
		try {
			d.open();

			count = d.getThoughtLeadershipCount();
		} catch (Exception e) {
		} finally {
			d.close();
		}
		if (count <= 0) {
			try {
				// With network and the download still running, a dialog is shown and the runnable
				// polls. With network and the download done, or with no network, the list is
				// filled at once from whatever bookmarks are stored.
				if (GlobalData.isNetworkAvailable(BookmarkClass.this)) {
					String message = "Loading Data";
					try {
						message = GlobalData.loadingMessage;
					} catch (Exception e) {
						GlobalData.printError("", e);
					}
					if (GlobalData.dataDownloadFlag)
						setData();
					else {
						processDialog = ProgressDialog.show(this, "", message);
						processDialog.setCanceledOnTouchOutside(false);
						// Cancelling the dialog only closes it; the runnable keeps polling and
						// still calls setData once the flag turns true.
						processDialog.setCancelable(true);
						// The first check comes after 100 ms, and later checks follow every 300
						// ms.
						handler.postDelayed(runnable, 100);
					}
				} else {
					setData();
				}
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} else {
			setData();
		}
	}

	// Polls until the data download has finished, then fills the list
	Handler handler = new Handler();
	/**
	 * Checks again every 300 ms until GlobalData.dataDownloadFlag is set, then closes the progress
	 * dialog and fills the list. It keeps posting itself for as long as the flag stays false, until
	 * the screen is destroyed.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (GlobalData.dataDownloadFlag) {
				try {
					// The runnable is not posted again once the flag is true, which is what ends
					// the polling.
					handler.removeMessages(0);
					try {
						processDialog.dismiss();
					} catch (Exception e) {
						GlobalData.printError("", e);
					}
					setData();
				} catch (Exception e) {
					GlobalData.printError(e);
				}

			} else
				handler.postDelayed(runnable, 300);
		}
	};

	/*
	 * setData() Set bookmarked thought leadership data into the listview on the screen
	 */
	public void setData() {
		// Copies headingName into GlobalData.heading, which onItemClick passes on as the heading
		// extra.
		GlobalData.heading = headingName;
		LinkedList<ThoughLeadership> thoughLeaderships = new LinkedList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(this);
		try {
			db.open();
			thoughLeaderships = db.getAllBookmarks();
		} catch (Exception e) {
			// On a read error the list falls back to empty, and the screen shows no rows.
			thoughLeaderships = new LinkedList<ThoughLeadership>();
			GlobalData.printError(e);
		} finally {
			db.close();
		}
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		thList = GlobalData.getSortedThList(thoughLeaderships);
		// The list from getSortedThList is reversed, so the adapter shows it in the opposite order
		// to the one that method returns.
		Collections.reverse(thList);
		ThoughLeadership[] thoughLeadershipsArray = new ThoughLeadership[thList
				.size()];
		for (int i = 0; i < thList.size(); i++) {
			thoughLeadershipsArray[i] = thList.get(i);
		}
		GlobalData.printMessage("Thoughleadership: catId" + catId + "Sub Id"
				+ subId);
		ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
				context, R.layout.thaughleadershipadapter, thoughLeadershipsArray);
		adapter.setData(thoughLeadershipsArray);
		// shownArticles must hold the same array the adapter shows, because onItemClick looks up the tapped
		// item in shownArticles by list position.
		shownArticles = thoughLeadershipsArray;
		listView1.setAdapter(adapter);
		context = this;
		// The listener is set again each time because the adapter was replaced.
		listView1.setOnItemClickListener(this);

	}

	/**
	 * Works like setData but reads getAllThoughLeadershipBookmark(1); on a read error it keeps the
	 * empty list it started with.
	 */
	public void setData1() {
		GlobalData.heading = headingName;
		LinkedList<ThoughLeadership> thoughLeaderships = new LinkedList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(this);
		try {
			db.open();
			thoughLeaderships = db.getAllThoughLeadershipBookmark(1);
			GlobalData.printMessage("Cat Id:" + catId + " SubId:" + subId
					+ " Thoughleadership Size" + thoughLeaderships.size());
		} catch (Exception e) {
			GlobalData.printError("", e);
		} finally {
			db.close();
		}
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		thList = GlobalData.getSortedThList(thoughLeaderships);
		Collections.reverse(thList);
		ThoughLeadership[] thoughLeadershipsArray = new ThoughLeadership[thList
				.size()];
		for (int i = 0; i < thList.size(); i++) {
			thoughLeadershipsArray[i] = thList.get(i);
		}
		GlobalData.printMessage("Thoughleadership: catId" + catId + "Sub Id"
				+ subId);
		ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
				context, R.layout.thaughleadershipadapter, thoughLeadershipsArray);
		adapter.setData(thoughLeadershipsArray);
		shownArticles = thoughLeadershipsArray;
		listView1.setAdapter(adapter);
		context = this;
		listView1.setOnItemClickListener(this);

	}

	/*
	 * onBackPressed() to set back screen display
	 * @see GlobalData.setBackMessage();
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so what back does is left entirely to
		// GlobalData.setBackMessage.
		GlobalData.setBackMessage(this);
	}

	/**
	 * AsyncTask in three steps: onPreExecute shows a dialog on the UI thread, doInBackground loads
	 * and orders items off it, and onPostExecute puts shownArticles into the list and closes the
	 * dialog.
	 */
	public class LongOperation extends AsyncTask<String, Void, String>
			implements DialogInterface.OnKeyListener {
		private String message;
		Date[] dates;

		@Override
		protected void onPostExecute(String result) {
			// Create an Adapter
			ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
					context, R.layout.thaughleadershipadapter, shownArticles);
			adapter.setData(shownArticles);

			// Assign adapter to ListView
			BookmarkClass.listView1.setAdapter(adapter);
			// loadingDialog was created in onPreExecute, which AsyncTask runs before the other two
			// steps.
			loadingDialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			this.message = "Loading Thought Leadership...";
			loadingDialog = ProgressDialog.show(context, "", this.message, true);
			// Any key on the dialog, back included, goes to onKey below.
			loadingDialog.setOnKeyListener(this);
		}

		@Override
		protected String doInBackground(String... params) {
			List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
			DataBaseHandler db = new DataBaseHandler(BookmarkClass.this);
			articles = new ArrayList<ThoughLeadership>();
			// Online, the fetched feed replaces every stored thought leadership row; offline, the
			// stored rows are read instead.
			if (GlobalData.isNetworkAvailable(BookmarkClass.this)) {
				try {
					// If the fetch throws, articles stays the empty list and the stored rows are
					// not deleted.
					articles = ThoughtLeadershipRssReader.getLatestRssFeed();
					db.open();
					db.deleteAllThoughLeadership();
					db.addAllThoughLeadership(articles);
				} catch (Exception e) {
					GlobalData.printMessage("RSS ERROR",
							"Error loading RSS Feed Stream >> "
									+ e.getMessage() + " //" + e.toString());
				} finally {
					db.close();
				}
			} else {
				try {
					db.open();
					articles = db.getAllThoughLeadership();
				} catch (Exception e) {
					GlobalData.printError(e);
				} finally {
					db.close();
				}
			}
			// Both arrays have one slot per item. articleArray keeps the source order, and shownArticles is filled in
			// date order below.
			articleArray = new ThoughLeadership[articles.size()];
			shownArticles = new ThoughLeadership[articles.size()];
			for (int i = 0; i < articleArray.length; i++) {
				articleArray[i] = articles.get(i);
			}

			dates = new Date[articleArray.length];
			for (int i = 0; i < articleArray.length; i++) {
				String date = articleArray[i].getThLeadershipKPMG_Article_Date();
				// Dates are read as month/day/year split on slashes. Fewer than three parts, or a
				// part that is not a number, makes this throw and ends doInBackground with an
				// exception.
				String[] dateParts = date.split("/");
				int m1 = Integer.parseInt(dateParts[0].trim());
				int d1 = Integer.parseInt(dateParts[1].trim());
				int y1 = Integer.parseInt(dateParts[2].trim());
				// Date takes the year minus 1900 and a month counted from 0, so parts 3, 15 and a
				// year Y give new Date(Y - 1900, 2, 15).
				Date d = new Date(y1 - 1900, m1 - 1, d1);
				dates[i] = d;
			}
			// Swaps whenever an earlier slot holds an older date, so after each outer pass slot i
			// holds the latest remaining date. For days 1, 3, 2 of one month, pass i = 0 gives 3,
			// 1, 2 and pass i = 1 gives 3, 2, 1.
			for (int i = 0; i < dates.length; i++) {
				for (int j = i + 1; j < dates.length; j++) {
					int c = dates[i].compareTo(dates[j]);
					if (c < 0) {
						Date t = dates[i];
						dates[i] = dates[j];
						dates[j] = t;
					}
				}
			}

			// Maps each sorted date back to its items. repeate records the indices already copied,
			// so items sharing a date are placed once. For example, with dates 5/1, 5/1 and 4/1,
			// both 5/1 items are copied on the first pass and skipped on the second. shownArticles ends up
			// ordered newest first.
			int cnt = 0;
			int[] repeate = new int[articleArray.length];
			int cnt2 = 0;
			for (int i = 0; i < dates.length; i++) {
				for (int j = 0; j < articleArray.length; j++) {
					boolean flag = false;
					// flag turns true when index j is already among the indices placed in
					// shownArticles.
					for (int k = 0; k < cnt2; k++) {
						if (j == repeate[k])
							flag = true;
					}
					if (flag == false) {

						String date = articleArray[j].getThLeadershipKPMG_Article_Date();
						String[] dateParts = date.split("/");
						int m1 = Integer.parseInt(dateParts[0].trim());
						int d1 = Integer.parseInt(dateParts[1].trim());
						int y1 = Integer.parseInt(dateParts[2].trim());
						Date d = new Date(y1 - 1900, m1 - 1, d1);
						// Each index is placed at most once, so cnt reaches the array length only
						// after every item is placed, and this check keeps the write in bounds.
						if (dates[i].compareTo(d) == 0 && cnt < articleArray.length) {

							repeate[cnt2++] = j;
							shownArticles[cnt++] = articleArray[j];
						}
					}
				}
			}

			// The result is not used; onPostExecute reads the static shownArticles instead.
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Any key event closes the dialog, calls cancel on the task field and finishes this
			// activity. Returning true tells the dialog the key was handled.
			loadingDialog.dismiss();
			task.cancel(true);
			finish();
			return true;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the polling runnable so it cannot call setData after the activity is gone.
		handler.removeCallbacks(runnable);
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
							   long arg3) {

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
