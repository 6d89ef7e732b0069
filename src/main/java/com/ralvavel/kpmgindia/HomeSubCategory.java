/*
 * Shows the subcategories of one category, chosen by the catId and catName intent extras, as the
 * groups of an expandable list, and opens article lists or detail screens when a group is tapped.
 * onCreate wires the bottom tabs. CheckDatabase then either builds the list at once from the
 * in-memory AllXMLData.subList through setData, or shows a progress dialog and polls with runnable
 * until GlobalData.dataDownloadFlag turns true. The notification button toggles a section
 * subscription: a confirm dialog starts ChageNotificationInfo in the background, and runnable1
 * polls this class's static dataDownloadFlag to show the result and redraw the button.
 * LongOperation refreshes the article table from an RSS feed and files each item under category
 * and subcategory ids.
 */
package com.ralvavel.kpmgindia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.AboutUs.AboutUsInfo;
import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.Disclaimer;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClassList;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipRssReader;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Subcategory;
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

import org.jsoup.Jsoup;

/* Sub category list of the selected category */
@SuppressLint({ "ParserError", "ParserError" })
public class HomeSubCategory extends Activity implements OnGroupClickListener, OnChildClickListener {
	
	// Group rows for the list adapter, one per entry of subcategories and in the same order;
	// onGroupClick reads titles from it by group position.
	ArrayList<Parent> arrayParents;
	ArrayList<String> arrayChildren;
	ExpandableListView mExpandableList;
	// Replaced in LongOperation.onPreExecute by the dialog that is actually shown, and dismissed
	// in onPostExecute or on any key press.
	ProgressDialog loadingDialog;
	LongOperation task;
	int catId=0;
	String  catName="";
	Button featureBT,searchBT,categoryBT,bookmarkBT,disclaimer,contactUs;
	public static Button notificationButton;
	LinearLayout bottomLayout;
	// Articles collected by accessDatabase. It appends without clearing, so each call adds to the
	// earlier results before they are copied into the static matchedArticles array.
	ArrayList<ThoughLeadership> matchedArticleList=new ArrayList<ThoughLeadership>();
	ArrayList<ThoughLeadership> sp12=new ArrayList<ThoughLeadership>();
	// Subcategories of the current category in list order, assigned by setData; onGroupClick reads
	// the tapped one by group position.
	@SuppressLint("ParserError")
	public LinkedList<Subcategory> subcategories=new LinkedList<Subcategory>();
	
	
	/*** Global Data Declaration *****/
	public static ThoughLeadership[] matchedArticles;
	// processDialog covers the wait for the data download in CheckDatabase, and subscriptionDialog
	// covers a subscription change; each is dismissed by its own polling runnable.
	ProgressDialog processDialog,subscriptionDialog; 
	// handler drives runnable and handler1 drives runnable1; both are created with the activity on
	// the main thread, so the runnables may touch views and dialogs.
	Handler handler=new Handler();
	Handler handler1=new Handler();
	// False while ChageNotificationInfo changes a subscription, true otherwise; runnable1 polls
	// it. It is a different flag from GlobalData.dataDownloadFlag, which CheckDatabase and
	// runnable read.
	public static boolean dataDownloadFlag=true;
	// Result text written by changeSubscription on the background thread and shown as a toast by
	// runnable1; an empty string means no toast.
	public static String subscriptionMessage="";
	
