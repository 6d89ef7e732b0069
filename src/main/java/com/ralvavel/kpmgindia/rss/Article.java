/*
 * Carries one feed item's parts as Strings, from the raw description HTML to the title, dates,
 * abstract, PDF and image values taken out of it. RSSHandler.getLatestArticles fills only the
 * title and description, so in its results every other field keeps its default.
 */
package com.ralvavel.kpmgindia.rss;

/**
 * One feed item as RssReader reads it: the item's description HTML and the values taken from it.
 */
public class Article {
	/**
	 * Every field starts as the empty string rather than null, so a part that was never set reads
	 * back as blank text; getDescription, for example, returns "" when no description was stored.
	 */
	private String title = "";
	private String description = "";
	private String descriptionValue = "";
	private String articalDate = "";
	private String articalFunction = "";
	private String articalAbstract = "";
	private String pDF_File = "";
	private String pdfFileName = "";
	private String imgLink = "";
	private String title2 = "";
	private String newsDate = "";

	public String getDescription() {
		return description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionValue(String descriptionValue) {
		this.descriptionValue = descriptionValue;
	}

	public void setArticalDate(String articalDate) {
		this.articalDate = articalDate;
	}

	public void setArticalFunction(String articalFunction) {
		this.articalFunction = articalFunction;
	}

	public void setArticalAbstract(String articalAbstract) {
		this.articalAbstract = articalAbstract;
	}

	public void setPDF_File(String pDF_File) {
		this.pDF_File = pDF_File;
	}

	public void setPdfFileName(String pdfFileName) {
		this.pdfFileName = pdfFileName;
	}

	public void setImgLink(String imgLink) {
		this.imgLink = imgLink;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public void setNewsDate(String newsDate) {
		this.newsDate = newsDate;
	}
}
