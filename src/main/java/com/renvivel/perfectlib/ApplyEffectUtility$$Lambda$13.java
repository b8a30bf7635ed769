/*
 * Defers ApplyEffectUtility.loadSku behind a Callable. create stores the Sku, the image source and
 * the cancel handle, and nothing is loaded until call runs. Each call repeats the load with the
 * same three stored values.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;

import java.util.concurrent.Callable;

final class ApplyEffectUtility$$Lambda$13 implements Callable {
    private final Sku sku;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable cancelable;

    private ApplyEffectUtility$$Lambda$13(Sku sku, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        this.sku = sku;
        this.imageSource = imageSource;
        this.cancelable = cancelable;
    }

    public static Callable create(Sku sku, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        return new ApplyEffectUtility$$Lambda$13(sku, imageSource, cancelable);
    }

    @Override
    public Object call() {
        // call declares no checked exceptions, so loadSku cannot throw a checked exception through
        // here.
        return ApplyEffectUtility.loadSku(this.sku, this.imageSource, this.cancelable);
    }
}
