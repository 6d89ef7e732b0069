/*
 * Plain holder for one pushed message. gcmTitle has a setter but no getter, so readers use the
 * public field; GCMIntentService fills gcmGCMID with the stored count plus one.
 */
package com.ralvavel.kpmgindia.bean;

/**
 * A pushed message: its row id, title, text and the notification id it was shown under.
 */
public class GCM {
	int gcmID;
	public String gcmTitle;
	public String gcmMessage;
	public int gcmGCMID;

	public int getGcmID() {
		return gcmID;
	}

	public void setGcmID(int gcmID) {
		this.gcmID = gcmID;
	}

	public void setGcmTitle(String gcmTitle) {
		this.gcmTitle = gcmTitle;
	}

	public String getGcmMessage() {
		return gcmMessage;
	}

	public void setGcmMessage(String gcmMessage) {
		this.gcmMessage = gcmMessage;
	}

	public int getGcmGCMID() {
		return gcmGCMID;
	}

	public void setGcmGCMID(int gcmGCMID) {
		this.gcmGCMID = gcmGCMID;
	}
}
