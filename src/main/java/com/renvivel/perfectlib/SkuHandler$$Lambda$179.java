/*
 * Stateless mapping from a String to a new DownloadImageHelper.DownloadComponent, offered through
 * one shared instance from getInstance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import io.reactivex.functions.Function;

final /* synthetic */ class SkuHandler$$Lambda$179 implements Function {
    private static final SkuHandler$$Lambda$179 instance = new SkuHandler$$Lambda$179();

    private SkuHandler$$Lambda$179() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object arg0) {
        // A non-String input fails the cast, and each call builds a fresh component.
        return new DownloadImageHelper.DownloadComponent((String) arg0);
    }
}
