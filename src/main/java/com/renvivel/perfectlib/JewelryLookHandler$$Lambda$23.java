/*
 * Error handler for clearAll that logs the Throwable at debug level and does nothing else, so the
 * failure goes no further. One stateless instance is shared through get$Lambda.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final class JewelryLookHandler$$Lambda$23 implements Consumer {
    private static final JewelryLookHandler$$Lambda$23 instance;

    private JewelryLookHandler$$Lambda$23() {
    }

    static {
        instance = new JewelryLookHandler$$Lambda$23();
    }

    public static Consumer get$Lambda() {
        return JewelryLookHandler$$Lambda$23.instance;
    }

    @Override
    public final void accept(final Object o) {
        Log.d("JewelryLookHandler", "[clearAll] failed.", (Throwable)o);
    }
}
