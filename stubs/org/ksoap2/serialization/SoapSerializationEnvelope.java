/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2 is not served
 * by Maven Central here): writes the SOAP 1.1 request for the outgoing SoapObject and reads the
 * reply that HttpTransportSE hands back. writeRequest() and readReply() are this stand-in's own
 * hooks for HttpTransportSE, which lives in another package.
 */
package org.ksoap2.serialization;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

	private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/**
	 * Set by the caller for an ASP.NET (.asmx) service; the request is always written
	 * document/literal as such services expect: the method element declares its namespace as
	 * the default one and the parameters inherit it.
	 */
	public boolean dotNet;

	private SoapObject bodyOut;
	private Document reply;

	/**
	 * @param version the SOAP version; this stand-in writes SOAP 1.1 (SoapEnvelope.VER11)
	 */
	public SoapSerializationEnvelope(int version) {
	}

	/** Sets the method element to send in the request body. */
	public void setOutputSoapObject(SoapObject soapObject) {
		this.bodyOut = soapObject;
	}

	/**
	 * Returns the text of the first child element of the first element in the reply's Body
	 * (the ...Result element of a .NET reply), or null when that element has no child.
	 *
	 * @throws Exception when there is no reply yet, it is not a SOAP envelope, or it holds a Fault
	 */
	public Object getResponse() throws Exception {
		if (reply == null) {
			throw new IllegalStateException("No SOAP reply has been received");
		}
		Element root = reply.getDocumentElement();
		if (!"Envelope".equals(root.getLocalName())) {
			throw new java.io.IOException("Reply is not a SOAP envelope: <" + root.getNodeName() + ">");
		}
		Element body = firstChildElement(root, "Body");
		if (body == null) {
			throw new java.io.IOException("SOAP reply has no Body");
		}
		Element first = firstChildElement(body, null);
		if (first == null) {
			throw new java.io.IOException("SOAP reply Body is empty");
		}
		if ("Fault".equals(first.getLocalName())) {
			Element faultString = firstChildElement(first, "faultstring");
			String text = faultString != null ? faultString.getTextContent() : first.getTextContent();
			// This is a plain Exception, whereas ksoap2 throws SoapFault, an IOException subclass,
			// so callers that catch SoapFault will not see it.
			throw new Exception("SOAP Fault: " + text.trim());
		}
		Element result = firstChildElement(first, null);
		if (result == null) {
			return null;
		}
		// This is always a SoapPrimitive of the element's whole text, even for a complex result,
		// which ksoap2 would return as a SoapObject.
		return new SoapPrimitive(result.getTextContent());
	}

	/** Stand-in hook: the complete request document for the current output SoapObject. */
	public String writeRequest() {
		if (bodyOut == null) {
			throw new IllegalStateException("No output SoapObject set");
		}
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"").append(ENV_NS).append("\"><soap:Body>");
		String method = bodyOut.name();
		String ns = bodyOut.namespace() == null ? "" : bodyOut.namespace();
		sb.append('<').append(method).append(" xmlns=\"").append(escape(ns)).append("\">");
		List<PropertyInfo> properties = bodyOut.properties();
		for (PropertyInfo p : properties) {
			sb.append('<').append(p.name()).append('>');
			if (p.value() != null) {
				sb.append(escape(String.valueOf(p.value())));
			}
			sb.append("</").append(p.name()).append('>');
		}
		sb.append("</").append(method).append('>');
		sb.append("</soap:Body></soap:Envelope>");
		return sb.toString();
	}

	/** Stand-in hook: parses a reply document and keeps it for getResponse(). */
	public void readReply(InputStream in) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		reply = dbf.newDocumentBuilder().parse(in);
	}

	/** First child element with the given local name (any namespace), or the first at all when null. */
	private static Element firstChildElement(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE
					&& (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	/** Escapes text for element content and attribute values. */
	private static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&apos;");
				break;
			case '\r':
				sb.append("&#13;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
