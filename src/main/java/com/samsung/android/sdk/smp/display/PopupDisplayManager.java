/*
 * Shows and clears the popup form of a marketing message by starting SmpPopupService as a
 * foreground service, with the request carried in intent extras. The id of the popup now on screen
 * is read from shared memory under a lock. clear acts only when its id matches that stored id, and
 * display clears whatever popup is stored before handing the new bundle to the service. A message
 * that may not disturb is postponed while the screen is interactive: a database fail counter is
 * raised and a retry task is scheduled, until the counter reaches its limit and the display is
 * reported as busy. Failures go to DisplayResultHandler.onFail with a feedback event.
 */
package com.samsung.android.sdk.smp.display;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;


import com.samsung.android.sdk.smp.SmpPopupService;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$IllegalPushChannelException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

public final class PopupDisplayManager extends DisplayManager {
    /**
     * Returns -1 when no popup id is stored. The read is synchronized on the shared manager, so it
     * cannot interleave with other code holding that same lock.
     */
    public static int getCurrentDisplayID(Context context) {
        int i;
        SharedDataManager sharedDataManager = SharedMemoryVariableManager.getInstance(context);
        synchronized(sharedDataManager) {
            i = sharedDataManager.getInteger(-1, "popup_current_display_id");
        }
        return i;
    }

    @Override // com.samsung.android.sdk.smp.display.DisplayManager
    public final boolean clear(int displayId, Context context) {
        // A different id means that popup is not the one shown, so there is nothing to clear and
        // the call still counts as success. For example, with 7 stored and 5 asked, it returns
        // true without sending an intent.
        if (getCurrentDisplayID(context) != displayId) {
            return true;
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("extra_clear", true);
            intent.setClass(context.getApplicationContext(), SmpPopupService.class);
            // The service acts on the clear flag itself; only a failure to start the service gives
            // false.
            context.startForegroundService(intent);
            return true;
        } catch (Exception e) {
            SmpLog.e("PopupDisplayManager", "fail to clear:" + displayId + ". " + e.toString());
            return false;
        }
    }

    @Override // com.samsung.android.sdk.smp.display.DisplayManager
    public final void display(Context context, Bundle bundle, DisplayResultHandler displayResultHandler) {
        // These are read before any check because both the retry task and the service intent
        // forward them.
        boolean isFirstDisplay = displayResultHandler.mIsFirstDisplay;
        String handlerMid = displayResultHandler.mMid;
        // The default event, used for a null bundle and for unexpected exceptions.
        FeedbackEvent feedbackEvent = FeedbackEvent.CLIENT_INTERNAL_ERROR;
        if (bundle == null) {
            SmpLog.e("PopupDisplayManager", "fail to display. data null");
            displayResultHandler.onFail(context, feedbackEvent, null);
            return;
        }
        DisplayManager.printBundle(bundle);
        String mid = bundle.getString("mid");
        int templateType = bundle.getInt("template_type", -1);
        // Only template types 1 to 4 are accepted, matching the body branches in
        // PopupViewInflater; a missing key reads -1 and is rejected here.
        if (templateType < 1 || templateType > 4) {
            SmpLog.e("PopupDisplayManager", mid, "not supported type. type:" + templateType);
            displayResultHandler.onFail(context, FeedbackEvent.UNSUPPORTED_TYPE, null);
            return;
        }
        // A missing key reads false, so a message without the flag is treated as non-disturbing
        // and may be postponed.
        boolean disturb = bundle.getBoolean("disturb");
        // This starts as true, so a null context or a missing power service also leads to
        // postponement.
        boolean isInteractive = true;
        if (!disturb) {
            if (context != null) {
                PowerManager powerManager = (PowerManager) context.getSystemService("power");
                if (powerManager != null) {
                    isInteractive = powerManager.isInteractive();
                }
            }
            if (isInteractive) {
                SmpLog.i("PopupDisplayManager", mid, "delay display not to disturb");
                DBHandler dBHandler = DBHandler.open(context);
                if (dBHandler != null) {
                    // The count read before the increment decides the outcome. Counts 0 to 4
                    // schedule a retry, and 5 or more fail as BUSY. For example, a call that reads
                    // 5 stores 6 and reports BUSY.
                    int marketingFailCount = dBHandler.getMarketingFailCount(handlerMid);
                    dBHandler.updateMarketingFailCount(marketingFailCount + 1, handlerMid);
                    dBHandler.close();
                    if (marketingFailCount >= 5) {
                        SmpLog.e("PopupDisplayManager", handlerMid, "fail to display. currently busy");
                        displayResultHandler.onFail(context, FeedbackEvent.BUSY, null);
                        return;
                    }
                    Bundle taskBundle = new Bundle();
                    taskBundle.putString("marketing_sub_action", "display");
                    taskBundle.putBoolean("is_first_display", isFirstDisplay);
                    // The retry runs the display sub-action again after
                    // DISPLAY_RETRY_DELAY_MILLIS, keeping the same first-display flag.
                    STaskDispatcher.setDispatchAlarm(context, new SMarketingTask(STask.MarketingAction.BASIC, taskBundle, handlerMid), System.currentTimeMillis() + MarketingConstants.DISPLAY_RETRY_DELAY_MILLIS, 0);
                    return;
                }
                // If the database cannot be opened, the method returns with neither a retry nor an
                // onFail report.
                return;
            }
        }
        // Only one popup is kept at a time. clear's id check passes here because the id was just
        // read as current.
        int currentDisplayID = getCurrentDisplayID(context);
        if (currentDisplayID != -1) {
            clear(currentDisplayID, context);
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("extra_popup", bundle);
            intent.putExtra("extra_is_first_display", isFirstDisplay);
            intent.putExtra("extra_clear_time", displayResultHandler.mClearTime);
            // getNotificationChannelId may throw IllegalPushChannelException, which the first
            // catch maps to PUSH_CHANNEL_NOT_CREATED. The catch order matters because the general
            // Exception catch would otherwise take it.
            intent.putExtra("extra_channel_id", DisplayManager.getNotificationChannelId(bundle.getInt("channel_type", -1), context));
            intent.setClass(context.getApplicationContext(), SmpPopupService.class);
            // Success is not reported here. The service reports it later, after the inflater fills
            // the view.
            context.startForegroundService(intent);
        } catch (InternalException$IllegalPushChannelException unused) {
            SmpLog.e("PopupDisplayManager", mid, "fail to display. channel not created");
            displayResultHandler.onFail(context, FeedbackEvent.PUSH_CHANNEL_NOT_CREATED, null);
        } catch (Exception e) {
            SmpLog.e("PopupDisplayManager", mid, "fail to display. " + e.toString());
            displayResultHandler.onFail(context, feedbackEvent, null);
        }
    }
}
