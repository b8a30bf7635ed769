/*
 * Runs a BaseNetworkAPICallable as a FutureTask on a shared cached thread pool and, once the task
 * finishes, reports either its value or a BaseApiException to a NetworkAPIResult listener.
 */
package com.samsung.sdkcontentservices.api;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class BaseNetworkAPI<T> extends FutureTask<T> {
    /**
     * One pool for every subclass; cached threads are created on demand and reused when idle.
     */
    protected static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Held weakly, so a listener that has been garbage collected receives no callback.
     */
    protected WeakReference<NetworkAPIResult<T>> results = null;

    public BaseNetworkAPI(BaseNetworkAPICallable<T> callable, NetworkAPIResult<T> results) {
        super(callable);
        this.results = new WeakReference<>(results);
    }

    @Override
    protected final void done() {
        NetworkAPIResult<T> listener = this.results != null ? this.results.get() : null;
        if (listener != null) {
            try {
                listener.onNetworkAPIComplete(this, this.get());
            } catch (RuntimeException e) {
                listener.onNetworkAPIError(this, new BaseApiException(e));
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed call surfaces from get() as an ExecutionException whose cause is the
                // BaseApiException thrown by the callable's call().
                listener.onNetworkAPIError(this, (BaseApiException) e.getCause());
            }
        }
    }

    public final void execute() {
        EXECUTOR.execute(this);
    }

    public interface NetworkAPIResult<T> {
        void onNetworkAPIComplete(BaseNetworkAPI<T> request, T results);

        void onNetworkAPIError(BaseNetworkAPI<T> request, BaseApiException error);
    }

    public String getName() {
        return this.getClass().getSimpleName();
    }
}
