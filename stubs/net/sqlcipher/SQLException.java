/*
 * Stand-in for SQLCipher's net.sqlcipher.SQLException (its native library does not load on the
 * JVM): the platform's SQLException under SQLCipher's name.
 */
package net.sqlcipher;

public class SQLException extends android.database.SQLException {

	public SQLException(String error) {
		super(error);
	}
}
