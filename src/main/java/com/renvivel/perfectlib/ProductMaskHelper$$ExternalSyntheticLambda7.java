/*
 * Step of checkNeedToUpdate that logs the combined needToUpdate answer at level 3 under the
 * ProductMaskHelper tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

public final class ProductMaskHelper$$ExternalSyntheticLambda7 implements Consumer {
    @Override
    public final void accept(Object obj) {
        Boolean needToUpdate = (Boolean) obj;
        Log.println(3, "ProductMaskHelper", "[checkNeedToUpdate] needToUpdate=" + needToUpdate);
    }
}
