/*
 * Logs each downloaded id system zip file with the request number and a running count; it serves
 * as the collector of a collectInto whose container is an AtomicInteger.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.BiConsumer;

import java.util.concurrent.atomic.AtomicInteger;

final class DownloadCountLogger implements BiConsumer<AtomicInteger, Object> {
    private final int requestId;

    private DownloadCountLogger(int requestId) {
        this.requestId = requestId;
    }

    public static BiConsumer<AtomicInteger, Object> create(int requestId) {
        return new DownloadCountLogger(requestId);
    }

    @Override
    public final void accept(AtomicInteger atomicInteger, Object o) {
        // getAndIncrement returns the count before adding one, so the first item logs #0 and the
        // second #1; the emitted item itself is ignored.
        Log.d("IdSystemDataHelper", "[#" + this.requestId + "] download id system zip file #" + atomicInteger.getAndIncrement());
    }
}
