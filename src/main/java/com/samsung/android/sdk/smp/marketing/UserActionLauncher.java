/*
 * Builds a landing intent for a marketing link in RUN_DIRECT mode and starts it from the given
 * context. It reports true only when an activity was actually started.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class UserActionLauncher {
    /**
     * firstOption and secondOption are passed straight through, after a fixed false, to
     * getLandingIntentByLinkType. A null intent, or any exception such as
     * ActivityNotFoundException from startActivity, is logged with the link type and returns
     * false.
     */
    public static boolean handleClickAction(Context context, String mid, MarketingLink marketingLink, boolean firstOption, boolean secondOption) {
        try {
            Intent landingIntentByLinkType = new LandingIntentGenerator(LandingIntentGenerator.RunType.RUN_DIRECT).getLandingIntentByLinkType(context, mid, marketingLink, false, firstOption, secondOption);
            if (landingIntentByLinkType != null) {
                context.startActivity(landingIntentByLinkType);
                SmpLog.i("UserActionLauncher", "success to launch " + marketingLink.mType);
                return true;
            }
            SmpLog.w("UserActionLauncher", "fail to launch " + marketingLink.mType);
            return false;
        } catch (Exception e) {
            SmpLog.w("UserActionLauncher", "fail to launch " + marketingLink.mType + ". " + e.toString());
            return false;
        }
    }
}
