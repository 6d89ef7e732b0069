/*
 * Stores and reads the app's content in one encrypted SQLCipher database: categories and
 * subcategories, items in a thoughtleadership table with a separate bookmark table of copied
 * items, symptom groups and their subitems, office locations, notification categories, gcm rows
 * and two single-column lists. A caller constructs the handler, calls open() once to load the
 * native libraries and obtain the writable handle kept in ourDatabase, runs the query and insert
 * methods, then calls close(). Each reader runs one query, walks the cursor from first to last
 * row, copies columns into beans and closes the cursor; the tree readers such as getCategory run
 * further queries for every row. Text embedded in SQL literals passes through escapeSqlText or
 * escapeQuotes, while text read back is normalised by getClearData. Inserts catch their exceptions
 * and report them through GlobalData, while most deletes and the id-based bookmark flag updates
 * let exceptions reach the caller.
 */
package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GCM;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Location;
import com.ralvavel.kpmgindia.bean.NotificationCategory;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
import com.ralvavel.kpmgindia.bean.SymptomsSubCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.LinkedList;
import java.util.List;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * All state lives in the three instance fields below: the context, the helper and the open handle.
 * No method synchronizes on any of them.
 */
public class DataBaseHandlerWithS {

	/**
	 * File name passed to the helper, which creates the file on first open and reopens it
	 * afterwards.
	 */
	private static final String DATABASE_NAME ="KPMGIndia.db";
	/**
	 * Any change to this number makes onUpgrade drop every table and run onCreate again. No step
	 * carries old rows across, so every stored row is gone after the next open.
	 */
	public static final int DATABASE_VERSION = 5;

	//ROWS
	public static final String ROW_COUNT = "count";
	/**
	 * Column names of the symptomscategory table. scat_id is the key that getSymptomsCategory(int)
	 * and deleteSymptomsCategory select on, and the inserts leave it out so the table assigns it.
	 */
	public static final String Symptoms_Master_KEY_ID = "scat_id";
	public static final String Symptoms_KEY_Name = "scat_name";
	public static final String Symptoms_KEY_ImageURL = "imageURL";
	//SUB SYMPTOMS
	public static final String SubSymptoms_KEY_KEY_ID = "ssc_id";
	/**
	 * sc_id links a subitem in symptomssubcat to the scat_id of its symptom group, and
	 * getSubSymptomsFromCat filters on it. The image column name is the same text as
	 * Symptoms_KEY_ImageURL.
	 */
	public static final String SubSymptoms_KEY_KEY_CatID = "sc_id";
	public static final String SubSymptoms_KEY_KEY_Name = "ssc_name";
	public static final String SubSymptoms_KEY_KEY_Description = "ssc_desc";
	public static final String SubSymptoms_KEY_KEY_ImageURL = "imageURL";
	//NEWS
	public static final String News_Master_KEY_ID = "newsId";
	public static final String News_KEY_Title = "Title";
	public static final String News_KEY_Link = "link";
	public static final String News_KEY_Caption = "Caption";
	public static final String News_KEY_SubTitle = "SubTitle";
	public static final String News_KEY_Guid = "guid";
	public static final String News_KEY_Aauthor = "author";
	public static final String News_KEY_PubDate = "pubDate";
	public static final String News_KEY_Release_Date = "Release_Date";
	public static final String News_KEY_YearofRelease = "YearofRelease";
	public static final String News_KEY_Modified = "Modified";

	//FLASHNEWS
	public static final String FlashNews_Master_KEY_ID = "flashNewsId";
	public static final String FlashNews_KEY_Title = "title";
	public static final String FlashNews_KEY_Link = "link";
	public static final String FlashNews_KEY_Caption = "Caption";
	public static final String FlashNews_KEY_SubTitle = "SubTitle";
	public static final String FlashNews_KEY_Guid = "guid";
	public static final String FlashNews_KEY_Aauthor = "author";
	public static final String FlashNews_KEY_PubDate = "pubDate";
	public static final String FlashNews_KEY_NewsDate = "NewsDate";
	public static final String FlashNews_KEY_Year = "Year";
	public static final String FlashNews_KEY_Modified = "Modified";
	public static final String FlashNews_KEY_PDFURL = "pdfURL";
	//LINK
	public static final String Link_KEY_KEY_ID = "linkId";
	/**
	 * getRSSFeeds reads only the column named by Link_KEY_KEY_URL from the link table.
	 */
	public static final String Link_KEY_KEY_Name = "name";
	public static final String Link_KEY_KEY_URL = "link";
	public static final String Link_KEY_KEY_Date = "date";

	//NOTIFICATION CATEGORY
	public static final String Notification_KEY_KEY_CatID = "catid";
	/**
	 * Same text as Category_KEY_Title, but used against the notificationcategory table; the
	 * notification lookups and one update select on it by name.
	 */
	public static final String Notification_KEY_KEY_Name = "category_name";
	public static final String Notification_KEY_KEY_CatFlag = "category_flag";

	//LOCATION
	public static final String Location_KEY_KEY_ID = "locId";
	/**
	 * officeId orders getLocation and is the key of deleteLocationFromOfficeId. lat and lng are
	 * written and read back as text, not as numbers.
	 */
	public static final String Location_KEY_KEY_OfficeId = "officeId";
	public static final String Location_KEY_KEY_Address = "address";
	public static final String Location_KEY_KEY_City = "city";
	public static final String Location_KEY_KEY_Phone = "phone";
	public static final String Location_KEY_KEY_Fax = "fax";
	public static final String Location_KEY_KEY_Lat = "lat";
	public static final String Location_KEY_KEY_Lng = "lng";
	public static final String Location_KEY_KEY_Modified = "modified";
	public static final String Location_KEY_KEY_Created = "created";
	public static final String Location_KEY_KEY_Publish = "publish";

	//SEARCH LOCATION
	public static final String SLocation_KEY_KEY_PinCode = "pincode";

	//GCM
	public static final String GCM_KEY_KEY_ID = "id";
	/**
	 * gcmid is distinct from the id column: getGCMFromGcmID and deleteGCMFromGCMId select on
	 * gcmid, while id is only read back into the bean.
	 */
	public static final String GCM_KEY_KEY_Title = "title";
	public static final String GCM_KEY_KEY_Message = "message";
	public static final String GCM_KEY_KEY_GCMID = "gcmid";

	//CATEGORY
	public static final String Category_KEY_ID = "category_id";
	/**
	 * Category_Sequence sets the order of every category listing below. SQL column names ignore
	 * case, so the queries' category_sequence refers to this column.
	 */
	public static final String Category_KEY_Title = "category_name";
	public static final String Category_KEY_Created = "Created";
	public static final String Category_KEY_Sequence = "Category_Sequence";
	public static final String Category_KEY_ImageURL = "imageUrl";

	//SUB CATEGORY
	public static final String SubCategory_KEY_ID = "subcategory_id";
	/**
	 * Links a subcategory to its category; getSubcategoryFromCatId, deleteSubcategoryFromCatId and
	 * isGeneralSubcatPresent filter on it.
	 */
	public static final String SubCategory_KEY_Category_ID = "category_id";
	public static final String SubCategory_KEY_Title = "subcategory_name";
	public static final String SubCategory_KEY_Created = "Created";
	public static final String SubCategory_KEY_Sequence = "Sub_Category_Sequence";
	public static final String SubCategory_KEY_ImageURL = "imageUrl";


	/**
	 * Column names shared by the thoughtleadership and bookmark tables. Every item reader looks
	 * each one up by name before its loop, so a column missing from the result gives index -1 and
	 * the read of that field fails.
	 */
	public static final String ThoughLeadership_KEY_ID ="thId";
	public static final String ThoughLeadership_KEY_Title ="title";
	public static final String ThoughLeadership_KEY_KPMG_Description ="description";
	public static final String ThoughLeadership_KEY_KPMG_Article_Date ="KPMG_Article_Date";
	public static final String ThoughLeadership_KEY_KPMG_Function ="KPMG_Function";
	public static final String ThoughLeadership_KEY_KPMG_Abstract ="KPMG_Abstract";
	public static final String ThoughLeadership_KEY_KPMG_Document_Type = "KPMG_Document_Type";
	public static final String ThoughLeadership_KEY_KPMG_Year ="KPMG_Year";
	public static final String ThoughLeadership_KEY_KPMG_Search_Image_URL ="KPMG_Search_Image_URL";
	public static final String ThoughLeadership_KEY_KPMG_PDF_File ="KPMG_PDF_File";
	public static final String ThoughLeadership_KEY_KPMG_PDF_File_URL ="KPMG_PDF_File_URL";
	public static final String ThoughLeadership_KEY_KPMG_Browser_Title = "KPMG_Browser_Title";
	public static final String ThoughLeadership_KEY_Author = "author";
	public static final String ThoughLeadership_KEY_PubDate = "pubDate";
	public static final String ThoughLeadership_KEY_KPMG_Service = "KPMG_Service";
	public static final String ThoughLeadership_KEY_KPMG_Subservice = "KPMG_Subservice";
	public static final String ThoughLeadership_KEY_KPMG_Sector = "KPMG_Sector";
	public static final String ThoughLeadership_KEY_Size ="Size";
	public static final String ThoughLeadership_KEY_Created ="Created";
	/**
	 * Corridor, Feature, IndiaStory and Topic are integer flags that the flag readers select with
	 * =1. Publish decides whether a row is returned at all: the in-memory check keeps any nonzero
	 * value.
	 */
	public static final String ThoughLeadership_KEY_Corridor ="Corridor";
	public static final String ThoughLeadership_KEY_Feature ="Feature";
	public static final String ThoughLeadership_KEY_IndiaStory ="IndiaStory";
	public static final String ThoughLeadership_KEY_Publish ="Publish";
	public static final String ThoughLeadership_KEY_Topic ="Topic";
	public static final String ThoughLeadership_KEY_Category_KEY_ID ="category_id";
	public static final String ThoughLeadership_KEY_SubCategory_KEY_ID ="subcategory_id";
	public static final String ThoughLeadership_KEY_Type = "type";
	/**
	 * A 0 or 1 flag on thoughtleadership rows, set by addBookmark(int) and addGBookmark and
	 * cleared by removeBookmark. The bookmark table is a separate store of whole copied items with
	 * its own bookmark column.
	 */
	public static final String ThoughLeadership_KEY_Bookmark = "bookmark";
	/**
	 * Read without getClearData in every item reader, so a SQL null arrives as null and a stored
	 * text null arrives unchanged.
	 */
	public static final String ThoughLeadership_KEY_PageURL = "pageurl";



	/**
	 * Used to load SQLCipher's native libraries and to build the helper; DbHelper.onCreate also
	 * reads it.
	 */
	private final Context ourContext;
	/**
	 * Set by open(); close() goes through it, so close() needs a prior successful construction of
	 * the helper in open().
	 */
	private DbHelper ourHelper;
	/**
	 * Handle used by every query and write. It stays unset if open() fails, and any method that
	 * then touches it fails with a NullPointerException, which the methods without a catch pass to
	 * the caller.
	 */
	private SQLiteDatabase ourDatabase;

	/**
	 * Only keeps the context; no database work happens until open().
	 */
	public DataBaseHandlerWithS(Context c){

		ourContext=c;
	}
	//open database for connection
	public DataBaseHandlerWithS open() throws SQLException{

		// SQLCipher needs its native libraries loaded before any of its database objects are used,
		// so this runs before the helper is built.
		SQLiteDatabase.loadLibs(ourContext);
		try
		{
			// A new helper is built on each call, and close() only closes the latest one, so
			// open() and close() are meant to be called once each per instance.
			ourHelper = new DbHelper(ourContext);
			// Opens or creates the encrypted file with a passphrase held in the code. On first
			// creation or a version change, this call runs onCreate or onUpgrade on the same
			// handle before it returns. A wrong passphrase for an existing file fails here and
			// ends in the catch.
			ourDatabase=ourHelper.getWritableDatabase("kpmgirm%123");
			GlobalData.printMessage("DATA BASE FILE : " + ourDatabase.getPath());
		}
		catch(Exception ex)
		{
			GlobalData.printError("", ex);
		}
		return this;
	}

