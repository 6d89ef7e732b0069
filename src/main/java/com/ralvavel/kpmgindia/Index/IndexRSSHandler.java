/*
 * Fetches an RSS feed and turns each item element into a CategoryAndSubCategory through SAX
 * callbacks on one handler instance. getLatestArticles registers this object as content handler
 * and entity resolver, and the callbacks then share the chars buffer and the pending
 * currentArticle. Results build up in articleList, so a reused instance also returns its earlier
 * items.
 */
package com.ralvavel.kpmgindia.Index;

import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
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

public class IndexRSSHandler extends DefaultHandler  {
	/**
	 * Once this many items are collected, parsing is aborted, and the articles gathered so far are
	 * still returned.
	 */
	private static final int ARTICLES_LIMIT = 100000;
	private CategoryAndSubCategory currentArticle = new CategoryAndSubCategory();
	private List<CategoryAndSubCategory> articleList = new ArrayList<CategoryAndSubCategory>();
	private int articlesAdded = 0;
	/**
	 * Holds only the text seen since the most recent start tag, because startElement replaces it.
	 */
	StringBuilder chars = new StringBuilder();

	@Override	
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		chars = new StringBuilder();
	}

	@Override	
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equalsIgnoreCase("title")) {
			GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: " + chars.toString());
			currentArticle.setCategoryName(chars.toString());
		}
		if (localName.equalsIgnoreCase("pubDate")) {
			GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: " + chars.toString());
		}
		if (localName.equalsIgnoreCase("description")) {
			GlobalData.printMessage("LOGGING RSS XML", "Setting article description: " + chars.toString());							
			// This field is not an image URL at this point: it holds the raw item description,
			// which IndexRssReader.setData later parses and may overwrite.
			currentArticle.setCategory_imageURL(chars.toString());
		}
		// Closing an item commits the pending article and starts a fresh one, so title or
		// description tags outside any item also write into the next pending object.
		if (localName.equalsIgnoreCase("item")) {
			articleList.add(currentArticle);
			currentArticle = new CategoryAndSubCategory();
			articlesAdded++;
			if (articlesAdded >= ARTICLES_LIMIT) {
				// Throwing here stops the parser, and getLatestArticles catches the SAXException
				// and logs it.
				throw new SAXException();	
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		chars.append(new String(ch, start, length));
	}

	// External entities are never fetched; they resolve to empty input
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

	// Parses articles from the RSS feed
	public List<CategoryAndSubCategory> getLatestArticles(String feedUrl) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			java.net.URL url = new URL(feedUrl);
			xr.setContentHandler(this);
			xr.setEntityResolver(this);
			try (InputStream in = url.openStream()) {
				xr.parse(new InputSource(in));
			}
		} catch (IOException e) {
			// Failures are only logged, and the items parsed before the error are returned, which
			// may be an empty list.
			GlobalData.printMessage("RSS Handler IO", e.getMessage() + " >> " + e.toString());
		} catch (SAXException e) {
			GlobalData.printMessage("RSS Handler SAX", e.toString());
		} catch (ParserConfigurationException e) {
			GlobalData.printMessage("RSS Handler Parser Config", e.toString());
		}
		// Return the latest articles
		return articleList;
	}


}
