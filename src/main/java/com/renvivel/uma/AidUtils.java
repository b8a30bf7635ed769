package com.renvivel.uma;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The anonymous id of this installation, made once and kept in the app's preferences.
 */
public final class AidUtils {
    private AidUtils() {
    }

    /**
     * @param renew true to drop the stored id and make a new one
     */
    public static synchronized String getAid(Context context, boolean renew) {
        final SharedPreferences preferences = context.getSharedPreferences("UMA_AID", Context.MODE_PRIVATE);
        String aid = preferences.getString("aid", null);
        if (aid == null || renew) {
            aid = UUID.randomUUID().toString();
            preferences.edit().putString("aid", aid).commit();
        }
        return aid;
    }
}
