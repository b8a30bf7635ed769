/*
 * Binds a String and a VtoApplier.DownloadAndApplyCallback into an RxJava Consumer that passes
 * each delivered Throwable to PhotoMakeupInternal.access$13000 along with both.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class PhotoMakeupInternal$$Lambda$12 implements Consumer {
    private final String str;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private PhotoMakeupInternal$$Lambda$12(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.str = str;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternal$$Lambda$12(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) {
        // Because of the cast to Throwable, this Consumer works only where Throwables are
        // delivered, such as an error callback; anything else throws ClassCastException.
        PhotoMakeupInternal.access$13000(this.str, this.downloadAndApplyCallback, (Throwable) obj);
    }
}