	/*** Create object by using static keying because on button click of other class available
	 * in this variable using static
	 * *****/
	public static Context contex=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored in the static contex so dialog builders, toasts and database handlers in
		// listeners and in the background task can reach this activity.
		contex=this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainhomepage);
		GlobalData.activities.add(this);
		
		
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		bottomLayout.setVisibility(View.VISIBLE);
		
		loadingDialog=new ProgressDialog(this);
		task=new LongOperation();
		
		mExpandableList = (ExpandableListView) findViewById(R.id.expandable_list);
		arrayParents = new ArrayList<Parent>();
		arrayChildren = new ArrayList<String>();
		
		matchedArticleList=new ArrayList<ThoughLeadership>();;
		sp12=new ArrayList<ThoughLeadership>();;
		
		
		// A zero cache colour hint stops the list from drawing a solid background while scrolling
		// over the layout background.
		mExpandableList.setCacheColorHint(0);
		// setGroupIndicator to null will remove the default setting which is provided in the xml file 
		mExpandableList.setGroupIndicator(null);
		mExpandableList.setOnGroupClickListener(this);
		mExpandableList.setOnChildClickListener(this);
		Intent i=getIntent();
		
		try{
			// getIntExtra falls back to 0 when the extra is absent, and setData then keeps only
			// subcategories whose category id is 0.
			catId=i.getIntExtra("catId", 0);
		}catch (Exception e) {
			catId=0;
		}
		
		try{
			catName=i.getStringExtra("catName");
		}catch (Exception e) {
			catName="";
		}
		if(catName.length()>0){
			try {
				TextView tv=(TextView) findViewById(R.id.headingTextView);
				tv.setText(catName);
			} catch (Exception e) {
				
			}
		}
		GlobalData.printMessage("Cat Id"+catId);
		
		try {
			// Tab setup failures are logged rather than thrown, so the list below still loads.
			setBottomTab();
		} catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		CheckDatabase();
		setNotification();
	}
	
	
	/*** Set Notification information 
	 * ***/
	void setNotification(){
		// The button is shown only when GlobalData.notificationFlag is positive. A
		// notificationCheckFlag above 0 means the section is subscribed, so the button shows the
		// unsubscribe drawable and the dialog asks to unsubscribe; otherwise the reverse.
		// runnable1 calls this again after each change so the drawable follows the new flag.
		try {
			notificationButton=(Button) findViewById(R.id.notificationBT);
			if(GlobalData.notificationFlag>0){
				notificationButton.setVisibility(View.VISIBLE);
				notificationButton.setText("");
				if(GlobalData.notificationCheckFlag>0){
					notificationButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.unsubscribe));
				}else{
					notificationButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.subscibe));
				}
				
				notificationButton.setText("");
				notificationButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Nothing happens on tap while AllXMLData.subList is empty.
						if(AllXMLData.subList.size()>0){
							
							AlertDialog.Builder alert = new AlertDialog.Builder(contex);
							if(GlobalData.notificationCheckFlag>0){
								alert.setTitle("Update Subscription");
								alert.setMessage(" Are you sure you want to unsubscribe the updates for section '"+GlobalData.notificationCategory+"'?");
							}else{
								alert.setTitle("Update Subscription");
								alert.setMessage("Subscribe to updates for section '"+GlobalData.notificationCategory+"'?");
							}
							alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									try{
									if(GlobalData.notificationCheckFlag>0){
										subscriptionDialog = ProgressDialog.show(HomeSubCategory.this, "", GlobalData.loadingSetUNNotificationMessage);
									}else{
										subscriptionDialog = ProgressDialog.show(HomeSubCategory.this, "", GlobalData.loadingSetNotificationMessage);
									}
									subscriptionDialog.setCanceledOnTouchOutside(false);
									subscriptionDialog.setCancelable(true);
									// runnable1 is queued first, but it cannot run before the next
									// two lines because they all run on the main thread. Setting
									// the flag false here keeps its first check, after 100 ms,
									// from treating the task as already done.
									handler1.postDelayed(runnable1, 100);
									dataDownloadFlag=false;
									new ChageNotificationInfo().execute("");
									}catch (Exception e) {
										GlobalData.printError(e);
									}
								}
							});

							alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.cancel();
								}
							});

							AlertDialog alertDialog = alert.create();
							alertDialog.show();
						}
					}
				});
			}else{
				
				notificationButton.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			
		}
		notificationButton.setText("");
	
	}
	
	
	/****
	 * Subscribe or unsubscribe the notification section
	 * **/
	public void changeSubscription(){
		// Runs on ChageNotificationInfo's background thread, so it only sets subscriptionMessage
		// and notificationCheckFlag and leaves the UI to runnable1. With no network the message is
		// the no-category text and the flag is left as it was. Otherwise the section's category id
		// is looked up by GlobalData.notificationCategory; an id of 0 or less, a GlobalData result
		// of 0 or less, or any exception all end as failure.
		try{
			if(!GlobalData.isNetworkAvailable(contex)){
				subscriptionMessage=GlobalData.noCategoryFoundMessage;
			}
				else{
				
					if(GlobalData.notificationCheckFlag>0){
						int flag=0;
						DataBaseHandler db=new DataBaseHandler(contex);
						try{
							db.open();
							int catId=db.getNotificationCategoryId(GlobalData.notificationCategory);
							if(catId>0){
								flag=GlobalData.setUnsubscriberSection(contex, ""+catId);
								if(flag>0){
									flag=1;
								}else{
									flag=0;
								}
							}
							}catch(Exception e){
								flag=0;
								GlobalData.printError("UnSubscribe Section",e);
							}finally{
								db.close();
							}
						if(flag>0){
							// Each occurrence of the word title in the success template is
							// replaced by the section name.
							subscriptionMessage=GlobalData.unsubscribeSuccessfully.replace("title", GlobalData.notificationCategory);
						}else{
							subscriptionMessage=GlobalData.unsubscribeError;
						}
						// Toggling only on success makes the next setNotification show the opposite
						// drawable and dialog text.
						GlobalData.notificationCheckFlag=flag>0?0:1;
					}else{
						int flag=0;
						DataBaseHandler db=new DataBaseHandler(contex);
						try{
							db.open();
							int catId=db.getNotificationCategoryId(GlobalData.notificationCategory);
							if(catId>0){
								flag=GlobalData.setSubscriberSection(contex, ""+catId);
								if(flag>0){
									flag=1;
								}else{
									flag=0;
								}
							} 
						}catch(Exception e){
							flag=0;
							GlobalData.printError("UnSubscribe Section",e);
							
						}finally{
							db.close();
						}
						if(flag>0){
							subscriptionMessage=GlobalData.subscribeSuccessfully.replace("title", GlobalData.notificationCategory);
						}else{
							
							subscriptionMessage=GlobalData.subscribeError;
						}
						
						// Set to 1 only on success; a failed subscribe leaves the section shown as
						// unsubscribed.
						GlobalData.notificationCheckFlag=flag>0?1:0;
					}
				
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}
	}
	
	
	
	/***
	 * Set Bottom Tab Information and perform task on button click
	 * ***/
	
	public void setBottomTab(){
		
		// Only the feature, bookmark and search tabs get click handlers; the category tab gets its
		// selected drawable and no click handler.
		featureBT=(Button) findViewById(R.id.featureBT);
		bookmarkBT=(Button) findViewById(R.id.bBT);
		searchBT=(Button) findViewById(R.id.searchBT);
		categoryBT=(Button) findViewById(R.id.categoryBT);
		
		featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
		categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
		bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
		searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));
		
		
		featureBT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(HomeSubCategory.this,FeaturesClass.class));
			}
		});
		
		bookmarkBT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(HomeSubCategory.this,BookmarkClass.class));
				
			}
		});
		
		searchBT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(HomeSubCategory.this,SearchClass.class));
			}
		});
		
	}
	
	/******
	 *Access Thaught Leaderdership list from data base on the basis of category id and sub category id 
	* 
	************/
	public LinkedList<ThoughLeadership> accessThoughLeadership(int catId,int subCatId){
		// Opens and closes its own handler; if the query throws, the empty list created here is
		// returned instead.
		DataBaseHandler db=new DataBaseHandler(this);
		LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		try{
			db.open();
			thList=db.getAllThoughLeadershipFromCategory(catId,subCatId);
		}catch (Exception e) {
			
		}finally{
			db.close();
		}
		
		return thList;
	}
	/*******
	 * 	Collect all data from main database of a particular category and sub category
	 * @param cat category name
	 * @param subcat sub category name
	 ************/
	void accessDatabase(String cat,String subcat){
		// Reads every article, category and subcategory and keeps the articles whose category and
		// subcategory ids both equal the ids found by name. When several subcategories share the
		// name the last one wins, and when none matches its id stays 0, so only articles with
		// subcategory id 0 can match.
		ThoughLeadership article;
		
		List<ThoughLeadership> list = new LinkedList<ThoughLeadership>();
		List<Subcategory> arrsubcat = new LinkedList<Subcategory>();
		LinkedList<Category> arrcat = new LinkedList<Category>();
		DataBaseHandler db=new DataBaseHandler(this);
		db.open();
		list=db.getAllThoughLeadership(); 
		arrcat=db.getCategory();
		arrsubcat=db.getSubcategory();
		int catid=0;
		int subcatid=0;
		//Match category name and get category id
		for(int i=0;i<arrcat.size();i++){
			Category category=arrcat.get(i);
			if(category.equals(cat)){
				catid=category.getCategory_Id();
			}
		}
		//...................................
		
		//Match subcategory name and get subcategory id
		for(int j=0;j<arrsubcat.size();j++){
			Subcategory subcategory=arrsubcat.get(j);
			if(subcategory.getSubCategoryName().equals(subcat)){
				subcatid=subcategory.getSubCategoryId();
			}
		}
		//...................................
		for(int i=0;i<list.size();i++){
			article=list.get(i);
			if(article.getThLeadershipCategeory_Id()==catid && article.getThLeadershipSubCategeory_Id()==subcatid)
			{
			//adding element in arraylist
			matchedArticleList.add(article);
			}
		}
		//closing connection of databases
		db.close();
		
		//temporary array of ThoughLeadership
		int size=matchedArticleList.size();
		// The static array is rebuilt from the whole accumulated list on every call.
		matchedArticles=new ThoughLeadership[size];
		for(int i=0;i<size;i++){
			matchedArticles[i]=matchedArticleList.get(i);
		}
		
		
		
	}
	
	/*****
	 *Set Category And sub category information
	 * **********/
	public void setData(int catId){
		// Filters the in-memory AllXMLData.subList by the given category id rather than querying
		// the database, which is only opened and closed. Each kept subcategory becomes a Parent
		// with its name, image URL and an empty child list, so groups have no children to expand
		// and taps are handled in onGroupClick.
		DataBaseHandler db=new DataBaseHandler(this);
		try{
			db.open();
			LinkedList<Subcategory> catSubcategories=new LinkedList<Subcategory>();
			GlobalData.printMessage("Sub Cat Size:"+AllXMLData.subList.size());
			for(int i=0;i<AllXMLData.subList.size();i++){
				Subcategory subcategory=AllXMLData.subList.get(i);
					GlobalData.printMessage(subcategory.getSubCategoryId()+" Sub cat"+subcategory.getSubCategoryName()+"Image Url:"+subcategory.getSubCategoryimageURL());
				if(subcategory.getSubCategory_CatId()==catId){
					catSubcategories.add(subcategory);
				}
				
			}
			// Replacing subcategories and filling arrayParents in the same pass keeps their
			// indexes aligned; clearing arrayParents first stops groups from an earlier call from
			// staying in front.
			subcategories=catSubcategories;
			arrayParents.clear();
				for (int i = 0; i < subcategories.size(); i++) {
					Parent p = new Parent();
					ArrayList<String> children = new ArrayList<String>();
					p.setTitle(subcategories.get(i).getSubCategoryName());
					p.setImgurl(subcategories.get(i).getSubCategoryimageURL());
					GlobalData.printMessage("Image Ur:"+subcategories.get(i).getSubCategoryimageURL());
					p.setArrayChildren(children);
					GlobalData.printMessage("Home Category","Category Name: "+p.getTitle());
					arrayParents.add(p);

				}

				ArrayList<String> a1 = new ArrayList<String>();
				ArrayList<String> a2 = new ArrayList<String>();
				
				Parent p1 = new Parent();
				Parent p2 = new Parent();
				Parent p3 = new Parent();
				Parent p4 = new Parent();
				p1.setTitle("Press Release");
				p1.setArrayChildren(a1);
			
				p2.setTitle("Flash News");
				p2.setArrayChildren(a2);
				
				p3.setTitle("Contact us");
				p3.setArrayChildren(a1);
				
				p4.setTitle("Copyrights and Disclaimer");
				p4.setArrayChildren(a2);

				// A new adapter is set on each call, so the list shows exactly the arrayParents
				// built above.
				mExpandableList.setAdapter(new MyCustomSubAdapter(HomeSubCategory.this, arrayParents));
			
			
		}catch(Exception e){
			GlobalData.printError("Home Category", e);
		}finally{
			db.close();
		}
	}
	
	
