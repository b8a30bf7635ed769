/*
 * Holds one palette's column values as fixed fields and turns them into a ContentValues row keyed
 * by PaletteInfo column names. The field-to-column mapping lives only in toContentValues, so a
 * renamed or added column must be changed there.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

/**
 * One palette as the PaletteInfo table holds it: its colour set, name, thumbnail, source and
 * version; Ext1 holds the category, Ext2 the colour number, Ext3 the subtype, ExtraData the finish
 * settings.
 */
public final class PaletteTemplate {
    private final String guid;
    private final String colorSetGuid;
    private final int colorCount;
    private final String name;
    private final String thumbnail;
    private final String source;
    private final float version;
    private final boolean isNew;
    private final String skuGuid;
    private final String category;
    private final String colorNumber;
    private final String subType;
    private final String extraData;

    /**
     * Stores each argument as given, with no checks. A null here becomes a null column value in
     * the row.
     */
    public PaletteTemplate(String guid, String colorSetGuid, int colorCount, String name, String thumbnail,
                           String source, float version, boolean isNew, String skuGuid, String category,
                           String colorNumber, String subType, String extraData) {
        this.guid = guid;
        this.colorSetGuid = colorSetGuid;
        this.colorCount = colorCount;
        this.name = name;
        this.thumbnail = thumbnail;
        this.source = source;
        this.version = version;
        this.isNew = isNew;
        this.skuGuid = skuGuid;
        this.category = category;
        this.colorNumber = colorNumber;
        this.subType = subType;
        this.extraData = extraData;
    }

    public String getGuid() {
        return guid;
    }

    public String getSource() {
        return source;
    }

    /**
     * Builds a new row on every call, so a caller can change the returned values without touching
     * this palette. ColorCount and Version keep their numeric types.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("ColorSetGUID", colorSetGuid);
        values.put("ColorCount", colorCount);
        values.put("Name", name);
        values.put("Thumbnail", thumbnail);
        values.put("Source", source);
        values.put("Version", version);
        // The flag is stored as an integer: true gives 1 and false gives 0.
        values.put("isNew", isNew ? 1 : 0);
        values.put("SkuGUID", skuGuid);
        values.put("Ext1", category);
        values.put("Ext2", colorNumber);
        values.put("Ext3", subType);
        values.put("ExtraData", extraData);
        // Ext4 marks a hidden palette; a stored palette is shown
        values.put("Ext4", "false");
        return values;
    }
}
