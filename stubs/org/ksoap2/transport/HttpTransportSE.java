/*
 * Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE (ksoap2 is not served by Maven
 * Central here): POSTs the envelope's SOAP 1.1 request with java.net.HttpURLConnection and hands
 * the reply document back to the envelope.
 */
package org.ksoap2.transport;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

	private final String url;
	private final int timeout;

	/**
	 * @param url the service endpoint
	 * @param timeout connect and read timeout in milliseconds
	 */
	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Sends the envelope's request and stores the reply in it.
	 */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
		byte[] request = envelope.writeRequest().getBytes(StandardCharsets.UTF_8);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(request);
			} finally {
				out.close();
			}
			// A SOAP Fault comes with HTTP 500: its reply is kept, and getResponse() reports it.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			try {
				envelope.readReply(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
