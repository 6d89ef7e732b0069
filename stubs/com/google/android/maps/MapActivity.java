/*
 * Stand-in for Google Maps v1's com.google.android.maps.MapActivity (the Maps add-on library is
 * not available here): a plain Activity that asks its subclass whether a route is shown.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	/** Whether the activity currently shows a route. */
	protected abstract boolean isRouteDisplayed();
}
