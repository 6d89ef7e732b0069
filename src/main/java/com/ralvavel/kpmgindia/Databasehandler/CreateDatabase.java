/*
 * Creates every table the app reads and seeds link and notificationcategory with their starting
 * rows. The database field is the one shared handle: the second constructor, initialized() or
 * initialized(Context) sets it, and each initialize step that doInBackground calls in a fixed
 * order then uses it. whatsnew and pressrelease copy their column list from thoughtleadership, so
 * that table must be created first. readCsv is a separate helper that turns a CSV stream into
 * rows.
 */
package com.ralvavel.kpmgindia.Databasehandler;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import au.com.bytecode.opencsv.CSVReader;

import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Builds the tables of the encrypted database: on the database its caller hands in, or, started
 * as a task, on a new file that it makes from nothing. doInBackground always returns null.
 */
public class CreateDatabase extends AsyncTask<String, String, Long> {
	/**
	 * Null until a constructor or an initialized method sets it; doInBackground takes null as the
	 * sign that it must make, and later close, its own file.
	 */
	SQLiteDatabase database ;

	/**
	 * Used to load SQLCipher's libraries and to find the database path.
	 */
	Context context;

	public CreateDatabase(Context c) {
		context	=	c;
	}

	/**
	 * Builds the tables on a database that the caller has open and keeps open.
	 */
	public CreateDatabase(Context c, SQLiteDatabase db) {
		context	=	c;
		database	=	db;
	}

	private void initialized() {
		// SQLCipher's native libraries must be loaded before any other SQLiteDatabase call.
		SQLiteDatabase.loadLibs(context);
		// getDatabasePath only builds the path under the app's databases folder; the mkdirs and
		// delete below decide what is on disk.
		File databaseFile =
				context.getDatabasePath("KPMGIndia.db");  
		
		// mkdirs makes sure the parent folders exist, and delete then removes the leaf (an empty
		// folder, or the previous database file), so every run starts with an empty file and drops
		// all earlier data.
		databaseFile.mkdirs();
		databaseFile.delete();

		// The old file was just deleted, so this makes the file anew; every later open of this
		// file must give the same key.
		database =
				SQLiteDatabase.openOrCreateDatabase(databaseFile,
						"YOUR_DATABASE_PASSWORD", null);  

		// The new file is stamped with version 6 straight after it is created.
		database.setVersion(DataBaseHandler.DATABASE_VERSION);  
	}

	/**
	 * Same steps as the private initialized(), but with a caller-supplied Context; the path, key
	 * and version must stay in step with it.
	 */
	public void initialized(Context context) {
		SQLiteDatabase.loadLibs(context);
		File databaseFile =
				context.getDatabasePath("KPMGIndia.db");

		databaseFile.mkdirs();
		databaseFile.delete();

		// Storing the handle here means a later doInBackground finds database set, treats it as
		// handed in, and leaves it open.
		database =
				SQLiteDatabase.openOrCreateDatabase(databaseFile,
						"YOUR_DATABASE_PASSWORD", null);

		database.setVersion(DataBaseHandler.DATABASE_VERSION);
	}

	/**
	 * The first row is always dropped as a header. An empty stream gives an empty list. On
	 * IOException the error is logged and the rows read so far are returned. The caller keeps
	 * ownership of the stream.
	 */
	public final LinkedList<String[]> readCsv(InputStream is) {
		InputStreamReader fr = null;
		LinkedList<String[]> rows= new LinkedList<String[]>();
		String[] nextLine;
		try {
			fr = new InputStreamReader(is);
			// CSVReader splits on commas and honours double quotes, so the stream "id,name\n1,Tax"
			// yields the single row ["1", "Tax"].
			CSVReader reader= new CSVReader(fr);
			// Skip the header row
			reader.readNext();
			// readNext returns null at the end of the stream, which ends the loop.
			while((nextLine = reader.readNext()) != null) {
				rows.add(nextLine);	
			}
		} 
		catch (IOException e) {
			GlobalData.printError("Home Category",e);
		}
		return rows;
	}


