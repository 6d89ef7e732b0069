/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (its native library does not
 * load on the JVM). It hands every call on to android.database.sqlite.SQLiteDatabase and stores
 * the data WITHOUT encrypting it: the passphrase is accepted and ignored.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

public class SQLiteDatabase {

	public interface CursorFactory {
	}

	final android.database.sqlite.SQLiteDatabase db;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
		this.db = db;
	}

	/** SQLCipher loads its native libraries here; the platform's SQLite needs none. */
	public static void loadLibs(Context context) {
	}

	public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
		// The factory is dropped along with the password, so the platform database opens with its
		// default cursors.
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
	}

	public void setVersion(int version) {
		db.setVersion(version);
	}

	public void execSQL(String sql) {
		db.execSQL(sql);
	}

	public void execSQL(String sql, Object[] bindArgs) {
		db.execSQL(sql, bindArgs);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	public String getPath() {
		return db.getPath();
	}

	public void close() {
		db.close();
	}
}
