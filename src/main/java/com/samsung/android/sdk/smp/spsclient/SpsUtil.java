/*
 * Holds two helpers. One reads one string value from a content provider at a fixed authority,
 * where the parameter serves as both the path segment and the column name. The other applies a
 * device id as the SmpAppFilter and, only if that succeeds, records in preferences that the id was
 * set.
 */
package com.samsung.android.sdk.smp.spsclient;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.sdk.smp.SmpAppFilter;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class SpsUtil {

    public static String queryValueFromSps(Context context, String param) {
        Cursor cursor = null;
        Uri uri = Uri.parse("content://com.sec.spp.smpc.provider/".concat(param));
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // Only the first row is read. A null cursor, an empty cursor, a missing column (index
            // -1 makes getString throw) or any other exception all end in a null return.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(param));
            }

            SmpLog.e("SpsUtil", "queryValueFromSps error. query fail");
        } catch (Exception e) {
            SmpLog.e("SpsUtil", "queryValueFromSps error. " + e.toString());
        } finally {
            // The finally block closes the cursor on the success return too.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Returns false and leaves the preference untouched when SmpAppFilter.set throws; the flag is
     * written only after a successful set.
     */
    public static boolean setDeviceIdAppFilter(Context context, String id) {
        SmpLog.i("SpsUtil", "setDeviceIdAppFilter. deviceId:" + id);
        try {
            SmpAppFilter.set(context, id);
        } catch (Exception e) {
            SmpLog.e("SpsUtil", "setDeviceIdAppFilter error. " + e.toString());
            return false;
        }

        PrefManager prefManager = PrefManager.getInstance(context);
        synchronized (prefManager) {
            prefManager.putBoolean("random_smpid_generated", true);
        }
        return true;
    }
}
