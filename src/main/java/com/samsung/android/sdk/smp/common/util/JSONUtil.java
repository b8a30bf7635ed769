/*
 * Small helpers for org.json arrays: an emptiness check that treats null as empty, and a
 * concatenation of two arrays.
 */
package com.samsung.android.sdk.smp.common.util;

import org.json.JSONArray;

public final class JSONUtil {
    private static final String TAG = "JSONUtil";

    public static boolean isEmpty(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return true;
        }

        return false;
    }

    public static JSONArray combineJSONArrays(JSONArray jsonArray1, JSONArray jsonArray2) {
        // A null or empty first array returns the second as is, the same object and possibly null;
        // an empty second returns the first.
        if (jsonArray1 == null || jsonArray1.length() == 0) {
            return jsonArray2;
        }

        if (jsonArray2.length() == 0) {
            return jsonArray1;
        }

        try {
            String strA = jsonArray1.toString();
            String strB = jsonArray2.toString();
            // Joins by text: the brackets are cut from each serialized array and the insides
            // rejoined, e.g. [1,2] and [3] give [1,2,3]; a parse failure returns null.
            strA = strA.substring(strA.indexOf("[") + 1, strA.lastIndexOf("]"));
            strB = strB.substring(strB.indexOf("[") + 1, strB.lastIndexOf("]"));

            return new JSONArray("[" + strA + "," + strB + "]");
        } catch (Exception e) {
            SmpLog.e(TAG, e.toString());
        }

        return null;
    }
}
