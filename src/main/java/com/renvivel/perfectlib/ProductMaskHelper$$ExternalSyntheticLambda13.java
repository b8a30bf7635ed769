/*
 * Receives the GUIDs of fetched products that are new or newer than the stored copy and returns a
 * Single that yields a database consumer. With no such GUIDs it makes no query and yields the
 * ProductMaskHelper lambda 15 consumer, which only deletes queued GUIDs. Otherwise it splits the
 * GUIDs into batches and attaches the HmacKeyManager lambda 0 and lambda 1 functions to the batch
 * stream. It gathers the results into one list and passes that list to the ProductMaskHelper
 * lambda 18 function, which builds the consumer that writes. The shared GUID queue and the server
 * response are passed along unchanged.
 */
package com.renvivel.perfectlib;

import com.google.crypto.tink.mac.HmacKeyManager$$ExternalSyntheticLambda0;
import com.google.crypto.tink.mac.HmacKeyManager$$ExternalSyntheticLambda1;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductListResult;
import com.google.common.collect.Lists;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.b;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.internal.operators.observable.ae;
import io.reactivex.internal.operators.observable.u;
import io.reactivex.internal.operators.single.t;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ProductMaskHelper$$ExternalSyntheticLambda13 implements Function {
    public final String f$0;
    public final ConcurrentLinkedQueue f$1;
    public final ProductListResult f$2;

    public ProductMaskHelper$$ExternalSyntheticLambda13(String featureType, ConcurrentLinkedQueue productGuids,
            ProductListResult response) {
        f$0 = featureType;
        f$1 = productGuids;
        f$2 = response;
    }

    @Override
    public final Object apply(Object obj) {
        List productList = (List) obj;
        boolean empty = productList.isEmpty();
        String str = f$0;
        ConcurrentLinkedQueue productGuids = f$1;
        // An empty list still yields a consumer, so stored products that the response no longer
        // lists are still removed.
        if (empty) {
            Log.println(3, "ProductMaskHelper", "[syncServer] has no product need to be queried in featureType=" + str);
            return Single.just(new ProductMaskHelper$$ExternalSyntheticLambda15(productGuids));
        }
        // Example for the batching below: Lists.partition returns consecutive sublists, so 65
        // GUIDs become batches of 30, 30 and 5.
        ApplyEffectUtility$$ExternalSyntheticOutline2.m(3, "[syncServer] query product mask by GUIDs for featureType=",
                str, "ProductMaskHelper");
        // Query the masks in batches of 30 GUIDs
        ObservableFromIterable batches = Observable.fromIterable(Lists.partition(productList, 30));
        HmacKeyManager$$ExternalSyntheticLambda0 queryBatch = new HmacKeyManager$$ExternalSyntheticLambda0();
        // verifyPositive rejects a prefetch that is not positive; the literal 2 passes it.
        ObjectHelper.verifyPositive(2, "prefetch");
        b batchResults = new b<>();
        batchResults.a_6 = batches;
        batchResults.b_3 = queryBatch;
        batchResults.c_3 = 1;
        batchResults.d = 2;
        HmacKeyManager$$ExternalSyntheticLambda1 extractMasks = new HmacKeyManager$$ExternalSyntheticLambda1();
        ae masksPerBatch = new ae<>(batchResults);
        masksPerBatch.b = extractMasks;
        ObservableToListSingle masks = new u<>(masksPerBatch, Functions.b).toList();
        ProductMaskHelper$$ExternalSyntheticLambda18 createConsumer = new ProductMaskHelper$$ExternalSyntheticLambda18(str,
                productGuids, f$2);
        t result = new t<>();
        result.a_6 = masks;
        result.b = createConsumer;
        return result;
    }
}
