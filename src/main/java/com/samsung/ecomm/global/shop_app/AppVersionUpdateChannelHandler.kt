/*
 * Handles Dart's app update calls: appVersionUpdateDownload prepares UpdateVersionUtils and starts
 * an APK download, and appInstall asks the same UpdateVersionUtils instance to install it. The
 * method result succeeds at once. Progress reaches Dart later through the ApkDownloadProgress
 * stored in UpdateVersionUtils.updateInter, which writes to the activity's eventSink. Dart is told
 * to switch to the update view before the download starts.
 */
package com.samsung.ecomm.global.shop_app

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.samsung.ecomm.global.shop_app.utils.NetUtil
import com.samsung.ecomm.global.shop_app.utils.UpdateVersionUtils
import java.io.File

internal class AppVersionUpdateChannelHandler internal constructor(private val target: Any) : io.flutter.plugin.common.MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: io.flutter.plugin.common.MethodChannel.Result) {
        val mainActivity = target as MainActivity
        if (call.method == "appVersionUpdateDownload") {
            if (call.arguments != null) {
                var fileUrl = call.argument<String>("apkUrl");
                // A missing apkUrl becomes empty, so the call only returns success and downloads
                // nothing.
                if(fileUrl == null) fileUrl = "";



                if(fileUrl != "") {
                    val appContext: Context = SamsungApp.appContext
                    NetUtil.manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val mDownPath: String;
                    val updateVersionUtils = UpdateVersionUtils.getInstance(mainActivity);
                    // Set before the task starts so that every progress report goes through
                    // ApkDownloadProgress to Dart.
                    UpdateVersionUtils.updateInter = ApkDownloadProgress(mainActivity);

                    if (fileUrl != "") {
                        val initMap: HashMap<String, String> = HashMap<String, String>();
                        initMap.put("view_type", "2");
                        mainActivity.appVersionUpdateChannel.invokeMethod("switchAppUpdateView",initMap);
                        val pFile = mainActivity.getExternalFilesDir(null);
                        if (pFile != null) {
                            // The APK is always written to the same file name in the app's
                            // external files directory.
                            mDownPath = pFile.absolutePath + File.separator + "SamsungeShop.apk";
                            // mDownloadingFlag is set before the task starts, so a second request
                            // while it is true starts nothing.
                            if (!TextUtils.isEmpty(fileUrl) && fileUrl.trim().isNotEmpty() && !updateVersionUtils.mDownloadingFlag) {
                                updateVersionUtils.mDownloadingFlag = true;
                                updateVersionUtils.fileUrl = fileUrl;
                                if (!TextUtils.isEmpty(mDownPath) && mDownPath.trim().isNotEmpty()) {
                                    updateVersionUtils.downPath = mDownPath;
                                }
                                updateVersionUtils.downApkTask().execute("");
                            }
                        }
                    }
                }

            }
            result.success(null);
        }
        else if (call.method == "appInstall") {
            UpdateVersionUtils.getInstance(mainActivity).installApk();
            result.success(null);
        } else {
            result.notImplemented();
        }

    }


}
