/*
 * A unit of work made of an Action and an optional data bundle, where the action's int value is
 * also the base of the task's job id. toBundle writes the id and data under EXTRA_TASKID and
 * EXTRA_DATA, and fromBundle rebuilds the task from them. Common actions own exact values below
 * 9001000. Marketing actions own 1000-wide bands that start at their values. A per-app selection
 * key from 0 to 99, read once from manifest metadata, adds a multiple of 10,000,000 to every id,
 * and fromBundle removes it with a modulo.
 */
package com.samsung.android.sdk.smp.task;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.EnumSet;
import java.util.Iterator;

public class STask {
    /**
     * Cached selection key shared by the whole process; -1 means the metadata has not been read
     * yet.
     */
    public static int mJobIdSelectionKey = -1;
    public final Bundle mData;
    public final Action mAction;

    public interface Action {
        int value();
    }

    public STask(Action action, Bundle data) {
        mAction = action;
        mData = data;
    }

    public static STask fromBundle(Bundle data) {
        // Strips the selection offset, for example 29005345 % 10000000 = 9005345.
        int taskId = data.getInt("EXTRA_TASKID") % 10000000;
        Bundle extras = data.getBundle("EXTRA_DATA");

        // Common ids must match exactly; an id with no match, such as the 9000000 fallback,
        // produces a task with a null action.
        if (taskId < 9001000) {
            CommonAction commonAction = null;
            EnumSet<CommonAction> enumSet = EnumSet.allOf(CommonAction.class);
            Iterator<CommonAction> iterator = enumSet.iterator();
            while (iterator.hasNext()) {
                CommonAction action = iterator.next();
                if (action.value() == taskId) {
                    commonAction = action;
                    break;
                }
            }
            return new STask(commonAction, extras);
        }

        MarketingAction action = null;
        String mid = data.getString("EXTRA_MID");
        EnumSet<MarketingAction> enumSet = EnumSet.allOf(MarketingAction.class);
        Iterator<MarketingAction> iterator = enumSet.iterator();
        while (iterator.hasNext()) {
            MarketingAction marketingAction = iterator.next();
            // Enum order goes from lower to higher values. For 9005345, BASIC fails the upper
            // bound of 9002000, and SCREEN_ON matches because 9005000 <= 9005345 < 9006000. Ids in
            // 9003000-9003999 or above 9006999 match nothing and get a null action.
            if (marketingAction.value() > taskId) {
                continue;
            }

            if (taskId < (marketingAction.value() + 1000)) {
                action = marketingAction;
                break;
            }
        }

        return new SMarketingTask(action, extras, mid);
    }

    public static int getJobIdSelectionValue(Context context) {
        if (mJobIdSelectionKey < 0) {
            BaseBundle bundle = DeviceInfoUtil.getMetaData(context, context.getPackageName());

            // Defaults to 0 when the metadata is missing; Bundle.getInt also returns 0 when the
            // key is absent.
            int key = 0;
            if (bundle == null) {
                SmpLog.w("DeviceInfoUtil", "fail to get job id selection key(int)");
            } else {
                key = bundle.getInt("com.samsung.android.sdk.smp.JobIdSelectionKey");
                SmpLog.i("DeviceInfoUtil", "job id selection key : " + key);
                // Clamped to 0-99, so 150 becomes 99 and -5 becomes 0.
                key = Math.min(Math.max(0, key), 99);
            }

            mJobIdSelectionKey = key;
        }

        // The largest result is 990,000,000, which still fits in an int when an action value is
        // added.
        return mJobIdSelectionKey * 10000000;
    }

    public int getTaskId(Context context) {
        int taskId = 9000000;

        if (mAction != null) {
            taskId = mAction.value();
        }

        return taskId + getJobIdSelectionValue(context);
    }

    public Bundle toBundle(Context context) {
        Bundle extra = new Bundle();
        extra.putInt("EXTRA_TASKID", getTaskId(context));

        if (mData != null) {
            // The task's own bundle is stored by reference, so later changes to mData are visible
            // in this bundle.
            extra.putBundle("EXTRA_DATA", mData);
        }

        return extra;
    }

    @Override
    public String toString() {
        return mAction != null ? mAction.toString() : "";
    }

    public enum CommonAction implements Action {
        UPLOAD_CLIENTS      (9000002),
        SEND_ACK            (9000005),
        HANDLE_APP_UPDATE_EVENT(9000007),
        HANDLE_INCOMP_MARKETING_REQUESTS(9000008),
        SAVE_APP_USAGE      (9000009),
        INITIALIZE          (9000010),
        GDPR                (9000011),
        HANDLE_BOOT_COMPLETED_EVENT(9000012),
        DEACTIVATE          (9000013),
        FCM_SERVICE_COMPLEMENTARY_EVENT(9000014),
        UPLOAD_EXTERNAL_FEEDBACK(9000015);

        public final int value;
        CommonAction(int value) {
            this.value = value;
        }

        @Override
        public final int value() {
            return value;
        }
    }

    public enum MarketingAction implements Action {
        BASIC               (9001000),
        CLEAR               (9002000),
        CUSTOM_FEEDBACK     (9004000),
        SCREEN_ON           (9005000),
        CHECK_NOTIFICATION_CLEARED(9006000);

        public final int value;
        MarketingAction(int value) {
            this.value = value;
        }

        @Override
        public final int value() {
            return value;
        }
    }
}
