/*
 * Walks the problems-and-solutions screens and the contact screens, starting from the home screen
 * after a load of the sample feeds. Each step taps a group by title, then checks which activity
 * class opens and what text it shows, so the expected lists follow the order of the sample data.
 * The last test checks that the three tab buttons on these screens open featured, search and
 * bookmarks.
 */
package com.ralvavel.kpmgindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.ContactUS;
import com.ralvavel.kpmgindia.ContactUs.MapLocationInfo;
import com.ralvavel.kpmgindia.Symptoms.SymptomsHomeCategory;
import com.ralvavel.kpmgindia.Symptoms.SymptomsHomeSubCategory;
import com.ralvavel.kpmgindia.Symptoms.SymptomsInfo;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClassList;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProblemsAndContactTest extends StartedApp {

	/**
	 * Assumes the view with that id is a TextView; any other view fails the cast.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aProblemListsItsSolutionsAndASolutionShowsItsDescription() {
		Activity problems = Host.tapGroup(home, "Your Problems, Our Solution");
		assertTrue(problems instanceof SymptomsHomeCategory);
		// The last two groups are not problems but titles that route elsewhere: India Story opens
		// an article list, and Contact us opens the contact screen.
		assertEquals(Arrays.asList("Rising cost of tax compliance", "Slow expansion into new markets", "Unclear data privacy obligations",
				"India Story", "Contact us"), Host.groups(problems));

		Activity solutions = Host.tapGroup(problems, "Rising cost of tax compliance");
		assertTrue(solutions instanceof SymptomsHomeSubCategory);
		assertEquals("Rising cost of tax compliance", text(solutions, R.id.headerTV));
		assertEquals(Arrays.asList("Tax Compliance Review", "Finance Process Automation"), Host.groups(solutions));

		Activity info = Host.tapGroup(solutions, "Finance Process Automation");
		assertTrue(info instanceof SymptomsInfo);
		assertEquals("Rising cost of tax compliance", text(info, R.id.problemTV));
		assertEquals("Finance Process Automation", text(info, R.id.solTextView));
		assertEquals("Automated reconciliations and returns reduce manual work each month.", text(info, R.id.descTextView));
	}

	@Test
	public void aProblemWithNoSolutionsSaysSoAndARoutedTitleOpensItsArticles() {
		Activity problems = Host.tapGroup(home, "Your Problems, Our Solution");

		// A problem with no solutions opens nothing, so tapGroup returns null and a toast is shown
		// instead. The expected toast text starts with a space.
		assertNull(Host.tapGroup(problems, "Unclear data privacy obligations"));
		assertEquals(" No articles found", ShadowToast.getTextOfLatestToast());

		Activity indiaStory = Host.tapGroup(problems, "India Story");
		assertTrue(indiaStory instanceof ThoughtLeadershipClassList);
	}

	@Test
	public void contactUsPinsTheOfficesWithCoordinatesAndListsEveryAddress() {
		Activity contact = Host.tapGroup(home, "Contact us");
		assertTrue(contact instanceof MapLocationInfo);
		String addresses = text(contact, R.id.infotextView);
		// Every office address must appear in the text, and no missing field may be printed as
		// "null".
		assertTrue(addresses, addresses.contains("12 Example Road, Fort, Mumbai 400001"));
		assertTrue(addresses, addresses.contains("21 Demo Lane, Kalyani Nagar, Pune 411006"));
		assertFalse(addresses, addresses.contains("null"));

		// Pune has no coordinates: it is listed but not pinned.
		ItemizedOverlay<?> pins = (ItemizedOverlay<?>) ((MapView) contact.findViewById(R.id.mapView)).getOverlays().get(0);
		// Three offices carry coordinates. The first pin is titled Mumbai, with its point stored
		// in millionths of a degree, so 18932200 means 18.9322.
		assertEquals(3, pins.size());
		OverlayItem mumbai = pins.getItem(0);
		assertEquals("Mumbai", mumbai.getTitle());
		assertEquals(18932200, mumbai.getPoint().getLatitudeE6());
		assertEquals(72834700, mumbai.getPoint().getLongitudeE6());

		// From the problems list, Contact us opens ContactUS rather than MapLocationInfo, though
		// it shows the same office text.
		Activity fromProblems = Host.tapGroup(Host.tapGroup(home, "Your Problems, Our Solution"), "Contact us");
		assertTrue(fromProblems instanceof ContactUS);
		assertTrue(text(fromProblems, R.id.infotextView).contains("Mumbai"));
	}

	@Test
	public void theTabBarOfTheseScreensOpensFeaturedSearchAndBookmarks() {
		Activity problems = Host.tapGroup(home, "Your Problems, Our Solution");
		Activity info = Host.tapGroup(Host.tapGroup(problems, "Rising cost of tax compliance"), "Tax Compliance Review");
		// Each screen's three tab buttons are clicked in turn. click returns the activity it
		// started, so each result must be a new screen of the expected class.
		for (Activity screen : new Activity[] { problems, info, Host.tapGroup(home, "Contact us") }) {
			assertTrue(Host.click(screen, R.id.featureBT) instanceof FeaturesClass);
			assertTrue(Host.click(screen, R.id.searchBT) instanceof SearchClass);
			assertTrue(Host.click(screen, R.id.bBT) instanceof BookmarkClass);
		}
	}
}
