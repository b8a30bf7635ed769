/*
 * Blocks the calling thread until the given Observable completes, then returns all of its items in
 * order as one list.
 */
package com.renvivel.common.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class ListFunction<T> implements Function<Observable<T>, List<T>>
{
    private static final ListFunction INSTANCE;
    static
    {
        INSTANCE = new ListFunction();
    }
    /**
     * A single raw instance serves every T, since the function keeps no state.
     */
    @SuppressWarnings("unchecked")
    public static <T> Function<Observable<T>, List<T>> getInstance()
    {
        return INSTANCE;
    }

    private ListFunction()
    {
    }

    @Override
    public List<T> apply(Observable<T> observable)
    {
        return observable.toList().blockingGet();
    }
}
