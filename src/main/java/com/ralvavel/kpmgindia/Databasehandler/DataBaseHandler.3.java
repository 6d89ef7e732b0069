package com.ralvavel.kpmgindia.Databasehandler;

import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.LinkedList;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Reads and updates the thoughtleadership table; bookmark holds 1 for bookmarked and 0 otherwise,
 * and rows with Publish equal to 0 are never returned by the list readers.
 */
public class DataBaseHandler {


    /**
     * Every method calls straight into this handle, so it must be set and open before any of them
     * runs, otherwise the first call throws NullPointerException.
     */
    private SQLiteDatabase ourDatabase;

    public int checkBookmarkFlag(int thId )
    {
        int flag=0;
        String sql="select bookmark from thoughtleadership where thId="+thId;
        // The query runs before the try, so a failure in rawQuery itself is not turned into 0 and
        // reaches the caller.
        Cursor c= ourDatabase.rawQuery(sql, null);
        try{
            if(c.getCount()>0)
            {
                int iBId = c.getColumnIndex("bookmark");

                c.moveToFirst();
                //Mapping the data as per requirement
                while (!c.isAfterLast()) {
                    flag=c.getInt(iBId);
                    c.moveToNext();
                }
            }else
            {
                // No matching row is treated the same as an unbookmarked one.
                flag=0;
            }
            c.close();

        }catch(Exception e)
        {
            GlobalData.printMessage("Error:"+e);
            GlobalData.printError("",e);
            // Any error while reading is reported as 0, so a caller cannot tell "not bookmarked"
            // from "lookup failed".
            return 0;
        }

        return flag;
    }
    public int checkBookmarkFlagData(String thTitle,String articledate )
    {
        int flag=0;
        String sql="select bookmark from thoughtleadership where title like ? and KPMG_Article_Date like ?";
        // Both values are used as LIKE patterns, so any % or _ in the title or date acts as a
        // wildcard, and SQLite's default LIKE ignores ASCII case. A null argument goes through
        // String.valueOf(Object) and becomes the four-letter text "null", which then matches
        // literally.
        Cursor c= ourDatabase.rawQuery(sql, new String[]{String.valueOf(thTitle), String.valueOf(articledate)});
        try{
            if(c.getCount()>0)
            {
                int iBId = c.getColumnIndex("bookmark");

                c.moveToFirst();
                //Mapping the data as per requirement
                while (!c.isAfterLast()) {
                    flag=c.getInt(iBId);
                    c.moveToNext();
                }
            }else
            {
                flag=0;
            }
            c.close();

        }catch(Exception e)
        {
            GlobalData.printMessage("Error:"+e);
            GlobalData.printError("",e);
            return 0;
        }

        return flag;
    }

    public  void addBookmark(int thId)
    {
        String mainlist;

        int pass = 1;
        // Setting the flag to 1 marks every row with this thId; if none match, nothing changes and
        // no error is raised.
        mainlist="update thoughtleadership set bookmark="+pass+" where thId="+thId;
        ourDatabase.execSQL(mainlist);
    }
    public  void addGBookmark(ThoughLeadership thLeadership)
    {
        String mainlist;
        try {
            int pass = 1;
            // Rows are matched on title and creation time rather than on thId, so every row
            // sharing both values is marked.
            mainlist = "update thoughtleadership set bookmark=" + pass + " where title like ? and created like ?";
            ourDatabase.execSQL(mainlist, new Object[]{String.valueOf(thLeadership.getThLeadershipTitle()), String.valueOf(thLeadership.getThLeadershipCreated())});
        }catch (Exception e)
        {
            // Failures are only logged, so the caller cannot tell whether any row was updated.
            GlobalData.printError(e);
        }
    }
    public  void addAllBookmark()
    {
        String mainlist;

        int pass = 1;
        // With no WHERE clause this marks every row in the table, whether published or not.
        mainlist="update thoughtleadership set bookmark="+pass+" ";
        ourDatabase.execSQL(mainlist);
    }
    public  void removeBookmark(int thId)
    {
        String mainlist;

        int pass = 0;
        // Writing 0 clears the bookmark for this thId; running it on an unbookmarked row changes
        // nothing.
        mainlist="update thoughtleadership set bookmark="+pass+" where thId="+thId;
        ourDatabase.execSQL(mainlist);
    }
    public  void removeAllBookmark()
    {
        String mainlist;

        int pass = 0;
        // With no WHERE clause this clears the bookmark on every row in the table.
        mainlist="update thoughtleadership set bookmark="+pass+" ";
        ourDatabase.execSQL(mainlist);
    }

