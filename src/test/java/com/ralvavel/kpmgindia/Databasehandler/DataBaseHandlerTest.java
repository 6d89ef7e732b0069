/*
 * Exercises the database handler directly under Robolectric. Each test opens a handler on the
 * application context before it runs and closes it afterwards. The tests write rows through the
 * add methods and check what the read methods return. They cover filtering articles by category
 * and publish flag, skipping list elements with empty names, apostrophes in text, and a file left
 * at an older user version.
 */
package com.ralvavel.kpmgindia.Databasehandler;

import static org.junit.Assert.assertEquals;

import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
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

	/**
	 * Builds an article whose description is derived from its title, so a read-back can be checked
	 * against "Body of " plus the title. The created string ends in the category id, so that id
	 * must stay a single digit to keep the string's shape.
	 */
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
	public void articlesAreReadBackByCategoryAndUnpublishedOnesAreNotStored() {
		// Two of these articles go to category 3, but only the first has publish 1. The test
		// expects the one with publish 0 to be absent on read-back, and the apostrophe in the
		// title to come back unchanged.
		db.addAllThoughLeadership(Arrays.asList(article("Budget's view", 3, 1), article("Other", 4, 1), article("Draft", 3, 0)));

		LinkedList<ThoughLeadership> inThree = db.getAllThoughLeadershipFromCategory(3);
		assertEquals(1, inThree.size());
		assertEquals("Budget's view", inThree.get(0).getThLeadershipTitle());
		assertEquals("Body of Budget's view", inThree.get(0).getThLeadershipDescription());
	}

	@Test
	public void aListElementWithoutANameStoresNoRow() {
		Category tax = new Category();
		tax.setCategoryName("Tax");
		Category unnamed = new Category();
		unnamed.setCategoryName("");
		Subcategory direct = new Subcategory();
		direct.setSubCategoryName("Direct Tax");
		Subcategory unnamedSub = new Subcategory();
		unnamedSub.setSubCategoryName("");
		db.addCategoryList(Arrays.asList(tax, unnamed));
		db.addSubcategoryList(Arrays.asList(direct, unnamedSub));

		assertEquals(1, db.getCategoryCount());
		assertEquals(1, db.getSubcategory().size());
	}

	@Test
	public void anIndexRowKeepsTheApostropheOfItsCategoryAndSubcategory() {
		CategoryAndSubCategory row = new CategoryAndSubCategory();
		row.setCategoryName("What's New");
		row.setSubCategoryName("Budget's view");
		db.addCategory(row);
		db.addSubcategory(row);

		assertEquals("What's New", db.getCategoryList().get(0).getCategoryName());
		assertEquals("Budget's view", db.getSubcategory().get(0).getSubCategoryName());
	}

	@Test
	public void theFirstOpenAfterAnAppUpdateRebuildsTheTablesAndKeepsWhatIsStored() {
		db.close();
		// Stamps the file with user version 5 while the handler is closed, so the handler's next
		// open meets a file at that version. The row added after that open must still be read
		// after a second close and open.
		android.database.sqlite.SQLiteDatabase older = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("KPMGIndia.db"), null);
		older.setVersion(5);
		older.close();
		db.open().addAllThoughLeadership(Arrays.asList(article("Budget's view", 3, 1)));
		db.close();

		db.open();
		assertEquals(1, db.getAllThoughLeadershipFromCategory(3).size());
	}
}
