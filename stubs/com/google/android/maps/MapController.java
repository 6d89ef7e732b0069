/*
 * Stand-in for Google Maps v1's com.google.android.maps.MapController (the Maps add-on library
 * is not available here): keeps the centre and zoom level set on its MapView.
 */
package com.google.android.maps;

public class MapController {

	/** Zoom levels run from 1 (whole world) to 21 (closest). */
	private static final int MIN_ZOOM = 1;
	private static final int MAX_ZOOM = 21;

	private GeoPoint center;
	private int zoom = MIN_ZOOM;

	MapController() {
	}

	/** Centres the map on the given point. */
	public void setCenter(GeoPoint point) {
		// Only stored and never read, so no map moves, unlike the library.
		center = point;
	}

	/**
	 * Sets the zoom level, limited to 1..21.
	 *
	 * @return the zoom level actually set
	 */
	public int setZoom(int zoomLevel) {
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
		return zoom;
	}
}
