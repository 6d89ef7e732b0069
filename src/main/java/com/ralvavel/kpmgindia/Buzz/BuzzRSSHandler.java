package com.ralvavel.kpmgindia.Buzz;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.io.IOException;
import java.io.InputStream;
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
public class BuzzRSSHandler extends DefaultHandler {

	// List of articles.
	private List<ThoughLeadership> articleList;

	// Temporary reference to the article we are currently processing.
	private ThoughLeadership currentArticle = new ThoughLeadership();

	/**
	 * Once this many items have been added, endElement throws to stop the parse. The list keeps
	 * every item up to and including the limit.
	 */
	private static final int ARTICLES_LIMIT = 100000;
	private int articlesAdded = 0;

	public BuzzRSSHandler() {
		articleList = new ArrayList<ThoughLeadership>();
	}

	/**
	 * Text of the element being read. startElement resets it, so endElement sees only the text
	 * that followed the most recent start tag.
	 */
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
			currentArticle.setThLeadershipTitle(chars.toString());
		}
		// Article pubDate
		if (localName.equalsIgnoreCase("pubDate")) {
			GlobalData.printMessage("LOGGING RSS XML item",
					"Setting article title: " + chars.toString());
			currentArticle.setThLeadershipPubDate(chars.toString());

		}

		// Article description
		if (localName.equalsIgnoreCase("description")) {
			GlobalData.printMessage("LOGGING RSS XML",
					"Setting article description: " + chars.toString());
			currentArticle.setThLeadershipDescription(chars.toString());

		}
		// The finished item is stored and then replaced with a fresh one, so later tags cannot
		// overwrite it. Channel-level title and description land on the first item unless that
		// item has its own.
		if (localName.equalsIgnoreCase("item")) {

			// Add populated article to our list of articles.
			articleList.add(currentArticle);
			currentArticle = new ThoughLeadership();
			articlesAdded++;

			// Only load ARTICLES_LIMIT number of articles.
			if (articlesAdded >= ARTICLES_LIMIT) {
				// Throwing aborts the parse. getLatestArticles catches this and still returns the
				// items collected so far.
				throw new SAXException();
			}
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// The parser may deliver one element's text over several calls, so the pieces are appended
		// rather than assigned.
		chars.append(new String(ch, start, length));
	}

	// Kick off the RSS feed parsing, caller must provide the html URL for the
	// RSS feed.
	public List<ThoughLeadership> getLatestArticles(String feedUrl) {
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
			// Reads the stream on the calling thread and blocks until the feed is fully parsed or
			// aborted.
			try (InputStream in = url.openStream()) {
				xr.parse(new InputSource(in));
			}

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
