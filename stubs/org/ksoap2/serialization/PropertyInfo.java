/*
 * Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo (ksoap2 is not served by Maven
 * Central here): one named parameter of a SOAP request, with its value.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

	/**
	 * Private, and no type is kept; ksoap2 has public name, value and type fields.
	 */
	private String name;
	private Object value;

	public PropertyInfo() {
	}

	/** Sets the element name the value is sent under. */
	public void setName(String name) {
		this.name = name;
	}

	/** Sets the value; it is sent as its toString() text, or as an empty element when null. */
	public void setValue(Object value) {
		this.value = value;
	}

	/** The declared type, e.g. String.class; document/literal requests carry no type. */
	public void setType(Object type) {
	}

	String name() {
		return name;
	}

	Object value() {
		return value;
	}
}
