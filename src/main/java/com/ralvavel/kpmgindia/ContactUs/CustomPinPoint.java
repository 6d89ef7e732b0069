package com.ralvavel.kpmgindia.ContactUs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * A map overlay whose markers come from an internal list of OverlayItems, each drawn with the
 * marker image centered on its point by boundCenter.
 */
public class CustomPinPoint extends ItemizedOverlay<OverlayItem>{
		private ArrayList<OverlayItem> pinpoints = new ArrayList<OverlayItem>();

		public CustomPinPoint(Drawable defaultMarker) {
			super(boundCenter(defaultMarker));
		}
		
		@SuppressWarnings("deprecation")
		public CustomPinPoint(Drawable defaultMarker, Context context) {
			  this(defaultMarker);

			}

		@Override
		protected OverlayItem createItem(int i) {
			return pinpoints.get(i);
		}

		@Override
		public int size() {
			return pinpoints.size();
		}

		public void insertPinpoint(OverlayItem item) {
			pinpoints.add(item);
			// populate() must follow every add so the overlay rereads size() and createItem() and
			// draws the new marker.
			populate();
		}
		
	}
