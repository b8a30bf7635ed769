/*
 * Drives one marketing through a state machine kept in the database through DBHandler, with each
 * step run later from a dispatched task or alarm. requestDownloadResource ends by scheduling
 * either requestGetMarketingStatus or displayMarketing, and requestGetMarketingStatus in turn
 * schedules displayMarketing, so the steps follow that order across separate alarms. The public
 * fields are not filled by this class and must be set before these steps run. Times stored with a
 * "local" time base are shifted to UTC before they are compared. Network failures are retried
 * through retryOrFail; other failures go through setToFail, which also drops the instance from
 * MarketingManager.mMarketing and records feedback.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$DBException;
import com.samsung.android.sdk.smp.common.exception.InternalException$DisplayErrorDueToDoNotDisturbTimeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$IllegalPushChannelException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;
import com.samsung.android.sdk.smp.common.exception.InternalException$LocaleNotMatchException;
import com.samsung.android.sdk.smp.common.exception.InternalException$NotSupportedTypeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.common.util.TimeUtil;
import com.samsung.android.sdk.smp.display.DisplayManager;
import com.samsung.android.sdk.smp.display.DisplayResultHandler;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;
import com.android.volley.toolbox.RequestFuture;

import java.io.File;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One marketing message and its way to the screen. A delivered marketing (state INCOMP_RESOURCE)
 * downloads and unpacks its resource zip, then either asks the server for its status first
 * (INCOMP_GET_STATUS_API, cctime minutes before display; a cctime of -1 skips it) or waits for
 * display (INCOMP_DISPLAY). It is shown at its expected display time: within the TTL, inside the
 * display window, outside the do-not-disturb window, after a random delay of up to mRandomMinutes.
 * A shown marketing is DISPLAYED until it is cleared or clicked (GONE); any failure makes it FAILED
 * with a feedback event.
 */
public abstract class Marketing {
    private static final String TAG = "Marketing";
    /**
     * Read by retryOrFail against the stored per-marketing count: the first two failures of a step
     * are retried, and the third fails the marketing.
     */
    private static final int MAX_FAIL_COUNT = 3;

    public final String mMid;
    public final String mMarketingType;
    public final String mMsgType;
    public final int mDisplayId;

    public int mChannelType;
    public JSONObject mStyle;
    public JSONObject mContentsUrl;
    public MarketingFilter mFilter;
    public String mTimeBase;
    public int mDisplayTimeHourStart;
    public int mDisplayTimeMinStart;
    public int mDisplayTimeHourEnd;
    public int mDisplayTimeMinEnd;
    public int mDoNotDisturbTimeHourStart;
    public int mDoNotDisturbTimeMinStart;
    public int mDoNotDisturbTimeHourEnd;
    public int mDoNotDisturbTimeMinEnd;
    public long mTtlStartMillis;
    public long mTtlEndMillis;
    public long mClearTimeMillis;
    /**
     * Upper bound, in minutes, of the random delay added by updateExpectedDisplayTime;
     * displayMarketing sets it to 0 before rescheduling, so a reschedule adds no further delay.
     */
    public int mRandomMinutes;
    /**
     * Minutes before display at which the status check fires; a negative value skips the check in
     * requestDownloadResource, and setAlarmForGetMarketingStatus treats a negative value as 0.
     */
    public int mCctimeMinutes;
    public int mScreenOnTimeMinutes;
    public int mFeedbackDispersionMin;
    public int mFeedbackDispersionMax;
    /**
     * In filterBeforeDisplay, a period of 0 or less or a negative limit turns off that cap.
     */
    public int mFreqCapping_Day;
    public int mFreqCapping_DayLimit;
    public int mFreqCapping_Hour;
    public int mFreqCapping_HourLimit;
    public boolean mPLink;
    /**
     * When this is false, displayMarketing parses the resource again before showing; this class
     * never sets it.
     */
    public boolean mIsResourceParsed;
    /**
     * Both alarm setters read this in-memory value, not the stored "expdt", so it must be set
     * before they are called.
     */
    public long mExpectedDisplayTimeMillis;

    public Marketing(String mid, String marketingType, String msgType, int displayId) {
        mMid = mid;
        mMarketingType = marketingType;
        mMsgType = msgType;
        mDisplayId = displayId;
    }

