/*
 * Carries one office record as package-private fields whose setters and getters store and return
 * values unchanged, with no validation. Coordinates, dates and the pincode are Strings, so any
 * parsing into numbers or dates falls to the code that reads them. An unset String stays null and
 * an unset int stays 0.
 */
package com.ralvavel.kpmgindia.bean;

/**
 * One office from the location feed.
 */
public class Location {
	/**
	 * The location id and the office id are separate ints; only the office id has a getter here.
	 */
	int locationLocId;
	int locationOfficeId;
	String locationCity;
	String locationAddress1;
	String locationPincode;
	String locationPhone;
	String locationFax;
	/**
	 * Latitude and longitude are kept as text, so a caller must parse them, and a null or
	 * non-numeric value fails at that point, not when it is stored.
	 */
	String locationLatitude;
	String locationLongitude;
	String locationModified;
	String locationCreated;
	/**
	 * Publish is an int that stays 0 until set; this class gives no meaning to its values.
	 */
	int locationPublish;
	String locationDescription;

	public void setLocationLocId(int locationLocId) {
		this.locationLocId = locationLocId;
	}

	public int getLocationOfficeId() {
		return locationOfficeId;
	}

	public void setLocationOfficeId(int locationOfficeId) {
		this.locationOfficeId = locationOfficeId;
	}

	public String getLocationCity() {
		return locationCity;
	}

	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}

	public String getLocationAddress1() {
		return locationAddress1;
	}

	public void setLocationAddress1(String locationAddress1) {
		this.locationAddress1 = locationAddress1;
	}

	public String getLocationPincode() {
		return locationPincode;
	}

	public String getLocationPhone() {
		return locationPhone;
	}

	public void setLocationPhone(String locationPhone) {
		this.locationPhone = locationPhone;
	}

	public String getLocationFax() {
		return locationFax;
	}

	public void setLocationFax(String locationFax) {
		this.locationFax = locationFax;
	}

	public String getLocationLatitude() {
		return locationLatitude;
	}

	public void setLocationLatitude(String locationLatitude) {
		this.locationLatitude = locationLatitude;
	}

	public String getLocationLongitude() {
		return locationLongitude;
	}

	public void setLocationLongitude(String locationLongitude) {
		this.locationLongitude = locationLongitude;
	}

	public String getLocationModified() {
		return locationModified;
	}

	public void setLocationModified(String locationModified) {
		this.locationModified = locationModified;
	}

	public String getLocationCreated() {
		return locationCreated;
	}

	public void setLocationCreated(String locationCreated) {
		this.locationCreated = locationCreated;
	}

	public int getLocationPublish() {
		return locationPublish;
	}

	public void setLocationPublish(int locationPublish) {
		this.locationPublish = locationPublish;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription;
	}
}
