/*
 * Stand-in for Google Maps v1's com.google.android.maps.ItemizedOverlay (the Maps add-on library
 * is not available here): an overlay of items that its subclass supplies through size() and
 * createItem(int), read in by populate().
 */
package com.google.android.maps;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/**
	 * Kept but never drawn: this stub has no drawing code, whereas the library's overlay draws
	 * each item's marker on the map.
	 */
	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	/** @param defaultMarker the marker drawn for items that have none of their own */
	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/**
	 * Sets the drawable's bounds from its intrinsic size so that it is centred on (0,0), and
	 * returns it.
	 */
	protected static Drawable boundCenter(Drawable balloon) {
		if (balloon == null) {
			return null;
		}
		int w = Math.max(0, balloon.getIntrinsicWidth());
		int h = Math.max(0, balloon.getIntrinsicHeight());
		balloon.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
		return balloon;
	}

	/** Returns the subclass's item at index i; called by populate(). */
	protected abstract Item createItem(int i);

	/** The number of items the subclass holds. */
	public abstract int size();

	/** Rereads size() and createItem(i) into this overlay's item list. */
	protected final void populate() {
		int n = size();
		List<Item> fresh = new ArrayList<Item>(n);
		for (int i = 0; i < n; i++) {
			fresh.add(createItem(i));
		}
		items.clear();
		items.addAll(fresh);
	}

	/** The item at the given position as of the last populate(). */
	public Item getItem(int position) {
		return items.get(position);
	}
}
