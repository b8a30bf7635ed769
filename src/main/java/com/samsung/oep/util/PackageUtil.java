/*
 * Opens an app's store listing, trying the market: scheme first and falling back to the web page
 * when no activity can handle it.
 */
package com.samsung.oep.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PackageUtil {
    private PackageUtil() {
    }

    /** Opens the store page of the package, in the store app or else in the browser. */
    public static void openInPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This call is not guarded, so if no browser can open the page either, the exception
            // reaches the caller.
            context.startActivity(web);
        }
    }
}
