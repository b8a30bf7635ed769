/*
 * Reads and writes the current language locale and country codes through
 * QuickLaunchPreferenceHelper, and adds them as parameters to HTTP requests, failing when either
 * is unset. Four snapshot pairs (look, jewelry look, nail look and SKU) record the codes in force
 * at their last sync. Each is*Changed method compares the current codes with one snapshot, and the
 * matching sync* method copies the current codes into it. Calling sync after content is reloaded
 * therefore makes the next check return false.
 */
package com.renvivel.perfectlib.ymk.utility;

import android.text.TextUtils;

import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.CountryCodeNotSetException;
import com.renvivel.perfectlib.exceptions.LocaleCodeNotSetException;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;

import java.util.Objects;

public final class SettingHelper {
    /**
     * These getters and setters are thin pass-throughs to the stored current settings, with no
     * validation on read or write.
     */
    public static String getLanguageLocaleCode() {
        return QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode();
    }

    public static void setLanguageLocaleCode(String localeCode) {
        QuickLaunchPreferenceHelper.setSettingLanguageLocaleCode(localeCode);
    }

    public static String getCountryCode() {
        return QuickLaunchPreferenceHelper.getSettingCountryCode();
    }

    public static void setCountryCode(String countryCode) {
        QuickLaunchPreferenceHelper.setSettingCountryCode(countryCode);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one throws
     * CountryCodeNotSetException before the request is touched. The key argument is the parameter
     * name to use.
     */
    public static void setupCountry(HttpRequest request, String key) {
        final String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            throw new CountryCodeNotSetException();
        }
        request.addPara(key, countryCode);
    }

    /**
     * Follows the same contract as setupCountry, but for the locale code and
     * LocaleCodeNotSetException.
     */
    public static void setupLanguage(HttpRequest request, String key) {
        final String languageLocaleCode = getLanguageLocaleCode();
        if (TextUtils.isEmpty(languageLocaleCode)) {
            throw new LocaleCodeNotSetException();
        }
        request.addPara(key, languageLocaleCode);
    }

    /**
     * Validation runs first, so an unset current locale or country throws even when the look
     * snapshot is empty.
     */
    public static boolean isLookLanguageChanged() {
        validateLocaleAndCountry();

        final boolean isLookLanguageEmpty = TextUtils
                .isEmpty(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForLook())
                || TextUtils.isEmpty(QuickLaunchPreferenceHelper.getSettingCountryCodeForLook());

        // A snapshot that was never synced counts as unchanged, so the first check returns false
        // rather than true.
        if (isLookLanguageEmpty) {
            return false;
        }

        // Returns true when either code differs. For example, current (fr, FR) against snapshot
        // (fr, CA) gives true because the countries differ.
        return !Objects.equals(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode(),
                QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForLook()) ||
                !Objects.equals(QuickLaunchPreferenceHelper.getSettingCountryCode(),
                        QuickLaunchPreferenceHelper.getSettingCountryCodeForLook());
    }

    /**
     * Follows the same steps as isLookLanguageChanged, against the jewelry-look snapshot.
     */
    public static boolean isJewelryLookLanguageChanged() {
        validateLocaleAndCountry();

        final boolean isLookLanguageEmpty = TextUtils
                .isEmpty(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForJewelryLook())
                || TextUtils.isEmpty(QuickLaunchPreferenceHelper.getSettingCountryCodeForJewelryLook());

        if (isLookLanguageEmpty) {
            return false;
        }

        return !Objects.equals(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode(),
                QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForJewelryLook()) ||
                !Objects.equals(QuickLaunchPreferenceHelper.getSettingCountryCode(),
                        QuickLaunchPreferenceHelper.getSettingCountryCodeForJewelryLook());
    }

