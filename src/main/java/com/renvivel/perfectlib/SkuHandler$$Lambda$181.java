package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Stateless Consumer with one shared instance. The received value is ignored, and logImagesDownloaded is
 * called with no arguments.
 */
final /* synthetic */ class SkuHandler$$Lambda$181 implements Consumer {
    private static final SkuHandler$$Lambda$181 instance = new SkuHandler$$Lambda$181();

    private SkuHandler$$Lambda$181() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object arg0) {
        SkuHandler.logImagesDownloaded();
    }
}
