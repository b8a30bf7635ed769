/*
 * One captured field, f$0, serves two roles, and its type depends on the constructor used. Built
 * with a feature type, apply loads that type's stored products into a shared GUID queue and a
 * GUID-keyed map. It filters the server response through the ProductMaskHelper lambda 11
 * predicate, maps the products that pass with the TsExtractor function, collects them and hands
 * the list to a ProductMaskHelper lambda 13 function. Built with a Firebase callback, onComplete
 * reports a finished task to that callback. Calling the role that does not match the constructor
 * fails the cast on f$0.
 */
package com.renvivel.perfectlib;

import androidx.media3.extractor.ts.TsExtractor$$ExternalSyntheticLambda0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductInfo;
import com.renvivel.perfectlib.ph.database.ymk.sku.ProductTable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductListResult;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.bk;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.internal.operators.observable.ae;
import io.reactivex.internal.operators.observable.o;
import io.reactivex.internal.operators.single.m;

import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigHostApi$Companion$$ExternalSyntheticLambda16;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Result;
import kotlin.Unit;

public final class ProductMaskHelper$$ExternalSyntheticLambda3 implements Function, OnCompleteListener {
    public final Object f$0;

    public ProductMaskHelper$$ExternalSyntheticLambda3(FirebaseRemoteConfigHostApi$Companion$$ExternalSyntheticLambda16 callback,
            FirebaseRemoteConfigPlugin plugin) {
        f$0 = callback;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) f$0;
        ProductListResult typedResponse = (ProductListResult) obj;
        ApplyEffectUtility$$ExternalSyntheticOutline2.m(3, "[syncServer] collect all product GUIDs for featureType=", str,
                "ProductMaskHelper");
        // These stored rows are the baseline versions that the response is compared against.
        List<ProductInfo> storedProducts = ProductTable.dao.getByTextColumn(YMKDatabase.getReadableDatabase(), "featureType", str);
        // The filter removes current GUIDs from this queue, and the later database consumers
        // delete every GUID still in it. A ConcurrentLinkedQueue allows removal and iteration from
        // different threads.
        ConcurrentLinkedQueue productGuids = new ConcurrentLinkedQueue<>();
        Iterator iterator = ((List) storedProducts).iterator();
        // Index the stored products by GUID and remember every GUID
        ImmutableMap.Builder builder = ImmutableMap.builder();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ProductInfo product = (ProductInfo) next;
            Objects.requireNonNull(product);
            String guid = product.guid;
            productGuids.add(guid);
            builder.put(guid, next);
        }
        bk productMap;
        try {
            // ImmutableMap.Builder.build throws IllegalArgumentException when two stored products
            // share a GUID. The message and a Multimaps hint then go to BUOutline0.m, and apply
            // returns null.
            productMap = builder.build();
        } catch (IllegalArgumentException e) {
            ApplyEffectUtility$$ExternalSyntheticBUOutline0.m(e.getMessage(),
                    ". To index multiple values under a key, use Multimaps.index.");
            return null;
        }
        Log.println(3, "ProductMaskHelper", "[syncServer] has " + typedResponse.getProducts().size() + " products in featureType=" + str);
        ObservableFromIterable fetchedProducts = Observable.fromIterable(typedResponse.getProducts());
        ProductMaskHelper$$ExternalSyntheticLambda11 outdatedFilter = new ProductMaskHelper$$ExternalSyntheticLambda11(productMap,
                productGuids);
        o outdatedProducts = new o<>(fetchedProducts);
        outdatedProducts.b = outdatedFilter;
        TsExtractor$$ExternalSyntheticLambda0 toGuid = new TsExtractor$$ExternalSyntheticLambda0();
        ae outdatedGuids = new ae<>(outdatedProducts);
        outdatedGuids.b = toGuid;
        // toList emits only after the whole response has passed the filter, so when lambda 13 runs
        // the queue holds only the GUIDs to delete.
        ObservableToListSingle outdatedGuidList = outdatedGuids.toList();
        ProductMaskHelper$$ExternalSyntheticLambda13 queryMasks = new ProductMaskHelper$$ExternalSyntheticLambda13(str,
                productGuids, typedResponse);
        m result = new m<>();
        result.b_3 = queryMasks;
        result.a_6 = outdatedGuidList;
        return result;
    }

    @Override
    public void onComplete(Task completedTask) {
        FirebaseRemoteConfigHostApi$Companion$$ExternalSyntheticLambda16 callback = (FirebaseRemoteConfigHostApi$Companion$$ExternalSyntheticLambda16) f$0;
        // On success the callback gets a Result wrapping Unit. On failure the task's exception
        // goes to FirebaseRemoteConfigPlugin.handleFailure together with the callback.
        if (completedTask.isSuccessful()) {
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            callback.invoke(new Result<>(unit));
            return;
        }
        FirebaseRemoteConfigPlugin.handleFailure(callback, completedTask.getException());
    }

    /**
     * Constructor for the apply role: f$0 then holds the feature type string that apply casts
     * back.
     */
    public ProductMaskHelper$$ExternalSyntheticLambda3(String featureType) {
        f$0 = featureType;
    }
}
