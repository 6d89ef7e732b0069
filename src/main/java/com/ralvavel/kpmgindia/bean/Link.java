/*
 * Holds one link row in package-private fields filled through setters with no checks; the date is
 * kept as a String, so its format is whatever the caller stores.
 */
package com.ralvavel.kpmgindia.bean;

/**
 * A row of the link table: a feed's name, its URL and the date it was last read.
 */
public class Link {
	int linkId;
	String linkName;
	String linkURL;
	String linkDate;

	public int getLinkId() {
		return linkId;
	}

	public void setLinkId(int linkId) {
		this.linkId = linkId;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public void setLinkURL(String linkURL) {
		this.linkURL = linkURL;
	}

	public String getLinkDate() {
		return linkDate;
	}

	public void setLinkDate(String linkDate) {
		this.linkDate = linkDate;
	}
}
