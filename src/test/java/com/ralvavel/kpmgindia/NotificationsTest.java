/*
 * Tests section subscriptions and pushed messages, each starting from the home screen. A
 * subscription is toggled from a list screen's button or from the setting dialog. The tests then
 * check that three places agree: the sections the StubServer holds for this device's registration
 * id, the flag stored in the database, and the button's drawable. Pushed messages arrive through
 * Host.push and are shown on the next home screen. Once dismissed, they must leave no notification
 * and no stored row behind.
 */
package com.ralvavel.kpmgindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends StartedApp {

	static Set<String> serverSections() {
		// The server is queried with the registration id that GCMRegistrar stored for the app, so
		// the answer reflects what the app actually registered.
		return Host.server.sectionsOf(GCMRegistrar.getRegistrationId(RuntimeEnvironment.getApplication()));
	}

	static int storedFlag(String section) {
		// A fresh handler is opened and closed on every call, so the flag is read from the
		// database and not from any screen's memory.
		DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication()).open();
		try {
			return db.getNotificationCategoryFlag(section);
		} finally {
			db.close();
		}
	}

	static int buttonArt(Activity activity) {
		// Returns the resource id the background drawable was created from, which tells the
		// subscribe art from the unsubscribe art.
		return shadowOf(activity.findViewById(R.id.notificationBT).getBackground()).getCreatedFromResId();
	}

	/** Taps the subscribe button of a list screen and OK in its dialog; the message it shows. */
	static String toggleSubscription(Activity activity) {
		// Cleared first so that the toast read below is the one this toggle shows, not one left
		// over from an earlier step.
		ShadowToast.reset();
		activity.findViewById(R.id.notificationBT).performClick();
		Host.pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.finishTasks();
		// The toast may appear after the task has ended, so the looper is driven until one is
		// shown.
		Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aSectionIsSubscribedAndUnsubscribedFromItsListScreenAndStaysSo() {
		Activity tax = Host.tapGroup(home, "Tax");
		assertEquals(R.drawable.subscibe, buttonArt(tax));

		assertEquals(GlobalData.subscribeSuccessfully.replace("title", "Tax"), toggleSubscription(tax));
		// The server must hold exactly one section for the device, under the id string "4".
		assertEquals(Collections.singleton("4"), serverSections());
		assertEquals(1, storedFlag("Tax"));
		assertEquals(R.drawable.unsubscribe, buttonArt(tax));

		// Reopening Tax from home, and again after a new start with memory cleared, must still
		// show the unsubscribe art, so the state is read back from storage.
		assertEquals(R.drawable.unsubscribe, buttonArt(Host.tapGroup(home, "Tax")));
		home = Host.start();
		tax = Host.tapGroup(home, "Tax");
		assertEquals(R.drawable.unsubscribe, buttonArt(tax));

		assertEquals(GlobalData.unsubscribeSuccessfully.replace("title", "Tax"), toggleSubscription(tax));
		assertTrue(serverSections().isEmpty());
		assertEquals(0, storedFlag("Tax"));
	}

	@Test
	public void theOtherListScreensOfASectionShowTheButtonAndOthersDoNot() {
		assertTrue(Host.tapGroup(home, "India Story").findViewById(R.id.notificationBT).isShown());
		assertEquals(GlobalData.subscribeSuccessfully.replace("title", "Advisory"), toggleSubscription(Host.tapGroup(home, "Advisory")));
		assertEquals(Collections.singleton("5"), serverSections());
		assertFalse(Host.tapGroup(home, "Media Room").findViewById(R.id.notificationBT).isShown());
	}

	@Test
	public void aRefusedSubscriptionOrNoNetworkSaysSoAndKeepsTheTable() throws Exception {
		// A push server that does not know this device refuses it.
		Host.server.stop();
		// The new server also takes the place of the old one in Host.server and in the proxy
		// properties.
		Host.startServer();
		Activity tax = Host.tapGroup(home, "Tax");
		assertEquals(GlobalData.subscribeError, toggleSubscription(tax));
		assertEquals(0, storedFlag("Tax"));
		assertEquals(R.drawable.subscibe, buttonArt(tax));
		// The other two section screens must refuse in the same way and keep the subscribe art.
		for (String section : Arrays.asList("India Story", "Advisory")) {
			Activity list = Host.tapGroup(home, section);
			assertEquals(GlobalData.subscribeError, toggleSubscription(list));
			assertEquals(R.drawable.subscibe, buttonArt(list));
		}

		tax = Host.tapGroup(home, "Tax");
		// With Wi-Fi reported off, the toggle expects noCategoryFoundMessage, and the stored flag
		// stays 0.
		Host.connect(false);
		assertEquals(GlobalData.noCategoryFoundMessage, toggleSubscription(tax));
		assertEquals(0, storedFlag("Tax"));
	}

	@Test
	public void theSettingDialogListsTheSectionsAndSubscribesWhatChanged() {
		// Menu item id 0 opens the setting dialog.
		home.onOptionsItemSelected(new RoboMenuItem(0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.dialogListView);
		// On a fresh start the dialog lists six sections in this order, with none checked.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals(Arrays.asList("Industries", "Tax", "India Story", "Topics", "Global outlook", "Advisory"),
				Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1), list.getAdapter().getItem(2),
						list.getAdapter().getItem(3), list.getAdapter().getItem(4), list.getAdapter().getItem(5)));
		assertFalse(list.isItemChecked(0));

		// Checking Industries and pressing OK subscribes only that section. Pressing Cancel on the
		// second opening must leave the stored flag at 1, even though the box was unchecked.
		list.setItemChecked(0, true);
		dialog.findViewById(R.id.okButton).performClick();
		Host.finishTasks();
		assertFalse(dialog.isShowing());
		assertEquals(Collections.singleton("2"), serverSections());
		assertEquals(1, storedFlag("Industries"));

		home.onOptionsItemSelected(new RoboMenuItem(0));
		dialog = ShadowDialog.getLatestDialog();
		list = dialog.findViewById(R.id.dialogListView);
		assertTrue(list.isItemChecked(0));
		list.setItemChecked(0, false);
		dialog.findViewById(R.id.cancelButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, storedFlag("Industries"));
	}

	@Test
	public void aPushedMessageIsShownOnTheHomeScreenAndCleared() {
		// Each push must post one notification. Opening a new home screen shows a single message
		// in a dialog, and its cancel button clears both the notification and the stored messages.
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		Host.push("The budget is out");
		assertEquals(1, shadowOf(nm).getAllNotifications().size());

		HomeCategory next = (HomeCategory) Host.open(new Intent(RuntimeEnvironment.getApplication(), HomeCategory.class));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("The budget is out", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.cancel).performClick();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		DataBaseHandler db = new DataBaseHandler(next).open();
		assertEquals(0, db.getGCM().size());
		db.close();

		Host.push("First");
		Host.push("Second");
		// With two pending messages, the home screen opens NotificationList instead of a dialog,
		// with one row per message. Leaving that list clears the messages.
		HomeCategory third = (HomeCategory) Host.open(new Intent(RuntimeEnvironment.getApplication(), HomeCategory.class));
		Activity list = Host.next(third);
		assertTrue(list instanceof NotificationList);
		assertEquals(2, ((ListView) list.findViewById(R.id.thListView)).getAdapter().getCount());
		list.onBackPressed();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		// The handler closed above is reopened on the same object to check the stored messages
		// again.
		db.open();
		assertEquals(0, db.getGCM().size());
		db.close();
	}
}
