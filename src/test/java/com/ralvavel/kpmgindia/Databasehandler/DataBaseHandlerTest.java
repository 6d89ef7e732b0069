package com.ralvavel.kpmgindia.Databasehandler;

import static org.junit.Assert.assertEquals;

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
	public void articlesAreReadBackByCategoryAndUnpublishedOnesAreNotStored() {
		db.addAllThoughLeadership(Arrays.asList(article("Budget's view", 3, 1), article("Other", 4, 1), article("Draft", 3, 0)));

		LinkedList<ThoughLeadership> inThree = db.getAllThoughLeadershipFromCategory(3);
		assertEquals(1, inThree.size());
		assertEquals("Budget's view", inThree.get(0).getThLeadershipTitle());
		assertEquals("Body of Budget's view", inThree.get(0).getThLeadershipDescription());
	}
}
