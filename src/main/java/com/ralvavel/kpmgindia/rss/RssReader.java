/*
 * Fetches one of three RSS feeds, chosen by the static feedNo, and fills each returned Article
 * with fields parsed from its HTML description. getLatestRssFeed picks the URL, lets RSSHandler
 * download the list, then runs every article through setData. setData reads feedNo again to decide
 * which keys to look for, so feedNo must not change between the fetch and the parsing. feedChk
 * records the URL picked on the last call.
 */
package com.ralvavel.kpmgindia.rss;

import android.annotation.SuppressLint;
import android.os.StrictMode;

import com.ralvavel.kpmgindia.bean.GlobalData;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RssReader 
{
	/**
	 * Selects the feed: 0, 1 and 2 each have a URL. Any other value falls back to the default URL
	 * and leaves feedChk unchanged.
	 */
	public static int feedNo=0;
	/**
	 * Set only when feedNo is 0, 1 or 2, so it may still hold the URL from an earlier call.
	 */
	public static String feedChk;
	
	@SuppressLint({ "NewApi", "NewApi", "NewApi" }) 
	public static List<Article>  getLatestRssFeed() 
	{
		// Permits everything for the calling thread, so the network read in RSSHandler is not
		// flagged by StrictMode when this runs on the UI thread.
		StrictMode.ThreadPolicy policy = new 
		StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Default URL, the same as the one for feedNo 0. It is used when feedNo is outside 0–2.
		String feed="http://www.company.example/IN/en/IssuesAndInsights/ArticlesPublications/_layouts/listfeed.aspx?List=%7B2ACF93CB-1AED-40AB-8761-4BAB747190AD%7D";
		List<Article> articles ;
		List<Article> articles1 ;
			
		
		if(RssReader.feedNo==0)
		{
			feed="http://www.company.example/IN/en/IssuesAndInsights/ArticlesPublications/_layouts/listfeed.aspx?List=%7B2ACF93CB-1AED-40AB-8761-4BAB747190AD%7D";
			feedChk=feed;
		}
		else if(RssReader.feedNo==1)
		{
			feed="http://www.company.example/IN/en/_layouts/listfeed.aspx?List=%7BFE2A1022-B291-4E19-A6D7-9B4841BBC67F%7D";
			feedChk=feed;
		}
		else if(RssReader.feedNo==2)
		{
			feed="http://www.company.example/IN/en/services/Tax/_layouts/listfeed.aspx?List=%7B098CE804-82FB-467A-B5E7-CC216B0D917C%7D";
			feedChk=feed;
		}	
		
		RSSHandler rh = new RSSHandler();
		articles = rh.getLatestArticles(feed);		
		GlobalData.printMessage("RSS ERROR", "Number of articles "+articles.size());
				
		// setData changes and returns the same Article it is given, so articles1 keeps the fetched
		// instances in the fetched order.
		articles1 = new ArrayList<Article>();
		for (int i=0; i<articles.size(); i++)
		{
			Article art=new Article();
			art=articles.get(i);
			art=setData(art);
			articles1.add(art);
		}		
		
		return articles1;
	}	
	
	// Fills the article fields from the "Key:Value" divs of its description
	public static Article setData(Article article)
	{
		String data = article.getDescription();		
		// The description is HTML; each div holds one "Key:Value" pair.
		Document doc = Jsoup.parseBodyFragment(data);		
		ListIterator<Element> itr =  doc.select("div").listIterator();
		
		if(RssReader.feedNo==0)
		{		
			while(itr.hasNext())
			{
			  try
			   {
				  
				  Element elmnt = itr.next();
				  // The limit of 2 keeps later colons in the value: "Title: A: B" gives "Title"
				  // and " A: B", with the leading space kept. A div without a colon gives one
				  // element, so values[1] throws and that div is skipped.
				  String values[] = elmnt.text().split(":", 2);			  
				  
				  if(values[0].equalsIgnoreCase("Title"))
				  {
					  article.setTitle(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("Description"))
				  {
					  article.setDescriptionValue(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("KPMG_Article_Date"))
				  {
					  article.setArticalDate(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("KPMG_Function"))
				  {
					  article.setArticalFunction(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("KPMG_PDF_File"))
				  {
					  // Takes the link from the first descendant with an href. If there is none,
					  // first() yields null and the exception is caught below.
					  String href = (elmnt.getElementsByAttribute("href").first().attr("href"));
					  article.setPDF_File(href);	
					  article.setPdfFileName(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("KPMG_Search_Image"))
				  {
					  String href = (elmnt.getElementsByTag("img").first().attr("src"));				  
					  article.setImgLink(href);
				  }		
				  else if(values[0].equalsIgnoreCase("KPMG_Abstract"))
				  {
					  article.setArticalAbstract(values[1]);
				  }
			   }
			   catch(Exception e)
			   {
				   // A failure is logged per div, and the loop goes on with the next div.
				   GlobalData.printError("", e);
			   }
			} 
			return article;
		}
		else if(RssReader.feedNo==2)
		{
			while(itr.hasNext())
			{
			  try
			   {
				  Element elmnt = itr.next();
				  String values[] = elmnt.text().split(":", 2);			  
				  
				  if(values[0].equalsIgnoreCase("Title"))
				  {
					  article.setTitle2(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("NewsDate"))
				  {
					  article.setNewsDate(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("KPMG_Article_Date"))
				  {
					  article.setArticalDate(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("KPMG_Function"))
				  {
					  article.setArticalFunction(values[1]);
				  }
				  else if(values[0].equalsIgnoreCase("Caption"))
				  {
					  String href = (elmnt.getElementsByAttribute("href").first().attr("href"));
					  article.setPDF_File(href);					  
					  article.setPdfFileName(values[1]);
				  }				  
			   }
			   catch(Exception e)
			   {
				   GlobalData.printError("", e);
			   }			
			}
		}
		// For feedNo 1, or any value other than 0 and 2, the article is returned untouched.
		return article;
	}
}
