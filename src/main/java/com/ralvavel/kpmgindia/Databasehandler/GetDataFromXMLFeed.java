/*
 * Downloads four RSS feeds on a background thread and stores their items in the local database
 * with type, category and sub-category ids. doInBackground runs only when the first argument is
 * "t" and the network is up. It fetches thought leadership, flash news, press releases and what's
 * new in that order, and a failed feed becomes an empty list. All items are appended to the shared
 * static AllXMLData.thList, and then each list is passed to addCatAndSubCatDataInThoughLeadership
 * with its type id. setSortedThList and setDate are separate helpers that order items by their
 * parsed article date.
 */
package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.view.KeyEvent;

import com.ralvavel.kpmgindia.News.FlashNewsRssReader;
import com.ralvavel.kpmgindia.PressRelease.PressReleaseFlashNewsRssReader;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.WhatsNew.WhatsNewRssReader;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs as an AsyncTask that takes String arguments and always yields a null result. It also serves
 * as a dialog key listener that never consumes key events.
 */
public class GetDataFromXMLFeed extends AsyncTask<String, Void, String> implements
		DialogInterface.OnKeyListener {


	Date dates[];

	/**
	 * Used for the network check and to build every DataBaseHandler this class opens.
	 */
	Context context;

	public GetDataFromXMLFeed(android.content.Context context) {
		this.context = context;
	}

	/**
	 * Runs on a worker thread and reads only params[0]. Every path ends by returning null, and
	 * errors are logged rather than thrown.
	 */
	@SuppressLint("ParserError")
	@Override
	protected String doInBackground(String... params) {
		String data = params[0].toString();

		try {

			// With no network the task only logs and returns, leaving the shared list and the
			// database unchanged.
			if (GlobalData.isNetworkAvailable(context)) {
				if (data != null) {
					// Only "t" starts the refresh, compared without regard to case. Any other
					// value only logs a message.
					if (data.equalsIgnoreCase("t")) {
						List<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
						List<ThoughLeadership> fNList = new LinkedList<ThoughLeadership>();
						List<ThoughLeadership> pLList = new LinkedList<ThoughLeadership>();
						List<ThoughLeadership> wNList = new LinkedList<ThoughLeadership>();
						GlobalData.printMessage("1 Start Th Down Time: "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						// Each feed has its own try, so one failing feed leaves its list empty and
						// the later feeds still load. The getters also catch their own errors and
						// return an empty list.
						try {
							thList = getThoughtLeadershipData();
						} catch (Exception ex) {
							thList = new LinkedList<ThoughLeadership>();
							GlobalData.printError("", ex);
						}
						
						GlobalData.printMessage("  End Th Down Time:    "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						GlobalData.printMessage("1 Start FN Down Time: "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						try {
							fNList = getThoughtLeadershipFlashNewsData();
						} catch (Exception ex) {
							fNList = new LinkedList<ThoughLeadership>();
							GlobalData.printError("", ex);
						}
						GlobalData.printMessage("  End FN Down Time:   "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						GlobalData.printMessage("1 Start PL Down Time: "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						try {
							pLList = getThoughtLeadershipPressReleaseData();
						} catch (Exception ex) {
							pLList = new LinkedList<ThoughLeadership>();
							GlobalData.printError("", ex);
						}
						GlobalData.printMessage("  End PL Down Time:   "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						GlobalData.printMessage("1 Start PL Down Time: "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						try {
							wNList = getWhatsNewData();
						} catch (Exception ex) {
							wNList = new LinkedList<ThoughLeadership>();
							GlobalData.printError("", ex);
						}
						GlobalData.printMessage("  End PL Down Time:   "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						GlobalData.printMessage("Add Data into Database "
								+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
										new Date().getTime()));
						try {
							GlobalData
									.printMessage("Add Data into Object "
											+ DateFormat.format(
													"yyyy-MM-dd hh:mm:ss",
													new Date().getTime()));
							// addAll appends the same item objects, not copies. The type and
							// category ids set later by addCatAndSubCatDataInThoughLeadership are
							// therefore visible through AllXMLData.thList too. The lists are
							// appended in feed order and are never replaced.
							AllXMLData.thList.addAll(thList);
							AllXMLData.thList.addAll(fNList);
							AllXMLData.thList.addAll(pLList);
							AllXMLData.thList.addAll(wNList);
							GlobalData
									.printMessage("Completing add Data into Object "
											+ DateFormat.format(
													"yyyy-MM-dd hh:mm:ss",
													new Date().getTime()));
						} catch (Exception ex) {
							GlobalData.printError("", ex);
						}
						// Database storage happens after the shared list is filled, so a storage
						// failure does not remove items already added to AllXMLData.thList.
						try {

							// The second argument becomes each item's type id: 1 for thought
							// leadership, 2 for flash news, 3 for press releases, 4 for what's new.
							addCatAndSubCatDataInThoughLeadership(thList, 1);
							addCatAndSubCatDataInThoughLeadership(fNList, 2);
							addCatAndSubCatDataInThoughLeadership(pLList, 3);
							addCatAndSubCatDataInThoughLeadership(wNList, 4);
						} catch (Exception ex) {
							GlobalData.printError("", ex);
						}

					} else {
						GlobalData.printMessage("Data Is not contain T");
					}
				} else {
					GlobalData.printMessage("Data Is Null");
				}
			} else {
				GlobalData.printMessage("Network not availabel");
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		return null;
	}

	/**
	 * Fetches the thought leadership feed and logs its size. It then opens and closes a database
	 * handler around two timing log lines. The finally block closes the handler on every path,
	 * including the early return inside the try.
	 */
	public List<ThoughLeadership> getThoughtLeadershipData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			GlobalData.printMessage("  xml Start Th Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			// If the reader throws, articles stays as the empty ArrayList created above. If it
			// returns null, the size log throws, the error is logged and null is returned.
			articles = ThoughtLeadershipRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml End Th Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:"
					+ articles.size());
			
		
			db.open();
		
			try {
				GlobalData.printMessage("  DB Start TH  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));

				GlobalData.printMessage("  DB End TH Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception ex) {
				GlobalData.printError("In Added data", ex);
		
			}
			
			return articles;
		} catch (Exception ex) {
			GlobalData.printError(ex);
		} finally {
			db.close();
		}
		return articles;
	}

	/**
	 * Same pattern as getThoughtLeadershipData for the flash news feed, but without opening a
	 * database handler. Any failure returns the empty list created here, or whatever the reader
	 * returned before the error.
	 */
	public List<ThoughLeadership> getThoughtLeadershipFlashNewsData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start FN Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			articles = FlashNewsRssReader.getLatestRssFeed();

			GlobalData.printMessage("  xml Start FN Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:"
					+ articles.size());
			try {
				GlobalData.printMessage("  DB Start FN  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));

				GlobalData.printMessage("  DB END FN  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception ex) {
				GlobalData.printError("", ex);
			}
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return articles;
	}

	/**
	 * Press release counterpart of getThoughtLeadershipFlashNewsData, returning the reader's list
	 * or an empty list when the reader throws.
	 */
	public List<ThoughLeadership> getThoughtLeadershipPressReleaseData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			articles = PressReleaseFlashNewsRssReader.getLatestRssFeed();

			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:"
					+ articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));

				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception ex) {
				GlobalData.printError("", ex);
			}
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return articles;
	}

	/**
	 * What's new counterpart of the other getters. It returns WhatsNewRssReader's list, or an
	 * empty list when the read throws.
	 */
	public List<ThoughLeadership> getWhatsNewData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			articles = WhatsNewRssReader.getLatestRssFeed();

			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
							new Date().getTime()));
			GlobalData.printMessage("Get Data Whats News From Rss Feed Size:"
					+ articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));

				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss",
								new Date().getTime()));
			} catch (Exception ex) {
				GlobalData.printError("", ex);
			}
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return articles;
	}

	/**
	 * Stores every published item in th, tagging it with typeId. Items with both function and
	 * sector get category 1 and the sector's sub-category id. Function only gives the function's
	 * category id and sub-category 0. Sector only gives category 1 and the sector's id. Neither
	 * gives 0 and 0.
	 */
	public void addCatAndSubCatDataInThoughLeadership(List<ThoughLeadership> th,
			int typeId) {
		// This one handler is reopened and closed around each lookup. Every insert uses its own
		// fresh db1 handler, so no connection stays open across items.
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			String cat = "";
			String subcat = "";
			// Items are processed by index, and each one is stored before the next is read. A
			// failure on one item is caught inside its own try blocks, so later items still get
			// processed.
			for (int loop = 0; loop < th.size(); loop++) {
				cat = "";
				ThoughLeadership leadership = th.get(loop);
				// A null function makes trim throw, and the catch turns that into an empty cat so
				// the item falls through to the sector-only branch.
				try {
					cat = leadership.getThLeadershipKPMG_Function().trim();
				} catch (Exception ex) {
					cat = "";
					GlobalData.printError("Sub CAt Null", ex);
				}

				// The type id is written even on unpublished items, which are never stored.
				// leadership and th.get(loop) are the same object, so the second call sets the
				// same field again.
				leadership.setThLeadershipTyprId(typeId);
				th.get(loop).setThLeadershipTyprId(typeId);
				// Items whose publish flag is 0 or negative skip all lookups and are not written
				// to the database.
				if (leadership.getThLeadershipPublish() > 0) {
					GlobalData.printMessage(leadership.getThLeadershipTyprId()
							+ " Id Cat:" + cat + " SubCat:"
							+ leadership.getThLeadershipKPMG_Sector());
					// Any value containing the text "null" counts as no function, as does an empty
					// one.
					if (cat != null && cat.length() > 0
							&& !cat.contains("null")) {
						try {
							subcat = leadership.getThLeadershipKPMG_Sector()
									.trim();
							// These sectors are grouped under "Others"
							if (subcat.equalsIgnoreCase("Automotive")
									|| subcat
											.equalsIgnoreCase("Chemicals")) {
								subcat = "Others";
							} else if (subcat
									.equalsIgnoreCase("Diversified Industrials")) {
								subcat = "Others";
							} else if (subcat
									.equalsIgnoreCase("Not for profit")) {
								subcat = "Others";
							}
						} catch (Exception ex) {
							subcat = "";
							GlobalData.printError("Sub CAt Null", ex);
						}
						GlobalData.printMessage("Sub Category Name : "
								+ subcat);
						// When a function and a sector are both present, the sector decides the
						// stored ids and the function name is not looked up at all.
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {
							GlobalData.printMessage("After Sub Category Name : "
									+ subcat);
							try {
								db.open();
								// The result of isSubcatPresent is not read, and any exception it
								// throws is dropped without logging. The id comes from getSubCatId
								// just below, which falls back to 0 on error.
								db.isSubcatPresent(subcat.trim());
							} catch (Exception ex) {
							} finally {
								db.close();
							}
							int id = 0;
							try {
								db.open();
								id = db.getSubCatId(subcat);
							} catch (Exception re) {
								id = 0;
								re.printStackTrace();
								GlobalData.printError("", re);
							} finally {

								db.close();
							}
							// Every sector-tagged item gets category id 1. For example, function
							// "Advisory" with sector "Chemicals" is stored with category 1 and the
							// id that getSubCatId returns for "Others".
							th.get(loop).setThLeadershipCategeory_Id(1);
							th.get(loop).setThLeadershipSubCategeory_Id(id);
							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector into industries Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}

						} else {
							// Function only: the category is checked with isCatPresent and its id
							// is read with getCategoryPos. If either lookup throws, the item is
							// still stored, with category 0 and sub-category 0.
							try {
								db.open();
								db.isCatPresent(cat.trim());
							} catch (Exception ex) {
								GlobalData.printError("", ex);
							} finally {
								db.close();
							}
							int catId = 0;
							try {
								db.open();
								catId = db.getCategoryPos(cat);
							} catch (Exception re) {
								catId = 0;
								GlobalData.printError("", re);
							} finally {
								db.close();
							}

							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								th.get(loop).setThLeadershipCategeory_Id(catId);
								th.get(loop).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}
						}

					} else {
						// Unlike the function branch, the sector here is neither trimmed nor
						// mapped to "Others". The null check comes first, so a null sector never
						// reaches length().
						subcat = leadership.getThLeadershipKPMG_Sector();
						if (subcat == null || subcat.length() <= 0
								|| subcat.contains("null")) {

							// No function and no usable sector: the item is stored with category 0
							// and sub-category 0.
							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								th.get(loop).setThLeadershipCategeory_Id(0);
								th.get(loop).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}
						} else {
							// isSubcatPresent receives the trimmed name while getSubCatId receives
							// it as read. Surrounding spaces can therefore make the two calls see
							// different names.
							try {
								db.open();
								db.isSubcatPresent(subcat.trim());
							} catch (Exception ex) {
								GlobalData.printError("", ex);
							} finally {
								db.close();
							}
							int id = 0;
							try {
								db.open();
								id = db.getSubCatId(subcat);
							} catch (Exception re) {
								id = 0;
								GlobalData.printError("", re);
							} finally {
								db.close();
							}

							// Sector only: category 1 with the sector's sub-category id, or 0 if
							// the lookup failed.
							th.get(loop).setThLeadershipCategeory_Id(1);
							th.get(loop).setThLeadershipSubCategeory_Id(id);
							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}

						}

					}
				}
			}

		} catch (Exception re) {
			GlobalData.printError("", re);
		}
	}

	/**
	 * Follows the same branches as addCatAndSubCatDataInThoughLeadership with two differences.
	 * Sectors are never mapped to "Others". When both function and sector are present, getSubCatId
	 * is called without a prior isSubcatPresent.
	 */
	public void addCatAndSubCatDataInThoughLeadershipD(List<ThoughLeadership> th,
			int typeId) {
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			String cat = "";
			String subcat = "";
			for (int loop = 0; loop < th.size(); loop++) {
				cat = "";
				ThoughLeadership leadership = th.get(loop);
				try {
					cat = leadership.getThLeadershipKPMG_Function().trim();
				} catch (Exception ex) {
					cat = "";
					GlobalData.printError("Sub CAt Null", ex);
				}

				leadership.setThLeadershipTyprId(typeId);
				th.get(loop).setThLeadershipTyprId(typeId);
				// As in the main version, the type id is set first and only items with a positive
				// publish flag are stored.
				if (leadership.getThLeadershipPublish() > 0) {
					GlobalData.printMessage(leadership.getThLeadershipTyprId()
							+ " Id Cat:" + cat + " SubCat:"
							+ leadership.getThLeadershipKPMG_Sector());
					if (cat != null && cat.length() > 0
							&& !cat.contains("null")) {
						try {
							subcat = leadership.getThLeadershipKPMG_Sector()
									.trim();

						} catch (Exception ex) {
							subcat = "";
							GlobalData.printError("Sub CAt Null", ex);
						}
						GlobalData.printMessage("Sub Category Name : "
								+ subcat);
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {
							GlobalData.printMessage("After Sub Category Name : "
									+ subcat);
					
							int id = 0;
							try {
								db.open();
								id = db.getSubCatId(subcat);
							} catch (Exception re) {
								id = 0;
								re.printStackTrace();
								GlobalData.printError("", re);
							} finally {

								db.close();
							}
							th.get(loop).setThLeadershipCategeory_Id(1);
							th.get(loop).setThLeadershipSubCategeory_Id(id);
							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector into industries Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}

						} else {
							try {
								db.open();
								db.isCatPresent(cat.trim());
							} catch (Exception ex) {
								GlobalData.printError("", ex);
							} finally {
								db.close();
							}
							int catId = 0;
							try {
								db.open();
								catId = db.getCategoryPos(cat);
							} catch (Exception re) {
								catId = 0;
								GlobalData.printError("", re);
							} finally {
								db.close();
							}

							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								th.get(loop).setThLeadershipCategeory_Id(catId);
								th.get(loop).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}
						}

					} else {
						// With no usable function, the sector decides between the 0/0 insert and
						// the category 1 sub-category insert.
						subcat = leadership.getThLeadershipKPMG_Sector();
						if (subcat == null || subcat.length() <= 0
								|| subcat.contains("null")) {

							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								th.get(loop).setThLeadershipCategeory_Id(0);
								th.get(loop).setThLeadershipSubCategeory_Id(0);
								GlobalData
										.printMessage("Add Category Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}
						} else {
							try {
								db.open();
								db.isSubcatPresent(subcat.trim());
							} catch (Exception ex) {
								GlobalData.printError("", ex);
							} finally {
								db.close();
							}
							int id = 0;
							try {
								db.open();
								id = db.getSubCatId(subcat);
							} catch (Exception re) {
								id = 0;
								GlobalData.printError("", re);
							} finally {
								db.close();
							}

							th.get(loop).setThLeadershipCategeory_Id(1);
							th.get(loop).setThLeadershipSubCategeory_Id(id);
							DataBaseHandler db1 = new DataBaseHandler(
									context);
							try {
								db1.open();
								GlobalData
										.printMessage("Add Sector Thoughleadership: catId"
												+ th.get(loop)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ th.get(loop)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(th.get(loop));
							} catch (Exception re) {
								GlobalData.printError("", re);
							} finally {
								db1.close();
							}

						}

					}
				}
			}

		} catch (Exception re) {
			GlobalData.printError("", re);
		}
	}

	/**
	 * Stores each published item as received, with no type, category or sub-category assignment. A
	 * single handler stays open for the whole list. An exception stops the loop, so items after
	 * the failing one are not stored, and the finally block still closes the handler.
	 */
	@SuppressLint("ParserError")
	public void addCatAndSubCatDataInThoughLeadershipFromFlanshNews(
			List<ThoughLeadership> thList) {
		DataBaseHandler db = new DataBaseHandler(context);

		try {
			try {
				db.open();
				for (int loop = 0; loop < thList.size(); loop++) {
					// Items with publish flag 0 or below are only logged by title and skipped.
					if (thList.get(loop).getThLeadershipPublish() > 0) {
						db.addThoughLeadership(thList.get(loop));
					} else {
						GlobalData.printMessage("Publisf Flag 0 Not Added:"
								+ thList.get(loop).getThLeadershipTitle());
					}
				}

			} catch (Exception e) {

				GlobalData.printError("Error", e);
			}
		} finally {
			try {
				db.close();
			} catch (Exception ex) {
				GlobalData.printError("", ex);
			}
		}
	}

	/**
	 * Same behaviour as addCatAndSubCatDataInThoughLeadershipFromFlanshNews, applied to press
	 * release items.
	 */
	@SuppressLint("ParserError")
	public void addCatAndSubCatDataInThoughLeadershipFromPressRelease(
			List<ThoughLeadership> thList) {
		DataBaseHandler db = new DataBaseHandler(context);

		try {
			try {
				db.open();
				for (int loop = 0; loop < thList.size(); loop++) {
					if (thList.get(loop).getThLeadershipPublish() > 0) {
						db.addThoughLeadership(thList.get(loop));
					} else {
						GlobalData.printMessage("Publisf Flag 0 Not Added:"
								+ thList.get(loop).getThLeadershipTitle());
					}
				}

			} catch (Exception e) {

				GlobalData.printError("Error", e);
			}
		} finally {
			try {
				// Closing is wrapped in its own try so that an error while closing is logged
				// instead of escaping the finally block.
				db.close();
			} catch (Exception ex) {
				GlobalData.printError("", ex);
			}
		}
	}

	/**
	 * Returning false leaves every key event to the dialog's default handling.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Builds a new list, but setDate modifies and returns the same objects, so the input items
	 * also gain their parsed dates. The result is in ascending date order, oldest first.
	 */
	public LinkedList<ThoughLeadership> setSortedThList(
			LinkedList<ThoughLeadership> th) {
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		try {

			GlobalData.printMessage("Before Sort");
			for (int loop = 0; loop < th.size(); loop++) {
				GlobalData.printMessage("Cat Id: "
						+ th.get(loop).getThLeadershipCategeory_Id() + " Date:"
						+ th.get(loop).getThLeadershipKPMG_Article_Date());
				// setDate never throws out of its own body, so every input item is added to
				// thList, using the fallback date when parsing fails.
				thList.add(setDate(th.get(loop)));
			}

			// Collections.sort is stable, so items with equal dates, such as several using the
			// fallback date, keep their input order. If a comparison throws, the error is logged
			// and thList is returned as built.
			Collections.sort(thList, new Comparator<ThoughLeadership>() {
				@Override
				public int compare(ThoughLeadership m1, ThoughLeadership m2) {
					return m1.getThLeadershipDateDate().compareTo(
							m2.getThLeadershipDateDate());
				}
			});

			GlobalData.printMessage("After Sort");
			for (int loop = 0; loop < thList.size(); loop++) {
				GlobalData.printMessage("Cat Id: "
						+ thList.get(loop).getThLeadershipCategeory_Id()
						+ " Date:"
						+ thList.get(loop).getThLeadershipKPMG_Article_Date());

			}

		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		return thList;
	}

	/**
	 * Parses the article's text date into the Date field used for sorting and returns the same
	 * article.
	 */
	public ThoughLeadership setDate(ThoughLeadership article) {
		// Article date is expected as MM/dd/yyyy, e.g. 07/15/2013
		String strDate = article.getThLeadershipKPMG_Article_Date();

		try {
			// A null date makes trim throw, a string with fewer than three "/" parts makes the
			// index fail, and a non-numeric part makes parseInt throw. Each of these ends in the
			// catch below with the fallback date.
			strDate = strDate.trim();
			String date[] = strDate.split("/");
			int mon = Integer.parseInt(date[0]);
			int day = Integer.parseInt(date[1]);
			int year = Integer.parseInt(date[2]);
			// Only upper bounds are checked, and the year only by having 4 characters. So
			// 00/15/2013 passes, and Date rolls month -1 back to December of the previous year.
			if (day <= 31 && mon <= 12 && date[2].length() == 4) {
				// The java.util.Date constructor takes the year as an offset from 1900 and a
				// zero-based month, hence mon - 1. So 07/15/2013 gives 15 July 3913. Every date
				// shifts the same way, so the order between parsed dates is kept.
				article.setThLeadershipDateDate(new Date(year, mon - 1, day));
			} else {
				// By the same rule the fallback is 1 February 3900. It sorts before every valid
				// date after 02/01/2000, and equal to 02/01/2000.
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
				// The raw trimmed string is logged so rejected dates can be traced.
				GlobalData
						.printMessage("Date incorrect format. (dd/MM/yyy) : "
								+ strDate);
			}

		} catch (Exception e) {
			// The fallback is set in its own try so that a failure here cannot escape setDate, and
			// the article is returned either way.
			try {
				article.setThLeadershipDateDate(new Date(2000, 1, 1));

			} catch (Exception exx) {
				exx.printStackTrace();
			}
			GlobalData.printError("", e);
		}
		return article;
	}
}
