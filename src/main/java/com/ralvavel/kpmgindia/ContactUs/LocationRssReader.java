/*
 * Fetches the office feed through LocationRSSHandler and turns each entry's HTML description into
 * filled-in Location fields. getLatestRssFeed runs the fetch and passes every entry to setData,
 * which reads the description's divs as "Label: value" pairs and writes the known labels into that
 * same object.
 */
package com.ralvavel.kpmgindia.ContactUs;

import android.annotation.SuppressLint;
import android.os.StrictMode;

import com.ralvavel.kpmgindia.Index.IndexRssReader;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the offices from the location feed.
 */
public class LocationRssReader {

	/**
	 * Holds the feed address of the latest fetch; getLatestRssFeed sets it on every call, before
	 * the fetch.
	 */
	public static String feedChk;

	@SuppressLint({ "NewApi" })
	public static List<Location> getLatestRssFeed() {

		// permitAll lets the feed be fetched on whatever thread calls this.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		LocationRSSHandler rh = new LocationRSSHandler();
		feedChk = "http://www.firm.example/IN/en/_layouts/listfeed.aspx?List=%7B9FF79BE6%2DF1AD%2D4177%2DAA88%2DF7F056A13487%7D";
		List<Location> articles = rh.getLatestArticles(feedChk);
		GlobalData.printMessage("RSS ERROR", "Number of articles " + articles.size());
		// setData fills each entry in place, so this list holds the same Location objects, in feed
		// order.
		List<Location> filledArticles = new ArrayList<Location>();
		for (int i = 0; i < articles.size(); i++) {
			filledArticles.add(setData(articles.get(i)));
		}
		return filledArticles;
	}

	/**
	 * The description holds HTML in which each div reads "Label: value". The same object is
	 * filled in place and returned.
	 */
	@SuppressLint("ParserError")
	public static Location setData(Location location) {
		Document doc = Jsoup.parseBodyFragment(location.getLocationDescription());
		ListIterator<Element> itr = doc.select("div").listIterator();
		while (itr.hasNext()) {
			try {
				// Splitting on every colon means a div "Phone: 123" gives ["Phone", " 123"];
				// values[0] must equal one of the labels below apart from case, with no
				// surrounding spaces.
				String[] values = itr.next().text().split(":");
				String value = IndexRssReader.getValues(values);
				if (values[0].equalsIgnoreCase("Office Id")) {
					// A non-numeric office id throws here; the catch logs it, the id stays unset,
					// and the loop goes on with the next div.
					location.setLocationOfficeId(Integer.parseInt(value.trim()));
				} else if (values[0].equalsIgnoreCase("Address")) {
					location.setLocationAddress1(value);
				} else if (values[0].equalsIgnoreCase("Phone")) {
					location.setLocationPhone(value);
				} else if (values[0].equalsIgnoreCase("Fax")) {
					location.setLocationFax(value);
				} else if (values[0].equalsIgnoreCase("Latitude")) {
					location.setLocationLatitude(value);
				} else if (values[0].equalsIgnoreCase("Longitude")) {
					location.setLocationLongitude(value);
				} else if (values[0].equalsIgnoreCase("Publish")) {
					location.setLocationPublish(IndexRssReader.getYESNOFlag(value));
				} else if (values[0].equalsIgnoreCase("Created")) {
					location.setLocationCreated(value);
				} else if (values[0].equalsIgnoreCase("Modified")) {
					location.setLocationModified(value);
				}
			} catch (Exception e) {
				GlobalData.printError("", e);
			}
		}
		return location;
	}
}
