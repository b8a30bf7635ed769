/*
 * Turns pushed marketing data into a validated Marketing object and later loads its
 * locale-specific text and image resources. parseAppData reads the userdata JSON, asks Marketing
 * for an instance by marketingType, and sends it to NotificationMarketingParser or
 * PopupMarketingParser based on its subtype. parseUserData, shared by both parsers, fills the
 * timing, filter and frequency fields, with parseMarketingDisplayTime and isValidTime building and
 * checking the time windows. parseResource reads the per-message text file, narrows it to one
 * locale with getTextResourceByLanguage, and hands text and image parsing to the subclass.
 * parseResourceUrl and getResourceUrl choose which resource URL variant to use from a stored
 * policy or the device contents type.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Pair;


import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;
import com.samsung.android.sdk.smp.common.exception.InternalException$LocaleNotMatchException;
import com.samsung.android.sdk.smp.common.exception.InternalException$NotSupportedTypeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.common.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class MarketingParser.
 */
public abstract class MarketingParser {

    /**
     * Parse app data.
     *
     * @param context the context
     * @param mid     the mid
     * @param msgType    the type
     * @param userdata     the user data json string
     * @param size    the size
     * @return the marketing
     * @throws InternalException$NotSupportedTypeException  the not supported type exception
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     */
    public static Marketing parseAppData(Context context, String mid, String msgType, String userdata, int size) throws InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException {
        // Only JSONException is converted here; NotSupportedTypeException and the
        // WrongMarketingDataException from parseUserData pass straight through to the caller.
        try {
            // A negative size is rejected along with any null string, before any JSON is touched.
            if (mid == null || msgType == null || userdata == null || size < 0) {
                SmpLog.e("MarketingParser", mid, "invalid appdata");
                throw new InternalException$WrongMarketingDataException();
            }

            // Malformed userdata, or a missing "marketingType" key on the next line, raises
            // JSONException and is reported as wrong marketing data.
            JSONObject userdataObject = new JSONObject(userdata);
            Marketing m = Marketing.getMarketingByMarketingType(size, mid, msgType, userdataObject.getString("marketingType"));
            MarketingParser parser;
            // If the factory returns anything other than these two subtypes, including null
            // (instanceof is false for null), the message is rejected as not supported.
            if (m instanceof NotificationMarketing) {
                parser = new NotificationMarketingParser();
            } else if (m instanceof PopupMarketing) {
                parser = new PopupMarketingParser();
            } else {
                throw new InternalException$NotSupportedTypeException();
            }

            // Fills the common fields and throws WrongMarketingDataException on any bad or missing
            // field.
            parser.parseUserData(context, m, userdataObject);
            // Support is checked only after the user data is parsed, so a message with bad data is
            // reported as wrong data rather than as unsupported.
            if (m.isSupportType()) {
                return m;
            } else {
                throw new InternalException$NotSupportedTypeException();
            }
        } catch (JSONException e) {
            SmpLog.e("MarketingParser", mid, "invalid appdata. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    /**
     * Picks the entry of a locale-keyed object in this order: the exact device locale, then the
     * first key that starts with the default Locale's language, then "en_US", and otherwise
     * LocaleNotMatchException. For example, device locale "fr_CA" with keys "de_DE" and "fr_FR"
     * falls to language "fr" and returns the "fr_FR" object.
     */
    public static JSONObject getTextResourceByLanguage(JSONObject rootObject) throws InternalException$WrongMarketingDataException, InternalException$LocaleNotMatchException {
        try {
            String locale = DeviceInfoUtil.getLocale();
            if (!rootObject.has(locale)) {
                Iterator<String> keys = rootObject.keys();
                String deviceLocale = Locale.getDefault().getLanguage().trim();
                String subLocale = null;
                // An empty language skips the scan, so subLocale stays null and the en_US fallback
                // is tried.
                if (!TextUtils.isEmpty(deviceLocale)) {
                    while (keys.hasNext()) {
                        subLocale = keys.next();
                        if (subLocale.startsWith(deviceLocale)) {
                            break;
                        } else {
                            // Reset on each miss so that a loop with no match ends with null
                            // instead of the last key.
                            subLocale = null;
                        }
                    }
                }

                if (!TextUtils.isEmpty(subLocale)) {
                    SmpLog.d("MarketingParser", "use sub locale : " + subLocale);
                    locale = subLocale;
                } else {
                    // Locale.US gives language "en" and country "US", so the fallback key is
                    // "en_US".
                    Locale defaultLocale = Locale.US;
                    locale = defaultLocale.getLanguage() + "_" + defaultLocale.getCountry();

                    if (!rootObject.has(locale)) {
                        throw new InternalException$LocaleNotMatchException();
                    } else {
                        SmpLog.d("MarketingParser", "use default locale");
                    }
                }
            }
            // Throws JSONException if the chosen value is not an object, which becomes wrong
            // marketing data.
            return rootObject.getJSONObject(locale);
        } catch (JSONException e) {
            SmpLog.e("MarketingParser", "invalid text resource. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    /**
     * Returns (url, resType) or (null, null). A non-empty "contentsType" policy in preferences
     * overrides the device contents type.
     */
    public static Pair<String, String> parseResourceUrl(Context context, JSONObject resourceObject) throws JSONException {
        if (resourceObject == null) {
            return new Pair<>(null, null);
        }

        String contentsTypeByPolicy;

        SharedDataManager sp = PrefManager.getInstance(context);
        // The preference is read while holding the lock of the shared manager instance.
        synchronized (sp) {
            contentsTypeByPolicy = sp.getString("contentsType", null);
        }

        if (!TextUtils.isEmpty(contentsTypeByPolicy)) {
            SmpLog.i("MarketingParser", "contents type policy: " + contentsTypeByPolicy);
            // "type1" and "type2" are used as given, and "resolution" picks by screen size. Any
            // other policy value yields (null, null) without looking at the resource object.
            switch (contentsTypeByPolicy) {
                case "type1":
                case "type2":
                    return MarketingParser.getResourceUrl(contentsTypeByPolicy, resourceObject);
                case "resolution":
                    String resolution;
                    Configuration configuration = context.getResources().getConfiguration();
                    int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
                    // A smallest width of 600dp or more counts as large. For example, 720 selects
                    // "type2" and 360 selects "type1".
                    if (smallestScreenWidthDp >= 600) {
                        resolution = "type2";
                    } else {
                        resolution = "type1";
                    }
                    return MarketingParser.getResourceUrl(resolution, resourceObject);
            }
            SmpLog.i("MarketingParser", "invalid contents type policy: " + contentsTypeByPolicy);
            return new Pair<>(null, null);
        } else {
            // With no policy, the device contents type decides. optString returns "" for missing
            // keys, so the empty checks below also cover absent keys.
            String contentsType = DeviceInfoUtil.getContentsType(context);
            String pushType1 = resourceObject.optString("type1");
            String pushType2 = resourceObject.optString("type2");

            // A type1 device uses only the type1 resource and gets nothing if it is absent.
            if ("type1".equals(contentsType)) {
                if (TextUtils.isEmpty(pushType1)) {
                    return new Pair<>(null, null);
                } else {
                    return MarketingParser.getResourceUrl("type1", resourceObject);
                }
            } else if ("type3".equals(contentsType)) {
                // No presence check here: a missing "type3" key makes getResourceUrl throw
                // JSONException to the caller.
                return MarketingParser.getResourceUrl("type3", resourceObject);
            } else {
                // Other devices prefer type2 and fall back to type1.
                if (TextUtils.isEmpty(pushType2)) {
                    if (TextUtils.isEmpty(pushType1)) {
                        return new Pair<>(null, null);
                    } else {
                        // The fallback returns the raw type1 URL and skips the per-language lookup
                        // that getResourceUrl would apply.
                        return new Pair<>(pushType1, "type1");
                    }
                } else {
                    return MarketingParser.getResourceUrl("type2", resourceObject);
                }
            }
        }
    }

    /**
     * Returns the URL stored under resType. If a matching language list exists ("lang1", "lang2"
     * or "lang3"), the URL is rebuilt as bURL/resType/locale/fname. A JSONException from these
     * first reads propagates, while one from the list scan sets url to null.
     */
    public static Pair<String, String> getResourceUrl(String resType, JSONObject resourceObject) throws JSONException {
        String url = resourceObject.getString(resType);
        String additionalLanguage = null;
        // Types other than the three listed have no language list key.
        switch (resType) {
            case "type1":
                additionalLanguage = "lang1";
                break;
            case "type2":
                additionalLanguage = "lang2";
                break;
            case "type3":
                additionalLanguage = "lang3";
                break;
        }

        // Without a language list, the plain URL is returned unchanged.
        JSONArray langList = resourceObject.optJSONArray(additionalLanguage);
        if (langList == null) {
            return new Pair<>(url, resType);
        }

        // Both keys are required once a language list exists, and a missing key throws to the
        // caller.
        String baseUrl = resourceObject.getString("bURL");
        String fileName = resourceObject.getString("fname");

        if (baseUrl == null || fileName == null || url == null) {
            SmpLog.e("MarketingParser", "fail to get res url by locale. invalid params");
            url = null;
        } else {
            try {
                String locale = DeviceInfoUtil.getLocale();
                String selected = null;

                // An exact locale match in the list wins first.
                for (int i = 0; i < langList.length(); i++) {
                    if (locale.equals(langList.getString(i))) {
                        selected = locale;
                        break;
                    }
                }

                // Otherwise the first entry starting with the device language is used. For
                // example, locale "pt_BR" with list ["pt_PT","en_US"] selects "pt_PT", giving
                // bURL/type2/pt_PT/fname for type2.
                if (selected == null) {
                    String subLocale = null;
                    String deviceLocale = Locale.getDefault().getLanguage().trim();
                    if (!TextUtils.isEmpty(deviceLocale)) {
                        for (int i = 0; i < langList.length(); i++) {
                            subLocale = langList.getString(i);
                            if (subLocale.startsWith(deviceLocale)) {
                                break;
                            } else {
                                // Reset so that no match leaves null rather than the last list
                                // entry.
                                subLocale = null;
                            }
                        }
                    }

                    selected = subLocale;
                    SmpLog.d("MarketingParser", "use sub locale : " + selected);
                }

                if (selected != null) {
                    url = baseUrl + "/" + resType + "/" + selected + "/" + fileName;
                } else {
                    // When nothing matches, the plain URL read at the start is kept.
                    SmpLog.d("MarketingParser", "cannot get resource locale:" + locale + ". use default url");
                }
            } catch (JSONException e) {
                SmpLog.e("MarketingParser", "fail to get res url by locale." + e.toString());
                // A bad list entry yields a null URL, but the type is still returned.
                url = null;
            }
        }
        return new Pair<>(url, resType);
    }

    /**
     * Parse resource.
     *
     * @param context  the context
     * @param marketing the marketing message
     * @throws IOException                            Signals that an I/O exception has occurred.
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     * @throws InternalException$NotSupportedTypeException   the not supported type exception
     */
    public static void parseResource(Context context, Marketing marketing) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException, InternalException$NotSupportedTypeException, InternalException$LocaleNotMatchException, IOException, InternalException$InvalidReferrerException {
        // Reads this message's resource text file and fills its text and image content through the
        // subtype's parser. The file content is cut to its outermost braces before being parsed as
        // JSON.
        String mid = marketing.mMid;

        try {
            // The file path is derived from the context and the message id.
            String resourcesTxtFilePath = MarketingManager.getTxtFilePath(context, mid);
            String temp = FileIOUtil.readFile(resourcesTxtFilePath);

            // keep only the text between the first '{' and the last '}'
            String jsonString = temp.substring(temp.indexOf('{'), temp.lastIndexOf('}') + 1);

            JSONObject resourceObject = new JSONObject(jsonString);
            // Narrows the object to one locale. A LocaleNotMatchException propagates unchanged.
            resourceObject = MarketingParser.getTextResourceByLanguage(resourceObject);
            MarketingParser parser;
            if (marketing instanceof NotificationMarketing) {
                parser = new NotificationMarketingParser();
            } else if (marketing instanceof PopupMarketing) {
                parser = new PopupMarketingParser();
            } else {
                throw new InternalException$NotSupportedTypeException();
            }

            // Both parts are delegated to the subclass. mIsResourceParsed is set only if both
            // succeed.
            parser.parseTextContents(context, marketing, resourceObject);
            parser.parseImageContents(context, marketing);

            marketing.mIsResourceParsed = true;
        } catch (JSONException | IndexOutOfBoundsException e) {
            SmpLog.e("MarketingParser", mid, "invalid resource. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    public static String applyLRMUnicode(String origin, boolean isHtml) {
        if (!TextUtils.isEmpty(origin)) {
            String remove;
            if (isHtml) {
                remove = "<br>";
            } else {
                remove = "\n";
            }

            // prefix the text and every line break with a left-to-right mark
            origin = "\u200e" + origin.replaceAll("(?i)" + remove, remove + "\u200e");
        }
        return origin;
    }

    /**
     * Parses the time list.
     *
     * @param <T>  the generic type
     * @param mid  the mid
     * @param json the json object
     * @param name the name
     * @param type the type
     * @return the list
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     * @throws JSONException                         the json exception
     * @throws NumberFormatException                 the number format exception
     */
    public static <T> ArrayList<T> parseTimeList(String mid, JSONObject json, String name, final Class<T> type) throws InternalException$WrongMarketingDataException, JSONException, NumberFormatException {
        // Reads a string field such as " 9, 18 ", strips all whitespace, and splits on commas into
        // exactly two items: [9, 18]. A missing field throws JSONException.
        ArrayList<T> list = new ArrayList<>();
        String[] timeArray = json.getString(name).replaceAll("\\p{Space}", "").split(",");
        // split drops trailing empty items, so "9," yields one item and is rejected like
        // "9,18,20".
        if (timeArray.length != 2) {
            SmpLog.e("MarketingParser", mid, "invalid " + name);
            throw new InternalException$WrongMarketingDataException();
        }

        for (String time : timeArray) {
            if (Integer.class.equals(type)) {
                // A non-numeric item throws NumberFormatException to the caller. Types other than
                // Integer and Long receive the raw strings through cast.
                list.add(type.cast(Integer.parseInt(time)));
            } else if (Long.class.equals(type)) {
                list.add(type.cast(Long.parseLong(time)));
            } else {
                list.add(type.cast(time));
            }
        }
        return list;
    }

    /**
     * Parses the time list.
     *
     * @param mid  the mid
     * @param root the root
     * @param name the name
     * @param def  the def
     * @return the list
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     * @throws JSONException                         the json exception
     * @throws NumberFormatException                 the number format exception
     */
    public static List<Integer> parseTimeList(String mid, JSONObject root, String name, List<Integer> def) throws InternalException$WrongMarketingDataException, JSONException, NumberFormatException {
        // An absent field returns the given default. A present field must still hold exactly two
        // valid integers.
        if (root.has(name)) {
            return parseTimeList(mid, root, name, Integer.class);
        } else {
            SmpLog.i("MarketingParser", name + " not found. set to default");
            return def;
        }
    }

    /**
     * Builds the display, do-not-disturb and ttl windows from the message. "cardDisplayTime" and
     * "ttl" are required, the minute lists are optional, and timeBase defaults to "local".
     */
    public static MarketingDisplayTime parseMarketingDisplayTime(String mid, JSONObject msgObject) throws InternalException$WrongMarketingDataException, JSONException, NumberFormatException {
        String timeBase = msgObject.optString("timeBase", "local");

        List<Integer> displayTimeList = MarketingParser.parseTimeList(mid, msgObject, "cardDisplayTime", Integer.class);
        List<Integer> displayTimeMinList = MarketingParser.parseTimeList(mid, msgObject, "cardDisplayTimeMin", MarketingConstants.DEFAULT_TIME_MIN);
        List<Long> ttlList = MarketingParser.parseTimeList(mid, msgObject, "ttl", Long.class);

        List<Integer> dndTimeList;
        List<Integer> dndTimeMinList;

        // default value or user value.
        if ("local".equals(timeBase)) {
            // A local time base ignores any do-not-disturb fields in the message. The (-1, -1)
            // hours are the pair isValidTimeRange accepts as "no do-not-disturb".
            dndTimeList = Arrays.asList(-1, -1);
            dndTimeMinList = MarketingConstants.DEFAULT_TIME_MIN;
        } else {
            // Other time bases read the do-not-disturb hours and minutes, falling back to the
            // constants when absent.
            dndTimeList = MarketingParser.parseTimeList(mid, msgObject, "doNotDisturbTime", MarketingConstants.DEFAULT_DO_NOT_DISTURB_TIME);
            dndTimeMinList = MarketingParser.parseTimeList(mid, msgObject, "doNotDisturbTimeMin", MarketingConstants.DEFAULT_TIME_MIN);
        }

        TimeUtil.Time displayTimeA, displayTimeB, dndTimeA, dndTimeB;
        // Index 0 is the start and index 1 the end, with hours and minutes paired by index. For
        // example, cardDisplayTime "9,21" with minutes "0,30" gives 9:00 to 21:30.
        displayTimeA = new TimeUtil.Time(displayTimeList.get(0), displayTimeMinList.get(0));
        displayTimeB = new TimeUtil.Time(displayTimeList.get(1), displayTimeMinList.get(1));
        dndTimeA = new TimeUtil.Time(dndTimeList.get(0), dndTimeMinList.get(0));
        dndTimeB = new TimeUtil.Time(dndTimeList.get(1), dndTimeMinList.get(1));

        long ttlA, ttlB;
        // The ttl bounds are not checked here; isValidTime does that.
        ttlA = ttlList.get(0);
        ttlB = ttlList.get(1);

        MarketingDisplayTime marketingDisplayTime = new MarketingDisplayTime();
        marketingDisplayTime.timeBase = timeBase;
        marketingDisplayTime.ttlStartMillis = ttlA;
        marketingDisplayTime.ttlEndMillis = ttlB;
        marketingDisplayTime.displayTimeStart = displayTimeA;
        marketingDisplayTime.displayTimeEnd = displayTimeB;
        marketingDisplayTime.doNotDisturbTimeStart = dndTimeA;
        marketingDisplayTime.doNotDisturbTimeEnd = dndTimeB;
        return marketingDisplayTime;
    }

    /**
     * Parses the user data.
     *
     * @param context  the context
     * @param marketing the marketing message
     * @param msgObject the json object
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     */
    public void parseUserData(Context context, Marketing marketing, JSONObject msgObject) throws InternalException$WrongMarketingDataException {
        // Copies timing, limits, contents, channel, filter and frequency settings from the
        // userdata JSON into the Marketing. Every exception, including its own
        // WrongMarketingDataException, JSONException and NumberFormatException, is logged and
        // rethrown as WrongMarketingDataException.
        final String mid = marketing.mMid;

        try {
            // "st" is required. It is written before validation, so it stays set on the object
            // even when a later check fails.
            marketing.mStyle = msgObject.getJSONObject("st");
            MarketingDisplayTime marketingDisplayTime = MarketingParser.parseMarketingDisplayTime(mid, msgObject);
            // An absent or zero clearTime becomes the ttl end, which isValidTime always accepts as
            // an upper bound.
            long clearTime = msgObject.optLong("clearTime", 0L);
            if (clearTime == 0L) {
                SmpLog.i("MarketingParser", mid, "replace clearTime to ttl end");
                clearTime = marketingDisplayTime.ttlEndMillis;
            }

            // Defaults when absent: random 60, cctime 0, screenOnTime 0.
            int random = msgObject.optInt("random", 60);
            int cctime = msgObject.optInt("cctime", 0);
            int screenOnTime = msgObject.optInt("screenOnTime", 0);

            JSONArray dispersionTimeRange = msgObject.optJSONArray("feedbackDispersion");

            int dispersionTimeRangeStart;
            int dispersionTimeRangeEnd;
            int[] dispersion = new int[2];

            // Without "feedbackDispersion" the range is 1 to 10. A given array must have exactly
            // two integers.
            if (dispersionTimeRange == null) {
                dispersionTimeRangeStart = 1;
                dispersionTimeRangeEnd = 10;
            } else {
                if (dispersionTimeRange.length() != 2) {
                    throw new InternalException$WrongMarketingDataException();
                }

                dispersionTimeRangeStart = dispersionTimeRange.getInt(0);
                dispersionTimeRangeEnd = dispersionTimeRange.getInt(1);
            }
            dispersion[0] = dispersionTimeRangeStart;
            dispersion[1] = dispersionTimeRangeEnd;

            // All values are checked before any field other than mStyle is written, so a rejected
            // message leaves those fields untouched.
            if (!isValidTime(marketing.mMid, marketingDisplayTime, random, cctime, clearTime, screenOnTime, dispersion)) {
                throw new InternalException$WrongMarketingDataException();
            }

            marketing.mFeedbackDispersionMin = dispersion[0];
            marketing.mFeedbackDispersionMax = dispersion[1];
            marketing.mTimeBase = marketingDisplayTime.timeBase;
            marketing.mDisplayTimeHourStart = marketingDisplayTime.displayTimeStart.mHour;
            marketing.mDisplayTimeMinStart = marketingDisplayTime.displayTimeStart.mMin;
            marketing.mDisplayTimeHourEnd = marketingDisplayTime.displayTimeEnd.mHour;
            marketing.mDisplayTimeMinEnd = marketingDisplayTime.displayTimeEnd.mMin;
            marketing.mDoNotDisturbTimeHourStart = marketingDisplayTime.doNotDisturbTimeStart.mHour;
            marketing.mDoNotDisturbTimeMinStart = marketingDisplayTime.doNotDisturbTimeStart.mMin;
            marketing.mDoNotDisturbTimeHourEnd = marketingDisplayTime.doNotDisturbTimeEnd.mHour;
            marketing.mDoNotDisturbTimeMinEnd = marketingDisplayTime.doNotDisturbTimeEnd.mMin;
            marketing.mTtlStartMillis = marketingDisplayTime.ttlStartMillis;
            marketing.mTtlEndMillis = marketingDisplayTime.ttlEndMillis;
            marketing.mClearTimeMillis = clearTime;
            marketing.mRandomMinutes = random;
            marketing.mCctimeMinutes = cctime;
            marketing.mPLink = msgObject.optBoolean("pLink", false);

            // The screen-on time is stored only when the Samsung push service check passes.
            // Otherwise the field keeps its previous value.
            if (DeviceInfoUtil.isSamsungPushService(context)) {
                marketing.mScreenOnTimeMinutes = screenOnTime;
            }

            // "contents" is required and must be a JSON object.
            marketing.mContentsUrl = msgObject.getJSONObject("contents");

            // The channel defaults to 2 when absent, and any value other than 1 or 2 becomes 1.
            // For example, chan 5 is stored as 1.
            int channelType = msgObject.optInt("chan", 2);
            if (channelType != 1 && channelType != 2) {
                channelType = 1;
            }
            marketing.mChannelType = channelType;

            // Both "install" and "notInstall" are optional, but each one present needs a "pkg"
            // array and a "count". A "filter" value that is not an object makes filterObject null,
            // and the resulting exception ends as wrong data.
            if (msgObject.has("filter")) {
                MarketingFilter filter = new MarketingFilter();
                JSONObject filterObject = msgObject.optJSONObject("filter");
                JSONObject installObject = filterObject.optJSONObject("install");
                if (installObject != null) {
                    filter.mInstallPkg = installObject.getJSONArray("pkg");
                    filter.mInstallCount = installObject.getInt("count");
                }
                JSONObject notInstallObject = filterObject.optJSONObject("notInstall");
                if (notInstallObject != null) {
                    filter.mNotInstallPkg = notInstallObject.getJSONArray("pkg");
                    filter.mNotInstallCount = notInstallObject.getInt("count");
                }

                // Each present count must be positive and at most the package list length. For
                // example, 3 packages with count 2 pass, while count 0 or 4 fails.
                if (!((filter.mInstallPkg == null || (filter.mInstallPkg.length() >= filter.mInstallCount && filter.mInstallCount > 0))
                        && (filter.mNotInstallPkg == null || (filter.mNotInstallPkg.length() >= filter.mNotInstallCount && filter.mNotInstallCount > 0)))) {
                    throw new InternalException$WrongMarketingDataException();
                }
                marketing.mFilter = filter;
            }

            // Without "freq" all four caps are -1. Otherwise the first four entries are read in
            // the order day, day limit, hour, hour limit, and fewer entries throw.
            JSONArray freq = msgObject.optJSONArray("freq");

            if (freq == null) {
                marketing.mFreqCapping_Day = -1;
                marketing.mFreqCapping_DayLimit = -1;
                marketing.mFreqCapping_Hour = -1;
                marketing.mFreqCapping_HourLimit = -1;
            } else {
                int dayCapping = freq.getInt(0);
                int dayLimit = freq.getInt(1);
                int hourCapping = freq.getInt(2);
                int hourLimit = freq.getInt(3);
                marketing.mFreqCapping_Day = dayCapping;
                marketing.mFreqCapping_DayLimit = dayLimit;
                marketing.mFreqCapping_Hour = hourCapping;
                marketing.mFreqCapping_HourLimit = hourLimit;
            }
        } catch (Exception e) {
            SmpLog.e("MarketingParser", mid, "invalid userdata. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
    }

    /**
     * Checks if is valid time.
     *
     * @param mid                  the mid
     * @param marketingDisplayTime the marketing display time
     * @param random               the random
     * @param cctime               the cctime
     * @param clearTime            the clear time
     * @param screenOnTime         the screen on time
     * @param dispersion           the dispersion
     * @return true, if is valid time
     */
    public static boolean isValidTime(String mid, MarketingParser.MarketingDisplayTime marketingDisplayTime, int random, int cctime, long clearTime, int screenOnTime, int[] dispersion) {
        // Runs the checks in a fixed order, and the first failure logs and returns false. timeBase
        // must be "utc0" or "local", although parseMarketingDisplayTime only treats "local"
        // specially.
        String timeBase = marketingDisplayTime.timeBase;
        if (!"utc0".equals(timeBase) && !"local".equals(timeBase)) {
            SmpLog.e("MarketingParser", "invalid timeBase");
            return false;
        }

        // The display range must be a real time range. Only the do-not-disturb range may use the
        // (-1, -1) form.
        if (!isValidTimeRange(mid, marketingDisplayTime.displayTimeStart, marketingDisplayTime.displayTimeEnd, false)) {
            SmpLog.e("MarketingParser", mid, "invalid displayTime");
            return false;
        }

        if (!isValidTimeRange(mid, marketingDisplayTime.doNotDisturbTimeStart, marketingDisplayTime.doNotDisturbTimeEnd, true)) {
            SmpLog.e("MarketingParser", mid, "invalid doNotDisturbTime");
            return false;
        }

        // Both ttl bounds must be non-negative, with the start strictly before the end.
        if (marketingDisplayTime.ttlStartMillis < 0 || marketingDisplayTime.ttlEndMillis < 0 || marketingDisplayTime.ttlStartMillis >= marketingDisplayTime.ttlEndMillis) {
            SmpLog.e("MarketingParser", mid, "invalid ttl");
            return false;
        }

        // random is bounded to 0 to 1440 inclusive, where 1440 is the number of minutes in a day.
        if (random < 0 || random > 1440) {
            SmpLog.e("MarketingParser", mid, "invalid random");
            return false;
        }

        // cctime may be -1 but nothing lower.
        if (cctime < -1) {
            SmpLog.e("MarketingParser", mid, "invalid cctime");
            return false;
        }

        // The clear time cannot exceed the ttl end. The default from parseUserData equals the ttl
        // end, so it passes.
        if (clearTime < 0 || clearTime > marketingDisplayTime.ttlEndMillis) {
            SmpLog.e("MarketingParser", mid, "invalid clearTime");
            return false;
        }

        if (screenOnTime < 0) {
            SmpLog.e("MarketingParser", mid, "invalid screenOnTime");
            return false;
        }

        // The dispersion start may equal the end but not exceed it.
        if (dispersion[0] > dispersion[1]) {
            SmpLog.e("MarketingParser", "invalid feedbackDispersion");
            return false;
        }

        return true;
    }

    /**
     * Accepts hours 0 to 24 and minutes 0 to 59, with start and end not identical. No ordering is
     * required, so 22:00 to 6:00 passes. For do-not-disturb, hours (-1, -1) pass without the
     * minute checks, while a display range with -1 fails the hour check.
     */
    public static boolean isValidTimeRange(String mid, TimeUtil.Time start, TimeUtil.Time end, boolean isDnd) {
        int hourStart = start.mHour;
        int hourEnd = end.mHour;
        if (isDnd && hourStart == -1 && hourEnd == -1) {
            return true;
        }

        int minStart = start.mMin;
        int minEnd = end.mMin;

        if (hourStart < 0 || hourStart > 24 || hourEnd < 0 || hourEnd > 24) {
            SmpLog.e("MarketingParser", mid, "invalid time range : hour");
            return false;
        }

        if (minStart < 0 || minStart > 59 || minEnd < 0 || minEnd > 59) {
            SmpLog.e("MarketingParser", mid, "invalid time range : min");
            return false;
        }

        if (hourStart == hourEnd && minStart == minEnd) {
            SmpLog.e("MarketingParser", mid, "invalid time range : start and end time are same");
            return false;
        }

        return true;
    }

    /**
     * Parses the text contents.
     *
     * @param context    the context
     * @param marketing   the marketing message
     * @param resourceObject the json object
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     * @throws InternalException$InvalidArgumentException    the invalid argument exception
     * @throws InternalException$InvalidReferrerException    the invalid referrer exception
     */
    public abstract void parseTextContents(Context context, Marketing marketing, JSONObject resourceObject) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException, InternalException$InvalidReferrerException;

    /**
     * Parses the image contents.
     *
     * @param context  the context
     * @param marketing the marketing message
     * @throws InternalException$WrongMarketingDataException the wrong marketing data exception
     */
    public abstract void parseImageContents(Context context, Marketing marketing) throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException;

    /**
     * Holds together the three strings that parseAppData takes as its first arguments after the
     * context.
     */
    public static final class AppData {
        public final String mid;
        public final String msgType;
        public final String userdata;

        public AppData(String mid, String type, String userdata) {
            this.mid = mid;
            this.msgType = type;
            this.userdata = userdata;
        }
    }

    /**
     * Filled by parseMarketingDisplayTime, checked by isValidTime, and copied field by field into
     * Marketing by parseUserData.
     */
    public static final class MarketingDisplayTime {
        public String timeBase;
        public long ttlStartMillis;
        public long ttlEndMillis;
        public TimeUtil.Time displayTimeStart;
        public TimeUtil.Time displayTimeEnd;
        public TimeUtil.Time doNotDisturbTimeStart;
        public TimeUtil.Time doNotDisturbTimeEnd;
    }
}
