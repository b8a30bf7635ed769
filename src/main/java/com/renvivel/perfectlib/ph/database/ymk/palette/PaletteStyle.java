/*
 * Holds one palette-to-style link with its wearing settings and turns it into a PaletteStyleInfo
 * row.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.content.ContentValues;

/**
 * One wearing style a palette offers (table PaletteStyleInfo).
 */
public final class PaletteStyle {
    private final String paletteGuid;
    private final String styleGuid;
    private final int innerRatio;
    private final int featherStrength;
    private final int intensity;

    public PaletteStyle(String paletteGuid, String styleGuid, int innerRatio, int featherStrength, int intensity) {
        this.paletteGuid = paletteGuid;
        this.styleGuid = styleGuid;
        this.innerRatio = innerRatio;
        this.featherStrength = featherStrength;
        this.intensity = intensity;
    }

    /**
     * Writes all five columns; the palette and style GUIDs go in as given, null included.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("palette_guid", paletteGuid);
        values.put("style_guid", styleGuid);
        // The three int settings are put as decimal strings, e.g. an intensity of 80 goes in as
        // "80".
        values.put("inner_ratio", String.valueOf(innerRatio));
        values.put("feather_strength", String.valueOf(featherStrength));
        values.put("intensity", String.valueOf(intensity));
        return values;
    }
}
