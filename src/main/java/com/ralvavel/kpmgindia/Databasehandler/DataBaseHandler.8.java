package com.ralvavel.kpmgindia.Databasehandler;

import android.database.Cursor;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
import com.ralvavel.kpmgindia.bean.SymptomsSubCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.LinkedList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Every method uses ourDatabase directly and expects it to be open. SQL is built by string
 * concatenation, so text values must have their single quotes doubled before insertion.
 */
public class DataBaseHandler {
	private SQLiteDatabase ourDatabase;



	/**
	 * Normalises a value for writing: null or any casing of "null" becomes the empty string, then
	 * quotes are doubled and whitespace trimmed.
	 */
	public String addClearData(String string) {
		GlobalData.printMessage("NULL String:" + string);
		if (string == null) {
			GlobalData.printMessage("String: object is NULL:" + string);

			string = "";
			GlobalData.printMessage("String: object is NULL:" + string);

		} else if (string.equalsIgnoreCase("null")) {
			string = "";
			GlobalData.printMessage("String is NULL String: " + string);

		}
		// Doubling each single quote lets the value sit inside a single-quoted SQL literal, e.g.
		// O'Neil becomes O''Neil. The null handling above must come first, or contains() would
		// throw on null.
		if (string.contains("'")) {
			string = string.replace("'", "''");
		}
		// Trim runs after quote doubling, so " a'b " returns "a''b".
		return string.trim();
	}


	/**
	 * Read-side counterpart of addClearData: null, "null" or "NULL" becomes "" and the rest is
	 * trimmed. Quotes are left as stored.
	 */
	public String getClearData(String string) {
		GlobalData.printMessage("NULL String:" + string);
		if (string == null) {
			GlobalData.printMessage("String: object is NULL:" + string);

			string = "";
			GlobalData.printMessage("String: object is NULL:" + string);

		} else if (string.equalsIgnoreCase("null")) {
			string = "";
			GlobalData.printMessage("String is NULL String: " + string);

		}
		return string.trim();
	}



