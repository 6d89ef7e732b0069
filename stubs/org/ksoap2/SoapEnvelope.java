/*
 * Stand-in for ksoap2's org.ksoap2.SoapEnvelope (ksoap2 is not served by Maven Central here):
 * only the SOAP version constant the app passes to SoapSerializationEnvelope.
 */
package org.ksoap2;

public class SoapEnvelope {

	/** SOAP 1.1. */
	public static final int VER11 = 110;
}