	/**
	 * Inner class rather than static, so onCreate can read ourContext of the handler. It ties
	 * DATABASE_NAME and DATABASE_VERSION to the create and upgrade callbacks.
	 */
	private class DbHelper extends SQLiteOpenHelper  {

		/**
		 * A null cursor factory selects the library's default cursor.
		 */
		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * CreateDatabase builds the schema on db itself, before the open returns, so the handle
		 * that open() keeps has the tables. Errors from it are logged and do not stop the open.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			try
			{
				CreateDatabase cdb=new CreateDatabase(ourContext, db);
				// The direct call runs the schema work on the thread that called open(), not on a
				// background thread.
				cdb.doInBackground();
			}
			catch (Exception ex)
			{
				GlobalData.printError("", ex);
			}

		}

		/**
		 * There are no per-version migrations. When the versions differ, every table is dropped in
		 * the open db (the file stays in use) and onCreate runs again.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			GlobalData.printMessage("On Upgrade");
			GlobalData.printMessage("Old Version:"+oldVersion+ "New Version:"+newVersion);
			if (oldVersion != newVersion) {

				// Lists user tables only: names matching sqlite_% are internal, and
				// android_metadata holds the database locale. In LIKE the underscore matches any
				// single character, so a name such as sqliteX would also be kept out.
				Cursor t = db.rawQuery("select name from sqlite_master where type='table' and name not like 'sqlite_%' and name<>'android_metadata'", null);
				while (t.moveToNext())
					db.execSQL("drop table " + t.getString(0));
				t.close();
				// Recreates every table in the now empty database on the same handle, so the open
				// in progress continues with the new schema.
				onCreate(db);
			}

		}

	}


	/**
	 * Closes the database held by the latest helper. ourDatabase must not be used afterwards, and
	 * a call before open() throws because ourHelper is still null.
	 */
	public void close(){

		ourHelper.close();
	}

	/**
	 * Returns the link column of every row of the link table, in whatever order SQLite returns
	 * them. A row whose read fails is reported and skipped, and an empty table gives an empty
	 * list. rawQuery sits outside the try, so a failing query is thrown to the caller.
	 */
	public LinkedList<String> getRSSFeeds(){

		String sql ="select  link from link";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<String> linkList=new LinkedList<String>();
		try{

			int iCId=c.getColumnIndex(Link_KEY_KEY_URL);
			c.moveToFirst();
			while(!c.isAfterLast()){

				try{

					// Values are added as stored, without getClearData, so a null column adds a
					// null entry to the list.
					linkList.add(c.getString(iCId));
				}catch (Exception e) {
					GlobalData.printError(e);
				}
				c.moveToNext();
			}

			c.close();
		}
		catch(Exception e){
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}
		return linkList;
	}
	/**
	 * Same walk as getRSSFeeds over the share column of the share table, with the same per-row and
	 * query failure rules.
	 */
	public LinkedList<String> getCredentials(){

		String sql ="select  share from share";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<String> linkList=new LinkedList<String>();
		try{

			int iCId=c.getColumnIndex("share");
			c.moveToFirst();
			while(!c.isAfterLast()){

				try{

					linkList.add(c.getString(iCId));
				}catch (Exception e) {
					GlobalData.printError(e);
				}
				c.moveToNext();
			}

			c.close();
		}
		catch(Exception e){
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}
		return linkList;
	}

	/*
	 * CATEGORY
	 */

	public int getCategoryCount(){

		// count(category_id) counts rows whose id is not null. An aggregate without GROUP BY
		// always yields exactly one row, so the loop below runs once.
		String sql ="select count("+Category_KEY_ID+") as total from category";

		Cursor c = ourDatabase.rawQuery(sql, null);
		int total=0;
		try{

			int iCId=c.getColumnIndex("total");
			c.moveToFirst();
			// A read failure inside the loop or the outer try gives 0, so a caller cannot tell an
			// empty table from a failed read.
			while(!c.isAfterLast()){

				try{

					total=c.getInt(iCId);
					GlobalData.printMessage("Total Category: " + total);
				}catch (Exception e) {
					total=0;
				}

				c.moveToNext();
			}

			c.close();
		}
		catch(Exception e){
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
			total=0;
		}
		return total;

	}

	/**
	 * Builds the full category tree: for each category in sequence order it runs one query for its
	 * subcategories and one for its items, so n categories cost 2n+1 queries, with the outer
	 * cursor open the whole time. A failed subquery leaves that category with an empty list; a
	 * failed id or name read drops the whole category.
	 */
	public LinkedList<Category> getCategory(){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList=new LinkedList<Category>();
		// The column indexes are looked up once, before the loop; -1 for a missing column makes
		// every read with it fail inside that field's own catch.
		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int iCr=c.getColumnIndex(Category_KEY_Created);
		int iIUr=c.getColumnIndex(Category_KEY_ImageURL);
		int iSe=c.getColumnIndex(Category_KEY_Sequence);
		LinkedList<Subcategory> subCList=new LinkedList<Subcategory>();
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		c.moveToFirst();
		while(!c.isAfterLast()){
			try{
				Category bean=new Category();
				// The id is read once and used for both subqueries below, so both lists belong to
				// the same category.
				int cId = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));

				try{
					// A sequence that cannot be read falls back to 0; the image URL and created
					// date fall back to empty text in the same way.
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				}
				catch(Exception e){
					bean.setCategory_Sequence_ID(0);
				}
				try{
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				}
				catch(Exception e){
					bean.setCategory_imageURL("");
				}
				try{
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				}
				catch(Exception e){
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				try{

					// Subcategories come back in their own sequence order, filtered by this
					// category's id.
					subCList=getSubcategoryFromCatId(cId);
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					subCList=new LinkedList<Subcategory>();
				}
				try{

					// getAllThoughLeadershipFromCategory drops rows whose Publish is 0 in memory,
					// so unpublished items never reach the bean.
					thList=getAllThoughLeadershipFromCategory(cId);
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					thList=new LinkedList<ThoughLeadership>();
				}
				bean.setSubCatList(subCList);
				bean.setThoughtLeadershipList(thList);

				// The bean is added only after both lists are set, so a category in the result
				// always carries two non-null lists.
				catList.add(bean);
				GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}
		c.close();
		return catList;
	}

