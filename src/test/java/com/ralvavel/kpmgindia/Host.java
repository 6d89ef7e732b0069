/*
 * Drives the whole app inside Robolectric for the end-to-end tests. startServer starts a
 * StubServer on a feeds folder and points the JVM's HTTP proxy at it, so the app's requests go to
 * that server. start then clears the app's static state, reports Wi-Fi online, launches the splash
 * screen and follows it to the home screen. The other helpers tap, click and press dialogs on live
 * activities and return the activity each one starts. finishTasks, runStartedServices and waitFor
 * let the main looper, background AsyncTasks and started services run to their end. The server
 * must be started before start(), and callers stop it themselves.
 */
package com.ralvavel.kpmgindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric: the stub server behind the app's hosts,
 * a start as the launcher icon gives it, the main looper driven, and started services run.
 */
public class Host {

	/**
	 * Shared by all helpers and tests. It is replaced on every startServer call, so stopping it
	 * only stops the latest one.
	 */
	public static StubServer server;

	/** Serves the feeds folder (the system property "feeds", else stubs/feeds) to the app. */
	public static StubServer startServer() throws Exception {
		return startServer(new File(System.getProperty("feeds", "stubs/feeds")));
	}

	public static StubServer startServer(File feeds) throws Exception {
		// The port is not fixed here; the proxy settings below read it back from the running
		// server.
		server = StubServer.start(feeds, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/**
	 * A new start of the app's process: nothing in memory, the launcher, then the home screen it
	 * opens, with the first load run to its end.
	 */
	public static HomeCategory start() {
		// These lists and flags are static and live as long as the JVM. Without clearing them, a
		// second start in the same test would reuse the first start's data instead of loading
		// again.
		AllXMLData.catList = new LinkedList<>();
		AllXMLData.subList = new LinkedList<>();
		AllXMLData.thList = new LinkedList<>();
		AllXMLData.syCatList = new LinkedList<>();
		AllXMLData.sySubCatList = new LinkedList<>();
		AllXMLData.wnList = new LinkedList<>();
		AllXMLData.plList = new LinkedList<>();
		AllXMLData.auList = new LinkedList<>();
		AllXMLData.locList = new LinkedList<>();
		GlobalData.dataDownloadFlag = false;
		GlobalData.activities.clear();
		connect(true);

		// setup() creates, starts and resumes the splash screen. The home screen is then taken
		// from the intent the splash started and opened by hand, because Robolectric does not
		// follow started intents itself.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent home = shadowOf(splash).getNextStartedActivity();
		HomeCategory homeCategory = (HomeCategory) open(home);
		// The first load runs on AsyncTasks. Waiting for them before running services, then idling
		// the looper for a second, lets everything they post land before the home screen is
		// returned.
		finishTasks();
		runStartedServices();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return homeCategory;
	}

	/** Waits until the AsyncTasks started so far (the load, downloads) have run to their end. */
	public static void finishTasks() {
		CountDownLatch done = new CountDownLatch(1);
		// AsyncTask.execute runs tasks one after another, so this runs once they have ended.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitFor(() -> done.getCount() == 0);
		// Runs the results that the ended tasks posted back to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The device is on Wi-Fi or offline, mobile data off, as the platform reports them (with type names). */
	public static void connect(boolean online) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Mobile data is always reported disconnected. Only the Wi-Fi entry follows the argument,
		// and it is also set as the active network.
		NetworkInfo wifi = networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", online);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}

	static NetworkInfo networkInfo(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// Set by reflection so that getTypeName() returns the given name.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	/** Starts the activity that an intent names, as the system would. */
	public static Activity open(Intent intent) {
		try {
			// Loads the component's class by name. An intent without a component fails here, which
			// is why next checks for one before calling this.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the services that the app started (push registration and delivery) to their end. */
	public static void runStartedServices() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		// The queue is polled until it is empty, so services started while earlier intents are
		// being delivered are run as well.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			deliver(intent);
		}
	}

	/** Hands an intent to the app's receiving service, as the push client would. */
	public static void deliver(Intent intent) {
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, intent).create().get();
		// onStartCommand is called directly with start id 1. The wait ends only when the service
		// calls stopSelf, so a service that never stops itself makes this time out.
		service.onStartCommand(intent, 0, 1);
		waitFor(() -> shadowOf(service).isStoppedBySelf());
	}

	/** Delivers a pushed message to the app's receiving service, as the push client would. */
	public static void push(String message) {
		// The intent names GCMIntentService explicitly and carries the text under the "message"
		// extra.
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(RuntimeEnvironment.getApplication(), GCMIntentService.class.getName())
				.putExtra("message", message));
	}

	/** Drives the main looper until the condition holds (at most 30 s). */
	public static void waitFor(BooleanSupplier condition) {
		// Sets a wall-clock deadline of 30000 ms. Each pass advances the main looper by 100 ms of
		// its own clock and sleeps 20 ms, giving background threads real time to progress.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Taps the group with that title in an activity's category list; the screen it opens, or null. */
	public static Activity tapGroup(Activity activity, String title) {
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandable_list);
		// indexOf gives -1 when no group has that title.
		int position = groups(activity).indexOf(title);
		// The group view is built fresh with no view to reuse, and the position doubles as the row
		// id passed to the click.
		list.performItemClick(list.getExpandableListAdapter().getGroupView(position, false, null, list), position, position);
		return next(activity);
	}

	/** Taps a row of a list; the screen it opens, or null. */
	public static Activity tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(activity);
	}

	/** Clicks a view; the screen it opens, or null. */
	public static Activity click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		return next(activity);
	}

	/** Presses a button of the dialog shown last, and lets the main looper run what it posts. */
	public static void pressDialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen that an activity started last, started as the system would, or null. */
	public static Activity next(Activity activity) {
		// Idling first runs anything the click posted, which may be what starts the next activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent from the queue. An intent with no component,
		// such as one for a PDF viewer, is consumed but not opened, and null is returned.
		return intent == null || intent.getComponent() == null ? null : open(intent);
	}

	/** The group titles that an activity's category list shows. */
	public static List<String> groups(Activity activity) {
		ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.expandable_list)).getExpandableListAdapter();
		List<String> titles = new ArrayList<>();
		// A list with no adapter yet yields an empty list instead of failing.
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
			titles.add((String) adapter.getGroup(i));
		}
		return titles;
	}
}