	/**
	 * thId is INTEGER PRIMARY KEY, so it aliases the rowid and gets a value when an insert leaves
	 * it out. The thoughtleadership, aboutus and bookmark tables share one column list, so a row
	 * can be copied between them column for column.
	 */
	private void initializeThoughtLeaderShip() {
		// These 29 columns are the list that whatsnew and pressrelease copy, so a change here
		// changes those tables too. CREATE TABLE without IF NOT EXISTS throws if a table of that
		// name already exists.
		database.execSQL("CREATE TABLE thoughtleadership (pageurl TEXT," +
				"  thId INTEGER PRIMARY KEY," +
				"  title TEXT," +
				"  description TEXT," +
				" KPMG_Article_Date TEXT," +
				" KPMG_Function TEXT," +
				" KPMG_Abstract TEXT," +
				" KPMG_Document_Type TEXT," +
				" KPMG_Year TEXT," +
				" KPMG_Search_Image_URL TEXT," +
				" KPMG_PDF_File TEXT," +
				" KPMG_PDF_File_URL TEXT," +
				" KPMG_Browser_Title TEXT," +
				" author TEXT," +
				" pubDate TEXT , " +
				" KPMG_Service TEXT," +
				" KPMG_Subservice TEXT , " +
				" KPMG_Sector TEXT , " +
				"Created TEXT, Corridor NUMERIC , Feature NUMERIC , IndiaStory NUMERIC ,Publish NUMERIC , Size TEXT ,Topic NUMERIC , category_id NUMERIC  , subcategory_id  NUMERIC ,type NUMERIC , bookmark NUMERIC );");
	}

	private void initializeAboutUs() {
		database.execSQL("CREATE TABLE aboutus (pageurl TEXT," +
				"  thId INTEGER PRIMARY KEY," +
				"  title TEXT," +
				"  description TEXT," +
				" KPMG_Article_Date TEXT," +
				" KPMG_Function TEXT," +
				" KPMG_Abstract TEXT," +
				" KPMG_Document_Type TEXT," +
				" KPMG_Year TEXT," +
				" KPMG_Search_Image_URL TEXT," +
				" KPMG_PDF_File TEXT," +
				" KPMG_PDF_File_URL TEXT," +
				" KPMG_Browser_Title TEXT," +
				" author TEXT," +
				" pubDate TEXT , " +
				" KPMG_Service TEXT," +
				" KPMG_Subservice TEXT , " +
				" KPMG_Sector TEXT , " +
				"Created TEXT, Corridor NUMERIC , Feature NUMERIC , IndiaStory NUMERIC ,Publish NUMERIC , Size TEXT ,Topic NUMERIC , category_id NUMERIC  , subcategory_id  NUMERIC ,type NUMERIC , bookmark NUMERIC );");
	}

	/**
	 * whatsnew and pressrelease rows carry the columns of thoughtleadership, so both tables take
	 * its column list.
	 */
	private void initializeWhatsNewAndPressRelease() {
		try {
			// Reads back the CREATE statement that SQLite stored for thoughtleadership.
			Cursor c = database.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", new String[] { "thoughtleadership" });
			// If thoughtleadership is missing, the cursor is empty and getString throws; the catch
			// logs it and neither table is made.
			c.moveToFirst();
			// Everything from the first "(" on is the column list, so "CREATE TABLE
			// thoughtleadership (pageurl TEXT, ...)" becomes "(pageurl TEXT, ...)", ready to
			// follow a new table name.
			String columns = c.getString(0).substring(c.getString(0).indexOf('('));
			c.close();
			database.execSQL("CREATE TABLE whatsnew " + columns);
			database.execSQL("CREATE TABLE pressrelease " + columns);
		} catch (Exception e) {
			GlobalData.printError("Home Category",e);
		}
	}

	private void initializeBookmark() { 
		// Same column list as thoughtleadership and aboutus, thId included, so a row can be stored
		// with the id it had in its source table.
		database.execSQL("CREATE TABLE bookmark (pageurl TEXT," +
				"thId INTEGER PRIMARY KEY," +
				" title TEXT," +
				" description TEXT," +
				" KPMG_Article_Date TEXT," +
				" KPMG_Function TEXT," +
				" KPMG_Abstract TEXT," +
				" KPMG_Document_Type TEXT," +
				" KPMG_Year TEXT," +
				" KPMG_Search_Image_URL TEXT," +
				" KPMG_PDF_File TEXT," +
				" KPMG_PDF_File_URL TEXT," +
				" KPMG_Browser_Title TEXT," +
				" author TEXT," +
				" pubDate TEXT , " +
				" KPMG_Service TEXT," +
				" KPMG_Subservice TEXT , " +
				" KPMG_Sector TEXT , " +
				"Created TEXT, Corridor NUMERIC , Feature NUMERIC , IndiaStory NUMERIC ," +
				"Publish NUMERIC , Size TEXT ,Topic NUMERIC , category_id NUMERIC  , " +
				"subcategory_id  NUMERIC ,type NUMERIC , bookmark NUMERIC  );");

	}



