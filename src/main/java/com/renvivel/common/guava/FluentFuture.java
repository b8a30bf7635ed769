package com.renvivel.common.guava;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * A 'fluent' API that makes start from a {@link ListenableFuture} can continuously transform or add
 * callback on the future.
 */
public final class FluentFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {

    /**
     * make a future to be fluent
     *
     * @param future the actual future
     * @param <V>    type for the future
     * @return wrapped future.
     */
    public static <V> FluentFuture<V> from(ListenableFuture<V> future) {
        // An existing FluentFuture is returned as it is, so chained calls never wrap twice.
        if (future instanceof FluentFuture) {
            // cast it.
            return (FluentFuture<V>) future;
        }
        return new FluentFuture<>(future);
    }

    private FluentFuture(ListenableFuture<V> delegate) {
        super(delegate);
    }

    public FluentFuture<V> addCallback(FutureCallback<V> callback, Executor executor) {
        // MoreFutures.addCallback returns the delegate itself, so the result completes together
        // with this future; a FinishAwareCallback also gets onFinish.
        return from(MoreFutures.addCallback(delegate(), callback, executor));
    }

    public <X extends Throwable> FluentFuture<V> catching(Class<X> exceptionType, Function<? super X, ? extends V> fallback) {
        // With the direct executor, the fallback runs on whichever thread completes the future, so
        // it should stay short.
        return catching(exceptionType, fallback, MoreExecutors.directExecutor());
    }

    public <X extends Throwable> FluentFuture<V> catching(Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
        return from(Futures.catching(delegate(), exceptionType, fallback, executor));
    }

    /**
     * Transform the future by {@link Function}
     *
     * @param transformer the function for transform
     * @param <R>         type for the result
     * @return transformed future
     */
    public <R> FluentFuture<R> compose(Function<? super FluentFuture<V>, R> transformer) {
        Objects.requireNonNull(transformer, "transformer can't be null");
        // The cast is unchecked; a transformer that returns anything other than a FluentFuture
        // fails with ClassCastException at the caller's use.
        return (FluentFuture<R>) transformer.apply(this);
    }

    public <T> FluentFuture<T> transform(Function<? super V, T> function) {
        // Runs the function on the completing thread; pass an executor for heavy work.
        return transform(function, MoreExecutors.directExecutor());
    }

    public <T> FluentFuture<T> transform(Function<? super V, T> function, Executor executor) {
        return from(Futures.transform(delegate(), function, executor));
    }

    public <T> FluentFuture<T> transformAsync(AsyncFunction<? super V, T> function) {
        return transformAsync(function, MoreExecutors.directExecutor());
    }

    public <T> FluentFuture<T> transformAsync(AsyncFunction<? super V, T> function, Executor executor) {
        // The function returns a future, and the result completes only when that inner future
        // does.
        return from(Futures.transformAsync(delegate(), function, executor));
    }
}
