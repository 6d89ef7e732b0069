/*
 * Stand-in for Google Maps v1's com.google.android.maps.GeoPoint (the Maps add-on library is not
 * available here): a latitude/longitude pair in microdegrees.
 */
package com.google.android.maps;

/**
 * Equals compares identity here, unlike the library's GeoPoint, which compares coordinates.
 */
public class GeoPoint {

	private final int latitudeE6;
	private final int longitudeE6;

	/**
	 * @param latitudeE6 latitude in degrees times 1,000,000
	 * @param longitudeE6 longitude in degrees times 1,000,000
	 */
	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
