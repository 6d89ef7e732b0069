package com.ralvavel.kpmgindia.ContactUs;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Location;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Used to get the XML data from the given RSS feed and populate the list of
 * Articles with the data.
 * 
 */
public class LocationRSSHandler extends DefaultHandler {

	// List of articles.
	private List<Location> articleList;

	// Temporary reference to the article we are currently processing.
	private Location currentArticle = new Location();

	/**
	 * Parsing stops after 100 items; the 100th is still kept.
	 */
	private static final int ARTICLES_LIMIT = 100;
	private int articlesAdded = 0;

	public LocationRSSHandler() {
		articleList = new ArrayList<Location>();
	}

	StringBuilder chars = new StringBuilder();

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		chars = new StringBuilder();
	}

	// Called when an ending tag is reached.
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		// Article title
		if (localName.equalsIgnoreCase("title")) {
			GlobalData.printMessage("LOGGING RSS XML item",
					"Setting article title: " + chars.toString());
			try{
				// The item's title becomes the city name. A failure in the setter is only logged.
				currentArticle.setLocationCity(chars.toString());
			}catch(Exception e){
				GlobalData.printError(e);
			}
			
		}
		// Article pubDate
		if (localName.equalsIgnoreCase("pubDate")) {
			// pubDate is logged but not stored on the location.
			GlobalData.printMessage("LOGGING RSS XML item",
					"Setting article title: " + chars.toString());
		}

		// Article description
		if (localName.equalsIgnoreCase("description")) {
			GlobalData.printMessage("LOGGING RSS XML",
					"Setting article description: " + chars.toString());
			currentArticle.setLocationDescription(chars.toString());

		}else if(localName.equalsIgnoreCase("item")){
			
		}
		// The finished item is stored and replaced with a fresh one. Channel-level title and
		// description land on the first item unless it has its own.
		if (localName.equalsIgnoreCase("item")) {

			// Add populated article to our list of articles.
			articleList.add(currentArticle);
			currentArticle = new Location();
			articlesAdded++;

			// Only load ARTICLES_LIMIT number of articles.
			if (articlesAdded >= ARTICLES_LIMIT) {
				// Throwing aborts the parse. getLatestArticles catches this and returns the items
				// collected so far.
				throw new SAXException();
			}
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// Element text can arrive over several calls, so it is appended rather than assigned.
		chars.append(new String(ch, start, length));
	}

	// Kick off the RSS feed parsing, caller must provide the html URL for the
	// RSS feed.
	public List<Location> getLatestArticles(String feedUrl) {
		try {
			// Build URL from provided string.
			URL url = new URL(feedUrl);

			// Set up and kick off the parser.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities from the feed.
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// If the parser does not support these features, parsing carries on with its
				// defaults.
				GlobalData.printMessage("RSS Handler SAX", e.toString());
			}
			xr.setContentHandler(this);
			// Blocks the calling thread until the feed is read or the parse is aborted.
			xr.parse(new InputSource(url.openStream()));

		} catch (IOException e) {
			GlobalData.printMessage("RSS Handler IO",
					e.getMessage() + " >> " + e.toString());
		} catch (SAXException e) {
			GlobalData.printMessage("RSS Handler SAX", e.toString());
		} catch (ParserConfigurationException e) {
			GlobalData.printMessage("RSS Handler Parser Config", e.toString());
		}
		// On any failure this returns what was collected, possibly an empty list, but never null.
		return this.articleList;
	}
}
