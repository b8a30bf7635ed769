/*
 * An immutable row value: toContentValues copies each field into the column of matching name,
 * ready for an insert.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.content.ContentValues;

/**
 * The category of a look as the LookCategoryInfo table holds it (keyed by the look's GUID).
 */
public final class LookCategoryInfo {
    private final String guid;
    private final String type;
    private final String category;
    private final String extStr1;
    private final String extStr2;
    /**
     * Boxed so a missing number can be kept; ContentValues.put with a null Integer stores a null
     * value, which becomes SQL NULL on insert.
     */
    private final Integer extInt1;
    private final Integer extInt2;

    public LookCategoryInfo(String guid, String type, String category, String extStr1, String extStr2, Integer extInt1,
                            Integer extInt2) {
        this.guid = guid;
        this.type = type;
        this.category = category;
        this.extStr1 = extStr1;
        this.extStr2 = extStr2;
        this.extInt1 = extInt1;
        this.extInt2 = extInt2;
    }

    public ContentValues toContentValues() {
        // A new ContentValues is built on each call, so the caller may change it without affecting
        // this object.
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("Type", type);
        values.put("Category", category);
        values.put("ExtStr1", extStr1);
        values.put("ExtStr2", extStr2);
        values.put("ExtInt1", extInt1);
        values.put("ExtInt2", extInt2);
        return values;
    }
}
