package com.samsung.android.sdk.smp.display;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.marketing.FeedbackManager;
import com.samsung.android.sdk.smp.marketing.Marketing;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

/**
 * Carries one display's mid, clear time and first-display flag so the outcome is reported in one
 * place.
 */
public final class DisplayResultHandler {

    public final String mMid;
    public final long mClearTime;
    public final boolean mIsFirstDisplay;

    /**
     * It handles success or fail display.
     * The first display handling should be done only when {@code isFirstDisplay} is true.
     * After the first display, the clear alarm should be set with {@code clearTime}
     * @param mid marketing mid
     * @param clearTime marketing clear time
     * @param isFirstDisplay whether the displaying marketing is on the first displaying or not
     */
    public DisplayResultHandler(@NonNull String mid, long clearTime, boolean isFirstDisplay) {
        mMid = mid;
        mClearTime = clearTime;
        mIsFirstDisplay = isFirstDisplay;
    }

    /**
     * On the first display, if the display is succeeded before, it handles the success.
     * DISPLAYED state is set to the marketing, the consume feedback is added and the displayed time is updated.
     * On both the first and repeated display, the clear alarm is set with the configured clear time.
     *
     * @param context application context
     * @param sentType sent notification type, passed with the consume feedback
     * @param isCheckNotificationClearedEnabled whether the checking notification cleared is enabled or not
     */
    public void onSuccess(@NonNull Context context, @Nullable String sentType, boolean isCheckNotificationClearedEnabled) {
        // State, consume feedback and the mdt update are written only on the first display, so
        // repeats do not duplicate them.
        if (mIsFirstDisplay) {
            DBHandler dbHandler = DBHandler.open(context);
            if (dbHandler == null) {
                SmpLog.e(TAG, "Fail to handle display success. dbHandler null");
                // Returning here also skips both alarms below.
                return;
            }
            dbHandler.updateMarketingState(mMid, MarketingState.DISPLAYED);
            FeedbackManager.addFeedback(context, mMid, FeedbackEvent.CONSUMED, sentType);

            String mid = mMid;
            // mdt(marketing displayed time) update..
            long currentTime = System.currentTimeMillis();
            //noinspection SynchronizeOnNonFinalField
            synchronized (dbHandler) {
                dbHandler.updateMarketingDbValueWithMid(currentTime, "mdt", mid);
            }
            dbHandler.close();
        }

        long clearTime = mClearTime;
        String mid = mMid;
        // A negative clearTime only skips the clear alarm, and the notification-cleared check
        // below still runs. The value is used directly as the alarm time, like the absolute time
        // built below.
        if (clearTime < 0) {
            SmpLog.e(TAG, "Fail to set clear alarm. Invalid clearTime : " + clearTime);
        } else {
            // set the clear alarm
            STask clearTask = new SMarketingTask(STask.MarketingAction.CLEAR, null, mid);
            STaskDispatcher.setDispatchAlarm(context, clearTask, clearTime, 0);
        }

        // set check notification cleared alarm
        if (isCheckNotificationClearedEnabled) {
            String checkNotificationClearedMid = mMid;
            // Both the app's target SDK and the device must be Android 12 (S) or later.
            if (DeviceInfoUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                DBHandler dbHandler = DBHandler.open(context);
                if (dbHandler == null) {
                    SmpLog.e(TAG, checkNotificationClearedMid, "db open fail");
                    return;
                }

                // No cleared-check alarm is set once the landing has been redirected.
                if (dbHandler.isMarketingLandingRedirected(checkNotificationClearedMid)) {
                    SmpLog.i(TAG, checkNotificationClearedMid, "landing is redirected. skip to set check notification cleared alarm");
                    dbHandler.close();
                    return;
                }

                dbHandler.close();
                STask task = new SMarketingTask(STask.MarketingAction.CHECK_NOTIFICATION_CLEARED, null, checkNotificationClearedMid);
                // The first cleared check fires the initial delay after now.
                STaskDispatcher.setDispatchAlarm(context, task, System.currentTimeMillis() + MarketingConstants.INITIAL_CHECK_NOTIFICATION_CLEARED_DELAY_MILLIS, 0);
            }
        }
    }

    /**
     * It handles the fail display. On the first display, the marketing is set to fail
     * with the feedback event and the fail reason.
     * @param context application context
     * @param feedbackEvent feedback event
     * @param failReason display fail reason
     */
    public void onFail(@NonNull Context context, @NonNull FeedbackEvent feedbackEvent, @NonNull String failReason) {
        // Failures on repeated displays are ignored, and only a first-display failure marks the
        // marketing as failed.
        if (mIsFirstDisplay) {
            Marketing.setToFail(context, mMid, feedbackEvent, failReason);
        }
    }

    private static final String TAG = "DisplayResultHandler";
}
