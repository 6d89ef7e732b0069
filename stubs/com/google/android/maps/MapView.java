/*
 * Stand-in for Google Maps v1's com.google.android.maps.MapView (the Maps add-on library is not
 * available here): a plain View that keeps its overlays, its controller state and its zoom
 * control setting, and draws no map tiles.
 */
package com.google.android.maps;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController();
	private boolean builtInZoomControls;

	public MapView(Context context) {
		// Any Context is accepted here, whereas the library's MapView throws unless it is created
		// inside a MapActivity.
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The live list of overlays; changes to it change the map's overlays. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** The controller that keeps this map's centre and zoom level. */
	public MapController getController() {
		return controller;
	}

	/** Sets whether the built-in zoom controls are shown. */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}
}
