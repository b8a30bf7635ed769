/*
 * Downloads batches of remote images into the local image folder and resolves an image URL to
 * either its downloaded local file or its remote address. getDownloadImageObservable streams the
 * components through DownloadFileFunction, which starts one download each, collects all completion
 * reports and maps them to files through DownloadDoneFunction, so the Observable emits one list or
 * fails if any download fails. getImagePath reads DownloadImageDao to choose between a file URI
 * and NetworkManager's resolved URL.
 */
package com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager;

import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadImageHelper {

    static final String TAG = "DownloadImageHelper";

    /**
     * Describes one image to fetch; its local file name is fixed when the component is built.
     */
    public static class DownloadComponent {

        final String url;
        private String fileName;
        private String uniquePrefix;

        public DownloadComponent(String url) {
            this.url = url;
            // File.getName keeps the text after the last separator, so a url ending in
            // "a/b/shade.png" gives "shade.png"; a null url throws NullPointerException here.
            fileName = new File(url).getName();
            // The nanoTime prefix keeps two components with the same file name from sharing one
            // local path.
            uniquePrefix = "" + System.nanoTime();
        }

        public String getDownloadPath() {
            // An empty file name, as from an empty url, yields an empty path.
            if (TextUtils.isEmpty(fileName)) { return ""; }

            final File targetDir = new File(DownloadFolderHelper.getImagePath());
            //noinspection ResultOfMethodCallIgnored
            targetDir.mkdirs();
            // For file name "shade.png" and prefix 123 this gives <image folder>/123_shade.png;
            // mkdirs runs on every call so the folder exists before the download writes to it.
            return new File(targetDir, uniquePrefix + "_" + fileName).getAbsolutePath();
        }

        public String getUrl() {
            return url;
        }

    }

    private static final AtomicInteger idCounter = new AtomicInteger();

    public static Observable<List<File>> getDownloadImageObservable(Iterable<DownloadComponent> urls,
                                                                           NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        // Starts at 0 and only tags this request's log lines.
        final int requestId = idCounter.getAndIncrement();
        // flatMapSingle runs the downloads concurrently and emits reports in completion order, so
        // the resulting file list need not follow the input order.
        return Observable.fromIterable(urls)
                .flatMapSingle(DownloadFileFunction.create(cancelable, priority, requestId))
                .toList()
                .map(DownloadDoneFunction.create(requestId))
                .toObservable();
    }

    /**
     * If the image is downloaded return the local file URI, otherwise return the resolved imageUrl;
     *
     * @param imageUrl The Image Url which may exist in the database.
     * @return the local image file URI if it's downloaded, otherwise the URL from NetworkManager#getHeDomainString.
     */
    public static String getImagePath(Configuration.ImageSource imageSource, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        if (imageSource == Configuration.ImageSource.URL) {
            return NetworkManager.getHeDomainString(imageUrl);
        }
        // Only the first row recorded for this url is used.
        final List<DownloadImageInfo> ids = DownloadImageDao.INSTANCE.getByUrl(YMKDatabase.getReadableDatabase(), imageUrl);

        if (ids.isEmpty() || TextUtils.isEmpty(ids.get(0).getPath())) {
            return NetworkManager.getHeDomainString(imageUrl);
        }
        final String path = ids.get(0).getPath();
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        try {
            // Uri.fromFile turns the path into a file-scheme URI string.
            return Uri.fromFile(new File(path)).toString();
        } catch (Throwable t) {
            Log.e(TAG, "append file scheme failed with path=" + path, t);
            return path;
        }

    }

}
