/*
 * Stand-in for Google Maps v1's com.google.android.maps.OverlayItem (the Maps add-on library is
 * not available here): one marked point with a title. The snippet is taken but nothing reads it.
 */
package com.google.android.maps;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}
}
