/*
 * Plain holder for one group of the expandable lists. Every field starts non-null, with an empty
 * title, an empty image URL and an empty child list, and the getter returns that list itself, not
 * a copy.
 */
package com.ralvavel.kpmgindia;

import java.util.ArrayList;

/**
 * One group of the expandable category lists: its title, image URL and child rows.
 */
public class Parent {
	private String title = "";
	private String imgurl = "";
	private ArrayList<String> arrayChildren = new ArrayList<String>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public ArrayList<String> getArrayChildren() {
		return arrayChildren;
	}

	public void setArrayChildren(ArrayList<String> arrayChildren) {
		this.arrayChildren = arrayChildren;
	}
}
