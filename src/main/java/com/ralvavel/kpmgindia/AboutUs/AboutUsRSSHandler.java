/*
 * Reads an RSS feed from a URL with SAX and collects each item into a ThoughLeadership object.
 * characters adds text to a buffer, startElement resets that buffer, and endElement copies it into
 * the current article by tag name. When an item closes, the article is added to the list and a new
 * one is started. getLatestArticles connects this handler to a reader, parses the stream and
 * returns the list built so far, even when parsing fails. The list is a field, so a second call on
 * the same instance adds to the same list.
 */
package com.ralvavel.kpmgindia.AboutUs;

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

public class AboutUsRSSHandler extends DefaultHandler {

    /**
     * Gathers fields until the item closes. A channel-level title or description before the first
     * item is also written here, and is kept unless that item has its own.
     */
    private ThoughLeadership currentArticle = new ThoughLeadership();
    private List<ThoughLeadership> articleList = new  ArrayList<ThoughLeadership>();
    private int articlesAdded = 0;
    private static final int ARTICLES_LIMIT = 1000000;
    StringBuilder chars = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // After this reset, chars holds only the text read since the element that opened last; for
        // an element with no children that is exactly its content.
        chars = new StringBuilder();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (localName.equalsIgnoreCase("title")) {
            currentArticle.setThLeadershipTitle(chars.toString());
        }

        if (localName.equalsIgnoreCase("lastBuildDate")) {
            System.out.println("LOGGING RSS XML itemSetting article lastBuildDate: " + chars.toString());
        }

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
            // Throwing stops the parser. getLatestArticles catches the exception and returns the
            // articles added up to that point.
            if (articlesAdded >= ARTICLES_LIMIT)
            { throw new SAXException(); }
        }
    }


    @Override
    public void characters(char[] ch, int start, int length) {

        // A parser may split one text node across several calls, so each piece is appended, not
        // assigned.
        chars.append(new String(ch, start, length));

    }

    public List<ThoughLeadership> getLatestArticles(String feedUrl) {

        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // keep external entities of the remote feed from being resolved, where the parser supports it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                GlobalData.printMessage("RSS Handler SAX", e.toString());
            }
            URL url = new URL(feedUrl);
            xr.setContentHandler(this);
            // try-with-resources closes the feed stream whether parsing ends normally or throws.
            try (InputStream in = url.openStream()) {
                xr.parse(new InputSource(in));
            }
        } catch (IOException e) {
            GlobalData.printMessage("RSS Handler IO",e.getMessage() + " >> " + e.toString());
        } catch (SAXException e) {
            GlobalData.printMessage("RSS Handler SAX",e.toString());
        } catch (ParserConfigurationException e) {
            GlobalData.printMessage("RSS Handler Parser Config", e.toString());
        }
        // The result is never null: after an I/O, SAX or configuration error it is the list
        // gathered so far, possibly empty.
        return articleList;
    }
}
