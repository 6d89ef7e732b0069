/*
 * Wraps one SQLCipher-encrypted SQLite database and moves data between its tables and the app's
 * bean classes. The tables cover categories and subcategories, thought-leadership items and the
 * tables of the same shape (whatsnew, pressrelease, aboutus, bookmark), plus links, shared values,
 * symptoms, locations, notification categories and gcm rows. A caller constructs the handler with
 * a Context, calls open() to load the native libraries and keep a writable handle in ourDatabase,
 * calls any reader or writer, and finally calls close(). Readers run raw SQL, walk the cursor row
 * by row and clean text with getClearData, and every reader of the thought-leadership row shape
 * keeps only rows whose Publish is nonzero. Writers either bind values as arguments or splice text
 * literals escaped by escapeSqlText into the SQL, while the inner DbHelper hands first-time setup
 * to CreateDatabase and, on an upgrade, drops every table and runs that setup again.
 */
package com.ralvavel.kpmgindia.Databasehandler;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GCM;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Link;
import com.ralvavel.kpmgindia.bean.Location;
import com.ralvavel.kpmgindia.bean.NotificationCategory;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
import com.ralvavel.kpmgindia.bean.SymptomsSubCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DataBaseHandler {
	private static final String DATABASE_NAME = "KPMGIndia.db";
	/**
	 * Handed to DbHelper, and through it to SQLiteOpenHelper, which compares it on each open with
	 * the version stored in the database file and calls onUpgrade when the stored one is lower.
	 */
	public static final int DATABASE_VERSION = 6;


	/**
	 * Matches the alias that getThoughtLeadershipCount and both checkBookmark methods give to
	 * their count, though those queries spell it as a literal; getCategoryCount uses the alias
	 * total instead.
	 */
	public static final String ROW_COUNT = "count";

	// Category
	public static final String Category_KEY_ID = "category_id";
	/**
	 * The Category_KEY_ names are the column labels that getCategory, getCategoryList and
	 * getCategoryOnFixedCategory look up on the cursor. Most other methods spell the same names as
	 * literals, so renaming a column means changing both places.
	 */
	public static final String Category_KEY_Title = "category_name";
	public static final String Category_KEY_Created = "Created";
	public static final String Category_KEY_ImageURL = "imageUrl";
	/**
	 * The category readers sort by category_sequence written in lower case. SQLite does not treat
	 * identifiers as case-sensitive, so that ORDER BY and this constant name the same column.
	 */
	public static final String Category_KEY_Sequence = "Category_Sequence";

	// Sub Category
	public static final String SubCategory_KEY_ID = "subcategory_id";
	/**
	 * Holds the same text as Category_KEY_ID, because a subcategory row points at its parent
	 * through a column of the same name, which getSubcategoryFromCatId and
	 * deleteSubcategoryFromCatId filter on. Created and imageUrl are likewise shared with the
	 * category table.
	 */
	public static final String SubCategory_KEY_Category_ID = "category_id";
	public static final String SubCategory_KEY_Title = "subcategory_name";
	public static final String SubCategory_KEY_Created = "Created";
	public static final String SubCategory_KEY_ImageURL = "imageUrl";
	/**
	 * The subcategory readers order by this column, so subcategories come back by their own
	 * sequence value, independent of where their parent category sits.
	 */
	public static final String SubCategory_KEY_Sequence = "Sub_Category_Sequence";
	
	// Rss feeds link
	public static final String Link_KEY_KEY_ID = "linkId";
	/**
	 * Columns of the link table: getRSSFeeds reads only the URL column, getRSSFeedsLink reads all
	 * four, and addLinkDate updates the date column of one row selected by id.
	 */
	public static final String Link_KEY_KEY_Name = "name";
	public static final String Link_KEY_KEY_URL = "link";
	public static final String Link_KEY_KEY_Date = "date";
	
	
	// Master Symptoms Info
	public static final String Symptoms_Master_KEY_ID = "scat_id";
	/**
	 * The symptom constants mirror the literals in the symptoms readers; the image column has the
	 * same name, imageURL, in both the category table and the sub-symptom table.
	 */
	public static final String Symptoms_KEY_Name = "scat_name";
	public static final String Symptoms_KEY_ImageURL = "imageURL";
	
	// Sub Symptoms Info
	public static final String SubSymptoms_KEY_KEY_ID = "ssc_id";
	/**
	 * sc_id ties a sub-symptom row to its symptoms category, and getSubSymptomsFromCat selects on
	 * it. ssc_id is the row's own key, used by getSubSymptomsFromId and deleteSymptomsSubCategory.
	 */
	public static final String SubSymptoms_KEY_KEY_CatID = "sc_id";
	public static final String SubSymptoms_KEY_KEY_Name = "ssc_name";
	public static final String SubSymptoms_KEY_KEY_Description = "ssc_desc";
	public static final String SubSymptoms_KEY_KEY_ImageURL = "imageURL";
	
	// Master News Info
	public static final String News_Master_KEY_ID = "newsId";
	public static final String News_KEY_Title = "Title";
	public static final String News_KEY_Link = "link";
	public static final String News_KEY_PubDate = "pubDate";
	public static final String News_KEY_Aauthor = "author";
	public static final String News_KEY_Guid = "guid";
	public static final String News_KEY_YearofRelease = "YearofRelease";
	public static final String News_KEY_Caption = "Caption";	
	public static final String News_KEY_SubTitle = "SubTitle";	
	public static final String News_KEY_Release_Date = "Release_Date";	
	public static final String News_KEY_Modified = "Modified";	
	
	// Master Flash News Info
	public static final String FlashNews_Master_KEY_ID = "flashNewsId";
	public static final String FlashNews_KEY_Title = "title";
	public static final String FlashNews_KEY_Link = "link";
	public static final String FlashNews_KEY_PubDate = "pubDate";
	public static final String FlashNews_KEY_Aauthor = "author";
	public static final String FlashNews_KEY_Guid = "guid";
	public static final String FlashNews_KEY_Year = "Year";
	public static final String FlashNews_KEY_Caption = "Caption";	
	public static final String FlashNews_KEY_SubTitle = "SubTitle";	
	public static final String FlashNews_KEY_NewsDate = "NewsDate";	
	public static final String FlashNews_KEY_Modified = "Modified";
	public static final String FlashNews_KEY_PDFURL = "pdfURL";	
	
	// GCM Notification
	public static final String GCM_KEY_KEY_ID = "id";
	/**
	 * gcmid is a value separate from the row key id: getGCMFromGcmID and deleteGCMFromGCMId select
	 * on gcmid, while id is only read back into the bean.
	 */
	public static final String GCM_KEY_KEY_GCMID = "gcmid";
	public static final String GCM_KEY_KEY_Title = "title";
	public static final String GCM_KEY_KEY_Message = "message";
	
	// Notification
	public static final String Notification_KEY_KEY_CatID = "catid";
	/**
	 * The name column has the same label as Category_KEY_Title but lives in notificationcategory.
	 * The flag column is the one that updateNoticationCategory and
	 * updateNoticationCategoryFromName rewrite.
	 */
	public static final String Notification_KEY_KEY_Name = "category_name";
	public static final String Notification_KEY_KEY_CatFlag = "category_flag";
	
	// Location
	public static final String Location_KEY_KEY_ID = "locId";
	/**
	 * officeId is the sort key of getLocation and the filter of deleteLocationFromOfficeId. locId
	 * is only read back and is never written by addLocation or addLocationList.
	 */
	public static final String Location_KEY_KEY_OfficeId = "officeId";
	public static final String Location_KEY_KEY_Address = "address";

	public static final String Location_KEY_KEY_Phone = "phone";

	public static final String Location_KEY_KEY_Fax = "fax";

	public static final String Location_KEY_KEY_Lat = "lat";

	public static final String Location_KEY_KEY_Lng = "lng";

	public static final String Location_KEY_KEY_Created = "created";

	public static final String Location_KEY_KEY_Modified = "modified";

	public static final String Location_KEY_KEY_Publish = "publish";	
	public static final String Location_KEY_KEY_City = "city";

	// Search Location
	public static final String SLocation_KEY_KEY_PinCode = "pincode";

	// Though Leadership
	public static final String ThoughLeadership_KEY_ID = "thId";
	/**
	 * Thought-leadership rows carry the same category and subcategory id columns as the tables
	 * they belong to, so the category readers can fetch them by those ids.
	 */
	public static final String ThoughLeadership_KEY_Category_KEY_ID = "category_id";
	public static final String ThoughLeadership_KEY_SubCategory_KEY_ID = "subcategory_id";
		
	/**
	 * Corridor, IndiaStory and Topic hold integer flags. getAllThoughLeadershipFromCorridor,
	 * getAllThoughLeadershipFromIndianStory and getAllThoughLeadershipFromTopic each select rows
	 * where their flag equals 1, and one row may carry several flags.
	 */
	public static final String ThoughLeadership_KEY_Corridor= "Corridor";
	public static final String ThoughLeadership_KEY_IndiaStory = "IndiaStory";
	public static final String ThoughLeadership_KEY_Topic = "Topic";

	public static final String ThoughLeadership_KEY_Title = "title";
	public static final String ThoughLeadership_KEY_Author = "author";
	public static final String ThoughLeadership_KEY_PageURL ="pageurl";
	public static final String ThoughLeadership_KEY_PubDate = "pubDate";		
	public static final String ThoughLeadership_KEY_Size = "Size";
	public static final String ThoughLeadership_KEY_KPMG_PDF_File = "KPMG_PDF_File";
	public static final  String ThoughLeadership_KEY_KPMG_PDF_File_URL= "KPMG_PDF_File_URL";
	public static final String ThoughLeadership_KEY_KPMG_Browser_Title= "KPMG_Browser_Title";
	public static final String ThoughLeadership_KEY_KPMG_Abstract = "KPMG_Abstract";
	public static final String ThoughLeadership_KEY_KPMG_Service= "KPMG_Service";
	public static final String ThoughLeadership_KEY_KPMG_Document_Type = "KPMG_Document_Type";
	public static final String ThoughLeadership_KEY_KPMG_Description = "description";
	
	public static final String ThoughLeadership_KEY_KPMG_Subservice= "KPMG_Subservice";
	public static final String ThoughLeadership_KEY_KPMG_Function= "KPMG_Function";
	public static final String ThoughLeadership_KEY_KPMG_Sector= "KPMG_Sector";
	public static final String ThoughLeadership_KEY_KPMG_Year= "KPMG_Year";
	public static final String ThoughLeadership_KEY_KPMG_Article_Date= "KPMG_Article_Date";	
		
	public static final String ThoughLeadership_KEY_KPMG_Search_Image_URL= "KPMG_Search_Image_URL";
	/**
	 * Feature is the flag that getAllThoughLeadershipFeature selects on. The thought-leadership
	 * inserts write type from the bean's type id, but addAllWhatsNew, addAllPressRelease and
	 * addAllAboutUs write it from a typeId argument.
	 */
	public static final String ThoughLeadership_KEY_Feature= "Feature";
	public static final String ThoughLeadership_KEY_Type= "type";
	public static final String ThoughLeadership_KEY_Created= "Created";
	
	
	/**
	 * Publish decides visibility: each reader of this row shape drops rows whose value is 0, and
	 * the list inserts skip beans whose value is not above 0. bookmark is set to 1 or 0 by
	 * addBookmark(int), addAllBookmark, removeBookmark and removeAllBookmark.
	 */
	public static final String ThoughLeadership_KEY_Publish= "Publish";
	public static final String ThoughLeadership_KEY_Bookmark= "bookmark";	
	
	/**
	 * copyDataBase writes into this directory and appends the database file name to it there, so
	 * the value must keep its trailing slash.
	 */
	private static String DB_PATH = "/data/data/com.ralvavel.kpmgindia/databases/";

	/**
	 * Kept for open(), which needs it to load the native libraries and build DbHelper, and for
	 * DbHelper's onCreate and copyDataBase, which reach it from the inner class.
	 */
	private final Context ourContext;
	/**
	 * Assigned by open(). The readers and writers use it without a null check, so open() must have
	 * succeeded before any of them runs.
	 */
	private SQLiteDatabase ourDatabase;
	/**
	 * Created by open() and closed by close(); calling close() before any open() dereferences a
	 * null helper.
	 */
	private DbHelper ourHelper;

	/**
	 * Only keeps the Context, so construction is cheap. No database work happens until open(),
	 * which must be called before use.
	 */
	public DataBaseHandler(Context c) {
		ourContext = c;
	}

	/**
	 * Returns this so a caller can chain construction and opening. An exception while opening is
	 * passed to GlobalData.printError and not rethrown, so a failed first open leaves ourDatabase
	 * null and the first query afterwards throws instead.
	 */
	public DataBaseHandler open() throws SQLException {		
		try {
			// loadLibs loads SQLCipher's native code, which must happen before any SQLCipher
			// database call; that is why it runs first.
			SQLiteDatabase.loadLibs(ourContext);
			ourHelper = new DbHelper(ourContext);
			// The passphrase unlocks the encrypted file. Before returning, the helper runs
			// DbHelper.onCreate for a missing database or onUpgrade for an older stored version,
			// so schema setup happens inside this call, on the caller's thread.
			ourDatabase = ourHelper.getWritableDatabase("kpmgirm%123");
			GlobalData.printMessage("DATA BASE FILE : "+ourDatabase.getPath());
		}
		catch (Exception e) {
			GlobalData.printError("", e);
		}
		return this;
	}

	public void close() {
		// Closing the helper also closes the handle it gave out, so ourDatabase must not be used
		// again until open() runs.
		ourHelper.close();
	}

	/**
	 * Returns the URL column of every link row. There is no ORDER BY, so the rows come in whatever
	 * order SQLite yields them. An empty table gives an empty list, never null.
	 */
	public LinkedList<String> getRSSFeeds(){		
		String sql = "select  "+Link_KEY_KEY_URL+" from link";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		
		LinkedList<String> linkList = new LinkedList<String>();
		try {	
			int iCId = c.getColumnIndex(Link_KEY_KEY_URL);			
			for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
				try {					
					// A failed read on one row is reported and that row is left out, so the list
					// can be shorter than the table while the other rows still load.
					linkList.add(c.getString(iCId));
				} catch (Exception e) {
					GlobalData.printError(e);
				}								
			}
			if (c != null && !c.isClosed()) {
				c.close();
			}
		} catch (Exception e) {	
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}		
		return linkList;
	}
	
	/**
	 * Where getRSSFeeds returns only URLs, this method maps each whole link row to a Link bean
	 * with id, name, URL and date. The column indexes are looked up once, before the loop, and
	 * reused for every row.
	 */
	public LinkedList<Link> getRSSFeedsLink(){		
		String sql = "select  * from link";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Link> linkList = new LinkedList<Link>();
		
		// getColumnIndex gives -1 for a name that is absent from the result, and reading at -1
		// throws. The per-row catch then leaves that row out instead of ending the method.
		int iId = c.getColumnIndex(Link_KEY_KEY_ID);
		int iName = c.getColumnIndex(Link_KEY_KEY_Name);
		int iUrl = c.getColumnIndex(Link_KEY_KEY_URL);
		int iD = c.getColumnIndex(Link_KEY_KEY_Date);
		
		try {	
			for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
				try {					
					Link l = new Link();
					l.setLinkId(c.getInt(iId));
					l.setLinkName(c.getString(iName));
					l.setLinkURL(c.getString(iUrl));
					l.setLinkDate(c.getString(iD));
					linkList.add(l);
				} catch (Exception e) {
					GlobalData.printError(e);
				}								
			}
			if (c != null && !c.isClosed()) {
				c.close();
			}
		} catch (Exception e) {	
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}		
		return linkList;
	}
	
	/**
	 * Stores the link's date on the link row with the same id. A null Link does nothing. A null
	 * date makes length() throw, which the catch passes to GlobalData.printError, so no update
	 * runs.
	 */
	public void addLinkDate(Link link){		
		String sql = "";
		if(link!=null){
			try{
				if(link.getLinkDate().length()>0)
					sql = "update link set date=? where linkid=?";
				GlobalData.printMessage("Cat SQl:"+sql);
				// Date and id are bound in that order to match the two placeholders; binding them
				// leaves any quotes inside the date untouched.
				ourDatabase.execSQL(sql, new Object[]{link.getLinkDate(), link.getLinkId()});
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}		 
	}
	
	/**
	 * Returns every value of the share column of the share table, one string per row, or an empty
	 * list for an empty table. The column is found by name, so the query and the getColumnIndex
	 * argument must agree.
	 */
	public LinkedList<String> getCredentials(){		
		String sql = "select  share from share";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		
		LinkedList<String> linkList = new LinkedList<String>();
		try {	
			int iCId = c.getColumnIndex("share");			
			for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
				try {					
					linkList.add(c.getString(iCId));
				} catch (Exception e) {
					GlobalData.printError(e);
				}								
			}
			if (c != null && !c.isClosed()) {
				c.close();
			}
		} catch (Exception e) {	
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
		}		
		return linkList;
	}
	// Return the count categories
	public int getCategoryCount() {		
		// The count is aliased as total so the cursor column can be found by that name. count over
		// category_id leaves out rows whose id is NULL.
		String sql = "select count("+Category_KEY_ID+") as total from category";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total =0;
		try {	
			int iCId = c.getColumnIndex("total");			
			// An aggregate without GROUP BY always yields one row, so this loop runs once. A
			// failed read there, or any failure caught below, leaves the result at 0.
			for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
				try {
					total = c.getInt(iCId);
					GlobalData.printMessage("Total Category: "+total);
				} catch (Exception e) {
					total = 0;
				}			
			}
			if (c != null && !c.isClosed()) {
				c.close();
			}
		} catch (Exception e) {			
			GlobalData.printMessage("Error:"+e);
			GlobalData.printError("", e);
			total = 0;
		}
		return total;
	}

	/**
	 * Builds the full category tree. Categories come in category_sequence order, and each one gets
	 * its subcategories from getSubcategoryFromCatId and its thought-leadership items from
	 * getAllThoughLeadershipFromCategory(int). So n categories cost 2n + 1 queries on the same
	 * handle; for example, 5 categories run 11 queries.
	 */
	public LinkedList<Category> getCategory(){
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";				
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList = new LinkedList<Category>();
		int iCId = c.getColumnIndex(Category_KEY_ID);			
		int iSTi = c.getColumnIndex(Category_KEY_Title);				
		int iCr = c.getColumnIndex(Category_KEY_Created);
		int iIUr = c.getColumnIndex(Category_KEY_ImageURL);
		int iSe = c.getColumnIndex(Category_KEY_Sequence);
		
		LinkedList<String> imageList = new LinkedList<String>();
		// subCatList is declared outside the loop but reassigned for every row before it is
		// stored, so no category ends up with the previous row's list.
		LinkedList<Subcategory> subCatList = null;
		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			try {
				Category bean = new Category();
				// The id is read once into cId and reused for both child queries below.
				int cId  = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				// Sequence, image URL and created date each have their own try. One bad value
				// falls back to 0 or an empty string and the category is still added.
				try {
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				} catch (Exception e) {
					bean.setCategory_Sequence_ID(0);
				}
				try {
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				} catch (Exception e) {
					bean.setCategory_imageURL("");
				}
				try {
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				} catch (Exception e) {
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				
				
				// If the child query throws, the category gets an empty list rather than null,
				// which keeps the size() calls in the log line below from failing.
				try {
					subCatList =  getSubcategoryFromCatId(cId);				
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					subCatList = new LinkedList<Subcategory>();
				}
				
				// Thouht Leadership
				LinkedList<ThoughLeadership> thList = null;
				try {
					thList =  getAllThoughLeadershipFromCategory(cId);	
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					thList =  new LinkedList<ThoughLeadership>();	
				}	
				bean.setSubCatList(subCatList);
				bean.setThoughtLeadershipList(thList);
				catList.add(bean);			
				GlobalData.printMessage("Category ID:"+bean.getCategory_Id()+" Name:"+bean.getCategoryName()+" Sub CAtegory Size: "+bean.getSubCatList().size()+" Thouth Size: "+bean.getThoughtLeadershipList().size());
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}					
		}
		
		// The outer cursor stays open while each child query opens and closes its own cursor. It
		// is closed only after every row is handled.
		if ( c != null && !c.isClosed() ) {
			c.close();
		}
		return catList;
	}
	
	
	
	/**
	 * Returns the same category rows and fields as getCategory(), in the same order. It attaches
	 * new empty subcategory and thought-leadership lists instead of querying them, so only one
	 * query runs.
	 */
	public LinkedList<Category> getCategoryList(){
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";				
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList = new LinkedList<Category>();
		int iCId = c.getColumnIndex(Category_KEY_ID);			
		int iSTi = c.getColumnIndex(Category_KEY_Title);				
		int iCr = c.getColumnIndex(Category_KEY_Created);
		int iIUr = c.getColumnIndex(Category_KEY_ImageURL);
		int iSe = c.getColumnIndex(Category_KEY_Sequence);
		
		LinkedList<String> imageList = new LinkedList<String>();
		LinkedList<Subcategory> subCatList = null;
		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			try {
				Category bean = new Category();
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				try {
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				} catch (Exception e) {
					bean.setCategory_Sequence_ID(0);
				}
				try {
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				} catch (Exception e) {
					bean.setCategory_imageURL("");
				}
				try {
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				} catch (Exception e) {
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				
				
				try {
					// A caller that needs the children fetches them separately, for example with
					// getSubcategoryFromCatId and getAllThoughLeadershipFromCategory(int) on the
					// category id.
					subCatList =  new LinkedList<Subcategory>();
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					subCatList = new LinkedList<Subcategory>();
				}
				
				// Thouht Leadership
				LinkedList<ThoughLeadership> thList = null;
				try {
					thList =  new LinkedList<ThoughLeadership>();
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					thList =  new LinkedList<ThoughLeadership>();	
				}	
				bean.setSubCatList(subCatList);
				bean.setThoughtLeadershipList(thList);
				catList.add(bean);			
				GlobalData.printMessage("Category ID:"+bean.getCategory_Id()+" Name:"+bean.getCategoryName()+" Sub CAtegory Size: "+bean.getSubCatList().size()+" Thouth Size: "+bean.getThoughtLeadershipList().size());
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}					
		}
		
		if ( c != null && !c.isClosed() ) {
			c.close();
		}
		return catList;
	}
	
	
	// Select Category based on Coridor IndianStory Topic
	public LinkedList<Category> getCategoryOnFixedCategory(){
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";				
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Category> catList = new LinkedList<Category>();
		int iCId = c.getColumnIndex(Category_KEY_ID);			
		int iSTi = c.getColumnIndex(Category_KEY_Title);				
		int iCr = c.getColumnIndex(Category_KEY_Created);
		int iIUr = c.getColumnIndex(Category_KEY_ImageURL);
		int iSe = c.getColumnIndex(Category_KEY_Sequence);		
		LinkedList<Subcategory> subCatList = null;		
		
		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			try {
				Category bean = new Category();
				int cId  = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				try {
					bean.setCategory_Sequence_ID(c.getInt(iSe));
				} catch (Exception e) {
					bean.setCategory_Sequence_ID(0);
				}
				try {
					bean.setCategory_imageURL(getClearData(c.getString(iIUr)));
				} catch (Exception e) {
					bean.setCategory_imageURL("");
				}
				try {
					bean.setCategory_Created(getClearData(c.getString(iCr)));
				} catch (Exception e) {
					GlobalData.printError("", e);
					bean.setCategory_Created("");
				}
				
				
				try {
					subCatList =  getSubcategoryFromCatId(cId);				
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					subCatList = new LinkedList<Subcategory>();
				}
				
				// Thouht Leadership
				LinkedList<ThoughLeadership> thList = null;
				try {
					// Example: a category row with id 5 receives
					// getAllThoughLeadershipFromTopic(), which is every row with Topic=1 and
					// publish=1 whatever its category_id. An item filed under category 2 can
					// therefore appear here too. Its subcategory list is still looked up by id 5.
					if(cId==4) {
						thList =  getAllThoughLeadershipFromIndianStory();
						GlobalData.printMessage("Category 4 Th Size:"+thList.size());
					} else if(cId==5) {
						thList =  getAllThoughLeadershipFromTopic();
						GlobalData.printMessage("Category 5 Th Size:"+thList.size());
					} else if(cId==6) {
						thList =  getAllThoughLeadershipFromCorridor();
						GlobalData.printMessage("Category 6 Th Size:"+thList.size());
					} else
						thList =  getAllThoughLeadershipFromCategory(cId);	
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					thList =  new LinkedList<ThoughLeadership>();	
				}	
				bean.setSubCatList(subCatList);
				bean.setThoughtLeadershipList(thList);
				catList.add(bean);			
				GlobalData.printMessage("Category ID:"+bean.getCategory_Id()+" Name:"+bean.getCategoryName()+" Sub CAtegory Size: "+bean.getSubCatList().size()+" Thouth Size: "+bean.getThoughtLeadershipList().size());
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}					
		}
		
		if ( c != null && !c.isClosed() ) {
			c.close();
		}
		return catList;
	}	
	
	


    /**
     * Presents the subcategories of category 1, in sequence order, as Category beans. The
     * subcategory id and name fill the bean's category id and name. The bean's thought-leadership
     * list holds the published rows of category 1 with that subcategory id.
     */
    public LinkedList<Category> getSubCategoryOnFixedSubCategory() {
        int cId = 0;
        // Category 1 is written into the SQL; the overload taking nCatid builds the same query for
        // any category.
        String sql = "select * from subcategory where category_id=1 ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Category> mList = new LinkedList<Category>();
        int iCId = c.getColumnIndex("subcategory_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int icr = c.getColumnIndex("Created");
        int iiur = c.getColumnIndex("imageUrl");
        int ise = c.getColumnIndex("Category_Sequence");
        LinkedList<Subcategory> slist = new LinkedList<Subcategory>();
        LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
        // With no matching rows, moveToFirst leaves the cursor after the last row and isAfterLast
        // is true at once, so an empty list is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {

            try {
                Category bean = new Category();

                cId = c.getInt(iCId);
                bean.setCategory_Id(c.getInt(iCId));
                bean.setCategoryName(getClearData(c.getString(iSTi)));
                try {
                    bean.setCategory_Sequence_ID(c.getInt(ise));
                } catch (Exception e) {
                    bean.setCategory_Sequence_ID(0);
                }
                try {
                    bean.setCategory_imageURL(getClearData(c.getString(iiur)));
                } catch (Exception e) {
                    bean.setCategory_imageURL("");
                }
                try {
                    bean.setCategory_Created(getClearData(c.getString(icr)));
                } catch (Exception e) {
                    GlobalData.printError("", e);
                    bean.setCategory_Created("");
                }
                try {
                    // cId here is the subcategory id just read, paired with category 1. Example:
                    // subcategory 12 yields the rows where category_id=1 and subcategory_id=12.
                    tList = getAllThoughLeadershipFromCategory(1, cId);
                    GlobalData.printMessage("Sub Cat Name:" + c.getString(iSTi) + " Size:" + tList.size());
                } catch (Exception e) {
                    GlobalData.printError("Home Category", e);
                    tList = new LinkedList<ThoughLeadership>();
                }
                // Every bean is handed the same slist instance, which is never filled here.
                bean.setSubCatList(slist);
                bean.setThoughtLeadershipList(tList);
                mList.add(bean);
                GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
            // The cursor advances outside the try, so a row whose read throws is skipped rather
            // than read again forever.
            c.moveToNext();
        }
        c.close();
        return mList;
    }

    /**
     * Same walk as the no-argument version, but the subcategories come from category nCatid, which
     * is appended to the SQL as a number.
     */
    public LinkedList<Category> getSubCategoryOnFixedSubCategory(int nCatid) {
        int cId = 0;
        String sql = "select * from subcategory where category_id=" + nCatid + " ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Category> mList = new LinkedList<Category>();
        int iCId = c.getColumnIndex("subcategory_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int icr = c.getColumnIndex("Created");
        int iiur = c.getColumnIndex("imageUrl");
        int ise = c.getColumnIndex("Category_Sequence");
        LinkedList<Subcategory> slist = new LinkedList<Subcategory>();
        LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
        c.moveToFirst();
        while (!c.isAfterLast()) {

            try {
                Category bean = new Category();

                cId = c.getInt(iCId);
                bean.setCategory_Id(c.getInt(iCId));
                bean.setCategoryName(getClearData(c.getString(iSTi)));
                try {
                    bean.setCategory_Sequence_ID(c.getInt(ise));
                } catch (Exception e) {
                    bean.setCategory_Sequence_ID(0);
                }
                try {
                    bean.setCategory_imageURL(getClearData(c.getString(iiur)));
                } catch (Exception e) {
                    bean.setCategory_imageURL("");
                }
                try {
                    bean.setCategory_Created(getClearData(c.getString(icr)));
                } catch (Exception e) {
                    GlobalData.printError("", e);
                    bean.setCategory_Created("");
                }
                try {
                    tList = getAllThoughLeadershipFromCategory(1, cId);
                    GlobalData.printMessage("Sub Cat Name:" + c.getString(iSTi) + " Size:" + tList.size());
                } catch (Exception e) {
                    GlobalData.printError("Home Category", e);
                    tList = new LinkedList<ThoughLeadership>();
                }
                bean.setSubCatList(slist);
                bean.setThoughtLeadershipList(tList);
                mList.add(bean);
                GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
            c.moveToNext();
        }
        c.close();
        return mList;
    }

    /**
     * Scans every category in sequence order and returns the id of the last one whose name
     * contains strCat, or 0 when none does. Example: with names Tax then Tax Advisory, strCat Tax
     * matches both and the second id is returned.
     */
    public int getCategoryId(String strCat) {
        int categoryId = 0;
        String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);

        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("category_name");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            String catTitle = c.getString(iSTi);
            // contains is called on the stored name, so a NULL name throws here and, with no
            // catch, the exception reaches the caller.
            if (catTitle.contains(strCat)) {
                categoryId = c.getInt(iCId);
            }
            c.moveToNext();
        }
        c.close();
        return categoryId;
    }

    /**
     * Exact, case-sensitive match on the subcategory name across every category. The loop does not
     * stop early, so when two categories share a subcategory name, the one later in
     * sub_category_sequence order wins. Returns 0 when nothing matches.
     */
    public int getSubCategoryId(String mStrSubCatName) {
        int categoryId = 0;
        String sql = "select * from subcategory ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);

        int iCId = c.getColumnIndex("subcategory_id");
        int iSTi = c.getColumnIndex("subcategory_name");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            String catTitle = c.getString(iSTi);
            // equals is called on the stored name, so a NULL subcategory name throws to the
            // caller.
            if (catTitle.equals(mStrSubCatName)) {
                categoryId = c.getInt(iCId);
            }
            c.moveToNext();
        }
        c.close();
        return categoryId;
    }

    /**
     * Returns the rows whose category_id equals catId, each with its subcategories and thought
     * leadership attached. The list is empty when no row matches.
     */
    @SuppressLint("ParserError")
    public LinkedList<Category> getCategory(int catId) {
        int cId = 0;
        // catId is an int, so only digits reach the SQL text. The query normally yields one row,
        // but each matching row is turned into a bean.
        String sql = "select * from category where category_id=" + catId;
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Category> mList = new LinkedList<Category>();
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("category_name");
        int icr = c.getColumnIndex("Created");
        int iiur = c.getColumnIndex("imageUrl");
        int ise = c.getColumnIndex("Category_Sequence");
        LinkedList<Subcategory> slist = new LinkedList<Subcategory>();
        LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
        c.moveToFirst();
        // Unlike getCategory(), this loop has no per-row catch, so a failed id or name read ends
        // the method with an exception.
        while (!c.isAfterLast()) {
            Category bean = new Category();

            cId = c.getInt(iCId);
            bean.setCategory_Id(c.getInt(iCId));
            bean.setCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setCategory_Sequence_ID(c.getInt(ise));
            } catch (Exception e) {
                bean.setCategory_Sequence_ID(0);
            }
            try {
                bean.setCategory_imageURL(getClearData(c.getString(iiur)));
            } catch (Exception e) {
                bean.setCategory_imageURL("");
            }
            try {
                bean.setCategory_Created(getClearData(c.getString(icr)));
            } catch (Exception e) {
                GlobalData.printError("", e);
                bean.setCategory_Created("");
            }
            // Each child list falls back to empty on failure, so a bean always carries two
            // non-null lists.
            try {
                slist = getSubcategoryFromCatId(cId);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
                slist = new LinkedList<Subcategory>();
            }
            try {
                tList = getAllThoughLeadershipFromCategory(cId);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
                tList = new LinkedList<ThoughLeadership>();
            }
            bean.setSubCatList(slist);
            bean.setThoughtLeadershipList(tList);
            mList.add(bean);
            c.moveToNext();
        }
        c.close();
        return mList;
    }

    /**
     * Inserts one category row; the category id is not among the columns. A null bean is ignored,
     * and a null name makes length() throw, which the catch reports.
     */
    public void addCategory(Category cat) {
        String sql = "";
        Object[] args = new Object[0];
        if (cat != null) {
            try {
                if (cat.getCategoryName().length() > 0) {
                    sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values(?,?,?,?);";
                    // Text columns are bound, so they pass through getClearData only, as the
                    // readers in this class do on the way out; escapeSqlText would store
                    // doubled quotes. The sequence is stored as the raw int.
                    args = new Object[]{getClearData(cat.getCategoryName()), getClearData(cat.getCategory_Created()), cat.getCategory_Sequence_ID(), getClearData(cat.getCategory_imageURL())};
                }
                GlobalData.printMessage("Cat SQl:" + sql);
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Same insert as addCategory(Category), taking the category fields of a CategoryAndSubCategory
     * bean. Its subcategory fields are written separately by
     * addSubcategory(CategoryAndSubCategory).
     */
    public void addCategory(CategoryAndSubCategory cat) {
        String sql = "";
        Object[] args = new Object[0];
        if (cat != null) {
            try {
                if (cat.getCategoryName().length() > 0) {
                    sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values(?,?,?,?);";
                    args = new Object[]{getClearData(cat.getCategoryName()), getClearData(cat.getCategory_Created()), cat.getCategory_Sequence_ID(), getClearData(cat.getCategory_imageURL())};
                }
                GlobalData.printMessage("Cat SQl:" + sql);
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Inserts each category in list order with the same statement as addCategory. Null entries and
     * empty names are skipped, and a failing entry is reported while the loop carries on. Each
     * execSQL runs on its own, with no surrounding transaction, so rows inserted before a failure
     * stay in the table.
     */
    public void addCategoryList(List<Category> cat) {
        String sql = "";
        Object[] args = new Object[0];
        // A null list makes size() throw here, outside every try, so the exception reaches the
        // caller.
        for (int k = 0; k < cat.size(); k++) {
            try {
                Category category = cat.get(k);
                if (category != null) {
                    try {
                        if (category.getCategoryName().length() > 0) {
                            sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values(?,?,?,?);";
                            args = new Object[]{getClearData(category.getCategoryName()), getClearData(category.getCategory_Created()), category.getCategory_Sequence_ID(), getClearData(category.getCategory_imageURL())};
                            ourDatabase.execSQL(sql, args);
                        }
                    } catch (Exception e) {
                        GlobalData.printError("Home Category", e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }

    }

    /**
     * Removes only the category row, and exceptions reach the caller. Its subcategories and
     * thought-leadership rows are not touched here; deleteSubcategoryFromCatId clears the
     * subcategories.
     */
    public void deleteCategory(int nId) {
        String sql = "delete from category where category_id=" + nId;
        ourDatabase.execSQL(sql);
    }

    /**
     * Empties the category table with no catch; addCategoryList can then refill it.
     */
    public void deleteAllCategory() {
        String sql = "delete from category ";
        ourDatabase.execSQL(sql);
    }

    /**
     * Reads every subcategory of every category, ordered by sub_category_sequence alone, so
     * subcategories of different categories interleave by their sequence values.
     */
    public LinkedList<Subcategory> getSubcategory() {
        String sql = "select * from subcategory  ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Subcategory> mList = new LinkedList<Subcategory>();
        int iSId = c.getColumnIndex("subcategory_id");
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int iCr = c.getColumnIndex("Created");
        int iIUr = c.getColumnIndex("imageUrl");
        int iSe = c.getColumnIndex("Sub_Category_Sequence");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subcategory bean = new Subcategory();

            // Id, parent id and name are read outside any try, so a failure there throws out of
            // the method. Only created, sequence and image URL fall back to an empty string or 0.
            bean.setSubCategoryId(c.getInt(iSId));
            bean.setSubCategory_CatId(c.getInt(iCId));
            bean.setSubCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
            } catch (Exception e) {
                bean.setSubCategoryCreated("");
            }
            try {
                bean.setSubCategorySequenceID(c.getInt(iSe));
            } catch (Exception e) {
                bean.setSubCategorySequenceID(0);
            }
            try {
                bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
            } catch (Exception e) {
                bean.setSubCategoryimageURL("");
            }
            mList.add(bean);
            c.moveToNext();
        }
        c.close();

        return mList;
    }

    /**
     * Returns the subcategories of one category in sequence order; this is the list the category
     * readers attach. An id with no subcategories gives an empty list.
     */
    public LinkedList<Subcategory> getSubcategoryFromCatId(int nCId) {
        String sql = "select * from subcategory where category_id=" + nCId + " ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Subcategory> mList = new LinkedList<Subcategory>();
        int iSId = c.getColumnIndex("subcategory_id");
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int iCr = c.getColumnIndex("Created");
        int iIUr = c.getColumnIndex("imageUrl");
        int iSe = c.getColumnIndex("Sub_Category_Sequence");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subcategory bean = new Subcategory();
            bean.setSubCategoryId(c.getInt(iSId));
            bean.setSubCategory_CatId(c.getInt(iCId));
            bean.setSubCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
            } catch (Exception e) {
                bean.setSubCategoryCreated("");
            }
            try {
                bean.setSubCategorySequenceID(c.getInt(iSe));
            } catch (Exception e) {
                bean.setSubCategorySequenceID(0);
            }
            try {
                bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
            } catch (Exception e) {
                bean.setSubCategoryimageURL("");
            }
            mList.add(bean);
            c.moveToNext();
        }
        c.close();

        return mList;
    }

    /**
     * Returns every row whose own subcategory_id equals nSId as a list, normally of one element,
     * or an empty list for an unknown id.
     */
    public LinkedList<Subcategory> getSubcategoryFromSubId(int nSId) {
        String sql = "select * from subcategory where subcategory_id=" + nSId;
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Subcategory> mList = new LinkedList<Subcategory>();
        int iSId = c.getColumnIndex("subcategory_id");
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int iCr = c.getColumnIndex("Created");
        int iIUr = c.getColumnIndex("imageUrl");
        int iSe = c.getColumnIndex("Sub_Category_Sequence");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subcategory bean = new Subcategory();
            bean.setSubCategoryId(c.getInt(iSId));
            bean.setSubCategory_CatId(c.getInt(iCId));
            bean.setSubCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
            } catch (Exception e) {
                bean.setSubCategoryCreated("");
            }
            try {
                bean.setSubCategorySequenceID(c.getInt(iSe));
            } catch (Exception e) {
                bean.setSubCategorySequenceID(0);
            }
            try {
                bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
            } catch (Exception e) {
                bean.setSubCategoryimageURL("");
            }
            mList.add(bean);
            c.moveToNext();
        }
        c.close();

        return mList;
    }

    /**
     * Inserts one subcategory with its parent category id. A null bean is ignored, a null name
     * makes length() throw and is reported, and any database error goes to GlobalData.printError.
     */
    @SuppressLint("ParserError")
    public void addSubcategory(Subcategory sub) {
        String sql = "";
        Object[] args = new Object[0];
        if (sub != null) {
            try {
                if (sub.getSubCategoryName().length() > 0) {
                    sql = "insert into subcategory" + " (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence)" +
                            " values(?,?,?,?,?)";
                    // The array follows the column list: parent id, name, image URL, created,
                    // sequence. getClearData turns null or the text null into an empty string and
                    // trims, so those fields are stored empty rather than NULL.
                    args = new Object[]{sub.getSubCategory_CatId(), getClearData(sub.getSubCategoryName()), getClearData(sub.getSubCategoryimageURL()), getClearData(sub.getSubCategoryCreated()), sub.getSubCategorySequenceID()};
                }
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * A null argument is ignored; errors are logged and not rethrown. Text fields go through
     * getClearData before the bound insert.
     */
    public void addSubcategory(CategoryAndSubCategory sub) {
        String sql = "";
        Object[] args = new Object[0];
        if (sub != null) {
            try {
                if (sub.getSubCategoryName().length() > 0) {
                    sql = "insert into subcategory" + " (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence)" +
                            " values(?,?,?,?,?)";
                    args = new Object[]{sub.getSubCategory_CatId(), getClearData(sub.getSubCategoryName()), getClearData(sub.getSubCategoryimageURL()), getClearData(sub.getSubCategoryCreated()), sub.getSubCategorySequenceID()};
                    GlobalData.printMessage("Add Sub Cat:" + sql);
                }
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Inserts each non-null subcategory with a non-empty name in list order, each in its own
     * statement. A failing entry is reported and skipped while the rest are still inserted.
     */
    public void addSubcategoryList(List<Subcategory> sub) {
        String sql = "";
        Object[] args = new Object[0];
        for (int nCount = 0; nCount < sub.size(); nCount++) {
            try {
                Subcategory subcategory = sub.get(nCount);
                if (subcategory != null) {
                    if (subcategory.getSubCategoryName().length() > 0) {
                        sql = "insert into subcategory" + " (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence)" +
                                " values(?,?,?,?,?)";
                        args = new Object[]{subcategory.getSubCategory_CatId(), getClearData(subcategory.getSubCategoryName()), getClearData(subcategory.getSubCategoryimageURL()), getClearData(subcategory.getSubCategoryCreated()), subcategory.getSubCategorySequenceID()};
                        ourDatabase.execSQL(sql, args);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Removes every subcategory of one category; call it alongside deleteCategory to remove a
     * category together with its children.
     */
    public void deleteSubcategoryFromCatId(int nCId) {
        String sql = "delete from subcategory where category_id=" + nCId;
        ourDatabase.execSQL(sql);
    }

    /**
     * Removes a single subcategory selected by its own id.
     */
    public void deleteSubcategoryFromSubId(int nSId) {
        String sql = "delete from subcategory where subcategory_id=" + nSId;
        ourDatabase.execSQL(sql);
    }

    /**
     * Empties the subcategory table; exceptions reach the caller.
     */
    public void deleteAllSubcategory() {
        String sql = "delete from subcategory ";
        ourDatabase.execSQL(sql);

    }





    /**
     * Returns the bookmark flag of the thought-leadership row with this id, or 0 when no row
     * matches or a read fails. If several rows share the id, the last one read wins.
     */
    public int checkBookmarkFlag(int thId )
    {
        int flag=0;
        String sql="select bookmark from thoughtleadership where thId="+thId;
        Cursor c= ourDatabase.rawQuery(sql, null);
        try{
            // getCount only shortcuts the empty case; the loop alone would also leave flag at 0.
            if(c.getCount()>0)
            {
                int iBId = c.getColumnIndex("bookmark");

                c.moveToFirst();
                //Mapping the data as per requirement
                while (!c.isAfterLast()) {
                    flag=c.getInt(iBId);
                    c.moveToNext();
                }
            }else
            {
                flag=0;
            }
            c.close();

        }catch(Exception e)
        {
            GlobalData.printMessage("Error:"+e);
            GlobalData.printError("",e);
            return 0;
        }

        return flag;
    }
    /**
     * Finds the row by title and article date rather than by id, with both bound as LIKE patterns.
     * Without % or _ in them, LIKE compares whole values and SQLite ignores ASCII case, so Budget
     * matches budget but not Budget Update.
     */
    public int checkBookmarkFlagData(String thTitle,String articledate )
    {
        int flag=0;
        String sql="select bookmark from thoughtleadership where title like ? and KPMG_Article_Date like ?";
        // String.valueOf sends a null argument as the text null, which is then matched literally.
        Cursor c= ourDatabase.rawQuery(sql, new String[]{String.valueOf(thTitle), String.valueOf(articledate)});
        try{
            if(c.getCount()>0)
            {
                int iBId = c.getColumnIndex("bookmark");

                c.moveToFirst();
                //Mapping the data as per requirement
                while (!c.isAfterLast()) {
                    flag=c.getInt(iBId);
                    c.moveToNext();
                }
            }else
            {
                flag=0;
            }
            c.close();

        }catch(Exception e)
        {
            GlobalData.printMessage("Error:"+e);
            GlobalData.printError("",e);
            return 0;
        }

        return flag;
    }

    /**
     * Sets the flag to 1 on the row with this id; an unknown id updates nothing. Both values are
     * ints, so only digits are spliced into the SQL.
     */
    public  void addBookmark(int thId)
    {
        String sql;

        int bookmarkFlag = 1;
        sql="update thoughtleadership set bookmark="+bookmarkFlag+" where thId="+thId;
        ourDatabase.execSQL(sql);
    }
    /**
     * Flags every thought-leadership row whose title and created value match the bean's, both as
     * bound LIKE patterns, so more than one row can be marked. A null bean throws inside the try
     * and is reported.
     */
    public  void addGBookmark(ThoughLeadership thLeadership)
    {
        String sql;
        try {
            int bookmarkFlag = 1;
            sql = "update thoughtleadership set bookmark=" + bookmarkFlag + " where title like ? and created like ?";
            ourDatabase.execSQL(sql, new Object[]{String.valueOf(thLeadership.getThLeadershipTitle()), String.valueOf(thLeadership.getThLeadershipCreated())});
        }catch (Exception e)
        {
            GlobalData.printError(e);
        }
    }
    /**
     * With no WHERE clause, every thought-leadership row gets the flag 1.
     */
    public  void addAllBookmark()
    {
        String sql;

        int bookmarkFlag = 1;
        sql="update thoughtleadership set bookmark="+bookmarkFlag+" ";
        ourDatabase.execSQL(sql);
    }
    /**
     * Counterpart of addBookmark(int): sets the flag back to 0 for one id.
     */
    public  void removeBookmark(int thId)
    {
        String sql;

        int bookmarkFlag = 0;
        sql="update thoughtleadership set bookmark="+bookmarkFlag+" where thId="+thId;
        ourDatabase.execSQL(sql);
    }
    /**
     * Clears the flag on every thought-leadership row. Copies in the separate bookmark table are
     * left in place; deleteBookmark removes those.
     */
    public  void removeAllBookmark()
    {
        String sql;

        int bookmarkFlag = 0;
        sql="update thoughtleadership set bookmark="+bookmarkFlag+" ";
        ourDatabase.execSQL(sql);
    }

    /**
     * The argument is compared with the bookmark column, not with thId. Passing 1 returns the
     * flagged rows and 0 the unflagged ones, in each case only those with nonzero Publish.
     */
    public LinkedList<ThoughLeadership>  getAllThoughLeadershipBookmark(int thId)
    {
        String sql="select * from thoughtleadership where bookmark="+thId;
        Cursor c= ourDatabase.rawQuery(sql, null);
        //Creating Linked list to hold the thought leadership rows
        LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
        // Each column index is found once before the loop. The same column names are repeated in
        // every reader of this row shape, so a renamed column has to change in all of them and in
        // the inserts.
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
        int iKS= c.getColumnIndex("KPMG_Service");
        int iKSS= c.getColumnIndex("KPMG_Subservice");
        int iKST= c.getColumnIndex("KPMG_Sector");
        int iAuth = c.getColumnIndex("author");
        int iPubDate = c.getColumnIndex("pubDate");
        int iSi = c.getColumnIndex("Size");
        int iCr = c.getColumnIndex("Created");
        int iCo= c.getColumnIndex("Corridor");
        int iFe= c.getColumnIndex("Feature");
        int iIS= c.getColumnIndex("IndiaStory");
        int iPub= c.getColumnIndex("Publish");
        int iTo= c.getColumnIndex("Topic");
        int iTy= c.getColumnIndex("type");
        int iCId= c.getColumnIndex("category_id");
        int iSId= c.getColumnIndex("subcategory_id");
        int iBId= c.getColumnIndex("bookmark");
        int iPur= c.getColumnIndex("pageurl");
        c.moveToFirst();
        //Mapping the data as per requirement
        while (!c.isAfterLast()) {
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
                // Created and pageurl are read without getClearData, so a NULL there stays null in
                // the bean, while the other text fields become empty strings.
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

                // The row is mapped in full before Publish decides whether it is kept; an
                // unpublished row is reported by title and discarded.
                int pubFlag=0;

                try {
                    pubFlag= c.getInt(iPub);
                }catch (Exception e){
                    GlobalData.printError("Home Category",e);

                }
                if(pubFlag!=0) {
                    thList.add(bean);
                }else
                {
                    GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));

                }
            }
            catch (Exception e){
                GlobalData.printError("Home Category",e);
            }
            c.moveToNext();
        }
        c.close();
        return thList;
    }

    /**
     * Returns the row with this id in a list, or an empty list when the id is unknown or its
     * Publish is 0. The SQL says thid, which SQLite matches to the thId column because identifiers
     * are not case-sensitive.
     */
    public LinkedList<ThoughLeadership>  getThoughLeadership(int thId)
    {
        String sql="select * from thoughtleadership where thid="+thId;
        Cursor c= ourDatabase.rawQuery(sql, null);
        //Creating Linked list to hold the thought leadership rows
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
        int iKS= c.getColumnIndex("KPMG_Service");
        int iKSS= c.getColumnIndex("KPMG_Subservice");
        int iKST= c.getColumnIndex("KPMG_Sector");
        int iAuth = c.getColumnIndex("author");
        int iPubDate = c.getColumnIndex("pubDate");
        int iSi = c.getColumnIndex("Size");
        int iCr = c.getColumnIndex("Created");
        int iCo= c.getColumnIndex("Corridor");
        int iFe= c.getColumnIndex("Feature");
        int iIS= c.getColumnIndex("IndiaStory");
        int iPub= c.getColumnIndex("Publish");
        int iTo= c.getColumnIndex("Topic");
        int iTy= c.getColumnIndex("type");
        int iCId= c.getColumnIndex("category_id");
        int iSId= c.getColumnIndex("subcategory_id");
        int iBId= c.getColumnIndex("bookmark");
        int iPur= c.getColumnIndex("pageurl");
        c.moveToFirst();
        //Mapping the data as per requirement
        while (!c.isAfterLast()) {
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

                try {
                    pubFlag= c.getInt(iPub);
                }catch (Exception e){
                    GlobalData.printError("Home Category",e);

                }
                if(pubFlag!=0) {
                    thList.add(bean);
                }else
                {
                    GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));

                }
            }
            catch (Exception e){
                GlobalData.printError("Home Category",e);
            }
            c.moveToNext();
        }
        c.close();
        return thList;
    }

    /**
     * Counts every thought-leadership row with a non-NULL thId, published or not, so the count can
     * exceed the size of the lists the readers return. Any failure yields 0.
     */
    public int getThoughtLeadershipCount() {
        String sql="select count(thId) as count from thoughtleadership";
        Cursor c= ourDatabase.rawQuery(sql, null);
        int iCot = c.getColumnIndex("count");

        int count = 0;
        try {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                try {
                    count=c.getInt(iCot);
                }catch (Exception e)
                {
                    GlobalData.printError("",e);
                    count=0;
                }
                c.moveToNext();
            }
            c.close();
        }catch (Exception e)
        {
            count=0;
            c.close();
        }
        return count;

    }



    /**
     * Reads every thought-leadership row, in no set order. Unlike getAllThoughLeadershipBookmark
     * and getThoughLeadership, the mapping here is outside any try, so one failed read throws out
     * and the caller gets no list at all.
     */
    public LinkedList<ThoughLeadership>  getAllThoughLeadership()
    {
        String sql="select * from thoughtleadership ";

        Cursor c= ourDatabase.rawQuery(sql, null);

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
        int iKST= c.getColumnIndex("KPMG_Sector");
        int iKS= c.getColumnIndex("KPMG_Service");
        int iKSS= c.getColumnIndex("KPMG_Subservice");

        int iSi = c.getColumnIndex("Size");
        int iCr = c.getColumnIndex("Created");
        int iCo= c.getColumnIndex("Corridor");
        int iFe= c.getColumnIndex("Feature");
        int iIS= c.getColumnIndex("IndiaStory");
        int iPub= c.getColumnIndex("Publish");
        int iTo= c.getColumnIndex("Topic");
        int iTy= c.getColumnIndex("type");
        int iCId= c.getColumnIndex("category_id");
        int iSId= c.getColumnIndex("subcategory_id");
        int iBId= c.getColumnIndex("bookmark");
        int iPur= c.getColumnIndex("pageurl");
        c.moveToFirst();
        while (!c.isAfterLast()) {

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

            try {
                pubFlag= c.getInt(iPub);
            }catch (Exception e){
                GlobalData.printError("Home Category",e);

            }
            // Only published rows are kept, so the result can be smaller than
            // getThoughtLeadershipCount.
            if(pubFlag!=0) {
                thList.add(bean);
            }else
            {
                GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));

            }
            c.moveToNext();
        }
        c.close();
        return thList;
    }




	/**
	 * Reads the whatsnew table, which has the thought-leadership columns, into ThoughLeadership
	 * beans. addAllWhatsNew fills the table and deleteAllWhatsNew empties it.
	 */
	public LinkedList<ThoughLeadership> getAllWhatsNew() {
		Cursor c;
		String sql = "select * from whatsnew ";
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

		// The for header moves the cursor, so there is no separate advance step. A read that
		// throws outside the Publish check leaves the method instead.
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

			// only published rows are returned
			int pubFlag = 0;
			// If this read throws, pubFlag stays 0, so the row is logged and dropped the same as an
			// unpublished one.
			try {
				pubFlag = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			if (pubFlag != 0) {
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
	 * Reads the aboutus table like getAllWhatsNew, except that Size is read with getInt into the
	 * bean's sequence and the size field is not set. addAllAboutUs writes that number, so the two
	 * must change together.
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

			int pubFlag = 0;
			try {
				pubFlag = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			if (pubFlag != 0) {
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
	 * Same mapping as getAllWhatsNew over the pressrelease table, which addAllPressRelease fills;
	 * unpublished rows are reported and left out.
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
			int pubFlag = 0;
			try {
				pubFlag = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			if (pubFlag != 0) {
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
	 * Free-text search that returns the published rows where any of 13 text columns contains data.
	 * Example: data tax becomes %tax% and matches a title Indirect Tax Update, since SQLite LIKE
	 * ignores ASCII case by default. A % or _ inside data acts as a wildcard, and a null data
	 * becomes the pattern %null%.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipForSearch(String data) {

		Cursor c;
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
		// The array length has to equal the number of ? marks in sql; adding a searched column
		// means adding a placeholder and raising this count.
		String[] args = new String[13];
		Arrays.fill(args, pattern);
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

			int pubFlag = 0;
			try {
				pubFlag = c.getInt(iPub);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}

			if (pubFlag != 0) {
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
	 * Returns the published rows of one category and subcategory; both ints are spliced into the
	 * SQL. The subcategory readers call it once per subcategory, and its final log line reports
	 * the ids and the size after filtering.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCategory(int catId, int subId)
	{
		String sql="select * from thoughtleadership where category_id="+catId+" and subcategory_id="+subId;
		GlobalData.printMessage("SQL: "+sql);
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		GlobalData.printMessage("Database ThList cat Id:"+catId+"Sub Id:"+subId+" Size:"+thList.size());
		return thList;
	}
	
	
	/**
	 * Returns the rows flagged Corridor=1 from any category; getCategoryOnFixedCategory assigns
	 * this list to category 6.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCorridor()
	{
		// The SQL already filters on publish=1, so the nonzero test below only repeats it. A row
		// with Publish 2 would pass that test but is excluded here.
		String sql="select * from thoughtleadership where Corridor=1 and publish=1";
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		return thList;
	}

	
	/**
	 * Returns the published rows flagged IndiaStory=1 from any category;
	 * getCategoryOnFixedCategory assigns this list to category 4.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromIndianStory()
	{
		String sql="select * from thoughtleadership where IndiaStory=1 and publish=1";
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		return thList;
	}
	
	/**
	 * Returns the published rows flagged Topic=1 from any category; getCategoryOnFixedCategory
	 * assigns this list to category 5. A row carrying several flags appears in each of the
	 * matching lists.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromTopic()
	{
		String sql="select * from thoughtleadership where Topic=1 and publish=1";
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		return thList;
	}








	/**
	 * Returns the rows with Feature=1 and publish=1 from any category, mapped like the other
	 * readers. The loop has no catch, so a read failure throws out of the method.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFeature() {

		String sql = "select * from thoughtleadership where Feature=1 and publish=1";
		Cursor c = ourDatabase.rawQuery(sql, null);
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

			// Text fields written through escapeSqlText are read back through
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

			// Java requires iPubCheck to be assigned on every path before the test, so the catch
			// sets it to 0 and the row is then dropped.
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
	 * Returns the entries whose category_id equals catId, keeping only those with a nonzero
	 * Publish.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCategory(int catId) {

		// catId is an int, so it is appended as a bare numeric literal.
		String sql = "select * from thoughtleadership where category_id="+ catId;
		Cursor c = ourDatabase.rawQuery(sql, null);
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



		// There is no per-row catch, so a failed read throws out. getCategory() and the other
		// category readers that call this method catch that and use an empty list for the whole
		// category.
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

		// Inserts one bean whatever its Publish value, unlike the list inserts, which skip
		// unpublished beans. A null bean is ignored and any failure goes to GlobalData.printError.
		if (thoughLeadership != null) {

			try {
				// Text values are spliced in as quoted literals after escapeSqlText doubles their
				// quotes, so it's becomes 'it''s', which SQLite stores as it's. Numbers are
				// appended bare. The values follow the order of the column list, in which thId
				// does not appear.
				String sqlInsert = "insert into thoughtleadership (title,description ,KPMG_Article_Date, "
						+ "KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL"
						+ ",KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate "
						+ ",KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, "
						+ "IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark, pageurl )  "
						+ "values ('"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipTitle())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Description())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Article_Date())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Function())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Abstract())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Document_Type())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Year())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Search_Image_URL())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_PDF_File())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_PDF_File_URL())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Browser_Title())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipAuthor())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipPubDate())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Service())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Subservice())
						+ "','"
						+ escapeSqlText(thoughLeadership
								.getThLeadershipKPMG_Sector())
						+ "','"
						+ escapeSqlText(thoughLeadership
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

				GlobalData.printMessage(
						thoughLeadership.getThLeadershipTyprId() + " Insert:"
								+ sqlInsert);

				ourDatabase.execSQL(sqlInsert);

			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Inserts each bean whose Publish is above 0, one statement per row, using the same statement
	 * as addThoughLeadership. Null or unpublished entries are skipped, and a failing row is
	 * reported while the loop continues.
	 */
	public void addAllThoughLeadership(List<ThoughLeadership> thList) {
		// thList must not be null, because size() runs here before any try.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		for (int i = 0; i < thList.size(); i++) {
			ThoughLeadership thoughLeadership = null;
			try {
				thoughLeadership = thList.get(i);

				if (thoughLeadership != null && thoughLeadership.getThLeadershipPublish()>0) {

					String sqlInsert = "insert into thoughtleadership (title,description ,KPMG_Article_Date, "
							+ "KPMG_Function,KPMG_Abstract, KPMG_Document_Type,KPMG_Year, KPMG_Search_Image_URL"
							+ ",KPMG_PDF_File,KPMG_PDF_File_URL,KPMG_Browser_Title,author,pubDate "
							+ ",KPMG_Service, KPMG_Subservice, KPMG_Sector , Size, Created, Corridor, Feature, "
							+ "IndiaStory , Publish , Topic , category_id , subcategory_id ,type ,bookmark, pageurl )  "
							+ "values ('"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipTitle())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Description())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Article_Date())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Function())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Abstract())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Document_Type())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Year())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Search_Image_URL())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_PDF_File())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_PDF_File_URL())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Browser_Title())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipAuthor())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipPubDate())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Service())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Subservice())
							+ "','"
							+ escapeSqlText(thoughLeadership
							.getThLeadershipKPMG_Sector())
							+ "','"
							+ escapeSqlText(thoughLeadership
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
				GlobalData.printError(e);
			}
		}
	}



	/*
	 * Builds SQL by string concatenation over the whatsnew, pressrelease, aboutus and
	 * thoughtleadership tables, plus category and subcategory lookups. Text values must pass through
	 * escapeSqlText so embedded quotes do not end the literal.
	 */
	


	/***************
	 * WhatsNew Page Operations : Add
	 ****/
	public void addAllWhatsNew(List<ThoughLeadership> thList,int typeId) {
		// Appends published beans to whatsnew without clearing it first; a caller that wants to
		// replace the set calls deleteAllWhatsNew beforehand. Since only Publish above 0 is
		// written, getAllWhatsNew's nonzero test keeps every row stored here.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		for (int i = 0; i < thList.size(); i++) {
			try {
				ThoughLeadership thoughLeadership = thList.get(i);

				if (thoughLeadership != null&& thoughLeadership.getThLeadershipPublish() > 0) {
					

					String sql = "insert into whatsnew (" 
							+ "title" 
							+ ","
							+ "description" 
							+ "," 
							+ "KPMG_Article_Date" 
							+ "," 
							+ "KPMG_Function" 
							+ ","
							+ "KPMG_Abstract" 
							+ "," + "KPMG_Document_Type" 
							+ "," 
							+ "KPMG_Year" 
							+ "," 
							+ "KPMG_Search_Image_URL"
							+ "," 
							+ "KPMG_PDF_File" 
							+ "," 
							+ "KPMG_PDF_File_URL" 
							+ "," 
							+ "KPMG_Browser_Title"
							+ "," 
							+ "author" 
							+ "," 
							+ "pubDate" 
							+ "," 
							+ "KPMG_Service"
							+ ","
							+ "KPMG_Subservice"
							+ ","
							+ "KPMG_Sector" 
							+ "," 
							+ "Size" 
							+ "," 
							+ "Created" 
							+ ","
							+ "Corridor" 
							+ "," 
							+ "Feature" 
							+ "," 
							+ "IndiaStory" 
							+ ","
							+ "Publish" 
							+ "," 
							+ "Topic" 
							+ "," 
							+ "category_id" 
							+ ","
							+ "subcategory_id" 
							+ "," 
							+ "type" 
							+ "," 
							+ "bookmark" 
							+ "," 
							+ "pageurl" 
							+ " )"
							+ " " 
							+ " values "+" ('"
							+ escapeSqlText(thoughLeadership.getThLeadershipTitle())	+ "','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipAuthor()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipPubDate())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipSize())+"','"
							+ String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''")+ "',"
							+ thoughLeadership.getThLeadershipCorridor() + ","
							+ thoughLeadership.getThLeadershipFeature() + ","
							+ thoughLeadership.getThLeadershipIndiaStory()+ ","
							+ thoughLeadership.getThLeadershipPublish() + ","
							+ thoughLeadership.getThLeadershipTopic()+ ","
							+ thoughLeadership.getThLeadershipCategeory_Id()+ ","
							+ thoughLeadership.getThLeadershipSubCategeory_Id()+ ","
							+ typeId+ ","
							+ thoughLeadership.getThLeadershipBookmarkFlag()+ ",'"
							+ String.valueOf(thoughLeadership.getThLeadershipKPMG_PageURL()).replace("'", "''") +"')";
							
					// The values must keep the same order as the column list. The text fields are
					// escaped through escapeSqlText, the numeric fields are written
					// unquoted, and the type column always takes the typeId argument. Created and
					// pageurl go through String.valueOf, so a null there is stored as the text
					// "null", not as an empty string.
					ourDatabase.execSQL(sql);

				}

			} catch (Exception e) {
				GlobalData.printError(e);
			}

		}

	}

	/*****************************
	 * Press Release Page Operations : Add
	 ***********************/
	public void addAllPressRelease(List<ThoughLeadership> thList,int typeId) {
		// Same as addAllWhatsNew for the pressrelease table: published beans only, one insert
		// each, typeId stored in type, and existing rows kept.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		for (int i = 0; i < thList.size(); i++) {
			try {
				ThoughLeadership thoughLeadership = thList.get(i);

				if (thoughLeadership != null&& thoughLeadership.getThLeadershipPublish() > 0) {
					

					String sql = "insert into pressrelease (" 
							+ "title" 
							+ ","
							+ "description" 
							+ "," 
							+ "KPMG_Article_Date" 
							+ "," 
							+ "KPMG_Function" 
							+ ","
							+ "KPMG_Abstract" 
							+ "," + "KPMG_Document_Type" 
							+ "," 
							+ "KPMG_Year" 
							+ "," 
							+ "KPMG_Search_Image_URL"
							+ "," 
							+ "KPMG_PDF_File" 
							+ "," 
							+ "KPMG_PDF_File_URL" 
							+ "," 
							+ "KPMG_Browser_Title"
							+ "," 
							+ "author" 
							+ "," 
							+ "pubDate" 
							+ "," 
							+ "KPMG_Service"
							+ ","
							+ "KPMG_Subservice"
							+ ","
							+ "KPMG_Sector" 
							+ "," 
							+ "Size" 
							+ "," 
							+ "Created" 
							+ ","
							+ "Corridor" 
							+ "," 
							+ "Feature" 
							+ "," 
							+ "IndiaStory" 
							+ ","
							+ "Publish" 
							+ "," 
							+ "Topic" 
							+ "," 
							+ "category_id" 
							+ ","
							+ "subcategory_id" 
							+ "," 
							+ "type" 
							+ "," 
							+ "bookmark" 
							+ "," 
							+ "pageurl" 
							+ " )"
							+ " " 
							+ " values "
							+" ('"+ escapeSqlText(thoughLeadership.getThLeadershipTitle())	+ "','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipAuthor()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipPubDate())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipSize())+"','"
							+ String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''")+ "',"
							+ thoughLeadership.getThLeadershipCorridor() + ","
							+ thoughLeadership.getThLeadershipFeature() + ","
							+ thoughLeadership.getThLeadershipIndiaStory()+ ","
							+ thoughLeadership.getThLeadershipPublish() + ","
							+ thoughLeadership.getThLeadershipTopic()+ ","
							+ thoughLeadership.getThLeadershipCategeory_Id()+ ","
							+ thoughLeadership.getThLeadershipSubCategeory_Id()+ ","
							+ typeId+ ","
							+ thoughLeadership.getThLeadershipBookmarkFlag()+ ",'"
							+ String.valueOf(thoughLeadership.getThLeadershipKPMG_PageURL()).replace("'", "''") +"')";
							
					// Each row runs as its own statement, so rows before a failing one stay
					// inserted and the loop moves on.
					ourDatabase.execSQL(sql);

				}

			} catch (Exception e) {
				GlobalData.printError(e);
			}

		}

	}
	

	/*****************************
	 * About US Page Operations
	 ***********************/
	public void addAllAboutUs(List<ThoughLeadership> thList,int typeId) {
		// Like addAllPressRelease for the aboutus table, except that the Size column receives the
		// bean's sequence as a bare number instead of escaped size text. getAllAboutUs reads that
		// number back with getInt.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		for (int i = 0; i < thList.size(); i++) {
			try {
				ThoughLeadership thoughLeadership = thList.get(i);

				if (thoughLeadership != null&& thoughLeadership.getThLeadershipPublish() > 0) {
					

					// The aboutus table stores the sequence value in its Size column
					String sql = "insert into aboutus (" 
							+ "title" 
							+ ","
							+ "description" 
							+ "," 
							+ "KPMG_Article_Date" 
							+ "," 
							+ "KPMG_Function" 
							+ ","
							+ "KPMG_Abstract" 
							+ "," + "KPMG_Document_Type" 
							+ "," 
							+ "KPMG_Year" 
							+ "," 
							+ "KPMG_Search_Image_URL"
							+ "," 
							+ "KPMG_PDF_File" 
							+ "," 
							+ "KPMG_PDF_File_URL" 
							+ "," 
							+ "KPMG_Browser_Title"
							+ "," 
							+ "author" 
							+ "," 
							+ "pubDate" 
							+ "," 
							+ "KPMG_Service"
							+ ","
							+ "KPMG_Subservice"
							+ ","
							+ "KPMG_Sector" 
							+ "," 
							+ "Size" 
							+ "," 
							+ "Created" 
							+ ","
							+ "Corridor" 
							+ "," 
							+ "Feature" 
							+ "," 
							+ "IndiaStory" 
							+ ","
							+ "Publish" 
							+ "," 
							+ "Topic" 
							+ "," 
							+ "category_id" 
							+ ","
							+ "subcategory_id" 
							+ "," 
							+ "type" 
							+ "," 
							+ "bookmark" 
							+ "," 
							+ "pageurl" 
							+ " )"
							+ " " 
							+ " values "
							+" ('"
							+ escapeSqlText(thoughLeadership.getThLeadershipTitle())	+ "','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipAuthor()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipPubDate())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service()) + "','"
							+	escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())+"','"
							+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector()) + "',"
							+ thoughLeadership.getThLeadershipSequence() + ",'"
							+ String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''")+ "',"
							+ thoughLeadership.getThLeadershipCorridor() + ","
							+ thoughLeadership.getThLeadershipFeature() + ","
							+ thoughLeadership.getThLeadershipIndiaStory()+ ","
							+ thoughLeadership.getThLeadershipPublish() + ","
							+ thoughLeadership.getThLeadershipTopic()+ ","
							+ thoughLeadership.getThLeadershipCategeory_Id()+ ","
							+ thoughLeadership.getThLeadershipSubCategeory_Id()+ ","
							+ typeId+ ","
							+ thoughLeadership.getThLeadershipBookmarkFlag()+ ",'"
							+ String.valueOf(thoughLeadership.getThLeadershipKPMG_PageURL()).replace("'", "''") +"')";
							
					ourDatabase.execSQL(sql);

				}

			} catch (Exception e) {
				GlobalData.printError(e);
			}

		}

	}

	/*****************************
	 * ThoughtLeadership Page Add All operations
	 ***********************/
	@SuppressLint("ParserError")
	public void addAllThoughLeadershipOpt(List<ThoughLeadership> thList) {
		// Inserts all published beans with a single multi-row INSERT: each bean appends a ( ... ),
		// tuple to valueStr, and the statement is the column list followed by every tuple. As one
		// statement, the batch goes in whole or not at all. Unlike addAllThoughLeadership, one bad
		// value rejects every row.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		try {
			String sql = "insert into thoughtleadership (" 
							+ "title" 
							+ ","
							+ "description" 
							+ "," 
							+ "KPMG_Article_Date" 
							+ "," 
							+ "KPMG_Function" 
							+ ","
							+ "KPMG_Abstract" 
							+ "," + "KPMG_Document_Type" 
							+ "," 
							+ "KPMG_Year" 
							+ "," 
							+ "KPMG_Search_Image_URL"
							+ "," 
							+ "KPMG_PDF_File" 
							+ "," 
							+ "KPMG_PDF_File_URL" 
							+ "," 
							+ "KPMG_Browser_Title"
							+ "," 
							+ "author" 
							+ "," 
							+ "pubDate" 
							+ "," 
							+ "KPMG_Service"
							+ ","
							+ "KPMG_Subservice"
							+ ","
							+ "KPMG_Sector" 
							+ "," 
							+ "Size" 
							+ "," 
							+ "Created" 
							+ ","
							+ "Corridor" 
							+ "," 
							+ "Feature" 
							+ "," 
							+ "IndiaStory" 
							+ ","
							+ "Publish" 
							+ "," 
							+ "Topic" 
							+ "," 
							+ "category_id" 
							+ ","
							+ "subcategory_id" 
							+ "," 
							+ "type" 
							+ "," 
							+ "bookmark" 
							+ "," 
							+ "pageurl" 
							+ " )"
							+ " " 
							+ " values " ;
			String valueStr ="";
			// Beans that are null or whose Publish is not above 0 add no tuple, so the tuples
			// follow the list order with those entries left out.
			for (ThoughLeadership thoughLeadership : thList) {

				if (thoughLeadership != null && thoughLeadership.getThLeadershipPublish() > 0) {

					valueStr=valueStr+" ( '"
								+ escapeSqlText(thoughLeadership.getThLeadershipTitle())	+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Article_Date())	+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Abstract())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Document_Type())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Year())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_PDF_File_URL())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Browser_Title())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipAuthor())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipPubDate())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Service())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Subservice())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipKPMG_Sector())+ "','"
								+ escapeSqlText(thoughLeadership.getThLeadershipSize())+ "','"
								+ String.valueOf(thoughLeadership.getThLeadershipCreated()).replace("'", "''") + "',"
								+ thoughLeadership.getThLeadershipCorridor()+ "," 
								+ thoughLeadership.getThLeadershipFeature() + ","
								+ thoughLeadership.getThLeadershipIndiaStory() + ","
								+ thoughLeadership.getThLeadershipPublish() + ","
								+ thoughLeadership.getThLeadershipTopic() + ","
								+ thoughLeadership.getThLeadershipCategeory_Id()+ ","
								+ thoughLeadership.getThLeadershipSubCategeory_Id() + ","
								+ thoughLeadership.getThLeadershipTyprId()+ ","	
								+ thoughLeadership.getThLeadershipBookmarkFlag()	+ ",'" 
								+ String.valueOf(thoughLeadership.getThLeadershipKPMG_PageURL()).replace("'", "''") + "'),"; 
									
				}

			}
			// Example: with two published beans, sql ends in a comma after the second tuple, and
			// the substring below removes that single trailing comma.
			sql = sql+valueStr;

			GlobalData.printMessage("Th Add Sql:" + sql);

			// Drop the trailing comma after the last value tuple
			String tempSQl = sql.substring(0, sql.length() - 1);
			GlobalData.printMessage("Th Af Add Sql:" + tempSQl);
			// If no bean qualifies, valueStr is empty and the substring only strips the space
			// after values. execSQL then rejects the incomplete statement, the error is reported,
			// and nothing is inserted.
			ourDatabase.execSQL(tempSQl);

		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}

	}

	/*************************
	 * Common Operations
	 ****************************/
	public boolean isCatPresent(String cat) {

		// Returns true when the argument contains some category name, the reverse direction of
		// getCategoryId. Example: Tax Advisory counts as present when a category named Tax exists.
		// A NULL stored name makes contains throw to the caller.
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC ";
		

		Cursor c = ourDatabase.rawQuery(sql, null);

		int nameIndex = c.getColumnIndex("category_name");

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			String catTitle = c.getString(nameIndex);
			// The cursor is closed before the early return so the matching path releases it too.
			if (cat.contains(catTitle)) {
				c.close();
				return true;
			}

		}

		c.close();
		return false;

	}

	/**
	 * Returns true when some subcategory of any category has exactly this name, compared
	 * case-sensitively, and stops at the first match. A null argument throws from equals.
	 */
	public boolean isSubcatPresent(String cat) {

		String sql = "select * from subcategory";

		Cursor c = ourDatabase.rawQuery(sql, null);
		int nameIndex = c.getColumnIndex("subcategory_name");

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			String catTitle = c.getString(nameIndex);
			if (cat.equals(catTitle)) {
				c.close();
				return true;
			}

		}

		c.close();

		return false;

	}

	/**
	 * Returns true when category catid has a subcategory named exactly General.
	 */
	public boolean isGeneralSubcatPresent(int catid) {

		String sql = "select * from subcategory where category_id="
				+ catid
				+ " ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int idIndex = c.getColumnIndex("category_id");
		int nameIndex = c.getColumnIndex("subcategory_name");

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			String catTitle = c.getString(nameIndex);
			int id = c.getInt(idIndex);

			// The id test repeats the WHERE filter, so only the name decides here.
			if (catTitle.equals("General") && id == catid) {
				c.close();
				return true;
			}

		}

		c.close();

		return false;

	}



	/**
	 * Returns the id of the category named exactly Industries, or -1 when there is none. The loop
	 * does not break, so among duplicates the last in sequence order wins.
	 */
	public int getIndustriesId() {
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int idIndex = c.getColumnIndex("category_id");
		int nameIndex = c.getColumnIndex("category_name");

		int id = -1;
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

			if (c.getString(nameIndex).equals("Industries")) {
				id = c.getInt(idIndex);
			}

		}

		c.close();
		return id;
	}

	/**
	 * Returns a category id, not a list position: the first exact name match in sequence order, or
	 * 0 when none matches. It stops at that first match, unlike getCategoryId, which returns the
	 * last partial match.
	 */
	public int getCategoryPos(String cat) {
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int idIndex = c.getColumnIndex("category_id");
		int nameIndex = c.getColumnIndex("category_name");

		int id = 0;
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			String catTitle = c.getString(nameIndex);

			GlobalData.printMessage("12Category: " + catTitle
					+ " Match with:" + cat);

			if (catTitle.equals(cat)) {
				id = c.getInt(idIndex);
				GlobalData.printMessage("Successfully Match Category: "
						+ catTitle + " Match with:" + cat);
				break;

			}
		}

		c.close();
		return id;
	}

	/**
	 * Same lookup as getSubCategoryId: exact name, last match in sequence order, 0 when none
	 * matches.
	 */
	public int getSubCatId(String subCat) {
		String sql = "select * from subcategory ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int idIndex = c.getColumnIndex("subcategory_id");
		int nameIndex = c.getColumnIndex("subcategory_name");

		int id = 0;
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

			String catTitle = c.getString(nameIndex);

			if (catTitle.equals(subCat)) {
				id = c.getInt(idIndex);

			}
		}

		c.close();
		return id;

	}

	

	/**
	 * Removes one thought-leadership row by id; a copy saved in the bookmark table stays until
	 * deleteBookmark removes it.
	 */
	public void deleteThoughLeadership(int thId) {
		String sql = "delete from thoughtleadership where thId="
				+ thId;
		ourDatabase.execSQL(sql);
	}

	/**
	 * Clears every thought-leadership row, which also drops every bookmark flag stored on them.
	 */
	public void deleteAllThoughLeadership() {
		String sql = "delete from thoughtleadership ";
		ourDatabase.execSQL(sql);
	}
	/**
	 * whatsnew, pressrelease and aboutus each get a delete-by-thId method and a delete-all method.
	 * None of these catches, so database errors reach the caller.
	 */
	public void deleteWhatsNew(int thId) {
		String sql = "delete from whatsnew where thId="
				+ thId;
		ourDatabase.execSQL(sql);
	}

	public void deleteAllWhatsNew() {
		String sql = "delete from whatsnew ";
		ourDatabase.execSQL(sql);
	}

	public void deletePressRelease(int thId) {
		String sql = "delete from pressrelease where thId="
				+ thId;
		ourDatabase.execSQL(sql);
	}

	public void deleteAllPressRelease() {
		String sql = "delete from pressrelease ";
		ourDatabase.execSQL(sql);
	}

	public void deleteAboutUS(int thId) {
		String sql = "delete from aboutus where thId="
				+ thId;
		ourDatabase.execSQL(sql);
	}

	public void deleteAllAboutUS() {
		String sql = "delete from aboutus ";
		ourDatabase.execSQL(sql);
	}

	
	/**
	 * Prepares text for a single-quoted SQL literal: null and any case of null become empty, each
	 * ' is doubled, and the result is trimmed. Example: the inputs null and NULL both give an
	 * empty string, and " it's " gives it''s. A padded " null " does not equal null, so it keeps
	 * its text and trims to null.
	 */
	public String escapeSqlText(String text) {

		if (text == null) {
			text = "";
		} else if (text.equalsIgnoreCase("null")) {
			text = "";

		}
		if (text.contains("'")) {
			text = text.replace("'", "''");

		}

		// Trimming after the doubling leaves the doubled quotes intact, since only outer
		// whitespace is removed.
		return text.trim();

	}

	




	/**
	 * Gives the same result as escapeSqlText and also passes the input and the null cases to
	 * GlobalData.printMessage along the way.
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
		if (string.contains("'")) {
			string = string.replace("'", "''");
		}
		return string.trim();
	}


	/**
	 * Cleans text read from the database or bound as an argument: null and any case of null become
	 * an empty string and the result is trimmed. Quotes are left alone, since such values carry no
	 * doubled quotes. Example: a NULL column read with getString arrives as null and leaves as an
	 * empty string.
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



	/**
	 * Returns every symptoms category with its sub-symptoms from getSubSymptomsFromCat, so n
	 * categories cost n + 1 queries. A category whose child query fails still gets an empty list,
	 * and a row whose own read fails is skipped.
	 */
	public LinkedList<SymptomsCategory> getSymptomsCategory() {

		String sql = "select * from symptomscategory ";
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

				LinkedList<SymptomsSubCategory> tempList=new LinkedList<SymptomsSubCategory>();

					try {
						tempList= getSubSymptomsFromCat(catid);
					}catch (Exception ex){
						tempList=new LinkedList<SymptomsSubCategory>();
						GlobalData.printError("GetSymt Sub Cat",ex);
					}

				bean.setSymptomsCategoryservices(tempList);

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
	 * Same as getSymptomsCategory() for the one category with this scat_id; an unknown id gives an
	 * empty list.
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

				LinkedList<SymptomsSubCategory> tempList=new LinkedList<SymptomsSubCategory>();
				try {
					tempList= getSubSymptomsFromCat(catid);
				}catch (Exception ex) {
					tempList=new LinkedList<SymptomsSubCategory>();
					GlobalData.printError("GetSymt Sub Cat", ex);
				}

				bean.setSymptomsCategoryservices(tempList);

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
	 * Inserts a name and image URL as escaped literals; scat_id is not written. A null bean is
	 * ignored and a failure is reported.
	 */
	public void addSymptomsCategory(SymptomsCategory cat) {
		if (cat != null) {
			try {

				String sql = "insert into symptomscategory (scat_name , imageURL) values('"
						+ escapeSqlText((cat.getSymptomsCategoryName() ))
						+ "','"
						+ escapeSqlText((cat.getSymptomsCategoryImageURL() )) + "')";

				ourDatabase.execSQL(sql);



			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
		}
	}

	/**
	 * Inserts each non-null entry in list order with its own statement; a failing entry is
	 * reported and skipped.
	 */
	public void addAllSymptomsCategory(List<SymptomsCategory> catList) {
		for(int i=0;i<catList.size();i++) {
			try {

				SymptomsCategory cat=catList.get(i);
				if (cat != null) {
						String sql = "insert into symptomscategory (scat_name , imageURL) values('"
								+ escapeSqlText((cat.getSymptomsCategoryName()))
								+ "','"
								+ escapeSqlText((cat.getSymptomsCategoryImageURL())) + "')";
						GlobalData.printMessage("symptomssubcat SQL:" + sql);
						ourDatabase.execSQL(sql);

				}
			} catch (Exception e) {
				GlobalData.printError("Symptoms ", e);
			}
		}
	}

	/**
	 * Removes one symptoms category; its sub-symptoms, linked through sc_id, stay in
	 * symptomssubcat.
	 */
	public void deleteSymptomsCategory(int nId)

	{

		String sql = "delete from symptomscategory where scat_id=" + nId;

		ourDatabase.execSQL(sql);

	}
	/**
	 * Empties the symptoms categories only; deleteAllSymptomsSubCategory clears the sub-symptoms.
	 */
	public void deleteAllSymptomsCategory()

	{

		String sql = "delete from symptomscategory";

		ourDatabase.execSQL(sql);

	}




	/**
	 * Returns all sub-symptoms of all categories, in no set order. Each row's reads sit in a try
	 * while the advance stays outside it, so a bad row is skipped and the walk goes on.
	 */
	public LinkedList<SymptomsSubCategory> getSubSymptoms() {

		String sql = "select * from symptomssubcat ";
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> subSymptomsList = new LinkedList<>();
		int iId = c.getColumnIndex("ssc_id");
		int iCId = c.getColumnIndex("sc_id");
		int iSNa = c.getColumnIndex("ssc_name");
		int iDesc = c.getColumnIndex("ssc_desc");
		int iIUr = c.getColumnIndex("imageURL");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			SymptomsSubCategory bean = new SymptomsSubCategory();
			try {
				bean.setSymptomsSubCategoryId(c.getInt(iId));
				bean.setSymptomsCategoryId(c.getInt(iCId));
				bean.setSymptomsSubCategoryName(getClearData(c.getString(iSNa)));
				bean.setSymptomsSubCategoryDescripation(getClearData(c.getString(iDesc)));
				bean.setSymptomsSubCategoryImageURL(getClearData(c.getString(iIUr)));
				subSymptomsList.add(bean);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			c.moveToNext();
		}

		c.close();
		return subSymptomsList;
	}


	/**
	 * Returns the sub-symptoms whose sc_id equals catId. There is no per-row catch, so a read
	 * failure throws to getSymptomsCategory, which then uses an empty list for that category.
	 */
	public LinkedList<SymptomsSubCategory> getSubSymptomsFromCat(int catId) {

		String sql = "select * from symptomssubcat where sc_id="+catId;
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> subSymptomsList = new LinkedList<>();
		int iId = c.getColumnIndex("ssc_id");
		int iCId = c.getColumnIndex("sc_id");
		int iSNa = c.getColumnIndex("ssc_name");
		int iDesc = c.getColumnIndex("ssc_desc");
		int iIUr = c.getColumnIndex("imageURL");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			SymptomsSubCategory bean = new SymptomsSubCategory();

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





	/**
	 * Selects by the sub-symptom's own ssc_id, not by its category, so the list normally holds at
	 * most one entry.
	 */
	public LinkedList<SymptomsSubCategory> getSubSymptomsFromId(int id) {

		String sql = "select * from symptomssubcat where ssc_id="+id;
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<SymptomsSubCategory> subSymptomsList = new LinkedList<>();
		int iId = c.getColumnIndex("ssc_id");
		int iCId = c.getColumnIndex("sc_id");
		int iSNa = c.getColumnIndex("ssc_name");
		int iDesc = c.getColumnIndex("ssc_desc");
		int iIUr = c.getColumnIndex("imageURL");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			SymptomsSubCategory bean = new SymptomsSubCategory();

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



	/**
	 * Splices the parent category id in as a bare number between escaped text literals; the values
	 * follow the column order name, sc_id, description, image URL. A null bean is ignored.
	 */
	public void addSubSymptoms(SymptomsSubCategory subscat) {
		if (subscat != null) {
			try {

				String sql = "insert into symptomssubcat (ssc_name,  sc_id, ssc_desc ,imageURL) values('"
						+ escapeSqlText((subscat.getSymptomsSubCategoryName() ))
						+ "',"
						+ subscat.getSymptomsCategoryId()
						+ ",'"
						+ escapeSqlText((subscat.getSymptomsSubCategoryDescripation() ))
						+ "',"
						+ "'"
						+ escapeSqlText((subscat.getSymptomsSubCategoryImageURL() )) + "')";

				ourDatabase.execSQL(sql);



			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
		}
	}

	/**
	 * List form of addSubSymptoms: one statement per entry, with nulls skipped and a failing entry
	 * reported while the loop continues.
	 */
	public void addAllSymptomsSubCategory(List<SymptomsSubCategory> subcatList) {
		for(int i=0;i<subcatList.size();i++) {
			try {

				SymptomsSubCategory subscat=subcatList.get(i);
				if (subscat != null) {
					String sql = "insert into symptomssubcat (ssc_name,  sc_id, ssc_desc ,imageURL) values('"
							+ escapeSqlText((subscat.getSymptomsSubCategoryName()))
							+ "',"
							+ subscat.getSymptomsCategoryId()
							+ ",'"
							+ escapeSqlText((subscat.getSymptomsSubCategoryDescripation()))
							+ "',"
							+ "'"
							+ escapeSqlText((subscat.getSymptomsSubCategoryImageURL())) + "')";
					GlobalData.printMessage("Flash news SQL:" + sql);
					ourDatabase.execSQL(sql);

				}
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}



	/**
	 * Removes one sub-symptom by its own ssc_id; deleteAllSymptomsSubCategory below empties the
	 * whole table.
	 */
	public void deleteSymptomsSubCategory(int nId)

	{

		String sql = "delete from symptomssubcat where ssc_id=" + nId;

		ourDatabase.execSQL(sql);

	}

	public void deleteAllSymptomsSubCategory()

	{

		String sql = "delete from symptomssubcat";

		ourDatabase.execSQL(sql);

	}



	/**
	 * Reads the separate bookmark table, which holds full copies saved by
	 * addBookmark(ThoughLeadership), not the bookmark flag on thought-leadership rows. Only copies
	 * with nonzero Publish come back, so a bean saved with Publish 0 is stored but never listed.
	 */
	public LinkedList<ThoughLeadership> getAllBookmarks() {

		String sql = "select * from bookmark ";
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership> thList = new LinkedList<>();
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
		int iPur = c.getColumnIndex("pageurl");




		c.moveToFirst();
		while (!c.isAfterLast()) {
			try {
				ThoughLeadership bean = new ThoughLeadership();

				// pageurl is mapped first here and read raw, as in the other readers; the
				// remaining fields follow the usual order.
				bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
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
				}catch (Exception e){
					GlobalData.printError("Home Category", e);
				}
				// only published items are returned
				if (pubFlag!=0) {
					thList.add(bean);
				}else{
					GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
				}
			} catch (Exception e) {
				GlobalData.printError("Home Category",e);
			}
			c.moveToNext();
		}

		c.close();
		return thList;
	}

	/**
	 * Saves a full copy of the bean into the bookmark table unless checkBookmark already counts a
	 * row with a matching title and created value. Saving the same item twice therefore adds one
	 * row.
	 */
	public void addBookmark(ThoughLeadership thoughLeadership) {
		if (thoughLeadership != null) {
			try {

				// already bookmarked
				if(checkBookmark(thoughLeadership)>0){
					return;
				}

			} catch (Exception e) {
				// If checkBookmark itself throws, the error is reported and the insert still goes
				// ahead; the method returns early only when reporting that error fails too.
				try {
					GlobalData.printError(e);
				}catch (Exception ex){
					GlobalData.printError("Home Category",ex);
					return;
				}
			}
			try {

				// The values follow the column list exactly, with pageurl first. Text goes through
				// escapeSqlText, created only has its quotes doubled, and the numbers are appended
				// bare.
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
						+ "'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_PageURL()))	// 01
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipTitle()))			// 02
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Description()))			// 03
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Article_Date()))				// 04
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Function()))			// 05
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Abstract()))		// 06
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Document_Type()))		// 07
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Year()))		// 08
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Search_Image_URL()))		// 09
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_PDF_File()))			// 10
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_PDF_File_URL()))			// 11
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Browser_Title()))				// 12
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipAuthor()))			// 13
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipPubDate()))	// 14
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Service()))			// 15
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Subservice()))			//16
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipKPMG_Sector()))				// 17
						+"',"
						+"'"+escapeSqlText((thoughLeadership.getThLeadershipSize()))			// 18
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


	/**
	 * Removes the bookmark copy with this thId; any exception is caught and ignored.
	 */
	public void deleteBookmark(int thId)

	{try {

		String sql = "delete from bookmark where thId=" + thId;

		ourDatabase.execSQL(sql);
	}catch(Exception e){}

	}





	/**
	 * Deletes bookmark copies whose title contains the bean's trimmed title and whose created
	 * value matches the bean's. Example: title Tax also deletes a copy titled Indirect Tax Update
	 * with the same created value, since the pattern is %Tax%. If the bean is null, the title
	 * stays empty, so %% matches any title, and created stays empty, matching only an empty value.
	 * A null created from a non-null bean is sent as the text null.
	 */
	@SuppressLint("ParserError")
	public void deleteBookmark(ThoughLeadership thLeadership) {
		String title = "";
		try {
			title = thLeadership.getThLeadershipTitle().trim();
		} catch (Exception e) {
		}
		String created = "";
		try {
			created = thLeadership.getThLeadershipCreated();
		} catch (Exception e) {
		}

		String sql = "delete from bookmark where title like ? and created like ?";
		try {
			ourDatabase.execSQL(sql, new Object[] { "%" + title + "%", String.valueOf(created) });
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Counts bookmark copies that match the same title-contains and created patterns as
	 * deleteBookmark(ThoughLeadership), with the same fallbacks for a null bean or null fields.
	 * addBookmark treats any count above 0 as already saved. Returns 0 on a read failure.
	 */
	public int checkBookmark(ThoughLeadership thLeadership) {
		String title = "";
		try {
			title = thLeadership.getThLeadershipTitle().trim();
		} catch (Exception e) {
		}
		String created = "";
		try {
			created = thLeadership.getThLeadershipCreated();
		} catch (Exception e) {
		}

		String sql = "select count(thId) as count from bookmark where title like ? and created like ?";
		// The count query always returns one row, so count ends up as that row's value.
		Cursor c = ourDatabase.rawQuery(sql, new String[] { "%" + title + "%", String.valueOf(created) });
		int iCot = c.getColumnIndex("count");
		int count = 0;
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				try {
					count = c.getInt(iCot);
				} catch (Exception e) {
					GlobalData.printError("", e);
					count = 0;
				}
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			count = 0;
			c.close();
		}
		return count;
	}

	/**
	 * Same count for raw strings. Here a null title concatenates to the pattern %null%, and a null
	 * created is sent as the text null.
	 */
	public int checkBookmark(String title, String created) {
		String sql = "select count(thId) as count from bookmark where title like ? and created like ?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { "%" + title + "%", String.valueOf(created) });
		int iCot = c.getColumnIndex("count");
		int count = 0;
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				try {
					count = c.getInt(iCot);
				} catch (Exception e) {
					GlobalData.printError("", e);
					count = 0;
				}
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			count = 0;
			c.close();
		}
		return count;
	}

	/**
	 * Returns every location ordered by officeId. Text fields are read raw, so NULL columns stay
	 * null in the bean, and a row whose read fails is reported and skipped.
	 */
	public LinkedList<Location> getLocation() {
		String sql = "select * from location ORDER BY  officeId   ASC";
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Location> list = new LinkedList<Location>();
		int iId = c.getColumnIndex("locId");
		int iOId = c.getColumnIndex("officeId");
		int iAr = c.getColumnIndex("address");
		int iCity = c.getColumnIndex("city");
		int iFx = c.getColumnIndex("fax");
		int iLt = c.getColumnIndex("lat");
		int iLg = c.getColumnIndex("lng");
		int iPh = c.getColumnIndex("phone");
		int iMo = c.getColumnIndex("modified");
		int iCr = c.getColumnIndex("created");
		int iPu = c.getColumnIndex("publish");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			Location bean = new Location();
			try {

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

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return list;
	}

	/**
	 * Inserts one location with eleven bound values, whatever its publish value. The array must
	 * follow the column list, officeId first and publish last.
	 */
	@SuppressLint("ParserError")
	public void addLocation(Location location) {
		if (location != null) {
			try {
				String sql = "insert into location  ("
						+ "officeId" + ", " 
						+ "city" + ","
						+ "address" + "," 
						+ "pincode" + "," 
						+ "phone"
						+ "," + "fax" + "," + "lat" + "," + "lng" + ", "
						+ "modified" + "," + "created" + " , " + "publish"
						+ " ) " + "values(?,?,?,?,?,?,?,?,?,?,?)";
				ourDatabase.execSQL(sql, new Object[] {
						location.getLocationOfficeId(),
						location.getLocationCity(),
						location.getLocationAddress1(),
						location.getLocationPincode(),
						location.getLocationPhone(),
						location.getLocationFax(),
						location.getLocationLatitude(),
						location.getLocationLongitude(),
						location.getLocationModified(),
						location.getLocationCreated(),
						location.getLocationPublish() });
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Inserts only entries whose publish is above 0, with the same statement as addLocation; null
	 * or failing entries are skipped and the loop continues.
	 */
	public void addLocationList(List<Location> list) {
		for (int i = 0; i < list.size(); i++) {
			try {
				Location location = list.get(i);
				if (location != null) {
					try {
						if (location.getLocationPublish() > 0) {
						String sql = "insert into location  ("
								+ "officeId" + ", "  + "city" + ","
								+ "address" + "," + "pincode" + "," + "phone"
								+ "," + "fax" + "," + "lat" + "," + "lng" + ", "
								+ "modified" + "," + "created" + " , " + "publish"
								+ " ) " + "values(?,?,?,?,?,?,?,?,?,?,?)";
						ourDatabase.execSQL(sql, new Object[] {
								location.getLocationOfficeId(),
								location.getLocationCity(),
								location.getLocationAddress1(),
								location.getLocationPincode(),
								location.getLocationPhone(),
								location.getLocationFax(),
								location.getLocationLatitude(),
								location.getLocationLongitude(),
								location.getLocationModified(),
								location.getLocationCreated(),
								location.getLocationPublish() });
						}
					} catch (Exception e) {
						GlobalData.printError("Error Category", e);
					}
				}
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Removes every location row with this officeId.
	 */
	public void deleteLocationFromOfficeId(int oId) {
		String sql = "delete from location where  officeId=" + oId;
		
		ourDatabase.execSQL(sql);
	}

	/**
	 * Returns every notification category; the name passes through escapeSqlText and the flag is
	 * read as an int.
	 */
	public LinkedList<NotificationCategory> getNotificationCategory() {
		String sql = "select * from notificationcategory";
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<NotificationCategory> list = new LinkedList<NotificationCategory>();
		int iCId = c.getColumnIndex("catid");
		int iCName = c.getColumnIndex("category_name");
		int iCFlag = c.getColumnIndex("category_flag");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			NotificationCategory bean = new NotificationCategory();
			try {

				bean.setCategoryId(c.getInt(iCId));
				bean.setCategoryName(escapeSqlText(c.getString(iCName)));
				bean.setCategoryFlag(c.getInt(iCFlag));
				list.add(bean);

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return list;
	}

	/**
	 * Returns the row whose catid equals the bound string, or a new empty NotificationCategory
	 * when none does, so the result is never null. With several matches, the last one read wins.
	 */
	public NotificationCategory getNotificationCategory(String catId) {
		String sql = "select * from notificationcategory where catid=?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { String.valueOf(catId) });
		NotificationCategory category = new NotificationCategory();
		int iCId = c.getColumnIndex("catid");
		int iCName = c.getColumnIndex("category_name");
		int iCFlag = c.getColumnIndex("category_flag");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			NotificationCategory bean = new NotificationCategory();
			try {

				bean.setCategoryId(c.getInt(iCId));
				GlobalData.printMessage("Cat Id:" + c.getInt(iCId));
				bean.setCategoryName(escapeSqlText(c.getString(iCName)));
				GlobalData.printMessage("Cat Name:"
						+ escapeSqlText(c.getString(iCName)));
				bean.setCategoryFlag(c.getInt(iCFlag));
				GlobalData.printMessage("Cat Flag:" + c.getInt(iCFlag));
				category = bean;

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return category;
	}

	/**
	 * Looks the name up with LIKE, so matching ignores ASCII case and any % or _ in the name act
	 * as wildcards; the name first passes through escapeSqlText. Returns the catid of the last
	 * matching row, or 0.
	 */
	public int getNotificationCategoryId(String catName) {
		String sql = "select * from  notificationcategory where category_name like ?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { escapeSqlText(catName) });
		int iCId = c.getColumnIndex("catid");
		int val = 0;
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
		} catch (Exception e) {
			val = 0;
		}
		return val;
	}

	/**
	 * Same lookup, returning category_flag instead. A result of 0 stands for both no match and a
	 * stored 0, so callers cannot tell them apart.
	 */
	public int getNotificationCategoryFlag(String catName) {
		String sql = "select * from  notificationcategory where category_name like ?";
		
		GlobalData.printMessage("Swl:" + sql);
		Cursor c = ourDatabase.rawQuery(sql, new String[] { escapeSqlText(catName) });
		int iCFlag = c.getColumnIndex("category_flag");
		int val = 0;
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
		} catch (Exception e) {
			val = 0;
		}
		return val;
	}

	/**
	 * Returns 1 when the name pattern matches any row and 0 otherwise; the loop sets 1 for each
	 * row it passes.
	 */
	public int getNotificationCategoryIsPresent(String catName) {
		String sql = "select * from  notificationcategory where category_name like ?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { escapeSqlText(catName) });
		int val = 0;
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				val = 1;
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			val = 0;
		}
		return val;
	}

	/**
	 * Binds the name, then the flag; catid is not written.
	 */
	public void addNoticationCategory(NotificationCategory category) {
		if (category != null) {
			try {
				String sql = "INSERT INTO notificationcategory (category_name , category_flag ) VALUES (?, ?)";
				ourDatabase.execSQL(sql, new Object[] {
						category.getCategoryName(), category.getCategoryFlag() });
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * List form of addNoticationCategory: one insert per non-null entry, with a failing entry
	 * reported and skipped.
	 */
	public void addNoticationCategory(List<NotificationCategory> list) {
		for (int i = 0; i < list.size(); i++) {
			try {
				NotificationCategory category = list.get(i);
				if (category != null) {
					try {
						String sql = "INSERT INTO notificationcategory (category_name , category_flag ) VALUES (?, ?)";
						ourDatabase.execSQL(sql, new Object[] {
								category.getCategoryName(), category.getCategoryFlag() });
					} catch (Exception e) {
						GlobalData.printError("Error Category", e);
					}
				}
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * The flag is spliced in as a number and the id is bound as text; any failure is ignored
	 * without a report.
	 */
	public void updateNoticationCategory(String catId, int catFlag) {
		try {
			String sql = "update notificationcategory set category_flag="
					+ catFlag + " where catid=?";
			ourDatabase.execSQL(sql, new Object[] { String.valueOf(catId) });
		} catch (Exception e) {	
		}
	}

	/**
	 * Unlike the LIKE lookups, this matches the escaped name with =, so the case must agree;
	 * failures are ignored.
	 */
	public void updateNoticationCategoryFromName(String catName, int catFlag) {
		try {
			String sql = "update notificationcategory set category_flag="
					+ catFlag + " where category_name=?";
			ourDatabase.execSQL(sql, new Object[] { escapeSqlText(catName) });
		} catch (Exception e) {
		}
	}

	/**
	 * Empties the location table; addLocationList can then refill it.
	 */
	public void deleteAllLocation() {
		String sql = "delete from location ";
		ourDatabase.execSQL(sql);

	}

	/**
	 * Returns every gcm row; title and message pass through escapeSqlText and gcmid is read as an
	 * int.
	 */
	public LinkedList<GCM> getGCM() {
		String sql = "select * from gcm";
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<GCM> list = new LinkedList<GCM>();
		int iGId = c.getColumnIndex("id");
		int iGTitle = c.getColumnIndex("title");
		int iGmsg = c.getColumnIndex("message");
		int iGcmId = c.getColumnIndex("gcmid");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			GCM bean = new GCM();
			try {

				bean.setGcmID(c.getInt(iGId));
				bean.setGcmTitle(escapeSqlText(c.getString(iGTitle)));
				bean.setGcmMessage(escapeSqlText(c.getString(iGmsg)));
				bean.setGcmGCMID(c.getInt(iGcmId));
				list.add(bean);

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return list;
	}

	/**
	 * Returns an empty GCM bean, never null, when no row has this gcmid. With several matches, the
	 * last one read wins.
	 */
	public GCM getGCMFromGcmID(int gcmId) {
		String sql = "select * from gcm where gcmid=" + gcmId;
		Cursor c = ourDatabase.rawQuery(sql, null);
		GCM gcm = new GCM();
		int iGId = c.getColumnIndex("id");
		int iGTitle = c.getColumnIndex("title");
		int iGmsg = c.getColumnIndex("message");
		int iGcmId = c.getColumnIndex("gcmid");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			GCM bean = new GCM();
			try {

				bean.setGcmID(c.getInt(iGId));
				bean.setGcmTitle(escapeSqlText(c.getString(iGTitle)));
				bean.setGcmMessage(escapeSqlText(c.getString(iGmsg)));
				bean.setGcmGCMID(c.getInt(iGcmId));
				gcm = bean;

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return gcm;
	}

	/**
	 * Reads the bean's fields directly rather than through getters and binds them as title,
	 * message, gcmid to match the column list; the row key id is not written.
	 */
	public void addGCM(GCM gcm) {
		if (gcm != null) {
			try {
				String sql = "insert into gcm (title,message ,gcmid) values (?,?,?)";
				ourDatabase.execSQL(sql, new Object[] {
						gcm.gcmTitle, gcm.gcmMessage, gcm.gcmGCMID });
				GlobalData.printMessage("GCM Sql:" + sql);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * List form of addGCM: one insert per non-null entry, continuing after a failing one.
	 */
	public void addGCMList(List<GCM> list) {
		for (int i = 0; i < list.size(); i++) {
			try {
				GCM gcm = list.get(i);
				if (gcm != null) {
					try {
						String sql = "insert into gcm (title,message ,gcmid) values (?,?,?)";
						ourDatabase.execSQL(sql, new Object[] {
								gcm.gcmTitle, gcm.gcmMessage, gcm.gcmGCMID });
					} catch (Exception e) {

						GlobalData.printError("Home Category", e);
					}
				}
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	/**
	 * Deletes every row with this gcmid; failures are caught and ignored.
	 */
	public void deleteGCMFromGCMId(int gcmId) {
		try {
			String sql = "delete from gcm where gcmid=" + gcmId;
			ourDatabase.execSQL(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * Empties the gcm table; errors reach the caller.
	 */
	public void deleteAllGCM() {
		String sql = "delete from gcm ";
		ourDatabase.execSQL(sql);

	}

	/**
	 * The SQLCipher SQLiteOpenHelper that open() asks for the handle. Because it is an inner
	 * class, its onCreate and copyDataBase can reach the outer ourContext.
	 */
	private class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			// DATABASE_VERSION drives onUpgrade, so raising it wipes the database as described there.
			super(context, "KPMGIndia.db", null, DATABASE_VERSION);
		}

		/**
		 * Streams the raw resource into DB_PATH plus the database file name in 1024-byte chunks.
		 * read returns -1 at the end of the stream, which ends the loop. An IOException propagates
		 * to the caller.
		 */
		private void copyDataBase() throws IOException {
			GlobalData.printMessage("Copy Database");
			InputStream myInput = ourContext.getResources().openRawResource(
					R.raw.kpmgindia);

			String outFileName = DB_PATH + "KPMGIndia.db";
			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
			GlobalData.printMessage("Finish Copy Database");
		}

		/**
		 * Called by the helper when the database has no schema yet. It passes the open handle to
		 * CreateDatabase and calls doInBackground directly, so the work runs on the thread that
		 * called open(). Exceptions are reported, not rethrown, and the open still completes.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				CreateDatabase cdb = new CreateDatabase(ourContext, db);
				cdb.doInBackground();
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		}

		/**
		 * The helper calls this when the stored version is lower than DATABASE_VERSION, so the
		 * inequality below holds whenever the helper is the caller.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			GlobalData.printMessage("On Upgrade");
			GlobalData.printMessage("Old Version:" + oldVersion
					+ "New Version:" + newVersion);
			if (oldVersion != newVersion) {
				// Every table is dropped in this open handle, rather than the file deleted under
				// it, so onCreate rebuilds them in the file that stays in use.
				Cursor t = db.rawQuery("select name from sqlite_master where type='table' and name not like 'sqlite_%' and name<>'android_metadata'", null);
				// moveToNext from the start position visits each listed table once. Every table's
				// rows go with it, bookmark copies and flags included, before onCreate runs again.
				while (t.moveToNext())
					db.execSQL("drop table " + t.getString(0));
				t.close();
				// onCreate receives the same db, so the rebuild runs within the helper's upgrade
				// step on this handle.
				onCreate(db);
			}

		}

	}

}
