/*
 * Holds one solution, with its own id and the id of the problem it belongs to, as package-private
 * fields with plain getters and setters and no checks. When SymptomsCategory.getSymtomsSubCategory
 * builds one from a problems-feed row, it takes the row's service as its name along with the row's
 * description and image URL; its own id stays 0 unless it is set separately.
 */
package com.ralvavel.kpmgindia.bean;

/**
 * One solution to a problem (SymptomsCategory), under that problem's id.
 */
public class SymptomsSubCategory {
	int symptomsSubCategoryId;
	int symptomsCategoryId;
	String symptomsSubCategoryName;
	String symptomsSubCategoryDescripation;
	String symptomsSubCategoryImageURL;

	public int getSymptomsSubCategoryId() {
		return symptomsSubCategoryId;
	}

	public void setSymptomsSubCategoryId(int symptomsSubCategoryId) {
		this.symptomsSubCategoryId = symptomsSubCategoryId;
	}

	public int getSymptomsCategoryId() {
		return symptomsCategoryId;
	}

	public void setSymptomsCategoryId(int symptomsCategoryId) {
		this.symptomsCategoryId = symptomsCategoryId;
	}

	public String getSymptomsSubCategoryName() {
		return symptomsSubCategoryName;
	}

	public void setSymptomsSubCategoryName(String symptomsSubCategoryName) {
		this.symptomsSubCategoryName = symptomsSubCategoryName;
	}

	public String getSymptomsSubCategoryDescripation() {
		return symptomsSubCategoryDescripation;
	}

	public void setSymptomsSubCategoryDescripation(String symptomsSubCategoryDescripation) {
		this.symptomsSubCategoryDescripation = symptomsSubCategoryDescripation;
	}

	public String getSymptomsSubCategoryImageURL() {
		return symptomsSubCategoryImageURL;
	}

	public void setSymptomsSubCategoryImageURL(String symptomsSubCategoryImageURL) {
		this.symptomsSubCategoryImageURL = symptomsSubCategoryImageURL;
	}
}