	public LinkedList<SymptomsCategory> getSymptomsCategory() {

		String sql = "select * from symptomscategory ";
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsCategory> symList = new LinkedList<>();
		int iId = c.getColumnIndex("scat_id");
		int iSNa = c.getColumnIndex("scat_name");
		int iIur = c.getColumnIndex("imageURL");
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop does
		// not run and an empty list is returned.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			try {
				SymptomsCategory bean =new SymptomsCategory();
				int catid=c.getInt(iId);
				bean.setSymptomsCategoryId(catid);
				bean.setSymptomsCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsCategoryImageURL(getClearData(c.getString(iIur)));

				List<SymptomsSubCategory> tempList=new LinkedList<SymptomsSubCategory>();

					// A failure while loading subcategories keeps the category with an empty list
					// instead of dropping it.
					try {
						tempList= getSubSymptomsFromCat(catid);
					}catch (Exception ex){
						tempList=new LinkedList<SymptomsSubCategory>();
						GlobalData.printError("GetSymt Sub Cat",ex);
					}

				// The cast holds because both the lookup and the fallback produce a LinkedList.
				bean.setSymptomsCategoryservices((LinkedList<SymptomsSubCategory>) tempList);

				symList.add(bean);
			} catch (Exception e) {
				GlobalData.printError("GetSymt Sub Cat",e);
			}
			c.moveToNext();
		}

		c.close();
		return symList;
	}

	/**
	 * Same mapping as the no-argument version, restricted to one scat_id. Returns an empty list
	 * when nothing matches.
	 */
	public LinkedList<SymptomsCategory> getSymptomsCategory(int catId) {

		String sql = "select * from symptomscategory where scat_id="+catId;
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsCategory> symList = new LinkedList<>();
		int iId = c.getColumnIndex("scat_id");
		int iSNa = c.getColumnIndex("scat_name");
		int iIur = c.getColumnIndex("imageURL");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			try {
				SymptomsCategory bean =new SymptomsCategory();
				int catid=c.getInt(iId);
				bean.setSymptomsCategoryId(catid);
				bean.setSymptomsCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsCategoryImageURL(getClearData(c.getString(iIur)));

				List<SymptomsSubCategory> tempList=new LinkedList<SymptomsSubCategory>();
				try {
					tempList= getSubSymptomsFromCat(catid);
				}catch (Exception ex) {
					tempList=new LinkedList<SymptomsSubCategory>();
					GlobalData.printError("GetSymt Sub Cat", ex);
				}

				bean.setSymptomsCategoryservices((LinkedList<SymptomsSubCategory>) tempList);

				symList.add(bean);
			} catch (Exception e) {
				GlobalData.printError("GetSymt Sub Cat",e);
			}
			c.moveToNext();
		}

		c.close();
		return symList;
	}


	public void addSymptomsCategory(SymptomsCategory cat) {
		// A null category is ignored. Insert failures are logged, not thrown.
		if (cat != null) {
			try {

				String sql = "insert into symptomscategory (scat_name , imageURL) values('"
						+ setClearFlashNewsData((cat.getSymptomsCategoryName() ))
						+ "','"
						+ setClearFlashNewsData((cat.getSymptomsCategoryImageURL() )) + "')";

				ourDatabase.execSQL(sql);



			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
		}
	}

	public void addAllSymptomsCategory(List<SymptomsCategory> catList) {
		// A null list throws before the loop. Each item has its own try, so one failing insert
		// does not stop the rest, and null items are skipped.
		for(int i=0;i<catList.size();i++) {
			try {

				SymptomsCategory cat=catList.get(i);
				if (cat != null) {
						String sql = "insert into symptomscategory (scat_name , imageURL) values('"
								+ setClearFlashNewsData((cat.getSymptomsCategoryName()))
								+ "','"
								+ setClearFlashNewsData((cat.getSymptomsCategoryImageURL())) + "')";
						GlobalData.printMessage("symptomssubcat SQL:" + sql);
						ourDatabase.execSQL(sql);

				}
			} catch (Exception e) {
				GlobalData.printError("Symptoms ", e);
			}
		}
	}

	/**
	 * No catch here, so SQL errors reach the caller. deleteBookmark instead swallows them.
	 */
	public void deleteSymptomsCategory(int nId)

	{

		String mainlist = "delete from symptomscategory where scat_id=" + nId;

		ourDatabase.execSQL(mainlist);

	}
	/**
	 * Removes every row in symptomscategory. Errors propagate to the caller.
	 */
	public void deleteAllSymptomsCategory()

	{

		String mainlist = "delete from symptomscategory";

		ourDatabase.execSQL(mainlist);

	}




	public LinkedList<SymptomsSubCategory> getSubSymptoms() {

		String sql = "select * from symptomssubcat ";
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> newsList = new LinkedList<>();
		int iId = c.getColumnIndex("ssc_id");
		int iCId = c.getColumnIndex("sc_id");
		int iSNa = c.getColumnIndex("ssc_name");
		int iDesc = c.getColumnIndex("ssc_desc");
		int iIUr = c.getColumnIndex("imageURL");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			// Each row is wrapped in its own try, so one unreadable row is logged and skipped.
			SymptomsSubCategory bean = new SymptomsSubCategory();
			try {
				bean.setSymptomsSubCategoryId(c.getInt(iId));
				bean.setSymptomsCategoryId(c.getInt(iCId));
				bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
				bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
				newsList.add(bean);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			c.moveToNext();
		}

		c.close();
		return newsList;
	}


	public LinkedList<SymptomsSubCategory> getSubSymptomsFromCat(int catId) {

		String sql = "select * from symptomssubcat where sc_id="+catId;
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> newsList = new LinkedList<>();
		int iId = c.getColumnIndex("ssc_id");
		int iCId = c.getColumnIndex("sc_id");
		int iSNa = c.getColumnIndex("ssc_name");
		int iDesc = c.getColumnIndex("ssc_desc");
		int iIUr = c.getColumnIndex("imageURL");
		c.moveToFirst();
		// Unlike getSubSymptoms, rows here have no per-row catch, so any read error propagates to
		// the caller. getSymptomsCategory catches it and uses an empty list.
		while (!c.isAfterLast()) {
			SymptomsSubCategory bean = new SymptomsSubCategory();

			bean.setSymptomsSubCategoryId(c.getInt(iId));
			bean.setSymptomsCategoryId(c.getInt(iCId));
			bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
			bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
			bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
			newsList.add(bean);
			c.moveToNext();
		}

		c.close();
		return newsList;
	}





	public LinkedList<SymptomsSubCategory> getSubSymptomsFromId(int id) {

		String sql = "select * from symptomssubcat where ssc_id="+id;
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> newsList = new LinkedList<>();
		int iId = c.getColumnIndex("ssc_id");
		int iCId = c.getColumnIndex("sc_id");
		int iSNa = c.getColumnIndex("ssc_name");
		int iDesc = c.getColumnIndex("ssc_desc");
		int iIUr = c.getColumnIndex("imageURL");
		c.moveToFirst();
		// No per-row catch here either; a read error propagates to the caller.
		while (!c.isAfterLast()) {
			SymptomsSubCategory bean = new SymptomsSubCategory();

			bean.setSymptomsSubCategoryId(c.getInt(iId));
			bean.setSymptomsCategoryId(c.getInt(iCId));
			bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
			bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
			bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
			newsList.add(bean);
			c.moveToNext();
		}

		c.close();
		return newsList;
	}



	public void addSubSymptoms(SymptomsSubCategory subscat) {
		// A null subcategory is ignored. Insert failures are logged, not thrown.
		if (subscat != null) {
			try {

				// sc_id is appended unquoted as a number, while name, description and image URL
				// are quoted text.
				String sql = "insert into symptomssubcat (ssc_name,  sc_id, ssc_desc ,imageURL) values('"
						+ setClearFlashNewsData((subscat.getSymptomsSubCategoryName() ))
						+ "',"
						+ subscat.getSymptomsCategoryId()
						+ ",'"
						+ setClearFlashNewsData((subscat.getSymptomsSubCategoryDescripation() ))
						+ "',"
						+ "'"
						+ setClearFlashNewsData((subscat.getSymptomsSubCategoryImageURL() )) + "')";

				ourDatabase.execSQL(sql);



			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
		}
	}

	public void addAllSymptomsSubCategory(List<SymptomsSubCategory> subcatList) {
		// Per-item try: a failed insert is logged and the loop continues. Null entries are
		// skipped.
		for(int i=0;i<subcatList.size();i++) {
			try {

				SymptomsSubCategory subscat=subcatList.get(i);
				if (subscat != null) {
					String sql = "insert into symptomssubcat (ssc_name,  sc_id, ssc_desc ,imageURL) values('"
							+ setClearFlashNewsData((subscat.getSymptomsSubCategoryName()))
							+ "',"
							+ subscat.getSymptomsCategoryId()
							+ ",'"
							+ setClearFlashNewsData((subscat.getSymptomsSubCategoryDescripation()))
							+ "',"
							+ "'"
							+ setClearFlashNewsData((subscat.getSymptomsSubCategoryImageURL())) + "')";
					GlobalData.printMessage("Flash news SQL:" + sql);
					ourDatabase.execSQL(sql);

				}
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}



	public void deleteSymptomsSubCategory(int nId)

	{

		String mainlist = "delete from symptomssubcat where ssc_id=" + nId;

		ourDatabase.execSQL(mainlist);

	}

	/**
	 * Removes every row in symptomssubcat. Errors propagate to the caller.
	 */
	public void deleteAllSymptomsSubCategory()

	{

		String mainlist = "delete from symptomssubcat";

		ourDatabase.execSQL(mainlist);

	}



	/**
	 * Returns only bookmark rows whose Publish value is non-zero. Unpublished rows are logged by
	 * title.
	 */
	public LinkedList<ThoughLeadership> getAllBookmarks() {

		String sql = "select * from bookmark ";
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership> pollans = new LinkedList<>();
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
		int iKS = c.getColumnIndex("KPMG_Service");
		int iKSS = c.getColumnIndex("KPMG_Subservice");
		int iKST = c.getColumnIndex("KPMG_Sector");
		int iAuth = c.getColumnIndex("author");
		int iPubDate = c.getColumnIndex("pubDate");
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
		int iVal = c.getColumnIndex("pageurl");




		c.moveToFirst();
		while (!c.isAfterLast()) {
			try {
				ThoughLeadership bean = new ThoughLeadership();

				// pageurl and Created are stored as read, without getClearData, so they may be
				// null.
				bean.setThLeadershipKPMG_PageURL(c.getString(iVal));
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
				bean.setThLeadershipCorridor(c.getInt(iCo));
				bean.setThLeadershipFeature(c.getInt(iFe));
				bean.setThLeadershipIndiaStory(c.getInt(iIS));
				bean.setThLeadershipTopic(c.getInt(iTo));
				bean.setThLeadershipCategeory_Id(c.getInt(iCId));
				bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
				bean.setThLeadershipPublish(c.getInt(iPub));
				bean.setThLeadershipTyprId(c.getInt(iTy));
				bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
				int pubFlag=0;
				// Publish is read again in its own try. If that read fails, pubFlag stays 0 and
				// the row is left out.
				try{
					pubFlag=c.getInt(iPub);
				}catch (Exception e){
					GlobalData.printError("Home Category", e);
				}
				// only published items are returned
				if (pubFlag!=0) {
					pollans.add(bean);
				}else{
					GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
				}
			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
			c.moveToNext();
		}

		c.close();
		return pollans;
	}

	public void addBookmark(ThoughLeadership thoughLeadership) {
		if (thoughLeadership != null) {
			try {

				// already bookmarked
				if(checkBookmark(thoughLeadership)>0){
					return;
				}

			} catch (Exception e) {
				try {
					GlobalData.printError(e);
				}catch (Exception ex){
					GlobalData.printError("Home Category",ex);
					return;
				}
			}
			try {

				// Column list and value list must stay in the same order, 28 entries each; the
				// numbered markers pair each column with its value. thId is not listed, so its
				// value is not set by this insert.
				String sql = "insert into bookmark ("
						+ "pageurl,"
						+ "title,"
						+ "description ,"
						+ "KPMG_Article_Date, "//4
						+ "KPMG_Function,"//5
						+ "KPMG_Abstract, "//6
						+ "KPMG_Document_Type,"//7
						+ "KPMG_Year, "//8
						+ "KPMG_Search_Image_URL,"//9
						+ "KPMG_PDF_File,"//10
						+ "KPMG_PDF_File_URL,"//11
						+ "KPMG_Browser_Title,"//12
						+ "author,"//13
						+ "pubDate ,"//14
						+ "KPMG_Service, "//15
						+ "KPMG_Subservice, "//16
						+ "KPMG_Sector , "//17
						+ "Size, "//18
						+ "Created, "//19
						+ "Corridor, "//20
						+ "Feature, "//21
						+ "IndiaStory , "//22
						+ "Publish , "//23
						+ "Topic , "//24
						+ "category_id , "//25
						+ "subcategory_id ,"//26
						+ "type ,"//27
						+ "bookmark )  "//28
						+ "values ("
						+ "'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_PageURL()))	// 01
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipTitle()))			// 02
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Description()))			// 03
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Article_Date()))				// 04
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Function()))			// 05
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Abstract()))		// 06
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Document_Type()))		// 07
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Year()))		// 08
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Search_Image_URL()))		// 09
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_PDF_File()))			// 10
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_PDF_File_URL()))			// 11
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Browser_Title()))				// 12
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipAuthor()))			// 13
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipPubDate()))	// 14
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Service()))			// 15
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Subservice()))			//16
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipKPMG_Sector()))				// 17
						+"',"
						+"'"+setClearFlashNewsData((thoughLeadership.getThLeadershipSize()))			// 18
						+"',"
						+"'"+String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''")		// 19
						+"',"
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
						+ thoughLeadership.getThLeadershipSubCategeory_Id()						+ ","
						+ thoughLeadership.getThLeadershipTyprId()
						+ ","
						+ thoughLeadership.getThLeadershipBookmarkFlag()
						+")";

				GlobalData.printMessage(""+thoughLeadership.getThLeadershipTyprId()+" Insert:"+sql);
				ourDatabase.execSQL(sql);
			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
		}
	}


	public void deleteBookmark(int thId)

	{try {

		String mainlist = "delete from bookmark where thId=" + thId;

		ourDatabase.execSQL(mainlist);
	}catch(Exception e){}

	}



}
