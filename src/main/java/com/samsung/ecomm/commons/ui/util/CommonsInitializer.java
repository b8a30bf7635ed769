package com.samsung.ecomm.commons.ui.util;

import android.content.Context;

import com.samsung.ecomm.commons.ui.AppComponentProvider;

/**
 * Sets the native screens' shared parts up once the app has started: their image loader.
 */
public class CommonsInitializer {

    private static final CommonsInitializer INSTANCE = new CommonsInitializer();

    public static CommonsInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        Context context = AppComponentProvider.getInstance().getAppsContext();
        EcommPicasso.init(context);
    }
}
