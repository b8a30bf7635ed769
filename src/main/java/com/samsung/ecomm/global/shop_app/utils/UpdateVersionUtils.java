/*
 * Downloads an APK from fileUrl to downPath and hands it to the system installer, reporting
 * progress and errors through updateInter. getInstance returns a lazily created singleton and
 * keeps the static handler bound to the calling activity. downApkTask checks for a Wi-Fi or
 * cellular network and deletes any old file. It then streams the download in the background,
 * posting percent messages that the handler passes on to updateInter. Afterwards, installApk
 * compares the file length with apksize and installs only when they agree. fileUrl and downPath
 * must be set before the task runs.
 */
package com.samsung.ecomm.global.shop_app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.samsung.ecomm.global.shop_app.ApkDownloadProgress;
import com.samsung.ecomm.global.shop_app.FileOrDownloadErrorTask1;
import com.samsung.ecomm.global.shop_app.FileOrDownloadErrorTask2;
import com.samsung.ecomm.global.shop_app.MainActivity;
import com.samsung.ecomm.global.shop_app.SamsungApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class UpdateVersionUtils {
    /**
     * Expected APK size in bytes: the server's content length, or the written file's length when
     * the server sends none. installApk refuses to install when this is 0 or less or differs from
     * the file's length.
     */
    public static long apksize = 0;
    /**
     * Static so the background task can post to it; getInstance replaces it whenever a different
     * activity is passed in.
     */
    public static MyHandler handler = null;
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile UpdateVersionUtils updateVersionUtils = null;
    /**
     * Receives progress and supplies the activity used to show error tips; every use in this class
     * checks it for null first.
     */
    public static ApkDownloadProgress updateInter = null;
    /**
     * Reset to false when onPreExecute cancels the task and again in onPostExecute.
     */
    public boolean mDownloadingFlag = false;
    public String fileUrl;
    public String downPath;

    /**
     * The activity is used only for the handler's weak reference; the singleton itself is shared
     * across activities.
     */
    public static UpdateVersionUtils getInstance(Activity activity) {
        if (updateVersionUtils == null) {
            synchronized (UpdateVersionUtils.class) {
                if (updateVersionUtils == null) {
                    updateVersionUtils = new UpdateVersionUtils();
                    handler = new MyHandler(activity);
                }
            }
        }
        // Runs on every call, outside the lock: the handler is rebuilt when it is missing or when
        // its weak reference points at a different or already collected activity.
        try {
            MyHandler myHandler = handler;
            if (myHandler == null) {
                handler = new MyHandler(activity);
            } else if (myHandler.mWeakReference.get() != activity) {
                handler = new MyHandler(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateVersionUtils;
    }

    /**
     * Built without a Looper argument, so it handles messages on the looper of the thread that
     * called getInstance, while the download posts to it from the worker thread.
     */
    public static final class MyHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep a finished activity alive.
         */
        public final WeakReference<Activity> mWeakReference;

        public MyHandler(Activity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            // Messages that arrive after the activity has been collected are dropped.
            if (this.mWeakReference.get() == null) {
                return;
            }
            int what = message.what;
            // Message 1001 carries the percent as an Integer; message 1002 marks the end and
            // forces the progress to 100.
            if (what == 1001) {
                int intValue = ((Integer) message.obj).intValue();
                ApkDownloadProgress todownapk = UpdateVersionUtils.updateInter;
                if (todownapk != null) {
                    todownapk.setProgress(intValue);
                }
            } else if (what == 1002 && UpdateVersionUtils.updateInter != null) {
                UpdateVersionUtils.updateInter.setProgress(100);
            }
        }
    }

    /**
     * A non-static inner task that reads and resets fields of the enclosing singleton. Its String
     * arguments are not read; the URL and the path come from fileUrl and downPath.
     */
    public final class downApkTask extends AsyncTask<String, Void, String> {

        @Override // android.os.AsyncTask
        public final void onPreExecute() {
            boolean isConnected;
            // NetUtil.manager must be assigned before the task runs.
            Network activeNetwork = NetUtil.manager.getActiveNetwork();
            if (activeNetwork == null) {
                isConnected = false;
            } else {
                NetworkCapabilities networkCapabilities = NetUtil.manager.getNetworkCapabilities(activeNetwork);
                // Only Wi-Fi or cellular transports count as connected; an active network with
                // neither, or with unknown capabilities, is treated as offline.
                isConnected = networkCapabilities != null ? networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) : false;
            }
            if (!isConnected) {
                if (UpdateVersionUtils.updateInter != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("error_tip", "网络不可用，请检查网络设置");
                    hashMap.put("progress_percent", "0");
                    hashMap.put("view_type", "1");
                    MainActivity activity = UpdateVersionUtils.updateInter.getActivity();
                    // Error tips are shown on the UI thread of the activity that updateInter
                    // reports.
                    activity.runOnUiThread(new FileOrDownloadErrorTask1(activity, hashMap));
                }
                // Cancelling before doInBackground starts means AsyncTask does not call
                // onPostExecute, so installApk is not reached.
                cancel(true);
                UpdateVersionUtils.this.mDownloadingFlag = false;
                return;
            }
            // Removes a file left by an earlier download so that an old APK is not measured or
            // installed.
            File file = new File(UpdateVersionUtils.this.downPath);
            if (file.exists()) {
                file.delete();
            }
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(String result) {
            // installApk runs whatever the result string is; it relies on apksize and the file's
            // length to detect a failed download.
            UpdateVersionUtils.this.mDownloadingFlag = false;
            UpdateVersionUtils.this.installApk();
        }

        @Override // android.os.AsyncTask
        public final String doInBackground(String... strArr) {
            // Deleted again on the worker thread before the new stream is opened.
            File file = new File(UpdateVersionUtils.this.downPath);
            if (file.exists()) {
                file.delete();
            }
            String result = "false";
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                String externalStorageState = Environment.getExternalStorageState();
                // "mounted" is the value of Environment.MEDIA_MOUNTED; without it the task returns
                // "false" without touching the network.
                if (externalStorageState.equals("mounted")) {
                    httpURLConnection = (HttpURLConnection) new URL(UpdateVersionUtils.this.fileUrl).openConnection();
                    httpURLConnection.connect();
                    // getContentLength returns -1 when the server sends no length; apksize takes
                    // the value as it is and is corrected after the loop.
                    int contentLength = httpURLConnection.getContentLength();
                    UpdateVersionUtils.apksize = contentLength;
                    inputStream = httpURLConnection.getInputStream();
                    fileOutputStream = new FileOutputStream(new File(UpdateVersionUtils.this.downPath));
                    // Reads in 1 KB chunks and posts a progress message after every read.
                    byte[] bArr = new byte[1024];
                    int downloaded = 0;
                    while (true) {
                        int read = inputStream.read(bArr);
                        downloaded += read;
                        Message obtain = Message.obtain();
                        obtain.what = 1001;
                        // The percent of bytes read so far: for example, 512 of 2048 gives
                        // (512/2048)*100 = 25. Without a content length it stays 0.
                        obtain.obj = Integer.valueOf(contentLength > 0 ? (int) (((float) downloaded / contentLength) * 100.0f) : 0);
                        UpdateVersionUtils.handler.sendMessage(obtain);
                        // read returns -1 at the end of the stream, which ends the loop, sends the
                        // completion message and closes the streams.
                        if (read <= 0) {
                            UpdateVersionUtils.handler.sendEmptyMessage(1002);
                            fileOutputStream.close();
                            inputStream.close();
                            if (contentLength < 0) {
                                // Without a content length the size is what was written.
                                UpdateVersionUtils.apksize = file.length();
                            }
                            result = "true";
                            httpURLConnection.disconnect();
                            return result;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                } else {
                    return "false";
                }
            } catch (Exception e) {
                if (UpdateVersionUtils.updateInter != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("error_tip", "下载失败!");
                    hashMap.put("progress_percent", "0");
                    hashMap.put("view_type", "1");
                    MainActivity activity = UpdateVersionUtils.updateInter.getActivity();
                    activity.runOnUiThread(new FileOrDownloadErrorTask1(activity, hashMap));
                }
                return result;
            } finally {
                closeQuietly(fileOutputStream);
                closeQuietly(inputStream);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
    }

    /**
     * Close errors are printed and swallowed so that cleanup does not replace the task's result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onPostExecute; each failure branch shows the same file-damaged tip through
     * FileOrDownloadErrorTask2.
     */
    public final void installApk() {
        // A size of 0 or less means no usable download was recorded, for example when storage was
        // not mounted before any download completed.
        if (apksize <= 0) {
            ApkDownloadProgress todownapk = updateInter;
            if (todownapk != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("error_tip", "文件损坏,请重新下载安装!");
                hashMap.put("progress_percent", "0");
                hashMap.put("view_type", "1");
                MainActivity activity = todownapk.getActivity();
                activity.runOnUiThread(new FileOrDownloadErrorTask2(activity, hashMap));
                return;
            }
            return;
        }
        File file = new File(this.downPath);
        try {
            long available = 0L;
            if (file.exists()) {
                available = file.length();
            } else {
                // A missing file is created empty, so its length of 0 cannot equal the positive
                // apksize, and the error branch runs.
                file.createNewFile();
            }
            // Installs only on an exact byte match: apksize 4096 with a 4096-byte file installs,
            // while a 4095-byte file shows the error tip.
            if (file.exists() && apksize == available) {
                installApk(this.downPath);
                return;
            }
            ApkDownloadProgress todownapk = updateInter;
            if (todownapk != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("error_tip", "文件损坏,请重新下载安装!");
                hashMap.put("progress_percent", "0");
                hashMap.put("view_type", "1");
                MainActivity activity = todownapk.getActivity();
                activity.runOnUiThread(new FileOrDownloadErrorTask2(activity, hashMap));
            }
        } catch (Exception unused) {
            ApkDownloadProgress todownapk = updateInter;
            if (todownapk != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("error_tip", "文件损坏,请重新下载安装!");
                hashMap.put("progress_percent", "0");
                hashMap.put("view_type", "1");
                MainActivity activity = todownapk.getActivity();
                activity.runOnUiThread(new FileOrDownloadErrorTask2(activity, hashMap));
            }
        }
    }

    /**
     * Opens the system installer for apkPath, and does nothing when the file is absent.
     */
    public static void installApk(String apkPath) {
        try {
            File file = new File(apkPath);
            if (file.exists()) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority must match a FileProvider declared in the manifest whose paths
                // cover apkPath; otherwise getUriForFile throws and the catch shows the
                // install-failed tip.
                Uri uriForFile = FileProvider.getUriForFile(SamsungApp.appContext, SamsungApp.appContext.getPackageName() + ".flutter_inappwebview_android.fileprovider", file);
                // Grants the installer read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                SamsungApp.appContext.startActivity(intent);
            }
        } catch (Exception unused) {
            ApkDownloadProgress todownapk = updateInter;
            if (todownapk != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                // Only the error tip is set here, unlike the other error maps, which also set
                // progress_percent and view_type.
                hashMap.put("error_tip", "安装失败!");
                MainActivity activity = todownapk.getActivity();
                activity.runOnUiThread(new FileOrDownloadErrorTask1(activity, hashMap));
            }
        }
    }
}
