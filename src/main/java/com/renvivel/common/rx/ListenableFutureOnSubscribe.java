/*
 * Subscribe action for Single.create: for each subscriber, it registers a callback on the shared
 * future that forwards the future's outcome to that subscriber's emitter.
 */
package com.renvivel.common.rx;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Executor;

final class ListenableFutureOnSubscribe implements SingleOnSubscribe
{
    private final ListenableFuture future;
    private final Executor executor;

    private ListenableFutureOnSubscribe(ListenableFuture future, Executor executor)
    {
        this.future = future;
        this.executor = executor;
    }

    public static SingleOnSubscribe create(ListenableFuture future, Executor executor)
    {
        return new ListenableFutureOnSubscribe(future, executor);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribe(SingleEmitter e)
    {
        // The callback runs on the given executor, also when the future is already done; nothing
        // here links disposal of the Single to the future, so the future is left running.
        Futures.addCallback(future, new FutureCallbackEmitter(e), executor);
    }
}
