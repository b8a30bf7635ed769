/*
 * Error handler of the syncServer chain: logs the throwable as an error with a syncServer failure
 * message.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

public final class ProductMaskHelper$$ExternalSyntheticLambda2 implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Log.e("ProductMaskHelper", "[syncServer] failed", throwable);
    }
}
