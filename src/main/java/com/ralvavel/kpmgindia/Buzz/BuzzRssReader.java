/*
 * Fetches the Buzz feed through BuzzRSSHandler and fills each parsed item with labelled fields
 * read from its HTML description. getLatestRssFeed takes the feed address from GlobalData.Buzz and
 * lets the handler parse it. It then passes every item through setData, which splits each div's
 * text at ":" into a key and a value that getValues rejoins and getYESNOFlag turns into 0 or 1.
 * buildJsonObject and fillData turn finished items into JSON objects holding styled text and an
 * image link.
 */
package com.ralvavel.kpmgindia.Buzz;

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

@SuppressLint({ "ParserError", "ParserError" })
public class BuzzRssReader {
	public static String feedChk;
	public static int feedNo;

	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	public static List<ThoughLeadership> getLatestRssFeed() {
		// Permitting everything on the calling thread's StrictMode policy lets the network read
		// inside getLatestArticles run on whichever thread calls this.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		BuzzRSSHandler rh = new BuzzRSSHandler();
		feedChk = GlobalData.Buzz;
		String feed = feedChk;
		// The handler only logs a failed download or parse, so this holds whatever items were
		// collected up to that point, possibly none, and is never null.
		List<ThoughLeadership> articles = rh.getLatestArticles(feed);

		GlobalData.printMessage("RSS ERROR", "Number of articles "+ articles.size());

		List<ThoughLeadership> articles1 = new ArrayList<ThoughLeadership>();
		for (int i = 0; i < articles.size(); i++) {
			ThoughLeadership art = new ThoughLeadership();
			art = articles.get(i);
			// setData fills fields on the same object and returns it, so articles1 holds the
			// handler's items, not copies.
			art=setData(art);
			articles1.add(art);
		}

		return articles1;

	}

	@SuppressLint("ParserError")
	public static ThoughLeadership setData(ThoughLeadership articale) {
		String data = articale.getThLeadershipDescription();
		// select("div") also returns nested divs, so an outer div's text, which includes its
		// children's text, is tried as a key as well.
		Document doc = Jsoup.parseBodyFragment(data);
		Elements elements = doc.select("div");
		ListIterator<Element> itr = elements.listIterator();
		while (itr.hasNext()) {
			try {
				Element elmnt = itr.next();
				// "Title: Annual report" splits into ["Title", " Annual report"], and the first
				// part is matched below without regard to case. Any further colons make extra
				// parts that getValues joins back.
				String values[] = elmnt.text().split(":");
				if (values[0].equalsIgnoreCase("Title")) {
					articale.setThLeadershipTitle(getValues(values));
				} else if (values[0].equalsIgnoreCase("Description")) {
					articale.setThLeadershipKPMG_Description(getValues(values));
				} else if (values[0].equalsIgnoreCase("KPMG_Article_Date")) {
					articale.setThLeadershipKPMG_Article_Date(getValues(values));
				} else if (values[0].equalsIgnoreCase("KPMG_Function")) {
					articale.setThLeadershipKPMG_Function(getValues(values));
				} else if (values[0].equalsIgnoreCase("PDF URL")) {
					articale.setThLeadershipKPMG_PDF_File_URL(getValues(values));
				} else if (values[0].equalsIgnoreCase("Content Url")) {
					articale.setThLeadershipKPMG_PageURL(getValues(values));
				} else if (values[0].equalsIgnoreCase("KPMG_PDF_File")) {
					// If the div holds no element with an href, first() yields null and the call
					// throws. The catch below then skips this div, so both PDF fields stay as they
					// were.
					String href = elmnt.getElementsByAttribute("href").first().attr("href");
					articale.setThLeadershipKPMG_PDF_File_URL(href);
					articale.setThLeadershipKPMG_PDF_File(getValues(values));
					GlobalData.printMessage("TH PDF File Name: "+articale.getThLeadershipKPMG_PDF_File());
					GlobalData.printMessage("TH PDF File URL: "+articale.getThLeadershipKPMG_PDF_File_URL());
				} else if (values[0].equalsIgnoreCase("Rollup Image")) {
					articale.setThLeadershipKPMG_Search_Image_URL("");
				} else if (values[0].equalsIgnoreCase("KPMG_Abstract")) {
					articale.setThLeadershipKPMG_Abstract(getValues(values));
				} else if (values[0].equalsIgnoreCase("KPMG_Year")) {
					articale.setThLeadershipKPMG_Year(getValues(values));
				} else if (values[0].equalsIgnoreCase("KPMG_Service")) {
					articale.setThLeadershipKPMG_Service(getValues(values));
				} else if (values[0].equalsIgnoreCase("Size")) {
					articale.setThLeadershipSize(getValues(values));
				} else if (values[0].equalsIgnoreCase("Created")) {
					articale.setThLeadershipCreated(getValues(values));
				} else if (values[0].equalsIgnoreCase("Global outlook")) {
					articale.setThLeadershipCorridor(getYESNOFlag((getValues(values))));
				} else if (values[0].equalsIgnoreCase("Feature")) {
					articale.setThLeadershipFeature(getYESNOFlag((getValues(values))));
				} else if (values[0].equalsIgnoreCase("India Story")) {
					articale.setThLeadershipIndiaStory(getYESNOFlag((getValues(values))));
				} else if (values[0].equalsIgnoreCase("Publish")) {
					articale.setThLeadershipPublish(getYESNOFlag((getValues(values))));
				} else if (values[0].equalsIgnoreCase("Insights")) {
					articale.setThLeadershipTopic(getYESNOFlag((getValues(values))));
				} else if (values[0].equalsIgnoreCase("KPMG_Sector")) {
					articale.setThLeadershipKPMG_Sector(getValues(values));
				} else if (values[0].equalsIgnoreCase("KPMG_Browser_Title")) {
					articale.setThLeadershipKPMG_Browser_Title(getValues(values));
				} else if (values[0].equalsIgnoreCase("Document Type")) {
					String dName = "";
					try {
						// For "Report|Whitepaper" the last "|" is at index 6, so dName becomes
						// "Whitepaper". A value without "|" is kept whole.
						int endIndex = (getValues(values)).lastIndexOf("|");
						if(endIndex != -1)  
						{
							// Keep only the part after the last "|"
							dName = getValues(values).substring(endIndex+1, getValues(values).length());
						} 
						else {
							dName = getValues(values);
						}
					} catch (Exception e) {
						// Reached when getValues throws, as for a key with nothing after it. The
						// retry on the next line throws the same way and falls to the outer catch,
						// leaving the document type unchanged.
						GlobalData.printError("Error", e);
						dName = getValues(values);
					}
					GlobalData.printMessage("Document Name As"+dName);
					articale.setThLeadershipKPMG_Document_Type(dName);
				}

			} catch (Exception ex) {
				// A failure in one div is logged and the loop goes on to the next div.
				GlobalData.printError("", ex);
			}
		}

		return articale;
	}

