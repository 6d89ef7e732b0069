/*
 * Checks the first launch against the stub feed server: the home screen must list the thirteen
 * index categories in order, each feed's rows must reach the database in the counts the stubs
 * hold, and the device must be registered once. Other cases cover a second launch served from
 * stored data, an offline first launch, an index feed that lists one subcategory twice, and a
 * problems feed that changes between launches. The @After step stops whichever server the test
 * started last.
 */
package com.ralvavel.kpmgindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * Comparing with this list through assertEquals checks the order as well as the names.
	 */
	static final List<String> CATEGORIES = Arrays.asList("What's New", "Media Room", "India Story", "Insights", "Global outlook",
			"Industries", "Tax", "Advisory", "Your Problems, Our Solution", "About us", "Careers", "Contact us", "Copyrights and Disclaimer");

	@After
	public void stopServer() {
		Host.server.stop();
	}

	@Test
	public void theLauncherLoadsEveryFeedAndTheHomeScreenListsTheIndexCategories() throws Exception {
		Host.startServer();
		HomeCategory home = Host.start();

		assertEquals(CATEGORIES, Host.groups(home));
		DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication()).open();
		try {
			assertEquals(13, db.getCategoryCount());
			assertEquals(9, db.getSubcategory().size());
			assertEquals(3, db.getAllPressRelease().size());
			assertEquals(2, db.getAllWhatsNew().size());
			assertEquals(5, db.getSymptomsCategory().size());
			assertEquals(4, db.getLocation().size());
			assertTrue(db.getAllThoughLeadership().size() >= 7);
		} finally {
			db.close();
		}
		// The load ends by registering this device for pushes and with the push server.
		assertEquals(1, Host.server.devices().size());
	}

	@Test
	public void aSecondStartFillsTheHomeScreenFromTheDatabaseWithTheServerStopped() throws Exception {
		Host.startServer();
		Host.start();
		// Because the server is stopped after the first launch, whatever the second launch shows
		// must come from the database.
		Host.server.stop();

		HomeCategory home = Host.start();

		assertEquals(CATEGORIES, Host.groups(home));
	}

	@Test
	public void aFirstStartOfflineSaysThereIsNoConnection() throws Exception {
		Host.startServer();
		// Connectivity is switched off before the splash screen is built, and this test has no
		// earlier launch, so there is no stored data to fall back on.
		Host.connect(false);
		Robolectric.buildActivity(SplashActivity.class).setup();
		Host.finishTasks();

		assertEquals(GlobalData.noConnection, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSubcategoryListedTwiceInTheIndexFeedStaysUnderItsOwnCategory() throws Exception {
		Path feeds = Files.createTempDirectory("feeds");
		Path index = Path.of("stubs/feeds/D08BEA72-D1E7-4069-A682-1A74883796A3.xml");
		String xml = Files.readString(index, StandardCharsets.UTF_8);
		int directTax = xml.indexOf("<title>Direct Tax");
		// The copied item runs from the last <item> before the Direct Tax title through its
		// </item>, the 7 being the length of that closing tag; inserting it before </channel>
		// makes the index feed list Direct Tax twice.
		String item = xml.substring(xml.lastIndexOf("<item>", directTax), xml.indexOf("</item>", directTax) + 7);
		Files.writeString(feeds.resolve(index.getFileName()), xml.replace("</channel>", item + "</channel>"));

		Host.startServer(feeds.toFile());
		HomeCategory home = Host.start();

		assertEquals(Arrays.asList("About KPMG", "History", "India Leadership Team"), Host.groups(Host.tapGroup(home, "About us")));
		// Each group must keep only its own subcategories, each listed once.
		assertEquals(Arrays.asList("Direct Tax", "Indirect Tax", "Transfer Pricing"), Host.groups(Host.tapGroup(home, "Tax")));
	}

	@Test
	public void aChangedProblemsFeedIsStoredOnTheNextStart() throws Exception {
		Host.startServer();
		Host.start();
		Host.server.stop();
		Path feeds = Files.createTempDirectory("feeds");
		Path problems = Path.of("stubs/feeds/8E5DD880-74DB-4E4D-9078-1EEB8D6DC398.xml");
		// The new server serves only the problems feed, with one problem renamed, on top of the
		// rows the first launch already stored.
		Files.writeString(feeds.resolve(problems.getFileName()), Files.readString(problems, StandardCharsets.UTF_8).replace("Slow expansion into new markets", "Late payments from customers"));

		Host.startServer(feeds.toFile());
		Host.start();

		DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication()).open();
		List<String> names = new ArrayList<>();
		try {
			for (SymptomsCategory problem : db.getSymptomsCategory()) {
				names.add(problem.getSymptomsCategoryName());
			}
		} finally {
			db.close();
		}
		// Both checks are needed: the new name shows the feed was read again, and the missing old
		// name shows the stored rows were replaced rather than added to.
		assertTrue(names.toString(), names.contains("Late payments from customers"));
		assertTrue(names.toString(), !names.contains("Slow expansion into new markets"));
	}
}
