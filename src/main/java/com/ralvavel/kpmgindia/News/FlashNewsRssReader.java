/*
 * Fetches the flash news feed named in GlobalData, then refills each item from label-value lines
 * embedded in its description HTML. getLatestRssFeed runs FlashNewsRSSHandler and passes every
 * returned article through setData. setData parses the description with Jsoup and routes each
 * div's text by its label to a setter, using getValues to cut out the value and getYESNOFlag to
 * turn yes/no fields into 1 or 0. Articles are changed in place and returned in feed order.
 */
package com.ralvavel.kpmgindia.News;

import android.annotation.SuppressLint;
import android.os.StrictMode;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class FlashNewsRssReader {
	public static int feedNo;
	 /**
	  * Holds the URL of the most recent feed fetched.
	  */
	 public static String feedChk;

	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	public static List<ThoughLeadership> getLatestRssFeed() {
		// permitAll lifts StrictMode checks on the calling thread, so the blocking network read
		// below is not rejected when this runs on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		
		FlashNewsRSSHandler rh = new FlashNewsRSSHandler();
		String feed=GlobalData.FlashNewsFeed;
		  feedChk=feed;
		  List<ThoughLeadership> articles = rh.getLatestArticles(feed);
		  GlobalData.printMessage("RSS ERROR", "Number of articles "+articles.size());
		  List<ThoughLeadership> articles1 = new ArrayList<ThoughLeadership>(); 
		  for(int i=0;i<articles.size();i++){
			  ThoughLeadership art = new ThoughLeadership();
			  // setData returns the same object it is given, so the new list holds the handler's
			  // article instances.
			  art = setData(articles.get(i));
			  articles1.add(art);
		  }
		return articles1;
	}
	public static ThoughLeadership setData(ThoughLeadership articale){
		String data = "";                                                                      
		data = articale.getThLeadershipDescription();
		Document doc1 = Jsoup.parseBodyFragment(data);
		String[] values;
		// Every div in the fragment is visited, including nested ones; the text before the first
		// colon is the label, compared ignoring case, and divs with other labels are skipped.
		ListIterator<Element> itr=doc1.select("div").listIterator();
		while(itr.hasNext()){
			 try{
				Element elmnt = itr.next();
				values = elmnt.text().split(":");
				
				if(values[0].equalsIgnoreCase("Title")){
					articale.setThLeadershipTitle(getValues(values));
				}else if(values[0].equalsIgnoreCase("NewsDate")){
						articale.setThLeadershipKPMG_Article_Date(getValues(values));
				} else if(values[0].equalsIgnoreCase("Year")){
					articale.setThLeadershipKPMG_Year(getValues(values));
				} else if(values[0].equalsIgnoreCase("Modified")){
					articale.setThLeadershipCreated(getValues(values));
				} else if(values[0].equalsIgnoreCase("Content Url")){
					articale.setThLeadershipKPMG_PDF_File_URL(getValues(values));
				} else if(values[0].equalsIgnoreCase("Page URL")){
					articale.setThLeadershipKPMG_PageURL(getValues(values));
				} else if(values[0].equalsIgnoreCase("Caption")){
					articale.setThLeadershipKPMG_PDF_File(getValues(values));
				}else if(values[0].equalsIgnoreCase("Global outlook")){
					articale.setThLeadershipCorridor(getYESNOFlag(getValues(values)));
				} else if(values[0].equalsIgnoreCase("Feature")){
					articale.setThLeadershipFeature(getYESNOFlag(getValues(values)));
				} else if(values[0].equalsIgnoreCase("India Story")){
					articale.setThLeadershipIndiaStory(getYESNOFlag(getValues(values)));
				} else if(values[0].equalsIgnoreCase("Publish")){
					articale.setThLeadershipPublish(getYESNOFlag(getValues(values)));
				}else if(values[0].equalsIgnoreCase("Insights")){
					articale.setThLeadershipTopic(getYESNOFlag(getValues(values)));
				} else if(values[0].equalsIgnoreCase("Service")){
					articale.setThLeadershipKPMG_Function(getValues(values));
				} else if(values[0].equalsIgnoreCase("Size")){
					articale.setThLeadershipSize(getValues(values));
				}else if(values[0].equalsIgnoreCase("Document Type")){
					articale.setThLeadershipKPMG_Document_Type(getValues(values));
				} 
			} catch (Exception e) {
					// A malformed line is logged and the loop moves on to the next div, so one bad
					// field does not lose the rest.
					GlobalData.printError("", e);
				}
			}		
		return articale;
	}
	
	public static String getValues(String[] values){
		int l = values.length;
		String v ="";
				String s;
		// With one colon, "Title: Annual report" splits into "Title" and " Annual report", and
		// substring(1) drops the space after the colon, giving "Annual report".
		if(l==2){
			v =values[1];
			s = v.substring(1);
			return s;
		} else {
			// With more colons the pieces are rejoined: "Modified: 10:30" gives " 10" and "30", v
			// becomes " 10:30:", and cutting from 1 to the last colon yields "10:30". "Title:"
			// splits to one piece, so lastIndexOf is -1 and substring throws.
			for(int i=1; i<l; i++){
				v = v + values[i] + ":";
			}
			int i = v.lastIndexOf(":");
			s = v.substring(1,i);
			return s;
		}	
	}
	
	public static int getYESNOFlag(String values){
		int reVal = 0;
			try {
					if(values!=null && values.length()>0){
						// Gives 1 only when the text contains Yes with exactly that
						// capitalisation; null, empty or any other text gives 0.
						if(values.contains("Yes")){
							reVal = 1;
							return reVal;
					}
				}
			} catch (Exception e) {
					GlobalData.printError("", e);
			}
			return reVal;			
	}
		
}
