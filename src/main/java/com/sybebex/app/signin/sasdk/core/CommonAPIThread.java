/*
 * Runs one SDK request off the caller's thread. It first checks that the context and activity are
 * still alive. It then makes sure the domain and entry-point responses are cached in MetaManager,
 * fetching the first one that is missing, and calls CommonAPITask.startActualTask only when both
 * exist. Failures reach the SDK callback through handleResponse.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.http.HttpRequestClient;

import java.lang.ref.WeakReference;

public final class CommonAPIThread extends Thread {
    public Bundle mBundle;
    /**
     * Weak references keep this thread from holding the activity and context alive; run checks
     * them before use.
     */
    public WeakReference mActivityRef;
    public WeakReference mContextRef;
    public int mServiceType;
    public SaSDKManager.SignInCallback mSdkCallback;

    /**
     * Called by CommonAPITask$1 and $2 on whatever thread they run on; it forwards the bundle to
     * the SDK callback unchanged.
     */
    public final void handleResponse(Bundle bundle) {
        SDKLog.i("CommonAPIThread", "handleResponse - ".concat(String.valueOf(bundle)));
        this.mSdkCallback.onResponseReceived(bundle);
    }

    public final boolean isApiNotAvailable() {
        if (this.mContextRef.get() == null) {
            SDKLog.i(getClass().getSimpleName(), "context is null.");
            return true;
        } else if (this.mActivityRef.get() != null) {
            return false;
        } else {
            SDKLog.i(getClass().getSimpleName(), "activity is null.");
            return true;
        }
    }

    @Override
    public final void run() {
        WeakReference<Context> weakReference = this.mContextRef;
        int serviceType = this.mServiceType;
        if (isApiNotAvailable()) {
            SDKLog.i("CommonAPIThread", "run() is not available");
            return;
        }
        MetaManager manager = MetaManager.InstanceHolder.INSTANCE;
        // Each run performs at most one step: a missing domain response is fetched first and a
        // missing entry-point response next, with the request code stored in MetaManager before
        // either fetch.
        if (manager.mDomainResponseData == null) {
            Context context = weakReference.get();
            manager.mActualRequest = serviceType;
            HttpRequestClient.InstanceHolder.INSTANCE.checkDomain(context, new CommonAPITask$1(new Bundle(), this));
        } else if (manager.mEntryPointResponseData == null) {
            Context context = weakReference.get();
            manager.mActualRequest = serviceType;
            HttpRequestClient.InstanceHolder.INSTANCE.getEntryPointOfIdm(context, new CommonAPITask$2(new Bundle(), this));
        } else {
            CommonAPITask.startActualTask(weakReference.get(), (Activity) this.mActivityRef.get(), serviceType, this.mBundle);
        }
    }
}
