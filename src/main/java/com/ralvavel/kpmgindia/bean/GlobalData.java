/*
 * Holds the app's shared static state: the open-screen list, the selected tab, the load and
 * notification flags, the feed addresses and the user-facing texts, plus helpers that every screen
 * calls. Logging goes through printMessage and printError. Push handling runs in order:
 * checkNotification registers the device or reports it to the push server, and then
 * setSubscriberSection or setUnsubscriberSection changes one notification section and records the
 * result in the database.
 */
package com.ralvavel.kpmgindia.bean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.ralvavel.kpmgindia.CommonUtilities;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipInfo;
import com.ralvavel.kpmgindia.WebService;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;

import java.util.LinkedList;

/**
 * State and helpers that every screen shares; all static.
 */
public class GlobalData {

	/**
	 * Default log tag and the title of the exit dialog.
	 */
	static final String TAG = "KPMG India";

	/**
	 * Every open screen adds itself here, so that finishAll() can close them all.
	 */
	public static LinkedList<Activity> activities = new LinkedList<Activity>();
	/**
	 * The tab the user is on: 1 Featured, 2 Category, 3 Search, 4 Bookmarks.
	 */
	public static int selectedTab = 2;
	/**
	 * True once the data is ready: read from the database, or loaded from the feeds.
	 */
	public static boolean dataDownloadFlag = false;
	public static String heading = "";
	/**
	 * For the list screen being opened: notificationFlag is 1 when its section can be subscribed,
	 * notificationCheckFlag 1 when it is, and notificationCategory names the section.
	 */
	public static int notificationFlag = 0;
	public static int notificationCheckFlag = 0;
	public static String notificationCategory = "";

	// Feeds
	public static String Index = "http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7BD08BEA72-D1E7-4069-A682-1A74883796A3%7D";
	public static String ThoughtLeadershipFeed = "http://www.firm.example/IN/en/IssuesAndInsights/ArticlesPublications/_layouts/listfeed.aspx?List=%7B2ACF93CB%2D1AED%2D40AB%2D8761%2D4BAB747190AD%7D";
	public static String FlashNewsFeed = "http://www.firm.example/IN/en/services/Tax/_layouts/listfeed.aspx?List=%7B098CE804%2D82FB%2D467A%2DB5E7%2DCC216B0D917C%7D";
	public static String NewsFeed = "http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7BFE2A1022%2DB291%2D4E19%2DA6D7%2D9B4841BBC67F%7D";
	public static String WhatsNews = "http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7B4167229D%2D9AD9%2D4E24%2DBF34%2D52B693E26184%7D";
	public static String Buzz = "http://www.firm.example/IN/en/IssuesAndInsights/ArticlesPublications/kbuzz/_layouts/listfeed.aspx?List=%7B97E6A8AC%2D725A%2D446E%2D9D49%2D4B738CE116F1%7D";
	public static String Symptoms = "http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7B8E5DD880%2D74DB%2D4E4D%2D9078%2D1EEB8D6DC398%7D";
	public static String AboutUs = "http://www.firm.example/IN/en/AboutUs/_layouts/listfeed.aspx?List=%7BA1B2C3D4%2D0000%2D4000%2D8000%2D00000000AB0E%7D";

	/**
	 * Relative image and PDF paths in the feeds start on this server.
	 */
	public static String serverStartURL = "http://www.firm.example";
	/**
	 * Where downloaded PDFs are kept, under the storage folder.
	 */
	public static String pdfPAth = "/KPMGIndia/PDF/";
	public static String contactUSEmail = "contactus@firm.example";

	// Texts; the word "title" is replaced by the caller.
	public static String loadingMessage = "Loading data...";
	public static String noConnection = "No internet connection is available. Please connect and try again.";
	public static String noDataFound = "No data found.";
	public static String noCategoryFoundMessage = "No category found. Please connect to the internet to load the data.";
	public static String noArticleFound = "No article found.";
	public static String noDocumnetFound = "No downloaded document found.";
	public static String noPDFLinkFound = "No PDF is available for this article.";
	public static String loadingSetNotificationMessage = "Subscribing...";
	public static String loadingSetUNNotificationMessage = "Unsubscribing...";
	public static String subscribeSuccessfully = "You will now get notifications for title.";
	public static String unsubscribeSuccessfully = "You will no longer get notifications for title.";
	public static String subscribeError = "The subscription could not be made. Please try again.";
	public static String unsubscribeError = "The subscription could not be cancelled. Please try again.";
	public static String shareContent1 = "I would like to share this with you: title";
	public static String sharePDF = "\nPDF: ";
	public static String sharepageURL = "\nPage: ";

