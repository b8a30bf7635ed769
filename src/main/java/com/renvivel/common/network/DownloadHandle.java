/*
 * Defines what a caller can do with a started download: read its progress, cancel it, and wait for
 * the resulting file as a Guava future or an RxJava Single, optionally with a progress consumer
 * and an observing scheduler.
 */
package com.renvivel.common.network;

import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public interface DownloadHandle
{
    public abstract double getProgress();

    public abstract boolean cancel();

    public abstract boolean isCancelled();

    public abstract ListenableFuture toFuture(ProgressCallback progresscallback);

    public abstract Single toSingle();

    public abstract Single toSingle(Consumer consumer);

    public abstract Single toSingle(Consumer consumer, Scheduler scheduler);
}
