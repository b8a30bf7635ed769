/*
 * Wraps the SMP preference store as a process-wide singleton and adds typed accessors for IDs, the
 * push token, opt-in state and notification settings. Construction runs a one-time upgrade keyed
 * on smp_preference_version. Most accessors are synchronized on the instance, and
 * InitOptionsHolder locks the same instance, so reads and writes through either share one monitor.
 * The ForSingleProcess overrides instead use the separate SmpPref file through PrefInteractor and
 * lock on that object. migratePpmtData moves values from the legacy Sppmt file once.
 */
package com.samsung.android.sdk.smp.common.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.SmpConstants$OptInPolicy;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.EnumSet;
import java.util.Map;

public final class PrefManager extends SharedDataManager {
    private static final String TAG = "PrefManager";

    /**
     * Current schema version. Raising it together with a new oldVersion branch in the constructor
     * adds another upgrade step.
     */
    private static final int sPrefVersion = 1;

    public static PrefManager sPrefManager = null;

    /**
     * The context from the first call builds the instance; contexts passed on later calls are not
     * used.
     */
    public static synchronized PrefManager getInstance(final Context context) {
        if (sPrefManager == null) {
            sPrefManager = new PrefManager(context);
        }
        return sPrefManager;
    }

    /**
     * A key that is absent reads as false.
     */
    @Override
    public boolean getBooleanForSingleProcess(final Context context, final String key) {
        PrefInteractor interactor = PrefInteractor.getInstance(context);
        synchronized (interactor) {
            return interactor.mPref.getBoolean(key, false);
        }
    }

    @Override
    public int getIntegerForSingleProcess(final Context context, final int def, final String key) {
        PrefInteractor interactor = PrefInteractor.getInstance(context);
        synchronized (interactor) {
            return interactor.mPref.getInt(key, def);
        }
    }

    @Override
    public void putBooleanForSingleProcess(final Context context, final String key, final boolean value) {
        PrefInteractor interactor = PrefInteractor.getInstance(context);
        synchronized (interactor) {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // read straight afterwards sees the new value.
            interactor.mPref.edit().putBoolean(key, value).apply();
        }
    }

    @Override
    public void putIntegerForSingleProcess(final Context context, final int value, final String key) {
        PrefInteractor interactor = PrefInteractor.getInstance(context);
        synchronized (interactor) {
            interactor.mPref.edit().putInt(key, value).apply();
        }
    }

    public PrefManager(Context context) {
        super(context);

        // add upgrade process
        int oldVersion = getInteger(0, "smp_preference_version");
        // A store that has never recorded a version reads as 0. In that case, user_opt_in_option
        // true maps to USER_BASED and anything else maps to DEVICE_BASED. Version 1 is then
        // written, so the upgrade does not run again.
        if (oldVersion < sPrefVersion) {
            SmpLog.i(TAG, "upgrade preference. oldVersion: " + oldVersion + ", newVersion: " + sPrefVersion);

            if (oldVersion < 1) {
                if (getBoolean("user_opt_in_option")) {
                    setOptinPolicy(SmpConstants$OptInPolicy.USER_BASED);
                } else {
                    setOptinPolicy(SmpConstants$OptInPolicy.DEVICE_BASED);
                }
            }

            // The version is written after the policy, so if an earlier step throws, the version
            // stays old and the upgrade runs again on the next construction.
            synchronized (this) {
                putInteger(sPrefVersion, "smp_preference_version");
            }
        }
    }

    /**
     * Copies legacy Sppmt values into this store only when that file has entries and no SMP ID is
     * stored yet, then clears the file. Holding the instance monitor keeps the copy atomic against
     * the other synchronized accessors, and the synchronized setters called inside re-enter the
     * same lock.
     */
    public void migratePpmtData(Context context) {
        synchronized (this) {
            SmpLog.d(TAG, "migrate ppmt data");

            SharedPreferences pref = context.getSharedPreferences("Sppmt", Context.MODE_PRIVATE);

            Map<String, ?> data = pref.getAll();
            if (data.size() > 0 && getSmpID() == null) {
                String smpId = pref.getString("ppmtid", null);
                String uid = pref.getString("uid", null);
                String sound = pref.getString("noti_sound_uri", null);
                boolean soundEnabled = pref.getBoolean("noti_sound_enabled", false);
                String vibrate = pref.getString("noti_vibrate_pattern", null);
                boolean vibrateEnabled = pref.getBoolean("noti_vibrate_enabled", false);
                int color = pref.getInt("noti_color", 0);

                String optInTimeStr = pref.getString("bAgreementDate", null);
                String channelId1 = pref.getString("chan_1", null);
                String channelId2 = pref.getString("chan_2", null);

                // Strings are copied only when non-empty, so blanks never overwrite. The two
                // booleans and the colour are always written, taking false or 0 when the legacy
                // file lacks them.
                if (!TextUtils.isEmpty(smpId)) {
                    putString("smpid", smpId);
                }
                if (!TextUtils.isEmpty(uid)) {
                    putString("uid", uid);
                }
                if (!TextUtils.isEmpty(sound)) {
                    putString("noti_sound_uri", sound);
                }
                if (!TextUtils.isEmpty(vibrate)) {
                    putString("noti_vibrate_pattern", vibrate);
                }

                putBoolean("noti_sound_enabled", soundEnabled);
                putBoolean("noti_vibrate_enabled", vibrateEnabled);
                putInteger(color, "noti_color");

                if (!TextUtils.isEmpty(optInTimeStr)) {
                    // The legacy opt-in time is a decimal string; for example, "1500" becomes
                    // 1500L. An unparsable value is dropped and the rest of the migration
                    // continues.
                    try {
                        long optInTime = Long.parseLong(optInTimeStr);
                        setOptInTime(optInTime);
                    } catch (Exception ignored) {
                    }
                }

                if (!TextUtils.isEmpty(channelId1)) {
                    // Channel IDs keep their numbering and land under chan_1 and chan_2.
                    setNotiChannelId(1, channelId1);
                }

                if (!TextUtils.isEmpty(channelId2)) {
                    setNotiChannelId(2, channelId2);
                }

                // Clearing the legacy file makes data.size() zero on the next call, which prevents
                // a second migration.
                pref.edit().clear().apply();
            }
        }
    }

