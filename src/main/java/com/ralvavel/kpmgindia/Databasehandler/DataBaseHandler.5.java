package com.ralvavel.kpmgindia.Databasehandler;

import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.LinkedList;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Reads rows of the thoughtleadership table into ThoughLeadership beans. ourDatabase must be open
 * before any of these methods is called.
 */
public class DataBaseHandler{

	private SQLiteDatabase ourDatabase;

	
	
	/**
	 * Returns the published items for one category and subcategory pair, in the order the query
	 * yields them, since it has no ORDER BY.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCategory(int catId, int subId)
	{
		// Both ids are ints, so the SQL text holds only their decimal values. For example, catId 3
		// and subId 7 give "category_id=3 and subcategory_id=7".
		String sql="select * from thoughtleadership where category_id="+catId+" and subcategory_id="+subId;
		GlobalData.printMessage("SQL: "+sql);
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		// Column positions are looked up once, before the loop, and reused for every row. Each
		// name must match a column of the thoughtleadership table exactly as written here.
		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		// On an empty result, moveToFirst leaves the cursor after the last row, the loop body
		// never runs, and an empty list is returned.
		while(!c.isAfterLast())
		{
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
			// Created is stored as read, without getClearData, unlike the text fields above it.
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
			// The page URL is stored as read, without getClearData.
			bean.setThLeadershipKPMG_PageURL(c.getString(iPur));
			int pubFlag=0;
			try
			{
				// If reading the flag throws, pubFlag stays 0, so the row is skipped instead of
				// aborting the whole list.
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			// This publish check is the only filter on Publish in this method, because the query
			// above selects by category and subcategory alone. Rows whose flag is 0 or NULL are
			// logged and dropped here.
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		// The logged size counts only the rows kept after the publish check, not every row the
		// query returned.
		GlobalData.printMessage("Database ThList cat Id:"+catId+"Sub Id:"+subId+" Size:"+thList.size());
		return thList;
	}
	
	
	/**
	 * Returns published items whose Corridor flag is 1. Publish is tested both in SQL and again
	 * per row.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromCorridor()
	{
		String sql="select * from thoughtleadership where Corridor=1 and publish=1";
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			// The query already limits rows to publish=1, so a row is dropped here only when
			// reading the flag throws and pubFlag keeps its default of 0.
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		return thList;
	}

	
	/**
	 * Returns published items whose IndiaStory flag is 1. Publish is tested both in SQL and again
	 * per row.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromIndianStory()
	{
		String sql="select * from thoughtleadership where IndiaStory=1 and publish=1";
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			// The query already limits rows to publish=1, so a row is dropped here only when
			// reading the flag throws and pubFlag keeps its default of 0.
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		return thList;
	}
	
	/**
	 * Returns published items whose Topic flag is 1. Publish is tested both in SQL and again per
	 * row.
	 */
	public LinkedList<ThoughLeadership> getAllThoughLeadershipFromTopic()
	{
		String sql="select * from thoughtleadership where Topic=1 and publish=1";
		Cursor c=ourDatabase.rawQuery(sql, null);

		LinkedList<ThoughLeadership>thList=new LinkedList<ThoughLeadership>();

		int iTHId=c.getColumnIndex("thId");
		int iTi=c.getColumnIndex("title");
		int iDes=c.getColumnIndex("description");
		int iAD=c.getColumnIndex("KPMG_Article_Date");
		int iFun=c.getColumnIndex("KPMG_Function");
		int iAb=c.getColumnIndex("KPMG_Abstract");
		int iDocTy=c.getColumnIndex("KPMG_Document_Type");
		int iYr=c.getColumnIndex("KPMG_Year");
		int iSUrl=c.getColumnIndex("KPMG_Search_Image_URL");
		int iPDF=c.getColumnIndex("KPMG_PDF_File");
		int iPDFUrl=c.getColumnIndex("KPMG_PDF_File_URL");
		int iBrowt=c.getColumnIndex("KPMG_Browser_Title");

		int iAuth=c.getColumnIndex("author");
		int iPubDate=c.getColumnIndex("pubDate");

		int iKST=c.getColumnIndex("KPMG_Sector");
		int iKS=c.getColumnIndex("KPMG_Service");
		int iKSS=c.getColumnIndex("KPMG_Subservice");

		int iSi=c.getColumnIndex("Size");
		int iCr=c.getColumnIndex("Created");
		int iCo=c.getColumnIndex("Corridor");
		int iFe=c.getColumnIndex("Feature");
		int iIS=c.getColumnIndex("IndiaStory");
		int iPub=c.getColumnIndex("Publish");
		int iTo=c.getColumnIndex("Topic");
		int iTy=c.getColumnIndex("type");

		int iCId=c.getColumnIndex("category_id");
		int iSId=c.getColumnIndex("subcategory_id");

		int iBId=c.getColumnIndex("bookmark");
		int iPur=c.getColumnIndex("pageurl");

		c.moveToFirst();
		while(!c.isAfterLast())
		{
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
			try
			{
				pubFlag=c.getInt(iPub);
			}
			catch (Exception e)
			{
				GlobalData.printError("Home Category", e);
			}
			// The query already limits rows to publish=1, so a row is dropped here only when
			// reading the flag throws and pubFlag keeps its default of 0.
			if(pubFlag!=0)
			{
				thList.add(bean);
			}
			else
			{
				GlobalData.printMessage("Not Publish of Th Title: "+c.getString(iTi));
			}
			c.moveToNext();
		}
		c.close();
		return thList;
	}

}
