package com.renvivel.perfectlib.ph.database.ymk.localization;

import android.content.ContentValues;

/**
 * One localized text as the LocalizationInfo table holds it: a language, the name the text is
 * looked up by and its value in that language.
 */
public final class LocalizedString {
    private final String lang;
    private final String name;
    private final String value;

    public LocalizedString(String lang, String name, String value) {
        this.lang = lang;
        this.name = name;
        this.value = value;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("Lang", lang);
        values.put("Name", name);
        values.put("Value", value);
        return values;
    }
}
