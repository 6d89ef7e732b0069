/*
 * Shows the offices held in AllXMLData.locList on a map and as a text list. onCreate walks the
 * list once, adding each office's city, address, phone and fax to one text block, and pins each
 * office whose latitude and longitude parse as numbers. It then centres the map on the first pin
 * and wires the bottom tab bar. The screen adds itself to GlobalData.activities so that an exit
 * from any screen can close it.
 */
package com.ralvavel.kpmgindia.ContactUs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Location;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

/**
 * Contact us: the offices from the location feed, pinned on the map and listed with their
 * addresses.
 */
public class MapLocationInfo extends MapActivity {

	MapView mapView;
	/**
	 * Collects the pins; it is added to the map only after every office has been tried.
	 */
	CustomPinPoint pinPoints;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mapcontactus);
		((TextView) findViewById(R.id.headingTextView)).setText("Contact us");
		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);
		pinPoints = new CustomPinPoint(getResources().getDrawable(R.drawable.pin_h), this);

		StringBuilder addresses = new StringBuilder();
		for (Location location : AllXMLData.locList) {
			addresses.append(location.getLocationCity()).append("\n").append(location.getLocationAddress1()).append("\n");
			// A value the feed left out is stored as "null".
			if (location.getLocationPhone() != null && !location.getLocationPhone().equals("null")) {
				addresses.append("Phone: ").append(location.getLocationPhone()).append("\n");
			}
			if (location.getLocationFax() != null && !location.getLocationFax().equals("null")) {
				addresses.append("Fax: ").append(location.getLocationFax()).append("\n");
			}
			addresses.append("\n");
			// An office without coordinates is listed but not pinned.
			try {
				// GeoPoint takes microdegrees, so a latitude of "12.97" becomes 12970000, and the
				// cast drops anything past six decimal places. A missing or non-numeric value
				// throws from parseDouble and lands in the catch.
				GeoPoint point = new GeoPoint((int) (Double.parseDouble(location.getLocationLatitude()) * 1E6),
						(int) (Double.parseDouble(location.getLocationLongitude()) * 1E6));
				pinPoints.insertPinpoint(new OverlayItem(point, location.getLocationCity(), location.getLocationAddress1()));
			} catch (Exception e) {
				GlobalData.printError("Contact us", e);
			}
		}
		mapView.getOverlays().add(pinPoints);
		// With no pin the map keeps its default centre and zoom; otherwise it starts on the first
		// office that had coordinates, at zoom 5.
		if (pinPoints.size() > 0) {
			mapView.getController().setCenter(pinPoints.getItem(0).getPoint());
			mapView.getController().setZoom(5);
		}
		((TextView) findViewById(R.id.infotextView)).setText(addresses.toString().trim());
		setBottomTab();
	}

	public void setBottomTab() {
		Button featureBT = (Button) findViewById(R.id.featureBT);
		Button bookmarkBT = (Button) findViewById(R.id.bBT);
		Button searchBT = (Button) findViewById(R.id.searchBT);
		Button categoryBT = (Button) findViewById(R.id.categoryBT);
		featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		// The category icon is the selected one, and categoryBT gets no click listener, so tapping
		// it keeps the user here.
		categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
		bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));
		featureBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(MapLocationInfo.this, FeaturesClass.class));
			}
		});
		bookmarkBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(MapLocationInfo.this, BookmarkClass.class));
			}
		});
		searchBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(MapLocationInfo.this, SearchClass.class));
			}
		});
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
