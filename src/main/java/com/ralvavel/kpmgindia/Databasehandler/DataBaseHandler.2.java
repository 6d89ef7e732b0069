package com.ralvavel.kpmgindia.Databasehandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import com.ralvavel.kpmgindia.bean.Category;
import com.ralvavel.kpmgindia.bean.CategoryAndSubCategory;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.Subcategory;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;
import java.util.LinkedList;
import java.util.List;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Reads and writes the category and subcategory tables through one SQLCipher database handle.
 * Reads map cursor rows to beans, and writes use bound arguments for the inserted values.
 */
public class DataBaseHandler {
    private SQLiteDatabase ourDatabase;

    /**
     * Builds one Category bean per subcategory row of category 1, in sub_category_sequence order:
     * the subcategory id becomes the category id and the subcategory name the category name.
     */
    public LinkedList<Category> getSubCategoryOnFixedSubCategory() {
        int cId = 0;
        String sql = "select * from subcategory where category_id=1 ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Category> mList = new LinkedList<Category>();
        int iCId = c.getColumnIndex("subcategory_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int icr = c.getColumnIndex("Created");
        int iiur = c.getColumnIndex("imageUrl");
        int ise = c.getColumnIndex("Category_Sequence");
        LinkedList<Subcategory> slist = new LinkedList<Subcategory>();
        LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
        c.moveToFirst();
        while (!c.isAfterLast()) {

            try {
                Category bean = new Category();

                cId = c.getInt(iCId);
                bean.setCategory_Id(c.getInt(iCId));
                bean.setCategoryName(getClearData(c.getString(iSTi)));
                try {
                    // If the column is absent, getColumnIndex gives -1 and the read throws; the
                    // catch then stores 0 rather than dropping the row.
                    bean.setCategory_Sequence_ID(c.getInt(ise));
                } catch (Exception e) {
                    bean.setCategory_Sequence_ID(0);
                }
                try {
                    bean.setCategory_imageURL(getClearData(c.getString(iiur)));
                } catch (Exception e) {
                    bean.setCategory_imageURL("");
                }
                try {
                    bean.setCategory_Created(getClearData(c.getString(icr)));
                } catch (Exception e) {
                    GlobalData.printError("", e);
                    bean.setCategory_Created("");
                }
                try {
                    tList = getAllThoughLeadershipFromCategory(1, cId);
                    GlobalData.printMessage("Sub Cat Name:" + c.getString(iSTi) + " Size:" + tList.size());
                } catch (Exception e) {
                    GlobalData.printError("Home Category", e);
                    // A failed lookup gets a fresh empty list so this bean never keeps the
                    // previous row's thought leadership list.
                    tList = new LinkedList<ThoughLeadership>();
                }
                // Every bean built by this call is handed this one list object.
                bean.setSubCatList(slist);
                bean.setThoughtLeadershipList(tList);
                mList.add(bean);
                GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
            // moveToNext sits outside the per-row try, so a row that throws is logged and skipped
            // and the loop still advances instead of stopping on the same row.
            c.moveToNext();
        }
        c.close();
        return mList;
    }

    /**
     * Same mapping as the no-argument overload, but the subcategory rows are picked by nCatid; the
     * thought leadership lookup still passes 1 as its first argument.
     */
    public LinkedList<Category> getSubCategoryOnFixedSubCategory(int nCatid) {
        int cId = 0;
        String sql = "select * from subcategory where category_id=" + nCatid + " ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Category> mList = new LinkedList<Category>();
        int iCId = c.getColumnIndex("subcategory_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int icr = c.getColumnIndex("Created");
        int iiur = c.getColumnIndex("imageUrl");
        int ise = c.getColumnIndex("Category_Sequence");
        LinkedList<Subcategory> slist = new LinkedList<Subcategory>();
        LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
        c.moveToFirst();
        while (!c.isAfterLast()) {

            try {
                Category bean = new Category();

                cId = c.getInt(iCId);
                bean.setCategory_Id(c.getInt(iCId));
                bean.setCategoryName(getClearData(c.getString(iSTi)));
                try {
                    // If the column is absent, getColumnIndex gives -1 and the read throws; the
                    // catch then stores 0 rather than dropping the row.
                    bean.setCategory_Sequence_ID(c.getInt(ise));
                } catch (Exception e) {
                    bean.setCategory_Sequence_ID(0);
                }
                try {
                    bean.setCategory_imageURL(getClearData(c.getString(iiur)));
                } catch (Exception e) {
                    bean.setCategory_imageURL("");
                }
                try {
                    bean.setCategory_Created(getClearData(c.getString(icr)));
                } catch (Exception e) {
                    GlobalData.printError("", e);
                    bean.setCategory_Created("");
                }
                try {
                    tList = getAllThoughLeadershipFromCategory(1, cId);
                    GlobalData.printMessage("Sub Cat Name:" + c.getString(iSTi) + " Size:" + tList.size());
                } catch (Exception e) {
                    GlobalData.printError("Home Category", e);
                    // A failed lookup gets a fresh empty list so this bean never keeps the
                    // previous row's thought leadership list.
                    tList = new LinkedList<ThoughLeadership>();
                }
                // Every bean built by this call is handed this one list object.
                bean.setSubCatList(slist);
                bean.setThoughtLeadershipList(tList);
                mList.add(bean);
                GlobalData.printMessage("Category ID:" + bean.getCategory_Id() + " Name:" + bean.getCategoryName() + " Sub CAtegory Size: " + bean.getSubCatList().size() + " Thouth Size: " + bean.getThoughtLeadershipList().size());
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
            // moveToNext sits outside the per-row try, so a row that throws is logged and skipped
            // and the loop still advances instead of stopping on the same row.
            c.moveToNext();
        }
        c.close();
        return mList;
    }

    public int getCategoryId(String strCat) {
        int categoryId = 0;
        String sql = "SELECT * FROM category ORDER BY  category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);

        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("category_name");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            String mainString = c.getString(iSTi);
            // This is a substring match, and the loop does not stop on a hit, so the last matching
            // row in category_sequence order wins. 0 comes back when nothing matches.
            if (mainString.contains(strCat)) {
                categoryId = c.getInt(iCId);
            }
            c.moveToNext();
        }
        c.close();
        return categoryId;
    }

    public int getSubCategoryId(String mStrSubCatName) {
        int categoryId = 0;
        String sql = "select * from subcategory ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);

        int iCId = c.getColumnIndex("subcategory_id");
        int iSTi = c.getColumnIndex("subcategory_name");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            String mainString = c.getString(iSTi);
            // Exact, case-sensitive match; with duplicate names the last one in
            // sub_category_sequence order wins. 0 comes back when nothing matches.
            if (mainString.equals(mStrSubCatName)) {
                categoryId = c.getInt(iCId);
            }
            c.moveToNext();
        }
        c.close();
        return categoryId;
    }

    /**
     * Returns the rows whose category_id equals nCList, each with its subcategories and thought
     * leadership attached. The list is empty when no row matches.
     */
    @SuppressLint("ParserError")
    public LinkedList<Category> getCategory(int nCList) {
        int cId = 0;
        String sql = "select * from category where category_id=" + nCList;
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Category> mList = new LinkedList<Category>();
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("category_name");
        int icr = c.getColumnIndex("Created");
        int iiur = c.getColumnIndex("imageUrl");
        int ise = c.getColumnIndex("Category_Sequence");
        LinkedList<Subcategory> slist = new LinkedList<Subcategory>();
        LinkedList<ThoughLeadership> tList = new LinkedList<ThoughLeadership>();
        c.moveToFirst();
        // There is no per-row try here: an exception while reading id or name reaches the caller
        // and the cursor is left open.
        while (!c.isAfterLast()) {
            Category bean = new Category();

            cId = c.getInt(iCId);
            bean.setCategory_Id(c.getInt(iCId));
            bean.setCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setCategory_Sequence_ID(c.getInt(ise));
            } catch (Exception e) {
                bean.setCategory_Sequence_ID(0);
            }
            try {
                bean.setCategory_imageURL(getClearData(c.getString(iiur)));
            } catch (Exception e) {
                bean.setCategory_imageURL("");
            }
            try {
                bean.setCategory_Created(getClearData(c.getString(icr)));
            } catch (Exception e) {
                GlobalData.printError("", e);
                bean.setCategory_Created("");
            }
            // Subcategories and thought leadership are loaded per category row; either failure is
            // logged and the bean gets an empty list instead.
            try {
                slist = getSubcategoryFromCatId(cId);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
                slist = new LinkedList<Subcategory>();
            }
            try {
                tList = getAllThoughLeadershipFromCategory(cId);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
                tList = new LinkedList<ThoughLeadership>();
            }
            bean.setSubCatList(slist);
            bean.setThoughtLeadershipList(tList);
            mList.add(bean);
            c.moveToNext();
        }
        c.close();
        return mList;
    }

    /**
     * A null argument is ignored. Errors from the getters or the insert, including a null name,
     * are logged and never reach the caller.
     */
    public void addCategory(Category cat) {
        String sql = "";
        Object[] args = new Object[0];
        if (cat != null) {
            try {
                if (cat.getCategoryName().length() > 0) {
                    sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values(?,?,?,?);";
                    // Text columns pass through setClearFlashNewsData before storage, and the
                    // readers in this class apply getClearData on the way out. The sequence is
                    // stored as the raw int.
                    args = new Object[]{setClearFlashNewsData(cat.getCategoryName()), setClearFlashNewsData(cat.getCategory_Created()), cat.getCategory_Sequence_ID(), setClearFlashNewsData(cat.getCategory_imageURL())};
                }
                GlobalData.printMessage("Cat SQl:" + sql);
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Same insert as the Category overload, with the values taken from a combined category and
     * subcategory bean.
     */
    public void addCategory(CategoryAndSubCategory cat) {
        String sql = "";
        Object[] args = new Object[0];
        if (cat != null) {
            try {
                if (cat.getCategoryName().length() > 0) {
                    sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values(?,?,?,?);";
                    args = new Object[]{setClearFlashNewsData(cat.getCategoryName()), setClearFlashNewsData(cat.getCategory_Created()), cat.getCategory_Sequence_ID(), setClearFlashNewsData(cat.getCategory_imageURL())};
                }
                GlobalData.printMessage("Cat SQl:" + sql);
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Each element is inserted on its own: a null element is skipped, and a failing one is logged
     * without stopping the rest. A null list throws before the loop starts.
     */
    public void addCategoryList(List<Category> cat) {
        String sql = "";
        Object[] args = new Object[0];
        for (int k = 0; k < cat.size(); k++) {
            try {
                Category category = cat.get(k);
                if (category != null) {
                    try {
                        if (category.getCategoryName().length() > 0) {
                            sql = "insert into category (category_name,Created,Category_Sequence,imageUrl) values(?,?,?,?);";
                            args = new Object[]{setClearFlashNewsData(category.getCategoryName()), setClearFlashNewsData(category.getCategory_Created()), category.getCategory_Sequence_ID(), setClearFlashNewsData(category.getCategory_imageURL())};
                        }
                        ourDatabase.execSQL(sql, args);
                    } catch (Exception e) {
                        GlobalData.printError("Home Category", e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }

    }

    /**
     * Only the category row is removed. Its subcategory rows stay until deleteSubcategoryFromCatId
     * is called. Unlike the inserts, errors here reach the caller.
     */
    public void deleteCategory(int nId) {
        String mainlist = "delete from category where category_id=" + nId;
        ourDatabase.execSQL(mainlist);
    }

    /**
     * Empties the category table; the subcategory table is untouched.
     */
    public void deleteAllCategory() {
        String mainlist = "delete from category ";
        ourDatabase.execSQL(mainlist);
    }

    /**
     * Returns every subcategory row in sub_category_sequence order. Created, sequence and imageUrl
     * fall back to "", 0 and "" when unreadable; id, category id and name have no fallback and
     * throw to the caller.
     */
    public LinkedList<Subcategory> getSubcategory() {
        String sql = "select * from subcategory  ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Subcategory> mList = new LinkedList<Subcategory>();
        int iSId = c.getColumnIndex("subcategory_id");
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int iCr = c.getColumnIndex("Created");
        int iIUr = c.getColumnIndex("imageUrl");
        int iSe = c.getColumnIndex("Sub_Category_Sequence");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subcategory bean = new Subcategory();

            bean.setSubCategoryId(c.getInt(iSId));
            bean.setSubCategory_CatId(c.getInt(iCId));
            bean.setSubCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
            } catch (Exception e) {
                bean.setSubCategoryCreated("");
            }
            try {
                bean.setSubCategorySequenceID(c.getInt(iSe));
            } catch (Exception e) {
                bean.setSubCategorySequenceID(0);
            }
            try {
                bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
            } catch (Exception e) {
                bean.setSubCategoryimageURL("");
            }
            mList.add(bean);
            c.moveToNext();
        }
        c.close();

        return mList;
    }

    /**
     * Same mapping as getSubcategory, limited to rows whose category_id equals nCId. The result is
     * empty for an unknown id.
     */
    public LinkedList<Subcategory> getSubcategoryFromCatId(int nCId) {
        String sql = "select * from subcategory where category_id=" + nCId + " ORDER BY  sub_category_sequence ASC";
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Subcategory> mList = new LinkedList<Subcategory>();
        int iSId = c.getColumnIndex("subcategory_id");
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int iCr = c.getColumnIndex("Created");
        int iIUr = c.getColumnIndex("imageUrl");
        int iSe = c.getColumnIndex("Sub_Category_Sequence");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subcategory bean = new Subcategory();
            bean.setSubCategoryId(c.getInt(iSId));
            bean.setSubCategory_CatId(c.getInt(iCId));
            bean.setSubCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
            } catch (Exception e) {
                bean.setSubCategoryCreated("");
            }
            try {
                bean.setSubCategorySequenceID(c.getInt(iSe));
            } catch (Exception e) {
                bean.setSubCategorySequenceID(0);
            }
            try {
                bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
            } catch (Exception e) {
                bean.setSubCategoryimageURL("");
            }
            mList.add(bean);
            c.moveToNext();
        }
        c.close();

        return mList;
    }

    /**
     * Returns a list because nothing here limits the match to one row; it is empty when the id is
     * not found.
     */
    public LinkedList<Subcategory> getSubcategoryFromSubId(int nSId) {
        String sql = "select * from subcategory where subcategory_id=" + nSId;
        Cursor c = ourDatabase.rawQuery(sql, null);
        LinkedList<Subcategory> mList = new LinkedList<Subcategory>();
        int iSId = c.getColumnIndex("subcategory_id");
        int iCId = c.getColumnIndex("category_id");
        int iSTi = c.getColumnIndex("subcategory_name");
        int iCr = c.getColumnIndex("Created");
        int iIUr = c.getColumnIndex("imageUrl");
        int iSe = c.getColumnIndex("Sub_Category_Sequence");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subcategory bean = new Subcategory();
            bean.setSubCategoryId(c.getInt(iSId));
            bean.setSubCategory_CatId(c.getInt(iCId));
            bean.setSubCategoryName(getClearData(c.getString(iSTi)));
            try {
                bean.setSubCategoryCreated(getClearData(c.getString(iCr)));
            } catch (Exception e) {
                bean.setSubCategoryCreated("");
            }
            try {
                bean.setSubCategorySequenceID(c.getInt(iSe));
            } catch (Exception e) {
                bean.setSubCategorySequenceID(0);
            }
            try {
                bean.setSubCategoryimageURL(getClearData(c.getString(iIUr)));
            } catch (Exception e) {
                bean.setSubCategoryimageURL("");
            }
            mList.add(bean);
            c.moveToNext();
        }
        c.close();

        return mList;
    }

    @SuppressLint("ParserError")
    public void addSubcategory(Subcategory sub) {
        String sql = "";
        Object[] args = new Object[0];
        if (sub != null) {
            try {
                if (sub.getSubCategoryName().length() > 0) {
                    sql = "insert into subcategory" + " (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence)" +
                            " values(?,?,?,?,?)";
                    args = new Object[]{sub.getSubCategory_CatId(), getClearData(sub.getSubCategoryName()), getClearData(sub.getSubCategoryimageURL()), getClearData(sub.getSubCategoryCreated()), sub.getSubCategorySequenceID()};
                }
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * A null argument is ignored; errors are logged and not rethrown. Text fields go through
     * setClearFlashNewsData before the insert.
     */
    public void addSubcategory(CategoryAndSubCategory sub) {
        String sql = "";
        Object[] args = new Object[0];
        if (sub != null) {
            try {
                if (sub.getSubCategoryName().length() > 0) {
                    sql = "insert into subcategory" + " (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence)" +
                            " values(?,?,?,?,?)";
                    args = new Object[]{sub.getSubCategory_CatId(), setClearFlashNewsData(sub.getSubCategoryName()), setClearFlashNewsData(sub.getSubCategoryimageURL()), setClearFlashNewsData(sub.getSubCategoryCreated()), sub.getSubCategorySequenceID()};
                    GlobalData.printMessage("Add Sub Cat:" + sql);
                }
                ourDatabase.execSQL(sql, args);
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Each element is inserted independently; a null or failing element is logged or skipped, and
     * the loop moves on to the next.
     */
    public void addSubcategoryList(List<Subcategory> sub) {
        String sql = "";
        Object[] args = new Object[0];
        for (int nCount = 0; nCount < sub.size(); nCount++) {
            try {
                Subcategory subcategory = sub.get(nCount);
                if (subcategory != null) {
                    if (subcategory.getSubCategoryName().length() > 0) {
                        sql = "insert into subcategory" + " (category_id,subcategory_name,imageUrl,Created,Sub_Category_Sequence)" +
                                " values(?,?,?,?,?)";
                        args = new Object[]{subcategory.getSubCategory_CatId(), setClearFlashNewsData(subcategory.getSubCategoryName()), setClearFlashNewsData(subcategory.getSubCategoryimageURL()), setClearFlashNewsData(subcategory.getSubCategoryCreated()), subcategory.getSubCategorySequenceID()};
                    }
                    ourDatabase.execSQL(sql, args);
                }
            } catch (Exception e) {
                GlobalData.printError("Home Category", e);
            }
        }
    }

    /**
     * Removes all subcategories of one category; the category row itself stays. Errors reach the
     * caller.
     */
    public void deleteSubcategoryFromCatId(int nCId) {
        String mainlist = "delete from subcategory where category_id=" + nCId;
        ourDatabase.execSQL(mainlist);
    }

    public void deleteSubcategoryFromSubId(int nSId) {
        String mainlist = "delete from subcategory where subcategory_id=" + nSId;
        ourDatabase.execSQL(mainlist);
    }

    /**
     * Empties the subcategory table; category rows are untouched.
     */
    public void deleteAllSubcategory() {
        String mainlist = "delete from subcategory ";
        ourDatabase.execSQL(mainlist);

    }

}
