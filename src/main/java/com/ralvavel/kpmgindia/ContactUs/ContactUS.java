package com.ralvavel.kpmgindia.ContactUs;

/**
 * Contact us as the problem screens open it: the same screen as MapLocationInfo.
 */
public class ContactUS extends MapLocationInfo {
}
