/*
 * Holds a category's id, name and flag as plain fields with no checks; the flag is an int that
 * defaults to 0 until set, so a new instance reads as not subscribed.
 */
package com.ralvavel.kpmgindia.bean;

/**
 * A section that notifications can be subscribed for; the flag is 1 while subscribed.
 */
public class NotificationCategory {
	int categoryId;
	String categoryName;
	int categoryFlag;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getCategoryFlag() {
		return categoryFlag;
	}

	public void setCategoryFlag(int categoryFlag) {
		this.categoryFlag = categoryFlag;
	}
}
