package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GCM;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Location;
import com.ralvavel.kpmgindia.bean.NotificationCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DataBaseHandler {
	/**
	 * The path embeds the app's package name, and copyDataBase writes KPMGIndia.db here directly.
	 */
	private static String DB_PATH = "/data/data/com.ralvavel.kpmgindia/databases/";
	private SQLiteDatabase ourDatabase;
	private final Context ourContext;

	@SuppressLint("ParserError")
	public void deleteBookmark(ThoughLeadership thLeadership) {
		// If thLeadership is null, both getters throw and both values stay empty. The title
		// pattern "%%" then matches any title, and created "" matches only an empty created.
		String title = "";
		try {
			title = thLeadership.getThLeadershipTitle();
		} catch (Exception e) {
		}
		String created = "";
		try {
			created = thLeadership.getThLeadershipCreated();
		} catch (Exception e) {
		}

		// The title is matched as a substring, so this removes every bookmark whose title contains
		// it and whose created value matches. created is used as a LIKE pattern with no wildcards
		// added, so % or _ inside it still act as wildcards. A null getter result becomes the text
		// "null" through String.valueOf.
		String mainlist = "delete from bookmark where title like ? and created like ?";
		try {
			ourDatabase.execSQL(mainlist, new Object[] { "%" + title + "%", String.valueOf(created) });
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	public int checkBookmark(ThoughLeadership thLeadership) {
		String title = "";
		try {
			title = thLeadership.getThLeadershipTitle();
		} catch (Exception e) {
		}
		String created = "";
		try {
			created = thLeadership.getThLeadershipCreated();
		} catch (Exception e) {
		}

		// count() yields exactly one row, so the loop reads once. 0 comes back on a read failure
		// as well as when nothing matches.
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
	 * Same match rules as the bean overload; a null title gives the pattern "%null%".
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
	 * Rows that fail to read are logged and left out, so the list can be shorter than the table.
	 * pincode is stored by addLocation but not read back here.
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

	public void addLocationList(List<Location> list) {
		// Each row is inserted on its own with no transaction. A failing row is logged and
		// skipped, and the rest still go in. A null list throws before the loop.
		for (int i = 0; i < list.size(); i++) {
			try {
				Location location = list.get(i);
				if (location != null) {
					try {
						// Only rows with publish above 0 are stored here, unlike addLocation,
						// which inserts any publish value.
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
	 * oId is an int, so it is concatenated directly. Every location with that office id is
	 * removed.
	 */
	public void deleteLocationFromOfficeId(int oId) {
		String mainlist = "delete from location where  officeId=" + oId;
		
		ourDatabase.execSQL(mainlist);
	}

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
				bean.setCategoryName(setClearFlashNewsData(c.getString(iCName)));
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
	 * With no matching row this returns an empty bean rather than null; with several rows, the
	 * last one wins.
	 */
	public NotificationCategory getNotificationCategory(String catId) {
		String sql = "select * from notificationcategory where catid=?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { String.valueOf(catId) });
		NotificationCategory list = new NotificationCategory();
		int iCId = c.getColumnIndex("catid");
		int iCName = c.getColumnIndex("category_name");
		int iCFlag = c.getColumnIndex("category_flag");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			NotificationCategory bean = new NotificationCategory();
			try {

				bean.setCategoryId(c.getInt(iCId));
				GlobalData.printMessage("Cat Id:" + c.getInt(iCId));
				bean.setCategoryName(setClearFlashNewsData(c.getString(iCName)));
				GlobalData.printMessage("Cat Name:"
						+ setClearFlashNewsData(c.getString(iCName)));
				bean.setCategoryFlag(c.getInt(iCFlag));
				GlobalData.printMessage("Cat Flag:" + c.getInt(iCFlag));
				list = bean;

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return list;
	}

	public int getNotificationCategoryId(String catName) {
		// category_name is compared with LIKE and no added wildcards. This acts as an exact match,
		// except that % and _ are wildcards and ASCII case is ignored. With several matches the
		// last row read wins; 0 means no match or a failed read.
		String sql = "select * from  notificationcategory where category_name like ?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { setClearFlashNewsData(catName) });
		int iCFlag = c.getColumnIndex("catid");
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

	public int getNotificationCategoryFlag(String catName) {
		String sql = "select * from  notificationcategory where category_name like ?";
		
		GlobalData.printMessage("Swl:" + sql);
		Cursor c = ourDatabase.rawQuery(sql, new String[] { setClearFlashNewsData(catName) });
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
	 * Returns 1 when at least one row matches the name, else 0.
	 */
	public int getNotificationCategoryIsPresent(String catName) {
		String sql = "select * from  notificationcategory where category_name like ?";
		Cursor c = ourDatabase.rawQuery(sql, new String[] { setClearFlashNewsData(catName) });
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

	public void addNoticationCategory(NotificationCategory location) {
		if (location != null) {
			try {
				String sql = "INSERT INTO notificationcategory (category_name , category_flag ) VALUES (?, ?)";
				ourDatabase.execSQL(sql, new Object[] {
						location.getCategoryName(), location.getCategoryFlag() });
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	public void addNoticationCategory(List<NotificationCategory> list) {
		for (int i = 0; i < list.size(); i++) {
			try {
				NotificationCategory location = list.get(i);
				if (location != null) {
					try {
						String sql = "INSERT INTO notificationcategory (category_name , category_flag ) VALUES (?, ?)";
						ourDatabase.execSQL(sql, new Object[] {
								location.getCategoryName(), location.getCategoryFlag() });
					} catch (Exception e) {
						GlobalData.printError("Error Category", e);
					}
				}
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
		}
	}

	public void updateNoticationCategory(String catId, int catFlag) {
		try {
			// catFlag is an int, so concatenating it cannot break the SQL text; catId is bound as
			// a parameter.
			String mainlist = "update notificationcategory set category_flag="
					+ catFlag + " where catid=?";
			ourDatabase.execSQL(mainlist, new Object[] { String.valueOf(catId) });
		} catch (Exception e) {	
		}
	}

	public void updateNoticationCategoryFromName(String catName, int catFlag) {
		try {
			// This compares with =, which is case-sensitive, unlike the LIKE lookups above. A name
			// found by getNotificationCategoryFlag may therefore update no row. Failures are
			// silently ignored.
			String mainlist = "update notificationcategory set category_flag="
					+ catFlag + " where category_name=?";
			ourDatabase.execSQL(mainlist, new Object[] { setClearFlashNewsData(catName) });
		} catch (Exception e) {
		}
	}

	public void deleteAllLocation() {
		String mainlist = "delete from location ";
		ourDatabase.execSQL(mainlist);

	}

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
				bean.setGcmTitle(setClearFlashNewsData(c.getString(iGTitle)));
				bean.setGcmMessage(setClearFlashNewsData(c.getString(iGmsg)));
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
	 * Returns an empty GCM rather than null when gcmid is absent; with several rows, the last one
	 * wins.
	 */
	public GCM getGCMFromGcmID(int gcmId) {
		String sql = "select * from gcm where gcmid=" + gcmId;
		Cursor c = ourDatabase.rawQuery(sql, null);
		GCM list = new GCM();
		int iGId = c.getColumnIndex("id");
		int iGTitle = c.getColumnIndex("title");
		int iGmsg = c.getColumnIndex("message");
		int iGcmId = c.getColumnIndex("gcmid");

		c.moveToFirst();
		while (!c.isAfterLast()) {

			GCM bean = new GCM();
			try {

				bean.setGcmID(c.getInt(iGId));
				bean.setGcmTitle(setClearFlashNewsData(c.getString(iGTitle)));
				bean.setGcmMessage(setClearFlashNewsData(c.getString(iGmsg)));
				bean.setGcmGCMID(c.getInt(iGcmId));
				list = bean;

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			c.moveToNext();
		}
		c.close();
		return list;
	}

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

	public void deleteGCMFromGCMId(int gcmId) {
		try {
			String mainlist = "delete from gcm where gcmid=" + gcmId;
			ourDatabase.execSQL(mainlist);
		} catch (Exception e) {
		}
	}

	public void deleteAllGCM() {
		String mainlist = "delete from gcm ";
		ourDatabase.execSQL(mainlist);

	}

	private class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			// Version 6 drives onUpgrade, so raising it wipes the database as described there.
			super(context, "KPMGIndia.db", null, 6);
		}

		private void copyDataBase() throws IOException {
			// Streams the bundled raw database into DB_PATH in 1 KB chunks. read returns -1 at end
			// of stream, which ends the loop.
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

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Failures while building the database are only logged; onCreate does not rethrow
			// them.
			try {
				CreateDatabase cdb = new CreateDatabase(ourContext);
				cdb.execute();
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			GlobalData.printMessage("On Upgrade");
			GlobalData.printMessage("Old Version:" + oldVersion
					+ "New Version:" + newVersion);
			if (oldVersion != newVersion) {
				ourContext.deleteDatabase("KPMGIndia.db");
				onCreate(db);
			}

		}

	}

}