/***
 * Check Database
 * *****/	
	@SuppressLint("ParserError")
	public void CheckDatabase(){
		
		// Offline, the list is built at once from whatever AllXMLData holds. Online, if
		// GlobalData.dataDownloadFlag is already true the list is built at once; otherwise a
		// cancelable progress dialog is shown and runnable checks again after 100 ms and then
		// every 300 ms.
		try{
			if(!GlobalData.isNetworkAvailable(HomeSubCategory.this)){
				setData(catId);
			}else{
			
				String message;
				try{
					// If reading the message throws, the fixed text Loading Data is used instead.
					message=GlobalData.loadingMessage;
				}catch (Exception e) {
					GlobalData.printError("Home Category", e);
					message="Loading Data";
				}
				if(GlobalData.dataDownloadFlag){
					
					setData(catId);
					
				}else{
					processDialog = ProgressDialog.show(HomeSubCategory.this, "", message);
					processDialog.setCanceledOnTouchOutside(false);
					processDialog.setCancelable(true);
					handler.postDelayed(runnable, 100);
				}
			}
		}catch (Exception e) {
			GlobalData.printError("Home Category", e);
			GlobalData.printError("Home Category", e);
		}
	}
	
	
	
	/******
	 * Set Sorted Data base on Date of Though Leadership objects
	 * @return Sorted Thaught Leadership object
	 ***********/
	public LinkedList<ThoughLeadership> setSortedThList(LinkedList<ThoughLeadership> articles){
		 // Builds a new list, parsing each article's date string into a Date with setDate, then
		 // sorts it oldest first. setDate changes the articles passed in, so the input list's
		 // objects carry the parsed dates too. Collections.sort is stable, so articles with equal
		 // dates, including all that got the fallback date, keep their input order. If anything
		 // throws, the partly built list is returned, possibly unsorted.
		 LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
		try{
			
			GlobalData.printMessage("Home Category","Before Sort");
			for(int i=0;i<articles.size();i++){
				GlobalData.printMessage("Home Category","Cat Id: "+articles.get(i).getThLeadershipCategeory_Id()+" Date:"+articles.get(i).getThLeadershipKPMG_Article_Date());
				thList.add(setDate(articles.get(i)));
			}
			
			/*Sort Date*/
									
			Collections.sort(thList, new Comparator<ThoughLeadership>() {
				@Override
				public int compare(ThoughLeadership m1, ThoughLeadership m2) {
					return m1.getThLeadershipDateDate().compareTo(m2.getThLeadershipDateDate());
				}
			});
			GlobalData.printMessage("Home Category","After Sort");
			for(int i=0;i<thList.size();i++){
				GlobalData.printMessage("Home Category","Cat Id: "+thList.get(i).getThLeadershipCategeory_Id()+" Date:"+thList.get(i).getThLeadershipKPMG_Article_Date());
				
			}
			
		}catch (Exception e) {
			GlobalData.printError("Home Category", e);
		}
		return thList;
		
	}
	/*****
	 * Parse the article date string and set it as Date on the object
	 * ******/
	public ThoughLeadership setDate(ThoughLeadership article){
		// Splits on slashes and reads the first field as month, the second as day and the third as
		// year. For example 03/15/2012 gives month 3, day 15, year 2012 and is stored; 15/03/2012
		// has month 15 above 12 and 3/15/12 has a two-digit year, so both get the fixed fallback
		// Date(2000,1,1). A null string, a non-number or fewer than three fields throws and gets
		// the same fallback in the catch. Zero or negative values pass the range check.
		String articleDate=article.getThLeadershipKPMG_Article_Date();
		try{
			String str=articleDate.trim();
			String dateParts[]=str.split("/");
			int month=Integer.parseInt(dateParts[0]);
			int day=Integer.parseInt(dateParts[1]);
			int year=Integer.parseInt(dateParts[2]);
			if((day>31)||(month>12)||(dateParts[2].length()!=4)){
	            article.setThLeadershipDateDate(new Date(2000,1,1));
	            GlobalData.printMessage("Home Category","Date incorrect format. (dd/MM/yyy) : "+str);
	        }else{
	                article.setThLeadershipDateDate(new Date(year,month,day));
	        }
		}
		catch(Exception ez){
            try {
	            article.setThLeadershipDateDate(new Date(2000,1,1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			GlobalData.printError("Home Category", ez);
        }
		return article;
	}
	
	// Picks the action by the tapped group's title, compared ignoring case. Fixed titles go to
	// their own screens or to entries from AllXMLData.auList, and every other title is treated as
	// a subcategory. Every path returns false, so the list still handles the tap itself and
	// toggles the group.
	@SuppressLint("ParserError")
	public boolean onGroupClick(final ExpandableListView parent, final View v,
			int groupPosition, final long id) { 
		
		Parent p1 = arrayParents.get(groupPosition);
		String cat = p1.getTitle();
		
		if(cat.equalsIgnoreCase("Copyright and Disclaimer")){
			startActivity(new Intent(this, Disclaimer.class));
		}else if (cat.equalsIgnoreCase("Contact us")) {
		}else
		
		if (cat.equalsIgnoreCase("India Leadership Team")) {
			try {
				// Collects every auList entry whose function is India Leadership Team; an entry
				// whose function is null throws and is skipped by the continue.
				LinkedList<ThoughLeadership> thList=new LinkedList<ThoughLeadership>();
				for(int i=0;i<AllXMLData.auList.size();i++){
					try {
						if(AllXMLData.auList.get(i).getThLeadershipKPMG_Function().equalsIgnoreCase("India Leadership Team")){
							// Jsoup strips the HTML from the title, and the plain text is written
							// back into the shared auList entry, so later readers of that entry
							// see the stripped title.
							String plainTitle=Jsoup.parse(AllXMLData.auList.get(i).getThLeadershipTitle()).text();
							ThoughLeadership th=AllXMLData.auList.get(i);
							th.setThLeadershipTitle(plainTitle);
							thList.add(AllXMLData.auList.get(i));
						}
					} catch (Exception e) {
						continue;
					}
				}
				if(thList.size()<=0){
					GlobalData.printMessage("Home Category","Th List Size:0");
					return false;
				}
				Intent i = new Intent(this, ThoughtLeadershipClassList.class);
				Bundle b = new Bundle();
				b.putString("title", cat);
				b.putString("catName", catName);
				b.putInt("sequence", 1);
				// The list goes to the next screen through a static field, set here before
				// startActivity; the bundle carries only the title, the category name and sequence
				// 1.
				ThoughtLeadershipClassList.thoughLeaderships=thList;
				GlobalData.printMessage("Category Name:"+cat);
				i.putExtras(b);
				startActivity(i);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
		}else if(cat.equalsIgnoreCase("History")){
			// The last auList entry whose function is History wins. If none matches, th stays a
			// freshly built object, and a missing or empty title ends the tap with false either
			// through the length check or through the catch.
			ThoughLeadership th;
			try {
				th=new ThoughLeadership();
				for(int i=0;i<AllXMLData.auList.size();i++){
					try {
						if(AllXMLData.auList.get(i).getThLeadershipKPMG_Function().equalsIgnoreCase("History")){
							th=AllXMLData.auList.get(i);
						}
					} catch (Exception e) {
						continue;
					}
				}
				if(th.getThLeadershipTitle().length()<=0){
					GlobalData.printMessage("Home Category","Th List Size:0");
					return false;
				}
			} catch (Exception e) {
				GlobalData.printError(e);
				return false;
			}
			try {
			Intent i=new Intent(this,AboutUsInfo.class);
			i.putExtra("id",th.getThLeadershipId());
			i.putExtra("thId",th.getThLeadershipTyprId());
			i.putExtra("htmldata", th.getThLeadershipTitle());
			
			// This branch passes GlobalData.heading as the heading extra, while
			// AboutUsInfo.heading below gets the tapped title.
			i.putExtra("heading", GlobalData.heading);
			i.putExtra("pdfFileName", th.getThLeadershipKPMG_PDF_File());
			i.putExtra("pdfFileSize", th.getThLeadershipSize());
			
			i.putExtra("articledate", th.getThLeadershipKPMG_Article_Date());
			GlobalData.printMessage("PDF URL:"+th.getThLeadershipKPMG_PDF_File_URL());
			i.putExtra("pdfFileLink", th.getThLeadershipKPMG_PDF_File_URL());
			i.putExtra("headinginfo", "");
			
			i.putExtra("imageURL", th.getThLeadershipKPMG_Search_Image_URL()); 
			
						i.putExtra("pageUrl", th.getThLeadershipKPMG_PageURL()	);
					try {
						// The chosen entry and title also go to static fields of AboutUsInfo
						// alongside the extras.
						AboutUsInfo.heading=cat;
						AboutUsInfo.thLeadership=th;
					} catch (Exception e) {
						GlobalData.printError(e);
					}				
				startActivity(i);
			} catch (Exception e) {
		 		
			}
		
		}else if(cat.equalsIgnoreCase("About KPMG")){
			// Same lookup as the History branch for the next fixed title; here the heading extra
			// is the tapped title itself.
			ThoughLeadership th;
			try {
				th=new ThoughLeadership();
				for(int i=0;i<AllXMLData.auList.size();i++){
					try {
						if(AllXMLData.auList.get(i).getThLeadershipKPMG_Function().equalsIgnoreCase("About KPMG")){
							th=AllXMLData.auList.get(i);
						}
					} catch (Exception e) {
						continue;
					}
				}
				if(th.getThLeadershipTitle().length()<=0){
					GlobalData.printMessage("Home Category","Th List Size:0");
					return false;
				}
			} catch (Exception e) {
				GlobalData.printError(e);
				return false;
			}
			try {
			Intent i=new Intent(this,AboutUsInfo.class);
			i.putExtra("id",th.getThLeadershipId());
			i.putExtra("thId",th.getThLeadershipTyprId());
			i.putExtra("htmldata", th.getThLeadershipTitle());
			
			i.putExtra("heading", cat);
			i.putExtra("pdfFileName", th.getThLeadershipKPMG_PDF_File());
			i.putExtra("pdfFileSize", th.getThLeadershipSize());
			
			i.putExtra("articledate", th.getThLeadershipKPMG_Article_Date());
			GlobalData.printMessage("PDF URL:"+th.getThLeadershipKPMG_PDF_File_URL());
			i.putExtra("pdfFileLink", th.getThLeadershipKPMG_PDF_File_URL());
			i.putExtra("headinginfo", "");
			
			i.putExtra("imageURL", th.getThLeadershipKPMG_Search_Image_URL()); 
			
					
					i.putExtra("pageUrl", th.getThLeadershipKPMG_PageURL()	);
					try {
						AboutUsInfo.heading=cat;
						AboutUsInfo.thLeadership=th;
					} catch (Exception e) {
						GlobalData.printError(e);
					}	
				startActivity(i);
			} catch (Exception e) {
		 		
			}
		}else{
			LinkedList<ThoughLeadership> tList=new LinkedList<ThoughLeadership>();
			// subcategories and arrayParents are built in the same loop in setData, so a group
			// position indexes both the same way. The fixed titles handled above never reach this branch.
			Subcategory cg=subcategories.get(groupPosition);
			GlobalData.printMessage("Home Category","Th Sub Cat Id:"+cg.getSubCategoryId());
			for(Subcategory subcategory:subcategories){
				GlobalData.printMessage(subcategory.getSubCategoryId()+" Sub Name"+subcategory.getSubCategoryName());
			}
			GlobalData.printMessage("Size:"+AllXMLData.thList.size());
			// Only the subcategory id is compared, so an article is listed whenever its
			// subcategory id equals the tapped one, whatever its category id.
			for(int j=0;j<AllXMLData.thList.size();j++){
				ThoughLeadership thoughLeadership=AllXMLData.thList.get(j);
				GlobalData.printMessage(cg.getSubCategoryId()+" :"+thoughLeadership.getThLeadershipSubCategeory_Id());
				if(cg.getSubCategoryId()==thoughLeadership.getThLeadershipSubCategeory_Id()){
					tList.add(thoughLeadership);
				}
			}
			
			// With no matching article a short toast is shown and no screen starts.
			if(tList.size()<=0){
				GlobalData.printMessage("Home Category","Th List Size:0");
				Toast.makeText(this, GlobalData.noArticleFound, Toast.LENGTH_SHORT).show();
			}else{
				Intent i = new Intent(this, ThoughtLeadershipClassList.class);
				Bundle b = new Bundle();
				b.putString("title", cg.getSubCategoryName());
				b.putString("catName", catName);
				// As in the leadership branch, the list travels through the static field; no
				// sequence value is put in this bundle.
				ThoughtLeadershipClassList.thoughLeaderships=tList;
				GlobalData.printMessage("Category Name:"+cg.getSubCategoryName());
				
				i.putExtras(b);
				startActivity(i);
			}
			
		}
		return false;

	}
	// On every stop the activity asks for a garbage collection and deletes the files directly
	// inside the app cache directory.
	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
		clearCache();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a pending download poll so runnable does not touch dialogs or the list after the
		// activity is gone.
		handler.removeCallbacks(runnable);
	}
	// listFiles returns null when the cache directory cannot be listed, so that case returns
	// early. File.delete removes files and empty directories only; a non-empty subdirectory and
	// its contents stay, and failed deletes are ignored.
	public void clearCache() {
	    final File[] files = this.getCacheDir().listFiles();
	    if (files == null) {
	        return;
	    }
	    for (final File f : files) {
	        f.delete();
	    }
	}
	
	/*** 
	 * Change Notification Information in AsyncTask
	 * **/
	public class ChageNotificationInfo extends AsyncTask<String, Void, String> implements OnKeyListener{
		/**
		 * Background task for a subscription change. It has no onPostExecute, so completion is
		 * signalled only through dataDownloadFlag, which runnable1 polls. Its key listener returns
		 * false, so key presses keep their default handling.
		 */
		Date[] dates;
		
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			return false;
		}
		
		@Override
		protected String doInBackground(String... urls) {
			// The flag returns to true even when changeSubscription throws, so runnable1 stops
			// polling once this method ends.
			dataDownloadFlag=false;
			GlobalData.printMessage("Data Download Flag: "+dataDownloadFlag);
			try{
				// Cleared first so a run that sets no message produces no toast.
				subscriptionMessage="";
			changeSubscription();
			}catch(Exception e){
				GlobalData.printError(e);
			}
			dataDownloadFlag=true;
			GlobalData.printMessage("Data Download Flag: "+dataDownloadFlag);
			return "";
		}
	}
	
	
	
	
	/**********
	 * Background download of the latest RSS feed data into the database
	 ***************/
	public class LongOperation extends AsyncTask<String, Void, String> implements OnKeyListener{
		/**
		 * Refreshes the article table on a background thread behind a progress dialog. Online, it
		 * downloads the latest feed, deletes all stored articles and refiles them through
		 * addCatAndSubCatDataInThoughLeadership; offline, it only opens the database and runs a
		 * read of all articles. It then resets subcategories and arrayParents.
		 */
		Date[] dates;
		private String message;
		@Override
		protected String doInBackground(String... urls) {
				DataBaseHandler db=new DataBaseHandler(HomeSubCategory.this);
			if(GlobalData.isNetworkAvailable(HomeSubCategory.this)){
				try {
					List<ThoughLeadership> articles=ThoughtLeadershipRssReader.getLatestRssFeed();
					GlobalData.printMessage("Home Category","Get Data Thoughleadership From Rss Feed Size:"+articles.size());
					db.open();
					// All stored articles are deleted before refiling, so a failure while refiling
					// leaves the table with only the items added so far.
					db.deleteAllThoughLeadership();
					addCatAndSubCatDataInThoughLeadership(articles);
				} catch (Exception e1) {
					GlobalData.printError("Home Category", e1);
						
				}finally{
					db.close();
				}
			}else{
				try{
					db.open();
					db.getAllThoughLeadership();
				}catch (Exception e) {
					GlobalData.printMessage("Home Category","Error in to get Database THautLeadership Data:"+e.getMessage());
				}finally{
					db.close();
				}
			}
			try {
				db.open();
				subcategories=new LinkedList<Subcategory>();
				arrayParents.clear();
					for (int i = 0; i < subcategories.size(); i++) {
						Parent p = new Parent();
						ArrayList<String> children = new ArrayList<String>();
						p.setTitle(subcategories.get(i).getSubCategory_CatName());
						p.setArrayChildren(children);
						GlobalData.printMessage("Home Category","Category Name: "+p.getTitle());
						arrayParents.add(p);

					}
			}catch(Exception e){
				GlobalData.printError("Home Category", e);
			}finally{
				db.close();
			}
			return null;
		}

		
		@Override
		protected void onPostExecute(String result) {
			// Dismisses the dialog shown in onPreExecute; it runs on the main thread after
			// doInBackground returns.
			loadingDialog.dismiss();
		}

		
		@Override
		protected void onPreExecute() {
			message="Loading...";
			
			// Indeterminate dialog; the key listener set next handles the back key and every other
			// key.
			loadingDialog=ProgressDialog.show(HomeSubCategory.this, "", message,true);   
			loadingDialog.setOnKeyListener(this);
		}
		/**
		 * Any key press on the dialog, not only back, dismisses it, cancels the task with
		 * interruption and closes the activity; returning true consumes the key.
		 */
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			loadingDialog.dismiss();
			task.cancel(true);
			finish();
			return true;
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		}
		/*** Assign category and sub category ids to the feed items and store them in the database ***/
		public void addCatAndSubCatDataInThoughLeadership(List<ThoughLeadership> articles){
			// Files each feed item by its function, used as a category name, and its sector, used
			// as a subcategory name. Each database step opens and closes the handler on its own,
			// so a failing step is logged or ignored and the loop moves on to the next step or
			// item.
			DataBaseHandler db=new DataBaseHandler(HomeSubCategory.this);
			try{
				try{
				if(articles.size()>0){
				try{
					db.open();
					// Only a non-empty download clears the table here.
					db.deleteAllThoughLeadership();
				}catch(Exception e){
					
				}finally{
					db.close();
				}
				}
				}catch(Exception e){
					
				}
				// Example: an item with function Audit and sector Banking is first stored under
				// category 1 and the id of Banking, adding Banking under category 1 if it is new.
				// If Audit is a known category, the same object is then relabelled with that
				// category's position and subcategory 0 and added again. An item with an empty
				// function but a sector is stored only under category 1; an item with neither is
				// skipped.
				for(int i=0;i<articles.size();i++){
					ThoughLeadership th=articles.get(i);
					String cat=th.getThLeadershipKPMG_Function();
					
					// A string counts as missing when it is null, empty or contains the text null
					// anywhere, so a sector such as nullable is skipped too.
					if(cat!=null && cat.length()>0 && !cat.contains("null")){
					String subcat=th.getThLeadershipKPMG_Sector();
					GlobalData.printMessage("Home Category","Sub Category Name : "+subcat);
					if(subcat!=null && subcat.length()>0 && !subcat.contains("null")){
						
						GlobalData.printMessage("Home Category","After Sub Category Name : "+subcat);
						boolean subcatPresent=false;
						try {
							db.open();
							subcatPresent=db.isSubcatPresent(subcat.trim());
						} catch (Exception e) {
						}finally {
							db.close();
						}
						// A new sector is added under category id 1 before its id is read back by
						// name; if adding fails, getSubCatId is still called and its result is
						// used.
						if(!subcatPresent){
							Subcategory sub=new Subcategory();
							sub.setSubCategory_CatId(1);//industries
							sub.setSubCategoryName(subcat);
							try {
								db.open();
								db.addSubcategory(sub);
							} catch (Exception e) {
							}finally{
								db.close();
							}
						}
						int subcatId = 0;
						try {
							db.open();
							subcatId=db.getSubCatId(subcat);
						} catch (Exception e) {
							GlobalData.printError("Home Category", e);
						}finally{
							db.close();
						}
						
						articles.get(i).setThLeadershipCategeory_Id(1);
						articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
						
						DataBaseHandler db1=new DataBaseHandler(HomeSubCategory.this);
						try {
							db1.open();
							GlobalData.printMessage("Home Category","Add Sector into industries Thoughleadership: catId"+articles.get(i).getThLeadershipCategeory_Id()+"SubCat Id: "+articles.get(i).getThLeadershipSubCategeory_Id());
							db1.addThoughLeadership(articles.get(i));
						} catch (Exception e) {
							GlobalData.printError("Home Category", e);
						}finally{
							db1.close();
						}
					
					}
					boolean catPresent=false;
					try {
						db.open();
						catPresent=db.isCatPresent(cat);
					} catch (Exception e) {
						GlobalData.printError("Home Category", e);
					}finally{
						db.close();
					}
					// Only functions that already exist as categories get this second row; unknown
					// functions are not added as categories here.
					if(catPresent){
						int catId=0;
						try{
							db.open();
							catId=db.getCategoryPos(cat);
						}catch(Exception e){
							GlobalData.printError("Home Category", e);
						}finally{
							db.close();
						}
						
						DataBaseHandler db12=new DataBaseHandler(HomeSubCategory.this);
						try{
							db12.open();
							// The same article object used for the sector row is relabelled here,
							// with subcategory 0.
							articles.get(i).setThLeadershipCategeory_Id(catId);
							articles.get(i).setThLeadershipSubCategeory_Id(0);
							GlobalData.printMessage("Home Category","Add Category Thoughleadership: catId"+articles.get(i).getThLeadershipCategeory_Id()+"SubCat Id: "+articles.get(i).getThLeadershipSubCategeory_Id());
							db12.addThoughLeadership(articles.get(i));
						}catch (Exception e) {
							GlobalData.printError("Home Category", e);
						}finally{
							db12.close();
						}
					}
					}else{
						// With no usable function, only the sector row is written, again under
						// category id 1.
						String subcat=th.getThLeadershipKPMG_Sector();
						
						
						if(subcat!=null && subcat.length()>0 && !subcat.contains("null")){
							boolean subcatPresent=false;
							try {
								db.open();
								subcatPresent=db.isSubcatPresent(subcat.trim());
							} catch (Exception e1) {
								GlobalData.printError("Home Category", e1);
							}finally {
								db.close();
							}
							if(!subcatPresent){
							Subcategory sub=new Subcategory();
							sub.setSubCategory_CatId(db.getIndustriesId());
							sub.setSubCategoryName(subcat);
							try {
								db.open();
								db.addSubcategory(sub);
							} catch (Exception e1) {
							}finally{
								db.close();
							}
						}
							int subcatId = 0;
							try {
								db.open();
								subcatId=db.getSubCatId(subcat);
							} catch (Exception e) {
								GlobalData.printError("Home Category", e);
							}finally{
								db.close();
							}
							
							articles.get(i).setThLeadershipCategeory_Id(1);
							articles.get(i).setThLeadershipSubCategeory_Id(subcatId);
							
							DataBaseHandler db1=new DataBaseHandler(HomeSubCategory.this);
							try {
								db1.open();
								GlobalData.printMessage("Home Category","Add Sector Thoughleadership: catId"+articles.get(i).getThLeadershipCategeory_Id()+"SubCat Id: "+articles.get(i).getThLeadershipSubCategeory_Id());
								db1.addThoughLeadership(articles.get(i));
							} catch (Exception e) {
								GlobalData.printError("Home Category", e);
							}finally{
								db1.close();
							}
						
						}
					}
				}
				
			}catch(Exception e){
				GlobalData.printError("Home Category", e);
			}finally{
				try {
					db.close();
				} catch (Exception e) {
					GlobalData.printError("Home Category", e);
				}	
			}
			try{
				db.open();
			}catch(Exception e){
				GlobalData.printError("Home Category", e);
			}finally{
				db.close();
			}
			
		}
	}
	
	
	/***************** Data Download Handler and runable for display progress bar **************************/
	Runnable runnable=new Runnable() {
		// Polls GlobalData.dataDownloadFlag, not this class's static flag, every 300 ms while the
		// download dialog is up. Once it is true the dialog is dismissed and setData builds the
		// list; a failed dismiss is logged and setData still runs.
		@Override
		public void run() {
			
			GlobalData.printMessage("Data Download Flag12: "+dataDownloadFlag);
			if(GlobalData.dataDownloadFlag){
				try{
				// removeMessages(0) affects only messages whose what is 0, not posted Runnables;
				// the poll ends because this branch does not post itself again.
				handler.removeMessages(0);
				
				try{
					processDialog.dismiss();
			    }catch (Exception e) {
			    	GlobalData.printError("Home Category", e);
				}
				setData(catId);
				
				}catch (Exception e) {
					GlobalData.printError("Home Sub Category",e);
					}
			}else{
				handler.postDelayed(runnable, 300);
			}
			
		}
	};
	
	
	
	// Polls every 300 ms until ChageNotificationInfo sets dataDownloadFlag back to true. Only then
	// does it dismiss the dialog, show subscriptionMessage and rebuild the button so its drawable
	// matches the flag.
	Runnable runnable1=new Runnable() {
		@Override
		public void run() {
			
			GlobalData.printMessage("Data Download Flag in Handler1212: "+dataDownloadFlag);
			if(dataDownloadFlag){
				try{
				 
				     try{
				    	 subscriptionDialog.dismiss();
					     
							
							// A run that produced no message shows no toast, but the button is
							// still rebuilt.
							if(subscriptionMessage.length()>0){
								Toast.makeText(contex, subscriptionMessage, Toast.LENGTH_LONG).show();
							}
							setNotification();
				     }catch (Exception e) {
				    	 try{
				    		 GlobalData.printError("Home Category",e);						
				    	 }catch (Exception e1) {
				    		 GlobalData.printError("Home Sub Category", e1);
						} 	
						
				}
				}catch (Exception e) {
					
				}
				handler1.removeMessages(0);	
				
			}else{
				handler1.postDelayed(runnable1, 300);
			}
		}
	};
	
	/********************************* Handler and Runnable Ends ***************************************/
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		// Child taps are left to the list, since every group is built with an empty child list.
		return false;
	}
	

}