	/**
	 * Same category rows and field fallbacks as getCategory(), but with no subqueries: every bean
	 * gets its own fresh empty subcategory and item lists, so the whole listing costs a single
	 * query.
	 */
	public LinkedList<Category> getCategoryList(){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList=new LinkedList<Category>();
		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int iCr=c.getColumnIndex(Category_KEY_Created);
		int iIUr=c.getColumnIndex(Category_KEY_ImageURL);
		int iSe=c.getColumnIndex(Category_KEY_Sequence);
		LinkedList<Subcategory> subCList=new LinkedList<Subcategory>();
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		c.moveToFirst();
		while(!c.isAfterLast()){
			try{
				Category bean=new Category();
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				try{
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				}
				catch(Exception e){
					bean.setCategory_Sequence_ID(0);
				}
				try{
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				}
				catch(Exception e){
					bean.setCategory_imageURL("");
				}
				try{
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				}
				catch(Exception e){
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				try{

					subCList=new LinkedList<Subcategory>();
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					subCList=new LinkedList<Subcategory>();
				}
				try{

					thList=new LinkedList<ThoughLeadership>();
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					thList=new LinkedList<ThoughLeadership>();
				}
				bean.setSubCatList(subCList);
				bean.setThoughtLeadershipList(thList);

				catList.add(bean);
				GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}
		c.close();
		return catList;
	}

	/**
	 * Like getCategory(), except that three category ids take their item lists from a flag across
	 * all items, so those lists can hold items filed under any category_id.
	 */
	public LinkedList<Category> getCategoryOnFixedCategory(){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList=new LinkedList<Category>();
		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int iCr=c.getColumnIndex(Category_KEY_Created);
		int iIUr=c.getColumnIndex(Category_KEY_ImageURL);
		int iSe=c.getColumnIndex(Category_KEY_Sequence);
		LinkedList<Subcategory> subCList=new LinkedList<Subcategory>();
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		c.moveToFirst();
		while(!c.isAfterLast()){
			try{
				Category bean=new Category();
				int cId = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				try{
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				}
				catch(Exception e){
					bean.setCategory_Sequence_ID(0);
				}
				try{
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				}
				catch(Exception e){
					bean.setCategory_imageURL("");
				}
				try{
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				}
				catch(Exception e){
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				try{

					subCList=getSubcategoryFromCatId(cId);
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					subCList=new LinkedList<Subcategory>();
				}
				try{
					// categories 4, 5 and 6 are filled from the India story, topic and corridor flags
					if(cId == 4) {

						// The flag readers require Publish=1 in SQL, so an item with Publish 2
						// appears under its own category in the last branch but never in these
						// flag lists.
						thList = getAllThoughLeadershipFromIndianStory();
						GlobalData.printMessage("Category 4 Th Size:" + thList.size());
					}
					else if(cId ==5) {
						thList = getAllThoughLeadershipFromTopic();
						GlobalData.printMessage("Category 5 Th Size:"+ thList.size());
					}
					else if(cId ==6) {
						thList = getAllThoughLeadershipFromCorridor();
						GlobalData.printMessage("Category 6 Th Size:"+ thList.size());
					}
					else {

						// Every other id takes the items filed under it, with the in-memory
						// Publish check only.
						thList = getAllThoughLeadershipFromCategory(cId);
					}
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					thList=new LinkedList<ThoughLeadership>();
				}
				bean.setSubCatList(subCList);
				bean.setThoughtLeadershipList(thList);

				catList.add(bean);
				GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}
		c.close();
		return catList;
	}

	/**
	 * Lists the subcategories of category 1 as Category beans: each bean's id and name are the
	 * subcategory's, and its item list holds the items with category_id 1 and that subcategory_id.
	 * Every bean receives the same empty list object created before the loop as its subcategory
	 * list, so all beans share it.
	 */
	public LinkedList<Category> getSubCategoryOnFixedSubCategory(){

		String sql ="select * from subcategory where category_id=1 ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList=new LinkedList<Category>();
		int iCId=c.getColumnIndex(SubCategory_KEY_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);
		int iCr=c.getColumnIndex(SubCategory_KEY_Created);
		int iIUr=c.getColumnIndex(SubCategory_KEY_ImageURL);
		int iSe=c.getColumnIndex(Category_KEY_Sequence);
		LinkedList<Subcategory> subCList=new LinkedList<Subcategory>();
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		c.moveToFirst();
		while(!c.isAfterLast()){
			try{
				Category bean=new Category();
				int cId = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				try{
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				}
				catch(Exception e){
					bean.setCategory_Sequence_ID(0);
				}
				try{
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				}
				catch(Exception e){
					bean.setCategory_imageURL("");
				}
				try{
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				}
				catch(Exception e){
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				try{

					// Example: a subcategory row with subcategory_id 7 gets the published items
					// where category_id=1 and subcategory_id=7.
					thList=getAllThoughLeadershipFromCategory(1, cId);
					GlobalData.printMessage("Sub Cat Name:"+c.getString(iSTi) + " Size:"+thList.size());
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					thList=new LinkedList<ThoughLeadership>();
				}
				// subCList is never reassigned in this loop, which is why all beans share it.
				bean.setSubCatList(subCList);
				bean.setThoughtLeadershipList(thList);

				catList.add(bean);
				GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}
		c.close();
		return catList;
	}

	/**
	 * Same as the no-argument version with catId in place of the fixed 1. catId is an int joined
	 * into the SQL, so only its digits reach the query, and an unknown id gives an empty list.
	 */
	public LinkedList<Category> getSubCategoryOnFixedSubCategory(int catId){

		String sql ="select * from subcategory where category_id="+catId+" ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList=new LinkedList<Category>();
		int iCId=c.getColumnIndex(SubCategory_KEY_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);
		int iCr=c.getColumnIndex(SubCategory_KEY_Created);
		int iIUr=c.getColumnIndex(SubCategory_KEY_ImageURL);
		int iSe=c.getColumnIndex(Category_KEY_Sequence);
		LinkedList<Subcategory> subCList=new LinkedList<Subcategory>();
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		c.moveToFirst();
		while(!c.isAfterLast()){
			try{
				Category bean=new Category();
				int cId = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				try{
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				}
				catch(Exception e){
					bean.setCategory_Sequence_ID(0);
				}
				try{
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				}
				catch(Exception e){
					bean.setCategory_imageURL("");
				}
				try{
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				}
				catch(Exception e){
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				try{

					thList=getAllThoughLeadershipFromCategory(catId, cId);
					GlobalData.printMessage("Sub Cat Name:"+c.getString(iSTi) + " Size:"+thList.size());
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					thList=new LinkedList<ThoughLeadership>();
				}
				bean.setSubCatList(subCList);
				bean.setThoughtLeadershipList(thList);

				catList.add(bean);
				GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}
		c.close();
		return catList;
	}

	/**
	 * Scans every category in sequence order and returns the id of the last one whose title
	 * contains cat, or 0 when none does. Example: for cat Tax, titles Tax at sequence 1 and
	 * Indirect Tax at sequence 2 both match, and the second id is returned.
	 */
	public int getCategoryId(String cat){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int catid=0;

		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			// A null stored title makes contains throw, and with no catch in this loop the
			// exception leaves the method; the cursor is then not closed.
			if(catTitle.contains(cat)){
				catid=c.getInt(iCId);
			}
			c.moveToNext();
		}
		c.close();
		return catid;
	}

	/**
	 * Exact, case-sensitive title match across the subcategories of every category. Without a
	 * break the last match in sequence order wins, so two categories with a subcategory of the
	 * same name give the later one's id; 0 when none matches.
	 */
	public int getSubCategoryId(String subcat){

		String sql ="select * from subcategory ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iCId=c.getColumnIndex(SubCategory_KEY_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);

		int catid=0;

		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			// A null stored name makes equals return false, so such rows are passed over rather
			// than thrown on.
			if(catTitle.equals(subcat)){
				catid=c.getInt(iCId);
			}
			c.moveToNext();
		}
		c.close();
		return catid;
	}

	/**
	 * Builds the same tree as getCategory() for one category id. There is no per-row catch here,
	 * so a failing id or name read is thrown to the caller; an unknown id gives an empty list.
	 */
	@SuppressLint("ParserError")
	public LinkedList<Category> getCategory(int catId){

		String sql ="select * from category where category_id="+catId;

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Category> catList=new LinkedList<Category>();
		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int iCr=c.getColumnIndex(Category_KEY_Created);
		int iIUr=c.getColumnIndex(Category_KEY_ImageURL);
		int iSe=c.getColumnIndex(Category_KEY_Sequence);
		LinkedList<Subcategory> subCList=new LinkedList<Subcategory>();
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		c.moveToFirst();
		// category_id selects at most the rows with that id, so the loop normally runs once.
		while(!c.isAfterLast()){
			Category bean=new Category();
			int cId = c.getInt(iCId);
			bean.setCategory_Id(c.getInt(iCId));
			bean.setCategoryName(getClearData(c.getString(iSTi)));
			try{
				bean.setCategory_Sequence_ID(c.getInt(iSe));
			}
			catch(Exception e){
				bean.setCategory_Sequence_ID(0);
			}
			try{
				bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
			}
			catch(Exception e){
				bean.setCategory_imageURL("");
			}
			try{
				bean.setCategory_Created(getClearData(c.getString(iCr)));
			}
			catch(Exception e){
				GlobalData.printError("", e);
				bean.setCategory_Created("");
			}
			try{

				subCList=getSubcategoryFromCatId(cId);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				subCList=new LinkedList<Subcategory>();
			}
			try{

				thList=getAllThoughLeadershipFromCategory(cId);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				thList=new LinkedList<ThoughLeadership>();
			}
			bean.setSubCatList(subCList);
			bean.setThoughtLeadershipList(thList);

			catList.add(bean);
			c.moveToNext();
		}
		c.close();
		return catList;
	}

	/**
	 * category_id is not in the column list, so the id carried by the bean is never stored. Text
	 * values pass through escapeSqlText, which turns null into "" and doubles single
	 * quotes before they are placed between quotes. Errors are logged, not thrown.
	 */
	public void addCategory(Category category){


		String sql="";
		if(category !=null){

			try {



				// A null name throws here and is reported by the catch. An empty name leaves sql
				// empty, so no insert statement is built for that category.
				if(category.getCategoryName().length()>0) {

					// The sequence is joined in as a bare number, so only the three text values go
					// through escapeSqlText. Example: a name with one quote is written with it
					// doubled and stored with one.
					sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values('" + escapeSqlText(category.getCategoryName()) + "','" + escapeSqlText(category.getCategory_Created())
							+ "',"+ category.getCategory_Sequence_ID()+",'" + escapeSqlText(category.getCategory_imageURL()) + "');";
				}
				GlobalData.printMessage("Cat SQl:" + sql);
				ourDatabase.execSQL(sql);
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Same insert as addCategory(Category), taking the category fields from a combined bean.
	 */
	public void addCategory(CategoryAndSubCategory category){


		String sql="";
		if(category !=null){

			try {



				if(category.getCategoryName().length()>0) {

					sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values('" + escapeSqlText(category.getCategoryName()) + "','" + escapeSqlText(category.getCategory_Created())
							+ "',"+ category.getCategory_Sequence_ID()+",'" + escapeSqlText(category.getCategory_imageURL()) + "');";
				}
				GlobalData.printMessage("Cat SQl:" + sql);
				ourDatabase.execSQL(sql);
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Inserts each element as its own statement with no enclosing transaction, so rows written
	 * before a failure stay written. A null element is skipped, and a failing one is reported
	 * without stopping the loop. A null list throws at size(), outside both catches.
	 */
	public void addCategoryList(List<Category> categoryList){


		String sql="";
		for(int i=0; i<categoryList.size(); i++){


			try {

				Category category = categoryList.get(i);

				if(category !=null){
					try {



						// Unlike addCategory, an empty name runs no statement at all because
						// execSQL is inside this check.
						if(category.getCategoryName().length()>0) {

							sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values('" +  escapeSqlText(category.getCategoryName()) + "','" + escapeSqlText(category.getCategory_Created())
									+ "',"+ category.getCategory_Sequence_ID()+",'" + escapeSqlText(category.getCategory_imageURL()) + "');";
							ourDatabase.execSQL(sql);
						}
					}
					catch (Exception e) {
						GlobalData.printError("Home Category", e);
					}
				}

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Deletes only the category row; its subcategories and items keep their category_id and are
	 * still returned by queries on it.
	 */
	public void deleteCategory(int nId) {

		String sql ="delete from category where category_id="+ nId;

		ourDatabase.execSQL(sql);

	}

	/**
	 * Empties the category table; subcategories and items are left in place.
	 */
	public void deleteAllCategory() {

		String sql ="delete from category ";

		ourDatabase.execSQL(sql);

	}


	/*
	 * SUBCATEGORY
	 */
	public LinkedList<Subcategory> getSubcategory(){

		// All subcategories of every category, ordered by sequence only, so rows of different
		// categories interleave. The id, category id and name reads have no catch, so a failure
		// there is thrown and ends the listing.
		String sql ="select * from subcategory  ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Subcategory> catList=new LinkedList<Subcategory>();
		int iSId=c.getColumnIndex(SubCategory_KEY_ID);
		int iCId=c.getColumnIndex(SubCategory_KEY_Category_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);
		int iCr=c.getColumnIndex(SubCategory_KEY_Created);
		int iIUr=c.getColumnIndex(SubCategory_KEY_ImageURL);
		int iSe=c.getColumnIndex(SubCategory_KEY_Sequence);
		c.moveToFirst();
		while(!c.isAfterLast()){
			Subcategory bean=new Subcategory();
			bean.setSubCategoryId(c.getInt(iSId));
			bean.setSubCategory_CatId(c.getInt(iCId));
			bean.setSubCategoryName(getClearData(c.getString(iSTi)));
			try{
				bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
			}
			catch(Exception e){
				bean.setSubCategoryCreated("");
			}
			try{
				bean.setSubCategorySequenceID(c.getInt(iSe));
			}
			catch(Exception e){
				bean.setSubCategorySequenceID(0);
			}
			try{
				bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
			}
			catch(Exception e){
				bean.setSubCategoryimageURL("");
			}

			catList.add(bean);
			c.moveToNext();
		}

		c.close();
		return catList;
	}

	/**
	 * One category's subcategories in sequence order, as used by the tree readers above; an
	 * unknown catId gives an empty list.
	 */
	public LinkedList<Subcategory> getSubcategoryFromCatId(int catId){

		String sql ="select * from subcategory where category_id="+catId + " ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Subcategory> catList=new LinkedList<Subcategory>();
		int iSId=c.getColumnIndex(SubCategory_KEY_ID);
		int iCId=c.getColumnIndex(SubCategory_KEY_Category_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);
		int iCr=c.getColumnIndex(SubCategory_KEY_Created);
		int iIUr=c.getColumnIndex(SubCategory_KEY_ImageURL);
		int iSe=c.getColumnIndex(SubCategory_KEY_Sequence);
		c.moveToFirst();
		while(!c.isAfterLast()){
			Subcategory bean=new Subcategory();
			bean.setSubCategoryId(c.getInt(iSId));
			bean.setSubCategory_CatId(c.getInt(iCId));
			bean.setSubCategoryName(getClearData(c.getString(iSTi)));
			try{
				bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
			}
			catch(Exception e){
				bean.setSubCategoryCreated("");
			}
			try{
				bean.setSubCategorySequenceID(c.getInt(iSe));
			}
			catch(Exception e){
				bean.setSubCategorySequenceID(0);
			}
			try{
				bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
			}
			catch(Exception e){
				bean.setSubCategoryimageURL("");
			}

			catList.add(bean);
			c.moveToNext();
		}

		c.close();
		return catList;
	}

	/**
	 * Returns a list even though it selects by subcategory_id; the field reads and fallbacks match
	 * getSubcategory.
	 */
	public LinkedList<Subcategory> getSubcategoryFromSubId(int subId){

		String sql ="select * from subcategory where subcategory_id="+subId;

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Subcategory> catList=new LinkedList<Subcategory>();
		int iSId=c.getColumnIndex(SubCategory_KEY_ID);
		int iCId=c.getColumnIndex(SubCategory_KEY_Category_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);
		int iCr=c.getColumnIndex(SubCategory_KEY_Created);
		int iIUr=c.getColumnIndex(SubCategory_KEY_ImageURL);
		int iSe=c.getColumnIndex(SubCategory_KEY_Sequence);
		c.moveToFirst();
		while(!c.isAfterLast()){
			Subcategory bean=new Subcategory();
			bean.setSubCategoryId(c.getInt(iSId));
			bean.setSubCategory_CatId(c.getInt(iCId));
			bean.setSubCategoryName(getClearData(c.getString(iSTi)));
			try{
				bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
			}
			catch(Exception e){
				bean.setSubCategoryCreated("");
			}
			try{
				bean.setSubCategorySequenceID(c.getInt(iSe));
			}
			catch(Exception e){
				bean.setSubCategorySequenceID(0);
			}
			try{
				bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
			}
			catch(Exception e){
				bean.setSubCategoryimageURL("");
			}

			catList.add(bean);
			c.moveToNext();
		}

		c.close();
		return catList;
	}

	/**
	 * Bound insert of one subcategory, so text needs no quote doubling; getClearData only turns
	 * null or any casing of null into empty text and trims. A null name throws at the length check
	 * and is reported by the catch.
	 */
	@SuppressLint("ParserError")
	public void addSubcategory(Subcategory subcategory){


		String sql="";
		// args starts as an empty array, so execSQL always receives an array even when no insert
		// was built.
		Object[] args = new Object[0];
		if(subcategory !=null){
			try {



				if(subcategory.getSubCategoryName().length()>0) {

					sql = "insert into subcategory (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence) values(?,?,?,?,?)";
					// The argument order must follow the column list: category id, name, image
					// URL, created, sequence.
					args = new Object[]{subcategory.getSubCategory_CatId(), getClearData(subcategory.getSubCategoryName()), getClearData(subcategory.getSubCategoryimageURL()), getClearData(subcategory.getSubCategoryCreated()), subcategory.getSubCategorySequenceID()};

				}
				ourDatabase.execSQL(sql, args);

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Same row as the bound version, but built as a literal: escapeSqlText doubles quotes so the
	 * text stays inside its quotes, and the category id and sequence go in as bare numbers.
	 */
	public void addSubcategory(CategoryAndSubCategory subcategory){


		String sql="";
		if(subcategory !=null){
			try {



				if(subcategory.getSubCategoryName().length()>0) {

					// Example: a name such as it's becomes 'it''s' in the statement and is stored
					// as it's.
					sql = "insert into subcategory (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence) values(" + subcategory.getSubCategory_CatId() + ",'" + escapeSqlText(subcategory.getSubCategoryName())
							+ "','" + escapeSqlText(subcategory.getSubCategoryimageURL())+ "','" + escapeSqlText(subcategory.getSubCategoryCreated())+ "',"+subcategory.getSubCategorySequenceID()+")";
					GlobalData.printMessage("Add Sub Cat:"+sql);
				}
				ourDatabase.execSQL(sql);

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}
	/**
	 * One literal insert per element with no transaction. Null elements and empty names are
	 * skipped, and a failing element is reported without stopping the rest.
	 */
	public void addSubcategoryList(List<Subcategory> subcategoryList){


		String sql="";
		for(int i=0; i<subcategoryList.size(); i++) {

			try {

				Subcategory subcategory = subcategoryList.get(i);

				if(subcategory !=null){
					if(subcategory.getSubCategoryName().length()>0) {

						sql = "insert into subcategory (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence) values(" + subcategory.getSubCategory_CatId() + ",'" + escapeSqlText(subcategory.getSubCategoryName())
								+ "','" + escapeSqlText(subcategory.getSubCategoryimageURL())+ "','" + escapeSqlText(subcategory.getSubCategoryCreated())+ "',"+subcategory.getSubCategorySequenceID()+")";

						ourDatabase.execSQL(sql);
					}
				}

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Removes every subcategory of one category; items that carry those subcategory ids are left
	 * in place.
	 */
	public void deleteSubcategoryFromCatId(int cId) {

		String sql ="delete from subcategory where category_id="+ cId;

		ourDatabase.execSQL(sql);

	}

	/**
	 * Removes subcategories by their own id, whatever category they belong to.
	 */
	public void deleteSubcategoryFromSubId(int sId) {

		String sql ="delete from subcategory where subcategory_id="+ sId;

		ourDatabase.execSQL(sql);

	}

	public void deleteAllSubcategory() {

		String sql ="delete from subcategory ";

		ourDatabase.execSQL(sql);

	}

	/*
	 * THOUGHT LEADERSHIP
	 */

	public int checkBookmarkFlag(int thId){

		// Returns the bookmark flag of the row with this id, or 0 when no row matches. Without a
		// break, the last row read wins if several share the id. Read errors are reported and also
		// give 0.
		String sql ="select "+ThoughLeadership_KEY_Bookmark+" from thoughtleadership where "+ThoughLeadership_KEY_ID+"="+thId ;

		Cursor c = ourDatabase.rawQuery(sql, null);

		try{
			int flag=0;
			// getCount runs the query to count its rows; when it is 0 the flag stays 0 and the
			// cursor is closed without a walk.
			if(c.getCount()>0) {
				int iUId = c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
				c.moveToFirst();
				while (!c.isAfterLast()) {



					flag = c.getInt(iUId);


					c.moveToNext();
				}
			}
			else
			{
				flag=0;
			}
			c.close();
			return flag;
		}
		catch(Exception e){
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}
		return 0;
	}

	public int checkBookmarkFlagData(String thTitle,String articledate){

		// The arguments carry no wildcards, so LIKE acts as an equality test that ignores ASCII
		// case; a % or _ inside the title or date still acts as a wildcard. String.valueOf turns a
		// null argument into the text null.
		String sql ="select "+ThoughLeadership_KEY_Bookmark+" from thoughtleadership where "+ThoughLeadership_KEY_Title+" like ? and "+ThoughLeadership_KEY_KPMG_Article_Date+" like ?" ;

		Cursor c = ourDatabase.rawQuery(sql, new String[]{String.valueOf(thTitle), String.valueOf(articledate)});

		try{
			int flag=0;
			if(c.getCount()>0) {
				int iUId = c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
				c.moveToFirst();
				while (!c.isAfterLast()) {



					flag = c.getInt(iUId);


					c.moveToNext();
				}
			}
			else
			{
				flag=0;
			}
			c.close();
			return flag;
		}
		catch(Exception e){
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}
		return 0;
	}

	public void addBookmark(int thId){



		// Sets the flag on thoughtleadership rows only; the bookmark table is untouched, see
		// addBookmark(ThoughLeadership) for that.
		String sql ="update thoughtleadership set "+ ThoughLeadership_KEY_Bookmark+"=1 where "+ThoughLeadership_KEY_ID+"="+ thId;

		ourDatabase.execSQL(sql);
	}

	public void addGBookmark(ThoughLeadership thLeadership){


		try {
			// Matches by title and Created instead of by id, under the same LIKE rules as
			// checkBookmarkFlagData, so every matching row is flagged. A null bean throws at its
			// getter and is reported.
			String sql = "update thoughtleadership set " + ThoughLeadership_KEY_Bookmark + "=1 where " + ThoughLeadership_KEY_Title + " like ? and created like ?";

			ourDatabase.execSQL(sql, new Object[]{String.valueOf(thLeadership.getThLeadershipTitle()), String.valueOf(thLeadership.getThLeadershipCreated())});
		}
		catch (Exception e){
			GlobalData.printError(e);
		}
	}

	public void addAllBookmark(){



		// No WHERE clause, so every row in the table is flagged; removeAllBookmark is the reverse.
		String sql ="update thoughtleadership set "+ ThoughLeadership_KEY_Bookmark+"=1 ";

		ourDatabase.execSQL(sql);
	}

	public void removeBookmark(int thId){


		// Clears the flag for one id; the copy in the bookmark table, if any, stays.
		String sql ="update thoughtleadership set "+ ThoughLeadership_KEY_Bookmark+"=0 where "+ThoughLeadership_KEY_ID+"="+ thId;

		ourDatabase.execSQL(sql);

	}

	public void removeAllBookmark(){


		String sql ="update thoughtleadership set "+ ThoughLeadership_KEY_Bookmark+"=0 ";

		ourDatabase.execSQL(sql);

	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipBookmark(int thId){

		// The argument is compared with the bookmark column, not the id: 1 returns flagged rows, 0
		// unflagged ones. Rows then pass the same Publish check as every item reader, so a flagged
		// but unpublished item is left out.
		String sql ="select * from thoughtleadership where "+ ThoughLeadership_KEY_Bookmark+"="+thId;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		// The same 29 column lookups recur in each item reader below; a change to the item columns
		// has to be made in each of them.
		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			try {
				ThoughLeadership bean=new ThoughLeadership();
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
				// Created and the page URL skip getClearData, so a SQL null stays null and, if the
				// bean is inserted again, escapeQuotes writes it as the text null.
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
				bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
				int pubFlag=0;
				try{
					pubFlag=c.getInt(iPub);
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					pubFlag=0;
				}
				// Publish is read twice, once into the bean and once for this test. Any nonzero
				// value keeps the row, so 2 passes as well as 1.
				if(pubFlag != 0) {
					thList.add(bean);
				}
				else{
					GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
				}
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getThoughLeadership(int thId){

		// Lookup by id that still applies the Publish check, so an unpublished item gives an empty
		// list rather than its row. SQL column names ignore case, so thid refers to thId.
		String sql ="select * from thoughtleadership where thid="+thId;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			try {
				ThoughLeadership bean=new ThoughLeadership();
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
				bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
				int pubFlag=0;
				try{
					pubFlag=c.getInt(iPub);
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					pubFlag=0;
				}
				if(pubFlag != 0) {
					thList.add(bean);
				}
				else{
					GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
				}
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public int getThoughtLeadershipCount(){

		// Counts every row with a non-null thId, published or not, so the result can exceed what
		// the readers return. The alias count matches ROW_COUNT, which the index lookup below
		// uses.
		String sql ="select count("+ThoughLeadership_KEY_ID+") as count from thoughtleadership";

		Cursor c = ourDatabase.rawQuery(sql, null);

		// If the count cannot be read, or anything in the walk fails, the method returns 0 and the
		// cursor is still closed.
		int iCot=c.getColumnIndex(ROW_COUNT);
		int count=0;

		try{
			c.moveToFirst();
			while(!c.isAfterLast()){
				try {
					count = c.getInt(iCot);
				}
				catch(Exception e){
					GlobalData.printError("", e);
					count=0;
				}
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception e){
			count=0;
			c.close();
		}

		return count;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadership(){

		// Every published item, in whatever order SQLite returns them. This loop has no per-row
		// catch, so a failed field read is thrown to the caller and ends the whole listing.
		String sql ="select * from thoughtleadership ";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipForSearch(String data){

		// escape quotes so that search text cannot break out of the SQL literals
		if(data != null) {
			data = data.replace("'", "''");
		}
		// Each of 13 text columns gets a '%data%' pattern, joined with or. Example: data tax
		// matches a row whose KPMG_Sector is Indirect Tax, since LIKE ignores ASCII case. An empty
		// string matches every row with at least one of those columns non-null, a null data
		// searches for the text null, and a % or _ in the input acts as a wildcard.
		String sql ="select * from thoughtleadership where title like '%"+data+ "%' or description  like '%"+data+ "%' or KPMG_Article_Date  like '%"+data+ "%' or KPMG_Function  like '%"+data+
				"%' or KPMG_Abstract  like '%"+data+ "%' or KPMG_Document_Type  like '%"+data+ "%' or KPMG_Year  like '%"+data+"%' or  KPMG_PDF_File  like '%"+data+
				"%' or KPMG_PDF_File_URL  like '%"+data+ "%' or  pubDate  like '%"+data+ "%' or KPMG_Service  like '%"+data+ "%' or KPMG_Subservice  like '%"+data+
				"%' or KPMG_Sector  like '%"+data+ "%' ";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCategory(int catId,int subId){

		// Items filed under both ids, Publish-checked in memory; the subcategory readers above
		// call it for each subcategory. Both ids are ints joined into the SQL.
		String sql ="select * from thoughtleadership where category_id="+catId + " and subcategory_id="+subId ;
		GlobalData.printMessage("SQL: "+sql);
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		GlobalData.printMessage("Database ThList cat Id:"+catId+"Sub Id:"+subId+" Size:"+thList.size());
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCorridor(){

		// Both the flag and Publish are tested for exactly 1 in SQL, so the in-memory Publish
		// check below never drops a row here. No ORDER BY is given, so the order is whatever
		// SQLite returns.
		String sql ="select * from thoughtleadership where Corridor=1 and publish=1" ;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromIndianStory(){

		// Same as the corridor reader with the IndiaStory flag; category 4 in
		// getCategoryOnFixedCategory takes its list from here.
		String sql ="select * from thoughtleadership where IndiaStory=1 and publish=1" ;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromTopic(){

		// Same as the corridor reader with the Topic flag; category 5 in
		// getCategoryOnFixedCategory takes its list from here.
		String sql ="select * from thoughtleadership where Topic=1 and publish=1" ;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipFeature(){

		// Same as the corridor reader with the Feature flag. Like the other flag readers, this
		// loop has no per-row catch, so a failed read is thrown to the caller.
		String sql ="select * from thoughtleadership where Feature=1 and publish=1" ;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCategory(int catId){

		// Items of one category across all of its subcategories, Publish-checked in memory; an
		// unknown id gives an empty list.
		String sql ="select * from thoughtleadership where category_id="+catId ;

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iPur = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			ThoughLeadership bean=new ThoughLeadership();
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
			bean.setThLeadershipPublish(c.getInt(iPub));
			bean.setThLeadershipTopic(c.getInt(iTo));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipCategeory_Id(c.getInt(iCId));
			bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
			bean.setThLeadershipTyprId(c.getInt(iTy));
			bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try{
				pubFlag=c.getInt(iPub);
			}
			catch(Exception e){
				GlobalData.printError("Home Category", e);
				pubFlag=0;
			}
			if(pubFlag != 0) {
				thList.add(bean);
			}
			else{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	/**
	 * Writes one item as a single literal insert. thId is not in the column list, so the table
	 * assigns it and the bean's own id is not stored. The 28 values must stay in the order of the
	 * 28 listed columns; the flags, ids, type and bookmark are joined in as bare numbers.
	 */
	@SuppressLint("ParserError")
	public void addThoughLeadership(ThoughLeadership thoughLeadership){


		if(thoughLeadership !=null){

			try {



				// Text fields pass through escapeSqlText, where null becomes "", quotes
				// are doubled and the result is trimmed. Created and pageurl pass through
				// escapeQuotes instead, which keeps a null as the text null. For example, a null
				// author is stored as '' but a null page URL as 'null'.
				String sql = "insert into thoughtleadership (title,description ,KPMG_Article_Date, KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL,KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate ,KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark, pageurl ) "
						+ " values ('" + escapeSqlText(thoughLeadership.getThLeadershipTitle()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipAuthor())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipPubDate()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipSize())
						+ "','" + escapeQuotes(thoughLeadership.getThLeadershipCreated()) + "'," + thoughLeadership.getThLeadershipCorridor() + "," + thoughLeadership.getThLeadershipFeature()
						+ "," + thoughLeadership.getThLeadershipIndiaStory() + "," + thoughLeadership.getThLeadershipPublish() + "," + thoughLeadership.getThLeadershipTopic()
						+ "," + thoughLeadership.getThLeadershipCategeory_Id() + "," + thoughLeadership.getThLeadershipSubCategeory_Id()
						+ "," + thoughLeadership.getThLeadershipTyprId() + "," + thoughLeadership.getThLeadershipBookmarkFlag() + ",'" + escapeQuotes(thoughLeadership.getThLeadershipKPMG_PageURL()) + "')";
				// The logged statement contains every field value of the item.
				GlobalData.printMessage(thoughLeadership.getThLeadershipTyprId() + " Insert:" + sql);


				ourDatabase.execSQL(sql);

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}

	}

	/**
	 * Inserts each item with Publish above 0 as its own statement, outside any transaction; an
	 * item with Publish 0 or below is skipped without a message, and a failure on one item is
	 * reported before the next is tried. A null list throws at the first size() call, before any
	 * try.
	 */
	public void addAllThoughLeadership(List<ThoughLeadership> thList){

		GlobalData.printMessage("DB: Thoughleadership Size: "+thList.size());
		for(int i=0; i<thList.size(); i++){

			try {

				ThoughLeadership thoughLeadership = thList.get(i);

				// The null test comes first, so a null element is skipped before any getter runs
				// on it.
				if(thoughLeadership !=null && thoughLeadership.getThLeadershipPublish()>0){


					String sql = "insert into thoughtleadership (title,description ,KPMG_Article_Date, KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL,KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate ,KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark, pageurl ) "
							+ " values ('" + escapeSqlText(thoughLeadership.getThLeadershipTitle()) + "','"+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description())+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())
							+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type())
							+"','"+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year())+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL())
							+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL())
							+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"+escapeSqlText(thoughLeadership.getThLeadershipAuthor())
							+"','"+escapeSqlText(thoughLeadership.getThLeadershipPubDate())+"','"+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service())+"','" +escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())
							+"','"+escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector())+"','"+ escapeSqlText(thoughLeadership.getThLeadershipSize())
							+"','"+escapeQuotes(thoughLeadership.getThLeadershipCreated())+ "'," +thoughLeadership.getThLeadershipCorridor()+ "," +thoughLeadership.getThLeadershipFeature()
							+ "," +thoughLeadership.getThLeadershipIndiaStory()+ "," +thoughLeadership.getThLeadershipPublish()+ "," +thoughLeadership.getThLeadershipTopic()
							+ "," +thoughLeadership.getThLeadershipCategeory_Id()+ "," +thoughLeadership.getThLeadershipSubCategeory_Id()
							+ "," +thoughLeadership.getThLeadershipTyprId()+","+thoughLeadership.getThLeadershipBookmarkFlag()+",'"+escapeQuotes(thoughLeadership.getThLeadershipKPMG_PageURL())+"')";


					ourDatabase.execSQL(sql);

				}

			}
			catch (Exception e) {
				GlobalData.printError(e);
			}
		}

	}
	/**
	 * Builds one insert with a values tuple per item whose Publish is above 0 and runs it once, so
	 * the items are written together or, if the statement fails, none of them are.
	 */
	@SuppressLint("ParserError")
	public void addAllThoughLeadershipOpt(List<ThoughLeadership> thList){

		// A null list throws here, outside the try, and reaches the caller.
		GlobalData.printMessage("DB: Thoughleadership Size: "+thList.size());
		try {


			String sql = "insert into thoughtleadership (title,description ,KPMG_Article_Date, KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL,KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate ,KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, IndiaStory , Publish , Topic , category_id , subcategory_id ,type , bookmark ,pageurl ) "
					+ " values ";
			String sql_Main="";
			for(ThoughLeadership thoughLeadership:thList){

				if(thoughLeadership.getThLeadershipPublish()>0) {
					if (thoughLeadership != null) {



						// Each tuple ends with a comma, so the joined text is left with one
						// trailing comma that is cut below.
						sql_Main = sql_Main + "('" + escapeSqlText(thoughLeadership.getThLeadershipTitle()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipAuthor())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipPubDate())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector())
								+ "','" + escapeSqlText(thoughLeadership.getThLeadershipSize())
								+ "','" + escapeQuotes(thoughLeadership.getThLeadershipCreated()) + "'," + thoughLeadership.getThLeadershipCorridor() + "," + thoughLeadership.getThLeadershipFeature()
								+ "," + thoughLeadership.getThLeadershipIndiaStory() + "," + thoughLeadership.getThLeadershipPublish() + "," + thoughLeadership.getThLeadershipTopic()
								+ "," + thoughLeadership.getThLeadershipCategeory_Id() + "," + thoughLeadership.getThLeadershipSubCategeory_Id()
								+ "," + thoughLeadership.getThLeadershipTyprId() + "," + thoughLeadership.getThLeadershipBookmarkFlag() + ",'" + escapeQuotes(thoughLeadership.getThLeadershipKPMG_PageURL()) + "'),";


					}
				}
			}
			// When no item qualifies, sql_Main is empty and the cut below removes the space after
			// values instead, so the statement is incomplete, fails and is reported.
			sql=sql+sql_Main;
			GlobalData.printMessage("Th Add Sql:"+sql);
			// drop the trailing comma after the last values row
			sql=sql.substring(0,sql.length()-1);
			GlobalData.printMessage("Th Af Add Sql:"+sql);
			// A single statement, so its row count grows with the list; one bad tuple makes the
			// whole insert fail.
			ourDatabase.execSQL(sql);



		}
		catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
	}

	/**
	 * Tests containment the other way round from getCategoryId: true when a stored title is
	 * contained in cat. Example: cat Indirect Tax Update is present if a category is titled Tax. A
	 * stored empty title matches every cat; a null cat or stored title throws.
	 */
	public boolean isCatPresent(String cat){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC ";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iSTi=c.getColumnIndex(Category_KEY_Title);

		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			if(cat.contains(catTitle)){
				c.close();
				return true;
			}
			c.moveToNext();
		}
		c.close();
		return false;
	}

	/**
	 * Exact, case-sensitive name match against the subcategories of every category; the first hit
	 * closes the cursor and returns.
	 */
	public boolean isSubcatPresent(String cat){

		String sql ="select * from subcategory";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);

		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			if(cat.equals(catTitle)){
				c.close();
				return true;
			}
			c.moveToNext();
		}
		c.close();
		return false;
	}

	/**
	 * True when the category has a subcategory named exactly General. The id test repeats the
	 * WHERE filter, so it holds for every row read here.
	 */
	public boolean isGeneralSubcatPresent(int catid){

		String sql ="select * from subcategory where category_id="+catid +" ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iCId=c.getColumnIndex(SubCategory_KEY_Category_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);

		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			int id=c.getInt(iCId);
			if(catTitle.equals("General") && id==catid){
				c.close();
				return true;
			}
			c.moveToNext();
		}
		c.close();
		return false;
	}

	/**
	 * Returns -1 when no category is titled exactly Industries, unlike the other lookups, which
	 * return 0. With several such titles the last in sequence order wins.
	 */
	public int getIndustriesId(){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int id=-1;
		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			if(catTitle.equals("Industries")){
				id=c.getInt(iCId);
			}
			c.moveToNext();
		}
		c.close();
		return id;
	}

	/**
	 * Returns the category id, not a position, of the first exact title match in sequence order,
	 * or 0. The break makes the first match win, unlike getCategoryId, where the last one does.
	 */
	public int getCategoryPos(String cat){

		String sql ="SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iCId=c.getColumnIndex(Category_KEY_ID);
		int iSTi=c.getColumnIndex(Category_KEY_Title);
		int id=0;
		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);

			GlobalData.printMessage("12Category: "+catTitle + " Match with:"+cat);
			if(catTitle.equals(cat)){
				id=c.getInt(iCId);
				GlobalData.printMessage("Successfully Match Category: "+catTitle + " Match with:"+cat);
				break;
			}
			c.moveToNext();
		}
		c.close();
		return id;
	}

	/**
	 * Same result as getSubCategoryId: exact match across all categories, last in sequence order
	 * wins, 0 when none.
	 */
	public int getSubCatId(String subCat){

		String sql ="select * from subcategory ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int iCId=c.getColumnIndex(SubCategory_KEY_ID);
		int iSTi=c.getColumnIndex(SubCategory_KEY_Title);
		int id=0;
		c.moveToFirst();
		while(!c.isAfterLast()){
			String catTitle=c.getString(iSTi);
			if(catTitle.equals(subCat)){
				id=c.getInt(iCId);
			}
			c.moveToNext();
		}
		c.close();
		return id;
	}

	public void deleteThoughLeadership(int thId){


		// Removes one item from thoughtleadership; a copy in the bookmark table stays.
		String sql ="delete from thoughtleadership where "+ ThoughLeadership_KEY_ID+"="+ thId;
		ourDatabase.execSQL(sql);
	}

	public void deleteAllThoughLeadership(){

		// Empties the table, bookmark flags included; copies in the bookmark table survive.
		String sql ="delete from thoughtleadership ";

		ourDatabase.execSQL(sql);
	}


	/**
	 * Doubles quotes for a value placed inside a SQL string literal. String.valueOf turns null
	 * into the four letters null, and no trimming is done. Example: it's becomes it''s.
	 */
	private static String escapeQuotes(Object value){
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Prepares text for a single-quoted SQL literal: null and any casing of null become empty,
	 * quotes are doubled, then the result is trimmed. Example: " it's " becomes it''s. It is also
	 * applied to notification and gcm text read back, where it doubles quotes in the returned
	 * value.
	 */
	public String escapeSqlText(String string){
		if (string == null) {
			string = "";
		}
		else if (string.equalsIgnoreCase("null")) {
			string = "";
		}
		if (string.contains("'")) {
			string = string.replace("'", "''");
		}
		return string.trim();
	}

	/**
	 * Gives the same result as escapeSqlText, with the input value logged first.
	 */
	public String addClearData(String string) {

		GlobalData.printMessage("NULL String:" + string);
		if (string == null) {
			GlobalData.printMessage("String: object is NULL:" + string);
			string = "";
			GlobalData.printMessage("String: object is NULL:" + string);
		}
		else if (string.equalsIgnoreCase("null")) {
			string = "";
			GlobalData.printMessage("String is NULL String: " + string);
		}
		if (string.contains("'")) {
			string = string.replace("'", "''");
		}
		return string.trim();
	}

	/**
	 * Normalises text read from the database: null and any casing of null become empty, the rest
	 * is trimmed, and quotes are left alone. Example: " NULL " is not equal to null before
	 * trimming, so it comes back as NULL.
	 */
	public String getClearData(String string){

		GlobalData.printMessage("NULL String:" + string);
		if (string == null) {
			GlobalData.printMessage("String: object is NULL:" + string);
			string = "";
			GlobalData.printMessage("String: object is NULL:" + string);
		}
		else if (string.equalsIgnoreCase("null")) {
			string = "";
			GlobalData.printMessage("String is NULL String: " + string);
		}
		return string.trim();
	}

	/*
	 * Symptoms Category
	 */

	public LinkedList<SymptomsCategory> getSymptomsCategory(){

		// Every symptom group with its subitems, loaded by one extra query per group. A failed
		// subquery leaves that group with an empty list, and any other failure drops only that
		// group.
		String sql ="select * from symptomscategory ";

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsCategory> symList=new LinkedList<SymptomsCategory>();
		int iId=c.getColumnIndex(Symptoms_Master_KEY_ID);
		int iSNa=c.getColumnIndex(Symptoms_KEY_Name);
		int iIur=c.getColumnIndex(Symptoms_KEY_ImageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			try {
				SymptomsCategory bean=new SymptomsCategory();
				int catid = c.getInt(iId);
				bean.setSymptomsCategoryId(catid);
				bean.setSymptomsCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsCategoryImageURL(getClearData(c.getString(iIur)));

				LinkedList<SymptomsSubCategory> tempList = new LinkedList<SymptomsSubCategory>();

				try {
					// getSubSymptomsFromCat has no per-row catch, so any read failure there lands
					// in this catch.
					tempList = getSubSymptomsFromCat(catid);
				} catch (Exception e) {
					tempList = new LinkedList<SymptomsSubCategory>();
					GlobalData.printError("GetSymt Sub Cat", e);
				}
				bean.setSymptomsCategoryservices(tempList);

				symList.add(bean);
			}
			catch(Exception e)
			{
				GlobalData.printError("GetSymt Sub Cat", e);
			}
			c.moveToNext();
		}

		c.close();
		return symList;
	}

	public LinkedList<SymptomsCategory> getSymptomsCategory(int catId){

		// Same as the listing above for one scat_id, returned as a list; an unknown id gives an
		// empty list.
		String sql ="select * from symptomscategory where "+Symptoms_Master_KEY_ID+"="+catId;

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsCategory> symList=new LinkedList<SymptomsCategory>();
		int iId=c.getColumnIndex(Symptoms_Master_KEY_ID);
		int iSNa=c.getColumnIndex(Symptoms_KEY_Name);
		int iIur=c.getColumnIndex(Symptoms_KEY_ImageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			try {
				SymptomsCategory bean=new SymptomsCategory();
				int catid = c.getInt(iId);
				bean.setSymptomsCategoryId(catid);
				bean.setSymptomsCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsCategoryImageURL(getClearData(c.getString(iIur)));

				LinkedList<SymptomsSubCategory> tempList = new LinkedList<SymptomsSubCategory>();

				try {
					tempList = getSubSymptomsFromCat(catid);
				} catch (Exception e) {
					tempList = new LinkedList<SymptomsSubCategory>();
					GlobalData.printError("GetSymt Sub Cat", e);
				}
				bean.setSymptomsCategoryservices(tempList);

				symList.add(bean);
			}
			catch(Exception e)
			{
				GlobalData.printError("GetSymt Sub Cat", e);
			}
			c.moveToNext();
		}

		c.close();
		return symList;
	}

	public void addSymptomsCategory(SymptomsCategory cat){


		String sql="";
		if(cat !=null){
			try {


				// scat_id is not listed, so the table assigns it and the bean's id is not stored.
				sql = "insert into symptomscategory ("+Symptoms_KEY_Name+" , "+ Symptoms_KEY_ImageURL+") values('" + escapeSqlText(cat.getSymptomsCategoryName())
						+ "','" + escapeSqlText(cat.getSymptomsCategoryImageURL())
						+ "')";


				ourDatabase.execSQL(sql);
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	public void addAllSymptomsCategory(List<SymptomsCategory> catList){


		String sql="";
		// One statement per group with no transaction; null elements are skipped and a failing one
		// is reported before the next.
		for(int i=0; i<catList.size();i++){
			try {
				SymptomsCategory cat = catList.get(i);

				if(cat !=null){
					sql = "insert into symptomscategory ("+Symptoms_KEY_Name+" , "+ Symptoms_KEY_ImageURL+") values('" + escapeSqlText(cat.getSymptomsCategoryName())
							+ "','" + escapeSqlText(cat.getSymptomsCategoryImageURL())
							+ "')";
					GlobalData.printMessage("symptomssubcat SQL:"+sql);
					ourDatabase.execSQL(sql);
				}
			}
			catch (Exception e) {
				GlobalData.printError("Symptoms ", e);
			}
		}
	}

	public void deleteSymptomsCategory(int nId) {

		// Removes the group only; its subitems in symptomssubcat keep their sc_id.
		String sql ="delete from symptomscategory where "+ Symptoms_Master_KEY_ID+"="+ nId;

		ourDatabase.execSQL(sql);

	}

	public void deleteAllSymptomsCategory(){

		String sql ="delete from symptomscategory" ;

		ourDatabase.execSQL(sql);

	}

	/*
	 * SubSymptoms Category
	 */

	public LinkedList<SymptomsSubCategory> getSubSymptoms(){

		// Every symptom subitem; a read failure drops just that row and is reported.
		String sql ="select * from symptomssubcat ";

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> subSymptomsList=new LinkedList<SymptomsSubCategory>();
		int iId=c.getColumnIndex(SubSymptoms_KEY_KEY_ID);
		int iCId=c.getColumnIndex(SubSymptoms_KEY_KEY_CatID);
		int iSNa=c.getColumnIndex(SubSymptoms_KEY_KEY_Name);
		int iDesc=c.getColumnIndex(SubSymptoms_KEY_KEY_Description);
		int iIUr=c.getColumnIndex(SubSymptoms_KEY_KEY_ImageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			SymptomsSubCategory bean=new SymptomsSubCategory();
			try {
				bean.setSymptomsSubCategoryId(c.getInt(iId));
				bean.setSymptomsCategoryId(c.getInt(iCId));
				bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
				bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
				subSymptomsList.add(bean);
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}
			c.moveToNext();
		}

		c.close();
		return subSymptomsList;
	}

	public LinkedList<SymptomsSubCategory> getSubSymptomsFromCat(int catId){

		// No per-row catch, so a failed read is thrown; getSymptomsCategory catches it and gives
		// that group an empty list.
		String sql ="select * from symptomssubcat where "+SubSymptoms_KEY_KEY_CatID+"="+catId;

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> subSymptomsList=new LinkedList<SymptomsSubCategory>();
		int iId=c.getColumnIndex(SubSymptoms_KEY_KEY_ID);
		int iCId=c.getColumnIndex(SubSymptoms_KEY_KEY_CatID);
		int iSNa=c.getColumnIndex(SubSymptoms_KEY_KEY_Name);
		int iDesc=c.getColumnIndex(SubSymptoms_KEY_KEY_Description);
		int iIUr=c.getColumnIndex(SubSymptoms_KEY_KEY_ImageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			SymptomsSubCategory bean=new SymptomsSubCategory();

			bean.setSymptomsSubCategoryId(c.getInt(iId));
			bean.setSymptomsCategoryId(c.getInt(iCId));
			bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
			bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
			bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
			subSymptomsList.add(bean);
			c.moveToNext();
		}

		c.close();
		return subSymptomsList;
	}

	public LinkedList<SymptomsSubCategory> getSubSymptomsFromId(int id){

		// Selects by ssc_id and returns a list, empty when no row matches.
		String sql ="select * from symptomssubcat where "+SubSymptoms_KEY_KEY_ID+"="+id;

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> subSymptomsList=new LinkedList<SymptomsSubCategory>();
		int iId=c.getColumnIndex(SubSymptoms_KEY_KEY_ID);
		int iCId=c.getColumnIndex(SubSymptoms_KEY_KEY_CatID);
		int iSNa=c.getColumnIndex(SubSymptoms_KEY_KEY_Name);
		int iDesc=c.getColumnIndex(SubSymptoms_KEY_KEY_Description);
		int iIUr=c.getColumnIndex(SubSymptoms_KEY_KEY_ImageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			SymptomsSubCategory bean=new SymptomsSubCategory();

			bean.setSymptomsSubCategoryId(c.getInt(iId));
			bean.setSymptomsCategoryId(c.getInt(iCId));
			bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
			bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
			bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
			subSymptomsList.add(bean);
			c.moveToNext();
		}

		c.close();
		return subSymptomsList;
	}

	public void addSubSymptoms(SymptomsSubCategory subscat){


		String sql="";
		if(subscat !=null){
			try {


				// ssc_id is not listed, so the table assigns it; the group id goes in as a bare
				// number between the quoted name and description.
				sql = "insert into symptomssubcat ("+SubSymptoms_KEY_KEY_Name+",  "+SubSymptoms_KEY_KEY_CatID+", "+SubSymptoms_KEY_KEY_Description+" ,"+SubSymptoms_KEY_KEY_ImageURL+") values('" + escapeSqlText(subscat.getSymptomsSubCategoryName())
						+ "',"+ subscat.getSymptomsCategoryId() + ",'" +escapeSqlText(subscat.getSymptomsSubCategoryDescripation())+ "','"+ escapeSqlText(subscat.getSymptomsSubCategoryImageURL())
						+ "')";


				ourDatabase.execSQL(sql);
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	public void addAllSymptomsSubCategory(List<SymptomsSubCategory> subcatList){


		String sql="";
		// One statement per subitem with no transaction; null elements are skipped and a failing
		// one is reported before the next.
		for(int i=0; i<subcatList.size(); i++){

			try {

				SymptomsSubCategory subscat = subcatList.get(i);
				if(subscat !=null){
					sql = "insert into symptomssubcat ("+SubSymptoms_KEY_KEY_Name+",  "+SubSymptoms_KEY_KEY_CatID+", "+SubSymptoms_KEY_KEY_Description+" ,"+SubSymptoms_KEY_KEY_ImageURL+") values('" + escapeSqlText(subscat.getSymptomsSubCategoryName())
							+ "',"+ subscat.getSymptomsCategoryId() + ",'" +escapeSqlText(subscat.getSymptomsSubCategoryDescripation())+ "','"+ escapeSqlText(subscat.getSymptomsSubCategoryImageURL())
							+ "')";
					GlobalData.printMessage("Flash news SQL:"+sql);
					ourDatabase.execSQL(sql);
				}
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	public void deleteSymptomsSubCategory(int nId) {

		String sql ="delete from symptomssubcat where "+ SubSymptoms_KEY_KEY_ID+"="+ nId;

		ourDatabase.execSQL(sql);

	}

	public void deleteAllSymptomsSubCategory(){

		String sql ="delete from symptomssubcat" ;

		ourDatabase.execSQL(sql);

	}

	/*
	 * Bookmark
	 */

	public LinkedList<ThoughLeadership> getAllBookmarks(){

		// Reads the bookmark table, which holds copies of whole items, with the same field mapping
		// and Publish check as the item readers, so a copy saved with Publish 0 is stored but
		// never listed.
		String sql ="select * from bookmark ";

		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex(ThoughLeadership_KEY_ID);
		int iTi=c.getColumnIndex(ThoughLeadership_KEY_Title);
		int iDes=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Description);
		int iAD=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Article_Date);
		int iFun=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Function);
		int iAb=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Abstract);
		int iDocTy=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Document_Type);
		int iYr=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Year);
		int iSUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Search_Image_URL);
		int iPDF=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File);
		int iPDFUrl=c.getColumnIndex(ThoughLeadership_KEY_KPMG_PDF_File_URL);
		int iBrowt=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Browser_Title);
		int iKS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Service);
		int iKSS=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Subservice);
		int iKST=c.getColumnIndex(ThoughLeadership_KEY_KPMG_Sector);
		int iAuth=c.getColumnIndex(ThoughLeadership_KEY_Author);
		int iPubDate=c.getColumnIndex(ThoughLeadership_KEY_PubDate);
		int iSi=c.getColumnIndex(ThoughLeadership_KEY_Size);
		int iCr=c.getColumnIndex(ThoughLeadership_KEY_Created);
		int iCo=c.getColumnIndex(ThoughLeadership_KEY_Corridor);
		int iFe=c.getColumnIndex(ThoughLeadership_KEY_Feature);
		int iIS=c.getColumnIndex(ThoughLeadership_KEY_IndiaStory);
		int iPub=c.getColumnIndex(ThoughLeadership_KEY_Publish);
		int iTo=c.getColumnIndex(ThoughLeadership_KEY_Topic);
		int iTy=c.getColumnIndex(ThoughLeadership_KEY_Type);
		int iCId=c.getColumnIndex(ThoughLeadership_KEY_Category_KEY_ID);
		int iSId=c.getColumnIndex(ThoughLeadership_KEY_SubCategory_KEY_ID);
		int iBId=c.getColumnIndex(ThoughLeadership_KEY_Bookmark);
		int iVal = c.getColumnIndex(ThoughLeadership_KEY_PageURL);

		c.moveToFirst();
		while(!c.isAfterLast()){
			try {
				ThoughLeadership bean=new ThoughLeadership();
				// Set first and without getClearData, so a stored null stays null.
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
				try{
					pubFlag=c.getInt(iPub);
				}
				catch(Exception e){
					GlobalData.printError("Home Category", e);
					pubFlag=0;
				}
				// Any nonzero Publish keeps the copy, as in the thoughtleadership readers.
				if(pubFlag != 0) {
					thList.add(bean);
				}
				else{
					GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
				}
			}
			catch(Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	/**
	 * Copies an item into the bookmark table unless checkBookmark already finds a row with a
	 * matching title and Created. If that check throws, the failure is reported and the copy is
	 * written anyway.
	 */
	public void addBookmark(ThoughLeadership thoughLeadership){


		if(thoughLeadership !=null){

			try {

				// checkBookmark matches the stored title as a substring of nothing but the new
				// title's pattern: saving Tax when Indirect Tax with the same Created is already
				// stored counts as saved, so no new row is written.
				if (checkBookmark(thoughLeadership) > 0) {
					return;
				}


			}
			catch (Exception e) {
				GlobalData.printError(e);
			}
			try {

				// thId is not in the column list. pageurl passes through escapeSqlText
				// here but through escapeQuotes in the thoughtleadership inserts, so in this table
				// a null page URL is stored as ''.
				String sql = "insert into bookmark (pageurl,title,description ,KPMG_Article_Date, KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL,KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate ,KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark ) "
						+ " values ('" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PageURL()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipTitle()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipAuthor())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipPubDate()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())
						+ "','" + escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector()) + "','" + escapeSqlText(thoughLeadership.getThLeadershipSize())
						+ "','" + escapeQuotes(thoughLeadership.getThLeadershipCreated()) + "'," + thoughLeadership.getThLeadershipCorridor() + "," + thoughLeadership.getThLeadershipFeature()
						+ "," + thoughLeadership.getThLeadershipIndiaStory() + "," + thoughLeadership.getThLeadershipPublish() + "," + thoughLeadership.getThLeadershipTopic()
						+ "," + thoughLeadership.getThLeadershipCategeory_Id() + "," + thoughLeadership.getThLeadershipSubCategeory_Id()
						+ "," + thoughLeadership.getThLeadershipTyprId() + "," + thoughLeadership.getThLeadershipBookmarkFlag() + ")";
				GlobalData.printMessage(thoughLeadership.getThLeadershipTyprId() + " Insert:" + sql);


				ourDatabase.execSQL(sql);

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Deletes by thId; any exception is swallowed without a report, so a failed delete is silent.
	 */
	public void deleteBookmark(int thId){
		try{

			String sql ="delete from bookmark where thId="+ thId;
			ourDatabase.execSQL(sql);
		}
		catch(Exception e){

		}
	}

	/**
	 * Deletes by title substring and Created, the same match checkBookmark counts, so one call may
	 * remove several rows. With a null bean both getters throw, title and created stay empty, and
	 * the statement removes every row with a non-null title and an empty Created.
	 */
	@SuppressLint("ParserError")
	public void deleteBookmark(ThoughLeadership thLeadership){

		String title="";
		try {
			title = thLeadership.getThLeadershipTitle();
		}
		catch(Exception e){

		}

		String created="";
		try {
			created = thLeadership.getThLeadershipCreated();
		}
		catch(Exception e){

		}
		try {
			String sql = "delete from bookmark where title like ? and created like ?";
			// A getter that returns null contributes the text null: %null% for the title and null
			// for Created.
			ourDatabase.execSQL(sql, new Object[]{"%" + title + "%", String.valueOf(created)});
		}
		catch (Exception e){
			GlobalData.printError(e);
		}
	}

	/**
	 * Counts bookmark rows whose title contains the item's title and whose Created matches it
	 * under LIKE. count(thId) counts rows with a non-null thId, and any read failure gives 0.
	 */
	public int checkBookmark(ThoughLeadership thLeadership){

		String title="";
		try {
			title = thLeadership.getThLeadershipTitle();
		}
		catch(Exception e){

		}

		String created="";
		try {
			created = thLeadership.getThLeadershipCreated();
		}
		catch(Exception e){

		}
		String sql ="select count("+ThoughLeadership_KEY_ID+") as count from bookmark where title like ? and created like ?";

		// The title is wrapped in % so it matches anywhere in the stored title; Created has no
		// wildcards, so it must match whole, ignoring ASCII case.
		Cursor c = ourDatabase.rawQuery(sql, new String[]{"%"+title+"%", String.valueOf(created)});

		int iCot=c.getColumnIndex(ROW_COUNT);
		int count=0;

		try{
			c.moveToFirst();
			while(!c.isAfterLast()){
				try {
					count = c.getInt(iCot);
				}
				catch(Exception e){
					GlobalData.printError("", e);
					count=0;
				}
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception e){
			count=0;
			c.close();
		}

		return count;
	}

	/**
	 * Same count as checkBookmark(ThoughLeadership) for a title and Created given directly; a null
	 * title becomes the pattern %null%.
	 */
	public int checkBookmark(String title, String created){



		String sql ="select count("+ThoughLeadership_KEY_ID+") as count from bookmark where title like ? and created like ?";

		Cursor c = ourDatabase.rawQuery(sql, new String[]{"%"+title+"%", String.valueOf(created)});

		int iCot=c.getColumnIndex(ROW_COUNT);
		int count=0;

		try{
			c.moveToFirst();
			while(!c.isAfterLast()){
				try {
					count = c.getInt(iCot);
				}
				catch(Exception e){
					GlobalData.printError("", e);
					count=0;
				}
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception e){
			count=0;
			c.close();
		}

		return count;
	}

	/*
	 * LOCATION
	 */
	public LinkedList<Location> getLocation(){
		// Offices ordered by officeId. The pincode column is not read, so beans come back without
		// it, and text fields skip getClearData, so a SQL null stays null.
		String sql="select * from location ORDER BY  officeId   ASC";
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Location> list = new LinkedList<>();
		int iId=c.getColumnIndex(Location_KEY_KEY_ID);
		int iOId=c.getColumnIndex(Location_KEY_KEY_OfficeId);
		int iAr=c.getColumnIndex(Location_KEY_KEY_Address);
		int iCity=c.getColumnIndex(Location_KEY_KEY_City);
		int iFx=c.getColumnIndex(Location_KEY_KEY_Fax);
		int iLt=c.getColumnIndex(Location_KEY_KEY_Lat);
		int iLg=c.getColumnIndex(Location_KEY_KEY_Lng);
		int iPh=c.getColumnIndex(Location_KEY_KEY_Phone);
		int iMo=c.getColumnIndex(Location_KEY_KEY_Modified);
		int iCr=c.getColumnIndex(Location_KEY_KEY_Created);
		int iPu=c.getColumnIndex(Location_KEY_KEY_Publish);
		c.moveToFirst();
		while(!c.isAfterLast()){
			Location bean=new Location();
			try{
				bean.setLocationLocId(c.getInt(iId));
				bean.setLocationOfficeId(c.getInt(iOId));
				bean.setLocationAddress1(c.getString(iAr));
				bean.setLocationCity(c.getString(iCity));
				bean.setLocationFax(c.getString(iFx));
				bean.setLocationLatitude(c.getString(iLt));
				bean.setLocationLongitude(c.getString(iLg));
				bean.setLocationPhone(c.getString(iPh));
				bean.setLocationModified(c.getString(iMo));
				bean.setLocationCreated(c.getString(iCr));
				bean.setLocationPublish(c.getInt(iPu));
				list.add(bean);
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
			c.moveToNext();
		}
		c.close();
		return list;
	}

	/**
	 * Bound insert of one office with no Publish check, unlike addLocationList. String.valueOf
	 * stores a null text field as the text null, and locId is left to the table.
	 */
	@SuppressLint("ParserError")
	public void addLocation (Location location){

		if(location !=null) {
			try {
				String sql="insert into location  (officeId, city,address ,pincode ,phone ,fax ,lat ,lng, modified ,created , publish ) values(?,?,?,?,?,?,?,?,?,?,?)";

				// Eleven arguments in the order of the column list; officeId and publish go in as
				// their own values, the rest as text.
				ourDatabase.execSQL(sql, new Object[]{location.getLocationOfficeId(), String.valueOf(location.getLocationCity()), String.valueOf(location.getLocationAddress1()), String.valueOf(location.getLocationPincode()),
						String.valueOf(location.getLocationPhone()), String.valueOf(location.getLocationFax()), String.valueOf(location.getLocationLatitude()), String.valueOf(location.getLocationLongitude()),
						String.valueOf(location.getLocationModified()), String.valueOf(location.getLocationCreated()), location.getLocationPublish()});
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Inserts each office whose Publish is above 0, one statement at a time without a transaction;
	 * null elements are skipped and a failing element is reported.
	 */
	public void addLocationList (List<Location> list){


		for(int i=0; i<list.size(); i++) {

			try {

				Location location = list.get(i);

				if(location !=null){
					try {

						// An office with Publish 0 or below is skipped without a message.
						if (location.getLocationPublish() > 0) {
							String sql = "insert into location  (officeId, city,address ,pincode ,phone ,fax ,lat ,lng, modified ,created , publish ) values(?,?,?,?,?,?,?,?,?,?,?)";

							ourDatabase.execSQL(sql, new Object[]{location.getLocationOfficeId(), String.valueOf(location.getLocationCity()), String.valueOf(location.getLocationAddress1()), String.valueOf(location.getLocationPincode()),
									String.valueOf(location.getLocationPhone()), String.valueOf(location.getLocationFax()), String.valueOf(location.getLocationLatitude()), String.valueOf(location.getLocationLongitude()),
									String.valueOf(location.getLocationModified()), String.valueOf(location.getLocationCreated()), location.getLocationPublish()});
						}
					}
					catch (Exception e) {
						GlobalData.printError("Error Category", e);
					}
				}

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Removes every location row with that officeId.
	 */
	public void deleteLocationFromOfficeId(int oId) {

		String sql ="delete from location where  officeId="+ oId;

		ourDatabase.execSQL(sql);

	}

	/*
	 * NOTIFICATION CATEGORY
	 */
	public LinkedList<NotificationCategory> getNotificationCategory(){
		// Returns all rows in table order. Names pass through escapeSqlText on the way
		// out.
		String sql="select * from notificationcategory";
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<NotificationCategory> list = new LinkedList<>();
		int iCId=c.getColumnIndex(Notification_KEY_KEY_CatID);
		int iCName=c.getColumnIndex(Notification_KEY_KEY_Name);
		int iCFlag=c.getColumnIndex(Notification_KEY_KEY_CatFlag);

		c.moveToFirst();
		while(!c.isAfterLast()){
			NotificationCategory bean=new NotificationCategory();
			try{
				bean.setCategoryId(c.getInt(iCId));
				// Example: a stored name it's comes back as it''s, because escapeSqlText doubles
				// quotes.
				bean.setCategoryName(escapeSqlText(c.getString(iCName)));
				bean.setCategoryFlag(c.getInt(iCFlag));
				list.add(bean);
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
			c.moveToNext();
		}
		c.close();
		return list;
	}

	/**
	 * Returns the last row whose catid equals the argument, or a new empty bean when none matches,
	 * so the caller has to inspect the bean's fields to tell the two apart.
	 */
	public NotificationCategory getNotificationCategory(String catId){
		String sql="select * from notificationcategory where catid=?";
		// String.valueOf turns a null catId into the text null, which is then compared with catid.
		Cursor c = ourDatabase.rawQuery(sql, new String[]{String.valueOf(catId)});
		NotificationCategory category = new NotificationCategory();
		int iCId=c.getColumnIndex(Notification_KEY_KEY_CatID);
		int iCName=c.getColumnIndex(Notification_KEY_KEY_Name);
		int iCFlag=c.getColumnIndex(Notification_KEY_KEY_CatFlag);
		c.moveToFirst();
		while(!c.isAfterLast()){
			NotificationCategory bean=new NotificationCategory();
			try{
				bean.setCategoryId(c.getInt(iCId));
				GlobalData.printMessage("Cat Id:" + c.getInt(iCId));
				bean.setCategoryName(escapeSqlText(c.getString(iCName)));
				GlobalData.printMessage("Cat Name:" + escapeSqlText(c.getString(iCName)));
				bean.setCategoryFlag(c.getInt(iCFlag));
				GlobalData.printMessage("Cat Flag:" + c.getInt(iCFlag));
				category=bean;
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
			c.moveToNext();
		}
		c.close();
		return category;
	}

	public int getNotificationCategoryId(String catName){
		// The trimmed, quote-doubled name is embedded with no wildcards, so LIKE acts as a name
		// match ignoring ASCII case, while a % or _ in the name matches more widely. A null or
		// null-text name becomes '' and matches only empty names. The last matching row's catid is
		// returned, 0 when none.
		String sql="select * from  notificationcategory where category_name like '"+escapeSqlText(catName)+"'";
		Cursor c = ourDatabase.rawQuery(sql, null);
		int iCId=c.getColumnIndex(Notification_KEY_KEY_CatID);
		int val=0;
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				try {
					val = c.getInt(iCId);
				} catch (Exception e) {
					GlobalData.printError(e);
				}

				c.moveToNext();
			}
			c.close();
		}
		catch (Exception e){
			val=0;
		}
		return val;
	}

	public int getNotificationCategoryFlag(String catName){
		// Same match as getNotificationCategoryId, returning the category_flag of the last
		// matching row, or 0.
		String sql="select * from  notificationcategory where category_name like '"+escapeSqlText(catName)+"'";
		GlobalData.printMessage("Swl:"+sql);
		Cursor c = ourDatabase.rawQuery(sql, null);
		int iCFlag=c.getColumnIndex(Notification_KEY_KEY_CatFlag);
		int val=0;
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				try {
					val = c.getInt(iCFlag);
				} catch (Exception e) {
					GlobalData.printError(e);
				}

				c.moveToNext();
			}
			c.close();
		}
		catch (Exception e){
			val=0;
		}
		return val;
	}

	public int getNotificationCategoryIsPresent(String catName){
		// 1 when at least one row matches under the same LIKE rule, else 0; a failed walk also
		// gives 0.
		String sql="select * from  notificationcategory where category_name like '"+escapeSqlText(catName)+"'";
		Cursor c = ourDatabase.rawQuery(sql, null);
		int val=0;
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				val = 1;
				c.moveToNext();
			}
			c.close();
		}
		catch (Exception e){
			val=0;
		}
		return val;
	}

	/**
	 * catid is not listed, so the table assigns it; the flag goes in as a bare number.
	 */
	public void addNoticationCategory(NotificationCategory category){

		if(category !=null) {
			try {
				String sql="INSERT INTO notificationcategory (category_name , category_flag ) VALUES ('"
						+escapeSqlText(category.getCategoryName())+"',"+category.getCategoryFlag()+")";

				ourDatabase.execSQL(sql);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * One literal insert per element with no transaction; null elements are skipped and a failing
	 * element is reported before the next.
	 */
	public void addNoticationCategory (List<NotificationCategory> list){


		for(int i=0; i<list.size(); i++) {

			try {

				NotificationCategory category = list.get(i);

				if(category !=null){
					try {

							String sql = "INSERT INTO notificationcategory (category_name , category_flag ) VALUES ('"
									+escapeSqlText(category.getCategoryName())+"',"+category.getCategoryFlag()+")";

							ourDatabase.execSQL(sql);

					}
					catch (Exception e) {
						GlobalData.printError("Error Category", e);
					}
				}

			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Bound update by catid; exceptions are swallowed without a report, so a failed update is
	 * silent.
	 */
	public void updateNoticationCategory(String catId, int catFlag) {
		try {
			String sql = "update notificationcategory set category_flag=? where catid=?";

			ourDatabase.execSQL(sql, new Object[]{catFlag, String.valueOf(catId)});
		}
		catch(Exception e){

		}
	}

	/**
	 * Uses = rather than LIKE, so unlike the lookups above the name must match case exactly, after
	 * escapeSqlText has trimmed it. Exceptions are swallowed without a report.
	 */
	public void updateNoticationCategoryFromName(String catName, int catFlag) {
		try {
			String sql = "update notificationcategory set category_flag=" + catFlag + " where category_name='" + escapeSqlText(catName) + "'";

			ourDatabase.execSQL(sql);
		}
		catch(Exception e){

		}
	}
	/**
	 * Empties the location table.
	 */
	public void deleteAllLocation() {

		String sql ="delete from location ";

		ourDatabase.execSQL(sql);

	}

	/*
	 * GCM
	 */
	public LinkedList<GCM> getGCM(){

		// Title and message pass through escapeSqlText on the way out.
		String sql ="select * from gcm";
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<GCM> list=new LinkedList<>();
		int iGId=c.getColumnIndex(GCM_KEY_KEY_ID);
		int iGTitle=c.getColumnIndex(GCM_KEY_KEY_Title);
		int iGmsg=c.getColumnIndex(GCM_KEY_KEY_Message);
		int iGcmId=c.getColumnIndex(GCM_KEY_KEY_GCMID);
		c.moveToFirst();
		while(!c.isAfterLast()){
			GCM bean=new GCM();
			try{
				bean.setGcmID(c.getInt(iGId));
				// Example: a stored title it's comes back as it''s, and a stored text null comes
				// back empty.
				bean.setGcmTitle(escapeSqlText(c.getString(iGTitle)));
				bean.setGcmMessage(escapeSqlText(c.getString(iGmsg)));
				bean.setGcmGCMID(c.getInt(iGcmId));
				list.add(bean);
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
			c.moveToNext();
		}
		c.close();
		return list;
	}

	/**
	 * Returns the last row with this gcmid, or a new empty bean when none matches.
	 */
	public GCM getGCMFromGcmID(int gcmId){
		String sql ="select * from gcm where gcmid="+gcmId;
		Cursor c = ourDatabase.rawQuery(sql, null);
		GCM gcm=new GCM();
		int iGId=c.getColumnIndex(GCM_KEY_KEY_ID);
		int iGTitle=c.getColumnIndex(GCM_KEY_KEY_Title);
		int iGmsg=c.getColumnIndex(GCM_KEY_KEY_Message);
		int iGcmId=c.getColumnIndex(GCM_KEY_KEY_GCMID);
		c.moveToFirst();
		while(!c.isAfterLast()){
			GCM bean=new GCM();
			try{
				bean.setGcmID(c.getInt(iGId));
				bean.setGcmTitle(escapeSqlText(c.getString(iGTitle)));
				bean.setGcmMessage(escapeSqlText(c.getString(iGmsg)));
				bean.setGcmGCMID(c.getInt(iGcmId));
				gcm=bean;
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
			c.moveToNext();
		}
		c.close();
		return gcm;
	}
	
	/**
	 * Reads the bean's fields directly rather than through getters; String.valueOf stores a null
	 * title or message as the text null. The log line runs only after the insert succeeds.
	 */
	public void addGCM(GCM gcm){


		String sql="";
		if(gcm !=null){
			try {

				sql = "insert into gcm (title,message ,gcmid) values (?,?,?)";

				// Arguments follow the column list: title, message, gcmid; id is left to the
				// table.
				ourDatabase.execSQL(sql, new Object[]{String.valueOf(gcm.gcmTitle), String.valueOf(gcm.gcmMessage), gcm.gcmGCMID});
				GlobalData.printMessage("GCM Sql:"+sql);
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * One bound insert per element with no transaction; null elements are skipped, and failures
	 * are reported element by element.
	 */
	public void addGCMList(List<GCM> list){


		String sql="";
		for(int i=0; i<list.size(); i++) {

			try {


				GCM gcm = list.get(i);

				if(gcm !=null){
					try {

						sql = "insert into gcm (title,message ,gcmid) values (?,?,?)";

						ourDatabase.execSQL(sql, new Object[]{String.valueOf(gcm.gcmTitle), String.valueOf(gcm.gcmMessage), gcm.gcmGCMID});
					}
					catch (Exception e) {
						GlobalData.printError("Home Category", e);
					}
				}
			}
			catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Removes every row with this gcmid; exceptions are swallowed without a report.
	 */
	public void deleteGCMFromGCMId(int gcmId) {
		try {
			String sql = "delete from gcm where gcmid=" + gcmId;

			ourDatabase.execSQL(sql);
		}
		catch (Exception e){

		}

	}

	/**
	 * Empties the gcm table; exceptions here reach the caller.
	 */
	public void deleteAllGCM() {

		String sql ="delete from gcm ";

		ourDatabase.execSQL(sql);

	}
}
