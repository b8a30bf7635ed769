/*
 * Bridges network callbacks to java.util.Observer: each callback stores its results or its error
 * and notifies observers, which then read getResults() or getException(). Neither field is cleared
 * by a later callback.
 */
package com.samsung.sdkcontentservices.api;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseOperationHandler<T, K> extends Observable implements BaseNetworkAPI.NetworkAPIResult<K> {
    protected T request;
    protected K results;
    protected BaseApiException exception;

    public BaseOperationHandler(Observer observer) {
        this.addObserver(observer);
    }

    protected void doOp(T request) {
        this.request = request;
    }

    public BaseApiException getException() {
        return exception;
    }

    public K getResults() {
        return results;
    }

    @Override
    public void onNetworkAPIComplete(BaseNetworkAPI<K> request, K results) {
        this.results = results;
        // notifyObservers does nothing unless setChanged was called first.
        this.setChanged();
        this.notifyObservers();
    }

    @Override
    public void onNetworkAPIError(BaseNetworkAPI<K> request, BaseApiException error) {
        this.exception = error;
        this.setChanged();
        this.notifyObservers();
    }
}
