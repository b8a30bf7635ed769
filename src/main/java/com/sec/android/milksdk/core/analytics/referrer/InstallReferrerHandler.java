package com.sec.android.milksdk.core.analytics.referrer;

import android.content.Intent;
import android.text.TextUtils;

import logging.Logger2;
import util.PreferenceStore;

/**
 * Keeps the referrer of the app's install (the {@code referrer} extra of the install-referrer
 * broadcast) in the app's preferences.
 */
public class InstallReferrerHandler {

    public static final String EXTRA_REFERRER = "referrer";
    public static final String KEY_INSTALL_REFERRER = "com.samsung.ecomm.content.Pref.KEY_INSTALL_REFERRER";

    private static final String TAG = InstallReferrerHandler.class.getSimpleName();

    public void handleIntent(Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra(EXTRA_REFERRER);
        if (TextUtils.isEmpty(referrer)) {
            Logger2.debug(TAG, "no install referrer");
            return;
        }
        PreferenceStore.putString(KEY_INSTALL_REFERRER, referrer);
    }
}
