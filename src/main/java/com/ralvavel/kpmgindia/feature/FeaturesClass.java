/*
 * Shows the featured articles as a list and opens an article's detail screen when a row is tapped.
 * onCreate sets up the header, a downloads button and the bottom tabs, then CheckDatabase decides
 * when to fill the list. It fills it at once when stored articles exist or there is no network;
 * otherwise it waits until a polled shared download flag turns true. setData loads the shared
 * AllXMLData lists from the database if they are empty, keeps only featured articles, orders them
 * and hands the array to the list. The shown array is kept in a static field so item clicks can
 * map a position back to its article, and stopping the activity empties the cache directory.
 */
package com.ralvavel.kpmgindia.feature;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.Bookmark.BookmarkClass;
import com.ralvavel.kpmgindia.Databasehandler.DataBaseHandler;
import com.ralvavel.kpmgindia.DocumentList;
import com.ralvavel.kpmgindia.HomeCategory;
import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipAdapter;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipInfo;
import com.ralvavel.kpmgindia.bean.AllXMLData;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import com.ralvavel.kpmgindia.search.SearchClass;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

public class FeaturesClass extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * These fields are static so other classes can reach this screen's list, context and shown
     * articles. Each is replaced when an instance is created or fills its list, and context keeps
     * a reference to the last activity.
     */
    public static ListView listView1;
    public static ThoughLeadership articleArray[] = null;
    public static Context context;
    Button category, notification;
    Button search;
    Button Bookmark;
    Button feaBT;
    Button backButton, feedBack;
    Button btNotif;
    public ProgressDialog loadingDialog;
    ImageButton homeBt;


    LinearLayout linearlayout, lnrlay, lnrbt1, lnrbt2, lnrbt3;
    LinearLayout lnrext[];
    String headingName, ser, subser, sector;
    String[] details = null;
    String[] timings = null;
    java.util.Date[] dates = null;
    int no = 8;
    int agendaId = 0;
    public static ThoughtLeadershipAdapter adapter;
    public static ThoughLeadership shownArticles[];
    Button notificationButton;
    ProgressDialog processDialog;
    TextView heading;

    int catId = 0;
    int subId = 0;
    boolean changeFlag = true;
    Button btndynamic1[];
    Button btndynamic2[];
    Button btndynamic3[];

    /**
     * Runs posted runnables on the thread that created the activity, which is the main thread, so
     * the poll below can touch views.
     */
    Handler handler = new Handler();
    // Polls until the background data download has finished, then shows the list
    Runnable runnable = new Runnable() {

        public void run() {

            // Once the flag is set, the dialog is dismissed and the list filled. Each earlier
            // check reposts itself 300 ms later. Cancelling the dialog does not stop the polling,
            // so setData still runs when the flag turns true.
            if (GlobalData.dataDownloadFlag) {
                try {

                    handler.removeMessages(0);
                    try {
                        processDialog.dismiss();
                    } catch (Exception e) {
                        GlobalData.printError("", e);
                    }
                    setData();

                } catch (Exception e) {
                }
            } else {
                handler.postDelayed(this, 300);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.thoghtleadership);

        // Registers this activity in the shared activity list and points the static context at it
        // before any list is built.
        GlobalData.activities.add(FeaturesClass.this);
        context = this;
        heading = (TextView) findViewById(R.id.headerTV);
        heading.setText("Featured");

        listView1 = (ListView) findViewById(R.id.thListView);
        LinearLayout notificationLayout = (LinearLayout) findViewById(R.id.notificationLayout);
        notificationLayout.setVisibility(View.VISIBLE);
        notificationButton = (Button) findViewById(R.id.notificationBT);
        notificationButton.setVisibility(View.VISIBLE);
        notificationButton.setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.downloads));
        // The header's extra button opens the saved-documents screen, but only when setPDFInfo
        // finds a downloaded PDF.
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPDFInfo();
            }
        });


        try {
            // Marks tab 1 as the current tab in shared state before the tab buttons are styled and
            // wired.
            GlobalData.selectedTab = 1;
            setBottomTab();
        } catch (Exception e) {
            GlobalData.printError("", e);
        }
        // Resets the detail screen's static heading before this screen's list is built.
        ThoughtLeadershipInfo.heading = "";
        CheckDatabase();
    }

    /**
     * Counts files whose names contain ".pdf" in the KPMGIndia/PDF folder under the app's external
     * files directory. With at least one, it opens DocumentList; otherwise it shows the
     * no-document message. If the folder does not exist, list returns null, the loop throws, the
     * error is logged and the count stays zero, so the toast appears. Names such as "a.pdf.part"
     * also match.
     */
    void setPDFInfo() {
        int count = 0;
        final LinkedList<String> dwlist = new LinkedList<String>();

        String targetFilePath = "";
        try {

            targetFilePath = getExternalFilesDir(null) + "/KPMGIndia/PDF/";

        } catch (Exception e) {
        }

        try {
            File f = new File(targetFilePath);
            String filenames[] = f.list();

            for (int i = 0; i < filenames.length; i++) {
                try

                {

                    String file = filenames[i];
                    if (file.contains(".pdf")) {
                        count++;

                        dwlist.add(file);

                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            GlobalData.printError(e);
        }

        final String[] fileList = new String[dwlist.size()];

        for (int i = 0; i < fileList.length; i++) {
            fileList[i] = dwlist.get(i);
        }

        if (dwlist.size() > 0) {

            FeaturesClass.this.startActivity(new Intent(FeaturesClass.this, DocumentList.class));

        } else {
            Toast.makeText(FeaturesClass.this, GlobalData.noDocumnetFound, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Styles the featured tab as selected and the others as plain, then wires the bookmark,
     * category and search tabs to start their screens. The featured tab gets no listener because
     * it is this screen.
     */
    public void setBottomTab() {
        feaBT = (Button) findViewById(R.id.featureBT);
        Bookmark = (Button) findViewById(R.id.bBT);

        category = (Button) findViewById(R.id.categoryBT);
        search = (Button) findViewById(R.id.searchBT);

        feaBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconfeasel));

        Bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bookmarkbt));
        category.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconcat));

        search.setBackgroundDrawable(getResources().getDrawable(R.drawable.tabiconsearch));

        Bookmark.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                FeaturesClass.this
                        .startActivity(new Intent(FeaturesClass.this,
                                BookmarkClass.class));

            }
        });

        category.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                FeaturesClass.this
                        .startActivity(new Intent(FeaturesClass.this,
                                HomeCategory.class));

            }
        });
        search.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                FeaturesClass.this
                        .startActivity(new Intent(FeaturesClass.this,
                                SearchClass.class));

            }
        });
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The position indexes shownArticles, which is the same array given to the adapter, so the
     * tapped row and the article match. The article's fields go as extras, and the object itself
     * is also placed in a static field of the detail screen before that screen starts. Service,
     * subservice and sector are only logged.
     */
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        Intent i = new Intent(this, ThoughtLeadershipInfo.class);
        i.putExtra("id", shownArticles[position].getThLeadershipId());
        i.putExtra("thId", shownArticles[position].getThLeadershipTyprId());
        i.putExtra("htmldata", shownArticles[position].getThLeadershipKPMG_Abstract());
        i.putExtra("heading", GlobalData.heading);
        i.putExtra("pdfFileName", shownArticles[position].getThLeadershipKPMG_PDF_File());
        i.putExtra("pdfFileSize", shownArticles[position].getThLeadershipSize());
        i.putExtra("pdfFileLink", shownArticles[position].getThLeadershipKPMG_PDF_File_URL());
        i.putExtra("headinginfo", shownArticles[position].getThLeadershipTitle());
        i.putExtra("imageURL", shownArticles[position].getThLeadershipKPMG_Search_Image_URL());
        i.putExtra("pageUrl", shownArticles[position].getThLeadershipKPMG_PageURL());
        i.putExtra("articledate", shownArticles[position].getThLeadershipKPMG_Article_Date());
        try {

            ThoughtLeadershipInfo.thLeadership = shownArticles[position];
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        startActivity(i);

        ser = shownArticles[position].getThLeadershipKPMG_Service();
        subser = shownArticles[position].getThLeadershipKPMG_Subservice();
        sector = shownArticles[position].getThLeadershipKPMG_Sector();
        if (ser != null) {
            GlobalData.printMessage("Service : " + ser);
        }
        if (subser != null) {
            GlobalData.printMessage("Subservice : " + subser);
        }
        if (sector != null) {
            GlobalData.printMessage("Sector : " + sector);
        }

    }

    /**
     * Decides how to fill the list. Example: with no stored articles, a network available and the
     * download flag false, a progress dialog appears and the runnable starts polling after 100 ms.
     * With stored articles, no network, or the flag already true, setData runs at once. A database
     * failure leaves count at 0 and takes the first branch.
     */
    public void CheckDatabase() {
        DataBaseHandler d = new DataBaseHandler(this);
        int count = 0;
        try {
            d.open();
            count = d.getThoughtLeadershipCount();
        } catch (Exception e) {
        } finally {
            d.close();
        }
        if (count <= 0) {
            try {
                if (GlobalData.isNetworkAvailable(FeaturesClass.this)) {
                    String message = "Loading Data";
                    try {
                        message = GlobalData.loadingMessage;
                    } catch (Exception e) {
                        GlobalData.printError("", e);
                    }
                    if (GlobalData.dataDownloadFlag) {

                        setData();
                    } else {
                        processDialog = ProgressDialog.show(this, "",
                                message);

                        processDialog.setCanceledOnTouchOutside(false);
                        // The dialog can be cancelled with back but not by touching outside it.
                        processDialog.setCancelable(true);

                        handler.postDelayed(runnable, 100);
                    }
                } else {
                    setData();
                }
            } catch (Exception e) {
                GlobalData.printError("", e);

            }
        } else {
            setData();
        }
    }


    public void setData() {
        // Reloads the shared lists from the database only when the category list is empty. The
        // download flag is cleared first and set back to true only when categories exist, so with
        // an empty database it stays false. If opening or reading fails, catList is reset to an
        // empty list.
        if (AllXMLData.catList.size() <= 0) {
            DataBaseHandler d = null;
            GlobalData.dataDownloadFlag = false;
            GlobalData.printMessage("dataDownloadFlag true ");
            try {
                d = new DataBaseHandler(this);
                d.open();
                int count = 0;
                try {
                    count = d.getCategoryCount();
                } catch (Exception e) {
                }
                if (count > 0) {
                    try {
                        AllXMLData.catList = d.getCategoryList();
                        AllXMLData.subList = d.getSubcategory();
                        AllXMLData.thList = d.getAllThoughLeadership();
                        AllXMLData.syCatList = d
                                .getSymptomsCategory();
                        AllXMLData.sySubCatList = d
                                .getSubSymptoms();
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    } finally {
                        GlobalData.dataDownloadFlag = true;
                    }
                }
                GlobalData.printMessage("cat size "
                        + AllXMLData.catList.size());
            } catch (Exception e) {
                GlobalData.printError("Backgroud Error", e);
                AllXMLData.catList = new LinkedList<>();
            } finally {
                d.close();
            }

        }

        GlobalData.heading = headingName;
        // Only featured articles are listed
        LinkedList<ThoughLeadership> tempThList = new LinkedList<ThoughLeadership>();
        try {
            for (int a = 0; a < AllXMLData.thList.size(); a++) {
                try {
                    // An article counts as featured when its feature value is above zero. A
                    // failure on one entry is logged and that entry is skipped.
                    if (AllXMLData.thList.get(a).getThLeadershipFeature() > 0)
                        tempThList.add(AllXMLData.thList.get(a));
                } catch (Exception e) {
                    GlobalData.printError(e);

                }
            }
            GlobalData.printMessage("Cat Id:" + catId + " SubId:" + subId + " Thoughleadership Size" + tempThList.size());
            // With no featured articles, a toast says so, and the list is still given an empty
            // adapter below.
            if (tempThList.size() <= 0) {
                Toast.makeText(FeaturesClass.this, GlobalData.noArticleFound, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            GlobalData.printError("", e);
        }

        LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
        thList = tempThList;
        // Orders the list with the shared sort, then reverses it, so a sorted A, B, C is shown as
        // C, B, A.
        thList = GlobalData.getSortedThList(thList);
        Collections.reverse(thList);
        ThoughLeadership[] dataArray = new ThoughLeadership[thList.size()];
        for (int i = 0; i < thList.size(); i++) {
            dataArray[i] = thList.get(i);
        }
        GlobalData.printMessage("Thoughleadership: catId" + catId + "Sub Id" + subId);
        ThoughtLeadershipAdapter adapter = new ThoughtLeadershipAdapter(context,
                R.layout.thaughleadershipadapter, dataArray);

        // The adapter gets the array both in its constructor and through setData, and
        // shownArticles holds the same array for onItemClick.
        adapter.setData(dataArray);

        shownArticles = dataArray;


        listView1.setAdapter(adapter);

        context = this;

        listView1.setOnItemClickListener(FeaturesClass.this);
    }


    /**
     * Back is handled by the shared helper; super is not called, so the default of finishing the
     * activity does not run here.
     */
    public void onBackPressed() {
        GlobalData.setBackMessage(this);
    }

    protected void onResume() {
        super.onResume();

    }


    public void onClick(View v) {

    }

    /**
     * On every stop, System.gc is requested and the cache directory is emptied.
     */
    protected void onStop() {
        super.onStop();

        System.gc();
        clearCache();
    }

    /**
     * Deletes only the direct children of the cache directory. File.delete fails on a subdirectory
     * that still holds files, so such folders and their contents remain.
     */
    public void clearCache() {
        File dir = getCacheDir();
        if (dir != null && dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    child.delete();
                }
            }
        }

    }

}