	/**
	 * linkId is left out of every insert, so rows are numbered 1 to 8 in insert order. If the
	 * CREATE fails, the inserts are skipped, the error is logged and the build goes on.
	 */
	private void initializeLink() {
		try {
			// A lookup by name has to match these names exactly, capitals included, because
			// SQLite's = compares TEXT case-sensitively by default.
			database.execSQL("CREATE TABLE link(name TEXT, linkId INTEGER PRIMARY KEY, link TEXT);");
			// Each insert runs only if the ones before it worked; a failing insert skips the rest
			// and lands in the catch.
			database.execSQL("INSERT INTO link (name , link ) VALUES('Index','http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7BD08BEA72-D1E7-4069-A682-1A74883796A3%7D')");
			database.execSQL("INSERT INTO link (name , link ) VALUES('Thoughtleadership','http://www.firm.example/IN/en/IssuesAndInsights/ArticlesPublications/_layouts/listfeed.aspx?List=%7B2ACF93CB%2D1AED%2D40AB%2D8761%2D4BAB747190AD%7D')");
			database.execSQL("INSERT INTO link (name , link ) VALUES('FLash News','http://www.firm.example/IN/en/services/Tax/_layouts/listfeed.aspx?List=%7B098CE804%2D82FB%2D467A%2DB5E7%2DCC216B0D917C%7D')");
			database.execSQL("INSERT INTO link (name , link ) VALUES('Press Release','http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7BFE2A1022%2DB291%2D4E19%2DA6D7%2D9B4841BBC67F%7D')");
			database.execSQL("INSERT INTO link (name , link ) VALUES('Whats New','http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7B4167229D%2D9AD9%2D4E24%2DBF34%2D52B693E26184%7D')");
			database.execSQL("INSERT INTO link (name , link ) VALUES('Buzz','http://www.firm.example/IN/en/IssuesAndInsights/ArticlesPublications/kbuzz/_layouts/listfeed.aspx?List=%7B97E6A8AC%2D725A%2D446E%2D9D49%2D4B738CE116F1%7D')");
			database.execSQL("INSERT INTO link (name , link ) VALUES('Symptoms','http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7B8E5DD880%2D74DB%2D4E4D%2D9078%2D1EEB8D6DC398%7D')");
			// The Location address is the same one LocationRssReader.getLatestRssFeed fetches, and
			// the Index address equals GlobalData.Index.
			database.execSQL("INSERT INTO link (name , link ) VALUES('Location','http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7B9FF79BE6%2DF1AD%2D4177%2DAA88%2DF7F056A13487%7D')");

		} catch (Exception e) {
			GlobalData.printError("Home Category",e);
		}

	}

	/**
	 * catid is not a key, so duplicates are accepted. Rows go in out of catid order (2, 4, 6, 7,
	 * 3, 5), so readers must sort if order matters. Every category_flag starts at 0.
	 */
	private void initializeNotificationCategory() {
		try {
			// category_flag later takes the 1 or 0 that GlobalData.setSection passes to
			// updateNoticationCategory once the push server accepts a subscribe or unsubscribe.
			database.execSQL("CREATE TABLE notificationcategory (catid NUMERIC, category_name TEXT, category_flag NUMERIC)");
			database.execSQL("INSERT  INTO notificationcategory (catid, category_name , category_flag ) VALUES (2,'Industries',0)");
			database.execSQL("INSERT  INTO notificationcategory (catid, category_name , category_flag ) VALUES (4,'Tax',0)");
			database.execSQL("INSERT  INTO notificationcategory  (catid, category_name , category_flag ) VALUES(6,'India Story',0)");
			database.execSQL("INSERT  INTO notificationcategory  (catid, category_name , category_flag ) VALUES(7,'Topics',0)");
			database.execSQL("INSERT  INTO notificationcategory   (catid, category_name , category_flag )VALUES(3,'Global outlook',0)");
			database.execSQL("INSERT  INTO notificationcategory  (catid, category_name , category_flag ) VALUES(5,'Advisory',0)");
		} catch (Exception e) {
			GlobalData.printError("Home Category",e);
		}

	}

