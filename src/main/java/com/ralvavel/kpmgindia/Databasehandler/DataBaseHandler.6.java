package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.LinkedList;
import java.util.List;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Reads and writes thought-leadership rows in the thoughtleadership table of a SQLCipher database.
 */
public class DataBaseHandler {

	/**
	 * All methods here assume this database is open; none of them opens or closes it.
	 */
	private SQLiteDatabase ourDatabase;





	/**
	 * Returns the featured, published entries as beans, in cursor order.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFeature() {

		// There is no ORDER BY, so the list order is whatever SQLite returns.
		String features = "select * from thoughtleadership where Feature=1 and publish=1";
		Cursor c = ourDatabase.rawQuery(features, null);
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();

		// Indexes are resolved once per cursor because they do not change between rows.
		// getColumnIndex gives -1 for a column the result lacks, so every name here must exist in
		// thoughtleadership.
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




		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

			ThoughLeadership bean = new ThoughLeadership();

			// Text fields written through setClearFlashNewsData are read back through
			// getClearData. Created and pageurl are stored with only quote doubling, so they are
			// read as stored. Keep both sides paired when a column changes.
			bean.setThLeadershipId((c.getInt(iTHId)));
			bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
			bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
			bean.setThLeadershipKPMG_Article_Date(getClearData(c
					.getString(iAD)));
			bean.setThLeadershipKPMG_Function(getClearData(c.getString(iFun)));
			bean.setThLeadershipKPMG_Abstract(getClearData(c.getString(iAb)));
			bean.setThLeadershipKPMG_Document_Type(getClearData(c
					.getString(iDocTy)));
			bean.setThLeadershipKPMG_Year(getClearData(c.getString(iYr)));
			bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c
					.getString(iSUrl)));
			bean.setThLeadershipKPMG_PDF_File(getClearData(c.getString(iPDF)));
			bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c
					.getString(iPDFUrl)));
			bean.setThLeadershipKPMG_Browser_Title(getClearData(c
					.getString(iBrowt)));
			bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
			bean.setThLeadershipPubDate(getClearData(c.getString(iPubDate)));
			bean.setThLeadershipKPMG_Service(getClearData(c.getString(iKS)));
			bean.setThLeadershipKPMG_Subservice(getClearData(c
					.getString(iKSS)));
			bean.setThLeadershipKPMG_Sector(getClearData(c.getString(iKST)));
			bean.setThLeadershipSize(getClearData(c.getString(iSi)));
			bean.setThLeadershipCreated(c.getString(iCr));
			bean.setThLeadershipCorridor((c.getInt(iCo)));
			bean.setThLeadershipFeature(c.getInt(iFe));
			bean.setThLeadershipIndiaStory(c.getInt(iIS));
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id((c.getInt(iCId)));
			bean.setThLeadershipSubCategeory_Id((c.getInt(iSId)));
			bean.setThLeadershipBookmarkFlag((c.getInt(iBId)));
			bean.setThLeadershipTyprId((c.getInt(iTy)));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));

			// A row is returned only when Publish reads as nonzero. If it cannot be read it counts
			// as 0, so the row is logged and left out. Here the query already asks for publish=1,
			// so this is a second check.
			int iPubCheck;
			try{
				iPubCheck= c.getInt(iPub);
			}
			catch (Exception e){
				GlobalData.printError("Home Category", e);
				iPubCheck = 0;
			}

			if(iPubCheck!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));
			}

		}
		c.close();
		return thList;

	}
	/**
	 * Returns the entries whose category_id equals iCats, keeping only those with a nonzero
	 * Publish.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCategory(int iCats) {

		// iCats is an int, so it is appended as a bare numeric literal.
		String subServices = "select * from thoughtleadership where category_id="+ iCats;
		Cursor c = ourDatabase.rawQuery(subServices, null);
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



		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

			ThoughLeadership bean = new ThoughLeadership();

			bean.setThLeadershipId(c.getInt(iTHId));
			bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
			bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
			bean.setThLeadershipKPMG_Article_Date(getClearData(c.getString(iAD)));
			bean.setThLeadershipKPMG_Function(getClearData(c.getString(iFun)));
			bean.setThLeadershipKPMG_Abstract(getClearData(c.getString(iAb)));
			bean.setThLeadershipKPMG_Document_Type(getClearData(c.getString(iDocTy)));
			bean.setThLeadershipKPMG_Year(getClearData(c.getString(iYr)));
			bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c.getString(iSUrl)));
			bean.setThLeadershipKPMG_PDF_File(getClearData(c.getString(iPDF)));
			bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c.getString(iPDFUrl)));
			bean.setThLeadershipKPMG_Browser_Title(getClearData(c.getString(iBrowt)));
			bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
			bean.setThLeadershipPubDate(getClearData(c.getString(iPubDate)));
			bean.setThLeadershipKPMG_Service(getClearData(c.getString(iKS)));
			bean.setThLeadershipKPMG_Subservice(getClearData(c.getString(iKSS)));
			bean.setThLeadershipKPMG_Sector(getClearData(c.getString(iKST)));
			bean.setThLeadershipSize(getClearData(c.getString(iSi)));
			bean.setThLeadershipCreated(c.getString(iCr));
			bean.setThLeadershipCorridor((c.getInt(iCo)));
			bean.setThLeadershipFeature(c.getInt(iFe));
			bean.setThLeadershipIndiaStory(c.getInt(iIS));
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipTyprId((c.getInt(iTy)));
			bean.setThLeadershipCategeory_Id((c.getInt(iCId)));
			bean.setThLeadershipSubCategeory_Id((c.getInt(iSId)));
			bean.setThLeadershipTyprId((c.getInt(iTy)));
			bean.setThLeadershipBookmarkFlag((c.getInt(iBId)));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));


			// Unlike the featured query, this query does not filter on Publish, so this check is
			// what drops the unpublished rows of the category.
			int iPubCheck;
			try{
				iPubCheck= c.getInt(iPub);
			}
			catch (Exception e){
				GlobalData.printError("Home Category", e);
				iPubCheck = 0;
			}

			if(iPubCheck!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));
			}

		}
		c.close();
		return thList;

	}


	/*
	 * this method is responsible for inserting ThoughLeadership in to Local
	 * data base as per the given new thoughLeadership
	 */
	@SuppressLint("ParserError")
	public void addThoughLeadership(ThoughLeadership thoughLeadership) {

		// A null argument is ignored. Unlike addAllThoughLeadership, this method stores the entry
		// whatever its Publish value. It does no lookup for an existing row, so repeated calls add
		// duplicates unless the table forbids them. Any failure is logged and swallowed, so the
		// caller cannot tell whether the row was written.
		if (thoughLeadership != null) {

			try {
				// Values must follow the column list order: eighteen quoted text values, then nine
				// unquoted numbers, then the quoted pageurl, 28 in all. thId is not listed, so the
				// table supplies it. Created and pageurl go through String.valueOf with each
				// single quote doubled, so a null becomes the text null and O'Neil is written as
				// 'O''Neil'.
				String sqlInsert = "insert into thoughtleadership (title,description ,KPMG_Article_Date, "
						+ "KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL"
						+ ",KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate "
						+ ",KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, "
						+ "IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark, pageurl )  "
						+ "values ('"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipTitle())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Description())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Article_Date())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Function())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Abstract())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Document_Type())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Year())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Search_Image_URL())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_PDF_File())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_PDF_File_URL())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Browser_Title())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipAuthor())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipPubDate())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Service())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Subservice())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipKPMG_Sector())
						+ "','"
						+ setClearFlashNewsData(thoughLeadership
								.getThLeadershipSize())
						+ "','"
						+ String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''")
						+ "',"
						+ thoughLeadership.getThLeadershipCorridor()
						+ ","
						+ thoughLeadership.getThLeadershipFeature()
						+ ","
						+ thoughLeadership.getThLeadershipIndiaStory()
						+ ","
						+ thoughLeadership.getThLeadershipPublish()
						+ ","
						+ thoughLeadership.getThLeadershipTopic()
						+ ","
						+ thoughLeadership.getThLeadershipCategeory_Id()
						+ ","
						+ thoughLeadership.getThLeadershipSubCategeory_Id()
						+ ","
						+ thoughLeadership.getThLeadershipTyprId()
						+ ","
						+ thoughLeadership.getThLeadershipBookmarkFlag()
						+ ",'"
						+ String.valueOf(thoughLeadership.getThLeadershipKPMG_PageURL()).replace("'", "''") + "')";

				// Logs the full statement, including every field value.
				GlobalData.printMessage(
						thoughLeadership.getThLeadershipTyprId() + " Insert:"
								+ sqlInsert);

				ourDatabase.execSQL(sqlInsert);

			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	public void addAllThoughLeadership(List<ThoughLeadership> thList) {
		// thList must not be null, or the size call throws before the loop starts.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		for (int i = 0; i < thList.size(); i++) {
			ThoughLeadership thoughLeadership = null;
			// Each entry has its own try, so a failing entry is logged and the loop goes on with
			// the next one.
			try {
				thoughLeadership = thList.get(i);

				// Only entries with Publish above 0 are stored, so zero or negative values are
				// skipped here. The readers accept any nonzero Publish.
				if (thoughLeadership != null && thoughLeadership.getThLeadershipPublish()>0) {

					String sqlInsert = "insert into thoughtleadership (title,description ,KPMG_Article_Date, "
							+ "KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL"
							+ ",KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate "
							+ ",KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, "
							+ "IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark, pageurl )  "
							+ "values ('"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipTitle())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Description())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Article_Date())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Function())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Abstract())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Document_Type())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Year())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Search_Image_URL())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_PDF_File())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_PDF_File_URL())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Browser_Title())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipAuthor())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipPubDate())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Service())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Subservice())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipKPMG_Sector())
							+ "','"
							+ setClearFlashNewsData(thoughLeadership
							.getThLeadershipSize())
							+ "','"
							+ String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''")
							+ "',"
							+ thoughLeadership.getThLeadershipCorridor()
							+ ","
							+ thoughLeadership.getThLeadershipFeature()
							+ ","
							+ thoughLeadership.getThLeadershipIndiaStory()
							+ ","
							+ thoughLeadership.getThLeadershipPublish()
							+ ","
							+ thoughLeadership.getThLeadershipTopic()
							+ ","
							+ thoughLeadership.getThLeadershipCategeory_Id()
							+ ","
							+ thoughLeadership
							.getThLeadershipSubCategeory_Id()
							+ ","
							+ thoughLeadership.getThLeadershipTyprId()
							+ ","
							+ thoughLeadership.getThLeadershipBookmarkFlag()
							+ ",'"
							+ String.valueOf(thoughLeadership.getThLeadershipKPMG_PageURL()).replace("'", "''")
							+ "')";

					ourDatabase.execSQL(sqlInsert);

				}

			} catch (Exception e) {
				// The error is only logged; the caller gets no sign that this entry was skipped.
				GlobalData.printError(e);
			}
		}
	}


}