    /**
     * Uses the same result rule as isLookLanguageChanged against the SKU snapshot, with debug
     * logging of each value it reads.
     */
    public static boolean isSkuLanguageChanged() {
        Log.d("SettingHelper", "[isSkuLanguageChanged] start");

        validateLocaleAndCountry();

        final boolean isSkuLanguageEmpty;

        Log.d("SettingHelper", "[isSkuLanguageChanged] checking isSkuLanguageEmpty");
        {
            final String locale = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForSku();
            final String country = QuickLaunchPreferenceHelper.getSettingCountryCodeForSku();
            Log.d("SettingHelper", "[isSkuLanguageEmpty] locale=" + locale + ", country=" + country);
            // If either SKU code is empty, the snapshot was never synced, and the method returns
            // false below.
            isSkuLanguageEmpty = TextUtils.isEmpty(locale) || TextUtils.isEmpty(country);
        }

        if (isSkuLanguageEmpty) {
            Log.d("SettingHelper", "[isSkuLanguageChanged] empty setting");
            return false;
        }

        {
            // These two logging blocks only read and print values; the result below re-reads the
            // preferences itself.
            final String locale = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode();
            final String country = QuickLaunchPreferenceHelper.getSettingCountryCode();
            Log.d("SettingHelper", "[isSkuLanguageChanged] locale=" + locale + ", country=" + country);
        }
        {
            final String locale = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForSku();
            final String country = QuickLaunchPreferenceHelper.getSettingCountryCodeForSku();
            Log.d("SettingHelper", "[isSkuLanguageChanged] localeForSku=" + locale + ", countryForSku=" + country);
        }

        {
            // Objects.equals is null-safe here, although the current codes were already validated
            // non-empty and empty snapshots were excluded above.
            final boolean result = !Objects.equals(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode(),
                    QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForSku()) ||
                    !Objects.equals(QuickLaunchPreferenceHelper.getSettingCountryCode(),
                            QuickLaunchPreferenceHelper.getSettingCountryCodeForSku());
            Log.d("SettingHelper", "[isSkuLanguageChanged] end. result=" + result);
            return result;
        }

    }

    /**
     * Follows the same steps as isLookLanguageChanged, against the nail-look snapshot.
     */
    public static boolean isNailLookLanguageChanged() {
        validateLocaleAndCountry();

        final boolean isLookLanguageEmpty = TextUtils
                .isEmpty(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForNailLook())
                || TextUtils.isEmpty(QuickLaunchPreferenceHelper.getSettingCountryCodeForNailLook());

        if (isLookLanguageEmpty) {
            return false;
        }

        return !Objects.equals(QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode(),
                QuickLaunchPreferenceHelper.getSettingLanguageLocaleCodeForNailLook()) ||
                !Objects.equals(QuickLaunchPreferenceHelper.getSettingCountryCode(),
                        QuickLaunchPreferenceHelper.getSettingCountryCodeForNailLook());
    }

    /**
     * The locale is checked before the country, so when both are unset LocaleCodeNotSetException
     * is the one thrown.
     */
    private static void validateLocaleAndCountry() {
        final String TAG = "SettingHelper";
        Log.d(TAG, "[ensureLocaleAndCountryNotEmpty] start");
        {
            final String locale = getLanguageLocaleCode();
            Log.d(TAG, "[ensureLocaleAndCountryNotEmpty] locale=" + locale);
            if (TextUtils.isEmpty(locale)) {
                throw new LocaleCodeNotSetException();
            }

            final String country = getCountryCode();
            Log.d(TAG, "[ensureLocaleAndCountryNotEmpty] country=" + country);
            if (TextUtils.isEmpty(country)) {
                throw new CountryCodeNotSetException();
            }
        }
        Log.d(TAG, "[ensureLocaleAndCountryNotEmpty] end");

    }

    /**
     * Copies without validating. If the current codes are empty, the snapshot becomes empty and
     * later checks return false until a non-empty sync.
     */
    public static void syncLookLanguageSetting() {
        final String languageSetting = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode();
        final String countrySetting = QuickLaunchPreferenceHelper.getSettingCountryCode();

        QuickLaunchPreferenceHelper.setSettingLanguageLocaleCodeForLook(languageSetting);
        QuickLaunchPreferenceHelper.setSettingCountryCodeForLook(countrySetting);
    }

    /**
     * Performs the same copy for the jewelry-look snapshot.
     */
    public static void syncJewelryLookLanguageSetting() {
        final String languageSetting = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode();
        final String countrySetting = QuickLaunchPreferenceHelper.getSettingCountryCode();

        QuickLaunchPreferenceHelper.setSettingLanguageLocaleCodeForJewelryLook(languageSetting);
        QuickLaunchPreferenceHelper.setSettingCountryCodeForJewelryLook(countrySetting);
    }

    /**
     * Performs the same copy for the nail-look snapshot.
     */
    public static void syncNailLookLanguageSetting() {
        final String languageSetting = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode();
        final String countrySetting = QuickLaunchPreferenceHelper.getSettingCountryCode();

        QuickLaunchPreferenceHelper.setSettingLanguageLocaleCodeForNailLook(languageSetting);
        QuickLaunchPreferenceHelper.setSettingCountryCodeForNailLook(countrySetting);
    }

    /**
     * Performs the same copy for the SKU snapshot, which isSkuLanguageChanged reads.
     */
    public static void syncSkuLanguageSetting() {
        final String languageSetting = QuickLaunchPreferenceHelper.getSettingLanguageLocaleCode();
        final String countrySetting = QuickLaunchPreferenceHelper.getSettingCountryCode();

        QuickLaunchPreferenceHelper.setSettingLanguageLocaleCodeForSku(languageSetting);
        QuickLaunchPreferenceHelper.setSettingCountryCodeForSku(countrySetting);
    }
}
