/*
 * Binds a String and a VtoApplier.DownloadAndApplyCallback into an RxJava Consumer that hands each
 * delivered Bitmap to PhotoMakeupInternal.access$12900 together with both.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class PhotoMakeupInternal$$Lambda$11 implements Consumer {
    private final String str;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private PhotoMakeupInternal$$Lambda$11(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.str = str;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternal$$Lambda$11(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) {
        // This handles the Bitmap case; the sibling Consumer with the same String and callback
        // handles a Throwable through access$13000.
        PhotoMakeupInternal.access$12900(this.str, this.downloadAndApplyCallback, (Bitmap) obj);
    }
}
