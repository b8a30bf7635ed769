/*
 * Opens a named SharedPreferences file in private mode, which only this app can read, for the
 * SDK's static callers.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

final class PreferenceHelper {
    private PreferenceHelper() {
    }

    static SharedPreferences getPreferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
