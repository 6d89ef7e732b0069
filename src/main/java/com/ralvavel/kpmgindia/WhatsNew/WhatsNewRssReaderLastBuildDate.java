/*
 * Reads the What's New RSS feed and expands each item's description, which carries label/value
 * lines inside div elements, into the matching ThoughLeadership fields. getLatestRssFeed relaxes
 * StrictMode so the network fetch can run on the current thread, stores the feed address in
 * feedChk and delegates the download and XML parse to WhatsNewRSSHandler. It then runs setData on
 * every article and fixes its function and category. setData relies on getValues to rebuild each
 * value from its colon-split pieces and on getYESNOFlag for the flag fields. The private fillData
 * and buildJsonObject pair converts articles into JSON objects with rendered HTML text and an
 * image link.
 */
package com.ralvavel.kpmgindia.WhatsNew;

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

public class WhatsNewRssReaderLastBuildDate {

    public static int feedNo;
    /**
     * Holds the feed address that getLatestRssFeed most recently read, copied from
     * GlobalData.WhatsNews.
     */
    public static String feedChk;

    private final static String BOLD_OPEN = "<B>";
    private final static String BOLD_CLOSE = "</B>";
    private final static String ITALIC_OPEN = "<I>";
    private final static String ITALIC_CLOSE = "</I>";
    private final static String SMALL_OPEN = "<SMALL>";
    private final static String SMALL_CLOSE = "</SMALL>";
    private final static String BREAK = "<BR>";

    @SuppressLint({"NewApi", "NewApi", "NewApi", "NewApi"})
    public static List<ThoughLeadership> getLatestRssFeed() {
        // Without this permissive policy, StrictMode could reject the blocking network read that
        // getLatestArticles performs on the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Use the custom rss reader class
        WhatsNewRSSHandler rh = new WhatsNewRSSHandler();
        feedChk = GlobalData.WhatsNews;
        String feed = feedChk;
        // The latest articles are added to a list
        List<ThoughLeadership> articles = rh.getLatestArticles(feed);
        // A count of zero covers both an empty feed and a failed fetch or parse, because the
        // handler logs its errors and still returns its list.
        GlobalData.printMessage("RSS ERROR", "Number of articles " + articles.size());

        List<ThoughLeadership> articles1 = new ArrayList<ThoughLeadership>();
        for (int i = 0; i < articles.size(); i++) {
            ThoughLeadership article = new ThoughLeadership();
            // setData mutates and returns the very article passed in, so the list holds the parsed
            // objects themselves.
            article = setData(articles.get(i));
            article.setThLeadershipKPMG_Function("What's New");
            // Only function and category are fixed here; the type id is not set by this method.
            article.setThLeadershipCategeory_Id(1);
            articles1.add(article);
        }
        return articles1;
    }


