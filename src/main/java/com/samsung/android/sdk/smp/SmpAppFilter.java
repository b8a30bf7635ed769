/*
 * Writes app filter key/value pairs to the SDK database through DataManager, either a whole map or
 * just the device id under "p_deviceId". Each call validates its arguments and opens the database,
 * throwing if that fails. It then writes and closes the handle in a finally block, so the handle
 * is closed even when a write throws.
 */
package com.samsung.android.sdk.smp;

import android.content.Context;

import androidx.core.util.Pair;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.data.DataManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SmpAppFilter {
    public static void set(Context context, HashMap hashMap) throws SmpException$NullArgumentException, SmpException$IllegalStateException, SmpException$DBException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<String, Object>("context", context), new Pair<String, Object>("data", hashMap));
        DBHandler openDBAndThrowExceptionIfFailed = DataManager.openDBAndThrowExceptionIfFailed(context, "setAppFilterData");
        try {
            // Keys and values are cast to String. An entry of another type throws
            // ClassCastException and ends the loop, leaving earlier entries already written.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                DataManager.setAppFilterData(context, openDBAndThrowExceptionIfFailed, (String) entry.getKey(), (String) entry.getValue());
            }
        } finally {
            openDBAndThrowExceptionIfFailed.close();
        }
    }

    public static void set(Context context, String deviceId) throws SmpException$NullArgumentException, SmpException$IllegalStateException, SmpException$DBException {
        // Validation checks the fixed key name, not deviceId, so a null deviceId passes and is
        // stored as an empty string.
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<String, Object>("context", context), new Pair<String, Object>("key", "p_deviceId"));
        if (deviceId == null) {
            deviceId = "";
        }
        DBHandler openDBAndThrowExceptionIfFailed = DataManager.openDBAndThrowExceptionIfFailed(context, "setAppFilterData");
        try {
            DataManager.setAppFilterData(context, openDBAndThrowExceptionIfFailed, "p_deviceId", deviceId);
        } finally {
            openDBAndThrowExceptionIfFailed.close();
        }
    }
}
