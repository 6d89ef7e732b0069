/*
 * Lists the sub-categories of one symptoms category as the groups of an expandable list and opens
 * a detail screen when a group is tapped. onCreate reads the category id and name from the
 * launching intent and wires the bottom tab bar. CheckDatabase then either fills the list at once
 * through setData or shows a progress dialog and polls through a Handler runnable until
 * GlobalData.dataDownloadFlag is set. setData filters the shared AllXMLData.sySubCatList into the
 * category field, whose order matches arrayParents, so onGroupClick can map a group position back
 * to its sub-category. Other helpers load, filter and date-sort article records through
 * DataBaseHandler, onStop empties the app cache directory and onDestroy stops the polling.
 */
package com.ralvavel.kpmgindia.Symptoms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.ContactUS;
import com.ralvavel.kpmgindia.ContactUs.Disclaimer;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.Parent;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.SymptomsSubCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@SuppressLint({"ParserError", "ParserError"})
public class SymptomsHomeSubCategory extends Activity implements OnGroupClickListener,
		OnChildClickListener {

	// Created while the activity is constructed on the main thread, so the polling runnable runs
	// on the UI thread, where it may dismiss the dialog and set the adapter.
	Handler handler = new Handler();

	ExpandableListView mExpandableList;
	ArrayList<Parent> arrayParents;
	ArrayList<String> arrayChildren;
	public static ThoughLeadership matchedArticles[];

	// Stays 0 when the intent has no "catId" extra, and setData then keeps only sub-categories
	// whose category id is 0.
	int catId = 0;

	ArrayList<ThoughLeadership> matchedArticleList;
	ArrayList<ThoughLeadership> sp12;
	ThoughLeadership shownArticles[];

	String catName = "";
	ProgressDialog loadingDialog;
	ProgressDialog processDialog;
	@SuppressLint("ParserError")
	public LinkedList<SymptomsSubCategory> category = new LinkedList<SymptomsSubCategory>();
	LinearLayout bottomLayout;
	Button contactUs, disclaimer;
	Button featureBT, bookmarkBT, searchBT, categoryBT;

	boolean added = false;

	@Override
	@SuppressLint("ParserError")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainhomepage);
		GlobalData.activities.add(this);

		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		bottomLayout.setVisibility(View.VISIBLE);

		loadingDialog = new ProgressDialog(this);

		mExpandableList = (ExpandableListView) findViewById(R.id.expandable_list);
		arrayParents = new ArrayList<Parent>();
		arrayChildren = new ArrayList<String>();
		matchedArticleList = new ArrayList<ThoughLeadership>();
		sp12 = new ArrayList<ThoughLeadership>();
		mExpandableList.setCacheColorHint(0);
		mExpandableList.setGroupIndicator(null);
		mExpandableList.setOnGroupClickListener(this);
		mExpandableList.setOnChildClickListener(this);
		Intent i = getIntent();
		try {
			catId = i.getIntExtra("catId", 0);
		} catch (Exception e) {
			catId = 0;
		}
		try {
			catName = i.getStringExtra("catName");
			GlobalData.printMessage("Cat Name:" + catName);
			// The header is shown only for a non-empty name that is not the literal text "null". A
			// missing extra leaves catName null, so length() throws and the catch below resets it
			// to "".
			if (catName.length() > 0 && catName != null && (!catName.equals("null"))) {
				TextView tv = (TextView) findViewById(R.id.headerTV);
				tv.setText(catName);
				tv.setGravity(Gravity.LEFT);
				tv.setVisibility(View.VISIBLE);
			}

		} catch (Exception e1) {
			catName = "";
			GlobalData.printError(e1);
		}
		try {
			TextView tv = (TextView) findViewById(R.id.headingTextView);
			tv.setText("Our Solution");
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		GlobalData.printMessage("Cat Id" + catId);

		try {
			// Wrapped so that a button absent from the layout, which makes setBottomTab throw,
			// still lets the list load below.
			setBottomTab();
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		// Must come after mExpandableList and arrayParents are set up, because setData uses both.
		CheckDatabase();
	}

	// Marks the category tab as selected through its drawable. Only the feature, bookmark and
	// search buttons get click handlers, so tapping categoryBT here does nothing.
	public void setBottomTab() {
		featureBT = (Button) findViewById(R.id.featureBT);
		bookmarkBT = (Button) findViewById(R.id.bBT);
		searchBT = (Button) findViewById(R.id.searchBT);

		categoryBT = (Button) findViewById(R.id.categoryBT);

		featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
		bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));

		featureBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SymptomsHomeSubCategory.this, FeaturesClass.class));
			}
		});
		bookmarkBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SymptomsHomeSubCategory.this, BookmarkClass.class));
			}
		});
		searchBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SymptomsHomeSubCategory.this, SearchClass.class));
			}
		});
	}

	// Opens a new handler on each call and returns that handler's articles for the category and
	// sub-category pair. Any exception yields an empty list, and the finally block closes the
	// handler on both paths.
	public LinkedList<ThoughLeadership> accessThoughLeadership(int catId, int subCatId) {
		DataBaseHandler db = new DataBaseHandler(this);
		try {
			db.open();
			return db.getAllThoughLeadershipFromCategory(catId, subCatId);
		} catch (Exception e) {
			return new LinkedList<ThoughLeadership>();
		} finally {
			db.close();
		}
	}

	// Resolves the category and sub-category names to ids by linear scans. If several rows share a
	// name, the last one wins. If no name matches, the id stays 0, so only articles with id 0
	// match. All articles are then filtered in memory and copied into matchedArticles.
	void accessDatabase(String cat, String subcat) {
		ThoughLeadership th = new ThoughLeadership();
		LinkedList<ThoughLeadership> arr1 = new LinkedList<ThoughLeadership>();

		DataBaseHandler db = new DataBaseHandler(this);
		// Access Database. Opening The Existing database
		db.open();

		List<ThoughLeadership> list = db.getAllThoughLeadership();
		LinkedList<Long> arrNews = new LinkedList<Long>();
		LinkedList<Long> arrPress = new LinkedList<Long>();

		LinkedList<Category> arrcat = db.getCategory();
		LinkedList<Subcategory> arrsubcat = db.getSubcategory();
		int catid = 0, subcatid = 0;
		for (int i = 0; i < arrcat.size(); i++) {
			Category categoryItem = arrcat.get(i);

			if (categoryItem.getCategoryName().equals(cat)) {
				catid = categoryItem.getCategory_Id();
			}
		}
		for (int i = 0; i < arrsubcat.size(); i++) {
			Subcategory subcategoryItem = arrsubcat.get(i);
			if (subcategoryItem.getSubCategoryName().equals(subcat)) {
				subcatid = subcategoryItem.getSubCategoryId();
			}
		}

		for (int i = 0; i < list.size(); i++) {
			th = list.get(i);
			int cat_Id = th.getThLeadershipCategeory_Id();
			int subcat_Id = th.getThLeadershipSubCategeory_Id();

			if (cat_Id == catid && subcat_Id == subcatid) {

				// matchedArticleList is never cleared here, so each call appends to earlier matches
				// and matchedArticles ends up holding all of them.
				matchedArticleList.add(th);

			}
		}

		db.close();

		int size = matchedArticleList.size();

		// matchedArticles is static, so the array is shared by every instance of this screen.
		matchedArticles = new ThoughLeadership[size];
		for (int i = 0; i < size; i++) {
			matchedArticles[i] = matchedArticleList.get(i);
		}

	}

	// Builds one group per sub-category of catId, each with an empty child list. A title or image
	// URL whose getter throws falls back to "".
	public void setData(int catId) {

		DataBaseHandler db = new DataBaseHandler(this);

		try {

			db.open();
			LinkedList<SymptomsSubCategory> subCategories = new LinkedList<SymptomsSubCategory>();
			GlobalData.printMessage("Sub Cat Size:" + AllXMLData.sySubCatList.size());
			for (int i = 0; i < AllXMLData.sySubCatList.size(); i++) {
				SymptomsSubCategory sc = AllXMLData.sySubCatList.get(i);
				GlobalData.printMessage(sc.getSymptomsCategoryId() + " Sub cat" + sc.getSymptomsSubCategoryName()
						+ "Desc Url:" + sc.getSymptomsSubCategoryDescripation());
				if (sc.getSymptomsCategoryId() == catId) {
					GlobalData.printMessage(sc.getSymptomsCategoryId() + " Sub cat" + sc.getSymptomsSubCategoryName()
							+ "Cat Id:" + catId);
					subCategories.add(sc);
				}
			}
			// Example: sySubCatList category ids [3, 5, 3] with catId 3 give a category list
			// holding the first and third entries, so group 1 maps to the third entry.
			category = subCategories;

			// Cleared first so that a second call, for example from the polling runnable, does not
			// duplicate groups.
			arrayParents.clear();
			for (int i = 0; i < category.size(); i++)// one group per sub category
			{

				Parent parent = new Parent();

				ArrayList<String> children = new ArrayList<String>();
				try {
					parent.setTitle(category.get(i).getSymptomsSubCategoryName());
				} catch (Exception e) {
					parent.setTitle("");
				}

				try {
					parent.setImgurl(category.get(i).getSymptomsSubCategoryImageURL());
				} catch (Exception e) {
					parent.setImgurl("");
				}

				parent.setArrayChildren(children);
				GlobalData.printMessage("Home Category", "Category Name: " + parent.getTitle());
				arrayParents.add(parent);

			}

			ArrayList<String> children = new ArrayList<String>();
			ArrayList<String> children1 = new ArrayList<String>();

			Parent p1 = new Parent();
			Parent p2 = new Parent();
			Parent p3 = new Parent();
			Parent p4 = new Parent();
			p1.setTitle("Press Release");
			p1.setArrayChildren(children);
			p2.setTitle("Flash News");
			p2.setArrayChildren(children1);
			p3.setTitle("Contact us");
			p3.setArrayChildren(children);
			p4.setTitle("Copyrights and Disclaimer");
			p4.setArrayChildren(children1);

			// A new adapter is created from arrayParents on every call.
			mExpandableList.setAdapter(new SymptomsCustomSubAdapter(this, arrayParents));
		} catch (Exception e) {

			GlobalData.printError("Home Category", e);

		} finally {
			// The finally block closes the handler even when filtering or setting the adapter
			// throws.
			db.close();
		}
	}

	@SuppressLint("ParserError")
	public void CheckDatabase() {
		try {
			if (GlobalData.isNetworkAvailable(SymptomsHomeSubCategory.this)) {
				String msg = "Loading Data";
				try {
					msg = GlobalData.loadingMessage;
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					msg = "Loading Data";
				}

				// When the flag is already set, the list is filled directly. Offline, setData also
				// runs directly and uses whatever AllXMLData already holds.
				if (GlobalData.dataDownloadFlag) {
					setData(catId);
				} else {
					// The back key can cancel the dialog but an outside touch cannot. Cancelling
					// does not stop the polling, which still calls setData once the flag turns
					// true.
					processDialog = ProgressDialog.show(SymptomsHomeSubCategory.this, "", msg);
					processDialog.setCanceledOnTouchOutside(false);
					processDialog.setCancelable(true);

					// The first check comes after 100 ms; the runnable then re-posts itself at 300
					// ms intervals.
					handler.postDelayed(runnable, 100);
				}

			} else {
				setData(catId);
			}
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
			GlobalData.printError("Home Category", e);

		}
	}

	// Polls until the data download has finished, then fills the list
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (GlobalData.dataDownloadFlag) {
				try {
					handler.removeMessages(0);

					try {
						// A failure to dismiss the dialog is logged and does not prevent the list
						// from loading.
						processDialog.dismiss();
					} catch (Exception e) {
						GlobalData.printError("Home Category", e);
					}

					setData(catId);
				} catch (Exception e) {

				}
			} else {
				// Re-posts itself every 300 ms with no retry limit, so polling ends only once
				// GlobalData.dataDownloadFlag becomes true or the screen is destroyed.
				handler.postDelayed(runnable, 300);
			}
		}
	};

	// Passes each article through setDate, which sets its date on the same object, and sorts the
	// result ascending by that Date, oldest first. If an exception occurs, the list built so far
	// is returned unsorted.
	public LinkedList<ThoughLeadership> setSortedThList(LinkedList<ThoughLeadership> articles) {

		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();

		try {
			GlobalData.printMessage("Home Category", "Before Sort");

			for (int i = 0; i < articles.size(); i++) {
				GlobalData.printMessage("Home Category", "Cat Id: " + articles.get(i).getThLeadershipCategeory_Id()
						+ " Date:" + articles.get(i).getThLeadershipKPMG_Article_Date());
				thList.add(setDate(articles.get(i)));
			}

			Collections.sort(thList, new Comparator<ThoughLeadership>() {
				@Override
				public int compare(ThoughLeadership m1, ThoughLeadership m2) {
					return m1.getThLeadershipDateDate().compareTo(m2.getThLeadershipDateDate());
				}
			});
			GlobalData.printMessage("Home Category", "After Sort");
			for (int i = 0; i < thList.size(); i++) {
				GlobalData.printMessage("Home Category", "Cat Id: " + thList.get(i).getThLeadershipCategeory_Id()
						+ " Date:" + thList.get(i).getThLeadershipKPMG_Article_Date());
			}

			return thList;
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		return thList;
	}

	// Parses the text as month/day/year. For example, "03/15/2012" gives month 3, day 15 and year
	// 2012, stored as Date(2012, 2, 15) because that constructor counts months from 0. Text that
	// is unparsable or has too few parts throws and gets the fixed fallback date, so such articles
	// sort together.
	public ThoughLeadership setDate(ThoughLeadership article) {
		String articleDate;
		articleDate = article.getThLeadershipKPMG_Article_Date();

		try {
			articleDate = articleDate.trim();
			String dateParts[] = articleDate.split("/");
			int month = Integer.parseInt(dateParts[0]);
			int day = Integer.parseInt(dateParts[1]);
			int year = Integer.parseInt(dateParts[2]);
			// Only upper bounds and a four-digit year are checked. For example, "15/03/2012" fails
			// because month 15 > 12, and "3/15/12" fails because the year part has two digits;
			// both get the fallback.
			if ((day <= 31 && month <= 12) && dateParts[2].length() == 4) {
				article.setThLeadershipDateDate(new Date(year, month - 1, day));
			} else {
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
				GlobalData.printMessage("Home Category", "Date incorrect format. (dd/MM/yyy) : " + articleDate);
			}
		} catch (Exception e) {
			try {
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
			} catch (Exception exe) {
				exe.printStackTrace();
			}
			GlobalData.printError("Home Category", e);
		}

		return article;
	}

	@SuppressLint("ParserError")
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Titles are compared case-insensitively. The two fixed titles open their own screens, and
		// any other title is treated as the sub-category at the same index.
		String cat = arrayParents.get(groupPosition).getTitle();

		if (cat.equalsIgnoreCase("Copyright and Disclaimer")) {

			startActivity(new Intent(SymptomsHomeSubCategory.this, Disclaimer.class));
		} else if (cat.equalsIgnoreCase("Contact us")) {

			startActivity(new Intent(SymptomsHomeSubCategory.this, ContactUS.class));
		} else {
			try {
				SymptomsSubCategory subCategory = category.get(groupPosition);
				GlobalData.printMessage("Home Category", "Th Sub Cat Id:" + subCategory.getSymptomsSubCategoryId());
				Intent i = new Intent(SymptomsHomeSubCategory.this, SymptomsInfo.class);
				Bundle b = new Bundle();
				GlobalData.printMessage("Cat Name: " + catName);
				// The detail screen receives the category name as "problem", the sub-category name
				// as "solution" and its description field as "description".
				b.putString("problem", catName);
				b.putString("solution", subCategory.getSymptomsSubCategoryName());
				b.putString("description", subCategory.getSymptomsSubCategoryDescripation());
				GlobalData.printMessage("Category Name:" + subCategory.getSymptomsSubCategoryName());

				i.putExtras(b);
				startActivity(i);

			} catch (Exception e) {
				GlobalData.printError(e);
			}
		}

		// Returning false also lets the list run its default expand or collapse, which shows
		// nothing because every group has an empty child list.
		return false;

	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		// No child rows exist, since setData gives each group an empty list, so this is never
		// reached with real children.
		return false;
	}

	// Freeing the resources
	@Override
	protected void onStop() {
		super.onStop();
		// System.gc only asks the VM to collect; it does not force a collection.
		System.gc();

		// Runs each time the screen stops being visible, including when it starts another screen.
		clearCache();

	}

	// A screen left before the download ends stops polling for it.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
	}

	// Clearing the cache
	public void clearCache() {
		// listFiles returns null when the cache directory cannot be listed. Only its direct
		// entries are deleted, delete fails on non-empty subdirectories, and the results are
		// ignored.
		File[] dir = getCacheDir().listFiles();

		if (dir != null) {
			for (File f : dir) {
				f.delete();
			}
		}
	}

}
