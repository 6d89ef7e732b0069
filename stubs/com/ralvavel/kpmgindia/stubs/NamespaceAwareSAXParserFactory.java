/*
 * Stand-in for the platform's SAX parser factory (Android's default SAXParserFactory is
 * namespace-aware; on the JVM under Robolectric the JDK's default is not, so the app's feed
 * handlers would see "" for every localName). Registered through
 * META-INF/services/javax.xml.parsers.SAXParserFactory, it hands out the JDK's own parsers with
 * namespace awareness switched on.
 */
package com.ralvavel.kpmgindia.stubs;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class NamespaceAwareSAXParserFactory extends SAXParserFactory {

	/** The JDK's built-in factory; newDefaultInstance() does not go through the service lookup. */
	private final SAXParserFactory delegate;

	public NamespaceAwareSAXParserFactory() {
		delegate = SAXParserFactory.newDefaultInstance();
		delegate.setNamespaceAware(true);
		setNamespaceAware(true);
	}

	/** A new parser from the JDK factory, configured like this factory. */
	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		// Only namespace awareness and validation reach the delegate; setSchema and
		// setXIncludeAware(true) are not overridden, so the base class throws
		// UnsupportedOperationException for them.
		delegate.setNamespaceAware(isNamespaceAware());
		delegate.setValidating(isValidating());
		return delegate.newSAXParser();
	}

	@Override
	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		delegate.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return delegate.getFeature(name);
	}
}
