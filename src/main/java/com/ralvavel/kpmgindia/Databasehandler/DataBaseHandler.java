package com.ralvavel.kpmgindia.Databasehandler;
import android.content.Context;
import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Link;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.LinkedList;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Wraps the app's SQLCipher database. Call open() before any query method and close() when done,
 * because every query uses ourDatabase directly.
 */
public class DataBaseHandler {
	private static final String DATABASE_NAME = "KPMGIndia.db";
	public static final int DATABASE_VERSION = 6;


	public static final String ROW_COUNT = "count";

	// Category
	public static final String Category_KEY_ID = "category_id";
	public static final String Category_KEY_Title = "category_name";
	public static final String Category_KEY_Created = "Created";
	public static final String Category_KEY_ImageURL = "imageUrl";
	public static final String Category_KEY_Sequence = "Category_Sequence";

	// Sub Category
	public static final String SubCategory_KEY_ID = "subcategory_id";
	/**
	 * Holds the same column name as Category_KEY_ID. Renaming one does not rename the other.
	 */
	public static final String SubCategory_KEY_Category_ID = "category_id";
	public static final String SubCategory_KEY_Title = "subcategory_name";
	public static final String SubCategory_KEY_Created = "Created";
	public static final String SubCategory_KEY_ImageURL = "imageUrl";
	public static final String SubCategory_KEY_Sequence = "Sub_Category_Sequence";
	
	// Rss feeds link
	public static final String Link_KEY_KEY_ID = "linkId";
	public static final String Link_KEY_KEY_Name = "name";
	public static final String Link_KEY_KEY_URL = "link";
	public static final String Link_KEY_KEY_Date = "date";
	
	
	// Master Symptoms Info
	public static final String Symptoms_Master_KEY_ID = "scat_id";
	public static final String Symptoms_KEY_Name = "scat_name";
	public static final String Symptoms_KEY_ImageURL = "imageURL";
	
	// Sub Symptoms Info
	public static final String SubSymptoms_KEY_KEY_ID = "ssc_id";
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
	public static final String GCM_KEY_KEY_GCMID = "gcmid";
	public static final String GCM_KEY_KEY_Title = "title";
	public static final String GCM_KEY_KEY_Message = "message";
	
	// Notification
	public static final String Notification_KEY_KEY_CatID = "catid";
	public static final String Notification_KEY_KEY_Name = "category_name";
	public static final String Notification_KEY_KEY_CatFlag = "category_flag";
	
	// Location
	public static final String Location_KEY_KEY_ID = "locId";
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
	 * Same column name as Category_KEY_ID and SubCategory_KEY_Category_ID, so thought-leadership
	 * rows carry the category and subcategory keys under those names.
	 */
	public static final String ThoughLeadership_KEY_Category_KEY_ID = "category_id";
	public static final String ThoughLeadership_KEY_SubCategory_KEY_ID = "subcategory_id";
		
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
	public static final String ThoughLeadership_KEY_Feature= "Feature";
	public static final String ThoughLeadership_KEY_Type= "type";
	public static final String ThoughLeadership_KEY_Created= "Created";
	
	
	public static final String ThoughLeadership_KEY_Publish= "Publish";
	public static final String ThoughLeadership_KEY_Bookmark= "bookmark";	
	
	private static String DB_PATH = "/data/data/com.ralvavel.kpmgindia/databases/";

	private final Context ourContext;
	private SQLiteDatabase ourDatabase;
	private DbHelper ourHelper;

	/**
	 * Only stores the context. Nothing touches the database until open() is called.
	 */
	public DataBaseHandler(Context c) {
		ourContext = c;
	}

	/**
	 * On any failure the error is only logged and this is still returned, so ourDatabase may be
	 * null and the caller cannot tell from the return value.
	 */
	public DataBaseHandler open() throws SQLException {		
		try {
			// SQLCipher's native libraries must be loaded before any database is opened through
			// it, so this call has to stay ahead of creating the helper.
			SQLiteDatabase.loadLibs(ourContext);
			ourHelper = new DbHelper(ourContext);
			// The file is encrypted with this passphrase, so every later open of the same file
			// must pass the same one or the existing data cannot be read.
			ourDatabase = ourHelper.getWritableDatabase("kpmgirm%123");
			GlobalData.printMessage("DATA BASE FILE : "+ourDatabase.getPath());
		}
		catch (Exception e) {
			GlobalData.printError("", e);
		}
		return this;
	}

	/**
	 * Closes through the helper, so open() must have created it first. Otherwise ourHelper is null
	 * here.
	 */
	public void close() {
		ourHelper.close();
	}

	/**
	 * Returns only the URL column of every row in the link table, in the order the query returns
	 * them. An empty table gives an empty list.
	 */
	public LinkedList<String> getRSSFeeds(){		
		String sql = "select  "+Link_KEY_KEY_URL+" from link";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		
		LinkedList<String> linkList = new LinkedList<String>();
		try {	
			int iCId = c.getColumnIndex(Link_KEY_KEY_URL);			
			for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
				try {					
					linkList.add(c.getString(iCId));
				} catch (Exception e) {
					GlobalData.printError(e);
				}								
			}
			// The cursor is closed only after the loop finishes, not when the outer catch is
			// taken.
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
	 * Returns one Link per row of the link table with id, name, URL and date. A row that fails to
	 * read is logged and skipped, and an empty table gives an empty list.
	 */
	public LinkedList<Link> getRSSFeedsLink(){		
		String sql = "select  * from link";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		LinkedList<Link> linkList = new LinkedList<Link>();
		
		// Indices are looked up by name once before the loop, because "select *" does not fix the
		// column order.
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
	 * A null link does nothing. Date and id are bound as parameters, so their values need no
	 * quoting. A failure, including a null date, is logged and not rethrown.
	 */
	public void addLinkDate(Link link){		
		String sql = "";
		if(link!=null){
			try{
				if(link.getLinkDate().length()>0)
					sql = "update link set date=? where linkid=?";
				GlobalData.printMessage("Cat SQl:"+sql);
				ourDatabase.execSQL(sql, new Object[]{link.getLinkDate(), link.getLinkId()});
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}		 
	}
	
	/**
	 * Returns every value of the share column in the share table. Failed rows are logged and
	 * skipped.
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
		String sql = "select count("+Category_KEY_ID+") as total from category";		
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total =0;
		try {	
			int iCId = c.getColumnIndex("total");			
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
	 * Runs two more queries per category while this cursor is still open, one for subcategories
	 * and one for thought leadership. Six categories give 1 + 2 × 6 = 13 queries.
	 */
	public LinkedList<Category> getCategory(){
		// SQLite matches identifiers without regard to case, so category_sequence here is the same
		// column as Category_KEY_Sequence ("Category_Sequence").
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
				// The id is read once and reused as the key for both child lookups.
				int cId  = c.getInt(iCId);
				bean.setCategory_Id(c.getInt(iCId));
				bean.setCategoryName(getClearData(c.getString(iSTi)));
				// Field read failures fall back to a default: sequence 0, image URL and created
				// date "".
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
				
				
				// A failed child lookup becomes an empty list, so the category is still added and
				// both lists are never null. The log line below calls size() on both.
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
		
		// Closed after all rows and their child lookups are built, because the nested queries run
		// while this cursor is still being walked.
		if ( c != null && !c.isClosed() ) {
			c.close();
		}
		return catList;
	}
	
	
	
	/**
	 * Same rows and order as getCategory(), but runs no nested queries. Both child lists are
	 * always empty, so use this only when names, images and sequence are enough.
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
					// The id checks run in order and the first match decides. Only one lookup runs
					// per category.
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
	
	
}
