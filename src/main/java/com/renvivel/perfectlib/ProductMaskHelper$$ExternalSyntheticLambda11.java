/*
 * Holds two captured objects whose meaning depends on the method used. create treats them as a
 * Tink primitive registry and wrapper. test treats them as a GUID-to-stored-product map and the
 * shared queue of GUIDs that product sync will delete.
 */
package com.renvivel.perfectlib;

import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductListResult;
import io.reactivex.functions.Predicate;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ProductMaskHelper$$ExternalSyntheticLambda11 implements Predicate {
    public final Object f$0;
    public final Object f$1;

    public ProductMaskHelper$$ExternalSyntheticLambda11(Object first, Object second) {
        f$0 = first;
        f$1 = second;
    }

    /**
     * Looks up the primitive for the entry's key in the registry, asking for the wrapper's input
     * primitive class.
     */
    public Object create(KeysetHandle.Entry entry) throws GeneralSecurityException {
        PrimitiveRegistry registry = (PrimitiveRegistry) f$0;
        PrimitiveWrapper wrapper = (PrimitiveWrapper) f$1;
        return registry.getPrimitiveWithoutReparsing(entry.getKey(), wrapper.getInputPrimitiveClass());
    }

    // Products whose stored version is already current are dropped and kept out of the deletion queue
    @Override
    public boolean test(Object obj) {
        Map productMap = (Map) f$0;
        ConcurrentLinkedQueue productGuids = (ConcurrentLinkedQueue) f$1;
        ProductListResult.Product productData = (ProductListResult.Product) obj;
        ProductInfo oldData = (ProductInfo) productMap.get(productData.getGuid());
        // Example: stored version 5 and fetched version 5 keeps the stored rows and takes the GUID
        // out of the queue. Fetched version 6, or a GUID with no stored row, passes on to be
        // queried.
        if (oldData != null && oldData.version >= productData.getVersion()) {
            productGuids.remove(productData.getGuid());
            return false;
        }
        return true;
    }
}
