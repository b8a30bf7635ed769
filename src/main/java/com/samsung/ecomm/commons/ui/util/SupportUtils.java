/*
 * Reads the support address from ConfigStore and starts a view intent for it, which the system
 * hands to a browser; a missing activity or an empty address only logs a warning.
 */
package com.samsung.ecomm.commons.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import config.ConfigStore;
import logging.Logger2;

/**
 * Opens the app's support page (the configuration's {@code support_url}) in the browser.
 */
public final class SupportUtils {

    private static final String TAG = "SupportUtils";

    private SupportUtils() {
    }

    public static void open(Activity activity) {
        // A null default lets an unset key take the same early return as an empty value.
        String url = ConfigStore.getInstance().getString("support_url", null);
        if (activity == null || url == null || url.isEmpty()) {
            Logger2.warn(TAG, "no support page to open");
            return;
        }
        // The address is parsed as given.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
