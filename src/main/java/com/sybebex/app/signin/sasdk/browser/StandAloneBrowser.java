/*
 * Opens the URL in a full browser through a plain ACTION_VIEW intent. The base constructor calls
 * generateTargetBrowserPackageName, which picks the first stand-alone candidate that is installed,
 * enabled and allowed by BrowserUtil.sUsableBrowsers. Failing that, it takes the system's resolved
 * handler for http links if that package is also among the matching activities, and otherwise
 * null. start() pins the intent to that package only if it is still installed and enabled, and
 * lets the system choose otherwise.
 */
package com.sybebex.app.signin.sasdk.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;

import com.sybebex.app.signin.sasdk.common.SDKLog;

import java.util.List;

public final class StandAloneBrowser extends BaseBrowser {

    private static final String TAG = StandAloneBrowser.class.getSimpleName();

    public StandAloneBrowser(Context context, Activity activity, Bundle header) {
        super(context, activity, header);
    }

    @Override
    public String generateTargetBrowserPackageName() {
        String targetPackageName = "";

        Context context = mContextReference.get();

        targetPackageName = BrowserUtil.getAvailableBrowserName(context, BrowserUtil.PACKAGE_NAMES_FOR_STAND_ALONE_BROWSERS);

        // This fallback also runs whenever sUsableBrowsers is null, since the lookup then returns
        // an empty string.
        if (TextUtils.isEmpty(targetPackageName)) {
            try {
                // Reset to null so that an exception or a failed match returns null rather than an
                // empty string.
                targetPackageName = null;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                ResolveInfo tmpResolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                SDKLog.i(TAG, "resolve packageName : " + tmpResolveInfo.activityInfo.packageName);

                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                // The resolved package is kept only if it is itself one of the matching handlers,
                // so a resolved activity that is not a real handler, such as a chooser, leaves
                // null.
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    if (resolveInfo.activityInfo.packageName.equalsIgnoreCase(tmpResolveInfo.activityInfo.packageName)) {
                        targetPackageName = tmpResolveInfo.activityInfo.packageName;
                        break;
                    }
                }

                SDKLog.i(TAG, "findPackageNameToBindBrowser : " + targetPackageName);
            } catch (Exception e) {
                // For example, no resolved activity makes the dereference above throw; the
                // exception is caught here and null is returned.
                SDKLog.e(TAG, "Exception occurred during findPackageNameToBind", e);
            }
        }

        SDKLog.i(TAG, "targetPackageName : " + targetPackageName);

        return targetPackageName;
    }

    @Override
    public void start() {
        String packageName = mTargetBrowserPackageName;
        SDKLog.i(TAG, "startStandaloneBrowser");
        /*
        value can be
            1. PackageName
            2. null
        */
        try {
            Intent browserActionViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));

            /* if it is null or invalid package name, it will use the default web browser. */
            if (BrowserUtil.isAvailableBrowserInstalledAndEnabled(mContextReference.get(), packageName)) {
                browserActionViewIntent.setPackage(packageName);
            }

            if (mHeader != null) {
                browserActionViewIntent.putExtra(Browser.EXTRA_HEADERS, mHeader);
            }

            SDKLog.i(TAG, "startActivity with ACTION_VIEW");

            // mUrl must be set beforehand. A missing browser raises ActivityNotFoundException,
            // which is only logged, so the caller gets no signal.
            mActivityReference.get().startActivity(browserActionViewIntent);
        } catch (ActivityNotFoundException e) {
            SDKLog.e(TAG, "No browser packages to handle the url !!!");
        }
    }
}
