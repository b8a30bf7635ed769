/*
 * Blocks until the Observable completes, then copies its items into an array whose runtime type is
 * componentType[].
 */
package com.renvivel.common.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

final class ToArrayFunction<T> implements Function<Observable<T>, T[]>
{
    private Class componentType;

    ToArrayFunction(Class componentType)
    {
        this.componentType = componentType;
    }

    @SuppressWarnings("unchecked")
    public T[] apply(Observable<T> observable)
    {
        List<T> result = observable.toList().blockingGet();
        // The empty array serves only to get the array class; with String.class, copyOf builds a
        // String[] of the list's length, and an item of another type throws ArrayStoreException.
        return (T[]) Arrays.copyOf(result.toArray(), result.toArray().length, ((Object[]) Array.newInstance(componentType, 0)).getClass());
    }
}
