/*
 * Maps a marketing link to an Intent according to its type field. It then adds the referrer extra,
 * the new-task flag, an optional launchability check and, for notification runs, the
 * click-tracking extras. The RunType fixed at construction decides only whether those tracking
 * extras are added; everything else depends on the link and the context.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.util.SmpLog;

/**
 * Builds the activity intent a marketing link lands on: "url" views the URL, "app" launches the
 * package, "intent" is the given action, data, component and extras. Opened from a notification,
 * the intent carries the click-feedback extras that SmpActivityLifecycleCallbacks reads when the
 * landing activity starts.
 */
public final class LandingIntentGenerator {
    private static final String TAG = "LandingIntentGenerator";

    public enum RunType {
        RUN_VIA_NOTIFICATION,
        RUN_DIRECT
    }

    /**
     * Set once in the constructor; RUN_VIA_NOTIFICATION is the only value that adds the feedback
     * extras below.
     */
    public final RunType mRunType;

    public LandingIntentGenerator(RunType runType) {
        mRunType = runType;
    }

    /**
     * Returns null for an unknown link type, or when checkLaunchable is set and no activity takes
     * the intent.
     */
    public final Intent getLandingIntentByLinkType(Context context, String mid, MarketingLink link, boolean checkLaunchable,
                                                   boolean isButton, boolean isPLink) {
        if (link == null) {
            return null;
        }
        Intent intent;
        if ("url".equals(link.mType)) {
            if (TextUtils.isEmpty(link.mUrl)) {
                return null;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.mUrl));
        } else if ("app".equals(link.mType)) {
            if (TextUtils.isEmpty(link.mPackageName)) {
                return null;
            }
            intent = context.getPackageManager().getLaunchIntentForPackage(link.mPackageName);
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link.mPackageName));
            }
        } else if ("intent".equals(link.mType)) {
            intent = new Intent();
            if (!TextUtils.isEmpty(link.mAction)) {
                intent.setAction(link.mAction);
            }
            if (!TextUtils.isEmpty(link.mData)) {
                intent.setData(Uri.parse(link.mData));
            }
            // A class name without a package is ignored. With both a package and a class, an
            // explicit component is set; with only a package, the intent is limited to that
            // package.
            if (!TextUtils.isEmpty(link.mPackageName)) {
                if (TextUtils.isEmpty(link.mClassName)) {
                    intent.setPackage(link.mPackageName);
                } else {
                    intent.setComponent(new ComponentName(link.mPackageName, link.mClassName));
                }
            }
            if (link.mExtra != null) {
                intent.putExtras(link.mExtra);
            }
        } else {
            SmpLog.w(TAG, mid, "not supported link type : " + link.mType);
            return null;
        }
        if (!TextUtils.isEmpty(link.mReferrerStrForLandingPage)) {
            intent.putExtra("referrer", link.mReferrerStrForLandingPage);
        }
        // Android refuses to start an activity from a non-activity Context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The check runs before the feedback extras are added but after the referrer and flag;
        // resolveActivity returns null when no activity matches, and that makes this method return
        // null.
        if (checkLaunchable && context.getPackageManager().resolveActivity(intent, 0) == null) {
            SmpLog.w(TAG, mid, "landing is not launchable : " + link.mType + (isButton ? " (button)" : ""));
            return null;
        }
        if (RunType.RUN_VIA_NOTIFICATION.equals(mRunType)) {
            String appId = InitOptionsHolder.getInstance().getAppId(context);
            // With appId "a1" and mid "m9", the path is
            // "/v3/applications/a1/marketings/m9/clicks".
            intent.putExtra("com.samsung.android.sdk.smp.EXTRA_FEEDBACK_PATH",
                    "/v3/applications/" + appId + "/marketings/" + mid + "/clicks");
            intent.putExtra("com.samsung.android.sdk.smp.EXTRA_SENDER_PACKAGE", context.getPackageName());
            intent.putExtra("com.samsung.android.sdk.smp.EXTRA_MID", mid);
            intent.putExtra("com.samsung.android.sdk.smp.LINK_TYPE", link.mType);
        }
        return intent;
    }
}
