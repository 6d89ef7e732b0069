/*
 * Downloads an RSS feed from a URL and turns each item's title, publication date and description
 * into a ThoughLeadership object. getLatestArticles sets up a SAX reader, registers this object as
 * its content handler and parses. startElement, characters and endElement then share the chars
 * buffer and the pending currentArticle: endElement fills the article field by field and moves it
 * into articleList when an item closes. The channel's lastBuildDate text is only printed to
 * standard output. Failures are logged, and the articles gathered up to that point are returned.
 */
package com.ralvavel.kpmgindia.WhatsNew;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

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

public class WhatsNewLastBuildDate extends DefaultHandler {
	/**
	 * After this many items, endElement throws a bare SAXException to stop the parse early;
	 * getLatestArticles catches it and returns the list built so far.
	 */
	private static final int ARTICLES_LIMIT = 1000000;
	private ThoughLeadership currentArticle = new ThoughLeadership();
	/**
	 * This list lives as long as the handler, so a second getLatestArticles call on the same
	 * instance appends to the first call's results.
	 */
	private List<ThoughLeadership> articleList = new ArrayList<ThoughLeadership>();
	private int articlesAdded = 0;
	StringBuilder chars = new StringBuilder();

	@Override
	public void startElement(String uri, String localName, String qName,
							 Attributes atts) {
		// Reset the chars StringBuilder for parsing
		chars = new StringBuilder();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Tags outside an item, such as the channel's own title, are written to the pending
		// article too; they stay there unless the item supplies its own tag of that name.
		if (localName.equalsIgnoreCase("title"))
			currentArticle.setThLeadershipTitle(chars.toString());
		if (localName.equalsIgnoreCase("lastBuildDate"))
			System.out.println("LOGGING RSS XML itemSetting article lastBuildDate: " + chars.toString() );
		if (localName.equalsIgnoreCase("pubDate")) {
			GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: " + chars.toString());
			currentArticle.setThLeadershipPubDate(chars.toString());
		}
		if (localName.equalsIgnoreCase("description")) {
			GlobalData.printMessage("LOGGING RSS XML", "Setting article description: " + chars.toString());
			currentArticle.setThLeadershipDescription(chars.toString());
		}

		if (localName.equalsIgnoreCase("item")) {
			articleList.add(currentArticle);
			currentArticle = new ThoughLeadership();
			articlesAdded++;
			// Stop parsing once the article limit is reached
			if (articlesAdded >= ARTICLES_LIMIT)
				throw new SAXException();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		chars.append(new String(ch, start, length));
	}

	public List<ThoughLeadership> getLatestArticles(String feedUrl) {
		URL url = null;
		try {
			// Set up the parser
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Keep external entities out of the parsed feed
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				GlobalData.printMessage("RSS Handler SAX", e.toString());
			}
			// Connect
			url = new URL(feedUrl);
			xr.setContentHandler(this);
			xr.parse(new InputSource(url.openStream()));
			// This line runs only when parse returns normally, not when the article limit ends the
			// parse by exception.
			System.out.println("Last Build Date:" + xr.getProperty("lastBuildDate"));
		} catch (IOException e) {
			GlobalData.printMessage("RSS Handler IO", e.getMessage() + " >> "
					+ e.toString());
		} catch (SAXException e) {
			GlobalData.printMessage("RSS Handler SAX", e.toString());
		} catch (ParserConfigurationException e) {
			GlobalData.printMessage("RSS Handler Parser Config", e.toString());
		}
		// Return the list of articles
		return articleList;
	}
}
