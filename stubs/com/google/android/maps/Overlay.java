/*
 * Stand-in for Google Maps v1's com.google.android.maps.Overlay (the Maps add-on library is not
 * available here): the base type of everything a MapView keeps in getOverlays().
 */
package com.google.android.maps;

/**
 * Empty here, whereas the library's Overlay offers draw and tap hooks.
 */
public abstract class Overlay {
}
