/*
 * Turns the symptoms feed into SymptomsCategory entries. getLatestRssFeed allows network work on
 * the calling thread, parses the feed at GlobalData.Symptoms with SymptomsRSSHandler and passes
 * each item through setData. setData reads the item's description as HTML and fills fields from
 * div elements of the form label: value. getValues rejoins the text that follows the first colon.
 * The file also holds helpers that turn ThoughLeadership items into JSON objects with styled text,
 * and a Yes-flag test.
 */
package com.ralvavel.kpmgindia.Symptoms;

import android.annotation.SuppressLint;
import android.os.StrictMode;
import android.text.Html;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;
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

public class SymptomsRssReader {

	
	public static int feedNo;
	public static String feedChk;

	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	public static List<SymptomsCategory> getLatestRssFeed() 
	{
		
		// permitAll lifts StrictMode's checks for this thread, so the blocking download inside
		// getLatestArticles is not refused when it runs on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		SymptomsRSSHandler rh = new SymptomsRSSHandler();
		
		feedChk=GlobalData.Symptoms;
		

		List<SymptomsCategory> articles = rh.getLatestArticles(GlobalData.Symptoms); //parse feed and get latest article

		// Prepare an articles array

		GlobalData.printMessage("RSS ERROR", "Number of articles "
				+ articles.size());
		List<SymptomsCategory> filledArticles = new ArrayList<SymptomsCategory>();

		for (int i = 0; i < articles.size(); i++) {
			filledArticles.add(setData(articles.get(i)));
			
		}
		
		return filledArticles;
	}

	@SuppressLint("ParserError")
	public static SymptomsCategory setData(SymptomsCategory articale) {
		String data = articale.getSymptomsCategoryDescripation();

		Document document = Jsoup.parseBodyFragment(data);
		Elements elements = document.select("div");
		ListIterator<Element> itr = elements.listIterator();

		while (itr.hasNext()) {
			try {
				Element elmnt = itr.next();
				// Every colon splits the text, so values[0] is the label and the value may span
				// several parts. A failing div is logged and skipped, and the rest are still read.
				String[] values = elmnt.text().split(":");

				if(values[0].equalsIgnoreCase("Symptoms to catch")){
					
					articale.setSymptomsCategoryName(getValues(values));
				}
				else if(values[0].equalsIgnoreCase("Service")){

					articale.setSymptomsCategoryService(getValues(values));
				}

				else if(values[0].equalsIgnoreCase("Service Description")){

					articale.setSymptomsCategoryDescripation(getValues(values));
				}
				else if(values[0].equalsIgnoreCase("Created")){

					articale.setSymptomsCategoryCreated(getValues(values));
				}
				else if(values[0].equalsIgnoreCase("Publish")){

					int v;
					try{
						// Gives 1 only when the value contains uppercase YES, so "Yes" gives 0
						// here, whereas getYESNOFlag looks for "Yes".
						if(getValues(values).contains("YES"))
							v=1;
						else
							v=0;
					}catch(Exception e){ v=0; }

					articale.setSymptomsCategoryPublish(v);
				}
				else if(values[0].equalsIgnoreCase("imageUrl")){

					// Both image labels write the same field, so the later div wins.
					articale.setSymptomsCategoryImageURL(getValues(values));
				}
				else if(values[0].equalsIgnoreCase("KPMG_Search_Image_URL")){

					articale.setSymptomsCategoryImageURL(getValues(values));
				}
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		}

		return articale;

	}

	/**
	 * Every item adds one object, even a partly built one after a JSONException, so the output
	 * size equals the input size.
	 */
	private static List<JSONObject> fillData(List<ThoughLeadership> articles) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (ThoughLeadership article : articles) {

			JSONObject current = new JSONObject();
			try {
				buildJsonObject(article, current);
			} catch (JSONException e) {
				GlobalData.printMessage("RSS ERROR",
						"Error creating JSON Object from RSS feed");
			}
			items.add(current);
		}
		return items;
	}

	private static void buildJsonObject(ThoughLeadership article,
			JSONObject current) throws JSONException {
		String title = article.getThLeadershipTitle();

		String description = article.getThLeadershipKPMG_Description();
		
		String date = article.getThLeadershipPubDate();
		String imgLink = article.getThLeadershipKPMG_Search_Image_URL();

		StringBuilder sb = new StringBuilder();
		// Bold title, break, description, break, then the date in small italics; Html.fromHtml
		// turns this markup into styled text.
		sb.append(BOLD_OPEN).append(title).append(BOLD_CLOSE);
		sb.append(BREAK);
		sb.append(description);
		sb.append(BREAK);
		sb.append(SMALL_OPEN).append(ITALIC_OPEN).append(date)
				.append(ITALIC_CLOSE).append(SMALL_CLOSE);

		current.put("text", Html.fromHtml(sb.toString()));
		current.put("imageLink", imgLink);
	}

	/**
	 * Drops the one character after the colon, which is a space in the usual format. Example:
	 * "Service: Tax" gives "Tax". "Created: 10:30" splits into three parts, is rejoined as "
	 * 10:30:" and cut to "10:30". A label with no value leaves one part, so substring throws and
	 * setData logs it.
	 */
	public static String getValues(String[] values) {
		String v = "";

		int l = values.length;

		if (l != 2) {
			for (int i = 1; i < l; i++) {
				v += values[i] + ":";
			}
			int i = v.lastIndexOf(":");
			v = v.substring(1, i);
		} else {

			v = values[1];

			v = v.substring(1);
		}

		return v;
	}

	/**
	 * Returns 1 only for a non-null string containing "Yes" in that exact case; null, empty or any
	 * other text gives 0.
	 */
	public static int getYESNOFlag(String values) {
		int reVal = 0;

		try {

			 if(values!=null){
				 
				 if(values.length()>0){
					 
					    if (values.contains("Yes")) {
						reVal = 1;
				    }
				 }
				 
			 }
			
		} catch (Exception e) {
			GlobalData.printError("", e);
		}

		return reVal;
	}

	private static final String BREAK = "<BR>";
	private static final String ITALIC_OPEN = "<I>";
	private static final String ITALIC_CLOSE = "</I>";
	private static final String BOLD_OPEN = "<B>";
	private static final String BOLD_CLOSE = "</B>";
	private static final String SMALL_OPEN = "<SMALL>";
	private static final String SMALL_CLOSE = "</SMALL>";
}
