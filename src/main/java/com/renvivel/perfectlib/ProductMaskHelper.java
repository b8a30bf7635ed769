/*
 * Entry points for product mask sync, each built as an RxJava chain over a list of feature types.
 * checkNeedToUpdate runs the lambda 4 product-list step for every type and collects the Booleans
 * into a set with lambda 5. It then reduces the set with lambda 6 to whether any type needs an
 * update and logs that with lambda 7. syncServer turns every type into a database consumer through
 * the LookHandler function and collects the consumers into a list. Lambda 1 then applies that list
 * inside one runInTransaction call, and lambda 2 logs failures.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.google.common.collect.Sets;
import io.reactivex.Observable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.internal.operators.observable.t;
import io.reactivex.internal.operators.single.h;
import io.reactivex.internal.operators.single.j;

import java.util.List;

public final class ProductMaskHelper {
    public static h checkNeedToUpdate(List list) {
        Log.println(3, "ProductMaskHelper", "[checkNeedToUpdate] start. featureTypes=" + list);
        ObservableFromIterable featureTypes = Observable.fromIterable(list);
        ProductMaskHelper$$ExternalSyntheticLambda4 queryProductList = new ProductMaskHelper$$ExternalSyntheticLambda4();
        t needToUpdatePerType = new t<>(featureTypes);
        needToUpdatePerType.b_3 = queryProductList;
        // Gather the per-feature-type results into one set
        ObservableCollectSingle results = needToUpdatePerType.collectInto(Sets.newConcurrentHashSet(),
                new ProductMaskHelper$$ExternalSyntheticLambda5());
        // With an empty feature-type list the collected set stays empty, so the final answer is
        // false rather than an error.
        ProductMaskHelper$$ExternalSyntheticLambda6 containsTrue = new ProductMaskHelper$$ExternalSyntheticLambda6();
        io.reactivex.internal.operators.single.t anyNeedToUpdate = new io.reactivex.internal.operators.single.t<>();
        anyNeedToUpdate.a_6 = results;
        anyNeedToUpdate.b = containsTrue;
        ProductMaskHelper$$ExternalSyntheticLambda7 logResult = new ProductMaskHelper$$ExternalSyntheticLambda7();
        j logged = new j<>(anyNeedToUpdate, logResult);
        // The LookHandler function created with argument 1 is attached as the error handler of the
        // last step.
        LookHandler$$ExternalSyntheticLambda46 onError = new LookHandler$$ExternalSyntheticLambda46(1);
        return new h<>(logged, onError);
    }

    public static CompletableFromSingle syncServer(List list) {
        Log.println(3, "ProductMaskHelper", "[syncServer] start. featureTypes=" + list);
        ObservableFromIterable featureTypes = Observable.fromIterable(list);
        // No database write happens per type here. Each type yields a consumer, and all writes
        // wait until the list holds every consumer.
        LookHandler$$ExternalSyntheticLambda2 createDbConsumer = new LookHandler$$ExternalSyntheticLambda2(2);
        t dbConsumers = new t<>(featureTypes);
        dbConsumers.b_3 = createDbConsumer;
        ObservableToListSingle dbConsumerList = dbConsumers.toList();
        ProductMaskHelper$$ExternalSyntheticLambda1 updateDb = new ProductMaskHelper$$ExternalSyntheticLambda1();
        j updated = new j<>(dbConsumerList, updateDb);
        ProductMaskHelper$$ExternalSyntheticLambda2 logFailure = new ProductMaskHelper$$ExternalSyntheticLambda2();
        // ignoreElement discards the collected value, so callers see only completion or the error.
        return new h<>(updated, logFailure).ignoreElement();
    }
}
