/*
 * Writes the given context straight into the component's mCtx field, with no null check.
 */
package com.sec.android.milksdk.core.platform;

import android.content.Context;

import com.sec.android.milksdk.core.net.NetworkComponent;

/**
 * Gives a network component the application context.
 */
public final class ContextInjector {

    /**
     * Static use only.
     */
    private ContextInjector() {
    }

    public static void injectMCtx(NetworkComponent component, Context context) {
        component.mCtx = context;
    }
}
