/*
 * Holds one thought leadership record as a mutable bean that callers fill through setters and read
 * through getters, each of which touches just its own field. String fields start as empty text and
 * int fields as 0, while the Category, Subcategory and Date references start as null. A list of
 * these items sorts two ways: passing any instance as the Comparator orders by sequence number,
 * while natural ordering uses compareTo on trimmed title and created text. The same list can
 * therefore come out in different orders depending on which one the sort uses.
 */
package com.ralvavel.kpmgindia.bean;

import java.util.Comparator;
import java.util.Date;

/**
 * Plain data holder for one thought leadership item. It implements both Comparator and Comparable,
 * with different rules: compare orders two items by sequence, while compareTo orders them by title
 * and created text.
 */
public class ThoughLeadership implements Comparator<ThoughLeadership>,Comparable<ThoughLeadership>{
	/**
	 * Numeric id, 0 until a setter runs; nothing in this class checks it for uniqueness or sign.
	 */
	int thLeadershipId=0;
	/**
	 * Each String field starts as "" rather than null, so compareTo can trim title and created on
	 * a fresh object without failing.
	 */
	String thLeadershipTitle="";
	String thLeadershipKPMG_Article_Date="";
	String thLeadershipKPMG_Function="";
	String thLeadershipKPMG_Abstract="";
	String thLeadershipKPMG_Document_Type="";
	String thLeadershipKPMG_Year="";
	String thLeadershipKPMG_Search_Image_URL="";
	String thLeadershipKPMG_PDF_File="";
	String thLeadershipKPMG_PDF_File_URL="";
	String thLeadershipKPMG_Browser_Title="";
	String thLeadershipAuthor="";
	String thLeadershipPubDate="";
	String thLeadershipDescription="";
	String thLeadershipKPMG_Description="";
	String thLeadershipKPMG_Service="";
	String thLeadershipKPMG_Subservice="";
	String thLeadershipEmailId="";
	String thLeadershipKPMG_Sector="";
	String thLeadershipKPMG_PageURL="";
	/**
	 * These category and subcategory ids are kept apart from the Category and Subcategory objects
	 * below, and setting one does not update the other.
	 */
	int thLeadershipCategeory_Id=0;
	int thLeadershipSubCategeory_Id=0;
	/**
	 * Null until setThLeadershipCategeory runs, as is the Subcategory on the next line.
	 */
	Category thLeadershipCategeory;
	Subcategory thLeadershipSubCategeory;
	/**
	 * Set independently of thLeadershipDateDate; no code in this class derives one from the other.
	 */
	int thLeadershipDateInDay=0;
	/**
	 * Null until set, so callers must check it before use.
	 */
	Date thLeadershipDateDate;
	String thLeadershipKPMG_abstractHtmlData="";
	
