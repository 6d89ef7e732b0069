/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive (ksoap2 is not served by Maven
 * Central here): a simple value taken from a SOAP reply.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String value;

	SoapPrimitive(String value) {
		this.value = value;
	}

	/** Returns the value text of the reply element. */
	@Override
	public String toString() {
		return value;
	}
}
