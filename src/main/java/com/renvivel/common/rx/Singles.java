package com.renvivel.common.rx;

import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;

import java.util.concurrent.Executor;

public final class Singles
{
    /**
     * Each subscriber adds its own callback to the same future, and its outcome is delivered on
     * the given executor.
     */
    public static <T> Single<T> fromListenableFuture(ListenableFuture<? extends T> future, Executor executor)
    {
        return Single.create(ListenableFutureOnSubscribe.create(future, executor));
    }
}