    public LinkedList<ThoughLeadership>  getAllThoughLeadershipBookmark(int thId)
    {
        // The argument is compared against the bookmark column, not against thId, so passing 1
        // lists bookmarked rows and passing 0 lists rows that are not bookmarked.
        String sql="select * from thoughtleadership where bookmark="+thId;
        Cursor c= ourDatabase.rawQuery(sql, null);
        //Creating Linked list to hold the thought leadership rows
        LinkedList<ThoughLeadership> pollans = new LinkedList<ThoughLeadership>();
        int iTHId = c.getColumnIndex("thId");
        int iTi = c.getColumnIndex("title");
        int iDes = c.getColumnIndex("description");
        int iAD = c.getColumnIndex("KPMG_Article_Date");
        int iFun = c.getColumnIndex("KPMG_Function");
        int iAb = c.getColumnIndex("KPMG_Abstract");
        int iDocTy = c.getColumnIndex("KPMG_Document_Type");
        int iYr = c.getColumnIndex("KPMG_Year");
        int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
        int iPDF = c.getColumnIndex("KPMG_PDF_File");
        int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
        int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
        int iKS= c.getColumnIndex("KPMG_Service");
        int iKSS= c.getColumnIndex("KPMG_Subservice");
        int iKST= c.getColumnIndex("KPMG_Sector");
        int iAuth = c.getColumnIndex("author");
        int iPubDate = c.getColumnIndex("pubDate");
        int iSi = c.getColumnIndex("Size");
        int iCr = c.getColumnIndex("Created");
        int iCo= c.getColumnIndex("Corridor");
        int iFe= c.getColumnIndex("Feature");
        int iIS= c.getColumnIndex("IndiaStory");
        int iPub= c.getColumnIndex("Publish");
        int iTo= c.getColumnIndex("Topic");
        int iTy= c.getColumnIndex("type");
        int iCId= c.getColumnIndex("category_id");
        int iSId= c.getColumnIndex("subcategory_id");
        int iBId= c.getColumnIndex("bookmark");
        int iPur= c.getColumnIndex("pageurl");
        // On an empty result moveToFirst returns false and isAfterLast is already true, so the
        // loop never runs and an empty list is returned.
        c.moveToFirst();
        //Mapping the data as per requirement
        while (!c.isAfterLast()) {
            // Each row is mapped inside its own try, so a row that throws is logged and skipped
            // while the remaining rows are still read.
            try {
                ThoughLeadership bean=new ThoughLeadership();
                bean.setThLeadershipId(c.getInt(iTHId));
                bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
                bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
                bean.setThLeadershipKPMG_Article_Date(getClearData(c.getString(iAD)));
                bean.setThLeadershipKPMG_Function(getClearData(c.getString(iFun)));
                bean.setThLeadershipKPMG_Abstract(getClearData(c.getString(iAb)));
                bean.setThLeadershipKPMG_Document_Type(getClearData(c.getString(iDocTy)));
                bean.setThLeadershipKPMG_Year(getClearData(c.getString(iYr)));
                bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c.getString(iSUrl)));
                bean.setThLeadershipKPMG_PDF_File(getClearData(c.getString(iPDF)));
                bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c.getString(iPDFUrl)));
                bean.setThLeadershipKPMG_Browser_Title(getClearData(c.getString(iBrowt)));
                bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
                bean.setThLeadershipPubDate(getClearData(c.getString(iPubDate)));
                bean.setThLeadershipKPMG_Service(getClearData(c.getString(iKS)));
                bean.setThLeadershipKPMG_Subservice(getClearData(c.getString(iKSS)));
                bean.setThLeadershipKPMG_Sector(getClearData(c.getString(iKST)));
                bean.setThLeadershipSize(getClearData(c.getString(iSi)));
                // Created and pageurl are stored as read, without passing through getClearData
                // like the text fields above.
                bean.setThLeadershipCreated(c.getString(iCr));
                bean.setThLeadershipCorridor(c.getInt(iCo));
                bean.setThLeadershipFeature(c.getInt(iFe));
                bean.setThLeadershipIndiaStory(c.getInt(iIS));
                bean.setThLeadershipTopic(c.getInt(iTo));
                bean.setThLeadershipCategeory_Id(c.getInt(iCId));
                bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
                bean.setThLeadershipPublish(c.getInt(iPub));
                bean.setThLeadershipTyprId(c.getInt(iTy));
                bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
                bean.setThLeadershipKPMG_PageURL(c.getString(iPur));

                int pubFlag=0;

                try {
                    pubFlag= c.getInt(iPub);
                }catch (Exception e){
                    GlobalData.printError("Home Category",e);

                }
                // A row is returned only when Publish is non-zero; if this second read of Publish
                // fails, pubFlag stays 0 and the row is dropped even though the bean was fully
                // built.
                if(pubFlag!=0) {
                    pollans.add(bean);
                }else
                {
                    GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));

                }
            }
            catch (Exception e){
                GlobalData.printError("Home Category",e);
            }
            c.moveToNext();
        }
        c.close();
        return pollans;
    }

    public LinkedList<ThoughLeadership>  getThoughLeadership(int thId)
    {
        // SQLite column names are case-insensitive, so thid here refers to the same thId column
        // that is read below.
        String sql="select * from thoughtleadership where thid="+thId;
        Cursor c= ourDatabase.rawQuery(sql, null);
        //Creating Linked list to hold the thought leadership rows
        LinkedList<ThoughLeadership> pollans = new LinkedList<ThoughLeadership>();
        int iTHId = c.getColumnIndex("thId");
        int iTi = c.getColumnIndex("title");
        int iDes = c.getColumnIndex("description");
        int iAD = c.getColumnIndex("KPMG_Article_Date");
        int iFun = c.getColumnIndex("KPMG_Function");
        int iAb = c.getColumnIndex("KPMG_Abstract");
        int iDocTy = c.getColumnIndex("KPMG_Document_Type");
        int iYr = c.getColumnIndex("KPMG_Year");
        int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
        int iPDF = c.getColumnIndex("KPMG_PDF_File");
        int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
        int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
        int iKS= c.getColumnIndex("KPMG_Service");
        int iKSS= c.getColumnIndex("KPMG_Subservice");
        int iKST= c.getColumnIndex("KPMG_Sector");
        int iAuth = c.getColumnIndex("author");
        int iPubDate = c.getColumnIndex("pubDate");
        int iSi = c.getColumnIndex("Size");
        int iCr = c.getColumnIndex("Created");
        int iCo= c.getColumnIndex("Corridor");
        int iFe= c.getColumnIndex("Feature");
        int iIS= c.getColumnIndex("IndiaStory");
        int iPub= c.getColumnIndex("Publish");
        int iTo= c.getColumnIndex("Topic");
        int iTy= c.getColumnIndex("type");
        int iCId= c.getColumnIndex("category_id");
        int iSId= c.getColumnIndex("subcategory_id");
        int iBId= c.getColumnIndex("bookmark");
        int iPur= c.getColumnIndex("pageurl");
        // On an empty result the loop never runs, so an unknown thId and an unpublished match both
        // come back as an empty list.
        c.moveToFirst();
        //Mapping the data as per requirement
        while (!c.isAfterLast()) {
            try {
                ThoughLeadership bean=new ThoughLeadership();
                bean.setThLeadershipId(c.getInt(iTHId));
                bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
                bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
                bean.setThLeadershipKPMG_Article_Date(getClearData(c.getString(iAD)));
                bean.setThLeadershipKPMG_Function(getClearData(c.getString(iFun)));
                bean.setThLeadershipKPMG_Abstract(getClearData(c.getString(iAb)));
                bean.setThLeadershipKPMG_Document_Type(getClearData(c.getString(iDocTy)));
                bean.setThLeadershipKPMG_Year(getClearData(c.getString(iYr)));
                bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c.getString(iSUrl)));
                bean.setThLeadershipKPMG_PDF_File(getClearData(c.getString(iPDF)));
                bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c.getString(iPDFUrl)));
                bean.setThLeadershipKPMG_Browser_Title(getClearData(c.getString(iBrowt)));
                bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
                bean.setThLeadershipPubDate(getClearData(c.getString(iPubDate)));
                bean.setThLeadershipKPMG_Service(getClearData(c.getString(iKS)));
                bean.setThLeadershipKPMG_Subservice(getClearData(c.getString(iKSS)));
                bean.setThLeadershipKPMG_Sector(getClearData(c.getString(iKST)));
                bean.setThLeadershipSize(getClearData(c.getString(iSi)));
                bean.setThLeadershipCreated(c.getString(iCr));
                bean.setThLeadershipCorridor(c.getInt(iCo));
                bean.setThLeadershipFeature(c.getInt(iFe));
                bean.setThLeadershipIndiaStory(c.getInt(iIS));
                bean.setThLeadershipTopic(c.getInt(iTo));
                bean.setThLeadershipCategeory_Id(c.getInt(iCId));
                bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
                bean.setThLeadershipPublish(c.getInt(iPub));
                bean.setThLeadershipTyprId(c.getInt(iTy));
                bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
                bean.setThLeadershipKPMG_PageURL(c.getString(iPur));

                int pubFlag=0;

                try {
                    pubFlag= c.getInt(iPub);
                }catch (Exception e){
                    GlobalData.printError("Home Category",e);

                }
                if(pubFlag!=0) {
                    pollans.add(bean);
                }else
                {
                    GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));

                }
            }
            catch (Exception e){
                GlobalData.printError("Home Category",e);
            }
            c.moveToNext();
        }
        c.close();
        return pollans;
    }

    public int getThoughtLeadershipCount() {
        // count(thId) skips rows whose thId is NULL, so this can be lower than the total number of
        // rows.
        String sql="select count(thId) as count from thoughtleadership";
        Cursor c= ourDatabase.rawQuery(sql, null);
        // The aggregate always yields exactly one row, so the loop runs once and count holds that
        // single value; any error leaves the result at 0.
        int iCot = c.getColumnIndex("count");

        int count = 0;
        try {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                try {
                    count=c.getInt(iCot);
                }catch (Exception e)
                {
                    GlobalData.printError("",e);
                    count=0;
                }
                c.moveToNext();
            }
            c.close();
        }catch (Exception e)
        {
            count=0;
            c.close();
        }
        return count;

    }



    public LinkedList<ThoughLeadership>  getAllThoughLeadership()
    {
        String sql="select * from thoughtleadership ";

        Cursor c= ourDatabase.rawQuery(sql, null);

        LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
        int iTHId = c.getColumnIndex("thId");
        int iTi = c.getColumnIndex("title");
        int iDes = c.getColumnIndex("description");
        int iAD = c.getColumnIndex("KPMG_Article_Date");
        int iFun = c.getColumnIndex("KPMG_Function");
        int iAb = c.getColumnIndex("KPMG_Abstract");
        int iDocTy = c.getColumnIndex("KPMG_Document_Type");
        int iYr = c.getColumnIndex("KPMG_Year");
        int iSUrl = c.getColumnIndex("KPMG_Search_Image_URL");
        int iPDF = c.getColumnIndex("KPMG_PDF_File");
        int iPDFUrl = c.getColumnIndex("KPMG_PDF_File_URL");
        int iBrowt = c.getColumnIndex("KPMG_Browser_Title");
        int iAuth = c.getColumnIndex("author");
        int iPubDate = c.getColumnIndex("pubDate");
        int iKST= c.getColumnIndex("KPMG_Sector");
        int iKS= c.getColumnIndex("KPMG_Service");
        int iKSS= c.getColumnIndex("KPMG_Subservice");

        int iSi = c.getColumnIndex("Size");
        int iCr = c.getColumnIndex("Created");
        int iCo= c.getColumnIndex("Corridor");
        int iFe= c.getColumnIndex("Feature");
        int iIS= c.getColumnIndex("IndiaStory");
        int iPub= c.getColumnIndex("Publish");
        int iTo= c.getColumnIndex("Topic");
        int iTy= c.getColumnIndex("type");
        int iCId= c.getColumnIndex("category_id");
        int iSId= c.getColumnIndex("subcategory_id");
        int iBId= c.getColumnIndex("bookmark");
        int iPur= c.getColumnIndex("pageurl");
        c.moveToFirst();
        // Unlike the other list readers, no per-row try wraps this loop, so an exception while
        // mapping any single row ends the whole call and reaches the caller instead of skipping
        // that row.
        while (!c.isAfterLast()) {

            ThoughLeadership bean=new ThoughLeadership();
            bean.setThLeadershipId(c.getInt(iTHId));
            bean.setThLeadershipTitle(getClearData(c.getString(iTi)));
            bean.setThLeadershipDescription(getClearData(c.getString(iDes)));
            bean.setThLeadershipKPMG_Article_Date(getClearData(c.getString(iAD)));
            bean.setThLeadershipKPMG_Function(getClearData(c.getString(iFun)));
            bean.setThLeadershipKPMG_Abstract(getClearData(c.getString(iAb)));
            bean.setThLeadershipKPMG_Document_Type(getClearData(c.getString(iDocTy)));
            bean.setThLeadershipKPMG_Year(getClearData(c.getString(iYr)));
            bean.setThLeadershipKPMG_Search_Image_URL(getClearData(c.getString(iSUrl)));
            bean.setThLeadershipKPMG_PDF_File(getClearData(c.getString(iPDF)));
            bean.setThLeadershipKPMG_PDF_File_URL(getClearData(c.getString(iPDFUrl)));
            bean.setThLeadershipKPMG_Browser_Title(getClearData(c.getString(iBrowt)));
            bean.setThLeadershipAuthor(getClearData(c.getString(iAuth)));
            bean.setThLeadershipPubDate(getClearData(c.getString(iPubDate)));
            bean.setThLeadershipKPMG_Service(getClearData(c.getString(iKS)));
            bean.setThLeadershipKPMG_Subservice(getClearData(c.getString(iKSS)));
            bean.setThLeadershipKPMG_Sector(getClearData(c.getString(iKST)));

            bean.setThLeadershipSize(getClearData(c.getString(iSi)));

            bean.setThLeadershipCreated(c.getString(iCr));
            bean.setThLeadershipCorridor(c.getInt(iCo));
            bean.setThLeadershipFeature(c.getInt(iFe));
            bean.setThLeadershipIndiaStory(c.getInt(iIS));
            bean.setThLeadershipPublish(c.getInt(iPub));
            bean.setThLeadershipTopic(c.getInt(iTo));
            bean.setThLeadershipCategeory_Id(c.getInt(iCId));
            bean.setThLeadershipSubCategeory_Id(c.getInt(iSId));
            bean.setThLeadershipTyprId(c.getInt(iTy));
            bean.setThLeadershipBookmarkFlag(c.getInt(iBId));
            bean.setThLeadershipKPMG_PageURL(c.getString(iPur));


            int pubFlag=0;

            try {
                pubFlag= c.getInt(iPub);
            }catch (Exception e){
                GlobalData.printError("Home Category",e);

            }
            if(pubFlag!=0) {
                thList.add(bean);
            }else
            {
                GlobalData.printMessage("Not Publish of Th Title: " + c.getString(iTi));

            }
            c.moveToNext();
        }
        c.close();
        return thList;
    }


}
