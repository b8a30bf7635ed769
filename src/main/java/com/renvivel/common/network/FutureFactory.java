/*
 * Supplies a listenable future for a given init request handler.
 */
package com.renvivel.common.network;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureFactory<T> {
    ListenableFuture createFuture(NetworkTaskManager.InitRequestHandler requestHandler);
}