    public synchronized boolean isSmpDeactivated() {
        return getBoolean("deactivate_smp");
    }

    public synchronized long getSmpFirstUploadTime() {
        return getLong(0L, "smp_first_upload_time");
    }

    public synchronized void setOptInTime(long optInTime) {
        putLong(optInTime, "optintime");
    }

    public synchronized long getOptInTime() {
        return getLong(0L, "optintime");
    }

    public synchronized void setOptIn(boolean value) {
        putBoolean("optin", value);
    }

    public synchronized boolean getOptIn() {
        return getBoolean("optin");
    }

    public synchronized String getUID() {
        return getString("uid", "");
    }

    public synchronized String getSmpID() {
        return getString("smpid", null);
    }

    public synchronized String getWebId() {
        return getString("webid", null);
    }

    public synchronized String getPushToken() {
        return getString("pid", null);
    }

    public synchronized String getPushType() {
        return getString("ptype", null);
    }

    public synchronized int getFcmServiceRetryCount() {
        return getInteger(0, "fcm_service_retry_count");
    }

    /**
     * The key is the prefix plus the type number; for example, notiType 2 reads chan_2.
     */
    public synchronized String getNotiChannelId(int notiType) {
        return getString("chan_" + notiType, null);
    }

    public synchronized void setNotiChannelId(int notiType, String channelId) {
        putString("chan_" + notiType, channelId);
    }

    /**
     * The previous push type is saved under ptype_cache before pid and ptype are removed, so it
     * outlives them. An empty or missing type leaves any older cached value in place.
     */
    public void removePushInfoAndSaveToCache() {
        synchronized (this) {
            SmpLog.i(TAG, "remove push info. type : " + getPushType());

            // save prev push type
            if (!TextUtils.isEmpty(getPushType())) {
                putString("ptype_cache", getPushType());
            }

            remove("pid");
            remove("ptype");
        }
    }

    /**
     * Resets the store by removing each listed key, covering the IDs, opt-in state, push info and
     * notification settings. Keys not listed, such as contentsType and smp_preference_version, are
     * kept.
     */
    public synchronized void removeData() {
        // SMP
        remove("smpid");
        remove("webid");
        remove("aid");
        remove("pid");
        remove("ptype");
        remove("ptype_cache");
        remove("uid");
        remove("optin");
        remove("optintime");
        remove("smp_first_upload_time");
        remove("last_upload_try_time");
        remove("last_upload_complete_time");
        remove("init_complete_time_for_spp_force_activation_feature");
        remove("last_ack_complete_time");
        remove("confVersion");
        remove("uploadDelay");
        remove("activePeriod");
        remove("tracking");
        remove("ackPeriod");
        remove("spp_app_id");

        // Opt-in Policy
        remove("opt_in_policy");

        remove("debug");

        // Device push mode
        remove("push_mode");

        // Notification View
        remove("noti_sound_uri");
        remove("noti_sound_enabled");
        remove("noti_vibrate_pattern");
        remove("noti_vibrate_enabled");
        remove("noti_color");
        remove("chan_");
        remove("chan_" + 1);
        remove("chan_" + 2);
        remove("noti_group");

        // Retry Upload Device Info
        remove("upload_fail_count");

        // ClientInfo
        remove("prev_basic");
        remove("prev_appfilters");

        // Randomly generated SMPID
        remove("random_smpid_generated");

        // next Push type
        remove("next_push_type");

        // App referrer
        remove("prev_app_referrer_keys");
    }

    public synchronized void setAckPeriod(long ackPeriod) {
        putLong(ackPeriod, "ackPeriod");
    }

    public synchronized void setUploadFailCount(int count) {
        putInteger(count, "upload_fail_count");
    }

    /* Opt-in Policy */
    public synchronized void setOptinPolicy(SmpConstants$OptInPolicy policy) {
        // A null policy is stored as DEVICE_BASED.
        if (policy == null) {
            policy = SmpConstants$OptInPolicy.DEVICE_BASED;
        }

        putString("opt_in_policy", policy.name());
    }

    public synchronized SmpConstants$OptInPolicy getOptinPolicy() {
        // An absent value reads as DEVICE_BASED, while a stored string that matches no constant
        // returns null.
        String policy = getString("opt_in_policy", SmpConstants$OptInPolicy.DEVICE_BASED.name());
        for (SmpConstants$OptInPolicy value : EnumSet.allOf(SmpConstants$OptInPolicy.class)) {
            if (value.name().equals(policy)) {
                return value;
            }
        }
        return null;
    }

    public synchronized void setContentsTypePolicy(String contentsType) {
        putString("contentsType", contentsType);
    }
}
