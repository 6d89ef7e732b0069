package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.List;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Builds SQL by string concatenation over the whatsnew, pressrelease, aboutus and
 * thoughtleadership tables, plus category and subcategory lookups. Text values must pass through
 * setClearFlashNewsData so embedded quotes do not end the literal.
 */
public class DataBaseHandler {
	

	/**
	 * Every method works through this one encrypted handle. It must be open before any call, or
	 * each query fails.
	 */
	private SQLiteDatabase ourDatabase;

	/***************
	 * WhatsNew Page Operations : Add
	 ****/
	public void addAllWhatsNew(List<ThoughLeadership> thList,int typeId) {
		// thList must not be null. This call runs outside the try, so a null list throws to the
		// caller.
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		for (int i = 0; i < thList.size(); i++) {
			// The try sits inside the loop, so a failing row is logged and skipped while later
			// rows are still inserted. Rows written before the failure stay, since this code opens
			// no transaction.
			try {
				ThoughLeadership thoughLeadership = thList.get(i);

				// Null entries and items whose Publish value is zero or less are never stored.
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
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipTitle())	+ "','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Article_Date())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Document_Type()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Year())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File_URL()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipAuthor()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipPubDate())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Service()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Subservice())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Sector()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipSize())+"','"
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
					// escaped through setClearFlashNewsData, the numeric fields are written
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
							+" ('"+ setClearFlashNewsData(thoughLeadership.getThLeadershipTitle())	+ "','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Article_Date())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Document_Type()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Year())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File_URL()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipAuthor()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipPubDate())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Service()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Subservice())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Sector()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipSize())+"','"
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
							
					// Same column and value order as the whatsnew insert, and the same per-row
					// failure handling. The type column again takes the typeId argument.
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
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipTitle())	+ "','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Article_Date())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Abstract())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Document_Type()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Year())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File_URL()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Browser_Title())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipAuthor()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipPubDate())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Service()) + "','"
							+	setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Subservice())+"','"
							+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Sector()) + "',"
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
							
					// Unlike the other tables, the Size slot receives the sequence number
					// unquoted. The column list itself is unchanged.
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
		GlobalData.printMessage("DB: Thoughleadership Size: " + thList.size());

		// Unlike the per-row methods, the type column comes from each item's own
		// getThLeadershipTyprId, not from a parameter.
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
			for (ThoughLeadership thoughLeadership : thList) {

				if (thoughLeadership != null && thoughLeadership.getThLeadershipPublish() > 0) {

					// Each qualifying item adds one tuple ending in "),". The column order must
					// match the 27 names listed above. With two items this gives "values ( ... ),(
					// ... ),", and the last comma is cut below.
					valueStr=valueStr+" ( '"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipTitle())	+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Description()) + "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Article_Date())	+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Function())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Abstract())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Document_Type())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Year())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Search_Image_URL()) + "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_PDF_File_URL())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Browser_Title())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipAuthor())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipPubDate())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Service())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Subservice())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipKPMG_Sector())+ "','"
								+ setClearFlashNewsData(thoughLeadership.getThLeadershipSize())+ "','"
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
			sql = sql+valueStr;

			GlobalData.printMessage("Th Add Sql:" + sql);

			// Drop the trailing comma after the last value tuple
			String tempSQl = sql.substring(0, sql.length() - 1);
			GlobalData.printMessage("Th Af Add Sql:" + tempSQl);
			// If no item qualifies, or the list is empty, the cut removes the space after "values"
			// instead of a comma. The statement then has no tuples, and the resulting error is
			// only logged. Because everything goes in as one statement, one bad value drops the
			// whole batch rather than a single row.
			ourDatabase.execSQL(tempSQl);

		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}

	}

	/*************************
	 * Common Operations
	 ****************************/
	public boolean isCatPresent(String cat) {

		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC ";
		

		Cursor c = ourDatabase.rawQuery(sql, null);

		int nameIndex = c.getColumnIndex("category_name");

		// The cursor is closed on both the early return and the normal exit. An exception inside
		// the loop leaves it open.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			String catTitle = c.getString(nameIndex);
			// The check uses substring matching, so "Industries News" counts as present if a
			// category is named "Industries". cat must not be null.
			if (cat.contains(catTitle)) {
				c.close();
				return true;
			}

		}

		c.close();
		return false;

	}

	public boolean isSubcatPresent(String cat) {

		String sql = "select * from subcategory";

		Cursor c = ourDatabase.rawQuery(sql, null);
		int nameIndex = c.getColumnIndex("subcategory_name");

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			String catTitle = c.getString(nameIndex);
			// Unlike isCatPresent, this needs an exact, case-sensitive match on the subcategory
			// name.
			if (cat.equals(catTitle)) {
				c.close();
				return true;
			}

		}

		c.close();

		return false;

	}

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

			// Only a subcategory named exactly "General" counts. The WHERE clause already limits
			// rows to catid, so the id comparison always holds for returned rows.
			if (catTitle.equals("General") && id == catid) {
				c.close();
				return true;
			}

		}

		c.close();

		return false;

	}



	public int getIndustriesId() {
		String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int idIndex = c.getColumnIndex("category_id");
		int nameIndex = c.getColumnIndex("category_name");

		// -1 means no category is named "Industries". There is no break, so if several rows share
		// that name, the last one in sequence order wins.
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
	 * Returns the category_id of the first exact name match in sequence order, not a list index.
	 * Returns 0 when nothing matches.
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

	public int getSubCatId(String subCat) {
		String sql = "select * from subcategory ORDER BY  sub_category_sequence ASC";

		Cursor c = ourDatabase.rawQuery(sql, null);

		int idIndex = c.getColumnIndex("subcategory_id");
		int nameIndex = c.getColumnIndex("subcategory_name");

		// Returns 0 when nothing matches. Without a break, the last match in sequence order wins
		// when names repeat.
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

	

	public void deleteThoughLeadership(int thId) {
		// thId is an int, so concatenating it cannot break the quoting. Deleting an id that does
		// not exist affects no rows.
		String mainlist = "delete from thoughtleadership where thId="
				+ thId;
		ourDatabase.execSQL(mainlist);
	}

	public void deleteAllThoughLeadership() {
		// Removes every row in the table, so it is typically paired with the addAll methods to
		// replace the stored list.
		String mainlist = "delete from thoughtleadership ";
		ourDatabase.execSQL(mainlist);
	}
	public void deleteWhatsNew(int thId) {
		String mainlist = "delete from whatsnew where thId="
				+ thId;
		ourDatabase.execSQL(mainlist);
	}

	public void deleteAllWhatsNew() {
		String mainlist = "delete from whatsnew ";
		ourDatabase.execSQL(mainlist);
	}

	public void deletePressRelease(int thId) {
		String mainlist = "delete from pressrelease where thId="
				+ thId;
		ourDatabase.execSQL(mainlist);
	}

	public void deleteAllPressRelease() {
		String mainlist = "delete from pressrelease ";
		ourDatabase.execSQL(mainlist);
	}

	public void deleteAboutUS(int thId) {
		String mainlist = "delete from aboutus where thId="
				+ thId;
		ourDatabase.execSQL(mainlist);
	}

	public void deleteAllAboutUS() {
		String mainlist = "delete from aboutus ";
		ourDatabase.execSQL(mainlist);
	}

	
	/**
	 * Makes a value fit inside a single-quoted SQL literal. Null and the text "null" in any case
	 * both become an empty string, and each single quote is doubled. For example, " O'Neil "
	 * becomes "O''Neil". Trimming after the replace only strips outer whitespace and never removes
	 * a doubled quote.
	 */
	public String setClearFlashNewsData(String text) {

		if (text == null) {
			text = "";
		} else if (text.equalsIgnoreCase("null")) {
			text = "";

		}
		if (text.contains("'")) {
			text = text.replace("'", "''");

		}

		return text.trim();

	}

	
}
