/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapObject (ksoap2 is not served by Maven
 * Central here): the method element of a request, i.e. its namespace, its name and its
 * parameters in the order they were added.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	private final String namespace;
	private final String name;
	private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	/**
	 * @param namespace the XML namespace of the method element
	 * @param name the method (element) name
	 */
	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Appends a parameter; parameters are sent in the order added. */
	public void addProperty(PropertyInfo propertyInfo) {
		properties.add(propertyInfo);
	}

	String namespace() {
		return namespace;
	}

	String name() {
		return name;
	}

	List<PropertyInfo> properties() {
		return properties;
	}
}
