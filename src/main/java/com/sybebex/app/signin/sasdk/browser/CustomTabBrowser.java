/*
 * Opens the URL in a Custom Tab by binding to the Custom Tabs service of a chosen browser package.
 * The base constructor calls generateTargetBrowserPackageName, which picks the first https handler
 * whose package is a custom-tab candidate. start() binds the service, and the page opens only when
 * the connection callback runs. That callback warms up the client, creates a session on first use
 * and launches the tab from the activity, adding the optional headers. The client and session
 * fields are shared with the callbacks and cleared on disconnect. mUrl must be set by the time the
 * service connects.
 */
package com.sybebex.app.signin.sasdk.browser;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.sybebex.app.signin.sasdk.common.SDKLog;

import java.util.List;

public final class CustomTabBrowser extends BaseBrowser {

    private static final String TAG = CustomTabBrowser.class.getSimpleName();

    public CustomTabsClient mCustomTabsClient;
    public CustomTabsSession mCustomTabsSession;
    public CustomTabsServiceConnection mCustomTabsServiceConnection;

    /**
     * Only logs the navigation event codes reported by the browser; it takes no other action.
     */
    public static final class NavigationCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            SDKLog.i(TAG, "onNavigationEvent: Code = " + navigationEvent);
        }
    }

    public CustomTabBrowser(Context context, Activity activity, Bundle header) {
        super(context, activity, header);
    }

    @Override
    public String generateTargetBrowserPackageName() {
        String targetPackageName = null;

        // The URL only serves to find which activities handle https links; it is never opened.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
        PackageManager packageManager = mContextReference.get().getPackageManager();

        // MATCH_ALL also returns handlers that are not the default. The first candidate in
        // PackageManager's order wins, not the priority order of
        // PACKAGE_NAMES_FOR_CUSTOM_TAB_BROWSERS.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_ALL);

        for (ResolveInfo resolveInfo : resolveInfoList) {

            if (BrowserUtil.PACKAGE_NAMES_FOR_CUSTOM_TAB_BROWSERS.contains(resolveInfo.activityInfo.packageName)) {
                SDKLog.i(TAG, "findPriorityCustomTabBrowser resolveInfo : " + resolveInfo.activityInfo.packageName);
                targetPackageName = resolveInfo.activityInfo.packageName;
                break;
            }
        }

        SDKLog.i(TAG, "targetPackageName : " + targetPackageName);

        // Null when no https handler is on the candidate list.
        return targetPackageName;
    }

    @Override
    public void start() {
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {

                Activity activity = mActivityReference.get();
                // The activity is held weakly; if it has been collected, nothing is launched.
                if (activity == null) {
                    return;
                }

                mCustomTabsClient = client;

                mCustomTabsClient.warmup(0);

                /* Reuse the existing session or create a new one */
                if (mCustomTabsClient == null) {
                    mCustomTabsSession = null;
                } else if (mCustomTabsSession == null) {
                    mCustomTabsSession = mCustomTabsClient.newSession(new CustomTabBrowser.NavigationCallback());
                }
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession).build();

                if (mHeader != null) {
                    // Browser.EXTRA_HEADERS asks the browser to send these entries as extra HTTP
                    // request headers.
                    customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, mHeader);
                }

                customTabsIntent.intent.setData(Uri.parse(mUrl));
                activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                SDKLog.i(TAG, "onServiceDisconnected");

                mCustomTabsClient = null;
                mCustomTabsSession = null;
            }
        };

        // Binding is asynchronous; start() returns before the page opens, which happens in
        // onCustomTabsServiceConnected.
        CustomTabsClient.bindCustomTabsService(mContextReference.get(), mTargetBrowserPackageName, mCustomTabsServiceConnection);
    }
}
