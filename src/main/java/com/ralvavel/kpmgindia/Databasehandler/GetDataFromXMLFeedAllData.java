/*
 * Refreshes the app's cached content on a background thread. It first copies what the local
 * database already holds into the static lists of AllXMLData, so screens have data at once. When a
 * network is available, it downloads the index, symptoms, location and several article feeds
 * through their reader classes, keeps only published entries, and assigns category and sub
 * category ids. It then writes each set back to both the database and AllXMLData. The instance
 * lists filled by getIndexData and getSympatoms are read later by doInBackground and the add*Data
 * methods, so those calls depend on running in that order on one instance;
 * GlobalData.dataDownloadFlag is cleared at the start and set true once cached or fresh data is in
 * place.
 */
package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ralvavel.kpmgindia.AboutUs.AboutUsRssReader;
import com.ralvavel.kpmgindia.Buzz.BuzzRssReader;
import com.ralvavel.kpmgindia.ContactUs.LocationRssReader;
import com.ralvavel.kpmgindia.Index.IndexRssReader;
import com.ralvavel.kpmgindia.News.FlashNewsRssReader;
import com.ralvavel.kpmgindia.PressRelease.PressReleaseFlashNewsRssReader;
import com.ralvavel.kpmgindia.Symptoms.SymptomsRssReader;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.WhatsNew.WhatsNewRssReader;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Location;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
import com.ralvavel.kpmgindia.bean.SymptomsSubCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@SuppressLint({ "ParserError", "ParserError" })
public class GetDataFromXMLFeedAllData extends AsyncTask<String, Void, String>
		implements DialogInterface.OnKeyListener {

	// Used to build every DataBaseHandler, to check the network and to show the toast, so it must
	// stay valid for the whole run of the task.
	Context context;
	// Number of stored categories, read before any download. A value above 0 means cached data
	// exists: the fresh index is then not published straight into AllXMLData, and the
	// no-connection toast is suppressed. Any failure while reading it counts as 0.
	int total = 0;
	Date dates[];

	public GetDataFromXMLFeedAllData(Context context) {
		this.context = context;
	}

	// Works in two phases inside one outer try. The cache phase loads the database into
	// AllXMLData. The download phase fetches and stores fresh data, inside a labelled block that
	// is left early when offline. Every exception is logged and swallowed, so the task always
	// reaches the notification check and returns null.
	@Override
	@SuppressLint({ "ParserError", "ParserError", "ParserError" })
	protected String doInBackground(String... params) {
		// Needs at least one argument whose first element is non-null. Otherwise an exception is
		// thrown here, before the try, and the task ends without touching the flag or the lists.
		params[0].toString();

		/* Download process Start */
		try {

			// Marks data as not ready while the shared lists are being reset and reloaded below.
			GlobalData.dataDownloadFlag = false;
			GlobalData.printMessage("dataDownloadFlag true ");
			DataBaseHandler db = null;
			try {
				db = new DataBaseHandler(context);
				db.open();
				try {
					// Any failure in the count is treated as an empty cache, which later makes the
					// freshly downloaded index the published data.
					total = db.getCategoryCount();
				} catch (Exception e1) {
					total = 0;
				}
				// Every AllXMLData list is first replaced with an empty list, so none is null when
				// the cache is empty. If a read below throws partway, the lists read before the
				// failure keep database values and the rest stay empty.
				AllXMLData.catList = new LinkedList<Category>();
				AllXMLData.subList = new LinkedList<Subcategory>();
				AllXMLData.thList = new LinkedList<ThoughLeadership>();
				AllXMLData.wnList = new LinkedList<ThoughLeadership>();
				AllXMLData.plList = new LinkedList<ThoughLeadership>();
				AllXMLData.syCatList = new LinkedList<SymptomsCategory>();
				AllXMLData.sySubCatList = new LinkedList<SymptomsSubCategory>();
				AllXMLData.locList = new LinkedList<Location>();
				AllXMLData.auList = new LinkedList<ThoughLeadership>();
				if (total > 0) {
					try {
						AllXMLData.catList = db.getCategoryList();
						AllXMLData.subList = db.getSubcategory();
						AllXMLData.thList = db.getAllThoughLeadership();
						AllXMLData.wnList = db.getAllWhatsNew();
						AllXMLData.plList = db.getAllPressRelease();
						AllXMLData.syCatList = db.getSymptomsCategory();
						AllXMLData.sySubCatList = db.getSubSymptoms();
						AllXMLData.locList = db.getLocation();
						AllXMLData.auList = db.getAllAboutUs();

					} catch (Exception e) {
						GlobalData.printError(e);
					} finally {
						// Set as soon as cached data is in memory, even after a partial read, so
						// consumers can show it while the download continues.
						GlobalData.dataDownloadFlag = true;
					}
				}
				GlobalData.printMessage("cat size " + AllXMLData.catList.size());
			} catch (Exception e) {
				GlobalData.printError("Backgroud Error", e);
				// If opening or reading fails, the category list is reset to empty so the size log
				// and the later first-run check see a usable list.
				AllXMLData.catList = new LinkedList<Category>();
			} finally {
				db.close();
			}
			// Labelled block: the offline case leaves it with a break, skipping every download and
			// database write but still reaching the flag update and the notification check after
			// it.
			download: {
				if (!GlobalData.isNetworkAvailable(context)) {
					// The no-connection message is shown only when there is no cached data to fall
					// back on, on the main thread, since this runs on a worker thread.
					if (total <= 0) {
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								Toast.makeText(context, GlobalData.noConnection,
										Toast.LENGTH_LONG).show();
							}
						});
					}
					// Offline, AllXMLData keeps whatever the cache phase loaded.
					break download;
				}

				// Stays empty if the index or symptoms download throws, and addLocationData then
				// writes nothing.
				List<Location> locList = new LinkedList<Location>();

				GlobalData.printMessage("1 Start Index Down Time: "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				try {
					// Fills the instance lists catList/subList and then sycatList/sysubList. If
					// getIndexData throws, symptoms and locations are skipped for this run, and
					// the first-run publishing below is skipped too.
					getIndexData();
					getSympatoms();
					try {
						locList = getLocationData();
					} catch (Exception e) {
						locList = new ArrayList<Location>();
					}
					// On first run (nothing cached yet) publish the freshly downloaded data directly
					if (total <= 0) {
						// Each list is published only when the download produced entries, so an
						// empty or failed feed keeps the cached or empty list. clear() empties the
						// old list object, so any code still holding that old reference also sees
						// it empty.
						if(catList.size()>0){
							AllXMLData.catList.clear();
							AllXMLData.catList = catList;
						}
						if(subList.size()>0){
							AllXMLData.subList.clear();
							AllXMLData.subList = subList;
						}
						if(sycatList.size()>0){
							AllXMLData.syCatList.clear();
							AllXMLData.syCatList = sycatList;
						}
						if(sysubList.size()>0){
							AllXMLData.sySubCatList.clear();
							AllXMLData.sySubCatList=sysubList;
						}
						// On first run the flag goes true as soon as the downloaded index is
						// published, before the article feeds are fetched.
						GlobalData.dataDownloadFlag = true;

						try {
							// Copied into a LinkedList, the list type assigned to
							// AllXMLData.locList above, because getLocationData may return an
							// ArrayList.
							LinkedList<Location> locations = new LinkedList<Location>();
							locations.addAll(locList);
							if(locList.size()>0){
								AllXMLData.locList.clear();
								AllXMLData.locList = locations;
							}
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					}
				} catch (Exception e) {
					GlobalData.printError("", e);
				}
				GlobalData.printMessage("1 Stop Index Down Time: "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				GlobalData.printMessage("1 Start Th Down Time: "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				// Each feed is fetched in its own try, so one failing feed becomes an empty list
				// and the later feeds are still downloaded.
				List<ThoughLeadership> thList;
				try {
					thList = getThoughtLeadershipData();
				} catch (Exception e) {
					thList = new LinkedList<ThoughLeadership>();
					GlobalData.printError("", e);
				}
				GlobalData.printMessage("  End Th Down Time:    "	+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				GlobalData.printMessage("1 Start FN Down Time: "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				List<ThoughLeadership> fNList;
				try {
					fNList = getThoughtLeadershipFlashNewsData();
				} catch (Exception e) {
					fNList = new LinkedList<ThoughLeadership>();
					GlobalData.printError("", e);
				}
				GlobalData.printMessage("  End FN Down Time:   "			+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				GlobalData.printMessage("1 Start PL Down Time: "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				List<ThoughLeadership> pLList;
				try {
					pLList = getThoughtLeadershipPressReleaseData();
				} catch (Exception e) {
					pLList = new LinkedList<ThoughLeadership>();
					GlobalData.printError("", e);
				}
				GlobalData.printMessage("  End PL Down Time:   "			+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				
				// The What's New, About Us and Buzz fetches below share the press-release ("PL")
				// timing labels in the log.
				GlobalData.printMessage("1 Start PL Down Time: "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				List<ThoughLeadership> wNList;
				try {
					wNList = getWhatsNewData();
				} catch (Exception e) {
					wNList = new LinkedList<ThoughLeadership>();
					GlobalData.printError("", e);
				}	
				List<ThoughLeadership> auList;
				try {
					auList = getAboutUsData();
				} catch (Exception e) {
					auList = new LinkedList<ThoughLeadership>();
					GlobalData.printError("", e);
				}
				List<ThoughLeadership> bzList;
				try {
					bzList = getBuzzData();
				} catch (Exception e) {
					bzList = new LinkedList<ThoughLeadership>();
					GlobalData.printError("", e);
				}
				
				GlobalData.printMessage("  End PL Down Time:   "			+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));

				GlobalData.printMessage("Add Data into Database " + DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				try {
					GlobalData.printMessage("Add Data into Object "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
					GlobalData.printMessage("Completing add Data into Object "+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date().getTime()));
				} catch (Exception e) {
					GlobalData.printError("", e);
				}

				try {
					// Replaces the stored categories and sub categories with the instance lists
					// built by getIndexData. An exception that escapes here skips the whole
					// storage phase below, including all the articles.
					addIndexListData();
					try {
						// Both calls share one try, so an exception escaping the symptoms write
						// also skips the location write.
						addSymptomsData();
						addLocationData(locList);
					} catch (Exception e1) {
						GlobalData.printError(e1);
					}

					// Thought leadership (type 1), flash news (type 2) and buzz (type 5) are
					// merged into one list and stored together by
					// addCatAndSubCatDataInThoughLeadershipAT. The type id is set on every entry,
					// but only entries with publish > 0 are kept.
					LinkedList<ThoughLeadership> thListAll = new LinkedList<ThoughLeadership>();
					for (ThoughLeadership thoughLeadership : thList) {
						try {
							thoughLeadership.setThLeadershipTyprId(1);
							if (thoughLeadership.getThLeadershipPublish() > 0) {
								thListAll.add(thoughLeadership);
							}
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					}

					for (ThoughLeadership thoughLeadership : fNList) {
						try {
							thoughLeadership.setThLeadershipTyprId(2);
							if (thoughLeadership.getThLeadershipPublish() > 0) {
								thListAll.add(thoughLeadership);
							}
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					}

					for (ThoughLeadership thoughLeadership : bzList) {
						try {
							thoughLeadership.setThLeadershipTyprId(5);
							if (thoughLeadership.getThLeadershipPublish() > 0) {
								thListAll.add(thoughLeadership);
							}
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					}
					// Press releases, What's New and About Us each open their own handler and
					// close it in finally, so a failure in one section does not stop the next.
					try {
						 DataBaseHandler wdb;
						 try {
							 wdb = new DataBaseHandler(context);
							 try {
								 wdb.open();
							 LinkedList<ThoughLeadership> tempPLList = new LinkedList<ThoughLeadership>();
							 // Keeps entries with publish > 0. An entry whose getter throws is
							 // skipped without logging.
							 for (int i = 0; i<pLList.size(); i++) {
								try {
									if (pLList.get(i).getThLeadershipPublish() > 0) {
										tempPLList.add(pLList.get(i));
									}
								} catch (Exception e) {
								}
							 }
							 // The table is replaced only when at least one published press
							 // release arrived, otherwise the stored rows and AllXMLData.plList
							 // stay as they were. plList is reloaded from the database after the
							 // write, so it holds the stored form, unlike wnList and auList, which
							 // take the in-memory list.
							 if(tempPLList.size()>0){
								 wdb.deleteAllPressRelease();
								 wdb.addAllPressRelease(tempPLList, 3);
								 AllXMLData.plList.clear();
								 AllXMLData.plList =	wdb.getAllPressRelease();
							 }
							 } catch (Exception e) {
								 GlobalData.printError(e);
							 } finally {
								 wdb.close();
							 }
						 } catch (Exception e) {
							 GlobalData.printError(e);
						 }
						 try {
							wdb = new DataBaseHandler(context);
							try {
								wdb.open();
								LinkedList<ThoughLeadership> tempWNList = new LinkedList<ThoughLeadership>();
								for (int i = 0; i < wNList.size(); i++) {
									try {
										if (wNList.get(i).getThLeadershipPublish() > 0) {
											tempWNList.add(wNList.get(i));
										}
									} catch (Exception e) {
									}
								}
								// Memory is updated before the database. If the delete or insert
								// throws, AllXMLData.wnList still shows the new entries.
								if(tempWNList.size()>0){
									 AllXMLData.wnList.clear();
									 AllXMLData.wnList.addAll(tempWNList);
									 wdb.deleteAllWhatsNew();
									 wdb.addAllWhatsNew(tempWNList, 4);
								}
							}catch (Exception e) {
								 GlobalData.printError(e);
							}finally{
								 wdb.close();
							}
						 } catch (Exception e) {
							 GlobalData.printError(e);
						 }
						 try {
							wdb = new DataBaseHandler(context);
							try {
								wdb.open();
								LinkedList<ThoughLeadership> tempAUList = new LinkedList<ThoughLeadership>();
								for (int i = 0; i < auList.size(); i++) {
									try {
										if (auList.get(i).getThLeadershipPublish() > 0) {
											tempAUList.add(auList.get(i));
										}
									} catch (Exception e) {
									}
								}
								// Same rule as What's New: About Us is replaced in memory and then
								// in the table, with type 6, only when something published
								// arrived.
								if(tempAUList.size()>0){
									 AllXMLData.auList.clear();
									 AllXMLData.auList.addAll(tempAUList);
									 wdb.deleteAllAboutUS();
									 wdb.addAllAboutUs(tempAUList, 6);
								}
								
							 }catch (Exception e) {
								 GlobalData.printError(e);
								 
							}finally{
								wdb.close();
							}
						 } catch (Exception e) {
							 GlobalData.printError(e);
						 }
						 // Resolves ids against the categories and sub categories stored by
						 // addIndexListData above, so it must run after that write.
						 addCatAndSubCatDataInThoughLeadershipAT(thListAll);
					} catch (Exception e) {
						GlobalData.printError("", e);
					}
				} catch (Exception e1) {
					GlobalData.printError("", e1);
				}
			}
			// Reached on every path out of the download block, including offline. The catch and
			// finally below set the flag again for the exception path.
			GlobalData.dataDownloadFlag = true;
		} catch (Exception e2) {
			GlobalData.printError("", e2);

			GlobalData.dataDownloadFlag = true;
		} finally {
			GlobalData.dataDownloadFlag = true;
		}
		/* Download process end */

		try {
			// Runs after every refresh, whatever the network state or outcome, and its own failure
			// is only logged.
			GlobalData.checkNotification(context);
		} catch (Exception e) {
			GlobalData.printError("Check Notification for Server", e);
		}

		return null;

	}

	// Linear, case-insensitive search by name. It returns the 1-based position of the first match,
	// or 0 when there is no match or the list is null (the outer catch covers the null size call).
	// An entry with a null name is logged and skipped. Example: for names ["Tax", "Advisory"],
	// "advisory" gives 2.
	public int catIsPresent(LinkedList<Category> catList, String catName) {
		int val = 0;
		try {
			for (int i = 0; i < catList.size(); i++) {
				try {
					if (catList.get(i).getCategoryName()
							.equalsIgnoreCase(catName)) {
						val = i + 1;
						break;
					}
				} catch (Exception e) {
					GlobalData.printError("", e);
				}
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		return val;
	}

	// Same search as catIsPresent, over sub category names: 1-based position of the first
	// case-insensitive match, or 0 when absent or on a null list.
	public int subCatIsPresent(LinkedList<Subcategory> catList, String subCatName) {
		int valsub = 0;
		try {
			for (int j = 0; j < catList.size(); j++) {
				try {
					if (catList.get(j).getSubCategoryName()
							.equalsIgnoreCase(subCatName)) {
						valsub = j + 1;
						break;
					}
				} catch (Exception e) {
					GlobalData.printError("", e);
				}
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		return valsub;
	}

	// Categories and sub categories built by getIndexData and written by addIndexListData.
	// getIndexData only appends to them, so calling it twice on one instance accumulates entries.
	LinkedList<Category> catList = new LinkedList<Category>();
	LinkedList<Subcategory> subList = new LinkedList<Subcategory>();
	// Mirror of category names at the same index as catList, so indexOf gives a category's 0-based
	// position. It is rebuilt after sorting.
	LinkedList<String> catListString = new LinkedList<String>();
	// Sub category names in the order they were first seen, used while building to find an
	// existing sub category's position in subList.
	LinkedList<String> subListString = new LinkedList<String>();

	// Symptom categories and sub categories filled by getSympatoms and written by addSymptomsData,
	// with name mirrors used for de-duplication.
	LinkedList<SymptomsCategory> sycatList = new LinkedList<SymptomsCategory>();
	LinkedList<SymptomsSubCategory> sysubList = new LinkedList<SymptomsSubCategory>();
	ArrayList<String> sycatListString = new ArrayList<String>();
	ArrayList<String> sysubListString = new ArrayList<String>();

	// Builds the category tree from the index feed. The first pass creates a category for each
	// entry flagged as a category. The second pass walks all entries, adds any category still
	// missing and adds each sub category the first time its name appears. Both lists are then
	// sorted and renumbered.
	public void getIndexData() {
		List<CategoryAndSubCategory> entries = new ArrayList<CategoryAndSubCategory>();

		GlobalData.printMessage("  xml Start IN Down Time: "
				+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
						.getTime()));
		List<CategoryAndSubCategory> jobsTemp = IndexRssReader
				.getLatestRssFeed();
		for (int i = 0; i < jobsTemp.size(); i++) {
			try {
				// Only entries with publish > 0 take part. An entry whose getter throws is logged
				// and left out.
				if (jobsTemp.get(i).getPublish() > 0) {
					entries.add(jobsTemp.get(i));
				}
			} catch (Exception e) {
				GlobalData.printError(e);
			}
		}
		String catName = "";
		String subName = "";
		for (int i = 0; i < entries.size(); i++) {
			CategoryAndSubCategory categoryAndSubCategory = entries.get(i);
			if (categoryAndSubCategory.isCategoryFlag()) {
				catName = "";
				try {
					catName = categoryAndSubCategory.getCategoryName()
							.trim();
				} catch (Exception e) {

				}
				// A name must be non-empty and must not contain the text "null", so feed values
				// rendered as "null" are skipped.
				if (catName != null && catName.length() > 0
						&& catName.contains("null") == false) {
					// De-duplicates on the exact trimmed name, case-sensitively, unlike
					// catIsPresent.
					if (catListString.indexOf(catName) == -1) {
						catList.add(categoryAndSubCategory.getCategory());
						catListString.add(catName);
						// Provisional id equal to the 1-based position, e.g. the third distinct
						// category gets 3. It is replaced after sorting.
						int catId = catList.size();
						catList.get(catList.size() - 1).setCategory_Id(
								catId);
					}
				}
			}
		}
		for (int i = 0; i < entries.size(); i++) {
			catName = "";
			try {
				catName = entries.get(i).getCategoryName().trim();
			} catch (Exception e) {

			}
			subName = "";
			try {
				subName = entries.get(i).getSubCategoryName().trim();
			} catch (Exception e) {

			}

			if (catName != null && catName.length() > 0
					&& catName.contains("null") == false) {
				// The provisional sub category link set from catId is later overwritten by a
				// lookup on the category name, so the name stored at the end of this branch is
				// what decides the final link.
				int catId = catListString.indexOf(catName);
				if (catId == -1) {
					catList.add(entries.get(i).getCategory());
					catListString.add(catName);
					catId = catList.size();
					catList.get(catList.size() - 1).setCategory_Id(catId);
				}
				if (subName != null && subName.length() > 0
						&& subName.contains("null") == false) {
					// The first entry with a given sub category name supplies the object. If the
					// same name appears under another category, only its category name is updated,
					// so it ends up under the last category seen. Example: "Banking" under
					// "Advisory", then under "Tax", ends linked to "Tax".
					if (subListString.indexOf(subName) == -1) {
						subList.add(entries.get(i).getSubCategory());
						subListString.add(subName);
						subList.get(subList.size() - 1).setSubCategory_CatId(catId);
					}
					subList.get(subListString.indexOf(subName)).setSubCategory_CatName(
							catName);
				}
			}
		}
		GlobalData.printMessage("Cat Size:" + catList.size());
		GlobalData.printMessage("Sub Cat Size:" + subList.size());

		// Fresh Category and Subcategory instances serve as the Comparators, so the order is
		// defined in those classes.
		Collections.sort(catList, new Category());
		Collections.sort(subList, new Subcategory());

		// Renumber after sorting and relink sub categories to their category position
		catListString.clear();
		for (int i = 0; i < catList.size(); i++) {
			// Ids become 1 to n in sorted order.
			catList.get(i).setCategory_Id(i+1);
			Category category = catList.get(i);
			catListString.add(category.getCategoryName());
		}
		for (int i = 0; i < subList.size(); i++) {
			subList.get(i).setSubCategoryId(i+1);
			Subcategory subcategory = subList.get(i);
			// A 0-based index plus one gives the 1-based category id. A category name not found
			// gives -1 + 1 = 0, which leaves the sub category with no category.
			int cId = catListString.indexOf(subcategory
					.getSubCategory_CatName()) + 1;
			subcategory.setSubCategory_CatId(cId);
			GlobalData.printMessage(cId
					+ " Sub Cat Name:" + subcategory.getSubCategory_CatName());
		}

	}

	// Builds symptom categories and their sub categories from one feed, in feed order with no
	// sorting. The first pass assigns each distinct category name its 1-based position, e.g. feed
	// order A, B, A gives A = 1, B = 2. The second pass adds one sub category per distinct service
	// name.
	public void getSympatoms() {
		List<SymptomsCategory> symptomsCategories;
		GlobalData.printMessage("  xml Start IN Down Time: "
				+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
						.getTime()));
		symptomsCategories = SymptomsRssReader.getLatestRssFeed();
		String catName = "";
		for (int i = 0; i < symptomsCategories.size(); i++) {
			SymptomsCategory symptomsCategory = symptomsCategories.get(i);
			catName = "";
			try {
				catName = symptomsCategory
						.getSymptomsCategoryName();
			} catch (Exception e) {

			}
			// Same name rule as the index: non-empty and not containing "null". The name is not
			// trimmed here.
			if (catName != null && catName.length() > 0
					&& catName.contains("null") == false) {
				if (sycatListString.indexOf(catName) == -1) {
					sycatList.add(symptomsCategories.get(i));
					sycatListString.add(catName);
					int catId = sycatList.size();
					sycatList.get(sycatList.size() - 1)
							.setSymptomsCategoryId(catId);
				}
			}
		}
		String subName = "";

		for (int i = 0; i < symptomsCategories.size(); i++) {
			catName = "";
			try {
				catName = symptomsCategories.get(i).getSymptomsCategoryName();
			} catch (Exception e) {

			}
			subName = "";
			try {
				subName = symptomsCategories.get(i).getSymptomsCategoryService();
			} catch (Exception e) {

			}

			if (catName != null && catName.length() > 0
					&& catName.contains("null") == false) {
				int catId = sycatListString.indexOf(catName);
				if (catId >= 0) {
					if (subName != null && subName.length() > 0
							&& subName.contains("null") == false) {
						// Only the first entry with a given service name contributes a sub
						// category. Its category id is set to the category's 1-based position
						// before the sub category is taken from it.
						if (sysubListString.indexOf(subName) < 0) {
							symptomsCategories.get(i).setSymptomsCategoryId(catId+1);
							sysubList.add(symptomsCategories.get(i).getSymtomsSubCategory());
							sysubListString.add(subName);
						}
					}
				}
			}
		}
	}

	// Returns the thought leadership feed list, or an empty list when the reader throws. The
	// handler is built outside the try, so a failure there propagates to doInBackground, which
	// substitutes an empty list.
	public List<ThoughLeadership> getThoughtLeadershipData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			GlobalData.printMessage("  xml Start Th Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			articles = ThoughtLeadershipRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml End Th Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));

			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:" + articles.size());
			db.open();
			try {
				GlobalData.printMessage("  DB Start TH  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
				GlobalData.printMessage("  DB End TH Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));

			} catch (Exception e) {
				GlobalData.printError("In Added data", e);
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}
		return articles;
	}

	// Returns the flash news feed list, or an empty list when the reader throws. No database
	// access happens here.
	public List<ThoughLeadership> getThoughtLeadershipFlashNewsData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start FN Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			articles = FlashNewsRssReader.getLatestRssFeed();

			GlobalData.printMessage("  xml Start FN Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:" + articles.size());
			try {
				GlobalData.printMessage("  DB Start FN  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));

				GlobalData.printMessage("  DB END FN  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));

			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return articles;
	}

	
	
	// Returns the location feed list, or a new empty list when reading or logging throws, so the
	// caller always gets a list it can size.
	public List<Location> getLocationData() {
		List<Location> locations;
		try {
			GlobalData.printMessage("  xml Start Location Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			locations = LocationRssReader.getLatestRssFeed();

			GlobalData.printMessage("  xml Start Location Down Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:" + locations.size());
			try {
				GlobalData.printMessage("  DB Start Location  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
				GlobalData.printMessage("  DB END Location  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
			locations = new ArrayList<Location>();
		}
		return locations;
	}
	
	// Returns the press release feed list, or an empty list when the reader throws.
	public List<ThoughLeadership> getThoughtLeadershipPressReleaseData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			articles = PressReleaseFlashNewsRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			GlobalData.printMessage("Get Data Thoughleadership From Rss Feed Size:" + articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return articles;
	}
	
	// Returns the What's New feed list, or an empty list when the reader throws.
	public List<ThoughLeadership> getWhatsNewData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			articles = WhatsNewRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			GlobalData.printMessage("Get Data Whats News From Rss Feed Size:"+ articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return articles;
	}
	
	// Returns the About Us feed list, or an empty list when the reader throws.
	public List<ThoughLeadership> getAboutUsData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			articles = AboutUsRssReader.getLatestRssFeed();

			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			GlobalData.printMessage("Get Data About Us From Rss Feed Size:"
					+ articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return articles;
	}
	
	// Returns the Buzz feed list, or an empty list when the reader throws.
	public List<ThoughLeadership> getBuzzData() {
		List<ThoughLeadership> articles = new ArrayList<ThoughLeadership>();
		try {
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			articles = BuzzRssReader.getLatestRssFeed();
			GlobalData.printMessage("  xml Start PL  Time: "
					+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
							.getTime()));
			GlobalData.printMessage("Get Data Whats News From Rss Feed Size:"
					+ articles.size());
			try {
				GlobalData.printMessage("  DB Start PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
				GlobalData.printMessage("  DB End PL  Time: "
						+ DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()
								.getTime()));
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return articles;
	}

	
	
	// Writes the AllXMLData category and sub category lists, not the instance lists. Old rows are
	// deleted only when the matching list is non-empty, while the add calls run either way.
	public void addIndexList() {
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
			GlobalData.printMessage("Cat List Size:" + AllXMLData.catList.size());

			GlobalData.printMessage("Sub Cat List Size:" + AllXMLData.subList.size());
			if (AllXMLData.catList.size() > 0) {
				db.deleteAllCategory();
			}
			if (AllXMLData.subList.size() > 0) {
				db.deleteAllSubcategory();
			}
			db.addCategoryList(AllXMLData.catList);
			db.addSubcategoryList(AllXMLData.subList);
		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}
	}

	// Writes the instance lists built by getIndexData. The logged sizes come from AllXMLData,
	// which can differ from what is written.
	public void addIndexListData() {
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
			GlobalData.printMessage("Cat List Size:" + AllXMLData.catList.size());

			GlobalData.printMessage("Sub Cat List Size:" + AllXMLData.subList.size());
			try {
				if (catList.size() > 0) {
					db.deleteAllCategory();
				}
			} catch (Exception e) {
				GlobalData.printError(e);
				// If the delete fails, the list is swapped for an empty one, so the add below
				// writes nothing next to the rows that were not removed. AllXMLData.catList keeps
				// its own reference.
				catList = new LinkedList<Category>();
			}
			try {
				if (subList.size() > 0) {
					db.deleteAllSubcategory();
				}
			} catch (Exception e) {
				GlobalData.printError(e);
				subList = new LinkedList<Subcategory>();
			}
			try {
				// The add calls run even for empty lists. A failure in the first skips the second,
				// since they share one try.
				db.addCategoryList(catList);
				db.addSubcategoryList(subList);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}
	}
	
	
	// Writes the symptoms lists just parsed. Old rows are deleted only when the matching list is
	// non-empty.
	public void addSymptomsData() {
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
			GlobalData.printMessage("SYCat List Size:" + sycatList.size());
			GlobalData.printMessage("SySub Cat List Size:"+ sysubList.size());
			if (sycatList.size() > 0) {
				db.deleteAllSymptomsCategory();
			}
			if (sysubList.size() > 0) {
				db.deleteAllSymptomsSubCategory();
			}
			// The add calls run even for empty lists. A failure in a delete skips both adds, since
			// they share one try.
			db.addAllSymptomsCategory(sycatList);
			db.addAllSymptomsSubCategory(sysubList);
		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}
	}
	
	
	// Replaces stored locations with locList only when it has entries. addLocationList is still
	// called with an empty list.
	public void addLocationData(List<Location> locList) {
		DataBaseHandler db = new DataBaseHandler(context);
		try {
			db.open();
			GlobalData.printMessage("Location List Size:" + locList.size());
			if (locList.size() > 0) {
				db.deleteAllLocation();
			}
			db.addLocationList(locList);
		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			db.close();
		}
	}
	
	// Stores each published row one at a time with typeId. Each id lookup opens and closes
	// the database separately. A row with a sector always gets category id 1. The sector alias to
	// "Others" applies only when a function is present.
	public void addCatAndSubCatDataInThoughLeadership(
			List<ThoughLeadership> articles, int typeId) {
		 
		 	// One handler is reused for the id lookups, each opened and closed around a single
		 	// call. Every insert uses a separate handler, also opened and closed per row.
		 	DataBaseHandler db = new DataBaseHandler(context);
		
		 try {
			for (int i = 0; i < articles.size(); i++) {
				ThoughLeadership th = articles.get(i);
				String cat = "";
				String subcat = "";
				try {
					cat = th.getThLeadershipKPMG_Function().trim();
				} catch (Exception e1) {
					GlobalData.printError("Sub CAt Null", e1);
				}

				// The type id is set on every row, including unpublished ones, but only published
				// rows are looked up and stored.
				th.setThLeadershipTyprId(typeId);
				articles.get(i).setThLeadershipTyprId(typeId);
				if(articles.get(i).getThLeadershipPublish()>0){
				GlobalData.printMessage( th.getThLeadershipTyprId()+ " Id Cat:" + cat + " SubCat:"+ th.getThLeadershipKPMG_Sector());

				if (cat != null && cat.length() > 0
						&& cat.contains("null") == false) {

					try {
						subcat = th.getThLeadershipKPMG_Sector().trim();
						// These four sectors are stored under the "Others" sub category, so the
						// lookup uses that name.
						if(subcat.equalsIgnoreCase("Automotive") 
								|| subcat.equalsIgnoreCase("Chemicals") 
								|| subcat.equalsIgnoreCase("Diversified Industrials") 
								|| subcat.equalsIgnoreCase("Not for profit")){
							subcat = "Others";
						}
					} catch (Exception e1) {
						GlobalData.printError("Sub CAt Null", e1);
					}
					GlobalData.printMessage("Sub Category Name : " +  subcat);

					if (subcat != null && subcat.length() > 0
							&& subcat.contains("null") == false) {
						GlobalData.printMessage("After Sub Category Name : " +subcat);
						int subcatId = 0;

						try {
							db.open();
							subcatId = db.getSubCatId(subcat);
						} catch (Exception e) {
							e.printStackTrace();
							GlobalData.printError("", e);
						} finally {
							db.close();
						}
						articles.get(i).setThLeadershipCategeory_Id(1);
						articles.get(i).setThLeadershipSubCategeory_Id(subcatId);

						DataBaseHandler db1 = new DataBaseHandler(context);

						try {
							db1.open();
							GlobalData.printMessage( "Add Sector into industries Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id());
							db1.addThoughLeadership(articles.get(i));
						} catch (Exception e) {
							GlobalData.printError("", e);
						} finally {
							db1.close();
						}

					} else {

						try {
							db.open();
							db.isCatPresent(cat.trim());
						} catch (Exception e) {
							GlobalData.printError("", e);

						} finally {
							db.close();
						}
						int catId = 0;
						try {
							db.open();
							// A row with a function but no sector takes the category position from
							// the database and sub category 0.
							catId = db.getCategoryPos(cat);
						} catch (Exception e) {
							GlobalData.printError("", e);

						} finally {
							db.close();
						}
						
						DataBaseHandler db1 = new DataBaseHandler(context);
						try {
							db1.open();
							articles.get(i).setThLeadershipCategeory_Id(catId);
							articles.get(i).setThLeadershipSubCategeory_Id(0);
							GlobalData.printMessage( "Add Category Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id());
							db1.addThoughLeadership(articles.get(i));
						} catch (Exception e) {
							GlobalData.printError("", e);
						} finally {
							db1.close();
						}
					}

				} else {
					// In this branch the sector is used without trimming and without the "Others"
					// alias.
					subcat = th.getThLeadershipKPMG_Sector();
					if (subcat != null && subcat.length() > 0
							&& subcat.contains("null") == false) {
						int subcatId = 0;

						try {
							db.open();
							subcatId = db.getSubCatId(subcat);
						} catch (Exception e) {
							GlobalData.printError("", e);
						} finally {
							db.close();
						}
						articles.get(i).setThLeadershipCategeory_Id(1);
						articles.get(i).setThLeadershipSubCategeory_Id(subcatId);

						DataBaseHandler db1 = new DataBaseHandler(context);
						try {
							db1.open();
							GlobalData.printMessage( "Add Sector Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()
									+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id() );

							db1.addThoughLeadership(articles.get(i));
						} catch (Exception e) {
							GlobalData.printError("", e);
						} finally {
							db1.close();
						}
					} else {

						// A row with neither function nor sector is stored with category 0 and sub
						// category 0.
						DataBaseHandler db1 = new DataBaseHandler(context);
						try {
							db1.open();
							articles.get(i).setThLeadershipCategeory_Id(0);
							articles.get(i).setThLeadershipSubCategeory_Id(0);
							GlobalData.printMessage("Add Category Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()
									+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id() );
							db1.addThoughLeadership(articles.get(i));
						} catch (Exception e) {
							GlobalData.printError("", e);
						} finally {
							db1.close();
						}
					}

				}
				}
			}
		 }catch(Exception e){
			 GlobalData.printError("", e);
		 }
	}

	@SuppressLint({ "ParserError", "ParserError", "ParserError" })
	public void addCatAndSubCatDataInThoughLeadershipAT(List<ThoughLeadership> articles) {
					LinkedList<Category> cList =new LinkedList<Category>();
					LinkedList<Subcategory> sList =new LinkedList<Subcategory>();
					LinkedList<String> cListString =new LinkedList<String>();
					LinkedList<String> sListString =new LinkedList<String>();
					DataBaseHandler db = new DataBaseHandler(context);
					try {
						db.open();
						// If this read fails, both lists stay empty and every lookup below gives
						// id 0.
						cList= db.getCategoryList();
						sList = db.getSubcategory();
					} catch (Exception e) {
						GlobalData.printError(e);
					} finally {
						db.close();
					}
					
					// Name mirrors built once, so each row is resolved with indexOf instead of a
					// database query per row.
					for (Subcategory subcategory : sList) {
						sListString.add(subcategory.getSubCategoryName());
					}
					for (Category category : cList) {
						cListString.add(category.getCategoryName());
					}
					 try {
						// Ids are 1-based positions in the stored category / sub category lists
						for (int i = 0; i < articles.size(); i++) {
							ThoughLeadership th = articles.get(i);
							String cat = "";
							String subcat = "";
							try {
								cat = th.getThLeadershipKPMG_Function().trim();
							} catch (Exception e1) {
								GlobalData.printError("Sub CAt Null", e1);
							}
							// Unpublished rows skip id resolution but stay in articles, so they are
							// still stored below. The caller passes only published rows.
							if(articles.get(i).getThLeadershipPublish()>0){
								GlobalData.printMessage(th.getThLeadershipTyprId()+ " Id Cat:" + cat + " SubCat:"+ th.getThLeadershipKPMG_Sector());
								if (cat != null && cat.length() > 0
									&& cat.contains("null") == false) {
							
									try {
										subcat = th.getThLeadershipKPMG_Sector().trim();
										if(subcat.equalsIgnoreCase("Automotive") 
												|| subcat.equalsIgnoreCase("Chemicals") 
												|| subcat.equalsIgnoreCase("Diversified Industrials") 
												|| subcat.equalsIgnoreCase("Not for profit")){
											subcat = "Others";
										}
									} catch (Exception e1) {
										GlobalData.printError("Sub CAt Null", e1);
									}
									GlobalData.printMessage("Sub Category Name : " +  subcat);
									if (subcat != null && subcat.length() > 0
											&& subcat.contains("null") == false) {
										GlobalData.printMessage("After Sub Category Name : " +subcat);
										int subcatId = 0;
										int catId = 0;
										try {
											// Exact, case-sensitive match on the trimmed function,
											// unlike catIsPresent.
											catId= cListString.indexOf(cat.trim());
										} catch (Exception e) {
										}
										try {
											subcatId = sListString.indexOf(subcat);
										} catch (Exception e) {
											e.printStackTrace();
											GlobalData.printError("", e);
										}
										
										
										// A missing category or sub category becomes 0 here,
										// because indexOf returns -1.
										articles.get(i).setThLeadershipCategeory_Id(catId+1);
										articles.get(i).setThLeadershipSubCategeory_Id(subcatId+1);
										try {
											GlobalData.printMessage( "Add Sector into industries Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id());
										} catch (Exception e) {
											GlobalData.printError("", e);
										}
									} else {
										
										
										int catId = 0;
										try {
											catId= cListString.indexOf(cat.trim());
										} catch (Exception e) {
											GlobalData.printError("", e);

										} 
										
										try {
											articles.get(i).setThLeadershipCategeory_Id(catId+1);
											articles.get(i).setThLeadershipSubCategeory_Id(0);
											GlobalData.printMessage( "Add Category Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id());
										} catch (Exception e) {
											GlobalData.printError("", e);
											}
									}
										
									} else {
										// Sector only: same trimming and "Others" alias as above.
										// The category is set to 0, whereas the older per-row
										// methods use 1.
										try {
											subcat = th.getThLeadershipKPMG_Sector().trim();
											if(subcat.equalsIgnoreCase("Automotive") 
													|| subcat.equalsIgnoreCase("Chemicals") 
													|| subcat.equalsIgnoreCase("Diversified Industrials") 
													|| subcat.equalsIgnoreCase("Not for profit")){
												subcat = "Others";
											}
										} catch (Exception e) {
											GlobalData.printError(e);
										} 
										if (subcat != null && subcat.length() > 0
												&& subcat.contains("null") == false) {
											int subcatId = 0;
											try {
												subcatId = sListString.indexOf(subcat);
											} catch (Exception e) {
												GlobalData.printError("", e);
											} 												
											articles.get(i).setThLeadershipCategeory_Id(0);
											articles.get(i).setThLeadershipSubCategeory_Id(subcatId+1);
											try {
												GlobalData.printMessage( "Add Sector Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()
														+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id() );
											} catch (Exception e) {
												GlobalData.printError("", e);
											} 
										} else {
											int catId=0;
											try {
												// Neither function nor sector: a positive category
												// id carried over from the feed is cleared and the
												// sub category is set to 0.
												catId = articles.get(i).getThLeadershipCategeory_Id();
											} catch (Exception e2) {
												
											}
											try {
												if(catId>0){
													articles.get(i).setThLeadershipCategeory_Id(0);
												}
												articles.get(i).setThLeadershipSubCategeory_Id(0);
												GlobalData.printMessage("Add Category Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()
														+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id() );
												
											} catch (Exception e) {
												GlobalData.printError("", e);
											} 
										}
										
									}
							
							}
						}
						
						try {
							// clear() and addAll() keep the same list object, so code already
							// holding AllXMLData.thList sees the new rows. An empty result leaves
							// the previous list untouched.
							if(articles.size()>0){
								AllXMLData.thList.clear();
								AllXMLData.thList.addAll(articles);
							}
						} catch (Exception e) {
							GlobalData.printError(e);
							AllXMLData.thList.clear();
							AllXMLData.thList.addAll(articles);
						}
						
						try {
							db.open();
							// The table is replaced only when rows arrived, so an empty download
							// keeps the previously stored thought leadership.
							if(articles.size()>0){
								db.deleteAllThoughLeadership();
								db.addAllThoughLeadership(articles);
							}else{
								GlobalData.printMessage("Thoughtleadership data not Get");
							}
							
						} catch ( Exception e) {
							GlobalData.printError(e);
						}
						finally{
							db.close();
						}
							
							
					 }catch(Exception e){
						 GlobalData.printError("", e);
					 }
					 
					  }

	
	
	
	// Per-row store like addCatAndSubCatDataInThoughLeadership, without the "Others" alias. For a
	// row with both function and sector, it first calls isSubcatPresent on the trimmed sector in
	// its own open and close, then looks up the sub category id.
	public void addCatAndSubCatDataInThoughLeadershipD(List<ThoughLeadership> articles, int typeId) {
		 
		 
		DataBaseHandler db = new DataBaseHandler(context);
		
			 try {
				for (int i = 0; i < articles.size(); i++) {
					ThoughLeadership th = articles.get(i);
					String cat = "";
					String subcat = "";
					try {
						cat = th.getThLeadershipKPMG_Function().trim();
					} catch (Exception e1) {
						GlobalData.printError("Sub CAt Null", e1);
					}

					th.setThLeadershipTyprId(typeId);
					articles.get(i).setThLeadershipTyprId(typeId);
					if(articles.get(i).getThLeadershipPublish()>0){
					GlobalData.printMessage( th.getThLeadershipTyprId()+ " Id Cat:" + cat + " SubCat:"+ th.getThLeadershipKPMG_Sector());
	
					if (cat != null && cat.length() > 0
							&& cat.contains("null") == false) {
	
						try {
							subcat = th.getThLeadershipKPMG_Sector().trim();
						} catch (Exception e1) {
							GlobalData.printError("Sub CAt Null", e1);
						}
						GlobalData.printMessage("Sub Category Name : " +  subcat);
	
						if (subcat != null && subcat.length() > 0
								&& subcat.contains("null") == false) {
							GlobalData.printMessage("After Sub Category Name : " +subcat);
	
							
							
							int subcatId = 0;
	
							try {
								db.open();
								db.isSubcatPresent(subcat.trim());
							} catch (Exception e) {
								
							} finally {
								db.close();
							}
							try {
								db.open();
								subcatId = db.getSubCatId(subcat);
							} catch (Exception e) {
								e.printStackTrace();
								GlobalData.printError("", e);
							} finally {
								db.close();
							}
							// Function and sector rows are stored under category 1 with the
							// looked-up sub category id.
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
	
							DataBaseHandler db1 = new DataBaseHandler(context);
	
							try {
								db1.open();
								GlobalData.printMessage( "Add Sector into industries Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id());
								
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("", e);
							} finally {
								db1.close();
							}
	
						} else {
	
							try {
								db.open();
								db.isCatPresent(cat.trim());
							} catch (Exception e) {
								GlobalData.printError("", e);
	
							} finally {
								db.close();
							}
							int catId = 0;
							try {
								db.open();
								catId = db.getCategoryPos(cat);
							} catch (Exception e) {
								GlobalData.printError("", e);
	
							} finally {
								db.close();
							}
							
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(catId);
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData.printMessage( "Add Category Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("", e);
							} finally {
								db1.close();
							}
						}
	
					} else {
						// Sector-only rows use the untrimmed sector and also get category 1.
						subcat = th.getThLeadershipKPMG_Sector();
						if (subcat != null && subcat.length() > 0
								&& subcat.contains("null") == false) {
							int subcatId = 0;
	
							try {
								db.open();
								subcatId = db.getSubCatId(subcat);
							} catch (Exception e) {
								GlobalData.printError("", e);
							} finally {
								db.close();
							}
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
	
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								GlobalData.printMessage( "Add Sector Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()
										+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id() );
	
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("", e);
							} finally {
								db1.close();
							}
						} else {
	
							DataBaseHandler db1 = new DataBaseHandler(context);
							try {
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(0);
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData.printMessage("Add Category Thoughleadership: catId"+ articles.get(i).getThLeadershipCategeory_Id()
										+ "SubCat Id: "+ articles.get(i).getThLeadershipSubCategeory_Id() );
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("", e);
							} finally {
								db1.close();
							}
						}
	
					}
					}
				}
			 }catch(Exception e){
				 GlobalData.printError("", e);
			 }
		}
	@SuppressLint("ParserError") 
	public void addCatAndSubCatDataInThoughLeadershipFromFlanshNews(List<ThoughLeadership> articles) {
					// Stores each published row as is, with whatever ids it already carries, using
					// one open handler for the whole loop. Rows with publish 0 are only logged. An
					// exception stops the loop, and the rows added before it stay.
					DataBaseHandler db = new DataBaseHandler(context);
					try {

						db.open();
						for (int i = 0; i < articles.size(); i++) {
							if(articles.get(i).getThLeadershipPublish()>0){
								db.addThoughLeadership(articles.get(i));
							}else{
								GlobalData.printMessage( "Publisf Flag 0 Not Added:" + articles.get(i).getThLeadershipTitle());
							}
							
						}
						

					} catch (Exception e) {
						GlobalData.printError("Error", e);
					} finally {
						try {
							db.close();
						} catch (Exception e) {
							GlobalData.printError("", e);
						}

					}
				}
	
	@SuppressLint("ParserError") 
	public void addCatAndSubCatDataInThoughLeadershipFromPressRelease(List<ThoughLeadership> articles) {
					// Same behaviour as the flash news variant: published rows are inserted with
					// their existing ids through one handler, and unpublished rows are logged.
					DataBaseHandler db = new DataBaseHandler(context);
					try {
						db.open();
						for (int i = 0; i < articles.size(); i++) {
							if(articles.get(i).getThLeadershipPublish()>0){
								db.addThoughLeadership(articles.get(i));
							}else{
								GlobalData.printMessage( "Publisf Flag 0 Not Added:" + articles.get(i).getThLeadershipTitle());	
							}
							
						}
					} catch (Exception e) {
						GlobalData.printError("Error", e);
					} finally {
						try {
							db.close();
						} catch (Exception e) {
							GlobalData.printError("", e);
						}
					}
				}
	
	// Returns a new list in ascending date order, oldest first. setDate changes each article
	// object in place, so the input articles also get the parsed dates. If an exception occurs,
	// for example a null parsed date during the compare, it is logged and the list is returned as
	// built so far, possibly unsorted.
	public LinkedList<ThoughLeadership> setSortedThList(LinkedList<ThoughLeadership> articles) {
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		try {
			GlobalData.printMessage("Before Sort");
			for (int i = 0; i < articles.size(); i++) {
				GlobalData.printMessage("Cat Id: "+ articles.get(i).getThLeadershipCategeory_Id() + " Date:"+ articles.get(i).getThLeadershipKPMG_Article_Date());
				thList.add(setDate(articles.get(i)));
			}

			Collections.sort(thList, new Comparator<ThoughLeadership>() {
				@Override
				public int compare(final ThoughLeadership o1,
						final ThoughLeadership o2) {
					return (o1.getThLeadershipDateDate())
							.compareTo(o2.getThLeadershipDateDate());
				}
			});

			GlobalData.printMessage("After Sort");
			for (int j = 0; j < thList.size(); j++) {
				GlobalData.printMessage("Cat Id: "+ thList.get(j).getThLeadershipCategeory_Id() + " Date:"+ thList.get(j).getThLeadershipKPMG_Article_Date());

			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}

		return thList;
	}

	@SuppressWarnings("deprecation")
	public ThoughLeadership setDate(ThoughLeadership article) {
		String articleDate = article.getThLeadershipKPMG_Article_Date();
		try {
			articleDate = articleDate.trim();
			String tmp[] = articleDate.split("/");
			int month = Integer.parseInt(tmp[0]);
			int day = Integer.parseInt(tmp[1]);
			int year = Integer.parseInt(tmp[2]);
			if (day <= 31 && month <= 12 && tmp[2].length() == 4) {
				article.setThLeadershipDateDate(new Date(year, month - 1, day));
			} else {
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
				GlobalData.printMessage("Date incorrect format. (dd/MM/yyy) : "+ articleDate);
			}

		} catch (Exception e) {
			try {
				article.setThLeadershipDateDate(new Date(2000, 1, 1));

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			GlobalData.printError("", e);
		}
		return article;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}

}
