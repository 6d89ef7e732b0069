/*
 * Parses an RSS feed with SAX into a list of articles. startElement clears the text buffer,
 * characters appends each chunk, and endElement copies the buffered text into the pending article
 * when a title, pubDate or description element ends, at any nesting depth. When an item ends, the
 * pending article is added to the list and replaced with a fresh one. getLatestArticles drives the
 * parse with this handler and returns the list, which keeps growing if the same instance parses
 * again.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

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

public class ThoughtLeadershipRSSHandler extends DefaultHandler
{
    // ===========================================================
    // Fields
    // ===========================================================

    private ThoughLeadership currentArticle = new ThoughLeadership();
    /**
     * Filled during parsing and returned as is, including the items gathered before an error.
     */
    private List<ThoughLeadership> articleList = new ArrayList<>();
    // Number of articles added so far
    private int articlesAdded = 0;
    /**
     * Text of the most recent element; it is reset on each start tag, so for leaf elements it
     * holds exactly that element's text.
     */
    StringBuilder chars = new  StringBuilder();

    // ===========================================================
    // Methods
    // ===========================================================


    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        chars = new  StringBuilder();

    }

    @Override
    public void endElement(String namespaceURI,  String localName, String qName) throws SAXException
    {
        // Title text outside any item also lands on the pending article, but an item's own title
        // ends later and overwrites it.
        if (localName.equalsIgnoreCase("title"))
        {

            GlobalData.printMessage( "LOGGING RSS XML item", "Setting article title: " + chars.toString());
            currentArticle.setThLeadershipTitle(chars.toString());
        }
        if (localName.equalsIgnoreCase("pubDate"))
        {

            GlobalData.printMessage( "LOGGING RSS XML item", "Setting article title: " + chars.toString());
            currentArticle.setThLeadershipPubDate(chars.toString());
        }
        if (localName.equalsIgnoreCase("description"))
        {
            GlobalData.printMessage( "LOGGING RSS XML", "Setting article description: " + chars.toString());
            currentArticle.setThLeadershipDescription(chars.toString());
        }
        //When end of item is reached add the item to the list for returning.
        if (localName.equalsIgnoreCase("item"))
        {

            // e.g. two items give two articles; text after the last item stays on an article that
            // is never added.
            articleList.add(currentArticle);
            currentArticle = new ThoughLeadership();
            articlesAdded++;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
    {
        // SAX may split one element's text over several calls, so chunks are appended rather than
        // assigned.
        chars.append(new String(ch, start, length));
    }


    public List<ThoughLeadership> getLatestArticles(String feedUrl)
    {
        try
        {
            // Setup the parser
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Do not resolve external entities from the feed
            try
            {
                // If the reader rejects either feature, the exception is only logged and parsing
                // still goes ahead.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }
            catch (SAXException e)
            {
                GlobalData.printMessage( "RSS Handler SAX", e.toString());
            }
            // Connect 2 Website url and get Inputsream form it for pass 2 parser

            URL url = new URL(feedUrl);

            xr.setContentHandler(this);

            // Parsing is synchronous and blocks until the whole feed has been read from the
            // network.
            xr.parse(new InputSource(url.openStream()));

        }
        catch (IOException e)
        {

            // Each failure is logged and the articles parsed so far are still returned.
            GlobalData.printMessage( "RSS Handler IO", e.getMessage() + " >> " + e.toString());
        }
        catch (SAXException e)
        {

            GlobalData.printMessage( "RSS Handler SAX", e.toString());
        }
        catch (ParserConfigurationException e)
        {

            GlobalData.printMessage( "RSS Handler Parser Config", e.toString());
        }

        return articleList;
    }
}
