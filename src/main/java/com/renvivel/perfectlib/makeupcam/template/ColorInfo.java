/*
 * Holds one row of the ColorInfo table as text and turns it back into ContentValues for a write;
 * every column, the colour and the intensity included, is kept as a String.
 */
package com.renvivel.perfectlib.makeupcam.template;

import android.content.ContentValues;

/**
 * One colour of a colour set, as the ColorInfo table holds it.
 */
public final class ColorInfo {
    private final String colorSetId;
    private final String patternType;
    private final String color;
    private final String intensity;
    private final String source;
    private final String extraData;
    private final String ext1;
    private final String ext2;

    /**
     * Arguments follow the column order of toContentValues; all eight are Strings, so swapped
     * arguments compile and land in the wrong columns.
     */
    public ColorInfo(String colorSetId, String patternType, String color, String intensity, String source,
                     String extraData, String ext1, String ext2) {
        this.colorSetId = colorSetId;
        this.patternType = patternType;
        this.color = color;
        this.intensity = intensity;
        this.source = source;
        this.extraData = extraData;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }

    public String getColorSetId() {
        return colorSetId;
    }

    public String getColor() {
        return color;
    }

    public String getIntensity() {
        return intensity;
    }

    /**
     * The GUID of the SKU item the colour stands for (Ext_1); "" for none.
     */
    public String getSkuItemGUID() {
        return ext1 == null ? "" : ext1;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Maps each field to its column: colorSetId goes to Set_GUID, ext1 and ext2 to Ext_1 and
     * Ext_2; a null field is put as a null value rather than left out.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("Set_GUID", colorSetId);
        values.put("PatternType", patternType);
        values.put("Color", color);
        values.put("Intensity", intensity);
        values.put("Source", source);
        values.put("ExtraData", extraData);
        values.put("Ext_1", ext1);
        values.put("Ext_2", ext2);
        return values;
    }
}
