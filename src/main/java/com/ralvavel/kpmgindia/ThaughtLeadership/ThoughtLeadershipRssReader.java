/*
 * Builds the article list for the feed: it fetches the RSS items through the SAX handler, then
 * fills each article's extra fields from its description HTML. The description holds div elements
 * whose text reads "Key: value". setData splits each on colons, matches the key case-insensitively
 * and stores the rejoined value from getValues, with getYESNOFlag turning yes/no fields into 1 or
 * 0. A failure on one key is logged, many text fields are then cleared to an empty string, and
 * parsing moves on to the next div. fillData and buildJsonObject turn articles into JSON entries
 * holding styled text and an image link.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

import android.annotation.SuppressLint;
import android.os.StrictMode;
import android.text.Html;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ThoughtLeadershipRssReader {

	private static final String BOLD_OPEN = "<B>";
	private static final String BOLD_CLOSE = "</B>";
	private static final String ITALIC_OPEN = "<I>";
	private static final String ITALIC_CLOSE = "</I>";
	private static final String BREAK = "<BR>";
	private static final String SMALL_OPEN = "<SMALL>";
	private static final String SMALL_CLOSE = "</SMALL>";
	/**
	 * Copied from the app's global feed value each time the feed is fetched.
	 */
	public static String feedChk;
	public static int feedNo;

	@SuppressLint({"NewApi","NewApi","NewApi","NewApi"})
	public static List<ThoughLeadership> getLatestRssFeed(){

		// Permits network access on the calling thread so the blocking feed download below does
		// not trip StrictMode.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		String rsslink = "http://www.publisher.example/IN/en/IssuesAndInsights/ArticlesPublications/_layouts/listfeed.aspx?List=%7B2ACF93CB-1AED-40AB-8761-4BAB747190AD%7D";
	ThoughtLeadershipRSSHandler rh = new ThoughtLeadershipRSSHandler();
	feedChk = GlobalData.ThoughtLeadershipFeed;
	// Blocks until the feed is parsed; on a network or parse error the handler returns whatever
	// items it had collected, possibly none.
	List<ThoughLeadership> articles = rh.getLatestArticles(rsslink);
	GlobalData.printMessage("RSS ERROR" ,"Number of articles " +articles.size());
	ThoughLeadership ar;
	List<ThoughLeadership> articles1 = new ArrayList<>();
	for (int i = 0; i < articles.size(); i++) {
		ar = new ThoughLeadership();
		// setData fills and returns the same article, so the new list holds the parsed instances
		// themselves, not copies.
		ar = setData(articles.get(i));
		articles1.add(ar);
	}

	return articles1;

		   
	}

	@SuppressLint("ParserError")
	public static ThoughLeadership setData(ThoughLeadership articale){
		String data = articale.getThLeadershipDescription();
		// The description is HTML; each div inside it carries one key and its value as text.
		Document doc = Jsoup.parseBodyFragment(data);
		Elements body = doc.select("div");
		ListIterator<Element> itr = body.listIterator();
	
	
		while (itr.hasNext()) {
	
				try {
				Element elmnt = itr.next();
				// Values may contain colons themselves, as URLs do, so getValues rejoins
				// everything after the key.
				String[] values = elmnt.text().split(":");
				if (values[0].equalsIgnoreCase("Title")) {
					try {
						articale.setThLeadershipTitle(getValues(values));
						GlobalData.printMessage("Th Title:" + articale.getThLeadershipTitle());
					} catch (Exception e) {
						articale.setThLeadershipTitle("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("Description")) {
					try {
						articale.setThLeadershipKPMG_Description(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipKPMG_Description("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("KPMG_Article_Date")) {
					try {
						articale.setThLeadershipKPMG_Article_Date(getValues(values));
					} catch (Exception e) {
						articale.setThLeadershipKPMG_Article_Date("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("KPMG_Function")) {
					try {
						articale.setThLeadershipKPMG_Function(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipKPMG_Function("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("KPMG_PDF_File")) {
					// The link comes from the first element with an href in this div, while the
					// file name comes from the div's text; a div with no link makes first() return
					// null and both fields are cleared.
					try {
						Element ele;
						 ele= elmnt.getElementsByAttribute("href").first();
						articale.setThLeadershipKPMG_PDF_File_URL(ele.attr("href"));
						articale.setThLeadershipKPMG_PDF_File(getValues(values));
						GlobalData.printMessage("TH PDF File Name: " + articale.getThLeadershipKPMG_PDF_File());
						GlobalData.printMessage("TH PDF File URL: " + articale.getThLeadershipKPMG_PDF_File_URL());
					} catch (Exception e) {
						articale.setThLeadershipKPMG_PDF_File_URL("");
						articale.setThLeadershipKPMG_PDF_File("");

						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("KPMG_Search_Image_URL")) {

					try {
						articale.setThLeadershipKPMG_Search_Image_URL(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipKPMG_Search_Image_URL("");
					}
				} else if (values[0].equalsIgnoreCase("KPMG_Abstract")) {
					try {
						articale.setThLeadershipKPMG_Abstract(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipKPMG_Abstract("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("KPMG_Year")) {
					try {
						articale.setThLeadershipKPMG_Year(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipKPMG_Year("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("KPMG_Service")) {
					try {
						articale.setThLeadershipKPMG_Service(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipKPMG_Service("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("Size")) {
					try {
						articale.setThLeadershipSize(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipSize("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("Created")) {
					try {
						articale.setThLeadershipCreated(getValues(values));

					} catch (Exception e) {
						articale.setThLeadershipCreated("");
						GlobalData.printError("Th Error:", e);
					}
				} else if (values[0].equalsIgnoreCase("Global outlook")) {
					try {
						// Flag fields are left unset when parsing fails, since the catch blocks
						// only log.
						articale.setThLeadershipCorridor(getYESNOFlag(getValues(values)));
					} catch (Exception e) {

						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("Feature")) {

					try {
						articale.setThLeadershipFeature(getYESNOFlag(getValues(values)));
					} catch (Exception e) {
						GlobalData.printError("Th Error:", e);
					}
					// This second call sits outside the inner try, so if it fails the loop's outer
					// handler logs it and moves on to the next div.
					articale.setThLeadershipFeature(getYESNOFlag(getValues(values)));

				} else if (values[0].equalsIgnoreCase("India Story")) {
					try {
						articale.setThLeadershipIndiaStory(getYESNOFlag(getValues(values)));
					} catch (Exception e) {

						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("Publish")) {
					try {
						articale.setThLeadershipPublish(getYESNOFlag(getValues(values)));
					} catch (Exception e) {
						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("Insights")) {
					try {
						articale.setThLeadershipTopic(getYESNOFlag(getValues(values)));
					} catch (Exception e) {
						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("KPMG_Sector")) {
					try {
						articale.setThLeadershipKPMG_Sector(getValues(values));
					} catch (Exception e) {
						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("Content Url")) {
					try {
						articale.setThLeadershipKPMG_PageURL(getValues(values));
					} catch (Exception e) {
						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("KPMG_Browser_Title")) {
					try {
						articale.setThLeadershipKPMG_Browser_Title(getValues(values));
					} catch (Exception e) {
						GlobalData.printError("Th Error:", e);
					}

				} else if (values[0].equalsIgnoreCase("KPMG_Document_Type")) {
					String dName;
					try {
						 // Keeps the text after the last bar, e.g. "a|b" gives "b"; without a bar
						 // the whole value is used.
						 int i = getValues(values).lastIndexOf("|");
						 if(i != -1){
						 dName = getValues(values).substring(i+1, getValues(values).length());
						 }
						 else{
							 dName =getValues(values);
						 }
					} catch(Exception e) {
						try {
							GlobalData.printError("Error",e);
							dName = getValues(values);
							GlobalData.printError("Th Error:", e);
						} catch (Exception e2) {
							GlobalData.printError("Th Error:", e2);
							// If even the raw value cannot be read, the type is left unchanged and
							// the loop skips to the next div.
							continue;
						}
						}
						try {
							 GlobalData.printMessage("Document Name As" + dName);
							articale.setThLeadershipKPMG_Document_Type(dName);
							} catch(Exception e) {
								GlobalData.printError("Th Error:", e);
							}
				}
				} catch (Exception e) {
					GlobalData.printError("", e);
					}
			} // end of loop

			return articale;



	}


	/**
	 * Wraps each article in a JSON object; an object whose build throws partway is still added
	 * with whatever keys were set.
	 */
	private static List<JSONObject> fillData(List<ThoughLeadership> articles) {
		List<JSONObject> items = new ArrayList<>();

		for (ThoughLeadership article : articles) {

			JSONObject current = new JSONObject();

			try {
				buildJsonObject(article, current);
			} catch (JSONException e) {

				GlobalData.printMessage( "RSS ERROR", "Error creating JSON Object from RSS feed");
			}

			items.add(current);
		}

		return items;
	}

	/**
	 * The "text" entry is styled text parsed from a bold title, the description and the
	 * publication date in small italics, separated by line breaks.
	 */
	private static void buildJsonObject(ThoughLeadership article, JSONObject current) throws JSONException {

		String title = article.getThLeadershipTitle();
		String description = article.getThLeadershipKPMG_Description();
		String date = article.getThLeadershipPubDate();
		String imgLink = article.getThLeadershipKPMG_Search_Image_URL();

		StringBuilder sb = new StringBuilder();
		sb.append(BOLD_OPEN).append(title).append(BOLD_CLOSE);
		sb.append(BREAK);
		sb.append(description);
		sb.append(BREAK);
		sb.append(SMALL_OPEN).append(ITALIC_OPEN).append(date).append(ITALIC_CLOSE).append(SMALL_CLOSE);

		current.put("text", Html.fromHtml(sb.toString()));
		current.put("imageLink", imgLink);
	}

	public static String getValues(String[] values) {
		 String v = "",s;
		 int l=values.length;
		 if (l==2) {
			 String v1 =values[1];
			s= v1.substring(1);
		} else {
			for (int i = 1; i < values.length; i++) {
				v = v + values[i] + ":";
			}
			 int i = v.lastIndexOf(":");
			 s=v.substring(1, i);
		}	
		 
		 return s;
	}
	
	/**
	 * Returns 1 when the value contains "Yes", matching case, so "Yes" gives 1 while "yes", "No",
	 * empty or null give 0.
	 */
	public static int  getYESNOFlag(String values){
		int reVal = 0;
		try{
			if(values !=null){
				if(values.length() > 0 ){
					if(values.contains("Yes")){
						reVal= 1;
					}
				}
			}
			
			
		}catch(Exception e){
			GlobalData.printError("" ,e);
		}
		return reVal;
	}
	

}
