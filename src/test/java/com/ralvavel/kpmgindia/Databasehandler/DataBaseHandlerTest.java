package com.ralvavel.kpmgindia.Databasehandler;

import static org.junit.Assert.assertEquals;

import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.NotificationCategory;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

	DataBaseHandler db;

	@Before
	public void open() {
		db = new DataBaseHandler(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		db.close();
	}

	static ThoughLeadership article(String title, int categoryId, int publish) {
		ThoughLeadership th = new ThoughLeadership();
		th.setThLeadershipTitle(title);
		th.setThLeadershipKPMG_Description("Body of " + title);
		th.setThLeadershipCreated("2026-01-0" + categoryId);
		th.setThLeadershipCategeory_Id(categoryId);
		th.setThLeadershipPublish(publish);
		return th;
	}

	@Test
	public void firstOpenLeavesEveryTableWithTheSixNotificationSections() {
		LinkedList<NotificationCategory> sections = db.getNotificationCategory();
		assertEquals(6, sections.size());
		assertEquals("Industries", sections.get(0).getCategoryName());
		assertEquals(0, db.getCategoryCount());
		assertEquals(8, db.getRSSFeeds().size());
		assertEquals(0, db.getAllWhatsNew().size());
		assertEquals(0, db.getAllPressRelease().size());
		assertEquals(0, db.getAllBookmarks().size());

		// A later open finds the same file and does not build it again.
		db.close();
		open();
		assertEquals(6, db.getNotificationCategory().size());
	}

	@Test
	public void categoriesAndSubcategoriesComeBackInSequenceOrder() {
		Category tax = new Category();
		tax.setCategoryName("Tax");
		tax.setCategory_Sequence_ID(2);
		Category industries = new Category();
		industries.setCategoryName("Industries");
		industries.setCategory_Sequence_ID(1);
		db.addCategoryList(Arrays.asList(tax, industries));
		int taxId = db.getCategoryId("Tax");

		Subcategory second = new Subcategory();
		second.setSubCategoryName("Indirect tax");
		second.setSubCategory_CatId(taxId);
		second.setSubCategorySequenceID(2);
		Subcategory first = new Subcategory();
		first.setSubCategoryName("Direct tax");
		first.setSubCategory_CatId(taxId);
		first.setSubCategorySequenceID(1);
		db.addSubcategoryList(Arrays.asList(second, first));

		LinkedList<Category> categories = db.getCategory();
		assertEquals(Arrays.asList("Industries", "Tax"), Arrays.asList(categories.get(0).getCategoryName(), categories.get(1).getCategoryName()));
		LinkedList<Subcategory> subs = categories.get(1).getSubCatList();
		assertEquals(2, subs.size());
		assertEquals("Direct tax", subs.get(0).getSubCategoryName());
		assertEquals("Indirect tax", subs.get(1).getSubCategoryName());
	}

	@Test
	public void articlesAreReadBackByCategoryAndUnpublishedOnesAreNotStored() {
		db.addAllThoughLeadership(Arrays.asList(article("Budget's view", 3, 1), article("Other", 4, 1), article("Draft", 3, 0)));

		LinkedList<ThoughLeadership> inThree = db.getAllThoughLeadershipFromCategory(3);
		assertEquals(1, inThree.size());
		assertEquals("Budget's view", inThree.get(0).getThLeadershipTitle());
		assertEquals("Body of Budget's view", inThree.get(0).getThLeadershipDescription());
	}

	@Test
	public void whatsNewAndPressReleaseRowsRoundTrip() {
		db.addAllWhatsNew(Arrays.asList(article("New item", 1, 1)), 2);
		db.addAllPressRelease(Arrays.asList(article("Release", 1, 1), article("Hidden", 1, 0)), 3);

		assertEquals("New item", db.getAllWhatsNew().get(0).getThLeadershipTitle());
		LinkedList<ThoughLeadership> releases = db.getAllPressRelease();
		assertEquals(1, releases.size());
		assertEquals("Release", releases.get(0).getThLeadershipTitle());

		db.deleteAllWhatsNew();
		db.deleteAllPressRelease();
		assertEquals(0, db.getAllWhatsNew().size() + db.getAllPressRelease().size());
	}

	@Test
	public void bookmarksAreAddedOnceCheckedAndDeleted() {
		ThoughLeadership th = article("Saved article", 2, 1);
		assertEquals(0, db.checkBookmark(th));
		db.addBookmark(th);
		db.addBookmark(th);
		assertEquals(1, db.checkBookmark(th));
		assertEquals(1, db.getAllBookmarks().size());

		db.deleteBookmark(th);
		assertEquals(0, db.checkBookmark(th));
		assertEquals(0, db.getAllBookmarks().size());
	}
}
