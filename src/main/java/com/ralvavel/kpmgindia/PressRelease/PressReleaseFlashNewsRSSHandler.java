/*
 * Fetches an RSS feed from a URL and parses it with SAX into a list of ThoughLeadership objects,
 * one per item, each keeping its title and description. The handler registers itself with the
 * XMLReader, and its callbacks share the chars buffer and currentArticle in document order. A
 * closing item tag commits the current article and starts a new one. Publication dates are only
 * logged, not stored.
 */
package com.ralvavel.kpmgindia.PressRelease;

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

public class PressReleaseFlashNewsRSSHandler extends DefaultHandler {

	/**
	 * Elements outside an item, such as the channel title, are also written here and carry into
	 * the first item unless that item sets its own.
	 */
	private ThoughLeadership currentArticle =  new ThoughLeadership();
	/**
	 * Never cleared, so a second parse with the same instance appends to the first.
	 */
	private List<ThoughLeadership> articleList =  new ArrayList<ThoughLeadership>();
	private int articlesAdded = 0;
	/**
	 * Text of the element being read, appended across characters calls and reset at each start
	 * tag.
	 */
	StringBuilder chars = new StringBuilder();
	@Override
    public void startElement(String uri, String localName, String qName,
 Attributes atts) {
		chars = new StringBuilder();
	}
	@Override
	 public void endElement(String uri, String localName, String qName) throws SAXException {
		// The buffer holds the closing element's text because no child tag has started since;
		// matching uses localName and ignores case.
		if (localName.equalsIgnoreCase("title")) {
			GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: "+chars.toString());
			currentArticle.setThLeadershipTitle(chars.toString());
		}
		if (localName.equalsIgnoreCase("pubDate")) {
			GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: "+chars.toString());
		}
		if (localName.equalsIgnoreCase("description")) {
			GlobalData.printMessage("LOGGING RSS XML", "Setting article description: "+chars.toString());
			currentArticle.setThLeadershipDescription(chars.toString());
		}
		if (localName.equalsIgnoreCase("item"))
		{	
			articleList.add(currentArticle);
			currentArticle = new ThoughLeadership();
			articlesAdded++;
		}
	}
	@Override
    public void characters(char[] ch, int start, int length) {
		chars.append(new String(ch, start, length));
}
	public List<ThoughLeadership> getLatestArticles(String feedUrl) {

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			// keep external entities of the remote feed from being resolved
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException fe) {
				// the parser does not support these features
			}
			URL url = new URL(feedUrl);
			xr.setContentHandler(this);
			// try-with-resources closes the feed stream whether parsing finishes or throws; a
			// failure to close is an IOException and is logged below.
			try (InputStream in = url.openStream()) {
				xr.parse(new InputSource(in));
			}
		} catch(IOException ie) {
			GlobalData.printMessage("RSS Handler IO", ie.getMessage()+ " >> "+ie.toString());
		} catch(SAXException se) {
			GlobalData.printMessage("RSS Handler SAX", se.toString());
		} catch (ParserConfigurationException pce)
		{
			GlobalData.printMessage("RSS Handler Parser Config", pce.toString());
		}

		// After a logged failure this holds only the items closed before it, possibly none.
		return articleList;
	
	}
}
