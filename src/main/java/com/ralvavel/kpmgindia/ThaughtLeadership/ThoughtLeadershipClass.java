/*
 * Lists thought-leadership articles for one category and subcategory from the local database, and
 * opens a detail screen for the tapped one. It also draws the bottom tab bar and a notification
 * subscribe/unsubscribe button. onCreate reads ids from the intent extras and picks a database
 * query. It sorts the result with GlobalData.getSortedThList, reverses it, and copies it into one
 * array that both the adapter and onItemClick use. A subscription change runs changeSubscription
 * in the ChageNotificationInfo AsyncTask. Meanwhile runnable1 polls the static dataDownloadFlag,
 * then closes the progress dialog, shows subscriptionMessage and calls setNotification to redraw
 * the button.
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

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

public class ThoughtLeadershipClass extends Activity implements
		AdapterView.OnItemClickListener {
	TextView heading;
	Button btNotif, searchBT, categoryBT, featureBT;
	Button Bookmark, feedBack;
	ImageButton homeBt;
	String headingName, sector, ser, subser;
	Date[] dates;
	String[] timings;
	public static ListView listView1;
	String[] details;
	int no = 8;
	int agendaId = 0, catId = 0, subId = 0;
	/**
	 * Set to the activity in onCreate; the confirmation dialog, the result toast and
	 * changeSubscription use it as their Context.
	 */
	public static Context contex = null;
	Button backButton;
	public Context context1, context2;
	public static Context context;
	ProgressDialog subscriptionDialog;
	public ProgressDialog loadingDialog;

	/**
	 * False while a subscription change is running and true otherwise; runnable1 keeps re-posting
	 * itself until it reads true.
	 */
	public static boolean dataDownloadFlag = true;
	LinearLayout linearlayout;
	LinearLayout lnrbt1, lnrbt2, lnrbt3, lnrlay;
	Button[] btndynamic1, btndynamic2, btndynamic3;
	LinearLayout[] lnrext;
	String catTitle = "";
	boolean changeFlag = true;
	/**
	 * Static, so when onCreate matches neither query branch it keeps the list a previous instance
	 * stored, or the initial empty list.
	 */
	public static LinkedList<ThoughLeadership> thoughLeaderships = new LinkedList<ThoughLeadership>();
	public static ThoughLeadership[] articleArray;
	public ThoughLeadership[] shownArticles;
	public static ThoughtLeadershipAdapter adapter;

	// Notification Flag Variables
	Button notification;
	/**
	 * Static and reassigned by every setNotification call, which runs from onCreate and again
	 * after each subscription change.
	 */
	public static Button notificationButton;

	@SuppressLint({ "ParserError", "ParserError" })
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thoghtleadership);
		contex = this;
		GlobalData.activities.add(this);
		context = this;
		context1 = this;
		context2 = this;
		heading = (TextView) findViewById(R.id.headerTV);
		listView1 = (ListView) findViewById(R.id.thListView);
		// getExtras returns null when the intent has no extras; each lookup then throws inside its
		// own try and falls back to "" or 0. Separate try blocks let one failed lookup leave the
		// others intact.
		Bundle extras = getIntent().getExtras();
		loadingDialog = new ProgressDialog(context);
		try {
			headingName = extras.getString("heading");

		} catch (Exception e) {
			e.printStackTrace();
			headingName = "";
		}

		try {
			// Bundle.getInt returns 0 for a missing key, so a missing catId or subId takes the
			// fallback branch below.
			catId = extras.getInt("catId");

		} catch (Exception e) {
			e.printStackTrace();
			catId = 0;
		}

		try {
			subId = extras.getInt("subId");
		} catch (Exception e) {
			e.printStackTrace();
			subId = 0;
		}
		headingName = "";
		try {
			// headingName ends up as the "title" extra, or "" when it is absent. This value goes
			// to GlobalData.heading and ThoughtLeadershipInfo.heading, and setNotification uses it
			// as the category name to look up.
			headingName = extras.getString("title", "");

		} catch (Exception e) {
			e.printStackTrace();
			headingName = "";
		}
		GlobalData.heading = headingName;
		ThoughtLeadershipInfo.heading = headingName;

		// The visible title TextView1 is only changed for a non-empty heading; headerTV gets the
		// text but is hidden right after.
		if (headingName.length() > 0) {
			TextView tv = (TextView) findViewById(R.id.TextView1);
			tv.setText(headingName);
		}

		heading.setText(headingName);
		heading.setVisibility(View.GONE);
		final DataBaseHandler db = new DataBaseHandler(this);
		// Query choice: with both ids positive, articles of that category and subcategory are
		// read. With subId == -1, the whole category is read, except catId 5, which reads the
		// topic list instead. Example: catId 3, subId -1 calls
		// getAllThoughLeadershipFromCategory(3).
		if (catId > 0 && subId > 0) {
			try {
				db.open();
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				GlobalData.printMessage("Home Category", "Th  Cat Id:" + catId
						+ "Sub Id" + subId);
				for (ThoughLeadership thoughLeadership : AllXMLData.thList) {
					if (catId == thoughLeadership
							.getThLeadershipCategeory_Id()
							&& subId == thoughLeadership
									.getThLeadershipSubCategeory_Id()) {
						tList.add(thoughLeadership);
					}
				}
				thoughLeaderships = db
						.getAllThoughLeadershipFromCategory(catId, subId);
				GlobalData.printMessage("Cat Id:" + catId + " SubId:" + subId
						+ " Thoughleadership Size" + thoughLeaderships.size());
			} catch (Exception e) {
				GlobalData.printError("", e);
			} finally {

				// Closed in finally, so the connection is released even when a query throws; a
				// failed query leaves thoughLeaderships unchanged.
				db.close();
			}

		} else if (subId == -1) {
			GlobalData
					.printMessage("GEt All thoughtleadership from category Id"
							+ catId);
			try {
				db.open();
				if (catId == 5) {
					thoughLeaderships = db.getAllThoughLeadershipFromTopic();
				} else {
					thoughLeaderships = db
							.getAllThoughLeadershipFromCategory(catId);

				}

				GlobalData.printMessage("Cat Id:" + catId + " SubId:" + subId
						+ " Thoughleadership Size" + thoughLeaderships.size());
			} catch (Exception e) {
				GlobalData.printError("", e);
			} finally {

				db.close();
			}

		} else {
			GlobalData.printMessage("Else Part Thoughleadership: catId" + catId
					+ "Sub Id" + subId);
		}
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		// The list is shown in the reverse of the order getSortedThList returns.
		thList = GlobalData.getSortedThList(thoughLeaderships);
		Collections.reverse(thList);
		// Array copy of the list; the adapter draws from it and shownArticles points to the same
		// array, so list positions map directly to indexes.
		ThoughLeadership[] thoughLeadershipsArray = new ThoughLeadership[thList
				.size()];
		for (int i = 0; i < thList.size(); i++) {
			thoughLeadershipsArray[i] = thList.get(i);
		}

		GlobalData.printMessage("Thoughleadership: catId" + catId + "Sub Id"
				+ subId);
		ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(
				context, R.layout.thaughleadershipadapter,
				thoughLeadershipsArray);
		adapter.setData(thoughLeadershipsArray);

		// onItemClick indexes shownArticles by list position, so it must be the same array, in the same
		// order, that the adapter shows.
		shownArticles = thoughLeadershipsArray;
		listView1.setAdapter(adapter);
		context = ThoughtLeadershipClass.this;
		setBottomTab();
		listView1.setOnItemClickListener(ThoughtLeadershipClass.this);
		setNotification();
	}

	/**
	 * Shows the button only when GlobalData.notificationFlag > 0 and the database reports the
	 * category named headingName as present. The image reflects GlobalData.notificationCheckFlag:
	 * above 0 shows the unsubscribe image, otherwise the subscribe image. Any other case hides the
	 * button but keeps its layout space (INVISIBLE).
	 */
	void setNotification() {
		try {
			notificationButton = (Button) findViewById(R.id.notificationBT);
			DataBaseHandler db = new DataBaseHandler(
					ThoughtLeadershipClass.this);
			int catIsPresent = 0;
			try {
				db.open();
				// If the lookup throws, catIsPresent stays 0 and the button is hidden.
				catIsPresent = db.getNotificationCategoryIsPresent(headingName);
			} catch (Exception e) {

			} finally {
				db.close();
			}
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
						// With an empty AllXMLData.subList a tap does nothing; otherwise a
						// confirmation dialog names GlobalData.notificationCategory.
						if (AllXMLData.subList.size() > 0) {
							AlertDialog.Builder alert = new AlertDialog.Builder(
									contex);
							if (GlobalData.notificationCheckFlag > 0) {
								alert.setTitle("Update Subscription");
								alert.setMessage("Are you sure you want to unsubscribe the updates for section '"
										+ GlobalData.notificationCategory
										+ "'?");

							} else {
								alert.setTitle("Update Subscription");
								alert.setMessage("Subscribe to updates for section '"
										+ GlobalData.notificationCategory + "'?");

							}

							// OK shows a progress dialog, schedules the first poll after 100 ms,
							// clears dataDownloadFlag and starts the task. Every step runs on the
							// UI thread, so the poll cannot run before this handler returns. By
							// then the flag is already false, even if doInBackground has not
							// started yet.
							alert.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											try {
												if (GlobalData.notificationCheckFlag > 0) {
													subscriptionDialog = ProgressDialog
															.show(ThoughtLeadershipClass.this,
																	"",
																	GlobalData.loadingSetUNNotificationMessage);
												} else {
													subscriptionDialog = ProgressDialog
															.show(ThoughtLeadershipClass.this,
																	"",
																	GlobalData.loadingSetNotificationMessage);
												}

												subscriptionDialog
														.setCanceledOnTouchOutside(false);
												subscriptionDialog
														.setCancelable(true);
												handler1.postDelayed(runnable1,
														100);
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
							AlertDialog a = alert.create();
							a.show();

						}
					}
				});

			} else {
				notificationButton.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clears any label so only the background drawable shows.
		notificationButton.setText("");
	}

	public static String subscriptionMessage = "";
	Handler handler1 = new Handler();
	// Polls until the subscription task has finished, then updates the UI
	Runnable runnable1 = new Runnable() {
		@Override
		public void run() {
			GlobalData
					.printMessage("Data Download Flag in Handler1212: "
							+ ThoughtLeadershipClass.dataDownloadFlag);

			// Once the task has set the flag, the dialog is closed and a non-empty message is
			// toasted. setNotification then redraws the button for the new notificationCheckFlag.
			// Otherwise it checks again in 300 ms. Example: a task that ends at 850 ms is seen at
			// the 1000 ms check (100, 400, 700, 1000).
			if (dataDownloadFlag) {
				try {
					subscriptionDialog.dismiss();
					if (subscriptionMessage.length() > 0) {
						Toast.makeText(contex, subscriptionMessage, Toast.LENGTH_LONG)
								.show();
					}
					setNotification();
				} catch (Exception e) {
					try {
						GlobalData.printError("Home Category", e);
					} catch (Exception e1) {
						GlobalData.printError("Home Sub Category", e1);
					}
				}
				handler1.removeMessages(0);
			} else {
				handler1.postDelayed(runnable1, 300);
			}
		}
	};

	/**
	 * Runs on the AsyncTask's background thread and only reports its result through subscriptionMessage.
	 * Without a network connection, notificationCheckFlag stays unchanged.
	 */
	public void changeSubscription() {
		try {
			// Without a network the message is set and neither server call nor database lookup
			// runs.
			if (!GlobalData.isNetworkAvailable(contex)) {
				subscriptionMessage = GlobalData.noCategoryFoundMessage;
			} else {
				// Both branches map GlobalData.notificationCategory to an id in the database. They
				// call the server helper only for a positive id, and count the change as done only
				// when that helper returns a positive result.
				if (GlobalData.notificationCheckFlag > 0) {
					int flag = 0;
					DataBaseHandler db = new DataBaseHandler(contex);
					try {
						db.open();
						int catId = db
								.getNotificationCategoryId(GlobalData.notificationCategory);
						if (catId > 0) {
							int sectionResult = GlobalData.setUnsubscriberSection(contex,
									"" + catId);
							if (sectionResult > 0) {
								flag = 1;
							}
						}
					} catch (Exception e) {
						GlobalData.printError("UnSubscribe Section", e);
					} finally {
						db.close();
					}
					if (flag > 0) {
						// String.replace substitutes the category name for every literal "title"
						// in the success template.
						subscriptionMessage = GlobalData.unsubscribeSuccessfully
								.replace("title",
										GlobalData.notificationCategory);
					} else {
						subscriptionMessage = GlobalData.unsubscribeError;
					}
					// The subscription state flips only when the unsubscribe succeeds, so the
					// button then offers subscribe again.
					GlobalData.notificationCheckFlag = flag > 0 ? 0 : 1;
				} else {
					int flag = 0;
					DataBaseHandler db = new DataBaseHandler(contex);
					try {
						db.open();
						int catId = db
								.getNotificationCategoryId(GlobalData.notificationCategory);
						if (catId > 0) {
							int sectionResult = GlobalData.setSubscriberSection(contex, ""
									+ catId);
							if (sectionResult > 0) {
								flag = 1;
							}
						}
					} catch (Exception e) {
						// An exception here leaves flag at 0, so the error message is shown and
						// the state stays unsubscribed.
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
					// The subscription state flips only when the subscribe succeeds.
					GlobalData.notificationCheckFlag = flag > 0 ? 1 : 0;
				}
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Resets all four tab images to unselected, then highlights one by GlobalData.selectedTab: 1
	 * features, 2 category, 3 search, any other value bookmarks. Each button starts its screen
	 * only when selectedTab differs from that button's number.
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
		if (GlobalData.selectedTab == 1) {
			featureBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconfeasel));
		} else if (GlobalData.selectedTab == 2) {
			categoryBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconcatsel));
		} else if (GlobalData.selectedTab == 3) {
			searchBT.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tabiconselected));
		} else {
			Bookmark.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bookmarksbtsel));
		}
		featureBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 1) {
					Intent i = new Intent(ThoughtLeadershipClass.this,
							FeaturesClass.class);
					startActivity(i);
				}

			}
		});

		categoryBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 2) {
					Intent i = new Intent(ThoughtLeadershipClass.this,
							HomeCategory.class);
					startActivity(i);
				}

			}
		});
		searchBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 3) {
					Intent i = new Intent(ThoughtLeadershipClass.this,
							SearchClass.class);
					startActivity(i);
				}

			}
		});
		Bookmark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GlobalData.selectedTab != 4) {
					Intent i = new Intent(ThoughtLeadershipClass.this,
							BookmarkClass.class);
					startActivity(i);
				}

			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Passes the tapped article's fields as extras and also the object itself through the static
	 * ThoughtLeadershipInfo.thLeadership. pos indexes shownArticles, which matches the adapter's
	 * order.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent i = new Intent(ThoughtLeadershipClass.this,
				ThoughtLeadershipInfo.class);
		i.putExtra("id", shownArticles[pos].getThLeadershipId());
		i.putExtra("thId", shownArticles[pos].getThLeadershipTyprId());
		i.putExtra("htmldata", shownArticles[pos].getThLeadershipKPMG_Abstract());
		// The heading extra comes from GlobalData.heading, which onCreate set to this screen's
		// title.
		i.putExtra("heading", GlobalData.heading);
		i.putExtra("pdfFileName", shownArticles[pos].getThLeadershipKPMG_PDF_File());
		i.putExtra("pdfFileSize", shownArticles[pos].getThLeadershipSize());
		i.putExtra("pageUrl", shownArticles[pos].getThLeadershipKPMG_PageURL());
		i.putExtra("articledate", shownArticles[pos].getThLeadershipKPMG_Article_Date());
		GlobalData.printMessage("PDF URL:"
				+ shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
		i.putExtra("pdfFileLink", shownArticles[pos].getThLeadershipKPMG_PDF_File_URL());
		i.putExtra("headinginfo", shownArticles[pos].getThLeadershipTitle());
		i.putExtra("imageURL", shownArticles[pos].getThLeadershipKPMG_Search_Image_URL());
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

	/**
	 * Runs changeSubscription off the UI thread; the String argument and result are not used for
	 * data. onKey returns false, so dialog key events keep their default handling.
	 */
	public class ChageNotificationInfo extends AsyncTask<String, Void, String>
			implements DialogInterface.OnKeyListener {
		Date[] dates;

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			return false;
		}

		protected String doInBackground(String... urls) {
			// Also cleared on the background thread; the OK handler already cleared it before
			// execute.
			dataDownloadFlag = false;
			GlobalData.printMessage("Data Download Flag: "
					+ ThoughtLeadershipClass.dataDownloadFlag);

			try {
				// Reset so a message from an earlier run is not toasted again if
				// changeSubscription throws before assigning one.
				subscriptionMessage = "";
				changeSubscription();
			} catch (Exception e) {
				GlobalData.printError(e);
			}

			// Set even after an exception in changeSubscription, so the poller always stops and the progress
			// dialog closes.
			dataDownloadFlag = true;
			GlobalData.printMessage("Data Download Flag: "
					+ ThoughtLeadershipClass.dataDownloadFlag);
			return "";
		}
	}
}
