/*
 * Loads the About Us feed and turns the HTML in each item's description into article fields,
 * keeping only items marked as published. getLatestRssFeed fetches the items through
 * AboutUsRSSHandler, passes each one to setData, gives it type 6 and filters on the publish flag.
 * setData reads every div as "Label: value", splitting its text at colons and joining the value
 * back together with getValues. fillData and buildJsonObject turn articles into JSON objects that
 * hold formatted text and an image link.
 */
package com.ralvavel.kpmgindia.AboutUs;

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
import org.jsoup.nodes.Element;

public class AboutUsRssReader {

    /**
     * Keeps the URL of the feed fetched last, shared by all callers because it is static.
     */
    public static String feedChk;
    public static int feedNo = 0;

    @SuppressLint({"NewApi","NewApi","NewApi","NewApi"})
    public static List<ThoughLeadership> getLatestRssFeed() {
        // Allowing everything on the calling thread lets the network parse below run even when
        // this is called from the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        AboutUsRSSHandler rh = new AboutUsRSSHandler();

        feedChk = GlobalData.AboutUs;

        List<ThoughLeadership> articles = rh.getLatestArticles(feedChk);

        GlobalData.printMessage("RSS ERROR", "Number of articles " + articles.size());
        List<ThoughLeadership> publishedArticles = new  ArrayList<ThoughLeadership>();

        for (int i = 0; i < articles.size(); i++) {
            ThoughLeadership art = setData(articles.get(i));
            art.setThLeadershipTyprId(6);
            // The publish value comes from getYESNOFlag, so only items whose Publish div contained
            // "Yes" are kept.
            if (art.getThLeadershipPublish() > 0)
                publishedArticles.add(art);
        }

        return publishedArticles;
    }

    @SuppressLint("ParserError")
    public static ThoughLeadership setData(ThoughLeadership articale) {
        String data = articale.getThLeadershipDescription();

        ListIterator<Element> itr = Jsoup.parseBodyFragment(data).select(
                "div").listIterator();
        while (itr.hasNext()) {
            try {
                Element elmnt = itr.next();
                String[] values = elmnt.text().split(":");

                // The label must match the text before the first colon, ignoring case only, so
                // "Name :" with a space before the colon matches nothing.
                if (values[0].equalsIgnoreCase("Name"))
                    articale.setThLeadershipTitle(getValues(values));
                else if (values[0].equalsIgnoreCase("Description"))
                    articale.setThLeadershipKPMG_Abstract(getValues(values));
                else if (values[0].equalsIgnoreCase("Date"))
                    articale.setThLeadershipKPMG_Article_Date(getValues(values));
                else if (values[0].equalsIgnoreCase("Category"))
                    articale.setThLeadershipKPMG_Function(getValues(values));
                else if (values[0].equalsIgnoreCase("Page URL"))
                    articale.setThLeadershipKPMG_PageURL(getValues(values));
                else if (values[0].equalsIgnoreCase("KPMG_PDF_File"))
                {
                    // first() gives null when the div has no href attribute. The exception that
                    // follows is caught per div, so only this field is skipped and the other divs
                    // are still read.
                    String href = elmnt.getElementsByAttribute("href").first().attr("href");
                    articale.setThLeadershipKPMG_PDF_File_URL(href);
                    articale.setThLeadershipKPMG_PDF_File(getValues(values));
                    GlobalData.printMessage("TH PDF File Name: " + articale.getThLeadershipKPMG_PDF_File());
                    GlobalData.printMessage("TH PDF File URL: " + articale.getThLeadershipKPMG_PDF_File_URL());
                }

                else if (values[0].equalsIgnoreCase("Image"))
                    articale.setThLeadershipKPMG_Search_Image_URL(getValues(values));
                else if (values[0].equalsIgnoreCase("Abstract"))
                {
                    // The HTML is split, not the text. For "<b>Abstract:</b> Text" the parts are
                    // ["<b>Abstract", "</b> Text"]; getValues drops the first character, trim
                    // leaves "/b> Text", and the replace gives " Text".
                    String[] valuesHtml = elmnt.html().split(":");
                    articale.setThLeadershipTitle(getValues(valuesHtml).trim().replace("/b>",""));
                }

                else if (values[0].equalsIgnoreCase("KPMG_Year"))
                    articale.setThLeadershipKPMG_Year(getValues(values));
                else if (values[0].equalsIgnoreCase("KPMG_Service"))
                    articale.setThLeadershipKPMG_Service(getValues(values));
                else if (values[0].equalsIgnoreCase("Sequence")) {
                    try {
                        // A value that is not a number falls back to a sequence of 0.
                        int i = Integer.parseInt(getValues(values).trim());
                        articale.setThLeadershipSequence(i);
                    } catch (Exception ex) {
                        articale.setThLeadershipSequence(0);
                    }
                }
                else if (values[0].equalsIgnoreCase("Created"))
                    articale.setThLeadershipCreated(getValues(values));
                else if (values[0].equalsIgnoreCase("Global outlook"))
                    articale.setThLeadershipCorridor(getYESNOFlag(getValues(values)));
                else if (values[0].equalsIgnoreCase("Feature"))
                    articale.setThLeadershipFeature(getYESNOFlag(getValues(values)));
                else if (values[0].equalsIgnoreCase("India Story"))
                    articale.setThLeadershipIndiaStory(getYESNOFlag(getValues(values)));
                else if (values[0].equalsIgnoreCase("Publish"))
                    articale.setThLeadershipPublish(getYESNOFlag(getValues(values)));
                else if (values[0].equalsIgnoreCase("Insights"))
                    articale.setThLeadershipTopic(getYESNOFlag(getValues(values)));
                else if (values[0].equalsIgnoreCase("KPMG_Sector"))
                    articale.setThLeadershipKPMG_Sector(getValues(values));
                else if (values[0].equalsIgnoreCase("Email ID"))
                    articale.setThLeadershipEmailId(getValues(values));
                else if (values[0].equalsIgnoreCase("Designation")) {
                    String dName = "";
                    try {
                        // Only the part after the last bar is kept: "Senior | Manager" gives "
                        // Manager", which becomes "Manager" after the trim below.
                        int endIndex = getValues(values).lastIndexOf("|");
                        if (endIndex != -1)
                        {
                            dName = getValues(values).substring(endIndex + 1, getValues(values).length());
                        }
                        else
                        {
                            dName = getValues(values);
                        }
                    } catch (Exception e) {
                        GlobalData.printError("Error", e);
                        dName = getValues(values);
                    }

                    GlobalData.printMessage("Document Name As" + dName);
                    articale.setThLeadershipKPMG_Document_Type(dName.trim());
                }
            } catch (Exception ex) {
                GlobalData.printError("", ex);
            }
        }
        return articale;
    }

