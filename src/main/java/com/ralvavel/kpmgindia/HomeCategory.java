package com.ralvavel.kpmgindia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.Disclaimer;
import com.ralvavel.kpmgindia.ContactUs.MapLocationInfo;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.Symptoms.SymptomsHomeCategory;
import com.ralvavel.kpmgindia.ThaughtLeadership.PressReleaseClassList;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClass;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClassList;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.GCM;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.NotificationCategory;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.careers.Careers;
import com.ralvavel.kpmgindia.feature.FeaturesClass;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is its own group and child click listener; onCreate registers it on the expandable
 * list, so both callbacks index arrayParents and category by the same group position.
 */
@SuppressLint("ParserError")
public class HomeCategory extends Activity implements OnGroupClickListener,
		OnChildClickListener {
	Context context;
	ExpandableListView mExpandableList;
	/**
	 * Group rows handed to MyCustomAdapter; setData clears and refills it, and onGroupClick and
	 * onChildClick read titles and children from it by position.
	 */
	ArrayList<Parent> arrayParents;
	ArrayList<String> arrayChildren;
	LinearLayout bottomLayout;
	Button featureBT, categoryBT, bookmarkBT, searchBT;
	ProgressDialog loadingDialog;
	Button notificationButton;
	/**
	 * Created in onCreate; LongOperation.onKey cancels this instance when a key reaches the
	 * loading dialog.
	 */
	LongOperation task;
	/**
	 * Static array rebuilt by accessDatabase from matchedArticleList each time it runs, so other
	 * classes can read the last result without an instance.
	 */
	public static ThoughLeadership[] matchedArticles;
	ArrayList<ThoughLeadership> matchedArticleList,sp12;
	ThoughLeadership[] shownArticles;
	/**
	 * Shown by CheckDatabase while the download flag is false and dismissed by the polling
	 * runnable before it calls setData.
	 */
	ProgressDialog processDialog;
	 Button disclaimer,contactUs;
	 /**
	  * Created when the activity is constructed on the main thread, so the runnable posted through
	  * it runs on the UI thread and may touch views and dialogs.
	  */
	 Handler handler = new Handler();

	@SuppressLint("ParserError")
	public LinkedList<Category> category = new LinkedList<Category>();
	boolean added = false;
	/**
	 * Replaced by a new Dialog each time setDialog runs.
	 */
	Dialog dialog;
	static boolean showNotflag = false;

	@SuppressLint("ParserError")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after the content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainhomepage);
		// Puts this activity into the shared GlobalData.activities list.
		GlobalData.activities.add(HomeCategory.this);
		
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		bottomLayout.setVisibility(View.VISIBLE);
		// This first dialog is never shown itself; LongOperation.onPreExecute replaces it with the
		// one it shows.
		loadingDialog = new ProgressDialog(HomeCategory.this);
		task = new LongOperation();
		mExpandableList = (ExpandableListView) findViewById(R.id.expandable_list);
		arrayParents = new ArrayList<Parent>();
		arrayChildren = new ArrayList<String>();
		matchedArticleList=new ArrayList<ThoughLeadership>();
		sp12=new ArrayList<ThoughLeadership>();
		
		// The literal is zero (leading zeros make it octal), which as a colour is fully
		// transparent.
		mExpandableList.setCacheColorHint(00000000);
		// A null indicator removes the expand arrow drawn beside each group.
		mExpandableList.setGroupIndicator(null);
		mExpandableList.setOnGroupClickListener(this);
		mExpandableList.setOnChildClickListener(this);
		notificationButton = (Button) findViewById(R.id.notificationBT);
		notificationButton.setVisibility(View.VISIBLE);
		// The top button opens the list of saved PDF files through setPDFInfo.
		notificationButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.downloads));
		notificationButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setPDFInfo();
			}
		});
		

		try {
			// The tab index is set before setBottomTab; a failure there is only logged so that
			// data loading below still runs.
			GlobalData.selectedTab = 2;
			setBottomTab();
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		// Runs last because setData sets the adapter on mExpandableList and needs the list view
		// and its listeners already in place.
		CheckDatabase();
	}

	/**
	 * Counts the files in the PDF folder under the app's external files directory and opens
	 * DocumentList if there is at least one; otherwise it shows the no-document toast. Only the
	 * size of storage decides what happens.
	 */
	void setPDFInfo() {
		int total = 0;
		LinkedList<String> storage = new LinkedList<String>();
		String storagePath = "";
		try {
			// getExternalFilesDir can return null when external storage is unavailable; string
			// concatenation then yields a path starting with "null", the folder does not exist,
			// and the user sees the no-document toast.
			storagePath = getExternalFilesDir(null)
					+ "/KPMGIndia/PDF/";
		} catch (Exception e) {
		}
		try {
			File folder = new File(storagePath);
			// File.list returns null for a missing or unreadable folder; reading its length then
			// throws, the outer catch logs it and storage stays empty.
			String[] fileNames = folder.list();
			for (int i = 0; i < fileNames.length; i++) {
				try {
					// A plain case-sensitive substring test: "report.pdf" and "a.pdf.tmp" both
					// count, while "REPORT.PDF" does not.
					if (fileNames[i].contains(".pdf")) {
						total = total + 1;
						storage.add(fileNames[i]);
					}
				} catch (Exception e) {
				}

			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		String[] values = new String[storage.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = storage.get(i);
		}
		if (storage.size() > 0) {
			startActivity(new Intent(HomeCategory.this, DocumentList.class));
		} else {
			Toast.makeText(HomeCategory.this, GlobalData.noDocumnetFound,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens NotificationList only when the database holds more than one GCM row; with zero or one
	 * row nothing happens. Any database error is swallowed and the handler is still closed in
	 * finally.
	 */
	void openNotificationList() {
		DataBaseHandler dbBaseHandler = new DataBaseHandler(HomeCategory.this);
		LinkedList<GCM> gcmList = new LinkedList<GCM>();
		try {
			dbBaseHandler.open();
			gcmList = dbBaseHandler.getGCM();
			if (gcmList.size() > 1) {
				startActivity(new Intent(HomeCategory.this,
						NotificationList.class));
			}
		} catch (Exception e) {
		} finally {
			dbBaseHandler.close();
		}
	}

	/**
	 * Binds the four bottom tabs. The category tab gets its selected icon and no click listener
	 * because this screen is the category tab; the other three start their own activities.
	 */
	public void setBottomTab() {
		featureBT = (Button) findViewById(R.id.featureBT);
		bookmarkBT = (Button) findViewById(R.id.bBT);
		searchBT = (Button) findViewById(R.id.searchBT);
		categoryBT = (Button) findViewById(R.id.categoryBT);

		featureBT
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tabiconcatsel));
		bookmarkBT.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));

		featureBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeCategory.this,
						FeaturesClass.class));
			}
		});
		
		bookmarkBT.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeCategory.this, BookmarkClass.class));
			}
		});
		
		searchBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeCategory.this,
						SearchClass.class));
			}
		});
	}

	/**
	 * Always returns false, so the list still applies its default expand or collapse after this
	 * handler. Each branch starts at most one activity; empty article lists show a toast instead.
	 */
	@SuppressWarnings("null")
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Parent is the group item that was clicked
		int checkflag = 0;
		// Both values start at zero, and a database error also resets them to zero, so a failed
		// lookup is treated the same as a section that is not present.
		int catIsPresent = 0;

		// The title shown for the group, not the category object, decides which branch runs below.
		Parent p1 = arrayParents.get(groupPosition);
		String cat = p1.getTitle();
		DataBaseHandler d = new DataBaseHandler(HomeCategory.this);
		try {
			d.open();
			catIsPresent = d.getNotificationCategoryIsPresent(cat);
			checkflag = d.getNotificationCategoryFlag(cat);
		} catch (Exception e) {
			checkflag = 0;
			catIsPresent = 0;
		} finally {
			d.close();
		}
		// A present section stores its title and flag in GlobalData with notificationFlag 1;
		// otherwise all three fields are cleared, so nothing from an earlier click carries over.
		if (catIsPresent > 0) {
			GlobalData.printMessage("Cat Present" + cat);
			GlobalData.notificationCheckFlag = checkflag;
			GlobalData.notificationCategory = cat;
			GlobalData.notificationFlag = 1;

		} else {
			GlobalData.printMessage("Cat Not Present" + cat);
			GlobalData.notificationCheckFlag = 0;
			GlobalData.notificationCategory = "";
			GlobalData.notificationFlag = 0;
		}
		// Titles are compared ignoring case. The first three fixed sections open their screen and
		// then fall through to the return at the end of the method.
		if (cat.equalsIgnoreCase("Copyrights and Disclaimer")) {
			Disclaimer.headingText = "Copyrights and Disclaimer";
			startActivity(new Intent(HomeCategory.this, Disclaimer.class));
		}else if (cat.equalsIgnoreCase("Careers")) {
			Careers.headingText = "Careers";
			startActivity(new Intent(HomeCategory.this, Careers.class));
		} 
		else if (cat.equalsIgnoreCase("Contact us")) {
			startActivity(new Intent(HomeCategory.this, MapLocationInfo.class));
		}
		else if (cat.equalsIgnoreCase("What's New")) {
			// What's New keeps only the entries of AllXMLData.wnList whose publish value is above
			// zero.
			try {
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				Iterator<ThoughLeadership> ii = AllXMLData.wnList.iterator();
				while(ii.hasNext())
				{
					ThoughLeadership p=ii.next();
					if (p.getThLeadershipPublish()>0) {
						tList.add(p);
					}
				}
				// With nothing to show the user gets a toast and no screen is opened.
				if (tList.size() <= 0) {
					GlobalData.printMessage("Home Category", "Th List Size:0");
					Toast.makeText(HomeCategory.this,
							GlobalData.noArticleFound, Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				Intent i = new Intent(HomeCategory.this,
						ThoughtLeadershipClassList.class);
				// The filtered list reaches the next screen through this static field, not the
				// intent, so it has to be set before startActivity.
				ThoughtLeadershipClassList.thoughLeaderships = tList;
				Bundle b = new Bundle();
				b.putString("title", cat);
				i.putExtras(b);
				int checkflag1 = 0;
				int catIsPresent1 = 0;
				// Repeats the lookup from the top of the method with the same title, rewriting the
				// GlobalData fields just before the launch.
				DataBaseHandler d1 = new DataBaseHandler(HomeCategory.this);
				try {
					d1.open();
					catIsPresent1 = d1
							.getNotificationCategoryIsPresent(cat);
					checkflag1 = d1.getNotificationCategoryFlag(cat);
				} catch (Exception e) {
					checkflag1 = 0;
					catIsPresent1 = 0;
				} finally {
					d1.close();
				}
				if (catIsPresent1 > 0) {
					GlobalData.notificationCheckFlag = checkflag1;
					GlobalData.notificationCategory = cat;
					GlobalData.notificationFlag = 1;

				} else {
					GlobalData.notificationCheckFlag = 0;
					GlobalData.notificationCategory = "";
					GlobalData.notificationFlag = 0;
				}
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
			return false;
		} else if (cat.equalsIgnoreCase("Media Room")) {
			try {
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				Iterator<ThoughLeadership> ii = AllXMLData.plList.iterator();
				while(ii.hasNext())
				{
					ThoughLeadership p=ii.next();
					if (p.getThLeadershipPublish()>0) {
						tList.add(p);
					}
				}
				if (tList.size() <= 0) {
					GlobalData.printMessage("Home Category", "Th List Size:0");
					Toast.makeText(HomeCategory.this,
							GlobalData.noArticleFound, Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				Intent i = new Intent(HomeCategory.this,
						PressReleaseClassList.class);
				PressReleaseClassList.thoughLeaderships = tList;
				Bundle b = new Bundle();
				b.putString("title", cat);
				i.putExtras(b);
				int checkflag1 = 0;
				int catIsPresent1 = 0;
				DataBaseHandler d1 = new DataBaseHandler(HomeCategory.this);
				try {
					d1.open();
					catIsPresent1 = d1
							.getNotificationCategoryIsPresent(cat);
					checkflag1 = d1.getNotificationCategoryFlag(cat);
				} catch (Exception e) {
					checkflag1 = 0;
					catIsPresent1 = 0;
				} finally {
					d1.close();
				}
				if (catIsPresent1 > 0) {
					GlobalData.notificationCheckFlag = checkflag1;
					GlobalData.notificationCategory = cat;
					GlobalData.notificationFlag = 1;

				} else {
					GlobalData.notificationCheckFlag = 0;
					GlobalData.notificationCategory = "";
					GlobalData.notificationFlag = 0;
				}
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
			return false;
		} else if (cat.equalsIgnoreCase("India Story")) {
			try {
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				Iterator<ThoughLeadership> ii = AllXMLData.thList.iterator();
				while(ii.hasNext())
				{
					ThoughLeadership p=ii.next();
					if (p.getThLeadershipIndiaStory()>0) {
						tList.add(p);
					}
				}
				if (tList.size() <= 0) {
					GlobalData.printMessage("Home Category", "Th List Size:0");
					Toast.makeText(HomeCategory.this,
							GlobalData.noArticleFound, Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				Intent i = new Intent(HomeCategory.this,
						ThoughtLeadershipClassList.class);
				ThoughtLeadershipClassList.thoughLeaderships = tList;
				Bundle b = new Bundle();
				// The title passed on is the fixed text, not the clicked text, so a title that
				// matched in a different case still shows the standard spelling.
				b.putString("title", "India Story");
				i.putExtras(b);
				int checkflag1 = 0;
				int catIsPresent1 = 0;
				DataBaseHandler d1 = new DataBaseHandler(HomeCategory.this);
				try {
					d1.open();
					catIsPresent1 = d1
							.getNotificationCategoryIsPresent(cat);
					checkflag1 = d1.getNotificationCategoryFlag(cat);
				} catch (Exception e) {
					checkflag1 = 0;
					catIsPresent1 = 0;
				} finally {
					d1.close();
				}
				if (catIsPresent1 > 0) {
					GlobalData.notificationCheckFlag = checkflag1;
					GlobalData.notificationCategory = cat;
					GlobalData.notificationFlag = 1;

				} else {
					GlobalData.notificationCheckFlag = 0;
					GlobalData.notificationCategory = "";
					GlobalData.notificationFlag = 0;
				}
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
			return false;
		} else if (cat.equalsIgnoreCase("Insights")) {
			try {
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				Iterator<ThoughLeadership> ii = AllXMLData.thList.iterator();
				while(ii.hasNext())
				{
					ThoughLeadership p=ii.next();
					if (p.getThLeadershipTopic()>0) {
						tList.add(p);
					}
				}
				if (tList.size() <= 0) {
					GlobalData.printMessage("Home Category", "Th List Size:0");
					Toast.makeText(HomeCategory.this,
							GlobalData.noArticleFound, Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				Intent i = new Intent(HomeCategory.this,
						ThoughtLeadershipClassList.class);
				ThoughtLeadershipClassList.thoughLeaderships = tList;
				Bundle b = new Bundle();
				b.putString("title", "Insights");
				i.putExtras(b);
				int checkflag1 = 0;
				int catIsPresent1 = 0;
				DataBaseHandler d1 = new DataBaseHandler(HomeCategory.this);
				try {
					d1.open();
					catIsPresent1 = d1
							.getNotificationCategoryIsPresent(cat);
					checkflag1 = d1.getNotificationCategoryFlag(cat);
				} catch (Exception e) {
					checkflag1 = 0;
					catIsPresent1 = 0;
				} finally {
					d1.close();
				}
				if (catIsPresent1 > 0) {
					GlobalData.notificationCheckFlag = checkflag1;
					GlobalData.notificationCategory = cat;
					GlobalData.notificationFlag = 1;

				} else {
					GlobalData.notificationCheckFlag = 0;
					GlobalData.notificationCategory = "";
					GlobalData.notificationFlag = 0;
				}
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
			return false;
		} else if (cat.equalsIgnoreCase("Global outlook")) {
			try {
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				Iterator<ThoughLeadership> ii = AllXMLData.thList.iterator();
				while(ii.hasNext())
				{
					ThoughLeadership p=ii.next();
					if (p.getThLeadershipCorridor()>0) {
						tList.add(p);
					}
				}
				if (tList.size() <= 0) {
					GlobalData.printMessage("Home Category", "Th List Size:0");
					Toast.makeText(HomeCategory.this,
							GlobalData.noArticleFound, Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				Intent i = new Intent(HomeCategory.this,
						ThoughtLeadershipClassList.class);
				ThoughtLeadershipClassList.thoughLeaderships = tList;
				Bundle b = new Bundle();
				b.putString("title", "Global outlook");
				i.putExtras(b);
				int checkflag1 = 0;
				int catIsPresent1 = 0;
				DataBaseHandler d1 = new DataBaseHandler(HomeCategory.this);
				try {
					d1.open();
					catIsPresent1 = d1
							.getNotificationCategoryIsPresent(cat);
					checkflag1 = d1.getNotificationCategoryFlag(cat);
				} catch (Exception e) {
					checkflag1 = 0;
					catIsPresent1 = 0;
				} finally {
					d1.close();
				}
				if (catIsPresent1 > 0) {
					GlobalData.notificationCheckFlag = checkflag1;
					GlobalData.notificationCategory = cat;
					GlobalData.notificationFlag = 1;

				} else {
					GlobalData.notificationCheckFlag = 0;
					GlobalData.notificationCategory = "";
					GlobalData.notificationFlag = 0;
				}
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
			return false;
		}else if (cat.equalsIgnoreCase("Your Problems, Our Solution")) {
			try {
				LinkedList<SymptomsCategory> tList = new LinkedList<SymptomsCategory>();
				Iterator<SymptomsCategory> ii = AllXMLData.syCatList.iterator();
				while(ii.hasNext())
				{
					SymptomsCategory p=ii.next();					
						tList.add(p);					
				}
				if (tList.size() <= 0) {
					GlobalData.printMessage("Home Category", "Th List Size:0");
					Toast.makeText(HomeCategory.this,
							GlobalData.noArticleFound, Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				Intent i = new Intent(HomeCategory.this,
						SymptomsHomeCategory.class);
				Bundle b = new Bundle();
				b.putString("title", cat);
				i.putExtras(b);
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			}
			return false;
		} else {
			// Any other title is treated as a data category, read from category at the same
			// position as the clicked group.
			Category categry = new Category();
			boolean hasSubcategory = false;
			// Stays -2 if the position lookup throws, so only a subcategory whose category id is
			// -2 could match the scan below.
			int cId=-2;
			try {
				Category c=category.get(groupPosition);
				cId=c.getCategory_Id();
			} catch (Exception e) {
			}
			// The scan stops at the first subcategory that belongs to the category; finding one is
			// enough to open the subcategory screen.
			Iterator<Subcategory> ii = AllXMLData.subList.iterator();
			while(ii.hasNext())
			{
				Subcategory p=ii.next();
		
				if (p.getSubCategory_CatId()==cId) {
					hasSubcategory = true;
					break;
				}
			}
			if (hasSubcategory == true) {
				categry = category.get(groupPosition);
				Intent i = new Intent(HomeCategory.this,
						HomeSubCategory.class);
				// HomeSubCategory receives the category id and name as intent extras.
				i.putExtra("catId", categry.getCategory_Id());
				i.putExtra("catName", categry.getCategoryName());
				startActivity(i);
			} else {
				// Without subcategories, the category's own articles are collected by matching
				// category id in AllXMLData.thList.
				LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
				Category cg = new Category();
				int catId = 0;
				try {
					cg = category.get(groupPosition);
					catId = category.get(groupPosition).getCategory_Id();
					GlobalData.printMessage("Home Category", "Th Cat Id:"
							+ catId);
					Iterator<ThoughLeadership> thIterator = AllXMLData.thList.iterator();
					while(thIterator.hasNext())
					{
						ThoughLeadership p=thIterator.next();
						
						if (p.getThLeadershipCategeory_Id()==catId) {
							tList.add(p);
						}
					}
					
					if (tList.size() <= 0) {
						GlobalData.printMessage("Home Category",
								"Th List Size:0");
						Toast.makeText(HomeCategory.this,
								GlobalData.noArticleFound, Toast.LENGTH_SHORT)
								.show();
						// This empty branch also clears the GlobalData notification fields set at
						// the top of the method.
						GlobalData.notificationCheckFlag = 0;
						GlobalData.notificationCategory = "";
						GlobalData.notificationFlag = 0;
						return false;
					}
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
					return false;
				}

				try {
					int checkflag1 = 0;
					int catIsPresent1 = 0;
					DataBaseHandler d1 = new DataBaseHandler(HomeCategory.this);
					try {
						d1.open();
						// The lookup here uses the name stored in the category object rather than
						// the clicked title.
						catIsPresent1 = d1
								.getNotificationCategoryIsPresent(cg
										.getCategoryName());
						checkflag1 = d1.getNotificationCategoryFlag(cg
								.getCategoryName());
					} catch (Exception e) {
						checkflag1 = 0;
						catIsPresent1 = 0;
					} finally {
						d1.close();
					}
					if (catIsPresent1 > 0) {
						GlobalData.notificationCheckFlag = checkflag1;
						GlobalData.notificationCategory = cg.getCategoryName();
						GlobalData.notificationFlag = 1;

					} else {
						GlobalData.notificationCheckFlag = 0;
						GlobalData.notificationCategory = "";
						GlobalData.notificationFlag = 0;
					}
					// ThoughtLeadershipClass gets only ids and a title; subId -1 marks the
					// category-level listing, and the articles collected above serve only the
					// empty check.
					Intent i = new Intent(HomeCategory.this,
							ThoughtLeadershipClass.class);
					Bundle b = new Bundle();
					b.putInt("catId", catId);
					b.putInt("subId", -1);
					b.putString("title", cg.getCategoryName());
					GlobalData.printMessage("Category Name:"
							+ cg.getCategoryName());
					i.putExtras(b);
					startActivity(i);
				} catch (Exception e) {
				}

			}
		}

		return false;
	}

	/**
	 * Returns the database's articles for the given category and subcategory ids, or the empty
	 * list it started with if opening or the query throws; finally closes the handler before the
	 * returned value reaches the caller.
	 */
	public LinkedList<ThoughLeadership> accessThoughLeadership(int catId,
			int subCatId) {
		LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
		try {
			db.open();
			thList = db.getAllThoughLeadershipFromCategory(catId, subCatId);
			return thList;
		} catch (Exception e) {
			return thList;
		} finally {
			db.close();
		}

	}

	/**
	 * Fills the static matchedArticles from matchedArticleList. matchedArticleList keeps entries
	 * from earlier calls, so matchedArticles holds every match so far. When subcategory names
	 * repeat, the last matching id wins.
	 */
	void accessDatabase(String cat, String subcat) {

		ThoughLeadership th = new ThoughLeadership();
		List<ThoughLeadership> list = new LinkedList<ThoughLeadership>();
		DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
		db.open();
		list = db.getAllThoughLeadership();

		LinkedList<String> catname = new LinkedList<String>();
		LinkedList<String> subcatname = new LinkedList<String>();
		LinkedList<Category> arrcat = new LinkedList<Category>();
		LinkedList<Subcategory> arrsubcat = new LinkedList<Subcategory>();
		arrcat = db.getCategory();
		arrsubcat = db.getSubcategory();
		int catid = 0;
		int subcatid = 0;

		int j;
		// Neither loop breaks, so the last matching name wins for categories as well: two
		// categories named alike with ids 3 and 7 give catid 7.
		for (int i = 0; i < arrcat.size(); i++) {
			Category categry = arrcat.get(i);
			// Names are compared exactly and with case; when no name matches the id stays 0, and
			// only articles stored with category 0 and subcategory 0 are then added.
			if (categry.getCategoryName().equals(cat)) {
				catid = categry.getCategory_Id();
			}
		}
		for (j = 0; j < arrsubcat.size(); j++) {
			Subcategory subcategory = arrsubcat.get(j);

			if (subcategory.getSubCategoryName().equals(subcat)) {
				subcatid = subcategory.getSubCategoryId();
			}
		}
		for (int i = 0; i < list.size(); i++) {
			th = list.get(i);

			if ((th.getThLeadershipCategeory_Id() == catid)
					&& (th.getThLeadershipSubCategeory_Id() == subcatid)) {

				matchedArticleList.add(th);
			}

		}
		db.close();
		int size = matchedArticleList.size();
		// The array is sized to the whole accumulated list, not only to this call's matches.
		matchedArticles = new ThoughLeadership[size];

		for (int i = 0; i < size; i++) {
			matchedArticles[i] = matchedArticleList.get(i);
		}

		
	}

	@SuppressLint("ShowToast")
	public void setData() {
		DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
		try {
			db.open();
			LinkedList<ThoughLeadership> thoughleadership = new LinkedList<ThoughLeadership>();
			GlobalData.printMessage("Get Data From App");
			try {
				// The database is read only when nothing is cached yet; the download flag is
				// cleared first and set again in the finally below only when the database has
				// categories.
				if (AllXMLData.catList.size() <= 0) {
					GlobalData.dataDownloadFlag = false;
					// A second handler used only for the category count; the list reads below go
					// through db, opened earlier.
					DataBaseHandler dah = null;
					GlobalData.printMessage("dataDownloadFlag true ");
					try {
						dah = new DataBaseHandler(HomeCategory.this);
						dah.open();
						int total;
						try {
							// A failing count counts as zero, which skips the load and leaves the
							// list empty.
							total = dah.getCategoryCount();
							System.out.println("Total Count:" + total);
						} catch (Exception ex) {
							total = 0;
						}
						if (total > 0) {
							try {
								// All five static lists are replaced together from the database.
								AllXMLData.catList = db.getCategoryList();
								AllXMLData.subList=db.getSubcategory();
								AllXMLData.thList = db.getAllThoughLeadership();
								AllXMLData.syCatList = db.getSymptomsCategory(); 
								AllXMLData.sySubCatList = db.getSubSymptoms(); 
							} catch (Exception ex) {
								GlobalData.printError(ex);
							} finally {
								// The flag becomes true even when one of the loads above threw, so
								// the polling runnable never waits on a failed load.
								GlobalData.dataDownloadFlag = true;
							}
						}
						GlobalData.printMessage("cat size "+AllXMLData.catList.size());
					} catch (Exception e) {
						GlobalData.printError("Backgroud Error", e);
						// After an error the category list is reset to a new empty list, which
						// leads to the empty-data toast below.
						AllXMLData.catList = new LinkedList<Category>();
					} finally {
						dah.close();
					}
				}

				// Assigns the same list object, not a copy, so later changes to AllXMLData.catList
				// show up in category as well.
				category = AllXMLData.catList;
				// With no categories the toast depends on the network: noDataFound while online,
				// noCategoryFoundMessage when offline.
				if (category.size() <= 0) {
					if (GlobalData.isNetworkAvailable(HomeCategory.this)) {
						Toast.makeText(HomeCategory.this, GlobalData.noDataFound,
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(HomeCategory.this,
								GlobalData.noCategoryFoundMessage,
								Toast.LENGTH_LONG).show();
					}
					return;
				}
				// Clearing first keeps a repeated call from doubling the groups.
				arrayParents.clear();
				for (int i = 0; i < category.size(); i++) {
					Parent p1 = new Parent();
					ArrayList<String> children = new ArrayList<String>();
					p1.setImgurl(category.get(i).getCategory_imageURL());
					p1.setTitle(category.get(i).getCategoryName());
					// The inner loop has an empty body, so every group built here has an empty
					// child list and shows no children.
					for (int j = 0; j < category.get(i).getSubCatList().size(); j++) {
					}
					p1.setArrayChildren(children);
					GlobalData.printMessage("Home Category",
							"Category Name: " + p1.getTitle());
					GlobalData.printMessage("Home Category",
							"Sub Category Size: "
									+ category.get(i).getSubCatList().size());
					GlobalData.printMessage(
							"Home Category",
							category.get(i).getCategory_Id() + " TH Category Size: "
									+ category.get(i).getThoughtLeadershipList()
											.size());
					arrayParents.add(p1);
				}
				ArrayList<String> c1 = new ArrayList<String>();
				ArrayList<String> c2 = new ArrayList<String>();
				Parent notification=new Parent();
				Parent p2 = new Parent();
				Parent p3 = new Parent();
				Parent p4=new Parent();
				notification.setTitle("Press Release");
				notification.setArrayChildren(c1);
				p2.setTitle("Flash News");
				p2.setArrayChildren(c2);
				p3.setTitle("Contact us");
				p3.setArrayChildren(c1);
				p4.setTitle("Copyrights and Disclaimer");
				p4.setArrayChildren(c2);
				// A new adapter is created over arrayParents on every call.
				mExpandableList.setAdapter(new MyCustomAdapter(HomeCategory.this,
						arrayParents));
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			} finally {
				db.close();
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		checkAppData();
		GlobalData.printMessage("showNotflag: True");
	}
/**
 * Offline, or once the download flag is already true, setData runs at once; otherwise a progress
 * dialog is shown and the runnable below is posted to wait for the flag.
 */
public void CheckDatabase() {
		try {
			String message = "";
			try {
				// The fallback text is used only if reading GlobalData.loadingMessage throws.
				message = GlobalData.loadingMessage;
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
				message = "Loading Data";
			}
			if (GlobalData.isNetworkAvailable(this)) {
				if (GlobalData.dataDownloadFlag) {
					setData();
				} else {
					// Back can cancel the dialog but a touch outside it cannot; cancelling it does
					// not stop the polling runnable.
					processDialog = ProgressDialog.show(this, "", message);
			    	processDialog.setCanceledOnTouchOutside(false);
			        processDialog.setCancelable(true);
					// The first check comes after 100 ms.
					handler.postDelayed(runnable, 100);
				}
			} else {
				setData();
			}
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
			GlobalData.printError("Home Category", e);
		}
	}
 // Polls until the background data download has finished, then shows the data
 Runnable runnable = new Runnable()
    {
       @Override
        public void run()
       {
    	   if(GlobalData.dataDownloadFlag){
              try
              {
            	  handler.removeMessages(0);
            	  try{
            		  // Dismissal has its own try so that a failure there still lets setData run.
            		  processDialog.dismiss();
            	  }catch (Exception e) {
        				GlobalData.printError("Home Category", e);
        			}
            	  setData();
              }catch(Exception e){}
    	   }else{
    		   // While the flag is false the check repeats every 400 ms, with no limit on how many
    		   // times.
    		   handler.postDelayed(runnable, 400);
    	   }
    	  
       }
    };
	/**
	 * Shows a notification saved in shared preferences under "GCMshowFlag", whose value is a GCM
	 * id and 0 means none. The preference is reset before showing, so each pending notification is
	 * handled at most once.
	 */
	public void checkAppData() {

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(HomeCategory.this);
		int pendingGcmId = settings.getInt("GCMshowFlag", 0);
		DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
		try {
			db.open();
			if (pendingGcmId > 0) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("GCMshowFlag", 0);
				editor.putString("GCMMsg", "");
				// commit writes synchronously, so the reset is stored before any dialog or screen
				// opens; a later launch won't show the same entry again even if showing it fails.
				editor.commit();
				GCM g = new GCM();
				LinkedList<GCM> gcmList = new LinkedList<GCM>();
				gcmList = db.getGCM();
				// With more than one stored GCM row the whole list opens; with one or none, the
				// saved id is looked up and its message is shown only when the id is positive and
				// the text is not empty.
				if (gcmList.size() > 1) {
					openNotificationList();
				} else {
					g = db.getGCMFromGcmID(pendingGcmId);
					if (g.getGcmID() > 0 && g.getGcmMessage().length() > 0)
						setAlertDialog(g.getGcmMessage());
					else
						GlobalData.printMessage("GCM Not Get Register");
				}
			}

		} catch (Exception e) {

		} finally {
			db.close();
		}

	}

	

	/**
	 * Shows the message in a dialog that back cannot dismiss: prevBt opens NotificationList and
	 * cancel removes every notification. Any failure while building the dialog is swallowed.
	 */
	public void setAlertDialog(final String message) {
		try {
			final Dialog d = new Dialog(HomeCategory.this);
			d.setContentView(R.layout.notificationdialog);
			d.setTitle("Notification");
			TextView tv = (TextView) d.findViewById(R.id.message);
			Button prv = (Button) d.findViewById(R.id.prevBt);
			Button cancel = (Button) d.findViewById(R.id.cancel);
			d.setCancelable(false);
			tv.setText(message);
			prv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(HomeCategory.this,
							NotificationList.class));
					d.dismiss();
				}
			});
			cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					deleteAllNotifications();
					d.dismiss();
				}
			});
			d.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Cancels the status-bar notification of each stored GCM row by its GcmGCMID and then deletes
	 * all rows. Each cancel has its own try so one failure doesn't stop the rest, and the delete
	 * runs in a separate try so it is still attempted after a read error.
	 */
	void deleteAllNotifications() {
		DataBaseHandler dbBaseHandler = new DataBaseHandler(HomeCategory.this);
		NotificationManager nm;
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		LinkedList<GCM> gcmList = new LinkedList<GCM>();
		try {
			dbBaseHandler.open();
			gcmList = dbBaseHandler.getGCM();

			for (int i = 0; i < gcmList.size(); i++) {
				try {
					nm.cancel(gcmList.get(i).getGcmGCMID());
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
		try {
			dbBaseHandler.deleteAllGCM();
		} catch (Exception e) {
		} finally {
			dbBaseHandler.close();
		}
	}

	/**
	 * Background task that, when online, replaces the stored articles with those returned by
	 * ThoughtLeadershipRssReader and then rebuilds arrayParents from the database categories.
	 * onPreExecute shows the loading dialog, onPostExecute dismisses it, and any key on that
	 * dialog cancels the task and closes the activity.
	 */
	public class LongOperation extends AsyncTask<String, Void, String> implements
			DialogInterface.OnKeyListener {
		Date[] dates;
		private String message;

		@Override
		protected String doInBackground(String... params) {
			List<ThoughLeadership> articles=new ArrayList<ThoughLeadership>();
			DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
			// The feed is fetched only when a network is available.
			if (GlobalData.isNetworkAvailable(HomeCategory.this)) {	
				try {
					articles = ThoughtLeadershipRssReader.getLatestRssFeed();
					GlobalData.printMessage("Home Category",
							"Get Data Thoughleadership From Rss Feed Size:"
									+ articles.size());
					db.open();
					// A non-empty feed replaces the old articles from this point on. An exception while
					// adding the feed leaves the table holding only what was added before it.
					if (articles.size() > 0) db.deleteAllThoughLeadership();
					// The stored list is cleared again inside this call when the feed is
					// non-empty, before each article is stored.
					addCatAndSubCatDataInThoughLeadership(articles);
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
				} finally {
					db.close();
				}
			} else {
				try {
					db.open();
					List<ThoughLeadership> list = new LinkedList<ThoughLeadership>();
					list = db.getAllThoughLeadership();
				} catch (Exception e) {
					GlobalData.printError(e);
				} finally {
					db.close();
				}
			}
			// The group rebuild runs whether or not the feed step succeeded.
			try {
				db.open();
				category = db.getCategory();
				arrayParents.clear();
				for (int i = 0; i < category.size(); i++) {
					Parent p1 = new Parent();
					ArrayList<String> children = new ArrayList<String>();
					p1.setTitle(category.get(i).getCategoryName());
					for (int j = 0; j < category.get(i).getSubCatList().size(); j++) {
						// Only the category with id 1 gets its subcategory names as children;
						// every other group is left with an empty child list.
						if (category.get(i).getCategory_Id()==1) {
							children.add(category.get(i).getSubCatList().get(j).getSubCategoryName());
						}
					}
					p1.setArrayChildren(children);
					GlobalData.printMessage("Home Category",
							"Category Name: " + p1.getTitle());
					GlobalData.printMessage("Home Category",
							"Sub Category Size: "
									+ category.get(i).getSubCatList().size());
					arrayParents.add(p1);
				}
				return null;
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			} finally {
				db.close();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread after doInBackground returns, closing the dialog shown in
			// onPreExecute.
			loadingDialog.dismiss();

		}

		@Override
		protected void onPreExecute() {
			message = "Loading...";
			// The last argument makes the progress dialog indeterminate.
			loadingDialog = ProgressDialog.show(HomeCategory.this, "", message, true);

			// The task itself handles key events on the dialog, through onKey below.
			loadingDialog.setOnKeyListener(this);

		}

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			loadingDialog.dismiss();
			task.cancel(true);
			HomeCategory.this.finish();
			return true;
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}

		/**
		 * Stores each article under ids derived from its function and sector strings, opening and
		 * closing the database around every single call. A function "Tax" with sector "Banking"
		 * stores two rows: category 1 with Banking's subcategory id, then Tax's category id with
		 * subcategory 0. An article with no usable sector and an unknown or blank function is not
		 * stored.
		 */
		public void addCatAndSubCatDataInThoughLeadership(
				List<ThoughLeadership> articles) {
			DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
			try {
				int catid = 0;
				String cat = "", subcat = "";
				if(articles.size()>0){
					try {
						db.open();
						db.deleteAllThoughLeadership();
					} catch (Exception e) {
					} finally {
						db.close();
					}
				}
				for(int i=0;i<articles.size();i++){
					ThoughLeadership th=articles.get(i);
					cat = th.getThLeadershipKPMG_Function();
					// A function that is null, empty or contains the text "null", such as the
					// literal string "null", counts as missing.
					if (cat == null || cat.length() <= 0 || cat.contains("null")) {
						subcat = th.getThLeadershipKPMG_Sector();
						// Missing function and usable sector: the article goes in as a sector
						// article.
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {
							boolean subcatPresent = false;
							try {
								db.open();
								subcatPresent = db.isSubcatPresent(subcat.trim());
							} catch (Exception e) {
								GlobalData.printError("Home Category", e);
							} finally {
								db.close();
							}
							// A new sector becomes a subcategory under the category id returned by
							// getIndustriesId.
							if (!subcatPresent) {
								Subcategory sub = new Subcategory();
								sub.setSubCategory_CatId(db.getIndustriesId());
								sub.setSubCategoryName(subcat);
								try {
									db.open();
									db.addSubcategory(sub);
								} catch (Exception e) {
								} finally {
									db.close();
								}
							}
							int subcatid;
							try {
								db.open();
								// If the id lookup throws, the article is stored with subcategory
								// id 0.
								subcatid = db.getSubCatId(subcat);
							} catch (Exception e) {
								subcatid = 0;
								GlobalData.printError("Home Category", e);
							} finally {
								db.close();
							}
							// Sector articles always get category id 1, whatever id
							// getIndustriesId returned above.
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(
									subcatid);
							DataBaseHandler db1 = new DataBaseHandler(
									HomeCategory.this);
							try {

								db1.open();
								GlobalData
										.printMessage(
												"Home Category",
												"Add Sector Thoughleadership: catId"
														+ articles.get(i)
																.getThLeadershipCategeory_Id()
														+ "SubCat Id: "
														+ articles.get(i)
																.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData
										.printError("Home Category", e);
							} finally {
								db1.close();
							}
						}
					} else {
						subcat = th.getThLeadershipKPMG_Sector();
						GlobalData.printMessage("Home Category",
								"Sub Category Name : " + subcat);
						if (subcat != null && subcat.length() > 0
								&& !subcat.contains("null")) {
							GlobalData
									.printMessage("Home Category",
											"After Sub Category Name : "
													+ subcat);
							boolean subcatPresent = false;
							try {
								db.open();
								subcatPresent = db.isSubcatPresent(subcat.trim());
							} catch (Exception e) {
							} finally {
								db.close();
							}
							if (!subcatPresent) {
								Subcategory sub = new Subcategory();
								// In this branch a new sector is added under category id 1.
								sub.setSubCategory_CatId(1);
								sub.setSubCategoryName(subcat);
								try {
									db.open();
									db.addSubcategory(sub);
								} catch (Exception e) {
									GlobalData.printError( e);
								} finally {
									db.close();
								}
	
							}
							int subcatid;
							try {
								db.open();
								subcatid = db.getSubCatId(subcat);
							} catch (Exception e) {
								subcatid = 0;
								GlobalData.printError("Home Category", e);
							} finally {
								db.close();
							}
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(
									subcatid);
							DataBaseHandler db1 = new DataBaseHandler(
									HomeCategory.this);
							try {

								db1.open();
								GlobalData.printMessage("Home Category",
										"Add Sector into industries Thoughleadership: catId"
												+ articles.get(i)
												.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
												.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("Home Category", e);
							} finally {
								db1.close();
							}
						}
						// Category level
						boolean catPresent = false;
						catid = 0;
						try {
							try {
								db.open();
								catPresent = db.isCatPresent(cat);
	
							} catch (Exception e) {
								GlobalData.printError("Home Category", e);
							}
						} finally {
							db.close();
						}
						if (catPresent) {
							try {
								if (catPresent == true) {
									db.open();
									// getCategoryPos supplies the id stored as the article's
									// category; it stays 0 if that call throws.
									catid = db.getCategoryPos(cat);
								}
							} catch (Exception ex) {
								GlobalData.printError("Home Category", ex);
							} finally {
								db.close();
							}
							DataBaseHandler db1 = new DataBaseHandler(
									HomeCategory.this);
							try {
	
								db1.open();
								articles.get(i).setThLeadershipCategeory_Id(catid);
								// Subcategory 0 marks the category-level row; the same object was
								// stored above with category 1 and its sector's id, and is changed
								// here before the second insert.
								articles.get(i).setThLeadershipSubCategeory_Id(0);
								GlobalData.printMessage("Home Category",
										"Add Category Thoughleadership: catId"
												+ articles.get(i)
														.getThLeadershipCategeory_Id()
												+ "SubCat Id: "
												+ articles.get(i)
														.getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("Home Category", e);
							} finally {
								db1.close();
							}
	
						}
					}	
							
				}

				
				
			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			} finally {
				try {
					db.close();
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
				}
			}
			try {
				db.open();

			} catch (Exception e) {
				GlobalData.printError("Home Category", e);
			} finally {
				db.close();
			}
		}
	}

	/**
	 * Gives each article a Date through setDate and returns a new list sorted oldest first. The
	 * articles themselves are the same objects, so the input list's entries get the date too. If
	 * anything throws, the log records it and the list is returned as built so far, possibly
	 * unsorted.
	 */
	public static LinkedList<ThoughLeadership> setSortedThList(LinkedList<ThoughLeadership> articles)
	{
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		try {
			int i=0;
			GlobalData.printMessage("Home Category", "Before Sort");
			for(i=0;i<articles.size();i++)
			{
				GlobalData.printMessage("Home Category", "Cat Id: "+articles.get(i).getThLeadershipCategeory_Id()+" Date:"+articles.get(i).getThLeadershipKPMG_Article_Date()
						);
				thList.add(setDate(articles.get(i)));				
			}
			// Ascending compareTo order: "12/31/2019" sorts before "01/05/2020".
			Collections.sort(thList, new Comparator<ThoughLeadership>() {
				public int compare(ThoughLeadership m1, ThoughLeadership m2) {
							return m1.getThLeadershipDateDate().compareTo(
									m2.getThLeadershipDateDate());
						 }
			});
			GlobalData.printMessage("Home Category", "After Sort");
			for(i=0;i<thList.size();i++)
			{
				GlobalData.printMessage("Home Category", "Cat Id: "+thList.get(i).getThLeadershipCategeory_Id()+" Date:"+thList.get(i).getThLeadershipKPMG_Article_Date()
						);
			}
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		return thList;
	}

/**
 * Parses the article's date string as month/day/year split on "/" and stores the Date on the
 * article, which it returns. "03/15/2021" gives month 3, day 15, year 2021; "15/03/2021" fails
 * month <= 12, and text that is not numeric or has fewer than three parts throws; both cases store
 * the fixed fallback date.
 */
public static ThoughLeadership setDate(ThoughLeadership article)
{
	int month=0,day=0,year=2000;
	String articleDate=article.getThLeadershipKPMG_Article_Date();
	try {		
			String str = articleDate.trim();
			String dateParts[] = str.split("/");
			month = Integer.parseInt(dateParts[0]);
			day = Integer.parseInt(dateParts[1]);
			year = Integer.parseInt(dateParts[2]);
			// The year part must have exactly four characters, so "3/15/21" takes the fallback.
			if (day <= 31 && month <= 12 && dateParts[2].length() == 4) {
				
				// Date months start at zero, hence month - 1.
				article.setThLeadershipDateDate(new Date(year, month - 1, day));
			}
			else
			{
				article.setThLeadershipDateDate(new Date(2000, 1, 1));
				GlobalData.printMessage("Home Category","Date incorrect format. (dd/MM/yyy) : " +str);
			}
	} catch (Exception e) {
		
		try {
			article.setThLeadershipDateDate(new Date(2000, 1, 1));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		GlobalData.printError("Home Category", e);
	}	
	return article;
}

	
	
	/**
	 * Takes the category at the group position and its subcategory at the child position;
	 * whichever is out of range leaves its id at 0. Opens ThoughtLeadershipClass with both ids if
	 * the database has articles for them, else shows a toast. Always returns false.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Parent p = arrayParents.get(groupPosition);
		String cat = p.getTitle();
		String subcat = p.getArrayChildren().get(childPosition);
		GlobalData.printMessage("Home Category", "Category:" + cat);
		GlobalData.printMessage("Home Category", "Sub Category:" + subcat);
		Category categry = new Category();
		Subcategory subcategory = new Subcategory();
		int catId = 0;
		int subId = 0;
		try {
			if (groupPosition < category.size()) {
				categry = category.get(groupPosition);
				LinkedList<Subcategory> subList = categry.getSubCatList();
				catId = categry.getCategory_Id();
				GlobalData.printMessage("Home Category", "SubCategory Size "
						+ subList.size());
				if (childPosition < subList.size()) {
					subcategory = subList.get(childPosition);
					subId = subcategory.getSubCategoryId();
				} else {
					GlobalData.printMessage("Home Category",
							"SubCategory Size is less.");
				}
			} else {
				GlobalData.printMessage("Home Category",
						"Category Size is less.");
			}

			GlobalData.printMessage("Home Category", "CatId:" + catId
					+ " Sub Id" + subId);
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
		try {
			db.open();
			// Unlike the group click, the articles here come straight from the database rather
			// than from the static lists.
			LinkedList<ThoughLeadership> tList = db
					.getAllThoughLeadershipFromCategory(catId, subId);
			if (tList.size() <= 0) {
				GlobalData.printMessage("Home Category", "Th List Size:0");
				Toast.makeText(HomeCategory.this, GlobalData.noArticleFound,
						Toast.LENGTH_SHORT).show();
				return false;
			}
			Intent i = new Intent(HomeCategory.this,
					ThoughtLeadershipClass.class);
			Bundle b = new Bundle();
			b.putInt("catId", catId);
			b.putInt("subId", subId);
			i.putExtras(b);
			startActivity(i);
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		} finally {
			db.close();
		}

		return false;
	}

	/**
	 * Back goes to GlobalData.setBackMessage with this activity and super is not called, so
	 * pressing back does not close the activity by itself.
	 */
	@Override
	public void onBackPressed() {
		GlobalData.setBackMessage(HomeCategory.this);
	}

	/**
	 * Asks for confirmation before leaving the app; YES calls GlobalData.finishAll and NO only
	 * closes the dialog. Any failure while building the dialog is swallowed.
	 */
	public void setBackMessage() {
		try {
			AlertDialog.Builder alert = new AlertDialog.Builder(
					HomeCategory.this);

			alert.setTitle("KPMG India");
			alert.setMessage("Do you really want to exit the app?");
			alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

					try {
						GlobalData.finishAll();
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});
			alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();

				}
			});

			AlertDialog alertDialog = alert.create();

			alertDialog.show();

		} catch (Exception e) {

		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
		// Clears the cache every time the screen stops being visible.
		clearCache();
	}

	/**
	 * Deletes only the top-level entries of the cache directory; File.delete fails on a directory
	 * that still holds files, so those directories stay.
	 */
	public void clearCache() {
		File[] children = getCacheDir().listFiles();
		if (children != null) {
			for (File f : children) {
				f.delete();

			}
		}
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The single menu item has id 0, which onOptionsItemSelected maps to setDialog.
		menu.add(0, 0, 0, "Setting");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Id 0 builds and shows the notification dialog, and if that throws the activity finishes.
		// Id 1 reshows the last dialog. Returning true marks the item as handled.
		switch (item.getItemId()) {
		case 0:
			try {
				setDialog();
			} catch (Exception e) {
				e.printStackTrace();
				this.finish();
			}
			break;
		case 1:
			try {
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		return true;
	}

	/**
	 * Builds a multiple-choice list of the notification sections stored in the database. Rows of
	 * arr share their index with sections, so a checked position maps straight back to its
	 * section.
	 */
	public void setDialog() {
		dialog = new Dialog(HomeCategory.this);

		// The sections that notifications can be subscribed for, checked while subscribed.
		final LinkedList<NotificationCategory> sections = new LinkedList<NotificationCategory>();
		DataBaseHandler db = new DataBaseHandler(HomeCategory.this);
		try {
			db.open();
			sections.addAll(db.getNotificationCategory());
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		} finally {
			db.close();
		}
		String[] arr = new String[sections.size()];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = sections.get(i).getCategoryName();
		}

		dialog.setContentView(R.layout.notificationcategorydialog);
		dialog.setTitle("Notification");

		final ListView lvCheckBox = (ListView) dialog
				.findViewById(R.id.dialogListView);
		Button ok = (Button) dialog.findViewById(R.id.okButton);
		Button cancel = (Button) dialog.findViewById(R.id.cancelButton);
		lvCheckBox.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lvCheckBox.setAdapter(new ArrayAdapter<String>(HomeCategory.this,
				android.R.layout.simple_list_item_multiple_choice, arr));
		for (int i = 0; i < arr.length; i++) {
			// Each box starts checked when its stored flag is above zero.
			lvCheckBox.setItemChecked(i, sections.get(i).getCategoryFlag() > 0);
		}

		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The checked states are read before the dialog is dismissed and copied into an
				// array, so the background task never touches the list view.
				final boolean[] checked = new boolean[sections.size()];
				for (int i = 0; i < checked.length; i++) {
					checked[i] = lvCheckBox.isItemChecked(i);
				}
				dialog.dismiss();
				// Only the sections whose box changed are subscribed or unsubscribed, in the
				// background; the messages show afterwards.
				new AsyncTask<Void, Void, LinkedList<String>>() {
					@Override
					protected LinkedList<String> doInBackground(Void... params) {
						LinkedList<String> errors = new LinkedList<String>();
						for (int i = 0; i < checked.length; i++) {
							// Only changed rows are sent: a section with flag 1 that stays checked
							// makes no call, while one with flag 0 that is now checked is
							// subscribed.
							if (checked[i] != sections.get(i).getCategoryFlag() > 0) {
								String catId = "" + sections.get(i).getCategoryId();
								// A result of zero or less from the subscribe or unsubscribe call
								// counts as a failure and adds that call's error text.
								if (checked[i] && GlobalData.setSubscriberSection(HomeCategory.this, catId) <= 0) {
									errors.add(GlobalData.subscribeError);
								} else if (!checked[i] && GlobalData.setUnsubscriberSection(HomeCategory.this, catId) <= 0) {
									errors.add(GlobalData.unsubscribeError);
								}
							}
						}
						return errors;
					}

					@Override
					protected void onPostExecute(LinkedList<String> errors) {
						// Runs on the UI thread after the background loop and shows one long toast
						// per failed change, in the order the sections are listed.
						for (String error : errors) {
							Toast.makeText(HomeCategory.this, error, Toast.LENGTH_LONG).show();
						}
					}
				}.execute();
			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(true);
		dialog.show();

	}

}
