/*
 * Bean for one category record: id, name, display order, image URL and creation text, plus child
 * lists of thought-leadership items and subcategories. It also acts as a comparator that orders
 * categories by their sequence ID.
 */
package com.ralvavel.kpmgindia.bean;

import java.util.Comparator;
import java.util.LinkedList;

/**
 *  This is bean class used for category
 *
 */
public class Category implements Comparator<Category>,Comparable<Category>{
    private int category_Id;
    private String categoryName;
    /**
     * Both child lists start empty so callers can add to them at once; the setters may replace
     * them with any list, including null.
     */
    private LinkedList<ThoughLeadership> thoughtLeadershipList = new LinkedList<ThoughLeadership>();
    private LinkedList<Subcategory> subCatList = new LinkedList<Subcategory>();
    /**
     * Drives ordering in compare; lower values sort first.
     */
    private int category_Sequence_ID;
    private String category_imageURL;
    private String category_Created;

    public int getCategory_Id() {
        return category_Id;
    }

    public void setCategory_Id(int category_Id) {
        this.category_Id = category_Id;
    }




    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public LinkedList<ThoughLeadership> getThoughtLeadershipList() {
        return thoughtLeadershipList;
    }

    public void setThoughtLeadershipList(LinkedList<ThoughLeadership> thoughtLeadershipList) {
        this.thoughtLeadershipList = thoughtLeadershipList;
    }

    public LinkedList<Subcategory> getSubCatList() {
        return subCatList;
    }

    public void setSubCatList(LinkedList<Subcategory> subCatList) {
        this.subCatList = subCatList;
    }

    public int getCategory_Sequence_ID() {
        return category_Sequence_ID;
    }

    public void setCategory_Sequence_ID(int category_Sequence_ID) {
        this.category_Sequence_ID = category_Sequence_ID;
    }

    public String getCategory_imageURL() {
        return category_imageURL;
    }

    public void setCategory_imageURL(String category_imageURL) {
        this.category_imageURL = category_imageURL;
    }

    public String getCategory_Created() {
        return category_Created;
    }

    public void setCategory_Created(String category_Created) {
        this.category_Created = category_Created;
    }

    @Override
    public int compareTo(Category category) {
        return 0;
    }

    @Override
    public int compare(Category c1, Category c2) {
        // Subtracts the sequence IDs, so a negative result puts c1 first. For example, sequence 2
        // against 7 gives -5. Equal sequences give 0 and keep their relative order under a stable
        // sort.
        return c1.getCategory_Sequence_ID()-c2.getCategory_Sequence_ID();
    }
}