    private static final String BOLD_OPEN = "<B>";
    private static final String BOLD_CLOSE = "</B>";
    private static final String BREAK = "<BR>";
    private static final String ITALIC_OPEN = "<I>";
    private static final String ITALIC_CLOSE = "</I>";
    private static final String SMALL_OPEN = "<SMALL>";
    private static final String SMALL_CLOSE = "</SMALL>";

    /**
     * An article whose JSON build throws is still added, holding whatever keys were put before the
     * error.
     */
    private static List<JSONObject> fillData(List<ThoughLeadership> articles) {
        List<JSONObject> items = new ArrayList<JSONObject>();

        for (ThoughLeadership article : articles) {
            JSONObject current = new JSONObject();

            try {
                buildJsonObject(article, current);
            } catch (JSONException e) {
                GlobalData.printMessage("RSS ERROR", "Error creating JSON Object from RSS feed");
            }

            items.add(current);
        }

        return items;
    }

    /**
     * For example, the text becomes "<B>title</B><BR>description<BR><SMALL><I>date</I></SMALL>"
     * before Html.fromHtml turns it into styled text. The description comes from
     * getThLeadershipKPMG_Description, not from the abstract that setData fills.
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
        String s = "";
        int l = values.length;

        String v = "";
        int i = 0;
        if (l == 2)
            s = values[1].substring(1);
        else {
            for (i = 1; i < l; i++) {
                v = v + values[i] + ":";
            }
            i = v.lastIndexOf(":");
            s = v.substring(1, i);
        }
        return s;
    }

    /**
     * Returns 1 only when the text contains "Yes" with a capital Y, so "yes" gives 0. Null and
     * empty text give 0.
     */
    public static int getYESNOFlag(String values) {
        int reVal = 0;
        try {
            if (values != null) {
                if (values.length() > 0) {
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
    enum data {
        ;
    }

}
