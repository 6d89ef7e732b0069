/*
 * Shows symptom categories as groups of an expandable list and sends each group tap to the
 * matching screen. On creation it marks the category tab as selected and wires the other bottom
 * tabs. It then either builds the list at once or, when online with the shared download flag still
 * false, shows a progress dialog and polls that flag on the main-thread handler until it turns
 * true. The groups are built from the shared category list in the same order, so a group position
 * doubles as an index into that list. Helpers load articles from the database, attach parsed dates
 * and sort them, and the cache directory is emptied whenever the screen stops.
 */
package com.ralvavel.kpmgindia.Symptoms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.ContactUs.ContactUS;
import com.ralvavel.kpmgindia.ContactUs.Disclaimer;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.Parent;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipClassList;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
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

@SuppressLint("ParserError")
public class SymptomsHomeCategory extends Activity implements ExpandableListView.OnGroupClickListener {

    ProgressDialog loadingDialog;

    ExpandableListView mExpandableList;
    ArrayList<Parent> arrayParents;
    ArrayList<String> arrayChildren;


    public static ThoughLeadership[] matchedArticles;
    ThoughLeadership[] thoughLeadershipCopy;
    ArrayList<SymptomsCategory> categoryList1;
    ArrayList<SymptomsCategory> categoryList2;
    /**
     * Created with the activity on the main thread, so the polling runnable posted through it runs
     * on the UI thread and may touch the dialog and the list.
     */
    Handler handler = new Handler();
    /**
     * Points at the shared category list once setData runs; onGroupClick indexes it by group
     * position, which lines up only because arrayParents is built from it one-to-one in the same
     * order.
     */
    @SuppressLint("ParserError")
    public LinkedList<SymptomsCategory> category = new LinkedList<SymptomsCategory>();
    boolean added = false;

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
        categoryList1 = new ArrayList<SymptomsCategory>();
        categoryList2 = new ArrayList<SymptomsCategory>();


        // A cache color hint of 0 (transparent) keeps the list background from being painted over
        // while scrolling, and the null indicator hides the default expand arrow.
        mExpandableList.setCacheColorHint(0);
        mExpandableList.setGroupIndicator(null);
        mExpandableList.setOnGroupClickListener(this);
        ((TextView) findViewById(R.id.headingTextView)).setText("Your Problems");

