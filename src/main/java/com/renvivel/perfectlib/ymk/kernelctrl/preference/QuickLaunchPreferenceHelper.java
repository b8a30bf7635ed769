/*
 * Keeps plain string settings in one database-backed preference store, where a private get and set
 * pair does every read and write and each public accessor fixes one key. The keys form a pair for
 * the current language and country, one pair per content kind, and a built-in content version.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;

/**
 * The settings read at start-up: the language and country in use, the ones each content kind (looks,
 * jewelry looks, nail looks, SKUs) was last synced with, and the version of the built-in content.
 */
public final class QuickLaunchPreferenceHelper {
    /**
     * Created once when the class loads and shared by every accessor; all keys live in the store
     * named QuickLaunchPreferences.
     */
    private static final BasicPreferences preferences =
            new BasicPreferences(DatabaseSharedPreferences.create("QuickLaunchPreferences"));

    private QuickLaunchPreferenceHelper() {
    }

    /**
     * An unset key reads as the empty string rather than null.
     */
    private static String get(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Commits each call on its own, so storing a language with its country takes two separate
     * writes, and a reader between them can see the new language with the old country.
     */
    private static void set(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * Empty until setBuiltInContentVersionString has stored a version.
     */
    public static String getBuiltInContentVersionString() {
        return get("BUILT_IN_CONTENT_VERSION");
    }

    public static void setBuiltInContentVersionString(String version) {
        set("BUILT_IN_CONTENT_VERSION", version);
    }

    /**
     * The language in use now, kept apart from the per-kind codes below, which record the language
     * each kind was last synced with.
     */
    public static String getSettingLanguageLocaleCode() {
        return get("SETTING_LANGUAGE_LOCALE_CODE");
    }

    public static void setSettingLanguageLocaleCode(String code) {
        set("SETTING_LANGUAGE_LOCALE_CODE", code);
    }

    public static String getSettingCountryCode() {
        return get("SETTING_COUNTRY_CODE");
    }

    public static void setSettingCountryCode(String code) {
        set("SETTING_COUNTRY_CODE", code);
    }

    /**
     * The look content's pair; the jewelry look, nail look and SKU pairs below follow the same key
     * pattern, each with its own suffix.
     */
    public static String getSettingLanguageLocaleCodeForLook() {
        return get("SETTING_LANGUAGE_LOCALE_CODE_FOR_LOOK");
    }

    public static void setSettingLanguageLocaleCodeForLook(String code) {
        set("SETTING_LANGUAGE_LOCALE_CODE_FOR_LOOK", code);
    }

    public static String getSettingCountryCodeForLook() {
        return get("SETTING_COUNTRY_CODE_FOR_LOOK");
    }

    public static void setSettingCountryCodeForLook(String code) {
        set("SETTING_COUNTRY_CODE_FOR_LOOK", code);
    }

    public static String getSettingLanguageLocaleCodeForJewelryLook() {
        return get("SETTING_LANGUAGE_LOCALE_CODE_FOR_JEWELRY_LOOK");
    }

    public static void setSettingLanguageLocaleCodeForJewelryLook(String code) {
        set("SETTING_LANGUAGE_LOCALE_CODE_FOR_JEWELRY_LOOK", code);
    }

    public static String getSettingCountryCodeForJewelryLook() {
        return get("SETTING_COUNTRY_CODE_FOR_JEWELRY_LOOK");
    }

    public static void setSettingCountryCodeForJewelryLook(String code) {
        set("SETTING_COUNTRY_CODE_FOR_JEWELRY_LOOK", code);
    }

    public static String getSettingLanguageLocaleCodeForNailLook() {
        return get("SETTING_LANGUAGE_LOCALE_CODE_FOR_NAIL_LOOK");
    }

    public static void setSettingLanguageLocaleCodeForNailLook(String code) {
        set("SETTING_LANGUAGE_LOCALE_CODE_FOR_NAIL_LOOK", code);
    }

    public static String getSettingCountryCodeForNailLook() {
        return get("SETTING_COUNTRY_CODE_FOR_NAIL_LOOK");
    }

    public static void setSettingCountryCodeForNailLook(String code) {
        set("SETTING_COUNTRY_CODE_FOR_NAIL_LOOK", code);
    }

    /**
     * Kept separately, so SKU data can be synced with one language while looks hold another.
     */
    public static String getSettingLanguageLocaleCodeForSku() {
        return get("SETTING_LANGUAGE_LOCALE_CODE_FOR_SKU");
    }

    public static void setSettingLanguageLocaleCodeForSku(String code) {
        set("SETTING_LANGUAGE_LOCALE_CODE_FOR_SKU", code);
    }

    public static String getSettingCountryCodeForSku() {
        return get("SETTING_COUNTRY_CODE_FOR_SKU");
    }

    public static void setSettingCountryCodeForSku(String code) {
        set("SETTING_COUNTRY_CODE_FOR_SKU", code);
    }
}
