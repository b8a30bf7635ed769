/*
 * Turns the "action" entries of a marketing JSON resource into MarketingLink objects, checks that
 * a list of them is usable, picks each link's target string, and converts links to and from a
 * Bundle. parse(Context, ...) fills each link's fields, sorts its referrer keys into three lists,
 * and then builds one referrer string through appendReferrerKeyValue. That method reads
 * mRequireValidation, so the flag has to be set before the string is built, which parse does.
 * toBundle and parse(Bundle) write and read the same fourteen keys, so a link survives the round
 * trip with its already-built referrer string.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.SmpAppReferrer;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;
import com.samsung.android.sdk.smp.common.util.PackageManagerUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One marketing action held in public mutable fields with no constructor logic. Callers fill it
 * either from JSON or from a Bundle.
 */
public final class MarketingLink {
    public String mAction;
    public ArrayList<String> mAppReferrer;
    public ArrayList<String> mBasicReferrer;
    public String mClassName;
    /**
     * Only the value 1 makes an "intent" link pass isValid. It is 0 when the JSON or Bundle has no
     * "comp".
     */
    public int mComponent;
    public String mData;
    public Bundle mExtra;
    public String mPackageName;
    public String mRedirectionUrl;
    public ArrayList<String> mReferrerAppFilter;
    /**
     * key=value pairs in basic, app, then appFilter order, joined by a separator that is
     * percent-encoded unless the type is "url".
     */
    public String mReferrerStrForLandingPage;
    /**
     * Defaults to true when parsed from JSON, but to false when read from a Bundle that lacks the
     * key. When true, any referrer key that resolves to an empty value aborts parsing.
     */
    public boolean mRequireValidation;
    public String mType;
    public String mUrl;

    /**
     * An empty list is invalid, and a single failing link makes the whole list invalid. For
     * example, one "ignore" link passes with resourcesVersion "2" but fails with "1".
     */
    public static boolean isValid(String resourcesVersion, ArrayList<MarketingLink> links) {
        if (links.size() <= 0) {
            return false;
        }
        boolean valid = true;
        Iterator it = links.iterator();
        while (it.hasNext()) {
            MarketingLink aLink = (MarketingLink) it.next();
            boolean valueCheck;
            if ("app".equals(aLink.mType)) {
                valueCheck = !TextUtils.isEmpty(aLink.mPackageName);
            } else if ("url".equals(aLink.mType)) {
                valueCheck = !TextUtils.isEmpty(aLink.mUrl);
            } else if ("intent".equals(aLink.mType)) {
                // An intent needs both a package and comp equal to 1. A package with comp 0 still
                // fails.
                valueCheck = !TextUtils.isEmpty(aLink.mPackageName) && aLink.mComponent == 1;
            } else {
                // "ignore" actions are only accepted with resource version 2
                valueCheck = "2".equals(resourcesVersion) && "ignore".equals(aLink.mType);
            }
            if (!valueCheck) {
                valid = false;
                // Stops at the first failing link, because the result can no longer change.
                break;
            }
        }
        return valid;
    }

