/*
 * Drives the app's screens under Robolectric against the stub feed server after a full first
 * launch in each test, covering category routing, article lists and their order, the article
 * screen's PDF, share, contact and bookmark buttons, press-release PDFs, About us pages and the
 * list screens' tab bar. Some tests serve altered copies of the stub feeds from a temporary
 * directory, or send HTTP through a proxy that cuts replies short. The server starts before each
 * test and stops after it, and tests that serve other feeds stop it first.
 */
package com.ralvavel.kpmgindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvavel.kpmgindia.AboutUs.AboutUsInfo;
import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.Disclaimer;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.ThaughtLeadership.PressReleaseClassList;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClass;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClassList;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipInfo;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.careers.Careers;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	HomeCategory home;

	@Before
	public void start() throws Exception {
		Host.startServer();
	}

	@After
	public void stopServer() {
		Host.server.stop();
	}

	/**
	 * Reads the text of the TextView with the given id; a wrong id or a view of another type fails
	 * the test through a NullPointerException or a failed cast.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Counts the rows in the adapter behind the thListView list that the list screens here share.
	 */
	static int rows(Activity activity) {
		return ((ListView) activity.findViewById(R.id.thListView)).getAdapter().getCount();
	}

	/**
	 * The path where the app is expected to save a PDF, inside its app-specific external files
	 * directory; tests compare it with the viewer intent's path and check that the file is not
	 * empty.
	 */
	static File storedPdf(String name) {
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "KPMGIndia/PDF/" + name);
	}

	/** Taps the PDF button of an article screen and confirms the download; the viewer it opens. */
	static Intent downloadPdf(Activity info) {
		info.findViewById(R.id.dowBT).performClick();
		// The positive button confirms the download dialog, and finishing the tasks lets the
		// background download complete before the started activity is read.
		Host.pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.finishTasks();
		// getNextStartedActivity consumes the intent it returns, so a later call sees only
		// activities started after this one.
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void aCategoryWithSubcategoriesOpensThemAndASubcategoryItsArticles() {
		home = Host.start();
		Activity tax = Host.tapGroup(home, "Tax");
		assertTrue(tax instanceof HomeSubCategory);
		assertEquals("Tax", text(tax, R.id.headingTextView));
		assertEquals(Arrays.asList("Direct Tax", "Indirect Tax", "Transfer Pricing"), Host.groups(tax));

		Activity directTax = Host.tapGroup(tax, "Direct Tax");
		assertTrue(directTax instanceof ThoughtLeadershipClassList);
		assertEquals(1, rows(directTax));
		Activity info = Host.tapRow(directTax, R.id.thListView, 0);
		assertTrue(info instanceof ThoughtLeadershipInfo);
		// The article screen shows the article's title in tv3DateNews, which is what this
		// assertion relies on.
		assertEquals("India Tax Outlook 2024", text(info, R.id.tv3DateNews));
	}

	@Test
	public void subcategoriesOpenedWhileTheLoadRunsShowWhenItEnds() {
		home = Host.start();
		// Clearing the flag before the tap makes the Tax screen open as though the feed load were
		// still running; setting it back and idling the main looper for one second must be enough
		// for the screen to show its subcategories.
		GlobalData.dataDownloadFlag = false;
		Activity tax = Host.tapGroup(home, "Tax");
		GlobalData.dataDownloadFlag = true;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Arrays.asList("Direct Tax", "Indirect Tax", "Transfer Pricing"), Host.groups(tax));
	}

	@Test
	public void aCategoryWithoutSubcategoriesListsItsArticlesNewestFirst() {
		home = Host.start();
		Activity advisory = Host.tapGroup(home, "Advisory");
		assertTrue(advisory instanceof ThoughtLeadershipClass);
		ListView list = advisory.findViewById(R.id.thListView);
		// Of the two Advisory articles, the newer one must be in row 0, so the list has to be
		// ordered by date, newest first.
		assertEquals("Risk Management for Family Businesses", ((ThoughLeadership) list.getAdapter().getItem(0)).getThLeadershipTitle());
		assertEquals("New reporting norms for foreign investment", ((ThoughLeadership) list.getAdapter().getItem(1)).getThLeadershipTitle());
		assertTrue(Host.tapRow(advisory, R.id.thListView, 0) instanceof ThoughtLeadershipInfo);
	}

	@Test
	public void theArticleScreenDownloadsItsPdfOnceAndThenOpensTheStoredFile() {
		home = Host.start();
		Activity info = Host.tapRow(Host.tapGroup(Host.tapGroup(home, "Tax"), "Direct Tax"), R.id.thListView, 0);
		assertTrue(text(info, R.id.tv1NewsInfo).length() > 0);
		assertEquals("1 KB File Size", text(info, R.id.fileSizeTextView));

		Intent viewer = downloadPdf(info);
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		File pdf = storedPdf("india-tax-outlook-2024.pdf");
		assertEquals(pdf.getPath(), viewer.getData().getPath());
		assertTrue(pdf.length() > 0);

		// The second tap opens the stored file without asking or downloading.
		ShadowAlertDialog.reset();
		info.findViewById(R.id.dowBT).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(pdf.getPath(), shadowOf(info).getNextStartedActivity().getData().getPath());
	}

	@Test
	public void anAbsolutePdfLinkIsDownloadedFromItsOwnAddress() {
		home = Host.start();
		// The download must follow the article's absolute PDF link to its own host, and the file
		// must still land in the same PDF folder.
		Activity info = Host.tapRow(Host.tapGroup(Host.tapGroup(home, "Tax"), "Transfer Pricing"), R.id.thListView, 0);

		Intent viewer = downloadPdf(info);

		assertEquals(storedPdf("transfer-pricing-digital-economy.pdf").getPath(), viewer.getData().getPath());
		assertTrue(storedPdf("transfer-pricing-digital-economy.pdf").length() > 0);
	}

	/** A proxy that starts every reply and then drops the connection. */
	static ServerSocket droppingProxy() throws Exception {
		// Port 0 lets the system pick a free port, which callers read back through getLocalPort.
		ServerSocket proxy = new ServerSocket(0);
		new Thread(() -> {
			try {
				// Connections are served one at a time until the proxy is closed; accept then
				// throws, the empty catch swallows the exception, and the thread ends.
				while (true) {
					try (Socket s = proxy.accept()) {
						// A single read drains the request so the client is not blocked while
						// sending it; its content is ignored.
						s.getInputStream().read(new byte[8192]);
						// The header promises 1000 bytes but only ten follow, so the client sees a
						// reply that starts normally and ends early.
						s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789".getBytes());
						Thread.sleep(100);
						// Linger on with a zero timeout makes the close by try-with-resources
						// reset the connection instead of ending it cleanly, so the client gets an
						// error rather than end of stream.
						s.setSoLinger(true, 0);
					}
				}
			} catch (Exception e) {
			}
		}).start();
		return proxy;
	}

	@Test
	public void anArticleImageWhoseDownloadDropsIsFetchedAgainLater() throws Exception {
		home = Host.start();
		try (ServerSocket proxy = droppingProxy()) {
			// Pointing the JVM's HTTP proxy port at the dropping proxy makes the image fetches in
			// this block that use those settings fail part way through.
			System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
			Activity advisory = Host.tapGroup(home, "Advisory");
			Host.finishTasks();
			Host.tapRow(advisory, R.id.thListView, 0);
			Host.finishTasks();
		}
		// With the port pointing back at the stub server, reopening the Advisory list can fetch
		// the images normally.
		System.setProperty("http.proxyPort", String.valueOf(Host.server.port()));
		Host.tapGroup(home, "Advisory");
		Host.finishTasks();
		String image = "IN/en/images/articles/risk-management-for-family-businesses.png";
		// Equal lengths show that the truncated image left by the dropped download was replaced by
		// the full file rather than kept as if it were complete.
		assertEquals(new File("stubs/feeds", image).length(),
				new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "KPMGIndia/Image/Article/" + new File(image).getName()).length());
	}

	@Test
	public void aListOpensItsOwnArticleAfterAnotherListWasOpened() {
		home = Host.start();
		Activity indiaStory = Host.tapGroup(home, "India Story");
		// India Story's first item is captured before What's New opens, so the later tap on India
		// Story's row can be checked against it.
		ThoughLeadership first = (ThoughLeadership) ((ListView) indiaStory.findViewById(R.id.thListView)).getAdapter().getItem(0);
		Host.tapGroup(home, "What's New");
		assertEquals(first.getThLeadershipTitle(), text(Host.tapRow(indiaStory, R.id.thListView, 0), R.id.tv3DateNews));
	}

	@Test
	public void theArticleScreenSharesContactsOpensItsPageAndTogglesItsBookmark() {
		home = Host.start();
		Activity info = Host.tapRow(Host.tapGroup(Host.tapGroup(home, "Tax"), "Direct Tax"), R.id.thListView, 0);

		info.findViewById(R.id.openLinkBT).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(info).getNextStartedActivity().getAction());

		info.onOptionsItemSelected(new RoboMenuItem(R.id.shareItem));
		// The share dialog's first item leads to mail; the started intent is a chooser that wraps
		// the mail intent in EXTRA_INTENT, which is why the body is read from the inner intent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("India Tax Outlook 2024"));
		assertTrue(body, body.contains("http://www.firm.example/IN/en/pdf/india-tax-outlook-2024.pdf"));

		info.findViewById(R.id.contactUsImageButton).performClick();
		mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("contactus@firm.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		info.findViewById(R.id.bookMarkImageButton).performClick();
		// A separate handle over the same database must see the row the button added.
		DataBaseHandler db = new DataBaseHandler(info).open();
		assertEquals(1, db.getAllBookmarks().size());
		db.close();
		// After the add, the button's background switches to the delete-bookmark image, and a
		// second click removes the row.
		assertEquals(R.drawable.bookmarkdelete, shadowOf(info.findViewById(R.id.bookMarkImageButton).getBackground()).getCreatedFromResId());
		info.findViewById(R.id.bookMarkImageButton).performClick();
		db.open();
		assertEquals(0, db.getAllBookmarks().size());
		db.close();
	}

	@Test
	public void theHomeScreenRoutesItsSectionsByTitle() {
		home = Host.start();
		for (String section : new String[] { "What's New", "India Story", "Insights", "Global outlook" }) {
			Activity list = Host.tapGroup(home, section);
			assertTrue(section, list instanceof ThoughtLeadershipClassList);
			assertEquals(section, 2, rows(list));
		}
		Activity careers = Host.tapGroup(home, "Careers");
		assertTrue(careers instanceof Careers);
		// Careers and the disclaimer load bundled HTML assets into a WebView instead of reading a
		// feed.
		assertEquals("file:///android_asset/careers.html", shadowOf((WebView) careers.findViewById(R.id.webViewDisc)).getLastLoadedUrl());
		Activity disclaimer = Host.tapGroup(home, "Copyrights and Disclaimer");
		assertTrue(disclaimer instanceof Disclaimer);
		assertEquals("file:///android_asset/disclaimer.html", shadowOf((WebView) disclaimer.findViewById(R.id.webViewDisc)).getLastLoadedUrl());
	}

	@Test
	public void aPressReleaseTapDownloadsAndOpensItsPdf() {
		home = Host.start();
		Activity media = Host.tapGroup(home, "Media Room");
		assertTrue(media instanceof PressReleaseClassList);
		assertEquals(3, rows(media));

		Host.tapRow(media, R.id.thListView, 0);
		// Tapping a press release asks before downloading; confirming and finishing the tasks lets
		// the PDF be saved before the viewer intent is checked.
		Host.pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		Host.finishTasks();

		Intent viewer = shadowOf(media).getNextStartedActivity();
		assertEquals("application/pdf", viewer.getType());
		assertTrue(new File(viewer.getData().getPath()).length() > 0);
	}

	@Test
	public void aSectionWithNoArticlesSaysSo() throws Exception {
		Host.server.stop();
		Path feeds = Files.createTempDirectory("feeds");
		for (File file : new File("stubs/feeds").listFiles()) {
			// Every stub feed except the one whose file name begins with 4167229D is copied, which
			// leaves What's New without its feed.
			if (!file.getName().startsWith("4167229D")) {
				Files.copy(file.toPath(), feeds.resolve(file.getName()));
			}
		}
		Host.startServer(feeds.toFile());
		home = Host.start();

		// No screen should open for the empty section; a toast with the no-article message is
		// shown instead.
		assertNull(Host.tapGroup(home, "What's New"));
		assertEquals(GlobalData.noArticleFound, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutUsRoutesBySubcategory() {
		home = Host.start();
		Activity about = Host.tapGroup(home, "About us");
		assertEquals(Arrays.asList("About KPMG", "History", "India Leadership Team"), Host.groups(about));
		Activity team = Host.tapGroup(about, "India Leadership Team");
		assertTrue(team instanceof ThoughtLeadershipClassList);
		assertEquals(2, rows(team));
		Activity history = Host.tapGroup(about, "History");
		assertTrue(history instanceof AboutUsInfo);
		assertTrue(text(history, R.id.tv1NewsInfo).length() > 0);
		history.findViewById(R.id.bookMarkImageButton).performClick();
		// The same open handle is queried after each click, so the second count shows the removal
		// through a connection opened before it.
		DataBaseHandler db = new DataBaseHandler(history).open();
		assertEquals(1, db.getAllBookmarks().size());
		history.findViewById(R.id.bookMarkImageButton).performClick();
		assertEquals(0, db.getAllBookmarks().size());
		db.close();
		assertTrue(Host.tapGroup(about, "About KPMG") instanceof AboutUsInfo);
	}

	@Test
	public void anAboutUsPdfWithAnAbsoluteLinkIsDownloadedFromItsOwnAddress() throws Exception {
		Host.server.stop();
		Path feeds = Files.createTempDirectory("feeds");
		for (File file : new File("stubs/feeds").listFiles()) {
			// Symbolic links instead of copies keep the stub files in place, and every feed is
			// linked so that only the one to be edited needs its own content.
			Files.createSymbolicLink(feeds.resolve(file.getName()), file.getAbsoluteFile().toPath());
		}
		Path about = feeds.resolve("A1B2C3D4-0000-4000-8000-00000000AB0E.xml");
		String xml = Files.readString(about);
		// The link is deleted before writing, because writing through a symbolic link would
		// overwrite the stub file it points to.
		Files.delete(about);
		// Root-relative hrefs under /IN/ become absolute addresses, so the History PDF has to be
		// fetched from the link's own host.
		Files.writeString(about, xml.replace("href=\"/IN/", "href=\"http://firm.example/IN/"));
		Host.startServer(feeds.toFile());
		home = Host.start();

		downloadPdf(Host.tapGroup(Host.tapGroup(home, "About us"), "History"));
		assertTrue(storedPdf("firm-history.pdf").length() > 0);
	}

	@Test
	public void theTabBarOfTheListScreensOpensEachTab() {
		home = Host.start();
		// List screens of three different kinds must all open the same four tabs from their tab
		// bar.
		for (String section : new String[] { "India Story", "Advisory", "Media Room" }) {
			Activity list = Host.tapGroup(home, section);
			assertTrue(section, Host.click(list, R.id.featureBT) instanceof FeaturesClass);
			// Back from Featured onto the list: the Category tab returns home.
			assertTrue(section, Host.click(list, R.id.categoryBT) instanceof HomeCategory);
			assertTrue(section, Host.click(list, R.id.searchBT) instanceof SearchClass);
			assertTrue(section, Host.click(list, R.id.bBT) instanceof BookmarkClass);
		}
	}
}
