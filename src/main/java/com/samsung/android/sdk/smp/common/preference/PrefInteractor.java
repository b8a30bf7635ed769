/*
 * Lazily creates one process-wide holder of the private SmpPref SharedPreferences. PrefManager's
 * single-process getters and setters use it and lock on this instance.
 */
package com.samsung.android.sdk.smp.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences backing the single-process values.
 */
public final class PrefInteractor {
    public static PrefInteractor mPrefInteractor = null;
    public final SharedPreferences mPref;

    public PrefInteractor(final Context context) {
        mPref = context.getSharedPreferences("SmpPref", Context.MODE_PRIVATE);
    }

    public static synchronized PrefInteractor getInstance(final Context context) {
        if( mPrefInteractor == null){
            // Keeping the application context stops the singleton from holding a short-lived
            // context such as an Activity.
            mPrefInteractor = new PrefInteractor(context.getApplicationContext());
        }
        return mPrefInteractor;
    }
}