    /**
     * "1" is a notification, "2" a popup.
     */
    public static Marketing getMarketingByMarketingType(int displayId, String mid, String msgType, String marketingType)
            throws InternalException$NotSupportedTypeException {
        if ("1".equals(marketingType)) {
            return new NotificationMarketing(mid, marketingType, msgType, displayId);
        } else if ("2".equals(marketingType)) {
            return new PopupMarketing(mid, marketingType, msgType, displayId);
        }
        SmpLog.e(TAG, mid, "not supported marketing type : " + marketingType);
        throw new InternalException$NotSupportedTypeException();
    }

    /**
     * Marks the marketing failed (its alarms are left to find it failed) and records the event.
     */
    public static void setToFail(Context context, String mid, FeedbackEvent event, String detail) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "fail to set fail state. db open fail");
            return;
        }
        try {
            // A mid with no stored row is left alone: no state change, no cache removal and no
            // feedback, because this return also skips the lines after the finally block.
            if (!dbHandler.isMarketingExist(mid)) {
                return;
            }
            SmpLog.w(TAG, mid, "fail : " + event + (detail == null ? "" : ", " + detail));
            dbHandler.updateMarketingState(mid, MarketingState.FAILED);
        } finally {
            dbHandler.close();
        }
        // Runs only after the FAILED state has been written and the database has been closed.
        MarketingManager.mMarketing.remove(mid);
        FeedbackManager.addFeedback(context, mid, event, detail);
    }

    /**
     * A displayed marketing left the screen: by a click that opened its landing
     * (landingRedirected), or by being dismissed or cleared. Its pending clear and cleared-check
     * alarms are cancelled.
     */
    public static void setToGone(Context context, String mid, boolean landingRedirected) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "fail to set gone state. db open fail");
            return;
        }
        try {
            // Only a DISPLAYED marketing becomes GONE; any other state returns unchanged, so a
            // second call does nothing.
            if (!MarketingState.DISPLAYED.equals(dbHandler.getMarketingState(mid))) {
                return;
            }
            dbHandler.updateMarketingState(mid, MarketingState.GONE);
            // The gone time goes to "mct" and the click flag to "landingredirected", both written
            // while holding the handler's lock.
            synchronized (dbHandler) {
                dbHandler.updateMarketingDbValueWithMid(System.currentTimeMillis(), "mct", mid);
                dbHandler.updateMarketingDbValueWithMid(landingRedirected, "landingredirected", mid);
            }
        } finally {
            dbHandler.close();
        }
        // Reached only when the state really changed to GONE, so the alarms of a marketing in any
        // other state stay set.
        STaskDispatcher.cancelDispatchAlarm(context, new SMarketingTask(STask.MarketingAction.CLEAR, null, mid));
        STaskDispatcher.cancelDispatchAlarm(context, new SMarketingTask(STask.MarketingAction.CHECK_NOTIFICATION_CLEARED, null, mid));
    }

    public final void setToFail(Context context, FeedbackEvent event, String detail) {
        setToFail(context, mMid, event, detail);
    }

    public boolean isSupportType() {
        return "1".equals(mMarketingType) || "2".equals(mMarketingType);
    }

    /**
     * The TTL must not be over, and the install filters must hold.
     */
    public boolean filterBeforeResourceDownload(Context context) {
        // Compares against the UTC-adjusted end, so with a "local" time base the stored wall-clock
        // value is converted first.
        if (getTtlEndMillis() < System.currentTimeMillis()) {
            setToFail(context, FeedbackEvent.CONSUME_FAIL, "ttl_over");
            return false;
        }
        if (mFilter != null) {
            // Example: three packages listed, mInstallCount 2 and one of them installed gives 1 <
            // 2, which fails with INSTALL_CHECK_FAIL.
            if (mFilter.mInstallPkg != null && countInstalled(context, mFilter.mInstallPkg) < mFilter.mInstallCount) {
                setToFail(context, FeedbackEvent.INSTALL_CHECK_FAIL, null);
                return false;
            }
            // Counts the listed packages that are not installed. Example: four listed, one
            // installed and mNotInstallCount 3 gives 4 - 1 = 3, which passes; with two installed,
            // 2 < 3 fails.
            if (mFilter.mNotInstallPkg != null
                    && mFilter.mNotInstallPkg.length() - countInstalled(context, mFilter.mNotInstallPkg) < mFilter.mNotInstallCount) {
                setToFail(context, FeedbackEvent.NOT_INSTALL_CHECK_FAIL, null);
                return false;
            }
        }
        return true;
    }

    private static int countInstalled(Context context, JSONArray packages) {
        int count = 0;
        for (int i = 0; i < packages.length(); i++) {
            String pkg = packages.optString(i, null);
            if (pkg != null && DeviceInfoUtil.isPkgInstalled(context, pkg)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The TTL must not be over, and the frequency caps (at most DayLimit marketings displayed in
     * Day days, HourLimit in Hour hours; -1 for none) must leave room.
     */
    public boolean filterBeforeDisplay(Context context) {
        if (getTtlEndMillis() < System.currentTimeMillis()) {
            setToFail(context, FeedbackEvent.CONSUME_FAIL, "ttl_over");
            return false;
        }
        // Test messages skip the frequency caps but not the TTL check above.
        if ("test".equals(mMsgType)) {
            return true;
        }
        DBHandler dbHandler = DBHandler.open(context);
        // If the database cannot be opened, the caps are not checked and display is allowed.
        if (dbHandler == null) {
            return true;
        }
        try {
            // The L suffix keeps the product in long. Example: Day 7 and DayLimit 3 count displays
            // in the last 604800000 ms, and 3 already there fails with "day"; a DayLimit of 0 with
            // Day above 0 blocks every non-test display.
            if (mFreqCapping_Day > 0 && mFreqCapping_DayLimit >= 0
                    && dbHandler.countMarketingsDisplayedIn(mFreqCapping_Day * 86400000L) >= mFreqCapping_DayLimit) {
                setToFail(context, FeedbackEvent.FC_LIMIT_OVER, "day");
                return false;
            }
            // The day cap is checked first, so when both caps are exceeded the detail is "day".
            if (mFreqCapping_Hour > 0 && mFreqCapping_HourLimit >= 0
                    && dbHandler.countMarketingsDisplayedIn(mFreqCapping_Hour * 3600000L) >= mFreqCapping_HourLimit) {
                setToFail(context, FeedbackEvent.FC_LIMIT_OVER, "hour");
                return false;
            }
        } finally {
            dbHandler.close();
        }
        return true;
    }

    /**
     * False (and the marketing failed) when notifications of the app or of the channel for
     * channelType are turned off, or the channel cannot be made.
     */
    public final boolean checkNotificationSettingOption(int channelType, Context context) {
        try {
            String channelId = DisplayManager.getNotificationChannelId(channelType, context);
            if (DeviceInfoUtil.isNotiSettingOptionDisabled(context, channelId)) {
                setToFail(context, FeedbackEvent.DISABLE_NOTI_OPTION, null);
                return false;
            }
            return true;
        } catch (InternalException$IllegalPushChannelException e) {
            setToFail(context, FeedbackEvent.PUSH_CHANNEL_NOT_CREATED, null);
            return false;
        }
    }

    /**
     * Takes a displayed marketing off the screen.
     */
    public void clearDisplayedMarketing(Context context) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            SmpLog.e(TAG, mMid, "fail to clear. db open fail");
            return;
        }
        boolean displayed;
        try {
            // Only the state is read here; the database is closed before the display manager is
            // called.
            displayed = MarketingState.DISPLAYED.equals(dbHandler.getMarketingState(mMid));
        } finally {
            dbHandler.close();
        }
        if (!displayed) {
            return;
        }
        DisplayManager displayManager = DisplayManager.getDisplayManager(mMarketingType);
        // With no display manager for the type, nothing is taken off the screen, but the state
        // still becomes GONE below.
        if (displayManager != null) {
            displayManager.clear(mDisplayId, context);
        }
        // Passing false records a clear rather than a landing click.
        setToGone(context, mMid, false);
    }

    public Bundle getDisplayMeta() {
        Bundle bundle = new Bundle();
        bundle.putString("mid", mMid);
        bundle.putInt("displayid", mDisplayId);
        bundle.putInt("channel_type", mChannelType);
        bundle.putBoolean("p_link", mPLink);
        return bundle;
    }

    private boolean isLocalTime() {
        return "local".equals(mTimeBase);
    }

    public final long getTtlStartMillis() {
        // With a "local" base, stored TTL and clear times are local wall-clock values; they are
        // shifted to UTC so they can be compared with System.currentTimeMillis().
        return isLocalTime() ? TimeUtil.adjustLocalTimeToUtc0(mTtlStartMillis) : mTtlStartMillis;
    }

    public final long getTtlEndMillis() {
        return isLocalTime() ? TimeUtil.adjustLocalTimeToUtc0(mTtlEndMillis) : mTtlEndMillis;
    }

    private long getClearTimeMillis() {
        return isLocalTime() ? TimeUtil.adjustLocalTimeToUtc0(mClearTimeMillis) : mClearTimeMillis;
    }

    private TimeUtil.Time toLocal(int hour, int min) {
        TimeUtil.Time time = new TimeUtil.Time(hour, min);
        // Works in the opposite direction to the TTL getters: window hours are used in local time,
        // so UTC hours are shifted unless the base is already local, and a negative hour is passed
        // through unshifted.
        return isLocalTime() || hour < 0 ? time : TimeUtil.adjustUtc0ToLocalTime(time);
    }

    public final void setExpectedDisplayTime(Context context, long time) {
        // The field is set even when the database cannot be opened, so the alarms can still use
        // the new time while the stored "expdt" keeps its old value.
        mExpectedDisplayTimeMillis = time;
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            SmpLog.e(TAG, mMid, "fail to save expected display time. db open fail");
            return;
        }
        synchronized (dbHandler) {
            dbHandler.updateMarketingDbValueWithMid(time, "expdt", mMid);
        }
        dbHandler.close();
    }

    /**
     * The first minute, from max(now, TTL start) plus a random delay, that lies in the display
     * window and outside the do-not-disturb window, before the TTL end.
     */
    public final void updateExpectedDisplayTime(Context context) throws InternalException$DisplayErrorDueToDoNotDisturbTimeException {
        TimeUtil.Time displayStart = toLocal(mDisplayTimeHourStart, mDisplayTimeMinStart);
        TimeUtil.Time displayEnd = toLocal(mDisplayTimeHourEnd, mDisplayTimeMinEnd);
        TimeUtil.Time dndStart = toLocal(mDoNotDisturbTimeHourStart, mDoNotDisturbTimeMinStart);
        TimeUtil.Time dndEnd = toLocal(mDoNotDisturbTimeHourEnd, mDoNotDisturbTimeMinEnd);

        // The search never starts before now or before the TTL start.
        long time = Math.max(System.currentTimeMillis(), getTtlStartMillis());
        long ttlEnd = getTtlEndMillis();
        // The delay is capped by the whole minutes left. Example: mRandomMinutes 30 with 10.5
        // minutes left gives maxMinutes 10 and a delay of 0 to 10 minutes, so it never passes the
        // TTL end.
        if (mRandomMinutes > 0 && time <= ttlEnd) {
            int maxMinutes = (int) Math.min(mRandomMinutes, (ttlEnd - time) / 60000L);
            time += new Random().nextInt(maxMinutes + 1) * 60000L;
        }
        // Reached when the starting point is already past the TTL end, e.g. a TTL end in the past;
        // the end itself is saved as the display time.
        if (time > ttlEnd) {
            // over already: the filters report the TTL
            setExpectedDisplayTime(context, ttlEnd);
            return;
        }
        // one-minute steps over at most two days
        for (int i = 0; i <= 2880 && time <= ttlEnd; i++, time += 60000L) {
            // The loop steps by 60000 ms and stops after 2881 candidates (two days) or at the TTL
            // end, whichever comes first. Each candidate is checked against the local window times
            // built by toLocal.
            if (TimeUtil.isTimeInBetween(displayStart, displayEnd, time)
                    && !TimeUtil.isTimeInBetween(dndStart, dndEnd, time)) {
                SmpLog.i(TAG, mMid, "expected display time : " + TimeUtil.getString(time));
                setExpectedDisplayTime(context, time);
                return;
            }
        }
        SmpLog.e(TAG, mMid, "no display time before ttl end");
        // Thrown when no minute qualified before the loop stopped.
        throw new InternalException$DisplayErrorDueToDoNotDisturbTimeException();
    }

    /**
     * With a screen-on time, the marketing may also be shown when the user unlocks the device
     * within that many minutes.
     */
    public final void setAlarmForScreenOnListener(Context context) {
        // Zero or negative means no screen-on listening is started.
        if (mScreenOnTimeMinutes <= 0) {
            return;
        }
        TimeUtil.Time displayStart = toLocal(mDisplayTimeHourStart, mDisplayTimeMinStart);
        TimeUtil.Time displayEnd = toLocal(mDisplayTimeHourEnd, mDisplayTimeMinEnd);
        TimeUtil.Time dndStart = toLocal(mDoNotDisturbTimeHourStart, mDoNotDisturbTimeMinStart);
        TimeUtil.Time dndEnd = toLocal(mDoNotDisturbTimeHourEnd, mDoNotDisturbTimeMinEnd);
        Bundle extra = new Bundle();
        extra.putString("marketing_sub_action", "listening_start");
        extra.putInt("display_start_hour", displayStart.mHour);
        extra.putInt("display_start_min", displayStart.mMin);
        extra.putInt("display_end_hour", displayEnd.mHour);
        extra.putInt("display_end_min", displayEnd.mMin);
        extra.putInt("dnd_start_hour", dndStart.mHour);
        extra.putInt("dnd_start_min", dndStart.mMin);
        extra.putInt("dnd_end_hour", dndEnd.mHour);
        extra.putInt("dnd_end_min", dndEnd.mMin);
        // The listening ends at the earlier of now plus the screen-on minutes and the TTL end;
        // e.g. 30 minutes with the TTL ending in 10 ends at the TTL end.
        extra.putLong("screen_on_end_time", Math.min(getTtlEndMillis(), System.currentTimeMillis() + mScreenOnTimeMinutes * 60000L));
        // Dispatched at once rather than as an alarm; the window times go out already converted to
        // local time.
        STaskDispatcher.dispatchOnService(context, new SMarketingTask(STask.MarketingAction.SCREEN_ON, extra, mMid));
    }

    public final void setAlarmForGetMarketingStatus(Context context) {
        Bundle extra = new Bundle();
        extra.putString("marketing_sub_action", "get_marketing_status");
        // Fires cctime minutes before display; e.g. display at 12:00 with cctime 15 fires at
        // 11:45, and a negative cctime fires at the display time itself.
        STaskDispatcher.setDispatchAlarm(context, new SMarketingTask(STask.MarketingAction.BASIC, extra, mMid),
                mExpectedDisplayTimeMillis - Math.max(mCctimeMinutes, 0) * 60000L, 0);
    }

    public final void setAlarmForDisplay(Context context) {
        Bundle extra = new Bundle();
        extra.putString("marketing_sub_action", "display");
        // true makes displayMarketing run the filters and the display-window check.
        extra.putBoolean("is_first_display", true);
        STaskDispatcher.setDispatchAlarm(context, new SMarketingTask(STask.MarketingAction.BASIC, extra, mMid),
                mExpectedDisplayTimeMillis, 0);
    }

    private void updateState(Context context, MarketingState state) throws InternalException$DBException {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            // A failed open is passed to the caller as DBException instead of only being logged.
            throw new InternalException$DBException();
        }
        dbHandler.updateMarketingState(mMid, state);
        dbHandler.close();
    }

    /**
     * Counts one more failure of the current step; under the limit the step is tried again after
     * REQUEST_RESOURCE_DELAY_MILLIS, at the limit the marketing fails with the event.
     */
    private void retryOrFail(Context context, String subAction, FeedbackEvent event, String detail) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            // Without the database no count can be kept, so the marketing fails at once.
            setToFail(context, event, detail);
            return;
        }
        // The count is stored before the decision, so it survives across alarms; a successful
        // download resets it to 0 in requestDownloadResource.
        int failCount = dbHandler.getMarketingFailCount(mMid) + 1;
        dbHandler.updateMarketingFailCount(failCount, mMid);
        dbHandler.close();
        // With MAX_FAIL_COUNT 3, stored counts go 0 → 1 (retry), 1 → 2 (retry), then 2 → 3, which
        // fails.
        if (failCount >= MAX_FAIL_COUNT) {
            setToFail(context, event, detail);
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("marketing_sub_action", subAction);
        // The same sub action is reused, so the alarm runs the same step again.
        STaskDispatcher.setDispatchAlarm(context, new SMarketingTask(STask.MarketingAction.BASIC, extra, mMid),
                System.currentTimeMillis() + MarketingConstants.REQUEST_RESOURCE_DELAY_MILLIS, 0);
    }

    /**
     * Downloads the resource zip into the marketing's directory, unpacks and parses it, then goes
     * on to the status check or the display.
     */
    public final void requestDownloadResource(Context context) throws InternalException$DBException,
            InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException,
            InternalException$NotSupportedTypeException {
        // A failing filter has already set the marketing to FAILED with its own event.
        if (!filterBeforeResourceDownload(context)) {
            return;
        }
        String url;
        try {
            // Any exception while parsing the URL reaches the caller as
            // WrongMarketingDataException.
            Pair<String, String> resource = MarketingParser.parseResourceUrl(context, mContentsUrl);
            url = resource.first;
        } catch (Exception e) {
            SmpLog.e(TAG, mMid, "invalid resource url. " + e.toString());
            throw new InternalException$WrongMarketingDataException();
        }
        if (TextUtils.isEmpty(url)) {
            SmpLog.e(TAG, mMid, "resource url not found");
            throw new InternalException$WrongMarketingDataException();
        }

        String resDir = MarketingManager.getResDirectory(context, mMid);
        // The directory is emptied first, so files from an earlier attempt do not mix with the new
        // zip's content.
        FileIOUtil.deleteFiles(resDir);
        RequestFuture<File> future = RequestFuture.newFuture();
        File zip;
        try {
            // The same future serves as the success and error listener; get blocks for up to 60
            // seconds, and a timeout, interrupt or network error lands in the catch.
            NetworkManager.getRequestQueue(context).add(new NetworkManager.CDNVolleyRequest(url, "res.zip", resDir, future, future));
            zip = future.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            // The Volley exception is mapped to a response code, which becomes the feedback
            // detail.
            NetworkResult result = NetworkManager.handleVolleyException(e);
            retryOrFail(context, "download_res", FeedbackEvent.DOWNLOAD_FAIL, String.valueOf(result.mResponseCode));
            return;
        }
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // A failed entry throws WrongMarketingDataException, which is not an IOException,
                // so it reaches the caller after the zip is closed and deleted.
                if (!FileIOUtil.unZip(zipFile, entries.nextElement().getName(), resDir)) {
                    throw new InternalException$WrongMarketingDataException();
                }
            }
        } catch (java.io.IOException e) {
            SmpLog.e(TAG, mMid, "fail to unzip resource. " + e.toString());
            setToFail(context, FeedbackEvent.CONTENTS_FILE_ERROR, "unzip");
            return;
        } finally {
            // The downloaded zip is deleted whether unpacking succeeded or failed.
            zip.delete();
        }

        try {
            // Each known parse failure maps to its own feedback event and ends the marketing as
            // FAILED.
            MarketingParser.parseResource(context, this);
        } catch (InternalException$LocaleNotMatchException e) {
            setToFail(context, FeedbackEvent.LOCALE_NOT_MATCHED, null);
            return;
        } catch (InternalException$InvalidReferrerException e) {
            setToFail(context, FeedbackEvent.REFERRER_VALIDATION_FAIL, null);
            return;
        } catch (java.io.IOException e) {
            setToFail(context, FeedbackEvent.CONTENTS_FILE_ERROR, null);
            return;
        }
        FeedbackManager.addFeedback(context, mMid, FeedbackEvent.DOWNLOADED, null);

        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            throw new InternalException$DBException();
        }
        // Resetting the count lets the status step start its own retries from zero.
        dbHandler.updateMarketingFailCount(0, mMid);
        dbHandler.close();
        // Screen-on listening is started here, separately from the display or status alarm set
        // next.
        setAlarmForScreenOnListener(context);
        // A negative cctime skips the status step and goes straight to INCOMP_DISPLAY.
        if (mCctimeMinutes < 0) {
            updateState(context, MarketingState.INCOMP_DISPLAY);
            setAlarmForDisplay(context);
        } else {
            updateState(context, MarketingState.INCOMP_GET_STATUS_API);
            setAlarmForGetMarketingStatus(context);
        }
    }

    /**
     * Asks the server whether the marketing still stands: "cancel" ends it as CANCELED, anything
     * else lets it on to display.
     */
    public final void requestGetMarketingStatus(Context context) throws InternalException$DBException {
        String appId = InitOptionsHolder.getInstance().getAppId(context);
        String uid = PrefManager.getInstance(context).getUID();
        NetworkResult result = NetworkManager.request(context, new GetMarketingStatusRequest(mMid, appId, uid), 60);
        if (!result.mIsSuccess) {
            retryOrFail(context, "get_marketing_status", FeedbackEvent.GET_MARKETING_STATUS_FAIL, String.valueOf(result.mResponseCode));
            return;
        }
        String status = null;
        try {
            // A missing body, invalid JSON or a missing "status" leaves status null, which counts
            // as not canceled.
            status = new JSONObject(result.mResponseMsg).optString("status", null);
        } catch (Exception e) {
            SmpLog.w(TAG, mMid, "marketing status without body. " + e.toString());
        }
        if ("cancel".equals(status)) {
            SmpLog.i(TAG, mMid, "marketing is canceled");
            FeedbackManager.addFeedback(context, mMid, FeedbackEvent.MARKETING_CANCELED, null);
            // A canceled marketing gets no display alarm, so it goes no further.
            updateState(context, MarketingState.CANCELED);
            return;
        }
        updateState(context, MarketingState.INCOMP_DISPLAY);
        setAlarmForDisplay(context);
    }

    /**
     * Shows the marketing through its display manager; the result (DISPLAYED or FAILED) is set by
     * DisplayResultHandler. Outside its display window the display is moved to the next slot.
     */
    public final void displayMarketing(Context context, boolean isFirstDisplay) throws InternalException$DBException,
            InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException,
            InternalException$InvalidArgumentException, InternalException$DisplayErrorDueToDoNotDisturbTimeException {
        // Only the first display runs the filters and the window check; a later display skips
        // straight to showing.
        if (isFirstDisplay && !filterBeforeDisplay(context)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (isFirstDisplay && !TimeUtil.isTimeInBetween(toLocal(mDisplayTimeHourStart, mDisplayTimeMinStart),
                toLocal(mDisplayTimeHourEnd, mDisplayTimeMinEnd), now)) {
            SmpLog.i(TAG, mMid, "not in display time. reschedule");
            // Clearing the random delay makes the reschedule take the first allowed minute, and
            // the call throws if none is left before the TTL end.
            mRandomMinutes = 0;
            updateExpectedDisplayTime(context);
            setAlarmForDisplay(context);
            return;
        }
        // Parsed here when this instance has not parsed its resource yet; any parse error becomes
        // WrongMarketingDataException.
        if (!mIsResourceParsed) {
            try {
                MarketingParser.parseResource(context, this);
            } catch (Exception e) {
                SmpLog.e(TAG, mMid, "fail to parse resource. " + e.toString());
                throw new InternalException$WrongMarketingDataException();
            }
        }
        DisplayManager displayManager = DisplayManager.getDisplayManager(mMarketingType);
        if (displayManager == null) {
            throw new InternalException$NotSupportedTypeException();
        }
        // The result handler gets the clear time, or the TTL end when the clear time is 0 or less;
        // e.g. a clear time of 0 and a TTL end T hands over T.
        long clearTime = getClearTimeMillis();
        displayManager.display(context, getDisplayMeta(), new DisplayResultHandler(mMid, clearTime > 0 ? clearTime : getTtlEndMillis(), isFirstDisplay));
    }
}
