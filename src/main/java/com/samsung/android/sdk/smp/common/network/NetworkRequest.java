/*
 * Base type for every request sent by NetworkManager.request: subclasses supply the URL, body and
 * HTTP method. The static helpers read the base URL saved under baseUrl in preferences.
 */
package com.samsung.android.sdk.smp.common.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.PrefManager;

public abstract class NetworkRequest {

    public abstract String getServerUrl(Context context);

    /**
     * May throw when the body cannot be built; request reports that as code 1008.
     */
    public abstract String getRequestBody() throws InternalException$InvalidDataException;

    public abstract int getRequestMethod();

    /**
     * The constant starts with a, so neither the c nor the g branch is taken, and the method
     * returns the stored base URL, or null if none is stored.
     */
    public static String getDomainByFlavor(Context context) {
        String aps = "allArea";
        char flag = aps.charAt(0);
        if (flag == 'c' || flag == 'g') {
            return null;
        } else {
            SharedDataManager sharedDataManager = PrefManager.getInstance(context);
            synchronized (sharedDataManager) {
                return sharedDataManager.getString("baseUrl", null);
            }
        }
    }

    /**
     * Appends /v3/applications to the stored base URL, or returns null when none is stored.
     */
    public static Uri getBaseUrl(Context context) {
        String baseUrl = getDomainByFlavor(context);
        if (!TextUtils.isEmpty(baseUrl)) {
            return Uri.parse(baseUrl + "/v3/applications");
        }
        return null;
    }
}
