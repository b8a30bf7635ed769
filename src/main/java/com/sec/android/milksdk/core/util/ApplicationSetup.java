package com.sec.android.milksdk.core.util;

import android.content.Context;

import com.sec.android.milksdk.core.platform.EventBusHolder;

/**
 * Sets the core SDK up for the application: gives it the application context when it has none.
 */
public class ApplicationSetup {

    public static void init(Context context) {
        EventBusHolder.initialize(context);
    }
}
