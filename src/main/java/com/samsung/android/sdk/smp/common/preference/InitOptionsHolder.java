/*
 * Caches the app ID, SPP app ID and HK/MO push mode behind a process-wide singleton, reading each
 * lazily from PrefManager. Each getter reads its preference only while the cached field is null.
 * It holds the PrefManager instance's monitor during that read, so it shares one lock with
 * PrefManager's synchronized methods. Once a non-null value is cached, later calls return it
 * without reading preferences again.
 */
package com.samsung.android.sdk.smp.common.preference;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.SmpConstants$OptInPolicy;
import com.samsung.android.sdk.smp.SmpConstants$PushModeForHkAndMo;

import java.util.EnumSet;

public final class InitOptionsHolder {

    // Cache init models
    public String mAppId;

    public String mSppAppId;
    /**
     * No method in this class assigns it; toString reports whatever it holds.
     */
    public SmpConstants$OptInPolicy mOptInPolicy;

    public SmpConstants$PushModeForHkAndMo mPushModeForHkAndMo;

    public static InitOptionsHolder mInitOptionsHolder;

    public synchronized static InitOptionsHolder getInstance() {
        if (mInitOptionsHolder == null) {
            mInitOptionsHolder = new InitOptionsHolder();
        }
        return mInitOptionsHolder;
    }


    public String getAppId(Context context) {
        // A stored null leaves the cache null, so the preference is read again on the next call.
        if (mAppId == null) {
            PrefManager manager = PrefManager.getInstance(context);
            String appId;
            synchronized (manager) {
                appId = manager.getString("aid", null);
            }
            mAppId = appId;
        }
        return mAppId;
    }


    public String getSppAppId(Context context) {
        if (mSppAppId == null) {
            PrefManager manager = PrefManager.getInstance(context);
            String sppAppId;
            synchronized (manager) {
                sppAppId = manager.getString("spp_app_id", null);
            }
            mSppAppId = sppAppId;
        }
        return mSppAppId;
    }


    public SmpConstants$PushModeForHkAndMo getPushModeForHkAndMo(Context context) {
        if (mPushModeForHkAndMo == null) {
            PrefManager manager = PrefManager.getInstance(context);
            SmpConstants$PushModeForHkAndMo pushMode = null;
            synchronized (manager) {
                // A missing key falls back to the FCM_PRIMARY_MODE name. A stored name that
                // matches no constant leaves pushMode null, which is cached, so the lookup runs
                // again next time.
                String mode = manager.getString("push_mode", "FCM_PRIMARY_MODE");
                for (SmpConstants$PushModeForHkAndMo value : EnumSet.allOf(SmpConstants$PushModeForHkAndMo.class)) {
                    if (value.name().equals(mode)) {
                        pushMode = value;
                        break;
                    }
                }
            }
            mPushModeForHkAndMo = pushMode;
        }
        return mPushModeForHkAndMo;
    }

    /**
     * Reports the SPP app ID only as whether it is empty, and the push mode as its name, or an
     * empty string while uncached.
     */
    @Override
    public String toString() {
        return "D:" + false
                + ", O:" + mOptInPolicy
                + ", S:" + TextUtils.isEmpty(mSppAppId)
                + ", M:" + false
                + ", P:" + (mPushModeForHkAndMo == null ? "" : mPushModeForHkAndMo.name());
    }
}
