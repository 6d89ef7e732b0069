package com.ralvavel.kpmgindia.Databasehandler;

import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.Arrays;
import java.util.LinkedList;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Reads the whatsnew, aboutus, pressrelease and thoughtleadership tables from the SQLCipher
 * database into ThoughLeadership beans; ourDatabase must be open before any method here is called.
 */
public class DataBaseHandler {

	// Instance Variable
	private SQLiteDatabase ourDatabase;

	/**
	 * Returns the published rows of whatsnew in the order the query yields them, since there is no
	 * ORDER BY.
	 */
	public LinkedList<ThoughLeadership> getAllWhatsNew() {
		Cursor c;
		String sql = "select * from whatsnew ";
		c = ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();

		// Indexes are looked up once per query, not per row. A column name that is missing from
		// the table gives -1, and reading that index later fails, so these names must match the
		// schema.
		int iTHId = c.getColumnIndex("thId");
		int iTi = c.getColumnIndex("title");
		int iDes = c.getColumnIndex("description");

		int iAD = c.getColumnIndex("KPMG_Article_Date");
		int iFun = c.getColumnIndex("KPMG_Function");
		int iAb = c.getColumnIndex("KPMG_Abstract");
		int iDocTy = c.getColumnIndex("KPMG_Document_Type");
		int iYr = c.getColumnIndex("KPMG_Year");
		int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF = c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
		int iAuth = c.getColumnIndex("author");
		int iPubDate = c.getColumnIndex("pubDate");
		int iKST = c.getColumnIndex("KPMG_Sector");
		int iKS = c.getColumnIndex("KPMG_Service");
		int iKSS = c.getColumnIndex("KPMG_Subservice");
		int iSi = c.getColumnIndex("Size");
		int iCr = c.getColumnIndex("Created");
		int iCo = c.getColumnIndex("Corridor");
		int iFe = c.getColumnIndex("Feature");
		int iIS = c.getColumnIndex("IndiaStory");
		int iPub = c.getColumnIndex("Publish");
		int iTo = c.getColumnIndex("Topic");
		int iTy = c.getColumnIndex("type");
		int iCId = c.getColumnIndex("category_id");
		int iSId = c.getColumnIndex("subcategory_id");
		int iBId = c.getColumnIndex("bookmark");
		int iPur = c.getColumnIndex("pageurl");

		// On an empty result isAfterLast is already true, so the loop is skipped and an empty
		// list, never null, is returned.
		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			ThoughLeadership bean = new ThoughLeadership();
			bean.setThLeadershipId(c.getInt(iTHId));
			// Text columns pass through getClearData; Created and pageurl below are stored exactly
			// as read.
			bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
			bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
			bean.setThLeadershipKPMG_Article_Date(getClearData(c
					.getString(iAD)));
			bean.setThLeadershipKPMG_Function(getClearData(c
					.getString(iFun)));

			bean.setThLeadershipKPMG_Abstract(getClearData(c
					.getString(iAb)));

			bean.setThLeadershipKPMG_Document_Type(getClearData(c
					.getString(iDocTy)));
			bean.setThLeadershipKPMG_Year(getClearData(c
					.getString(iYr)));

			bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c
					.getString(iSUrl)));
			bean.setThLeadershipKPMG_PDF_File(getClearData(c
					.getString(iPDF)));
			bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c
					.getString(iPDFUrl)));

			bean.setThLeadershipKPMG_Browser_Title(getClearData(c
					.getString(iBrowt)));

			bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
			bean.setThLeadershipPubDate(getClearData(c
					.getString(iPubDate)));
			bean.setThLeadershipKPMG_Service(getClearData(c
					.getString(iKS)));

			bean.setThLeadershipKPMG_Subservice(getClearData(c
					.getString(iKSS)));

			bean.setThLeadershipKPMG_Sector(getClearData(c
					.getString(iKST)));

			bean.setThLeadershipSize(getClearData(c.getString(iSi)));

			bean.setThLeadershipCreated(c.getString(iCr));
			bean.setThLeadershipCorridor(c.getInt(iCo));
			bean.setThLeadershipFeature(c.getInt(iFe));
			bean.setThLeadershipIndiaStory(c.getInt(iIS));
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));

			// only published rows are returned
			int i = 0;
			// If this read throws, i stays 0, so the row is logged and dropped the same as an
			// unpublished one.
			try {
				i = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			// Any non-zero Publish counts as published. The bean is fully built first and simply
			// discarded when the value is zero, so every returned bean carries a non-zero publish
			// flag.
			if (i != 0) {
				thList.add(bean);

			} else {
				// The log shows the raw title, not the getClearData value.
				GlobalData.printMessage("Not Publish of Th Title: "
						+ c.getString(iTi));
			}

		}

		// The cursor is closed only after every row has been copied into beans.
		c.close();

		return thList;

	}

	/**
	 * Same mapping as getAllWhatsNew, except that Size is read as an int into the sequence field
	 * instead of as a size string. Nothing here sorts by that sequence; rows keep query order.
	 */
	public LinkedList<ThoughLeadership> getAllAboutUs() {
		Cursor c;
		String sql = "select * from aboutus ";
		c = ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();



		int iTHId = c.getColumnIndex("thId");
		int iTi = c.getColumnIndex("title");
		int iDes = c.getColumnIndex("description");

		int iAD = c.getColumnIndex("KPMG_Article_Date");
		int iFun = c.getColumnIndex("KPMG_Function");
		int iAb = c.getColumnIndex("KPMG_Abstract");
		int iDocTy = c.getColumnIndex("KPMG_Document_Type");
		int iYr = c.getColumnIndex("KPMG_Year");
		int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF = c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
		int iAuth = c.getColumnIndex("author");
		int iPubDate = c.getColumnIndex("pubDate");
		int iKST = c.getColumnIndex("KPMG_Sector");
		int iKS = c.getColumnIndex("KPMG_Service");
		int iKSS = c.getColumnIndex("KPMG_Subservice");
		int iSi = c.getColumnIndex("Size");
		int iCr = c.getColumnIndex("Created");
		int iCo = c.getColumnIndex("Corridor");
		int iFe = c.getColumnIndex("Feature");
		int iIS = c.getColumnIndex("IndiaStory");
		int iPub = c.getColumnIndex("Publish");
		int iTo = c.getColumnIndex("Topic");
		int iTy = c.getColumnIndex("type");
		int iCId = c.getColumnIndex("category_id");
		int iSId = c.getColumnIndex("subcategory_id");
		int iBId = c.getColumnIndex("bookmark");
		int iPur = c.getColumnIndex("pageurl");

		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			ThoughLeadership bean = new ThoughLeadership();
			bean.setThLeadershipId(c.getInt(iTHId));
			bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
			bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
			bean.setThLeadershipKPMG_Article_Date(getClearData(c
					.getString(iAD)));
			bean.setThLeadershipKPMG_Function(getClearData(c
					.getString(iFun)));

			bean.setThLeadershipKPMG_Abstract(getClearData(c
					.getString(iAb)));

			bean.setThLeadershipKPMG_Document_Type(getClearData(c
					.getString(iDocTy)));
			bean.setThLeadershipKPMG_Year(getClearData(c
					.getString(iYr)));

			bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c
					.getString(iSUrl)));
			bean.setThLeadershipKPMG_PDF_File(getClearData(c
					.getString(iPDF)));
			bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c
					.getString(iPDFUrl)));

			bean.setThLeadershipKPMG_Browser_Title(getClearData(c
					.getString(iBrowt)));

			bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
			bean.setThLeadershipPubDate(getClearData(c
					.getString(iPubDate)));
			bean.setThLeadershipKPMG_Service(getClearData(c
					.getString(iKS)));

			bean.setThLeadershipKPMG_Subservice(getClearData(c
					.getString(iKSS)));

			bean.setThLeadershipKPMG_Sector(getClearData(c
					.getString(iKST)));
			// the Size column holds the display sequence for about-us rows
			bean.setThLeadershipSequence(c.getInt(iSi));

			bean.setThLeadershipCreated(c.getString(iCr));
			bean.setThLeadershipCorridor(c.getInt(iCo));
			bean.setThLeadershipFeature(c.getInt(iFe));
			bean.setThLeadershipIndiaStory(c.getInt(iIS));
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));

			int i = 0;
			try {
				i = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			if (i != 0) {
				thList.add(bean);

			} else {
				GlobalData.printMessage("Not Publish of Th Title: "
						+ c.getString(iTi));
			}

		}

		c.close();

		return thList;

	}

	/**
	 * Same mapping and Publish filter as getAllWhatsNew, applied to pressrelease.
	 */
	public LinkedList<ThoughLeadership> getAllPressRelease() {
		Cursor c;
		String sql = "select * from pressrelease ";
		c = ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();

		int iTHId = c.getColumnIndex("thId");
		int iTi = c.getColumnIndex("title");
		int iDes = c.getColumnIndex("description");

		int iAD = c.getColumnIndex("KPMG_Article_Date");
		int iFun = c.getColumnIndex("KPMG_Function");
		int iAb = c.getColumnIndex("KPMG_Abstract");
		int iDocTy = c.getColumnIndex("KPMG_Document_Type");
		int iYr = c.getColumnIndex("KPMG_Year");
		int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF = c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
		int iAuth = c.getColumnIndex("author");
		int iPubDate = c.getColumnIndex("pubDate");
		int iKST = c.getColumnIndex("KPMG_Sector");
		int iKS = c.getColumnIndex("KPMG_Service");
		int iKSS = c.getColumnIndex("KPMG_Subservice");
		int iSi = c.getColumnIndex("Size");
		int iCr = c.getColumnIndex("Created");
		int iCo = c.getColumnIndex("Corridor");
		int iFe = c.getColumnIndex("Feature");
		int iIS = c.getColumnIndex("IndiaStory");
		int iPub = c.getColumnIndex("Publish");
		int iTo = c.getColumnIndex("Topic");
		int iTy = c.getColumnIndex("type");
		int iCId = c.getColumnIndex("category_id");
		int iSId = c.getColumnIndex("subcategory_id");
		int iBId = c.getColumnIndex("bookmark");
		int iPur = c.getColumnIndex("pageurl");

		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			ThoughLeadership bean = new ThoughLeadership();
			bean.setThLeadershipId(c.getInt(iTHId));
			bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
			bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
			bean.setThLeadershipKPMG_Article_Date(getClearData(c
					.getString(iAD)));
			bean.setThLeadershipKPMG_Function(getClearData(c
					.getString(iFun)));

			bean.setThLeadershipKPMG_Abstract(getClearData(c
					.getString(iAb)));

			bean.setThLeadershipKPMG_Document_Type(getClearData(c
					.getString(iDocTy)));
			bean.setThLeadershipKPMG_Year(getClearData(c
					.getString(iYr)));

			bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c
					.getString(iSUrl)));
			bean.setThLeadershipKPMG_PDF_File(getClearData(c
					.getString(iPDF)));
			bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c
					.getString(iPDFUrl)));

			bean.setThLeadershipKPMG_Browser_Title(getClearData(c
					.getString(iBrowt)));

			bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
			bean.setThLeadershipPubDate(getClearData(c
					.getString(iPubDate)));
			bean.setThLeadershipKPMG_Service(getClearData(c
					.getString(iKS)));

			bean.setThLeadershipKPMG_Subservice(getClearData(c
					.getString(iKSS)));

			bean.setThLeadershipKPMG_Sector(getClearData(c
					.getString(iKST)));

			bean.setThLeadershipSize(getClearData(c.getString(iSi)));

			bean.setThLeadershipCreated(c.getString(iCr));
			bean.setThLeadershipCorridor(c.getInt(iCo));
			bean.setThLeadershipFeature(c.getInt(iFe));
			bean.setThLeadershipIndiaStory(c.getInt(iIS));
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int i = 0;
			try {
				i = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			if (i != 0) {
				thList.add(bean);

			} else {
				GlobalData.printMessage("Not Publish of Th Title: "
						+ c.getString(iTi));
			}

		}

		c.close();

		return thList;

	}

	/**
	 * Returns published thoughtleadership rows where data appears in any searched column. The text
	 * is wrapped as %data%, so any % or _ inside it act as LIKE wildcards. An empty string gives
	 * %%, which matches every row with a non-null value in a searched column. A null data becomes
	 * the text "null" through string concatenation. SQLite LIKE ignores case for ASCII letters.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipForSearch(String data) {

		Cursor c;
		// Only these 13 columns are searched, and the conditions are ORed, so a match in any one
		// column returns the row. Image URL, browser title, author, Created and pageurl are never
		// matched.
		String sql = "select * from thoughtleadership where title like ?"
				+ " or description  like ?"
				+ " or KPMG_Article_Date  like ?"
				+ " or KPMG_Function  like ?"
				+ " or KPMG_Abstract  like ?"
				+ " or KPMG_Document_Type  like ?"
				+ " or KPMG_Year  like ?"
				+ " or  KPMG_PDF_File  like ?"
				+ " or KPMG_PDF_File_URL  like ?"
				+ " or  pubDate  like ?"
				+ " or KPMG_Service  like ?"
				+ " or KPMG_Subservice  like ?"
				+ " or KPMG_Sector  like ? ";
		// the same pattern is bound to each of the 13 placeholders
		String pattern = "%" + data + "%";
		// The array length must equal the number of ? placeholders in sql, so adding or removing a
		// searched column means changing both.
		String[] args = new String[13];
		Arrays.fill(args, pattern);
		// The pattern is bound as an argument rather than spliced into sql, so quotes in data
		// cannot change the statement.
		c = ourDatabase.rawQuery(sql, args);

		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();



		int iTHId = c.getColumnIndex("thId");
		int iTi = c.getColumnIndex("title");
		int iDes = c.getColumnIndex("description");

		int iAD = c.getColumnIndex("KPMG_Article_Date");
		int iFun = c.getColumnIndex("KPMG_Function");
		int iAb = c.getColumnIndex("KPMG_Abstract");
		int iDocTy = c.getColumnIndex("KPMG_Document_Type");
		int iYr = c.getColumnIndex("KPMG_Year");
		int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF = c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
		int iAuth = c.getColumnIndex("author");
		int iPubDate = c.getColumnIndex("pubDate");
		int iKST = c.getColumnIndex("KPMG_Sector");
		int iKS = c.getColumnIndex("KPMG_Service");
		int iKSS = c.getColumnIndex("KPMG_Subservice");
		int iSi = c.getColumnIndex("Size");
		int iCr = c.getColumnIndex("Created");
		int iCo = c.getColumnIndex("Corridor");
		int iFe = c.getColumnIndex("Feature");
		int iIS = c.getColumnIndex("IndiaStory");
		int iPub = c.getColumnIndex("Publish");
		int iTo = c.getColumnIndex("Topic");
		int iTy = c.getColumnIndex("type");
		int iCId = c.getColumnIndex("category_id");
		int iSId = c.getColumnIndex("subcategory_id");
		int iBId = c.getColumnIndex("bookmark");
		int iPur = c.getColumnIndex("pageurl");

		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			ThoughLeadership bean = new ThoughLeadership();
			bean.setThLeadershipId(c.getInt(iTHId));
			bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
			bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
			bean.setThLeadershipKPMG_Article_Date(getClearData(c
					.getString(iAD)));
			bean.setThLeadershipKPMG_Function(getClearData(c
					.getString(iFun)));

			bean.setThLeadershipKPMG_Abstract(getClearData(c
					.getString(iAb)));

			bean.setThLeadershipKPMG_Document_Type(getClearData(c
					.getString(iDocTy)));
			bean.setThLeadershipKPMG_Year(getClearData(c
					.getString(iYr)));

			bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c
					.getString(iSUrl)));
			bean.setThLeadershipKPMG_PDF_File(getClearData(c
					.getString(iPDF)));
			bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c
					.getString(iPDFUrl)));
			bean.setThLeadershipKPMG_Browser_Title(getClearData(c
					.getString(iBrowt)));

			bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
			bean.setThLeadershipPubDate(getClearData(c
					.getString(iPubDate)));
			bean.setThLeadershipKPMG_Service(getClearData(c
					.getString(iKS)));

			bean.setThLeadershipKPMG_Subservice(getClearData(c
					.getString(iKSS)));

			bean.setThLeadershipKPMG_Sector(getClearData(c
					.getString(iKST)));

			bean.setThLeadershipSize(getClearData(c.getString(iSi)));

			bean.setThLeadershipCreated(c.getString(iCr));
			bean.setThLeadershipCorridor(c.getInt(iCo));
			bean.setThLeadershipFeature(c.getInt(iFe));
			bean.setThLeadershipIndiaStory(c.getInt(iIS));
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));

			int i = 0;
			try {
				i = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			// Publish is filtered here in Java, not in the WHERE clause, so unpublished matches
			// are still read and logged.
			if (i != 0) {
				thList.add(bean);

			} else {
				GlobalData.printMessage("Not Publish of Th Title: "
						+ c.getString(iTi));
			}

		}

		c.close();

		return thList;

	}

}
