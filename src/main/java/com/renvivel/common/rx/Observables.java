package com.renvivel.common.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class Observables
{
    /**
     * Returns a {@link Function} that takes an {@link Observable}, blocks until it completes and
     * returns a single {@link List} that has all of the items that were emitted, in order.
     */
    public static <T> Function<Observable<T>, List<T>> list()
    {
        // The instance is shared. Its apply blocks the calling thread until the source completes.
        return ListFunction.getInstance();
    }
}
