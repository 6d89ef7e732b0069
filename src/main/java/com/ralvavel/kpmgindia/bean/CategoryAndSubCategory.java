/*
 * Flat holder for one row that joins a category with one of its subcategories, carrying both sets
 * of columns plus a flag and a publish value. getCategory and getSubCategory split that row back
 * into a fresh Category and Subcategory bean, copying only the scalar fields. The two methods are
 * independent, can be called in any order, and each returns a new object.
 */
package com.ralvavel.kpmgindia.bean;

import java.util.LinkedList;

/**
 *
 * This class is used to store value for Category table and SubCategory table
 */
public class CategoryAndSubCategory {
    /**
     * Starts false; nothing in this class reads it, so its meaning is set by the callers that
     * store and test it.
     */
    private boolean categoryFlag = false;
    private int category_Id;
    private String categoryName;
    /**
     * These lists are not carried over by getCategory, so items added here stay on this object
     * only.
     */
    private LinkedList<ThoughLeadership> thoughtLeadershipList = new LinkedList<ThoughLeadership>();
    private LinkedList<Subcategory> subCatList = new LinkedList<Subcategory>();
    private int category_Sequence_ID;
    private String category_imageURL;
    private String category_Created;





    private int subCategoryId;
    /**
     * Stored separately from category_Id, but getSubCategory does not use it; the subcategory's
     * parent id comes from category_Id.
     */
    private int subCategory_CatId;
    private String subCategoryName;
    private int subCategorySequenceID;
    private String subCategoryimageURL;
    private String subCategoryCreated;

    /**
     * Defaults to 0 until set.
     */
    private int publish;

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




    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public int getSubCategory_CatId() {
        return subCategory_CatId;
    }

    public void setSubCategory_CatId(int subCategory_CatId) {
        this.subCategory_CatId = subCategory_CatId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public int getSubCategorySequenceID() {
        return subCategorySequenceID;
    }

    public void setSubCategorySequenceID(int subCategorySequenceID) {
        this.subCategorySequenceID = subCategorySequenceID;
    }

    public String getSubCategoryimageURL() {
        return subCategoryimageURL;
    }

    public void setSubCategoryimageURL(String subCategoryimageURL) {
        this.subCategoryimageURL = subCategoryimageURL;
    }

    public String getSubCategoryCreated() {
        return subCategoryCreated;
    }

    public void setSubCategoryCreated(String subCategoryCreated) {
        this.subCategoryCreated = subCategoryCreated;
    }

    public boolean isCategoryFlag() {
        return categoryFlag;
    }

    public void setCategoryFlag(boolean categoryFlag) {
        this.categoryFlag = categoryFlag;
    }

    /**
     * Builds a new Category from the category columns. If a setter throws, id and sequence fall
     * back to 0 and the strings to the empty string. The Category setters only assign, so null
     * name, URL or date values are copied as null. Its two lists stay the fresh empty ones from
     * Category's field initializers.
     */
    public Category getCategory(){

        Category cat = new Category();
        try{
            cat.setCategory_Id(category_Id);
        }catch (Exception e){
            cat.setCategory_Id(0);
        }
        try{
            cat.setCategoryName(categoryName);
        }catch (Exception e){
            cat.setCategoryName("");
        }
        try{
            cat.setCategory_Sequence_ID(category_Sequence_ID);
        }catch (Exception e){
            cat.setCategory_Sequence_ID(0);
        }
        try{
            cat.setCategory_imageURL(category_imageURL);
        }catch (Exception e){
            cat.setCategory_imageURL("");
        }
        try{
            cat.setCategory_Created(category_Created);
        }catch (Exception e) {
            cat.setCategory_Created("");
        }
        return cat;

    }

    /**
     * Builds a new Subcategory from the subcategory columns, wrapping each setter so a failure
     * leaves a 0 or empty-string default instead of aborting the copy.
     */
    public Subcategory getSubCategory(){
        Subcategory sub = new Subcategory();
        try{
            sub.setSubCategoryId(subCategoryId);
        }catch (Exception e){
            sub.setSubCategoryId(0);
        }
        try{
            // The parent link is taken from category_Id, so a row with category 4 yields a
            // subcategory whose parent id is 4, whatever subCategory_CatId holds.
            sub.setSubCategory_CatId(category_Id);
        }catch (Exception e){
            sub.setSubCategoryId(0);
        }
        try{
            sub.setSubCategoryName(subCategoryName);
        }catch (Exception e){
            sub.setSubCategoryName("");
        }
        try{
            sub.setSubCategorySequenceID(subCategorySequenceID);
        }catch (Exception e){
            sub.setSubCategorySequenceID(0);
        }
        try{
            sub.setSubCategoryimageURL(subCategoryimageURL);
        }catch (Exception e){
            sub.setSubCategoryimageURL("");
        }
        try{
            sub.setSubCategoryCreated(subCategoryCreated);
        }catch (Exception e) {
            sub.setSubCategoryCreated("");
        }
        return sub;

    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }
}
