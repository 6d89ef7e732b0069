/*
 * Holds, in static fields, the lists of beans that make up the loaded XML data, so any class can
 * read or replace them without passing references around. Each list has a static getter that
 * returns the live list and a static setter that swaps in a new one. There is no instance state,
 * so all callers share one copy of each list.
 */
package com.ralvavel.kpmgindia.bean;

import java.util.LinkedList;

/**
 *
 *  This class is used to get all xml data in one place.
 *  It has xml files Data , all xml data is stored and transfered to other classes
 *
 */
public class AllXMLData {

    /**
     * The lists start empty rather than null, so reads made before any setter runs see size zero.
     * Because they are public, they can also be read or reassigned directly, bypassing the
     * accessors.
     */
    public static LinkedList<Category> catList = new LinkedList<Category>();
    public static LinkedList<Subcategory> subList = new LinkedList<Subcategory>();
    /**
     * These four lists hold the same bean type and differ only in which slot a caller fills.
     */
    public static LinkedList<ThoughLeadership> thList = new LinkedList<ThoughLeadership>();
    public static LinkedList<ThoughLeadership> wnList = new LinkedList<ThoughLeadership>();
    public static LinkedList<ThoughLeadership> plList = new LinkedList<ThoughLeadership>();
    public static LinkedList<ThoughLeadership> auList = new LinkedList<ThoughLeadership>();
    public static LinkedList<SymptomsCategory> syCatList = new LinkedList<SymptomsCategory>();
    public static LinkedList<SymptomsSubCategory> sySubCatList = new LinkedList<SymptomsSubCategory>();
    public static LinkedList<Location> locList = new LinkedList<Location>();

    /**
     * Returns the shared list itself, so adding or removing items through it changes what every
     * other reader sees.
     */
    public static LinkedList<Category> getCatList() {
        return catList;
    }

    public static void setCatList(LinkedList<Category> catList) {
        // Replaces the reference; callers that fetched the old list earlier keep pointing at it
        // and will not see the new contents.
        AllXMLData.catList = catList;
    }

    public static LinkedList<Subcategory> getSubList() {
        return subList;
    }

    public static void setSubList(LinkedList<Subcategory> subList) {
        AllXMLData.subList = subList;
    }

    public static LinkedList<ThoughLeadership> getThList() {
        return thList;
    }

    public static void setThList(LinkedList<ThoughLeadership> thList) {
        AllXMLData.thList = thList;
    }

    public static LinkedList<SymptomsCategory> getSyCatList() {
        return syCatList;
    }

    public static void setSyCatList(LinkedList<SymptomsCategory> syCatList) {
        AllXMLData.syCatList = syCatList;
    }

    public static LinkedList<SymptomsSubCategory> getSySubCatList() {
        return sySubCatList;
    }

    public static void setSySubCatList(LinkedList<SymptomsSubCategory> sySubCatList) {
        AllXMLData.sySubCatList = sySubCatList;
    }
    public static LinkedList<ThoughLeadership> getWnList() {
        return wnList;
    }

    public static void setWnList(LinkedList<ThoughLeadership> wnList) {
        AllXMLData.wnList = wnList;
    }
    public static LinkedList<ThoughLeadership> getPlList() {
        return plList;
    }

    public static void setPlList(LinkedList<ThoughLeadership> plList) {
        AllXMLData.plList = plList;
    }
    public static LinkedList<Location> getLocList() {
        return locList;
    }

    public static void setLocList(LinkedList<Location> locList) {
        AllXMLData.locList = locList;
    }
    public static LinkedList<ThoughLeadership> getAuList() {
        return auList;
    }

    public static void setAuList(LinkedList<ThoughLeadership> auList) {
        AllXMLData.auList = auList;
    }

}