        try {
            // The tab index is set before the tabs are drawn; a failure while wiring the tabs is
            // only logged and does not stop the list from loading below.
            GlobalData.selectedTab = 2;
            setBottomTab();
        } catch (Exception e) {
            GlobalData.printError("Home Category", e);
        }
        // Must run after mExpandableList and arrayParents exist, since setData may run
        // synchronously inside it.
        CheckDatabase();

    }

    Button featureBT, bookmarkBT, searchBT, categoryBT;
    LinearLayout bottomLayout;
    Button contactUs;
    Button disclaimer;
    /**
     * Set only when polling starts; the runnable dismisses it once the download flag turns true.
     */
    ProgressDialog processDialog;


    /**
     * Gives the category tab its selected drawable and the other three their normal ones; only the
     * feature, bookmark and search buttons get listeners, each starting its own screen, so tapping
     * the category tab does nothing here.
     */
    public void setBottomTab() {

        featureBT = (Button) findViewById(R.id.featureBT);
        bookmarkBT = (Button) findViewById(R.id.bBT);
        searchBT = (Button) findViewById(R.id.searchBT);
        categoryBT = (Button) findViewById(R.id.categoryBT);

        featureBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfea));
        categoryBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcatsel));
        bookmarkBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
        searchBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));


        featureBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent featureIntent = new Intent(SymptomsHomeCategory.this, FeaturesClass.class);
                startActivity(featureIntent);
            }
        });


        bookmarkBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent bookmarkIntent = new Intent(SymptomsHomeCategory.this, BookmarkClass.class);
                startActivity(bookmarkIntent);

            }
        });


        searchBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(SymptomsHomeCategory.this, SearchClass.class);
                startActivity(searchIntent);
            }

        });
    }


    /**
     * Opens a fresh database handler for one query and returns the articles for the given category
     * and subcategory; any exception yields an empty list instead, and the finally block closes
     * the handler on both paths, including the early return.
     */
    public LinkedList<ThoughLeadership> accessThoughLeadership(int catId, int subCatId) {

        DataBaseHandler db = new DataBaseHandler(SymptomsHomeCategory.this);
        LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();

        try {
            db.open();
            thList = db.getAllThoughLeadershipFromCategory(catId, subCatId);

        } catch (Exception e) {
            return new LinkedList<ThoughLeadership>();
        } finally {
            db.close();
        }
        return thList;
    }


    // Polls until the background download has finished, then fills the list
    Runnable runnable = new Runnable() {

        // Re-posts itself every 400 ms while the download flag is false, the first check coming
        // 100 ms after CheckDatabase posts it. Once the flag is true it clears pending messages
        // with what 0, dismisses the dialog, builds the list and stops re-posting.
        public void run() {

            if (GlobalData.dataDownloadFlag) {
                try {
                    handler.removeMessages(0);
                    try {
                        // A dismiss failure is only logged so the list is still built; a failure
                        // inside setData itself is swallowed by the outer catch.
                        processDialog.dismiss();

                    } catch (Exception e) {
                        GlobalData.printError("Home Category", e);
                    }
                    setData();
                } catch (Exception e) {
                }
            } else {
                handler.postDelayed(runnable, 400);
            }
        }
    };


    /**
     * Rebuilds the groups from the shared category list, one Parent per category with its name,
     * image URL and an empty child list, then installs a new adapter over arrayParents. Errors are
     * logged and the database handler is closed either way.
     */
    public void setData() {
        DataBaseHandler db = new DataBaseHandler(SymptomsHomeCategory.this);
        try {

            db.open();


            GlobalData.printMessage("Get Data From App");
            // Assigns the shared list itself rather than a copy, so later changes to it also show
            // up through category.
            category = AllXMLData.syCatList;


            Parent parentObj;
            ArrayList<String> childrenList;
            // Cleared first so that calling setData again replaces the groups rather than
            // appending a second set.
            arrayParents.clear();


            for (int p = 0; p < category.size(); p++) {
                parentObj = new Parent();
                childrenList = new ArrayList<String>();

                // A category whose getters throw still gets a group, with an empty title or image
                // URL, so group positions stay aligned with category indexes.
                try {
                    parentObj.setTitle(category.get(p).getSymptomsCategoryName());
                } catch (Exception e) {
                    parentObj.setTitle("");
                }

                try {
                    parentObj.setImgurl(category.get(p).getSymptomsCategoryImageURL());
                } catch (Exception e) {
                    parentObj.setImgurl("");
                }

                parentObj.setArrayChildren(childrenList);
                GlobalData.printMessage("Home Symptoms Category", "Category Name: "+parentObj.getTitle());
                arrayParents.add(parentObj);

            }


            ArrayList<String> childrenListArtical = new ArrayList<String>();

            ArrayList<String> flashChildrenList = new ArrayList<String>();
            Parent press = new Parent();
            Parent flash = new Parent();
            Parent contact = new Parent();
            Parent disclimer = new Parent();
            press.setTitle("Press Release");
            press.setArrayChildren(childrenListArtical);
            flash.setTitle("Flash News");
            flash.setArrayChildren(flashChildrenList);
            contact.setTitle("Contact us");
            contact.setArrayChildren(childrenListArtical);
            disclimer.setTitle("Copyrights and Disclaimer");
            disclimer.setArrayChildren(flashChildrenList);
            mExpandableList.setAdapter(new SymptomsCustomAdapter(this, arrayParents));

        } catch (Exception e) {
            GlobalData.printError("Home Category", e);
        } finally {
            db.close();
        }

    }


    @SuppressLint("ParserError")
    public void CheckDatabase() {
        try {

            if (GlobalData.isNetworkAvailable(SymptomsHomeCategory.this)) {
                String loadingMessage = "Loading Data";
                try {
                    // The shared loading text replaces the default; if reading it fails, "Loading
                    // Data" is kept.
                    loadingMessage = GlobalData.loadingMessage;
                } catch (Exception e) {
                    GlobalData.printError("Home Category", e);
                }


                if (GlobalData.dataDownloadFlag) {
                    setData();
                } else {
                    processDialog = ProgressDialog.show(SymptomsHomeCategory.this, "", loadingMessage);
                    // The dialog can be dismissed with Back but not by touching outside it;
                    // cancelling it does not stop the polling, so the list is still built once the
                    // flag turns true.
                    processDialog.setCanceledOnTouchOutside(false);
                    processDialog.setCancelable(true);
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


    /**
     * Gives each article a parsed date through setDate and returns a new list sorted ascending by
     * that date, oldest first, logging category id and raw date before and after. If anything
     * throws, the error is logged and the list is returned as far as it got, possibly unsorted or
     * incomplete. setDate changes the articles themselves in place.
     */
    public LinkedList<ThoughLeadership> setSortedThList(LinkedList<ThoughLeadership> articles) {

        LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
        try {


            GlobalData.printMessage("Home Category", "Before Sort");

            for (int i = 0; i < articles.size(); i++) {
                GlobalData.printMessage("Home Category", "Cat Id: " + articles.get(i).getThLeadershipCategeory_Id() + " Date:" + articles.get(i).getThLeadershipKPMG_Article_Date());
                thList.add(setDate(articles.get(i)));
            }

            // Collections.sort is stable, so articles sharing a date, including all that received
            // the fallback date, keep their input order.
            Collections.sort(thList, new Comparator<ThoughLeadership>() {
                public int compare(ThoughLeadership m1, ThoughLeadership m2) {
                    return m1.getThLeadershipDateDate().compareTo(m2.getThLeadershipDateDate());
                }
            });
            GlobalData.printMessage("Home Category", "After Sort");

            for (int i = 0; i < thList.size(); i++) {
                GlobalData.printMessage("Home Category", "Cat Id: " + thList.get(i).getThLeadershipCategeory_Id() + " Date:" + thList.get(i).getThLeadershipKPMG_Article_Date());
            }
        } catch (Exception e) {
            GlobalData.printError("Home Category", e);
        }

        return thList;
    }

    /**
     * Trims the raw date and parses it as month/day/year separated by slashes, then stores the
     * result on the article, which is also returned. Example: "03/15/2012" splits into 3, 15 and
     * 2012; both limits and the four-digit year hold, so the date is built from 2012, 2 and 15.
     * "2012/03/15" fails the month limit, and "3/15" throws on the missing third part; both get
     * the fixed fallback date, as do null or non-numeric input through the catch.
     */
    public ThoughLeadership setDate(ThoughLeadership article) {

        String articleDate = article.getThLeadershipKPMG_Article_Date();
        try {
            articleDate = articleDate.trim();
            String[] dateParts = articleDate.split("/");

            int month = Integer.parseInt(dateParts[0]);
            int day = Integer.parseInt(dateParts[1]);
            int year = Integer.parseInt(dateParts[2]);

            if (day <= 31 && month <= 12 && dateParts[2].length() == 4) {
                // This constructor counts the year from 1900 and the month from 0, hence
                // month - 1. Valid and fallback dates are built the same way, so their relative
                // order stays consistent.
                article.setThLeadershipDateDate(new Date(year, month - 1, day));
            } else {
                article.setThLeadershipDateDate(new Date(2000, 1, 1));
                GlobalData.printMessage("Home Category", "Date incorrect format. (dd/MM/yyy) : " + articleDate);
            }
        } catch (Exception e) {

            // The fallback is set inside its own try so a failing setter cannot escape the catch
            // block; the parse error is still logged afterwards.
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
     * Dispatches on the tapped group's title, compared case-insensitively. Every group title comes
     * from a category name, so the named branches fire only for categories carrying those names;
     * any other title is handled as an ordinary category. Returning false leaves the list to apply
     * its normal expand or collapse handling, and each group's child list is empty.
     */
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        boolean hasSubCategories = false;
        String cat = arrayParents.get(groupPosition).getTitle();


        if (cat.equalsIgnoreCase("Copyrights and Disclaimer")) {

            startActivity(new Intent(SymptomsHomeCategory.this, Disclaimer.class));
        } else if (cat.equalsIgnoreCase("Contact us")) {
            startActivity(new Intent(SymptomsHomeCategory.this, ContactUS.class));
        } else if (cat.equalsIgnoreCase("India Story")) {
            // This branch and the next two keep the articles whose matching flag is above zero.
            // They hand the list to the list screen through its static field before starting it
            // and pass the heading as the "title" extra; an empty result only shows a toast.
            try {
                LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
                for (ThoughLeadership thoughLeadership : AllXMLData.thList) {
                    if (thoughLeadership.getThLeadershipIndiaStory() > 0) {
                        tList.add(thoughLeadership);
                    }
                }


                if (tList.size() > 0) {
                    Intent i = new Intent(SymptomsHomeCategory.this, ThoughtLeadershipClassList.class);
                    ThoughtLeadershipClassList.thoughLeaderships = tList;
                    Bundle b = new Bundle();
                    b.putString("title", "India Story");
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    GlobalData.printMessage("Home Category", "Th List Size:" + 0);
                    Toast.makeText(SymptomsHomeCategory.this, " No articles found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        } else if (cat.equalsIgnoreCase("Topics")) {

            try {
                LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
                for (ThoughLeadership thoughLeadership : AllXMLData.thList) {
                    if (thoughLeadership.getThLeadershipTopic() > 0) {
                        tList.add(thoughLeadership);
                    }
                }

                if (tList.size() > 0) {
                    Intent i = new Intent(SymptomsHomeCategory.this, ThoughtLeadershipClassList.class);
                    ThoughtLeadershipClassList.thoughLeaderships = tList;
                    Bundle b = new Bundle();
                    b.putString("title", "Topics");
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    GlobalData.printMessage("Home Category", "Th List Size:" + 0);
                    Toast.makeText(SymptomsHomeCategory.this, " No articles found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }

        } else if (cat.equalsIgnoreCase("Corridors")) {
            try {
                LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
                for (ThoughLeadership thoughLeadership : AllXMLData.thList) {
                    if (thoughLeadership.getThLeadershipCorridor() > 0) {
                        tList.add(thoughLeadership);
                    }
                }

                if (tList.size() > 0) {

                    Intent i = new Intent(SymptomsHomeCategory.this, ThoughtLeadershipClassList.class);
                    ThoughtLeadershipClassList.thoughLeaderships = tList;
                    Bundle b = new Bundle();
                    b.putString("title", "Corridors");
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    GlobalData.printMessage("Home Category", "Th List Size:" + 0);
                    Toast.makeText(SymptomsHomeCategory.this, " No articles found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        } else {
            SymptomsCategory selectedCategory = new SymptomsCategory();

            // -2 stays as the id when reading the category fails, and then matches only a
            // subcategory carrying that id.
            int cId = -2;
            try {
                cId = category.get(groupPosition).getSymptomsCategoryId();
            } catch (Exception e) {
            }


            GlobalData.printMessage("Sub Cat Dev Size" + category.get(groupPosition).getSymptomsCategoryservices().size() + "Cat Id:" + cId);

            // Only existence is tested: the scan stops at the first subcategory whose parent id
            // equals cId, and the subcategory screen then receives the category's id and name as
            // extras.
            for (SymptomsSubCategory sub : AllXMLData.sySubCatList) {
                if (sub.getSymptomsCategoryId() == cId) {
                    hasSubCategories = true;
                    break;
                }
            }


            if (hasSubCategories) {


                selectedCategory = category.get(groupPosition);

                Intent i = new Intent(SymptomsHomeCategory.this, SymptomsHomeSubCategory.class);

                i.putExtra("catId", selectedCategory.getSymptomsCategoryId());
                i.putExtra("catName", selectedCategory.getSymptomsCategoryName());

                startActivity(i);
            } else {
                Toast.makeText(SymptomsHomeCategory.this, " No articles found", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }


    /**
     * Each time the screen stops, it hints a garbage collection and deletes the top-level files in
     * the app cache directory.
     */
    protected void onStop() {
        super.onStop();
        System.gc();

        clearCache();

    }

    // A screen left before the download ends stops polling for it.
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    /**
     * listFiles returns null when the directory cannot be listed, hence the check; File.delete
     * does not remove non-empty subdirectories, and its failures are ignored.
     */
    public void clearCache() {
        File[] files = getCacheDir().listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
    }
}