    @SuppressLint({"ParserError", "ParserError"})
    public static ThoughLeadership setData(ThoughLeadership article) {

        String data = article.getThLeadershipDescription();
        // Each div found at any depth is read in document order; a div that contains other divs
        // contributes their text as well as its own.
        Document doc = Jsoup.parseBodyFragment(data);
        Elements item = doc.select("div");
        ListIterator<Element> itr = item.listIterator();

        while (itr.hasNext()) {

            try {
                Element elmnt = itr.next();

                // A colon inside the value splits it into extra pieces, which getValues joins back
                // together. Text whose label matches none of the checks below is skipped without
                // any change.
                String[] values = elmnt.text().split(":");

                if (values[0].equalsIgnoreCase("Name")) {
                    article.setThLeadershipTitle(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("Description")) {
                    // The KPMG_Abstract label further down writes the same field, so whichever of
                    // the two divs comes last decides the abstract.
                    article.setThLeadershipKPMG_Abstract(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("Date")) {
                    article.setThLeadershipKPMG_Article_Date(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("KPMG_Function")) {
                    article.setThLeadershipKPMG_Function("What's New");
                    continue;
                }
                if (values[0].equalsIgnoreCase("Page URL")) {
                    article.setThLeadershipKPMG_PageURL(getValues(values));
                    continue;
                }

                if (values[0].equalsIgnoreCase("KPMG_PDF_File")) {
                    Elements links = elmnt.getElementsByAttribute("href");
                    // first() is null when no element in the div has an href, and the
                    // NullPointerException on the next line is caught by the outer handler,
                    // leaving the PDF name and URL unset.
                    String href = links.first().attr("href");
                    article.setThLeadershipKPMG_PDF_File_URL(href);
                    article.setThLeadershipKPMG_PDF_File(getValues(values));
                    GlobalData.printMessage("TH PDF File Name: "+article.getThLeadershipKPMG_PDF_File());
                    GlobalData.printMessage("TH PDF File URL: "+article.getThLeadershipKPMG_PDF_File_URL());
                    continue;
                }
                if (values[0].equalsIgnoreCase("Image")) {
                    article.setThLeadershipKPMG_Search_Image_URL(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("KPMG_Abstract")) {
                    article.setThLeadershipKPMG_Abstract(getValues(values));
                    continue;
                }

                if (values[0].equalsIgnoreCase("KPMG_Year")) {
                    article.setThLeadershipKPMG_Year(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("KPMG_Service")) {
                    article.setThLeadershipKPMG_Service(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("Size")) {
                    article.setThLeadershipSize(getValues(values));
                    continue;
                }

                if (values[0].equalsIgnoreCase("Created")) {
                    article.setThLeadershipCreated(getValues(values));
                    continue;
                }

                if (values[0].equalsIgnoreCase("Global outlook")) {
                    article.setThLeadershipCorridor(getYESNOFlag(getValues(values)));
                    continue;
                }

                if (values[0].equalsIgnoreCase("Feature")) {
                    article.setThLeadershipFeature(getYESNOFlag(getValues(values)));
                    continue;
                }

                if (values[0].equalsIgnoreCase("India Story")) {
                    article.setThLeadershipIndiaStory(getYESNOFlag(getValues(values)));
                    continue;
                }
                if (values[0].equalsIgnoreCase("Publish")) {
                    article.setThLeadershipPublish(getYESNOFlag(getValues(values)));
                    continue;
                }
                // The Topic label feeds the topic flag, which becomes 1 only when its value
                // contains "Yes".
                if (values[0].equalsIgnoreCase("Topic")) {
                    article.setThLeadershipTopic(getYESNOFlag(getValues(values)));
                    continue;
                }
                if (values[0].equalsIgnoreCase("KPMG_Sector")) {
                    article.setThLeadershipKPMG_Sector(getValues(values));
                    continue;
                }
                if (values[0].equalsIgnoreCase("Email ID")) {
                    article.setThLeadershipEmailId(getValues(values));
                    continue;
                }

                if (values[0].equalsIgnoreCase("KPMG_Document_Type")) {
                    String dName = null;
                    try {
                        // The document type is the part after the last '|', so "Insight|Report"
                        // yields "Report"; without a '|' the whole value is kept.
                        int endIndex = getValues(values).lastIndexOf("|");
                        if (endIndex != -1) {
                            dName = getValues(values).substring(endIndex + 1, getValues(values).length());
                        } else {
                            dName = getValues(values);
                        }
                    } catch (Exception e) {
                        GlobalData.printError("Error", e);
                        dName = getValues(values);
                    }
                    GlobalData.printMessage("Document Name As" + dName);
                    article.setThLeadershipKPMG_Document_Type(dName);
                    continue;
                }

            } catch (Exception e) {
                GlobalData.printError("", e);
            }
        }

        return article;
    }

    /**
     * Produces one JSON object per article; if buildJsonObject throws midway, the object is added
     * anyway with only the keys put so far.
     */
    private static List<JSONObject> fillData(List<ThoughLeadership> articles) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        JSONObject current = null;
        for (ThoughLeadership article : articles) {
            current = new JSONObject();
            try {
                buildJsonObject(article, current);
            } catch (JSONException e) {
                GlobalData.printMessage("RSS ERROR", "Error creating JSON Object from RSS feed");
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

        // The markup is bold title, line break, description, line break, then the publication date
        // in small italics; null parts appear as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(BOLD_OPEN).append(title).append(BOLD_CLOSE);
        sb.append(BREAK);
        sb.append(description);
        sb.append(BREAK);
        sb.append(SMALL_OPEN).append(ITALIC_OPEN).append(date)
                .append(ITALIC_CLOSE).append(SMALL_CLOSE);
        // Create the HTML text and image link objects and assign them
        // to the JSON object

        current.put("text", Html.fromHtml(sb.toString()));
        current.put("imageLink", imgLink);
    }


    static enum data {


    }

    /**
     * Values split into exactly two pieces lose only their first character, the space after the
     * label's colon: "Created: Today" gives "Today". With three or more pieces, each is
     * re-suffixed with ':' and the final colon is cut off: "Size: 4:5" builds " 4:5:" and returns
     * "4:5". A lone label leaves v empty, so substring(1, -1) throws and the caller's catch skips
     * the field.
     */
    public static String getValues(String[] values) {
        String v = "";
        String s;
        int l = values.length;
        if (l == 2) {
            v = values[1];
            s = v.substring(1);
        } else {
            for (int i = 1; i < l; i++) {
                v += values[i] + ":";
            }
            int lv = v.lastIndexOf(":");
            s = v.substring(1, lv);
        }

        return s;
    }

    /**
     * The flag is 1 only if the text contains the exact substring "Yes". Null, empty text, "No" or
     * lowercase "yes" all give 0.
     */
    public static int getYESNOFlag(String values) {
        int reVal = 0;
        try {
            if (values != null && values.length() > 0) {
                if (values.contains("Yes")) {
                    reVal = 1;
                }
            }
        } catch (Exception e) {
            GlobalData.printError("", e);
        }
        return reVal;
    }

}
