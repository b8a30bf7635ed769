/*
 * Turns a download percentage into a view_type 2 map and posts it to Dart through the activity's
 * eventSink on the UI thread.
 */
package com.samsung.ecomm.global.shop_app

internal class ApkDownloadProgress(val activity: MainActivity) {


    fun setProgress(progress: Int) {
        val map: HashMap<String, String> = HashMap<String, String>();
        map.put("view_type", "2");
        map.put("progress_percent", progress.toString());
        if (progress >= 100) {
            map.put("load_finsh", "1");
        } else {
            map.put("load_finsh", "0");
        };
        activity.runOnUiThread { activity.eventSink?.success(map) }
    }
}
