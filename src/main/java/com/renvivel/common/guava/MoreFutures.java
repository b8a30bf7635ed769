package com.renvivel.common.guava;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.utility.Unchecked;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class MoreFutures {

    /**
     * converting from {@link FinishAwareCallback} to {@link FutureCallback}
     *
     * @param callback callback to be transformed.
     * @return transformed  callback.
     */
    static FutureCallback toFinishingCallback(FinishAwareCallback callback) {
        // The wrapper makes sure onFinish runs after onSuccess or onFailure.
        return new FinishingCallback<>(callback);
    }

    /**
     * Add {@code callback} to {@code future}, which will be triggered in
     * {@link CallingThread#MAIN}.
     * <p>
     * See {@link Futures#addCallback(ListenableFuture, FutureCallback)}
     *
     * @param future   The future for adding callback.
     * @param callback The callback for listening.
     * @param <T>      Type for the future.
     * @return The same future for the param input.
     */
    public static <T> ListenableFuture<T> addCallback(ListenableFuture<T> future,
                                                      FutureCallback<T> callback) {
        // Without an explicit executor, callbacks run on CallingThread.MAIN.
        return addCallback(future, callback, CallingThread.MAIN);
    }

    /**
     * Add {@code callback} to {@code future}, which will be triggered in the assigned executor.
     * A {@link FinishAwareCallback} gets its {@code onFinish()} called after either outcome.
     * <p>
     * See {@link Futures#addCallback(ListenableFuture, FutureCallback, Executor)}
     *
     * @param future   The future for adding callback.
     * @param callback The callback for listening.
     * @param executor assigned executor for triggering callback
     * @param <T>      Type for the future.
     * @return The same future for the param input.
     */
    public static <T> ListenableFuture<T> addCallback(ListenableFuture<T> future,
                                                      FutureCallback<T> callback,
                                                      Executor executor) {
        // Only FinishAwareCallback instances are wrapped; any other callback is registered
        // unchanged.
        FutureCallback<T> conv = callback instanceof FinishAwareCallback
            ? (FutureCallback<T>) toFinishingCallback((FinishAwareCallback) callback)
            : callback;

        Futures.addCallback(future, conv, executor);
        // The input future is returned rather than a new one, so its completion is unaffected by
        // the callback.
        return future;
    }

    /**
     * Waits uninterruptibly for the result of {@code future}. The cause of an
     * {@link ExecutionException} is rethrown unchecked.
     *
     * @param future The future to get result.
     * @return result of {@link Future#get()}
     */
    public static Object getUninterruptibly(Future future) {
        try {
            // Waits through interrupts, and Guava restores the thread's interrupt flag afterwards;
            // a cancelled future throws CancellationException, which passes through.
            return Uninterruptibles.getUninterruptibly(future);
        } catch (ExecutionException e) {
            // Unwrapping lets callers catch the task's own exception type instead of
            // ExecutionException.
            throw Unchecked.of(e.getCause());
        }
    }

    static final class FinishingCallback<V> implements FutureCallback<V> {

        private final FinishAwareCallback delegate;

        FinishingCallback(FinishAwareCallback callback) {
            // Acts as a null check, failing at construction instead of when the future completes.
            callback.getClass();
            this.delegate = callback;
        }

        @Override
        public final void onSuccess(V result) {
            try {
                delegate.onSuccess(result);
            } finally {
                // Runs even if onSuccess throws; that exception still propagates once onFinish
                // returns.
                delegate.onFinish();
            }
        }

        @Override
        public final void onFailure(Throwable t) {
            try {
                delegate.onFailure(t);
            } finally {
                delegate.onFinish();
            }
        }
    }
}
