/*
 * Takes the mask results gathered for one feature type and returns a ProductMaskHelper lambda 19
 * consumer holding the feature type, the shared GUID queue, the server response and those masks.
 * The database is not touched here; the writes happen when that consumer later receives a database
 * handle.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductListResult;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ProductMaskHelper$$ExternalSyntheticLambda18 implements Function {
    public final String f$0;
    public final ConcurrentLinkedQueue f$1;
    public final ProductListResult f$2;

    public ProductMaskHelper$$ExternalSyntheticLambda18(String featureType, ConcurrentLinkedQueue productGuids,
            ProductListResult response) {
        f$0 = featureType;
        f$1 = productGuids;
        f$2 = response;
    }

    @Override
    public final Object apply(Object obj) {
        List masks = (List) obj;
        String str = f$0;
        Log.println(3, "ProductMaskHelper", "[syncServer] create DB consumer for featureType=" + str);
        return new ProductMaskHelper$$ExternalSyntheticLambda19(str, f$1, f$2, masks);
    }
}