    /**
     * Throws JSONException when "action" or any entry's "type" is missing, and
     * InvalidReferrerException when a required referrer value resolves empty. Because optString
     * yields "" for absent keys, missing pkg, url and similar fields become empty strings rather
     * than null.
     */
    public static ArrayList<MarketingLink> parse(Context context, String mid, JSONObject resource) throws JSONException,
            InternalException$InvalidReferrerException {
        ArrayList<MarketingLink> links = new ArrayList<>();
        JSONArray actions = resource.getJSONArray("action");
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            MarketingLink link = new MarketingLink();
            link.mType = action.getString("type");
            link.mPackageName = action.optString("pkg");
            link.mUrl = action.optString("url");
            link.mRedirectionUrl = action.optString("redirectionUrl");
            JSONObject referrer = action.optJSONObject("referrer");
            if (referrer != null) {
                JSONArray referrerData = referrer.getJSONArray("data");
                // A referrer object whose data array is empty rejects the whole resource, not just
                // this link.
                if (referrerData.length() == 0) {
                    SmpLog.e("MarketingLink", mid, "fail to parse resource. no referrer data");
                    throw new JSONException("Invalid JSONArray. no referrer data");
                }
                // Must come before the appendReferrerKeyValue calls below, since they decide
                // whether to throw from this flag.
                link.mRequireValidation = referrer.optBoolean("requireValidation", true);
                link.mAppReferrer = new ArrayList<>();
                link.mBasicReferrer = new ArrayList<>();
                link.mReferrerAppFilter = new ArrayList<>();
                // Keys keep their JSON order within each list. Items with an unknown type are
                // logged and dropped, so they never reach the referrer string.
                for (int j = 0; j < referrerData.length(); j++) {
                    JSONObject referrerItem = referrerData.getJSONObject(j);
                    String referrerType = referrerItem.getString("type");
                    String key = referrerItem.getString("key");
                    if ("appFilter".equals(referrerType)) {
                        link.mReferrerAppFilter.add(key);
                    } else if ("basicReferrer".equals(referrerType)) {
                        link.mBasicReferrer.add(key);
                    } else if ("appReferrer".equals(referrerType)) {
                        link.mAppReferrer.add(key);
                    } else {
                        SmpLog.w("MarketingLink", "parse. not supported referrer type : " + referrerType);
                    }
                }
                // separators are URI-encoded for everything but plain url links
                boolean encode = !"url".equals(link.mType);
                // Each call starts from the previous result, which fixes the order basic, app,
                // appFilter. For example, with basic ["mid"], mid "M1", and app key "x" resolving
                // to "v", a url link gets "mid=M1|x=v". Other link types get "mid%3DM1%7Cx%3Dv",
                // where only the separators are encoded.
                String referrerStr = link.appendReferrerKeyValue(context, "", link.mBasicReferrer, "basicReferrer", mid, encode);
                referrerStr = link.appendReferrerKeyValue(context, referrerStr, link.mAppReferrer, "appReferrer", mid, encode);
                referrerStr = link.appendReferrerKeyValue(context, referrerStr, link.mReferrerAppFilter, "appFilter", mid, encode);
                SmpLog.i("MarketingLink", mid, "referrer: " + referrerStr);
                link.mReferrerStrForLandingPage = referrerStr;
            }
            link.mAction = action.optString("action");
            link.mComponent = action.optInt("comp", 0);
            link.mData = action.optString("data");
            link.mClassName = action.optString("cls");
            JSONArray extras = action.optJSONArray("extra");
            Bundle bundle;
            // A missing or empty "extra" array leaves mExtra null instead of an empty Bundle.
            if (extras != null && extras.length() > 0) {
                bundle = new Bundle();
                // each entry is [valueType, key, value]
                for (int j = 0; j < extras.length(); j++) {
                    JSONArray entry = extras.getJSONArray(j);
                    String key = entry.getString(1);
                    // Index 0 selects how index 2 is stored under the key at index 1. For example,
                    // [2, "count", 5] becomes putInt("count", 5). Codes outside 1 to 11 are
                    // skipped silently.
                    switch (entry.getInt(0)) {
                        case 1:
                            bundle.putBoolean(key, entry.getBoolean(2));
                            break;
                        case 2:
                            bundle.putInt(key, entry.getInt(2));
                            break;
                        case 3: {
                            // The array forms (codes 3, 4, 7 and 8) reject an empty array, so a
                            // present but empty list aborts parsing of the whole resource.
                            JSONArray values = entry.getJSONArray(2);
                            if (values == null || values.length() == 0) {
                                throw new JSONException("Invalid JSONArray");
                            }
                            int[] intValues = new int[values.length()];
                            for (int k = 0; k < values.length(); k++) {
                                intValues[k] = values.getInt(k);
                            }
                            bundle.putIntArray(key, intValues);
                            break;
                        }
                        case 4: {
                            JSONArray values = entry.getJSONArray(2);
                            if (values == null || values.length() == 0) {
                                throw new JSONException("Invalid JSONArray");
                            }
                            ArrayList<Integer> intList = new ArrayList<>();
                            for (int k = 0; k < values.length(); k++) {
                                intList.add(Integer.valueOf(values.getInt(k)));
                            }
                            bundle.putIntegerArrayList(key, intList);
                            break;
                        }
                        case 5:
                            bundle.putLong(key, entry.getLong(2));
                            break;
                        case 6:
                            bundle.putString(key, entry.getString(2));
                            break;
                        case 7: {
                            JSONArray values = entry.getJSONArray(2);
                            if (values == null || values.length() == 0) {
                                throw new JSONException("Invalid JSONArray");
                            }
                            String[] stringValues = new String[values.length()];
                            for (int k = 0; k < values.length(); k++) {
                                stringValues[k] = values.getString(k);
                            }
                            bundle.putStringArray(key, stringValues);
                            break;
                        }
                        case 8: {
                            JSONArray values = entry.getJSONArray(2);
                            if (values == null || values.length() == 0) {
                                throw new JSONException("Invalid JSONArray");
                            }
                            ArrayList<String> stringList = new ArrayList<>();
                            for (int k = 0; k < values.length(); k++) {
                                stringList.add(values.getString(k));
                            }
                            bundle.putStringArrayList(key, stringList);
                            break;
                        }
                        case 9:
                            bundle.putDouble(key, entry.getDouble(2));
                            break;
                        case 10:
                            // The double is narrowed to a float here. Code 11 below narrows an int
                            // to a short the same way, so 70000 would be stored as 4464.
                            bundle.putFloat(key, (float) entry.getDouble(2));
                            break;
                        case 11:
                            bundle.putShort(key, (short) entry.getInt(2));
                            break;
                        default:
                            break;
                    }
                }
            } else {
                bundle = null;
            }
            link.mExtra = bundle;
            links.add(link);
        }
        return links;
    }

    /**
     * Resolves each key to a value according to referrerType and appends "key=value" pairs to
     * referrerStr, returning the extended string. A null key list returns the input unchanged. An
     * empty value either throws or is skipped, depending on mRequireValidation.
     */
    public final String appendReferrerKeyValue(Context context, String referrerStr, ArrayList<String> keys,
            String referrerType, String mid, boolean encode) throws InternalException$InvalidReferrerException {
        if (keys == null) {
            return referrerStr;
        }
        // Both the equals sign and the separator are encoded or left plain together. Keys and
        // values are appended as they are.
        String equalSign = encode ? Uri.encode("=") : "=";
        String separator = encode ? Uri.encode("|") : "|";
        for (String key : keys) {
            String value;
            switch (referrerType) {
                case "appReferrer":
                    // Any lookup failure is turned into a null value, so the shared empty-value
                    // check decides whether it is fatal.
                    try {
                        value = SmpAppReferrer.get(context, key);
                    } catch (Exception e) {
                        SmpLog.e("MarketingLink", mid, "get app referrer error. " + e.toString());
                        value = null;
                    }
                    break;
                case "appFilter":
                    try {
                        // A database handle is opened for every appFilter key, and the query runs
                        // while holding the handler's lock.
                        DBHandler handler = DataManager.openDBAndThrowExceptionIfFailed(context, "getAppFilterData");
                        synchronized (handler) {
                            value = handler.getStringValueFromDb("appfilter", "value", "key=?", key, "value",
                                    "get app filter error.");
                        }
                        handler.close();
                    } catch (Exception e) {
                        SmpLog.e("MarketingLink", mid, "get app filter error. " + e.toString());
                        value = null;
                    }
                    break;
                case "basicReferrer":
                    // Only "mid" and "appVersion" are supported basic keys. Any other basic key
                    // resolves to null.
                    if ("mid".equals(key)) {
                        value = mid;
                        break;
                    }
                    if ("appVersion".equals(key)) {
                        // Starts as empty so that a missing package leaves an empty version, which
                        // the check below then treats like a missing value.
                        value = "";
                        try {
                            value = PackageManagerUtil.getPackageInfo(context, 0, context.getPackageName()).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            // keeps the empty version
                        }
                        break;
                    }
                    SmpLog.w("MarketingLink", mid, "not supported referrer type:" + key);
                    value = null;
                    break;
                default:
                    value = null;
                    break;
            }
            // With validation off, the key is left out entirely rather than written as "key=".
            if (TextUtils.isEmpty(value)) {
                if (mRequireValidation) {
                    SmpLog.e("MarketingLink", mid, "fail to parse resource. invalid referrer");
                    throw new InternalException$InvalidReferrerException();
                }
                continue;
            }
            // A separator is added only after existing content, so the first pair, even across
            // calls, has no leading separator.
            if (!TextUtils.isEmpty(referrerStr)) {
                referrerStr = referrerStr + separator;
            }
            referrerStr = referrerStr + key + equalSign + value;
        }
        return referrerStr;
    }

    /**
     * Maps the link type to the string it targets: "url" gives mUrl, "app" gives mPackageName, and
     * "intent" gives mData, falling back to the package when data is empty. A null or other type
     * gives null.
     */
    public final String getLinkUri() {
        // A sentinel meaning no type matched. It matches no case in the second switch, so control
        // reaches the final return null.
        char c = '\uffff';
        if (this.mType != null) {
            // Switches on the hash first, and the equals check guards against another string
            // sharing the same hash.
            switch (this.mType.hashCode()) {
                case 96801:
                    if (this.mType.equals("app")) {
                        c = 1;
                        break;
                    }
                    break;
                case 116079:
                    if (this.mType.equals("url")) {
                        c = 0;
                        break;
                    }
                    break;
                case -1183762788:
                    if (this.mType.equals("intent")) {
                        c = 2;
                        break;
                    }
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    return this.mUrl;
                case 1:
                    return this.mPackageName;
                case 2:
                    if (!TextUtils.isEmpty(this.mData)) {
                        return this.mData;
                    }
                    return this.mPackageName;
            }
        }
        return null;
    }

    /**
     * Uses the same keys that parse(Bundle) reads, including the already-built referrer string, so
     * the receiver does not need to resolve referrers again.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("type", this.mType);
        bundle.putString("url", this.mUrl);
        bundle.putString("redirectionUrl", this.mRedirectionUrl);
        bundle.putString("pkg", this.mPackageName);
        bundle.putString("action", this.mAction);
        bundle.putInt("comp", this.mComponent);
        bundle.putString("data", this.mData);
        bundle.putString("cls", this.mClassName);
        bundle.putBundle("extra", this.mExtra);
        bundle.putBoolean("requireValidation", this.mRequireValidation);
        bundle.putString("referrerStr", this.mReferrerStrForLandingPage);
        bundle.putStringArrayList("appFilter", this.mReferrerAppFilter);
        bundle.putStringArrayList("basicReferrer", this.mBasicReferrer);
        bundle.putStringArrayList("appReferrer", this.mAppReferrer);
        return bundle;
    }

    /**
     * Restores the fields without re-validating or re-resolving referrers. Absent keys give null
     * strings and lists, comp 0 and requireValidation false.
     */
    public static MarketingLink parse(Bundle bundle) {
        MarketingLink link = new MarketingLink();
        link.mType = bundle.getString("type");
        link.mUrl = bundle.getString("url");
        link.mRedirectionUrl = bundle.getString("redirectionUrl");
        link.mPackageName = bundle.getString("pkg");
        link.mAction = bundle.getString("action");
        link.mComponent = bundle.getInt("comp", 0);
        link.mData = bundle.getString("data");
        link.mClassName = bundle.getString("cls");
        link.mExtra = bundle.getBundle("extra");
        link.mReferrerAppFilter = bundle.getStringArrayList("appFilter");
        link.mBasicReferrer = bundle.getStringArrayList("basicReferrer");
        link.mAppReferrer = bundle.getStringArrayList("appReferrer");
        link.mReferrerStrForLandingPage = bundle.getString("referrerStr");
        link.mRequireValidation = bundle.getBoolean("requireValidation");
        return link;
    }
}