	String thLeadershipSize="";
	/**
	 * Kept as text and compared as text, so ordering is character by character: "10" sorts before
	 * "9" because '1' comes before '9'.
	 */
	String thLeadershipCreated="";
	/**
	 * These int values default to 0, and the class places no range on them.
	 */
	int thLeadershipCorridor=0;
	int thLeadershipFeature=0;
	int thLeadershipIndiaStory=0;
	int thLeadershipPublish=0;
	int thLeadershipTopic=0;
	int thLeadershipTyprId=0;
	int thLeadershipBookmarkFlag=0;
	/**
	 * The only field that compare reads.
	 */
	int thLeadershipSequence=0;
	
	
	public int getThLeadershipId() {
		return thLeadershipId;
	}
	public void setThLeadershipId(int thLeadershipId) {
		this.thLeadershipId = thLeadershipId;
	}
	public String getThLeadershipTitle() {
		return thLeadershipTitle;
	}
	/**
	 * The reference is stored as given; storing null here makes a later compareTo on this item
	 * throw inside its try block, so it reports 0.
	 */
	public void setThLeadershipTitle(String thLeadershipTitle) {
		this.thLeadershipTitle = thLeadershipTitle;
	}
	public String getThLeadershipKPMG_Article_Date() {
		return thLeadershipKPMG_Article_Date;
	}
	public void setThLeadershipKPMG_Article_Date(
			String thLeadershipKPMG_Article_Date) {
		this.thLeadershipKPMG_Article_Date = thLeadershipKPMG_Article_Date;
	}
	public String getThLeadershipKPMG_Function() {
		return thLeadershipKPMG_Function;
	}
	public void setThLeadershipKPMG_Function(String thLeadershipKPMG_Function) {
		this.thLeadershipKPMG_Function = thLeadershipKPMG_Function;
	}
	public String getThLeadershipKPMG_Abstract() {
		return thLeadershipKPMG_Abstract;
	}
	public void setThLeadershipKPMG_Abstract(String thLeadershipKPMG_Abstract) {
		this.thLeadershipKPMG_Abstract = thLeadershipKPMG_Abstract;
	}
	public String getThLeadershipKPMG_Document_Type() {
		return thLeadershipKPMG_Document_Type;
	}
	public void setThLeadershipKPMG_Document_Type(
			String thLeadershipKPMG_Document_Type) {
		this.thLeadershipKPMG_Document_Type = thLeadershipKPMG_Document_Type;
	}
	public String getThLeadershipKPMG_Year() {
		return thLeadershipKPMG_Year;
	}
	public void setThLeadershipKPMG_Year(String thLeadershipKPMG_Year) {
		this.thLeadershipKPMG_Year = thLeadershipKPMG_Year;
	}
	public String getThLeadershipKPMG_Search_Image_URL() {
		return thLeadershipKPMG_Search_Image_URL;
	}
	public void setThLeadershipKPMG_Search_Image_URL(
			String thLeadershipKPMG_Search_Image_URL) {
		this.thLeadershipKPMG_Search_Image_URL = thLeadershipKPMG_Search_Image_URL;
	}
	public String getThLeadershipKPMG_PDF_File() {
		return thLeadershipKPMG_PDF_File;
	}
	public void setThLeadershipKPMG_PDF_File(String thLeadershipKPMG_PDF_File) {
		this.thLeadershipKPMG_PDF_File = thLeadershipKPMG_PDF_File;
	}
	public String getThLeadershipKPMG_PDF_File_URL() {
		return thLeadershipKPMG_PDF_File_URL;
	}
	public void setThLeadershipKPMG_PDF_File_URL(
			String thLeadershipKPMG_PDF_File_URL) {
		this.thLeadershipKPMG_PDF_File_URL = thLeadershipKPMG_PDF_File_URL;
	}
	public String getThLeadershipKPMG_Browser_Title() {
		return thLeadershipKPMG_Browser_Title;
	}
	public void setThLeadershipKPMG_Browser_Title(
			String thLeadershipKPMG_Browser_Title) {
		this.thLeadershipKPMG_Browser_Title = thLeadershipKPMG_Browser_Title;
	}
	public String getThLeadershipAuthor() {
		return thLeadershipAuthor;
	}
	public void setThLeadershipAuthor(String thLeadershipAuthor) {
		this.thLeadershipAuthor = thLeadershipAuthor;
	}
	public String getThLeadershipPubDate() {
		return thLeadershipPubDate;
	}
	public void setThLeadershipPubDate(String thLeadershipPubDate) {
		this.thLeadershipPubDate = thLeadershipPubDate;
	}
	public String getThLeadershipDescription() {
		return thLeadershipDescription;
	}
	public void setThLeadershipDescription(String thLeadershipDescription) {
		this.thLeadershipDescription = thLeadershipDescription;
	}
	public String getThLeadershipKPMG_Description() {
		return thLeadershipKPMG_Description;
	}
	public void setThLeadershipKPMG_Description(String thLeadershipKPMG_Description) {
		this.thLeadershipKPMG_Description = thLeadershipKPMG_Description;
	}
	public String getThLeadershipKPMG_Service() {
		return thLeadershipKPMG_Service;
	}
	public void setThLeadershipKPMG_Service(String thLeadershipKPMG_Service) {
		this.thLeadershipKPMG_Service = thLeadershipKPMG_Service;
	}
	public String getThLeadershipKPMG_Subservice() {
		return thLeadershipKPMG_Subservice;
	}
	public void setThLeadershipKPMG_Subservice(String thLeadershipKPMG_Subservice) {
		this.thLeadershipKPMG_Subservice = thLeadershipKPMG_Subservice;
	}
	public String getThLeadershipKPMG_Sector() {
		return thLeadershipKPMG_Sector;
	}
	public void setThLeadershipKPMG_Sector(String thLeadershipKPMG_Sector) {
		this.thLeadershipKPMG_Sector = thLeadershipKPMG_Sector;
	}
	public int getThLeadershipCategeory_Id() {
		return thLeadershipCategeory_Id;
	}
	public void setThLeadershipCategeory_Id(int thLeadershipCategeory_Id) {
		this.thLeadershipCategeory_Id = thLeadershipCategeory_Id;
	}
	public int getThLeadershipSubCategeory_Id() {
		return thLeadershipSubCategeory_Id;
	}
	public void setThLeadershipSubCategeory_Id(int thLeadershipSubCategeory_Id) {
		this.thLeadershipSubCategeory_Id = thLeadershipSubCategeory_Id;
	}
	public Category getThLeadershipCategeory() {
		return thLeadershipCategeory;
	}
	public void setThLeadershipCategeory(Category thLeadershipCategeory) {
		this.thLeadershipCategeory = thLeadershipCategeory;
	}
	public Subcategory getThLeadershipSubCategeory() {
		return thLeadershipSubCategeory;
	}
	public void setThLeadershipSubCategeory(Subcategory thLeadershipSubCategeory) {
		this.thLeadershipSubCategeory = thLeadershipSubCategeory;
	}
	public int getThLeadershipDateInDay() {
		return thLeadershipDateInDay;
	}
	public void setThLeadershipDateInDay(int thLeadershipDateInDay) {
		this.thLeadershipDateInDay = thLeadershipDateInDay;
	}
	public Date getThLeadershipDateDate() {
		return thLeadershipDateDate;
	}
	public void setThLeadershipDateDate(Date thLeadershipDateDate) {
		this.thLeadershipDateDate = thLeadershipDateDate;
	}
	public String getThLeadershipSize() {
		return thLeadershipSize;
	}
	public void setThLeadershipSize(String thLeadershipSize) {
		this.thLeadershipSize = thLeadershipSize;
	}
	public String getThLeadershipCreated() {
		return thLeadershipCreated;
	}
	/**
	 * As with the title, a null stored here is only noticed when compareTo trims it.
	 */
	public void setThLeadershipCreated(String thLeadershipCreated) {
		this.thLeadershipCreated = thLeadershipCreated;
	}
	public int getThLeadershipCorridor() {
		return thLeadershipCorridor;
	}
	public void setThLeadershipCorridor(int thLeadershipCorridor) {
		this.thLeadershipCorridor = thLeadershipCorridor;
	}
	public int getThLeadershipFeature() {
		return thLeadershipFeature;
	}
	public void setThLeadershipFeature(int thLeadershipFeature) {
		this.thLeadershipFeature = thLeadershipFeature;
	}
	public int getThLeadershipIndiaStory() {
		return thLeadershipIndiaStory;
	}
	public void setThLeadershipIndiaStory(int thLeadershipIndiaStory) {
		this.thLeadershipIndiaStory = thLeadershipIndiaStory;
	}
	public int getThLeadershipPublish() {
		return thLeadershipPublish;
	}
	public void setThLeadershipPublish(int thLeadershipPublish) {
		this.thLeadershipPublish = thLeadershipPublish;
	}
	public int getThLeadershipTopic() {
		return thLeadershipTopic;
	}
	public void setThLeadershipTopic(int thLeadershipTopic) {
		this.thLeadershipTopic = thLeadershipTopic;
	}
	public int getThLeadershipTyprId() {
		return thLeadershipTyprId;
	}
	public void setThLeadershipTyprId(int thLeadershipTyprId) {
		this.thLeadershipTyprId = thLeadershipTyprId;
	}
	public int getThLeadershipBookmarkFlag() {
		return thLeadershipBookmarkFlag;
	}
	public void setThLeadershipBookmarkFlag(int thLeadershipBookmarkFlag) {
		this.thLeadershipBookmarkFlag = thLeadershipBookmarkFlag;
	}
	public String getThLeadershipEmailId() {
		return thLeadershipEmailId;
	}
	public void setThLeadershipEmailId(String thLeadershipEmailId) {
		this.thLeadershipEmailId = thLeadershipEmailId;
	}
	public String getThLeadershipKPMG_abstractHtmlData() {
		return thLeadershipKPMG_abstractHtmlData;
	}
	public void setThLeadershipKPMG_abstractHtmlData(
			String thLeadershipKPMG_abstractHtmlData) {
		this.thLeadershipKPMG_abstractHtmlData = thLeadershipKPMG_abstractHtmlData;
	}
	public String getThLeadershipKPMG_PageURL() {
		return thLeadershipKPMG_PageURL;
	}
	public void setThLeadershipKPMG_PageURL(String thLeadershipKPMG_PageURL) {
		this.thLeadershipKPMG_PageURL = thLeadershipKPMG_PageURL;
	}
	/**
	 * Orders by title, then by created value, both trimmed; 0 when both match, and also when
	 * anything in the check throws.
	 */
	@Override
	public int compareTo(ThoughLeadership obj) {
		
		// Starts at 0 so that if trimming throws before any assignment, the method still returns
		// "equal".
		int cmp=0;
		try {
			
		
		// String.compareTo compares UTF-16 code units, so case matters: "Banana" sorts before
		// "apple" because 'B' (66) is lower than 'a' (97). Trimming first makes " Tax" and "Tax"
		// tie.
		cmp=thLeadershipTitle.trim().compareTo(obj.getThLeadershipTitle().trim());
		// The created text is only consulted when the trimmed titles tie exactly.
		if(cmp==0){
			
			
			
			
			
			// For example, two items both titled "Budget" with created "2019-01" and "2018-12"
			// give a positive result, so the "2018-12" item sorts first.
			cmp=thLeadershipCreated.trim().compareTo(obj.getThLeadershipCreated().trim());
		}
		} catch (Exception e) {
			// The error is passed to GlobalData.printError and not rethrown, so a sort in progress
			// carries on with this pair treated as equal.
			GlobalData.printError(e);
		}
		
		
		return cmp;
	}
	@Override
	public int compare(ThoughLeadership obj1, ThoughLeadership obj2) {
		// The receiver's own fields are ignored, so any instance, even a fresh one, can act as the
		// comparator. For example, sequences 3 and 7 give 3 - 7 = -4, placing sequence 3 first,
		// and equal sequences give 0.
		return obj1.getThLeadershipSequence()-obj2.getThLeadershipSequence();
	}
	/**
	 * Read by compare when this item is sorted through the Comparator.
	 */
	public int getThLeadershipSequence() {
		return thLeadershipSequence;
	}
	public void setThLeadershipSequence(int thLeadershipSequence) {
		this.thLeadershipSequence = thLeadershipSequence;
	}
	
}
