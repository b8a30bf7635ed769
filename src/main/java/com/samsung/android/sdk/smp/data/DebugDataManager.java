/*
 * Collects device-state debug data and turns it into feedback for pushed messages. addFeedback
 * runs only when the debug flag for the caller's path (job or alarm) is on. It maps the push
 * sub-action to a three-digit code and skips the message unless that code sorts above the one
 * stored in its feedback row. It then sends the code, the common device data and the minutes since
 * arrival, and stores the new code. getCommonDebugDataForFeedbackDetail builds the shared
 * pipe-separated device data that both addFeedback and generateDeliverFeedbackDetail embed.
 */
package com.samsung.android.sdk.smp.data;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.marketing.FeedbackManager;

public final class DebugDataManager {

    /**
     * add feedback call if DebugAlarm or DebugJob mode is enabled
     *
     * @param context    context
     * @param pushData   push data
     * @param pushAction message id
     * @param isFromJob  is message from job service
     */
    public static void addFeedback(Context context, Bundle pushData, String pushAction, final boolean isFromJob) {
        // The job path and the alarm path have separate debug flags, so a message only produces
        // debug feedback when its own path's flag is set.
        SharedDataManager smpPref = PrefManager.getInstance(context);
        boolean isDebugMode;
        synchronized (smpPref) {
            isDebugMode = isFromJob ? smpPref.getBoolean("debugJob") : smpPref.getBoolean("debugAlarm");
        }
        if (!isDebugMode || pushData == null || TextUtils.isEmpty(pushAction)) {
            return;
        }

        String debugActionReq = "";

        // A missing sub-action defaults to "", which falls to the default case, leaves the code
        // empty and returns at the check below.
        final String pushType = pushData.getString("marketing_sub_action", "");
        switch (pushType) {
            case "get_marketing_status":
                // Every sub-action has a job code and an alarm code; these are zero-padded
                // three-digit strings, so the string comparison further down orders them like
                // numbers.
                debugActionReq = isFromJob ? "004" :
                        "003";
                break;

            case "deliver":
                debugActionReq = isFromJob ? "002" :
                        "001";
                break;

            case "display":
                debugActionReq = isFromJob ? "006" :
                        "005";
                break;

            default:
                break;
        }

        if (TextUtils.isEmpty(debugActionReq)) {
            return;
        }

        // A null handler ends the call with nothing recorded; every later exit closes the handler
        // it opened.
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            return;
        }

        String debugActionDb;
        synchronized (dbHandler) {
            // Reads the code already stored for this message id; the result is empty when none has
            // been recorded, which lets any code through the check below.
            debugActionDb = dbHandler.getStringValueFromDbWithMid("feedback", "debugaction",
                    pushAction, "get debug action error.");
        }

        // skip unless the requested debug action is newer than the stored one
        if (!TextUtils.isEmpty(debugActionDb) && debugActionReq.compareTo(debugActionDb) <= 0) {
            // Example: stored "005" and requested "003" gives a negative compareTo, so nothing is
            // sent; requested "006" over stored "005" continues.
            dbHandler.close();
            return;
        }

        String timeKey = isFromJob ? "job_execute_time" : "alarm_setting_time";
        long pushArrivalTimeToClient = pushData.getLong(timeKey, 0);

        // -1 means no arrival time, so no feedback is sent and the stored code stays unchanged.
        long timeDiff = -1;
        if (pushArrivalTimeToClient > 0) {
            long timeDiffTemp = System.currentTimeMillis() - pushArrivalTimeToClient;
            if (timeDiffTemp < 0) {
                // A negative difference, with the clock behind the stored time, is reported as
                // zero minutes instead of a negative value.
                timeDiff =  0;
            } else {
                // in whole minutes, capped at 9999
                timeDiff = Math.min(timeDiffTemp / (60 * 1000), 9999);
            }
        }