	private void initializeGCM() {

		try {
			// id aliases the rowid and is filled in when an insert leaves it out; gcmid is a plain
			// number with no uniqueness rule.
			database.execSQL("CREATE TABLE GCM (id INTEGER PRIMARY KEY, title TEXT, message TEXT, gcmid NUMERIC)");

		} catch (Exception e) {
			GlobalData.printError("Home Category",e);
		}
	}
	
	
	private void initializeCategory() {
		try {
			// category_id is the rowid alias, so inserting a row with an id already present fails
			// instead of adding a second row.
			database.execSQL("CREATE TABLE category (Created TEXT, Category_Sequence NUMERIC, imageUrl TEXT, category_id INTEGER PRIMARY KEY, category_name TEXT);");

		} catch (Exception e) {
			GlobalData.printError("Home Category",e);
		}

	}
	
	private void initializeLocation() {

		try {

			// locId is the rowid alias, while officeId is an ordinary column; lat and lng stay
			// TEXT, like the String values Location carries.
			database.execSQL("CREATE TABLE location (modified TEXT, created TEXT, officeId NUMERIC, publish NUMERIC, locId INTEGER PRIMARY KEY, city TEXT, address TEXT, pincode TEXT, phone TEXT, fax TEXT, lat TEXT, lng TEXT);");

		} catch (Exception e) {
			GlobalData.printError("Initialize Location",e);
		}

	}

	private void initializeSubCategeory() {
		try {
			// subcategory_id is the rowid alias; category_id is a plain NUMERIC column with no key
			// or foreign key, so repeated values are allowed.
			database.execSQL("CREATE TABLE subcategory (imageUrl TEXT, Created TEXT, Sub_Category_Sequence NUMERIC, subcategory_id INTEGER PRIMARY KEY, subcategory_name TEXT, category_id NUMERIC);");

		} catch (Exception e) {
			GlobalData.printError("initializeSubCategeory ", e);
		}
	}

	private void initializeSymptoms()
	{
		try {
			database.execSQL("CREATE TABLE symptomscategory (imageURL TEXT, publish NUMERIC, scat_id INTEGER PRIMARY KEY, scat_name TEXT);");

		} catch (Exception e) {
			GlobalData.printError("initializeSubCategeory ", e);
		}
	}

	private void initializeSubSymptoms()
	{
		try {
			// ssc_id is the rowid alias; sc_id is a plain NUMERIC column with no key or foreign
			// key.
			database.execSQL("CREATE TABLE symptomssubcat (imageURL TEXT, ssc_desc TEXT, ssc_id INTEGER PRIMARY KEY, ssc_name TEXT, sc_id NUMERIC);");

		} catch (Exception e) {
			GlobalData.printError("initializeSubCategeory ", e);
		}
	}

	
	/**
	 * Without a database handed in, initialized() runs first because every later step uses its
	 * handle. Only the
	 * thoughtleadership, bookmark and aboutus steps have no try. If one of them throws, the
	 * remaining tables are not created and close() is not reached.
	 */
	@Override
	protected Long doInBackground(String... params) {

		// A database handed in by its caller stays open for it.
		boolean own = database == null;
		if (own)
			initialized();
		// initializeLink runs first; a failure in any step that has a try is only logged, so the
		// later tables are still made.
		initializeLink();
		initializeThoughtLeaderShip();
		// Must follow initializeThoughtLeaderShip, whose stored CREATE statement it copies.
		initializeWhatsNewAndPressRelease();
		initializeBookmark();
		initializeCategory();
		initializeSubCategeory();
		initializeLocation();
		initializeSubSymptoms();
		initializeSymptoms();
		initializeGCM();
		initializeNotificationCategory();
		initializeAboutUs();
		// Only the file that initialized() made is closed here.
		if (own)
			database.close();
		return  null;
	}

}
