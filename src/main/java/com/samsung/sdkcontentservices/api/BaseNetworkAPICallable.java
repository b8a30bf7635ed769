/*
 * Template for one HTTP request: a subclass supplies injection, the request itself in onExecute
 * and result handling in processResponse, while call() routes successes, HTTP errors and thrown
 * failures. Every failure leaves call() as a BaseApiException.
 */
package com.samsung.sdkcontentservices.api;

import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.net.NetHttp;

import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class BaseNetworkAPICallable<T> implements Callable<T> {
    protected NetHttp mNetHttp = CSModuleFactory.get().netHttp;

    public BaseNetworkAPICallable() {
        // Runs inside the superclass constructor, before the subclass constructor body and its
        // field initializers, so fields assigned there are not yet set.
        injectDependencies();
    }

    protected abstract void injectDependencies();

    protected abstract T processResponse(Response<T> response) throws Exception;

    protected abstract Response<T> onExecute() throws Exception;

    @Override
    public final T call() throws Exception {
        try {
            Response<T> response = onExecute();
            if (response != null) {
                if (response.isSuccessful()) {
                    return processResponse(response);
                } else {
                    ResponseBody responseBody = response.errorBody();
                    // A non-2xx reply becomes a PlatformException carrying the status code, raw
                    // error bytes and status message, and is then wrapped below.
                    byte[] errorBody = responseBody != null ? response.errorBody().bytes() : null;
                    throw new PlatformException(response.code(), errorBody, response.message(), null);
                }
            } else {
                // A null response lets a subclass produce a result without making a network call.
                return processResponse(null);
            }
        } catch (RuntimeException e) {
            throw new BaseApiException(e);
        } catch (Exception e) {
            throw new BaseApiException(e);
        } catch (Throwable throwable) {
            throw new BaseApiException(throwable);
        }
    }
}
