package com.sybebex.app.signin.sasdk.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Base class for various browsers including CustomTabBrowser and StandAloneBrowser
 * Each browser class should implement {@link #start()} for presenting a web page to users using
 * the browser feature each class provides. Also, implement {@link #generateTargetBrowserPackageName()} to
 * generate the browser package name for each browser type.
 */
public abstract class BaseBrowser {

    /**
     * Not set by the constructor; it must be assigned before start(), which reads it when opening
     * the page.
     */
    public String mUrl;

    public final Bundle mHeader;

    public String mTargetBrowserPackageName = "";

    public final WeakReference<Context> mContextReference;

    public final WeakReference<Activity> mActivityReference;

    public BaseBrowser(@NonNull Context context, @NonNull Activity activity, Bundle header) {

        mContextReference = new WeakReference<Context>(context);
        mActivityReference = new WeakReference<>(activity);

        mHeader = header;

        // Called from the constructor, before any subclass field is initialized, so
        // implementations may use only the references set above; the result may be null or empty.
        mTargetBrowserPackageName = generateTargetBrowserPackageName();
    }

    /* Starts the page load using the given browser */
    public abstract void start();

    /**
     * Generates the proper browser package name to bind to
     *
     * @return browser package name if there is a browser to bind, otherwise returns null
     */
    public abstract String generateTargetBrowserPackageName();
}
