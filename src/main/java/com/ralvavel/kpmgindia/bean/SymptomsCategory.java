/*
 * Holds one problem row from the feed, where each row carries a single solution as plain service
 * and description strings, alongside a list for holding solutions as SymptomsSubCategory objects.
 * getSymtomsSubCategory copies the row's solution fields into a new SymptomsSubCategory, so that
 * the solution can be added to such a list. Fields are package-private and are set without checks.
 */
package com.ralvavel.kpmgindia.bean;

import java.util.LinkedList;

/**
 * One row of the problems feed: a problem, with the solution (service) and its description that the row carries.
 */
public class SymptomsCategory {
	int symptomsCategoryId;
	String symptomsCategoryName;
	String symptomsCategoryImageURL;
	String symptomsCategoryDescripation;
	String symptomsCategoryService;
	String symptomsCategoryCreated;
	int symptomsCategoryPublish;
	/**
	 * The list starts empty rather than null, so adding to it works on a new instance; the setter
	 * replaces it with the caller's own list, which from then on is shared, not copied.
	 */
	LinkedList<SymptomsSubCategory> symptomsCategoryservices = new LinkedList<SymptomsSubCategory>();

	public int getSymptomsCategoryId() {
		return symptomsCategoryId;
	}

	public void setSymptomsCategoryId(int symptomsCategoryId) {
		this.symptomsCategoryId = symptomsCategoryId;
	}

	public String getSymptomsCategoryName() {
		return symptomsCategoryName;
	}

	public void setSymptomsCategoryName(String symptomsCategoryName) {
		this.symptomsCategoryName = symptomsCategoryName;
	}

	public String getSymptomsCategoryImageURL() {
		return symptomsCategoryImageURL;
	}

	public void setSymptomsCategoryImageURL(String symptomsCategoryImageURL) {
		this.symptomsCategoryImageURL = symptomsCategoryImageURL;
	}

	public String getSymptomsCategoryDescripation() {
		return symptomsCategoryDescripation;
	}

	public void setSymptomsCategoryDescripation(String symptomsCategoryDescripation) {
		this.symptomsCategoryDescripation = symptomsCategoryDescripation;
	}

	public String getSymptomsCategoryService() {
		return symptomsCategoryService;
	}

	public void setSymptomsCategoryService(String symptomsCategoryService) {
		this.symptomsCategoryService = symptomsCategoryService;
	}

	public void setSymptomsCategoryCreated(String symptomsCategoryCreated) {
		this.symptomsCategoryCreated = symptomsCategoryCreated;
	}

	public void setSymptomsCategoryPublish(int symptomsCategoryPublish) {
		this.symptomsCategoryPublish = symptomsCategoryPublish;
	}

	public LinkedList<SymptomsSubCategory> getSymptomsCategoryservices() {
		return symptomsCategoryservices;
	}

	public void setSymptomsCategoryservices(LinkedList<SymptomsSubCategory> symptomsCategoryservices) {
		this.symptomsCategoryservices = symptomsCategoryservices;
	}

	/**
	 * The solution this row carries, under this row's category id.
	 */
	public SymptomsSubCategory getSymtomsSubCategory() {
		// Each call builds a new object, so adding the result twice gives two separate entries;
		// the service string becomes the solution's name, the row's description and image URL are
		// reused, and the sub id stays 0 because nothing here sets it.
		SymptomsSubCategory sub = new SymptomsSubCategory();
		sub.setSymptomsCategoryId(symptomsCategoryId);
		sub.setSymptomsSubCategoryName(symptomsCategoryService);
		sub.setSymptomsSubCategoryDescripation(symptomsCategoryDescripation);
		sub.setSymptomsSubCategoryImageURL(symptomsCategoryImageURL);
		return sub;
	}
}
