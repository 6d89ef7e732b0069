/*
 * Shows a list of thought-leadership items for the section named by the "title" extra, and lets
 * the user subscribe to or unsubscribe from that section's update notifications. onCreate takes
 * the static thoughLeaderships list, orders it, puts it in the list adapter and mirrors it in
 * shownArticles, which onItemClick reads to open ThoughtLeadershipInfo. A subscription change runs
 * in the ChageNotificationInfo background task. Meanwhile runnable1, on handler1, polls
 * dataDownloadFlag every 300 ms, then closes the progress dialog, shows subscriptionMessage and
 * redraws the button. LongOperation can instead load items from the RSS feed or the database cache
 * and sort them newest first. setBottomTab wires the four-tab bar to the other screens.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists thought-leadership items and lets the user subscribe to or unsubscribe from update
 * notifications for the section named by the "title" extra. onItemClick reads rows from shownArticles, so
 * shownArticles must always match the adapter's current order.
 */
public class ThoughtLeadershipClassList extends Activity implements
	AdapterView.OnItemClickListener {

	Button notification;
	Button backButton;
	Button[] btndynamic1;
	Button[] btndynamic2;
	Button[] btndynamic3;
	Button btNotif;
	String ser;
	TextView heading;
	LinearLayout lnrbt1;
	LinearLayout lnrbt2;
	LinearLayout lnrbt3;
	LongOperation task;
	LinearLayout[] lnrext;
	LinearLayout lnrlay;
	LinearLayout linearlayout;
	Date dates[];
	int no = 8;
	public static ListView listView1;
	/**
	 * onCreate sorts and shows this static list but never fills it, so it must be populated before
	 * this activity starts.
	 */
	public static LinkedList<ThoughLeadership> thoughLeaderships = new LinkedList<ThoughLeadership>();
	public static ThoughtLeadershipAdapter adapter;
	Button Bookmark;
	/**
	 * Items from LongOperation, in the order the feed or cache returned them.
	 */
	public static ThoughLeadership articleArray[];
	public ThoughLeadership shownArticles[];
	/**
	 * contex and context both hold this activity; contex is used by the dialogs, toasts and
	 * background subscription code.
	 */
	public static Context contex = null;
	ImageButton homeBt;
	String[] details;
	String[] timings;
	String headingName;
	Button feedBack;
	int agendaId = 0;
	int catId = 0;
	int subId = 0;
	public static Context context;
	String catTitle = "";
	boolean changeFlag = true;
	public static Button notificationButton;
	/**
	 * False while a subscription change is running; runnable1 keeps polling until it is true
	 * again.
	 */
	public static boolean dataDownloadFlag = true;
	Button featureBT;
	Button searchBT;
	Button categoryBT;
	/**
	 * Result text set by changeSubscription and shown as a toast by runnable1; it stays empty if
	 * changeSubscription throws before setting it.
	 */
	public static String subscriptionMessage = "";
	ProgressDialog subscriptionDialog;
	public ProgressDialog loadingDialog;
	String sector, subser;

	@SuppressLint({ "ParserError", "ParserError" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thoghtleadership);
		contex = this;
		GlobalData.activities.add(this);
		context = this;
		notificationButton = (Button) findViewById(R.id.notificationBT);
		heading = (TextView) findViewById(R.id.headerTV);
		listView1 = (ListView) findViewById(R.id.thListView);
		// getExtras can return null; the catch below then turns the resulting exception into an
		// empty heading.
		Bundle extras = getIntent().getExtras();
		try {
			headingName = "";
			headingName = extras.getString("title", "");
		} catch (Exception e) {
			e.printStackTrace();
			headingName = "";
		}
		GlobalData.heading = headingName;
		ThoughtLeadershipInfo.heading = headingName;
		// The visible title goes into TextView1, because headerTV is hidden just below.
		if (headingName.length() > 0) {
			TextView tv = (TextView) findViewById(R.id.TextView1);
			tv.setText(headingName);
		}
		heading.setText(headingName);
		heading.setVisibility(View.GONE);

		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		// Order here: GlobalData.getSortedThList, then a reversal, then, when a positive
		// "sequence" extra is present, a stable sort with ThoughLeadership as the comparator.
		// Items the comparator ranks equal keep their reversed order.
		thList = GlobalData.getSortedThList(thoughLeaderships);

		int seq;
		try {
			// getInt returns 0 when the key is absent, so the exception path only covers null
			// extras.
			seq = extras.getInt("sequence");
		} catch (Exception e) {
			e.printStackTrace();
			seq = 0;
		}
		Collections.reverse(thList);

		if (seq > 0) {
			try {
				// A failing comparator is ignored and the reversed order is kept.
				Collections.sort(thList, new ThoughLeadership());
			} catch (Exception e) {
			}
		}

		ThoughLeadership[] thoughLeadershipsArray = new ThoughLeadership[thList.size()];
		for (int i = 0; i < thList.size(); i++) {
			thoughLeadershipsArray[i] = thList.get(i);
		}
		GlobalData.printMessage("Thoughleadership: catId" + catId + "Sub Id"
				+ subId);

		// This local adapter is separate from the static adapter field, which is not set here.
		ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
				context, R.layout.thaughleadershipadapter, thoughLeadershipsArray);

		adapter.setData(thoughLeadershipsArray);
		// shownArticles is kept in step with the adapter's array so a clicked position maps to the same
		// item.
		shownArticles = thoughLeadershipsArray;
		listView1.setAdapter(adapter);
		context = this;
		setBottomTab();
		listView1.setOnItemClickListener(this);
		setNotificationVisibility();

	}

	/**
	 * Looks up headingName in the notification categories. A count of zero or less, or a failed
	 * lookup, hides the whole notification layout. Otherwise setNotification decides how the
	 * button itself looks.
	 */
	void setNotificationVisibility() {
		DataBaseHandler db = new DataBaseHandler(this);
		int catIsPresent = 0;
		try {
			db.open();
			GlobalData.printMessage("HEading Name:" + headingName);
			catIsPresent = db.getNotificationCategoryIsPresent(headingName);
		} catch (Exception e) {

			catIsPresent = 0;
		} finally {
			db.close();
		}
		if (catIsPresent <= 0) {
			LinearLayout lay = (LinearLayout) findViewById(R.id.notificationLayout);
			lay.setVisibility(View.GONE);
		} else {
			setNotification();
		}

	}

	void setNotification() {
		try {
			notificationButton = (Button) findViewById(R.id.notificationBT);
			DataBaseHandler db = new DataBaseHandler(this);
			int catIsPresent = 0;
			try {
				db.open();
				catIsPresent = db.getNotificationCategoryIsPresent(headingName);
			} catch (Exception e) {

				catIsPresent = 0;
			} finally {
				db.close();
			}

			// The button shows only when notifications are enabled globally and the category
			// exists. notificationCheckFlag > 0 means subscribed, so the button shows the
			// unsubscribe image.
			if (GlobalData.notificationFlag > 0 && catIsPresent > 0) {

				notificationButton.setVisibility(View.VISIBLE);
				if (GlobalData.notificationCheckFlag > 0) {

					notificationButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.unsubscribe));
				} else {
					notificationButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.subscibe));

				}
				notificationButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// With an empty AllXMLData.subList the tap does nothing.
						if (AllXMLData.subList.size() > 0) {
							AlertDialog.Builder alert = new AlertDialog.Builder(
									contex);

							if (GlobalData.notificationCheckFlag > 0) {

								alert.setTitle("Update Subscription");
								alert.setMessage("Are you sure you want to unsubscribe the updates for section '"
										+ GlobalData.notificationCategory
										+ "' section");

							} else {

								alert.setTitle("Update Subscription");
								alert.setMessage("Subscribe to updates for section'"
										+ GlobalData.notificationCategory
										+ "' section");

							}

							alert.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {

											try {
												// The progress text depends on the current flag:
												// unsubscribing when it is above zero, subscribing
												// otherwise.
												if (GlobalData.notificationCheckFlag > 0) {
													subscriptionDialog = ProgressDialog
															.show(ThoughtLeadershipClassList.this,
																	"",
																	GlobalData.loadingSetUNNotificationMessage);
												} else {
													subscriptionDialog = ProgressDialog
															.show(ThoughtLeadershipClassList.this,
																	"",
																	GlobalData.loadingSetNotificationMessage);
												}
												subscriptionDialog
														.setCanceledOnTouchOutside(false);
												subscriptionDialog
														.setCancelable(true);
												// Polling starts 100 ms later. Setting
												// dataDownloadFlag to false before execute covers
												// the gap before the background thread starts, so
												// the first poll cannot see a leftover true and
												// close the dialog early.
												handler1.postDelayed(
														runnable1, 100);
												dataDownloadFlag = false;
												new ChageNotificationInfo()
														.execute("");

											} catch (Exception e) {
												GlobalData.printError(e);
											}

										}
									});
							alert.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											dialog.cancel();
										}
									});

							AlertDialog alertDialog = alert.create();
							alertDialog.show();
						}

					}
				});

			} else {
				notificationButton.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even after a caught exception, so notificationButton must have been found.
		notificationButton.setText("");
	}

	/**
	 * Runs on the background thread from ChageNotificationInfo and reports its result only through
	 * subscriptionMessage. Offline, nothing is sent.
	 */
	public void changeSubscription() {
		try {
			// Offline, notificationCheckFlag is left unchanged, so the button keeps its current
			// state.
			if (GlobalData.isNetworkAvailable(contex) == false) {

				subscriptionMessage = GlobalData.noCategoryFoundMessage;
			} else {

				// A positive notificationCheckFlag means subscribed, so this branch unsubscribes.
				// The category id comes from the database by GlobalData.notificationCategory.
				if (GlobalData.notificationCheckFlag > 0) {
					DataBaseHandler db = new DataBaseHandler(contex);
					int flag = 0;
					try {
						db.open();
						int catId = db
								.getNotificationCategoryId(GlobalData.notificationCategory);
						// A missing category id (0 or less) leaves flag at 0, which reports
						// unsubscribeError.
						if (catId > 0) {
							int sectionResult = GlobalData.setUnsubscriberSection(contex,
									"" + catId);
							if (sectionResult > 0) {
								flag = 1;
							} else {
								flag = 0;
							}
						}
					} catch (Exception e) {
						flag = 0;
						GlobalData.printError("UnSubscribe Section", e);
					} finally {
						db.close();
					}

					if (flag > 0) {
						// The literal word "title" in the template is replaced by the category
						// name.
						subscriptionMessage = GlobalData.unsubscribeSuccessfully
								.replace("title",
										GlobalData.notificationCategory);

					} else {
						subscriptionMessage = GlobalData.unsubscribeError;
					}
					// The flag flips only when unsubscribing succeeded, so the next tap offers
					// subscribe.
					GlobalData.notificationCheckFlag = flag > 0 ? 0 : 1;
				} else {
					int flag = 0;
					DataBaseHandler db = new DataBaseHandler(contex);
					try {
						db.open();
						int catId = db
								.getNotificationCategoryId(GlobalData.notificationCategory);
						// As above, a missing category id or a non-positive result from
						// setSubscriberSection reports subscribeError.
						if (catId > 0) {
							int sectionResult = GlobalData.setSubscriberSection(contex, ""
									+ catId);
							if (sectionResult > 0) {
								flag = 1;
							}
						}
					} catch (Exception e) {
						flag = 0;
						GlobalData.printError("UnSubscribe Section", e);
					} finally {
						db.close();
					}

					if (flag > 0) {
						subscriptionMessage = GlobalData.subscribeSuccessfully.replace(
								"title", GlobalData.notificationCategory);
					} else {
						subscriptionMessage = GlobalData.subscribeError;
					}
					// Set to 1 only when the subscribe call succeeded.
					GlobalData.notificationCheckFlag = flag > 0 ? 1 : 0;
				}
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	public class ChageNotificationInfo extends
			AsyncTask<String, Void, String> implements DialogInterface.OnKeyListener {
		Date dates[];

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

			// Returning false leaves key events to the dialog's default handling.
			return false;
		}

		@Override
		protected String doInBackground(String... params) {

			// runnable1 polls this flag. It is set back to true even if changeSubscription throws, because
			// that exception is caught, so the poll always ends.
			dataDownloadFlag = false;
			GlobalData.printMessage("Data Download Flag: " + dataDownloadFlag);
			try {
				subscriptionMessage = "";
				changeSubscription();

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			dataDownloadFlag = true;
			GlobalData.printMessage("Data Download Flag: " + dataDownloadFlag);

			// There is no onPostExecute; completion is seen only through dataDownloadFlag by
			// runnable1.
			return "";
		}

	}

	/**
	 * Resets all four tabs to their plain icons and then highlights one by GlobalData.selectedTab:
	 * 1 feature, 2 category, 3 search, any other value bookmark.
	 */
	public void setBottomTab() {

		featureBT = (Button) findViewById(R.id.featureBT);
		Bookmark = (Button) findViewById(R.id.bBT);
		searchBT = (Button) findViewById(R.id.searchBT);
		categoryBT = (Button) findViewById(R.id.categoryBT);

		featureBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconfea));
		Bookmark.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconsearch));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconcat));

		int tab = GlobalData.selectedTab;
		if (tab == 1) {

			featureBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconfeasel));
		} else if (tab == 2) {

			categoryBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconcatsel));
		} else if (tab == 3) {

			searchBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconselected));
		} else {

			Bookmark.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bookmarksbtsel));
		}

		featureBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tab starts its screen only when it is not already the selected tab; the
				// bookmark tab counts as 4 here.
				if (GlobalData.selectedTab != 1)
					startActivity(new Intent(ThoughtLeadershipClassList.this,
							FeaturesClass.class));

			}
		});

		categoryBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 2)
					startActivity(new Intent(ThoughtLeadershipClassList.this,
							HomeCategory.class));

			}
		});
		searchBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 3)
					startActivity(new Intent(ThoughtLeadershipClassList.this,
							SearchClass.class));

			}
		});
		Bookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 4)
					startActivity(new Intent(ThoughtLeadershipClassList.this,
							BookmarkClass.class));

			}
		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Loads items from the RSS feed when online and from the database cache when offline. It fills
	 * articleArray and shownArticles for onPostExecute.
	 */
	public class LongOperation extends AsyncTask<String, Void, String> implements
			DialogInterface.OnKeyListener {
		Date dates[];

		@Override
		protected String doInBackground(String... params) {

			List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
			DataBaseHandler db = new DataBaseHandler(
					ThoughtLeadershipClassList.this);
			// Online, the fetched feed replaces the cached rows (delete all, then add). If the
			// fetch throws, articles stays empty and the cache is left as it was. Offline, a
			// failed read also leaves an empty list.
			if (GlobalData.isNetworkAvailable(ThoughtLeadershipClassList.this)) {
				try {

					articles = ThoughtLeadershipRssReader.getLatestRssFeed();
					db.open();
					db.deleteAllThoughLeadership();
					db.addAllThoughLeadership(articles);

				} catch (Exception e) {
					GlobalData.printMessage("RSS ERROR", "Error loading RSS Feed Stream >> "
							+ e.getMessage() + " //" + e.toString());
				} finally {
					db.close();
				}

			} else {
				try {
					try {
						db.open();
						articles = db.getAllThoughLeadership();
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				} finally {
					db.close();
				}

			}

			articleArray = new ThoughLeadership[articles.size()];
			shownArticles = new ThoughLeadership[articles.size()];
			for (int i = 0; i < articleArray.length; i++) {
				articleArray[i] = articles.get(i);
			}
			dates = new Date[articleArray.length];
			for (int i = 0; i < articleArray.length; i++) {
				// Dates must be month/day/year with three numeric parts; for example "3/2/2012"
				// becomes new Date(112, 2, 2), which is 2 March 2012.
				String date = articleArray[i].getThLeadershipKPMG_Article_Date();
				String dateParts[] = date.split("/");
				int m1 = Integer.parseInt(dateParts[0].trim());

				int d1 = Integer.parseInt(dateParts[1].trim());

				int y1 = Integer.parseInt(dateParts[2].trim());

				Date date1 = new Date(y1 - 1900, m1 - 1, d1);

				dates[i] = date1;
			}
			// Exchange sort that swaps when the earlier slot holds the older date, leaving dates
			// newest first; cost is quadratic in the item count.
			for (int i = 0; i < dates.length; i++) {
				for (int j = i + 1; j < dates.length; j++) {
					int c = dates[i].compareTo(dates[j]);
					if (c < 0) {
						Date tmp = dates[i];
						dates[i] = dates[j];
						dates[j] = tmp;
					}
				}
			}
			// Copies items into shownArticles in the order of the sorted dates. repeate holds the indices
			// already placed, so an item sharing a date with others is placed only once. Items
			// with equal dates keep their feed order. Example: dates 1/5/2012, 3/2/2012, 1/5/2012
			// give shownArticles the items at indices 1, 0, 2.
			int cnt = 0, cnt2 = 0;
			int repeate[] = new int[articleArray.length];
			for (int i = 0; i < dates.length; i++) {

				for (int j = 0; j < articleArray.length; j++) {
					boolean flag = false;
					for (int k = 0; k < cnt2; k++) {
						if (j == repeate[k])
							flag = true;
					}
					if (flag == false) {
						String date = articleArray[j].getThLeadershipKPMG_Article_Date();
						String dateParts[] = date.split("/");
						int m1 = Integer.parseInt(dateParts[0].trim());
						int d1 = Integer.parseInt(dateParts[1].trim());
						int y1 = Integer.parseInt(dateParts[2].trim());
						Date date1 = new Date(y1 - 1900, m1 - 1, d1);
						// cnt < articleArray.length keeps writes inside shownArticles, which has
						// the same length.
						if (dates[i].compareTo(date1) == 0 && cnt < articleArray.length) {
							repeate[cnt2++] = j;
							shownArticles[cnt++] = articleArray[j];
						}
					}

				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread after doInBackground and swaps in a new adapter over
			// shownArticles.
			ThoughtLeadershipAdapter adapter;

			adapter = new ThoughtLeadershipAdapter(context,
					R.layout.thaughleadershipadapter, shownArticles);

			adapter.setData(shownArticles);
			listView1.setAdapter(adapter);
			// loadingDialog was created in onPreExecute on the same instance.
			loadingDialog.dismiss();

		}

		private String message;

		@Override
		protected void onPreExecute() {

			message = "Loading Thought Leadership...";

			// Indeterminate progress dialog; onKey below is its key listener.
			loadingDialog = ProgressDialog.show(context, "", message, true);
			loadingDialog.setOnKeyListener(this);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Any key on the loading dialog, back included, closes it, cancels the task through
			// the task field and finishes the activity; returning true consumes the key.
			loadingDialog.dismiss();
			ThoughtLeadershipClassList.this.task.cancel(true);
			ThoughtLeadershipClassList.this.finish();

			return true;
		}
	}

	/**
	 * Runs on handler1. It finishes the subscription flow once dataDownloadFlag is true, and
	 * otherwise reposts itself every 300 ms.
	 */
	Runnable runnable1 = new Runnable() {

		@Override
		public void run() {
			GlobalData.printMessage("Data Download Flag in Handler1212: "
					+ dataDownloadFlag);
			if (dataDownloadFlag == true) {
				try {
					subscriptionDialog.dismiss();
					if (subscriptionMessage.length() > 0) {
						Toast.makeText(contex, subscriptionMessage, Toast.LENGTH_LONG)
								.show();
					}
					// Redraws the button from the notificationCheckFlag that changeSubscription
					// just updated.
					setNotification();

				} catch (Exception e) {
					try {
						GlobalData.printError("Home Category", e);
					} catch (Exception ex) {
						GlobalData.printError("Home Sub Category", ex);

					}
				}
				handler1.removeMessages(0);
			} else {
				handler1.postDelayed(runnable1, 300);
			}
		}
	};

	/**
	 * Created when the activity is constructed on the main thread, so runnable1 runs on the UI
	 * thread and may touch views.
	 */
	Handler handler1 = new Handler();

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

		try {
			// Items whose type id is 6 ignore clicks. An exception in this check is swallowed and
			// the click goes on.
			if (shownArticles[pos].getThLeadershipTyprId() == 6) {
				return;
			}
		} catch (Exception ex) {
		}
		Intent i = new Intent(this, ThoughtLeadershipInfo.class);

		// The item's fields go to ThoughtLeadershipInfo as extras, and the item itself is also
		// passed through the static thLeadership field below.
		i.putExtra("id", shownArticles[pos].getThLeadershipId());

		i.putExtra("thId", shownArticles[pos].getThLeadershipTyprId());
		i.putExtra("htmldata", shownArticles[pos].getThLeadershipKPMG_Abstract());
		// GlobalData.heading was set from the "title" extra in onCreate.
		i.putExtra("heading", GlobalData.heading);
		i.putExtra("pdfFileName", shownArticles[pos].getThLeadershipKPMG_PDF_File());
		i.putExtra("pdfFileSize", shownArticles[pos].getThLeadershipSize());

		i.putExtra("articledate", shownArticles[pos].getThLeadershipKPMG_Article_Date());
		GlobalData.printMessage("PDF URL:"
				+ shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
		i.putExtra("pdfFileLink", shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
		i.putExtra("headinginfo", shownArticles[pos].getThLeadershipTitle());
		i.putExtra("imageURL", shownArticles[pos].getThLeadershipKPMG_Search_Image_URL());
		i.putExtra("pageUrl", shownArticles[pos].getThLeadershipKPMG_PageURL());
		try {
			ThoughtLeadershipInfo.thLeadership = shownArticles[pos];
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		startActivity(i);

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
