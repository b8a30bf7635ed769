package com.renvivel.perfectlib;

import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores the emitted item and passes only the captured component to
 * SkuHandler.logImageDownloadFailed.
 */
final /* synthetic */ class SkuHandler$$Lambda$183 implements Consumer {
    private final /* synthetic */ DownloadImageHelper.DownloadComponent component;

    private SkuHandler$$Lambda$183(DownloadImageHelper.DownloadComponent component) {
        this.component = component;
    }

    public static Consumer create(DownloadImageHelper.DownloadComponent component) {
        return new SkuHandler$$Lambda$183(component);
    }

    @Override
    public final void accept(Object obj) {
        SkuHandler.logImageDownloadFailed(this.component);
    }
}
