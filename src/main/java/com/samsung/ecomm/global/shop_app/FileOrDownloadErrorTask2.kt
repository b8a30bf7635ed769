/*
 * Runnable that sends its map to Dart as fileOrDownloadError on appVersionUpdateChannel.
 */
package com.samsung.ecomm.global.shop_app

internal class FileOrDownloadErrorTask2(
    private val activity: MainActivity,
    private val map: HashMap<String, String>
) : Runnable {
    override fun run() {
        activity.appVersionUpdateChannel.invokeMethod("fileOrDownloadError", map as Any?)
    }

}
