/*
 * Holds one subcategory row with a reference to its parent category by both id and name, and also
 * acts as a Comparator, so a list of subcategories can be put in display order. Fields are
 * package-private and are set through plain setters with no checks.
 */
package com.ralvavel.kpmgindia.bean;

import java.util.Comparator;

/**
 * One subcategory of a category; as a Comparator it orders subcategories by sequence.
 */
public class Subcategory implements Comparator<Subcategory> {
	int subCategoryId;
	String subCategoryName;
	/**
	 * The parent's id and name are stored separately in each row, so they agree only if the caller
	 * sets both.
	 */
	int subCategory_CatId;
	String subCategory_CatName;
	String subCategoryimageURL;
	String subCategoryCreated;
	/**
	 * The sequence is the only field the comparator reads; rows that share a sequence compare as
	 * equal, and their order is then left to the sort.
	 */
	int subCategorySequenceID;

	public int getSubCategoryId() {
		return subCategoryId;
	}

	public void setSubCategoryId(int subCategoryId) {
		this.subCategoryId = subCategoryId;
	}

	public String getSubCategoryName() {
		return subCategoryName;
	}

	public void setSubCategoryName(String subCategoryName) {
		this.subCategoryName = subCategoryName;
	}

	public int getSubCategory_CatId() {
		return subCategory_CatId;
	}

	public void setSubCategory_CatId(int subCategory_CatId) {
		this.subCategory_CatId = subCategory_CatId;
	}

	public String getSubCategory_CatName() {
		return subCategory_CatName;
	}

	public void setSubCategory_CatName(String subCategory_CatName) {
		this.subCategory_CatName = subCategory_CatName;
	}

	public String getSubCategoryimageURL() {
		return subCategoryimageURL;
	}

	public void setSubCategoryimageURL(String subCategoryimageURL) {
		this.subCategoryimageURL = subCategoryimageURL;
	}

	public String getSubCategoryCreated() {
		return subCategoryCreated;
	}

	public void setSubCategoryCreated(String subCategoryCreated) {
		this.subCategoryCreated = subCategoryCreated;
	}

	public int getSubCategorySequenceID() {
		return subCategorySequenceID;
	}

	public void setSubCategorySequenceID(int subCategorySequenceID) {
		this.subCategorySequenceID = subCategorySequenceID;
	}

	/**
	 * compare reads only its two arguments, never this instance's fields, so any Subcategory, even
	 * a blank one, can be passed as the comparator; sequences 2 and 5 give -3, which puts the
	 * first before the second.
	 */
	@Override
	public int compare(Subcategory s1, Subcategory s2) {
		// Ascending by sequence, as Category.compare orders categories.
		return s1.getSubCategorySequenceID() - s2.getSubCategorySequenceID();
	}
}
