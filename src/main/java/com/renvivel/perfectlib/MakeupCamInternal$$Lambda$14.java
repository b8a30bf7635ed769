/*
 * A Consumer that ignores the value it receives and instead passes a String and a
 * DownloadAndApplyCallback, both captured at creation, to MakeupCamInternal.access$15400.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$14 implements Consumer {
    private final String stringValue;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private MakeupCamInternal$$Lambda$14(String stringValue, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.stringValue = stringValue;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer create(String stringValue, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new MakeupCamInternal$$Lambda$14(stringValue, downloadAndApplyCallback);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // obj is not used, so the accessor sees the same pair on every emission; only the fact of
        // an emission matters.
        MakeupCamInternal.access$15400(this.stringValue, this.downloadAndApplyCallback);
    }
}
