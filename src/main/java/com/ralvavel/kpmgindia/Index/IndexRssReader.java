/*
 * Loads the feed at GlobalData.Index through IndexRSSHandler and decodes each item's description
 * into typed fields on the same CategoryAndSubCategory. The description is an HTML fragment of div
 * elements, each holding "Key: value" text. setData uses getValues to rebuild values that contain
 * colons and getYESNOFlag for the publish flag.
 */
package com.ralvavel.kpmgindia.Index;

import android.annotation.SuppressLint;
import android.os.StrictMode;

import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class IndexRssReader {

	public static String feedChk;
	public static int feedNo=0;
	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	public static List<CategoryAndSubCategory> getLatestRssFeed() {

		// Permits all operations on the current thread, so StrictMode does not flag the blocking
		// network read below.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		IndexRSSHandler rh = new IndexRSSHandler();
		feedChk = GlobalData.Index;
		String	feed = GlobalData.Index;
		List<CategoryAndSubCategory> articles = rh.getLatestArticles(feed);
		GlobalData.printMessage("RSS ERROR", "Number of articles " + articles.size());
		List<CategoryAndSubCategory>	articles1	=	new ArrayList<CategoryAndSubCategory>();
		// Each article is decoded in place, and setData returns the same object it receives.
		for(int i=0 ; i<articles.size() ; i++)
		{
			CategoryAndSubCategory articles_temp = new CategoryAndSubCategory();
			articles_temp = articles.get(i);
			CategoryAndSubCategory art	=	setData(articles_temp);
			articles1.add(art);
		}
		return articles1;

	}

	@SuppressLint("ParserError")
	public static	CategoryAndSubCategory setData(CategoryAndSubCategory articale)
	{

		// The feed description carries "Key: value" pairs, one per div
		String data	=	articale.getCategory_imageURL();
			Document doc	= 	Jsoup.parseBodyFragment(data);
			Elements div	=	doc.select("div");
			ListIterator<Element> itr	=	div.listIterator();
			while (itr.hasNext()) { { 
				try {
			Element elmnt	=	itr.next();
				// Splitting on every colon spreads a value that contains colons over several array
				// slots, and getValues rejoins them.
				String [] values	=	elmnt.text().split(":");
				if(values[0].equalsIgnoreCase("Category")){
					articale.setCategoryName(getValues(values));
				} else if (values[0].equalsIgnoreCase("Publish")){
					articale.setPublish(getYESNOFlag(getValues(values)));
				}else if (values[0].equalsIgnoreCase("imageUrl") ){
					articale.setCategory_imageURL(getValues(values));
					articale.setSubCategoryimageURL(getValues(values));
			    } else if (values[0].equalsIgnoreCase("Category-Sequence") ){
					// Category-Sequence marks the record as a category and Sub-Category-Sequence
					// clears that flag, so whichever of these divs comes last decides.
					articale.setCategoryFlag(true);

					String d ="";
					try
					{
						d	= getValues(values);
						d.trim();
					}
					catch(Exception e)
					{
						d="";
					}

					int val;

					try {
						// Text that is not a plain integer, including an empty value, gives a
						// sequence ID of 0.
						val	=	Integer.parseInt(d);
					}
					catch(Exception e)
					{
						val	=	0;
					}

					articale.setCategory_Sequence_ID(val);
				} else if (values[0].equalsIgnoreCase("Created") ){
					articale.setCategory_Created(getValues(values));
					articale.setSubCategoryCreated(getValues(values));
				} else if (values[0].equalsIgnoreCase("Sub-Category-Sequence")) {
					articale.setCategoryFlag(false);
					String d ="";
					try
					{
						d	= getValues(values);
						d.trim();
					}
					catch(Exception e)
					{
						d="";
					}

					int val;

					try {
						val	=	Integer.parseInt(d);
					}
					catch(Exception e)
					{
						val	=	0;
					}

					articale.setSubCategorySequenceID(val);

				}			
				else if (values[0].equalsIgnoreCase("Sub-Category")) {

					String	name;
					try
					{
						name =	getValues(values);
					}
					catch(Exception e)
					{
						name	=	"";
					}

					articale.setSubCategoryName(name);
					GlobalData.printMessage("Sub Category Name:" + articale.getSubCategoryName() + "\nAll Data" + getValues(values));
				}			
				}
				catch(Exception e)
				{
					// A failure on one div is logged, and the loop moves on to the next div.
					GlobalData.printError("", e);
				}
		}
	}
		return articale;
		}

	// Rejoins everything after the key and drops the leading space
	public static String getValues(String [] values)
	{	
		 String 	s;
		 int l	=	values.length ;
		 String v ="";
		if (l != 2)
		{
			 // For "Created: 12:30" the parts are "Created", " 12" and "30". The loop builds "
			 // 12:30:", and the substring drops the first character and the last colon, giving
			 // "12:30". With no colon, v stays empty and substring throws, which setData catches.
			 for (int i =  1 ; i < l ;  i++)
			{
				 v = v + values[i] + ":";
			}
			 s	=	v.substring(1, v.lastIndexOf(":"));
		} else {
				v	=	values[1]; 
				 // For "Category: News", removing the space after the colon gives "News".
				 s	= 	v.substring(1); 
			}

		return 	s;
	}

	public static int getYESNOFlag(String values)
	{
		int reVal	=	0;
		if(values != null)
		{
			try
			{
				if(values.length() > 0)
				{
					// The match is case-sensitive, so "yes" gives 0, and null or empty input also
					// gives 0.
					if(values.contains("Yes"))
					{
						reVal = 1;
					}
					else
					{
						reVal = 0;
					}
				}
			}
			catch(Exception e)
			{
				GlobalData.printError("", e);
			}

		}else{
			return reVal ;
		}
		return reVal;
	}

}
