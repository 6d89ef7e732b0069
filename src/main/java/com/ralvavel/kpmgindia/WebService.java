/*
 * Calls a SOAP 1.1 web service at one fixed endpoint through ksoap2 for four operations:
 * registering a device with an API key and an old and new device ID, replacing a device ID, and
 * subscribing or unsubscribing a registration to a section. Each public method writes the shared
 * SOAP_ACTION and METHOD_NAME fields, builds a request from named string properties, and posts it
 * synchronously. It then returns the reply's text, or null if anything fails. Because SOAP_ACTION,
 * METHOD_NAME and res are instance fields rewritten on every call, concurrent calls on one
 * instance can overwrite each other's action and result.
 */
package com.ralvavel.kpmgindia;

import android.os.StrictMode;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps no connection between calls, because each method builds a new envelope and a new
 * transport.
 */
public class WebService {

	public WebService(){}
	/**
	 * Shared by all four methods. Each call clears it first, so a failed call returns null, never
	 * an earlier call's reply.
	 */
	String res;
	
	/**
	 * NAMESPACE and SOAP hold the same value. SOAP_ACTION is always SOAP followed by the operation
	 * name.
	 */
	private String NAMESPACE = "http://service.pushservice.example/";
	private String SOAP = "http://service.pushservice.example/";
	private String URL = "http://www.pushservice.example/DeviceService.asmx";
	/**
	 * Only a default. Every method assigns its own action before sending.
	 */
	private String SOAP_ACTION = SOAP+"RegisterAndroidDevice";
	private String METHOD_NAME = "RegisterAndroidDevice";
	/**
	 * Timeout in milliseconds passed to HttpTransportSE, so 20000 means 20 seconds.
	 */
	private static final int TIMEOUT_IN_MILI = 20000;    

	
/**
 * Returns null instead of throwing, because every exception inside the try is caught.
 */
public String setLoginInfo(String apiKey,String oldID,String newID) throws Exception{
		// Both fields are reassigned first because an earlier call may have left another operation
		// in them. For example, after unsubscribeAppSectionID, SOAP_ACTION ends in
		// UnsubscribeAppSectionID.
		SOAP_ACTION = SOAP+"RegisterAndroidDevice";
		METHOD_NAME = "RegisterAndroidDevice";
		res = null;

		SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
		try {
			PropertyInfo apiKeyInfo = new PropertyInfo();
			// These names must match the service's parameter names. Properties are serialized in
			// the order they are added.
			apiKeyInfo.setName("GoogleApiKey");
			apiKeyInfo.setValue(apiKey);
			apiKeyInfo.setType(String.class);
			request.addProperty(apiKeyInfo);
			PropertyInfo oldIdInfo = new PropertyInfo();
			oldIdInfo.setName("OldDeviceID");
			oldIdInfo.setValue(oldID);
			oldIdInfo.setType(String.class);
			request.addProperty(oldIdInfo);
			PropertyInfo newIdInfo = new PropertyInfo();
			newIdInfo.setName("NewDeviceID");
			newIdInfo.setValue(newID);
			newIdInfo.setType(String.class);
			request.addProperty(newIdInfo);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// Makes ksoap2 encode the request in the form that ASP.NET services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject( request );
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,TIMEOUT_IN_MILI);
			// network call runs on the calling thread
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			// permitAll lifts StrictMode's network checks for the calling thread, and that policy
			// stays set on the thread after the method returns.
			StrictMode.setThreadPolicy(policy);
			// Blocks until the reply arrives or the timeout expires.
			androidHttpTransport.call(SOAP_ACTION, envelope);
            // A reply that is not a single primitive value fails this cast. The catch then
            // swallows it, and res stays null.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            
            // Gives the primitive's text content as the method's result.
            res = response.toString();
		} catch(Exception c){}
		return res;
	}

	/**
	 * Sends DeviceRegistrationID and NewDeviceID to UpdateNewDeviceID. It follows the same flow as
	 * setLoginInfo and also returns null on any failure.
	 */
	public String setUpdateLoginInfo(String DeviceRegistrationID,String NewDeviceID) throws Exception{
		SOAP_ACTION = SOAP+"UpdateNewDeviceID";
		METHOD_NAME = "UpdateNewDeviceID";
		res = null;

		SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
		try {
			PropertyInfo deviceRegID = new PropertyInfo();
			deviceRegID.setName("DeviceRegistrationID");
			deviceRegID.setValue(DeviceRegistrationID);
			deviceRegID.setType(String.class);
			request.addProperty(deviceRegID);
			PropertyInfo newDeviceInfo = new PropertyInfo();
			newDeviceInfo.setName("NewDeviceID");
			newDeviceInfo.setValue(NewDeviceID);
			newDeviceInfo.setType(String.class);
			request.addProperty(newDeviceInfo);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject( request );
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,TIMEOUT_IN_MILI);
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			androidHttpTransport.call(SOAP_ACTION, envelope);
            // The same single-primitive rule as in setLoginInfo applies here: any other reply
            // leaves res null.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            
            res = response.toString();
		} catch(Exception c){}
		return res;
	}
	
	/**
	 * Sends DeviceRegistrationID and SectionID to SubscribeAppSectionID and returns the reply
	 * text, or null if the call or the cast fails.
	 */
	public String subscribeAppSectionID(String DeviceRegistrationID,String SectionID) throws Exception{
		SOAP_ACTION = SOAP+"SubscribeAppSectionID";
		METHOD_NAME = "SubscribeAppSectionID";
		res = null;

		SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
		try {
			PropertyInfo deviceRegID = new PropertyInfo();
			deviceRegID.setName("DeviceRegistrationID");
			deviceRegID.setValue(DeviceRegistrationID);
			deviceRegID.setType(String.class);
			request.addProperty(deviceRegID);
			PropertyInfo sectionID = new PropertyInfo();
			sectionID.setName("SectionID");
			sectionID.setValue(SectionID);
			sectionID.setType(String.class);
			request.addProperty(sectionID);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject( request );
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,TIMEOUT_IN_MILI);
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            
            res = response.toString();
		} catch(Exception c){}
		return res;
	}
	
	/**
	 * Mirrors subscribeAppSectionID, with the same two parameters, but targets
	 * UnsubscribeAppSectionID.
	 */
	public String unsubscribeAppSectionID(String DeviceRegistrationID,String SectionID) throws Exception{
		// These fields must be set before the request is built, because the SoapObject below reads
		// METHOD_NAME and call uses SOAP_ACTION.
		SOAP_ACTION = SOAP+"UnsubscribeAppSectionID";
		METHOD_NAME = "UnsubscribeAppSectionID";
		res = null;

		SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
		try {
			PropertyInfo deviceRegID = new PropertyInfo();
			deviceRegID.setName("DeviceRegistrationID");
			deviceRegID.setValue(DeviceRegistrationID);
			deviceRegID.setType(String.class);
			request.addProperty(deviceRegID);
			PropertyInfo sectionID = new PropertyInfo();
			sectionID.setName("SectionID");
			sectionID.setValue(SectionID);
			sectionID.setType(String.class);
			request.addProperty(sectionID);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject( request );
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,TIMEOUT_IN_MILI);
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            
            // Reached only when the call and the cast both succeed. Otherwise the null set at the
            // start of the method is returned.
            res = response.toString();
		} catch(Exception c){}
		return res;
	}
	
	
}
