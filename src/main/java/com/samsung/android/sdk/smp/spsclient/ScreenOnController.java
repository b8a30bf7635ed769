/*
 * Keeps pending screen-on marketing events keyed by message id and, when the receiver gets a
 * screen-unlock broadcast, dispatches a SCREEN_ON marketing task for each entry whose time window
 * allows display now. Each entry holds a display window, an optional do-not-disturb window and an
 * absolute expiry time. Expired entries are dropped without dispatch. Entries outside their window
 * stay in the map so that a later unlock can fire them. When the map becomes empty, the receiver
 * unregisters itself from the application context.
 */
package com.samsung.android.sdk.smp.spsclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.common.util.TimeUtil;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import java.util.HashMap;

public final class ScreenOnController {
    public static ScreenOnController sController;
    /**
     * Message id to timing data; entries leave only through removeScreenOnEvent, which also
     * unregisters the receiver once the map is empty.
     */
    public final HashMap<String, TimeData> mScreenOnMap = new HashMap<>();
    public final BroadcastReceiver mScreenOnReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            SmpLog.i("ScreenOnController", "screen unlock");

            // Entries are removed while iterating, so iterate over a copy
            HashMap<String, TimeData> copy = new HashMap<>(mScreenOnMap);
            for (String mid : copy.keySet()) {
                // Reads the live map rather than the copy, so an entry removed after the copy was
                // taken comes back null and is skipped.
                TimeData timeData = mScreenOnMap.get(mid);

                if (timeData == null) {
                    SmpLog.w("ScreenOnController", mid, "fail to get timedata");
                    continue;
                }

                // screenOnEndTime is an epoch-millisecond deadline; the test is strict, so an
                // entry at exactly its deadline is still eligible.
                if (timeData.screenOnEndTime < System.currentTimeMillis()) {
                    SmpLog.i("ScreenOnController", mid,
                             "already passed screen on end time");
                    removeScreenOnEvent(context, mid);
                    continue;
                }

                // Not removed here, so the entry waits for the next unlock broadcast.
                if (!canDisplayNow(timeData.displayTimeStart,
                                   timeData.displayTimeEnd,
                                   timeData.doNotDisturbTimeStart,
                                   timeData.doNotDisturbTimeEnd)) {
                    SmpLog.i("ScreenOnController", mid,
                             "not yet display time. keep on waiting screen on event");
                    continue;
                }

                Bundle data = new Bundle();
                data.putString("marketing_sub_action", "screen_on_fired");
                STaskDispatcher.dispatchOnService(context,
                                                  new SMarketingTask(STask.MarketingAction.SCREEN_ON,
                                                                     data, mid));
                // Removal comes after the dispatch, so the entry is gone whether or not the task
                // later succeeds; removing the last entry also unregisters this receiver.
                removeScreenOnEvent(context, mid);
            }
        }
    };

    /**
     * A doNotDisturbTimeStart whose mHour is -1 means no do-not-disturb window; canDisplayNow then
     * checks only the display window.
     */
    public static final class TimeData {
        public TimeUtil.Time displayTimeStart;
        public TimeUtil.Time displayTimeEnd;
        public TimeUtil.Time doNotDisturbTimeStart;
        public TimeUtil.Time doNotDisturbTimeEnd;
        public long screenOnEndTime;
    }

    /**
     * Synchronized on the controller instance. The unregister call is guarded because
     * unregistering a receiver that is not registered throws, and that failure is only logged.
     */
    private synchronized void removeScreenOnEvent(Context context, String mid) {
        SmpLog.i("ScreenOnController", mid, "stop checking screen on event");
        mScreenOnMap.remove(mid);
        if (mScreenOnMap.isEmpty()) {
            SmpLog.i("ScreenOnController", "unregister screenOnReceiver");
            try {
                context.getApplicationContext().unregisterReceiver(mScreenOnReceiver);
            } catch (Exception e) {
                SmpLog.e("ScreenOnController", "error while unregister receiver. " + e.toString());
            }
        }
    }

    /**
     * Do-not-disturb is checked first and overrides the display window. doNotDisturbTimeStart must
     * be non-null because its hour is read directly, and both checks use the same current time.
     */
    public static boolean canDisplayNow(TimeUtil.Time displayTimeStart,
                                        TimeUtil.Time displayTimeEnd,
                                        TimeUtil.Time doNotDisturbTimeStart,
                                        TimeUtil.Time doNotDisturbTimeEnd) {
        long currentTime = System.currentTimeMillis();

        if (doNotDisturbTimeStart.mHour != -1
                && TimeUtil.isTimeInBetween(doNotDisturbTimeStart, doNotDisturbTimeEnd,
                                            currentTime)) {
            SmpLog.i("ScreenOnController", "can't display now due to doNotDisturbTime");
            return false;
        }

        if (!TimeUtil.isTimeInBetween(displayTimeStart, displayTimeEnd, currentTime)) {
            SmpLog.i("ScreenOnController", "can't display now. not yet display time");
            return false;
        }

        return true;
    }
}