        if (timeDiff >= 0) {
            FeedbackEvent event = FeedbackEvent.CLIENT_DEBUG;
            // Zero-pads to four digits: 150000 ms gives 2 minutes and "0002"; the 9999 cap keeps
            // the field at four digits.
            String pushArrivalTimeToClientString = String.format("%04d", timeDiff);
            // Example detail: "005|10|1|0|0|1|0002", which is the code, then the five common
            // fields, then the minutes.
            String pushDetail = debugActionReq + "|"
                    + getCommonDebugDataForFeedbackDetail(context) + "|" + pushArrivalTimeToClientString;

            // Add feedback
            FeedbackManager.addFeedback(context, pushAction, event, pushDetail);

            synchronized (dbHandler) {
                try {
                    // Storing the code makes later calls with an equal or lower code for this
                    // message skip; a failed update is only logged, so the same code may be sent
                    // again.
                    ContentValues values = new ContentValues();
                    values.put("debugaction", debugActionReq);
                    dbHandler.mDb.update("feedback", values, "mid = ?", new String[]{pushAction});
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "error while handling debug action. " + e.toString());
                }
            }
        }

        dbHandler.close();
    }

    /**
     * Builds the feedback detail from the deliver action code and the common debug data
     */
    public static String generateDeliverFeedbackDetail(int deliverActionCode, Context context) {
        // Unlike addFeedback's codes, the int is appended without padding: code 2 gives
        // "2|10|1|0|0|1".
        StringBuilder deliverFeedbackDetail = new StringBuilder();

        deliverFeedbackDetail.append(deliverActionCode).append("|")
                .append(getCommonDebugDataForFeedbackDetail(context));

        return deliverFeedbackDetail.toString();
    }

    /**
     * Returns "bucket|charging|powerSave|restrictBackground|active", with each flag as "1" or "0".
     */
    public static String getCommonDebugDataForFeedbackDetail(Context context) {
        StringBuilder commonFeedbackDetail = new StringBuilder();

        String useCharging = "0";

        // Add Charging Status
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Registering a null receiver for the sticky battery broadcast only returns its last
        // intent; with no intent, charging stays "0".
        if (intent != null) {
            // Charging and full both count as "1"; any other status, including a missing extra
            // read as -1, stays "0".
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            switch (chargePlug) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    useCharging = "1";
                    break;
                default:
                    break;
            }
        }

        // Check Power save mode
        boolean isPowerSaveMode = DeviceInfoUtil.isPowerSaveMode(context);
        String usePowerSaveMode = isPowerSaveMode ? "1" :
                "0";

        // Check Restrict background mode
        ActivityManager am = (ActivityManager)context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        boolean isBackgroundRestricted = am.isBackgroundRestricted();
        String useRestrictBackground = isBackgroundRestricted ? "1" :
                "0";

        // Client is active when its activity is on the screen
        UsageManager usageManager = UsageManager.getInstance(context);
        final String isClientActive;
        synchronized (usageManager) {
            // mActivityCount is shared mutable state on the singleton, so it is read under the
            // same instance lock.
            isClientActive = (usageManager.mActivityCount > 0) ? "1"
                    : "0";
        }

        // Check App Standby Bucket
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext()
                .getSystemService(Context.USAGE_STATS_SERVICE);
        // Known buckets become their decimal value, so active gives "10"; any other value becomes
        // "-1".
        int appStandbyBucket = usageStatsManager.getAppStandbyBucket();
        String appStandbyBucketString;
        switch (appStandbyBucket) {
            case 5: // exempted bucket
                // Zero-padded so this bucket is two characters like the other mapped values.
                appStandbyBucketString = "05";
                break;

            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                appStandbyBucketString = Integer.toString(UsageStatsManager.STANDBY_BUCKET_ACTIVE);
                break;

            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                appStandbyBucketString = Integer.toString(UsageStatsManager.STANDBY_BUCKET_WORKING_SET);
                break;

            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                appStandbyBucketString = Integer.toString(UsageStatsManager.STANDBY_BUCKET_FREQUENT);
                break;

            case UsageStatsManager.STANDBY_BUCKET_RARE:
                appStandbyBucketString = Integer.toString(UsageStatsManager.STANDBY_BUCKET_RARE);
                break;

            case 50: // never bucket
                appStandbyBucketString = Integer.toString(50);
                break;

            case UsageStatsManager.STANDBY_BUCKET_RESTRICTED:
                appStandbyBucketString = Integer.toString(UsageStatsManager.STANDBY_BUCKET_RESTRICTED);
                break;

            default:
                appStandbyBucketString = "-1";
                break;
        }

        // eg. "10|1|0|0|1"
        commonFeedbackDetail.append(appStandbyBucketString).append("|")
                .append(useCharging).append("|")
                .append(usePowerSaveMode).append("|")
                .append(useRestrictBackground).append("|")
                .append(isClientActive);

        // Called once per detail, so every detail holds device state taken at the moment it was
        // built.
        return commonFeedbackDetail.toString();
    }
}
