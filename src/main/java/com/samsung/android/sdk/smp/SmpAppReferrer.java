/*
 * Reads one app referrer value for a key from the "appreferrer" table, matching rows with key=?
 * and returning the "value" column. Arguments are validated first. The read then runs under the
 * handle's lock, and the handle is closed before the value is returned.
 */
package com.samsung.android.sdk.smp;

import android.content.Context;

import androidx.core.util.Pair;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.data.DataManager;

public final class SmpAppReferrer {
    public static String get(Context context, String key) throws SmpException$NullArgumentException, SmpException$IllegalStateException, SmpException$DBException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<String, Object>("context", context), new Pair<String, Object>("key", key));
        DBHandler openDBAndThrowExceptionIfFailed = DataManager.openDBAndThrowExceptionIfFailed(context, "getAppReferrerData");
        String appReferrerData;
        synchronized (openDBAndThrowExceptionIfFailed) {
            appReferrerData = openDBAndThrowExceptionIfFailed.getStringValueFromDb("appreferrer", "value", "key=?", key, "value", "get app referrer error.");
        }
        openDBAndThrowExceptionIfFailed.close();
        return appReferrerData;
    }
}
