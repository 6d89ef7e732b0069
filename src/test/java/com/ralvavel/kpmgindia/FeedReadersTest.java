/*
 * Runs each feed reader's getLatestRssFeed against the sample feeds that the StubServer serves,
 * and checks counts and the fields each reader copies into its beans. The server is started once
 * for the class and stopped after it. Index rows come back as CategoryAndSubCategory. Every other
 * reader returns ThoughLeadership beans, whose function, sector or image URL fields hold whatever
 * that feed carries.
 */
package com.ralvavel.kpmgindia;

import static org.junit.Assert.assertEquals;

import com.ralvavel.kpmgindia.AboutUs.AboutUsRssReader;
import com.ralvavel.kpmgindia.Buzz.BuzzRssReader;
import com.ralvavel.kpmgindia.Index.IndexRssReader;
import com.ralvavel.kpmgindia.News.FlashNewsRssReader;
import com.ralvavel.kpmgindia.PressRelease.PressReleaseFlashNewsRssReader;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.WhatsNew.WhatsNewRssReader;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each reader of the first load, against the sample feed that the stub server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedReadersTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// One server serves every test of the class. The readers reach it because Host.startServer
		// routes the JVM's HTTP traffic through it as a proxy.
		Host.startServer();
	}

	@AfterClass
	public static void stopServer() {
		Host.server.stop();
	}

	@Test
	public void indexRowsAreCategoriesOrSubcategoriesWithTheirSequence() {
		// Rows keep feed order. Index 9 is the category row for Tax, and index 10 is its first
		// subcategory, which carries the category name too. The last row, index 22, is the one
		// with publish 0.
		List<CategoryAndSubCategory> rows = IndexRssReader.getLatestRssFeed();
		assertEquals(23, rows.size());
		CategoryAndSubCategory tax = rows.get(9);
		assertEquals("Tax", tax.getCategoryName());
		assertEquals(7, tax.getCategory_Sequence_ID());
		assertEquals(1, tax.getPublish());
		CategoryAndSubCategory directTax = rows.get(10);
		assertEquals("Tax", directTax.getCategoryName());
		assertEquals("Direct Tax", directTax.getSubCategoryName());
		assertEquals(21, directTax.getSubCategorySequenceID());
		assertEquals(0, rows.get(22).getPublish());
	}

	@Test
	public void articlesCarryTheirSectionFlagsDatesAndPdfs() {
		List<ThoughLeadership> articles = ThoughtLeadershipRssReader.getLatestRssFeed();
		// The expected flags follow each item's position in the sample feed: item 0 is a feature
		// and an India story, item 1 a topic, item 2 a corridor, and item 7 has publish 0. So the
		// reader returns unpublished items as well.
		assertEquals(8, articles.size());
		ThoughLeadership first = articles.get(0);
		assertEquals("India Tax Outlook 2024", first.getThLeadershipTitle());
		assertEquals("02/01/2023", first.getThLeadershipKPMG_Article_Date());
		assertEquals("Tax", first.getThLeadershipKPMG_Function());
		assertEquals("Direct Tax", first.getThLeadershipKPMG_Sector());
		assertEquals("/IN/en/pdf/india-tax-outlook-2024.pdf", first.getThLeadershipKPMG_PDF_File_URL());
		assertEquals(1, first.getThLeadershipFeature());
		assertEquals(1, first.getThLeadershipIndiaStory());
		assertEquals(1, articles.get(1).getThLeadershipTopic());
		assertEquals(1, articles.get(2).getThLeadershipCorridor());
		assertEquals(0, articles.get(7).getThLeadershipPublish());
	}

	@Test
	public void flashNewsPressReleasesWhatsNewAndBuzzItemsKeepTitleDateAndPdf() {
		// Only the first flash item is checked, so this step depends on feed order rather than on
		// the list's length.
		ThoughLeadership flash = FlashNewsRssReader.getLatestRssFeed().get(0);
		assertEquals("Due date for tax audit reports extended", flash.getThLeadershipTitle());
		assertEquals("/IN/en/pdf/flash-tax-audit-due-date.pdf", flash.getThLeadershipKPMG_PDF_File_URL());

		List<ThoughLeadership> releases = PressReleaseFlashNewsRssReader.getLatestRssFeed();
		assertEquals(3, releases.size());
		assertEquals("Survey: CFOs in India expect stronger growth", releases.get(1).getThLeadershipTitle());
		assertEquals("03/28/2024", releases.get(1).getThLeadershipKPMG_Article_Date());

		List<ThoughLeadership> whatsNew = WhatsNewRssReader.getLatestRssFeed();
		assertEquals(2, whatsNew.size());
		assertEquals(1, whatsNew.get(0).getThLeadershipPublish());
		assertEquals("/IN/en/images/whatsnew/union-budget-2024-highlights.png", whatsNew.get(0).getThLeadershipKPMG_Search_Image_URL());

		ThoughLeadership buzz = BuzzRssReader.getLatestRssFeed().get(0);
		assertEquals("Technology", buzz.getThLeadershipKPMG_Sector());
	}

	@Test
	public void aboutUsItemsAreFiledUnderTheirAboutPage() {
		// The about page an item belongs to is read from the bean's function field, not from a
		// category id.
		List<ThoughLeadership> about = AboutUsRssReader.getLatestRssFeed();
		assertEquals(4, about.size());
		assertEquals("Priya Raman", about.get(0).getThLeadershipTitle());
		assertEquals("India Leadership Team", about.get(0).getThLeadershipKPMG_Function());
	}
}