	public static void printMessage(String message) {
		// String.valueOf turns a null message into the text "null" instead of failing.
		Log.d(TAG, String.valueOf(message));
	}

	public static void printMessage(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void printError(Exception e) {
		// Passing e as the throwable logs its stack trace after the one-line summary.
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void printError(String tag, Exception e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static boolean isNetworkAvailable(Context context) {
		// Delegates to ThoughtLeadershipInfo, so both give the same answer.
		return ThoughtLeadershipInfo.isNetworkAvailable(context);
	}

	/**
	 * The articles sorted oldest first by article date.
	 */
	public static LinkedList<ThoughLeadership> getSortedThList(LinkedList<ThoughLeadership> articles) {
		return HomeCategory.setSortedThList(articles);
	}

	/**
	 * No link-shortening service is used, so the full link is the one to share.
	 */
	public static String getShortLink(String link) {
		return link;
	}

	/**
	 * Asks before leaving; YES closes every open screen.
	 */
	public static void setBackMessage(Activity activity) {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle(TAG);
		alert.setMessage("Do you really want to exit the app?");
		alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// YES finishes only the screens listed in activities.
				finishAll();
			}
		});
		alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		alert.create().show();
	}

	public static void finishAll() {
		// Each screen registered in activities is finished, then the list is emptied so the next
		// set of screens starts fresh.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * Registers this device for pushes; once registered, makes sure the push server knows it.
	 */
	public static void checkNotification(Context context) throws Exception {
		// GCMRegistrar returns an empty string when no id is stored, which the length test below
		// relies on.
		String regId = GCMRegistrar.getRegistrationId(context);
		// An empty id means the device was never registered; register only starts the request, and
		// the id arrives later in GCMIntentService.onRegistered.
		if (regId.length() == 0) {
			GCMRegistrar.register(context, CommonUtilities.SENDER_ID);
		} else if (!GCMRegistrar.isRegisteredOnServer(context)) {
			// The device is registered with GCM but not yet with the push server: the id goes in
			// both the second and third arguments, whereas onRegistered sends an empty second one.
			String res = new WebService().setLoginInfo(context.getString(R.string.api_key), regId, regId);
			// A non-numeric reply makes parseInt throw, and checkNotification passes that on to
			// its caller.
			GCMRegistrar.setRegisteredOnServer(context, Integer.parseInt(res) > 0);
		}
	}

	/**
	 * Subscribes this device to a notification section on the push server; above 0 is success,
	 * and the section is then kept as subscribed.
	 */
	public static int setSubscriberSection(Context context, String catId) {
		return setSection(context, catId, 1);
	}

	/**
	 * Same as setSubscriberSection with flag 0; above 0 means the section is now kept as
	 * unsubscribed.
	 */
	public static int setUnsubscriberSection(Context context, String catId) {
		return setSection(context, catId, 0);
	}

	/**
	 * flag 1 subscribes and 0 unsubscribes; the reply must be a number above 0 before the change
	 * is written to the database.
	 */
	static int setSection(Context context, String catId, int flag) {
		// Starts at 0, so any failure below, network or parse, counts as a refusal and leaves the
		// database unchanged.
		int res = 0;
		try {
			String regId = GCMRegistrar.getRegistrationId(context);
			WebService ws = new WebService();
			// With flag 1 and a reply of "1", res is 1 and updateNoticationCategory is then called
			// with catId and 1.
			res = Integer.parseInt(flag > 0 ? ws.subscribeAppSectionID(regId, catId) : ws.unsubscribeAppSectionID(regId, catId));
		} catch (Exception e) {
			printError("Notification Section", e);
		}
		if (res > 0) {
			DataBaseHandler db = new DataBaseHandler(context);
			try {
				db.open();
				db.updateNoticationCategory(catId, flag);
			} finally {
				// close runs even when the update throws; the exception then goes on to the
				// caller.
				db.close();
			}
		}
		return res;
	}
}
