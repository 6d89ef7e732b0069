/*
 * Refreshes locally stored feed data from remote RSS feeds on a background thread, and also holds
 * helpers for sorting feed items by date. doInBackground runs only the index download:
 * getIndexData fetches category/subcategory entries, builds deduplicated in-memory lists that it
 * publishes on AllXMLData, then clears the category and subcategory tables and refills them
 * through addIndex. The thought-leadership, flash-news and press-release loaders each fetch one
 * feed and pass the items to addCatAndSubCatDataInThoughLeadership with type 1, 2 or 3, which
 * looks up category and subcategory ids before storing each item. Most database steps open a
 * DataBaseHandler, make one call and close it again. GlobalData.dataDownloadFlag is shared state
 * that is false while doInBackground runs.
 */
package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.view.KeyEvent;

import com.ralvavel.kpmgindia.Index.IndexRssReader;
import com.ralvavel.kpmgindia.News.FlashNewsRssReader;
import com.ralvavel.kpmgindia.PressRelease.PressReleaseFlashNewsRssReader;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class GetDataFromXMLFeedIndex extends AsyncTask<String, Void, String> implements
		DialogInterface.OnKeyListener {
	/**
	 * Used to build every DataBaseHandler and for the network check; the task keeps it for its
	 * whole life.
	 */
	Context context;

	public GetDataFromXMLFeedIndex(Context context) {
		this.context = context;
	}

	@SuppressLint("ParserError")
	@Override
	protected String doInBackground(String... urls) {
		// Read outside the try, so an empty argument list throws before the download flag is
		// touched. The value is only null-checked; it is never passed on.
		String data = urls[0].toString();
		try {
			// Held false for the duration of the download; the finally below sets it back to true
			// whether the download succeeds, throws or is skipped for lack of network.
			GlobalData.dataDownloadFlag = false;
			if (GlobalData.isNetworkAvailable(context)) {
				if (data != null) {
					GlobalData
							.printMessage("1 Start Index Down Time: "
									+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
											new Date().getTime()));
					// Only the index feed is loaded here; the thought-leadership, flash-news and
					// press-release loaders are separate public methods.
					getIndexData();
					GlobalData.printMessage("  End Index Down Time:    "
							+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
									new Date().getTime()));
				} else {
					GlobalData.printMessage("Data Is Null");
				}
			} else {
				GlobalData.printMessage("Network not availabel");
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		} finally {
			GlobalData.dataDownloadFlag = true;
		}

		// Always null; the result string carries no information.
		return null;
	}

	public void getThoughtLeadershipData() {

		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(context);
		try {

			// ----------------------download
			GlobalData
					.printMessage("  xml Start Th Down Time: "
							+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
									new Date().getTime()));
			articles = ThoughtLeadershipRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml End Th Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			GlobalData
					.printMessage("Get Data Thoughleadership From Rss Feed Size:"
							+ articles.size());
			// The whole thought-leadership table is emptied before the new items are added, so a
			// refresh replaces rather than appends; this handler stays open until the finally,
			// while the store step opens its own handlers.
			db.open();
			db.deleteAllThoughLeadership();
			try {
				GlobalData.printMessage("  DB Start TH  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
				// Type id 1 marks items that came from this feed.
				addCatAndSubCatDataInThoughLeadership(articles, 1);
				GlobalData.printMessage("  DB End TH Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception e) {
				GlobalData.printError("In Added data", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}
	}

	Date dates[];

	/**
	 * Returns the one-based position of the first category whose name matches catName ignoring
	 * case, or 0 when none does, so 0 can mean "absent". For example, a list [Tax, Audit] searched
	 * for "audit" gives 2. An element whose name throws, such as a null name, is logged and
	 * skipped, and the search goes on.
	 */
	public int catIsPresent(LinkedList<Category> catList, String catName) {
		int val = 0;

		try {

			for (int i = 0; i < catList.size(); i++) {
				try {
					if (catList.get(i).getCategoryName().equalsIgnoreCase(catName)) {
						val = i + 1;
						break;
					}
				} catch (Exception e) {
					GlobalData.printError("",e);
				}
			}

		} catch (Exception e) {
			GlobalData.printError("",e);
		}

		return val;
	}
	/**
	 * Same one-based lookup as catIsPresent but on subcategory names: 0 means not found, otherwise
	 * list index plus one.
	 */
	public int subCatIsPresent(LinkedList<Subcategory> catList, String catName) {
		int val = 0;

		try {

			for (int i = 0; i < catList.size(); i++) {
				try {
					if (catList.get(i).getSubCategoryName().equalsIgnoreCase(catName)) {
						val = i + 1;
						break;
					}
				} catch (Exception e) {
					GlobalData.printError("",e);
				}
			}

		} catch (Exception e) {
			GlobalData.printError("",e);
		}

		return val;
	}
	public void getIndexData() {
		List<CategoryAndSubCategory> entries = new ArrayList<CategoryAndSubCategory>();
		DataBaseHandler db = new DataBaseHandler(context);
		// ----------------------download
		GlobalData.printMessage("  xml Start Th Down Time: "
				+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
		// Not wrapped in a try, so a failing download propagates to doInBackground, which logs it;
		// the tables are then left untouched.
		entries = IndexRssReader.getLatestRssFeed();
		LinkedList<Category> catList = new LinkedList<Category>();
		LinkedList<Subcategory> subList = new LinkedList<Subcategory>();
		for (int i = 0; i < entries.size(); i++) {

			// Empty strings are the defaults so that a getter that throws leaves the entry treated
			// like one with no name.
			String catName = "";
			try {
				catName = entries.get(i).getCategoryName();
			} catch (Exception e) {

			}
			
			String subName = "";
			try {
				subName = entries.get(i).getSubCategoryName();
			} catch (Exception e) {

			}
			// Any name containing the text "null" anywhere is skipped, not just the literal word.
			// Subcategories are only considered when the entry's category passes this check.
			if(catName !=null && catName.length()>0 && !catName.contains("null"))
			{
			int catId = catIsPresent(catList,catName);
			if(catId==0)
			{
			   // A new category gets the id equal to its one-based list position. For entries
			   // (Tax, A), (Audit, B), (Tax, C), Tax becomes 1 and Audit 2; the third entry finds
			   // Tax at position 1 and adds nothing.
			   catList.add(entries.get(i).getCategory());			
			   catId = catList.size();
			   catList.get(catList.size()-1).setCategory_Id(catId);
			   
			}
			if(subName !=null && subName.length()>0 && !subName.contains("null"))
			{
				if(subCatIsPresent(subList,subName) ==0)
				{
					subList.add(entries.get(i).getSubCategory());				
					
				}
				
				// The lookup is repeated after a possible add to find the subcategory's index. Its
				// category id is overwritten on every matching entry, so a subcategory name that
				// appears under several categories ends up with the id from the last one; in the
				// example A and C get 1 and B gets 2.
				subList.get(subCatIsPresent(subList,subName)-1).setSubCategory_CatId(catId);
				
			}
			
			}
		}
		
		// These static lists replace whatever earlier run stored, before any database work starts.
		AllXMLData.catList = catList;
		AllXMLData.subList = subList;
		GlobalData.printMessage("  xml End Th Down Time: "
				+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
		GlobalData.printMessage("Get Data CategoryAndSubCategory From Rss Feed Size:"
				+ entries.size());
		try {
			// The tables are cleared only when the feed returned at least one entry, so an empty
			// download keeps the previous categories.
			if (entries.size() > 0) {
				GlobalData.printMessage("  DB Start TH  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
				db.open();
				try {
					// Clearing finishes and the handler is closed before addIndex runs, because
					// addIndex opens its own handler for every call.
					db.deleteAllCategory();
					db.deleteAllSubcategory();
				} catch (Exception e) {
					GlobalData.printError("",e);
				}finally
				{
					db.close();
				}
				addIndex(entries);
				GlobalData.printMessage("  DB End TH Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} else {
				GlobalData.printMessage(" Jobs Size is less than for adding");
			}
		} catch (Exception e) {
			GlobalData.printError("In Added data", e);
		} 
	}

	public void getThoughtLeadershipFlashNewsData() {

		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();

		try {
			// ----------------------download
			GlobalData
					.printMessage("  xml Start FN Down Time: "
							+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
									new Date().getTime()));
			// Unlike getThoughtLeadershipData, no rows are deleted before these type-2 items are
			// added.
			articles = FlashNewsRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml Start FN Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			GlobalData
					.printMessage("Get Data Thoughleadership From Rss Feed Size:"
							+ articles.size());
			try {
				GlobalData.printMessage("  DB Start FN  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
				addCatAndSubCatDataInThoughLeadership(articles, 2);
				GlobalData.printMessage("  DB END FN  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception e) {
				GlobalData.printError("",e);
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}

	}

	public void getThoughtLeadershipPressReleaseData() {

		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();

		try {

			// ----------------------download
			GlobalData
					.printMessage("  xml Start PL  Time: "
							+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
									new Date().getTime()));
			// As with flash news, nothing is deleted first; these items are stored with type id 3.
			articles = PressReleaseFlashNewsRssReader.getLatestRssFeed();
			GlobalData
					.printMessage("  xml Start PL  Time: "
							+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
									new Date().getTime()));
			GlobalData
					.printMessage("Get Data Thoughleadership From Rss Feed Size:"
							+ articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
				addCatAndSubCatDataInThoughLeadership(articles, 3);
				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception e) {
				GlobalData.printError("",e);
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}

	}
	

	/**
	 * Inserts each entry's category and subcategory unless a row with the same trimmed name
	 * already exists, checking the database rather than an in-memory list. Every lookup and insert
	 * opens and closes the handler around a single call. A failure on one step is logged and the
	 * loop continues with the next step or entry.
	 */
	public void addIndex(List<CategoryAndSubCategory> entries) {

		DataBaseHandler db = new DataBaseHandler(context);
		
		try {
			String cat;
			for (int i = 0; i < entries.size(); i++) {
				CategoryAndSubCategory entry = entries.get(i);
				try {
					cat = entry.getCategoryName().trim();
				} catch (Exception e) {
					GlobalData.printError("Sub CAt Null", e);
					cat = "";
				}
				GlobalData.printMessage(" Id Cat:" + cat);
				if (cat != null && cat.length() > 0
						&& !cat.contains("null")) {
					boolean catPresent = false;
					try {
						db.open();
						// A failed lookup leaves catPresent false, so an insert is still
						// attempted.
						catPresent = db.isCatPresent(cat.trim());
					} catch (Exception e) {
						GlobalData.printError("",e);
					}finally
					{
						db.close();
					}
					if (!catPresent) {
						db.open();
						try {
							db.addCategory(entry);
						} catch (Exception e) {
							GlobalData.printError("Adding data error", e);
						}finally
						{
							db.close();
						}
					}
					// Falls back to 0 when the id lookup fails.
					int cId = 0;
					try {
						db.open();
						cId = db.getCategoryId(cat);
					} catch (Exception e) {
						cId = 0;
						e.printStackTrace();
						GlobalData.printError("",e);
					}finally
					{
						db.close();
					}

	
						// The category id is put on the entry before addSubcategory receives the
						// entry, so the id is carried along with it into that call.
						entry.setSubCategory_CatId(cId);
						
					
					String subcat;
					try {
						subcat = entry.getSubCategoryName().trim();
					} catch (Exception e) {
						GlobalData.printError("Sub CAt Null", e);
						subcat = "";
					}
					GlobalData
							.printMessage("Sub Category Name : " + subcat);
					if (subcat != null && subcat.length() > 0
							&& !subcat.contains("null")) {

						GlobalData
								.printMessage("Add Into Sub Category Name : " + subcat);
						boolean subcatPresent = false;
						try {
							db.open();
							// Failures here are swallowed without logging, leaving subcatPresent
							// false so the insert is tried anyway.
							subcatPresent = db.isSubcatPresent(subcat.trim());
						} catch (Exception e) {
						}finally
						{
							db.close();
						}
						if (!subcatPresent) {
							db.open();
							try {
								db.addSubcategory(entry);
							} catch (Exception e) {
								GlobalData.printError("Adding data error", e);
							}finally
							{
								db.close();
							}
						}
					
					}
				}
			}

		} catch (Exception e) {
			GlobalData.printError("",e);
		}
	}

	/**
	 * typeId is stored as the type id on every item; callers pass 1, 2 or 3 for the three feeds. Only
	 * items with a publish value above 0 are stored. With a sector, the category id is 1 and the
	 * subcategory id comes from the sector. With only a function, the category id comes from
	 * getCategoryPos and the subcategory id is 0. With neither, both are 0. A failed id lookup
	 * stores 0.
	 */
	public void addCatAndSubCatDataInThoughLeadership(List<ThoughLeadership> articles,
			int typeId) {

		// This handler is reused for the id lookups; each store below gets a fresh handler named
		// db1.
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			String cat;
			for (int i = 0; i < articles.size(); i++) {
				ThoughLeadership th = articles.get(i);
				try {
					// A null or failing function leaves cat empty, which sends the item to the
					// sector-only branch further down.
					cat = th.getThLeadershipKPMG_Function().trim();
				} catch (Exception e) {
					GlobalData.printError("Sub CAt Null", e);
					cat = "";
				}
				th.setThLeadershipTyprId(typeId);
				articles.get(i).setThLeadershipTyprId(typeId);
				// Items with a publish value of 0 or less get the type id but are neither logged
				// nor stored.
				if (th.getThLeadershipPublish()>0) {
					GlobalData.printMessage(th.getThLeadershipTyprId()
							+ " Id Cat:" + cat
							+ " SubCat:" + th.getThLeadershipKPMG_Sector());
					if (cat != null && cat.length() > 0
							&& !cat.contains("null")) {
					
						String subcat;
						try {
							subcat = th.getThLeadershipKPMG_Sector().trim();
							// these sectors are grouped under "Others"
							if(subcat.equalsIgnoreCase("Automotive") || subcat.equalsIgnoreCase("Chemicals") || subcat.equalsIgnoreCase("Diversified Industrials") || subcat.equalsIgnoreCase("Not for profit"))
							{
								// For example, function "Advisory" with sector "Chemicals" is
								// stored under category 1 with the id getSubCatId returns for
								// "Others". The remapping happens only in this branch where a
								// function is present.
								subcat = "Others";
							}
						} catch (Exception e) {
							GlobalData.printError("Sub CAt Null", e);
							subcat = "";
						}
						GlobalData
								.printMessage("Sub Category Name : " + subcat);
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {

							GlobalData
									.printMessage("After Sub Category Name : " + subcat);
							int subcatId = 0;
							try {
								db.open();
								// A lookup that throws leaves the subcategory id at 0, and the
								// item is still stored.
								subcatId = db.getSubCatId(subcat);
							} catch (Exception e) {
								subcatId = 0;
								e.printStackTrace();
								GlobalData.printError("",e);
							}finally
							{
								db.close();
							}
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector into industries Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								// A failed store is logged and the loop moves on to the next
								// article.
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db1.close();
							}

						} else {
							
							// Reached when a function is present but the sector is empty or
							// unusable; the category id then comes from getCategoryPos and the
							// subcategory id is 0.
							try {
								db.open();
								db.isCatPresent(cat.trim());
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								
								db.close();
							}
							
							int catId = 0;
							try {
								db.open();
								// Falls back to 0 if the position lookup throws.
								catId = db.getCategoryPos(cat);
							} catch (Exception e) {
								catId = 0;
								GlobalData.printError("",e);
							}finally
							{
								
								db.close();
							}
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(catId);
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db1.close();
							}

						}

					} else {
						// This sector is neither trimmed nor remapped to "Others", so function ""
						// with sector "Chemicals" looks up "Chemicals" itself.
						String subcat = th.getThLeadershipKPMG_Sector();
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {
							int subcatId = 0;
							try {
								db.open();
								subcatId = db.getSubCatId(subcat);
							} catch (Exception e) {
								subcatId = 0;
								
								GlobalData.printError("",e);
							}finally
							{
								db.close();
							}
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db1.close();
							}
						}
						else
						{
							// With neither a usable function nor a usable sector, the item is
							// still stored, with both ids 0.
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(0);
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{								
							db1.close();
							}
							
						}
					}
				}
			}

		} catch (Exception e) {
			GlobalData.printError("",e);
		}
	}

	/**
	 * Same routing and storage as addCatAndSubCatDataInThoughLeadership, except that sectors are
	 * looked up by name exactly as trimmed, with no grouping under "Others".
	 */
	public void addCatAndSubCatDataInThoughLeadershipD(
			List<ThoughLeadership> articles, int typeId) {

		DataBaseHandler db = new DataBaseHandler(context);
		try {
			
			String cat;
			
			for (int i = 0; i < articles.size(); i++) {
				
				ThoughLeadership th = articles.get(i);
				try {
					cat = th.getThLeadershipKPMG_Function().trim();
				} catch (Exception e) {
					GlobalData.printError("Sub CAt Null", e);
					cat = "";
				}
				th.setThLeadershipTyprId(typeId);
				articles.get(i).setThLeadershipTyprId(typeId);
				if (th.getThLeadershipPublish()>0) {
					GlobalData.printMessage(th.getThLeadershipTyprId()
							+ " Id Cat:" + cat
							+ " SubCat:" + th.getThLeadershipKPMG_Sector());
					if (cat != null && cat.length() > 0
							&& !cat.contains("null")) {
					
						String subcat;
						try {
							// A null sector throws here and leaves subcat empty, which selects the
							// function-only path below.
							subcat = th.getThLeadershipKPMG_Sector().trim();
						} catch (Exception e) {
							GlobalData.printError("Sub CAt Null", e);
							subcat = "";
						}
						GlobalData
								.printMessage("Sub Category Name : " + subcat);
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {

							GlobalData
									.printMessage("After Sub Category Name : " + subcat);
							
							int subcatId = 0;
							try {
								db.open();
								subcatId = db.getSubCatId(subcat);
							} catch (Exception e) {
								subcatId = 0;
								e.printStackTrace();
								GlobalData.printError("",e);
							}finally
							{
								db.close();
							}
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector into industries Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db1.close();
							}

						} else {
							
							try {
								db.open();
								db.isCatPresent(cat.trim());
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db.close();
							}
							
							int catId = 0;
							try {
								db.open();
								catId = db.getCategoryPos(cat);
							} catch (Exception e) {
								catId = 0;

								GlobalData.printError("",e);
							}finally
							{
								db.close();
							}
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(catId);
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db1.close();
							}

						}

					} else {
						// Not trimmed here, unlike the sector in the function branch above.
						String subcat = th.getThLeadershipKPMG_Sector();
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {
							
							int subcatId = 0;
							try {
								db.open();
								subcatId = db.getSubCatId(subcat);
							} catch (Exception e) {
								subcatId = 0;
								
								GlobalData.printError("",e);
							}finally
							{
								db.close();
							}
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{
								db1.close();
							}
						}
						else
						{
								
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(0);
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("",e);
							}finally
							{								
							db1.close();
							}
							
						}
					}
				}
			}

		} catch (Exception e) {
			GlobalData.printError("",e);
		}
	}

	/**
	 * Stores items as they arrive, with no type or category ids set. One handler stays open for
	 * the whole loop. Because the try wraps the loop, an exception on one item stops all items
	 * after it.
	 */
	@SuppressLint("ParserError")
	public void addCatAndSubCatDataInThoughLeadershipFromFlanshNews(List<ThoughLeadership> articles) {

		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
				for (int i = 0; i < articles.size(); i++) {

					// Items with a publish value of 0 or less are only logged by title.
					if (articles.get(i).getThLeadershipPublish() > 0) {
						
						db.addThoughLeadership(articles.get(i));
					
					}
					else
					{
						GlobalData.printMessage("Publisf Flag 0 Not Added:"+articles.get(i).getThLeadershipTitle());
					}
				}
			

		} catch (Exception e) {
			GlobalData.printError("Error", e);
		}
		finally
		{
			// Closing has its own try so a failing close is logged instead of escaping the method.
			try {
				db.close();
			} catch (Exception e) {
				GlobalData.printError("",e);
			}
		}
	}
	/**
	 * Identical to the flash-news variant: items with publish above 0 are stored through one open
	 * handler, others are logged by title, and the first failure ends the loop.
	 */
	@SuppressLint("ParserError")
	public void addCatAndSubCatDataInThoughLeadershipFromPressRelease(List<ThoughLeadership> articles) {

		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
				for (int i = 0; i < articles.size(); i++) {

					if (articles.get(i).getThLeadershipPublish() > 0) {
						
						db.addThoughLeadership(articles.get(i));
					
					}
					else
					{
						GlobalData.printMessage("Publisf Flag 0 Not Added:"+articles.get(i).getThLeadershipTitle());
					}
				}
			

		} catch (Exception e) {
			GlobalData.printError("Error", e);
		}
		
		finally
		{
			try {
				db.close();
			} catch (Exception e) {
				GlobalData.printError("",e);
			}
		}
	}
	/**
	 * Returns a new list sorted oldest first by parsed date. The items themselves are not copied,
	 * so setDate also updates the date on the objects in the caller's list. If sorting throws, the
	 * error is logged and the list is returned in its original order.
	 */
	public LinkedList<ThoughLeadership> setSortedThList(LinkedList<ThoughLeadership> articles) {
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		try {
			GlobalData.printMessage("Before Sort");
			for (int i = 0; i < articles.size(); i++) {
				GlobalData.printMessage("Cat Id: "+articles.get(i).getThLeadershipCategeory_Id()+" Date:"+articles.get(i).getThLeadershipKPMG_Article_Date());
				// setDate gives every item a date, using the fallback when parsing fails, so the
				// comparator has a value to compare.
				thList.add(setDate(articles.get(i)));
				
			}
			
			// Collections.sort is stable, so items with equal dates keep their feed order.
			Collections.sort(thList, new Comparator<ThoughLeadership>() {
				@Override
				public int compare(ThoughLeadership m1, ThoughLeadership m2) {
					return m1.getThLeadershipDateDate().compareTo(m2.getThLeadershipDateDate());

				}
			});
			GlobalData.printMessage("After Sort");
			for (int i = 0; i < thList.size(); i++) {
				GlobalData.printMessage("Cat Id: "+thList.get(i).getThLeadershipCategeory_Id()+" Date:"+thList.get(i).getThLeadershipKPMG_Article_Date());
				
			}
			
		} catch (Exception e) {
			GlobalData.printError("",e);
		}

		return thList;
	}
	/**
	 * Parses the article date as month/day/year separated by "/", for example "3/15/2014" gives
	 * month 3, day 15, year 2014. "15/03/2014" fails the month check and gets the fallback. Fewer
	 * than three parts, non-numeric parts, spaces inside a part or a null string throw and also
	 * get the fallback. The item is changed in place and returned.
	 */
	public ThoughLeadership setDate(ThoughLeadership article) {
		String dateInString = article.getThLeadershipKPMG_Article_Date();
		try {
			
			String[] tmp = dateInString.trim().split("/");
			int month = Integer
					.parseInt(tmp[0]);
			int day = Integer
					.parseInt(tmp[1]);
			int year = Integer
					.parseInt(tmp[2]);

			// Only a day up to 31, a month up to 12 and a four-digit year keep the parsed values;
			// anything else gets the fixed fallback date.
			if (day <= 31 && month <= 12 && tmp[2].length() == 4) {
				// The deprecated Date constructor adds 1900 to the year and takes a zero-based
				// month, hence month - 1. Every parsed date and every fallback goes through it, so
				// their relative order for sorting is kept.
				article.setThLeadershipDateDate(new Date(year, month - 1, day));
			} else {
				// With the same +1900 year and zero-based month, the fallback sorts as 1 February
				// 2000 among parsed dates: after 31 January 2000, before 2 February 2000.
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
				GlobalData
						.printMessage("Date incorrect format. (dd/MM/yyy) : "
								+ dateInString.trim());
			}

		} catch (Exception e) {
			// Inner try so a failure while setting the fallback cannot escape; the original parse
			// error is still logged after it.
			try {
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			GlobalData.printError("",e);
		}

		return article;
	}


	/**
	 * Returning false leaves every key event unconsumed, so the dialog handles keys its default
	 * way.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}


	
}
