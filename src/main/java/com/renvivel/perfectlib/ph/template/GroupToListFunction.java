/*
 * Shared stateless function that turns a GroupedObservable into a Single that collects all of that
 * group's items into one list. It takes and returns raw Object, so any other input fails its cast.
 */
package com.renvivel.perfectlib.ph.template;

import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

final class GroupToListFunction implements Function {
    private static final GroupToListFunction INSTANCE = new GroupToListFunction();

    private GroupToListFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object groupedObservable) {
        return ((GroupedObservable) groupedObservable).toList();
    }
}
