/*
 * An STask that also carries a message id. Its job id combines the action's base value, the
 * per-app selection offset and the last three digits of the message's display id from the
 * database, so messages with the same action get different ids. The mid travels in EXTRA_MID so
 * that STask.fromBundle can rebuild this type.
 */
package com.samsung.android.sdk.smp.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.database.DBHandler;

public final class SMarketingTask extends STask {
    public final String mMid;
    public SMarketingTask(MarketingAction action, Bundle data, String mid) {
        super(action, data);

        mMid = mid;
    }

    @Override
    public int getTaskId(Context context) {
        final Action action = mAction;
        if (action != null) {
            DBHandler dbHandler = DBHandler.open(context);
            if (dbHandler != null) {
                // The database is closed as soon as the display id is read; -1 means the message
                // has no stored display id.
                int displayId = dbHandler.getMarketingDisplayId(mMid);
                dbHandler.close();
                if (displayId != -1) {
                    // Example: SCREEN_ON 9005000 with selection key 2 gives 20000000 + 9005000 =
                    // 29005000; display id 12345 adds 345, giving 29005345. Display ids with the
                    // same last three digits give the same job id.
                    int taskId = action.value() + getJobIdSelectionValue(context);
                    return taskId + (displayId % 1000);
                }
            }
        }

        // Fallback id when no display id is available
        return 9000000;
    }

    @Override
    public Bundle toBundle(Context context) {
        Bundle extra = super.toBundle(context);
        if (mMid != null) {
            extra.putString("EXTRA_MID", mMid);
        }

        return extra;
    }

    @Override
    public String toString() {
        String subAction = null;
        if (mData != null) {
            subAction = mData.getString("marketing_sub_action");
        }

        // Produces "SCREEN_ON:screen_on_fired-<mid>" when a sub action is set and
        // "SCREEN_ON-<mid>" when it is not.
        if (TextUtils.isEmpty(subAction)) {
            return super.toString() + "-" + mMid;
        }
        return super.toString() + ":" + subAction + "-" + mMid;
    }
}
