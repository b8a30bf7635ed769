/*
 * Shares one static ConnectivityManager, which the APK download task reads before it downloads.
 */
package com.samsung.ecomm.global.shop_app.utils;

import android.net.ConnectivityManager;

public final class NetUtil {
    public static ConnectivityManager manager;
}
