/*
 * Tests the tab bar reachable from the home screen: featured, search, bookmarks and the list of
 * downloaded PDFs, plus the back dialog on a main tab. Each test starts on a fresh home screen.
 * downloadAPdf puts the first Direct Tax article's PDF on disk for the tests that need a stored
 * document.
 */
package com.ralvavel.kpmgindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipInfo;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends StartedApp {

	static List<String> titles(Activity activity) {
		// Every row of the list must be a ThoughLeadership bean, since each title is read through
		// a cast.
		ListView list = activity.findViewById(R.id.thListView);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((ThoughLeadership) list.getAdapter().getItem(i)).getThLeadershipTitle());
		}
		return titles;
	}

	/** Downloads an article's PDF from its screen, as BrowseTest does. */
	void downloadAPdf() {
		// Opens Tax, then Direct Tax, then the first article. OK in the download dialog starts the
		// download, and finishTasks waits for the file to be written.
		Activity info = Host.tapRow(Host.tapGroup(Host.tapGroup(home, "Tax"), "Direct Tax"), R.id.thListView, 0);
		info.findViewById(R.id.dowBT).performClick();
		Host.pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.finishTasks();
	}

	@Test
	public void featuredListsTheFeatureArticlesNewestFirstAndItsDownloadsButtonFindsADownload() {
		downloadAPdf();
		Activity featured = Host.click(home, R.id.featureBT);
		assertTrue(featured instanceof FeaturesClass);
		// India Tax Outlook is dated 02/01/2023 and Banking 01/30/2023: a month's end lies between them.
		assertEquals(Arrays.asList("Risk Management for Family Businesses", "India Tax Outlook 2024", "Banking on Digital Payments"), titles(featured));
		// Row 1 is the tax outlook article, which opens its article screen. On this tab, the
		// notification button opens the downloads list.
		assertTrue(Host.tapRow(featured, R.id.thListView, 1) instanceof ThoughtLeadershipInfo);
		assertTrue(Host.click(featured, R.id.notificationBT) instanceof DocumentList);
	}

	@Test
	public void searchNarrowsAsYouTypeAndOpensAnArticleOrAPressReleasePdf() {
		Activity search = Host.click(home, R.id.searchBT);
		assertTrue(search instanceof SearchClass);
		// With no text entered, search lists 13 items, with the flash item first.
		assertEquals(13, titles(search).size());
		assertEquals("Due date for tax audit reports extended", titles(search).get(0));

		EditText box = search.findViewById(R.id.searchEditText);
		// Each setText filters the list at once, with no key press. Lowercase "transfer" matching
		// a capitalised title shows the match ignores case.
		box.setText("transfer");
		assertEquals(Arrays.asList("Transfer Pricing in a Digital Economy"), titles(search));
		assertTrue(Host.tapRow(search, R.id.thListView, 0) instanceof ThoughtLeadershipInfo);

		box.setText("CFOs");
		assertEquals(Arrays.asList("Survey: CFOs in India expect stronger growth"), titles(search));
		// A press release opens no article screen. Instead, OK in its dialog downloads the PDF and
		// then starts a viewer for the type application/pdf.
		Host.tapRow(search, R.id.thListView, 0);
		Host.pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.finishTasks();
		assertEquals("application/pdf", shadowOf(search).getNextStartedActivity().getType());

		// Text that matches nothing empties the list.
		box.setText("no such thing");
		assertEquals(0, titles(search).size());
	}

	@Test
	public void bookmarksListTheBookmarkedArticlesNewestFirst() {
		Activity list = Host.tapGroup(Host.tapGroup(home, "Tax"), "Direct Tax");
		// The bookmark button on each article screen stores that article. The Advisory article,
		// bookmarked second, is expected first in the list.
		Host.tapRow(list, R.id.thListView, 0).findViewById(R.id.bookMarkImageButton).performClick();
		list = Host.tapGroup(home, "Advisory");
		Host.tapRow(list, R.id.thListView, 0).findViewById(R.id.bookMarkImageButton).performClick();

		Activity bookmarks = Host.click(home, R.id.bBT);
		assertTrue(bookmarks instanceof BookmarkClass);
		assertEquals(Arrays.asList("Risk Management for Family Businesses", "India Tax Outlook 2024"), titles(bookmarks));
		assertTrue(Host.tapRow(bookmarks, R.id.thListView, 1) instanceof ThoughtLeadershipInfo);
	}

	@Test
	public void theDownloadsListOpensAndDeletesStoredPdfs() {
		// With nothing downloaded, the downloads button shows a toast instead of opening the list.
		home.findViewById(R.id.notificationBT).performClick();
		assertEquals(GlobalData.noDocumnetFound, ShadowToast.getTextOfLatestToast());

		downloadAPdf();
		// The downloads list can also be reached from the search and bookmarks tabs.
		assertTrue(Host.click(Host.click(home, R.id.searchBT), R.id.notificationBT) instanceof DocumentList);
		assertTrue(Host.click(Host.click(home, R.id.bBT), R.id.notificationBT) instanceof DocumentList);
		Activity documents = Host.click(home, R.id.notificationBT);
		assertTrue(documents instanceof DocumentList);
		ListView list = documents.findViewById(R.id.thListView);
		// Rows are file names, not article titles.
		assertEquals("india-tax-outlook-2024.pdf", list.getAdapter().getItem(0));

		Host.tapRow(documents, R.id.thListView, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.viewPdfBt).performClick();
		assertEquals("application/pdf", shadowOf(documents).getNextStartedActivity().getType());

		Host.tapRow(documents, R.id.thListView, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.deletePdfBt).performClick();
		// Deleting removes the file under the app's external files folder, and removes the row
		// from the open list without reopening it.
		assertFalse(new File(documents.getExternalFilesDir(null), "KPMGIndia/PDF/india-tax-outlook-2024.pdf").exists());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void aStoredPdfWithSpacesInItsNameOpensAndDeletes() throws Exception {
		// A file written straight into the PDF folder, not downloaded by the app, must still be
		// listed.
		File pdf = new File(home.getExternalFilesDir(null), "KPMGIndia/PDF/Tax Guide.pdf");
		pdf.getParentFile().mkdirs();
		Files.write(pdf.toPath(), new byte[] { 1 });
		Activity documents = Host.click(home, R.id.notificationBT);
		Host.tapRow(documents, R.id.thListView, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.viewPdfBt).performClick();
		// The viewer intent's path must equal the file's path, so the space in the name survives
		// into the URI.
		assertEquals(pdf.getPath(), shadowOf(documents).getNextStartedActivity().getData().getPath());

		Host.tapRow(documents, R.id.thListView, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.deletePdfBt).performClick();
		assertFalse(pdf.exists());
	}

	@Test
	public void backOnAMainTabAsksAndYesClosesEveryScreen() {
		Activity featured = Host.click(home, R.id.featureBT);

		featured.onBackPressed();
		// No keeps both screens open. Yes finishes every screen, home included, and empties the
		// list of tracked activities.
		Host.pressDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing() || featured.isFinishing());

		featured.onBackPressed();
		Host.pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing() && featured.isFinishing());
		assertTrue(GlobalData.activities.isEmpty());
	}
}