	// Produces one JSONObject per article, in order. If building one fails, the empty or partly
	// filled object is still added, so the output always matches the input in size.
	private static List<JSONObject> fillData(List<ThoughLeadership> articles) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		// Iterate through list of articles, creating JSON objects from the
		// article data.
		for (ThoughLeadership article : articles) {
			JSONObject current = new JSONObject();
			try {
				BuzzRssReader.buildJsonObject(article, current);
			} catch (JSONException e) {
				GlobalData.printMessage("RSS ERROR",
						"Error creating JSON Object from RSS feed");
			}
			// Add data to list of JSON objects.
			items.add(current);
		}

		return items;
	}

	private static final String BOLD_OPEN = "<B>";
	private static final String BOLD_CLOSE = "</B>";
	private static final String SMALL_OPEN = "<SMALL>";
	private static final String ITALIC_OPEN = "<I>";
	private static final String ITALIC_CLOSE = "</I>";
	private static final String SMALL_CLOSE = "</SMALL>";
	private static final String BREAK = "<BR>";

	private static void buildJsonObject(ThoughLeadership article,
			JSONObject current) throws JSONException {

		String title = article.getThLeadershipTitle();
		String description = article.getThLeadershipKPMG_Description();
		String date = article.getThLeadershipPubDate();
		String imgLink = article.getThLeadershipKPMG_Search_Image_URL();
		
		StringBuilder sb = new StringBuilder();
		// The result is a bold title, a break, the description, a break, then the date in small
		// italics. A null field is appended as the text "null".
		sb.append(BOLD_OPEN).append(title).append(BOLD_CLOSE);
		sb.append(BREAK);
		sb.append(description);
		sb.append(BREAK);
		sb.append(SMALL_OPEN).append(ITALIC_OPEN).append(date)
				.append(ITALIC_CLOSE).append(SMALL_CLOSE);

		// put article HTML to JSON object for grid item usage.
		current.put("text", Html.fromHtml(sb.toString()));
		current.put("imageLink", imgLink);

	}

	public static String getValues(String values[]) {
		String v = "";
		int l = values.length;
		if (l == 2) {
			v = values[1].substring(1);
		} else {
			// Rejoin the parts after the key that were split on ":"
			for (int i = 1; i < l; i++) {
				v = v + values[i] + ":";
			}
			int c=v.lastIndexOf(":");
			v=v.substring(1, c);
			
			
		}
		return v;
	}
	// Returns 1 when the text contains "Yes" anywhere, matched with case, so "Yes, featured" gives
	// 1 while "yes", null or empty give 0.
	public static int getYESNOFlag(String values) {
		
		int reVal = 0;
		try {
			if (values != null && values.length() > 0) {
				reVal = values.contains("Yes") ? 1 : 0;
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
		return reVal;
	}
	

}
