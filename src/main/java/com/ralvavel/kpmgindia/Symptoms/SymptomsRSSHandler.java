package com.ralvavel.kpmgindia.Symptoms;

import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.SymptomsCategory;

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
 * SAX handler that collects one SymptomsCategory per item element. articleList is never cleared,
 * so a second parse with the same instance appends to the earlier results.
 */
public  class SymptomsRSSHandler extends DefaultHandler {
    // List of SymptomsCategory objects, which store the needed information from the RSS feed.
    private SymptomsCategory currentArticle = new SymptomsCategory();
    private List<SymptomsCategory> articleList = new ArrayList<SymptomsCategory>();
    private int articlesAdded = 0;

    // Using StringBuilder instead of StringBuffer here because the methods do not need to be synchronized.
    StringBuilder chars = new StringBuilder();

    // Called when tag starts
    public void startElement(String uri, String localName, String qName,
        Attributes atts) {
        // Text collected so far is dropped at every start tag. The buffer then holds only text
        // after the last opened element, which characters may deliver in several chunks.
        chars = new StringBuilder();
    }

    // Called when tag closed
    @Override
    public void endElement(String uri, String localName, String qName)
           throws SAXException {

        // RSS title
        if (localName.equalsIgnoreCase("title")) {
            GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: " + chars.toString());
            // A title outside any item, such as the channel title, sets the pending article's
            // name. The item's own title overwrites it later.
            currentArticle.setSymptomsCategoryName(chars.toString());
        }
        // pubDate is only logged and never stored.
        if (localName.equalsIgnoreCase("pubDate")) 
        {
        	 GlobalData.printMessage("LOGGING RSS XML item", "Setting article title: " + chars.toString());
        }
        // RSS description
        if (localName.equalsIgnoreCase("description")) {
            GlobalData.printMessage("LOGGING RSS XML", "Setting article description: " + chars.toString());
           currentArticle.setSymptomsCategoryDescripation(chars.toString());
         }

        
        // Tag </item> signifies the end of a particular item, so set the currentArticle
        // into articleList, instantiate currentArticle, and increment the amount of articles added.
        if (localName.equalsIgnoreCase("item")) {
            // Only a closing item tag commits the article. Fields read after the last item stay in
            // currentArticle and are never returned.
            articleList.add(currentArticle);
            currentArticle = new SymptomsCategory();
            articlesAdded++;
        }
    }

    // Called to get tag characters
    @Override
    public void characters(char[] ch, int start, int length)
        {
        // Append the tag characters to the StringBuilder
        chars.append(new String(ch, start, length));
    }

    /**
     * Never throws for IO, SAX or parser-setup errors. It logs them and returns whatever was
     * collected, possibly an empty list.
     */
    public List<SymptomsCategory> getLatestArticles(String feedUrl)
        {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

             XMLReader xr = sp.getXMLReader();
             // Do not resolve external entities from the feed
             try {
                 // If the parser rejects either feature, the failure is logged and parsing still
                 // goes ahead.
                 xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                 xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
             } catch (SAXException e) {
                 GlobalData.printMessage("RSS Handler SAX", e.toString());
             }
             URL url = new URL(feedUrl);

          
             // Creates the connection, retrieves the RSS feed, and parses the XML.
             xr.setContentHandler(this);
             // Opens the URL and parses on the calling thread.
             try (InputStream in = url.openStream()) {
                 xr.parse(new InputSource(in));
             }

          }
        catch (IOException e) {
             GlobalData.printMessage("RSS Handler IO", 
                 e.getMessage() + " >> " + e.toString());
        }
        catch (SAXException e) {
             GlobalData.printMessage("RSS Handler SAX", e.toString());
        }
        catch (ParserConfigurationException e) {
             GlobalData.printMessage("RSS Handler Parser Config", e.toString());
        }

        // Return the List<SymptomsCategory> with the parsed information from the RSS feed populated.
        return articleList;
    }
    
    
    
}
