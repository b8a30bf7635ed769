/*
 * Captures everything NailVtoApplierImpl.access$8500 needs, an index, a List, a
 * DownloadCacheStrategy and a DownloadTaskCancelable, so the call can be deferred as a Callable
 * and its result returned unchanged from call().
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$14 implements Callable {
    private final NailVtoApplierImpl impl;
    private final int index;
    private final List list;
    private final DownloadCacheStrategy strategy;
    /**
     * Kept by reference alongside the other four values; the delegate receives this same instance,
     * not a copy.
     */
    private final DownloadTaskCancelable taskCancelable;

    private NailVtoApplierImpl$$Lambda$14(NailVtoApplierImpl $this, int index, List list, DownloadCacheStrategy strategy, DownloadTaskCancelable taskCancelable) {
        this.impl = $this;
        this.index = index;
        this.list = list;
        this.strategy = strategy;
        this.taskCancelable = taskCancelable;
    }

    public static Callable strategyCallable(NailVtoApplierImpl impl, int index, List list, DownloadCacheStrategy strategy, DownloadTaskCancelable taskCancelable) {
        return new NailVtoApplierImpl$$Lambda$14(impl, index, list, strategy, taskCancelable);
    }

    @Override
    public final Object call() {
        // Any unchecked exception from the delegate passes out of call() to the caller.
        return NailVtoApplierImpl.access$8500(this.impl, this.index, this.list, this.strategy, this.taskCancelable);
    }
}
