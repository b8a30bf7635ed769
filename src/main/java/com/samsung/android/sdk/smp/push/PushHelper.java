/*
 * Chooses between the FCM and SPP push platforms and handles registration results, keeping the
 * push type and token in PrefManager. The choice depends on whether the device is in China, or in
 * Hong Kong or Macau, and there on the configured PushModeForHkAndMo. In FCM-primary mode, a
 * failed registration flips a stored "next_push_type" so the next attempt uses the other platform.
 * A success stores "pid" and "ptype", then broadcasts either a first registration or a token
 * change. The result handlers and the platform switch run under the singleton's lock.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;

import com.samsung.android.sdk.smp.SmpConstants$PushModeForHkAndMo;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;

public final class PushHelper {
    public static PushHelper mPushHelper = null;

    private PushHelper() {
    }

    /**
     * Creates the single instance lazily. The class lock makes concurrent first calls share one
     * object.
     */
    public static synchronized PushHelper getInstance() {
        PushHelper pushHelper;
        synchronized (PushHelper.class) {
            if (mPushHelper == null) {
                mPushHelper = new PushHelper();
            }
            pushHelper = mPushHelper;
        }
        return pushHelper;
    }

    public boolean isValidPushRegistration(Context context, String pushType) {
        return isValidPushRegistrationFeature(context, pushType);
    }

    /**
     * Picks the target platform by region. China calls switchToSPPIfNot. Hong Kong and Macau
     * follow the configured mode, and FCM-primary or any other mode makes no switch. Everywhere
     * else switches to FCM. Returns true when a switch was started. When no switch happens, an FCM
     * token refresh is requested instead, which does nothing unless the stored type is "fcm".
     */
    public final boolean validateAndSwitchPushPlatform(Context context) {
        synchronized (this) {
            boolean switchToFCMIfNot;
            if (DeviceInfoUtil.isCN()) {
                switchToFCMIfNot = SppRegistrar.switchToSPPIfNot(context);
            } else if (isHKMO()) {
                SmpConstants$PushModeForHkAndMo pushModeForHkAndMo = InitOptionsHolder.getInstance().getPushModeForHkAndMo(context);
                if (SmpConstants$PushModeForHkAndMo.FCM_ONLY_MODE.equals(pushModeForHkAndMo)) {
                    switchToFCMIfNot = FcmInterface.switchToFCMIfNot(context);
                } else if (SmpConstants$PushModeForHkAndMo.SPP_ONLY_MODE.equals(pushModeForHkAndMo)) {
                    switchToFCMIfNot = SppRegistrar.switchToSPPIfNot(context);
                } else {
                    switchToFCMIfNot = false;
                }
            } else {
                switchToFCMIfNot = FcmInterface.switchToFCMIfNot(context);
            }
            if (!switchToFCMIfNot) {
                FcmInterface.updatePushTokenIfChanged(context);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the type to register with. China, or devices with the SPP force-activation feature,
     * get "spp". Hong Kong and Macau get the fixed type of an only-mode, or otherwise the stored
     * "next_push_type", which defaults to "fcm" and maps unknown values to "fcm". Every other
     * device gets "fcm".
     */
    public static String getRegisterPushType(Context context) {
        if (!DeviceInfoUtil.isCN() && !DeviceInfoUtil.hasSppForceActivationFeature()) {
            if (isHKMO()) {
                SmpConstants$PushModeForHkAndMo pushModeForHkAndMo = InitOptionsHolder.getInstance().getPushModeForHkAndMo(context);
                if (SmpConstants$PushModeForHkAndMo.SPP_ONLY_MODE.equals(pushModeForHkAndMo)) {
                    return "spp";
                }
                if (SmpConstants$PushModeForHkAndMo.FCM_ONLY_MODE.equals(pushModeForHkAndMo)) {
                    return "fcm";
                }
                SharedDataManager prefManager = PrefManager.getInstance(context);
                String nextPushType;
                synchronized (prefManager) {
                    nextPushType = prefManager.getString("next_push_type", "fcm");
                }
                return "spp".equals(nextPushType) ? "spp" : "fcm";
            }
            return "fcm";
        }
        return "spp";
    }

    /**
     * Registration counts as complete once a non-empty push type is stored.
     */
    public static synchronized boolean isPushRegComplete(Context context) {
        boolean z;
        synchronized (PushHelper.class) {
            z = !TextUtils.isEmpty(PrefManager.getInstance(context).getPushType());
        }
        return z;
    }

    /**
     * Restricts only Hong Kong and Macau devices in FCM-primary mode. There, once a type is
     * stored, a success from the other platform is rejected, so the first completed registration
     * is kept. Anywhere else, or before a registration completes, a request is valid. pushType
     * must be non-null when the comparison is reached.
     */
    public final synchronized boolean isValidPushRegistrationFeature(Context context, String pushType) {
        if (!(isHKMO() && SmpConstants$PushModeForHkAndMo.FCM_PRIMARY_MODE.equals(InitOptionsHolder.getInstance().getPushModeForHkAndMo(context)))) {
            return true;
        }
        if (isPushRegComplete(context)) {
            String currentPushType = PrefManager.getInstance(context).getPushType();
            if (!pushType.equals(currentPushType)) {
                SmpLog.hi("PushHelperFeature", "push registration success but not valid request : already registered to " + currentPushType + ". keep the current");
                return false;
            }
            return true;
        }
        return true;
    }

    public static boolean isHKMO() {
        // The empty check also guards the switch, which would throw on a null string. Two- and
        // three-letter codes are both accepted, so "HK" and "HKG" return true. Matching is
        // case-sensitive, so "hk" returns false.
        String countryIsoCode = DeviceInfoUtil.getCountryIsoCode();
        if (TextUtils.isEmpty(countryIsoCode)) {
            SmpLog.w("PushHelperFeature", "country iso code is empty");
            return false;
        }
        switch (countryIsoCode) {
            case "HK":
            case "MO":
            case "HKG":
            case "MAC":
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the opposite of the type that just failed: "fcm" stores "spp", while any other value,
     * including "spp" or null, stores "fcm". getRegisterPushType reads this entry on the next
     * attempt.
     */
    public static void togglePushTypeForFcmPrimaryMode(Context context, String pushType) {
        String nextPushType;
        if ("fcm".equals(pushType)) {
            nextPushType = "spp";
        } else {
            nextPushType = "fcm";
        }
        SmpLog.i("PushHelperFeature", "toggle next push type : " + nextPushType);
        SharedDataManager prefManager = PrefManager.getInstance(context);
        synchronized (prefManager) {
            prefManager.putString("next_push_type", nextPushType);
        }
    }

    public final synchronized void handleBootOrUpdateEvent() {
    }

    public final void handlePushRegistrationSuccess(Context context, String pushType, String pushToken) {
        synchronized (this) {
            SmpLog.hi("PushHelper", "push registration success");
            if (context == null) {
                SmpLog.e("PushHelper", "handlePushRegistrationSuccess. context is null");
                return;
            }
            boolean isValid;
            // A token equal to the stored one is ignored, so repeated callbacks with the same
            // token cause no second broadcast. Any other token goes through the Hong Kong and
            // Macau primary-mode rule.
            if (pushToken.equals(PrefManager.getInstance(context).getPushToken())) {
                SmpLog.hi("PushHelper", "push registration success but not valid request : already registered with the same token. ignore it");
                isValid = false;
            } else {
                isValid = isValidPushRegistrationFeature(context, pushType);
            }
            if (!isValid) {
                return;
            }
            // a stored or cached push type means this is a token change rather than a first registration
            boolean isTokenChange;
            if (isPushRegComplete(context)) {
                isTokenChange = true;
            } else {
                SharedDataManager cachePrefs = PrefManager.getInstance(context);
                String cachedPushType;
                synchronized (cachePrefs) {
                    cachedPushType = cachePrefs.getString("ptype_cache", null);
                }
                isTokenChange = !TextUtils.isEmpty(cachedPushType);
            }
            // The token and type are written before broadcasting, so anything reading PrefManager
            // after the broadcast sees the new values. Writing "ptype" also makes
            // isPushRegComplete true for later calls.
            SharedDataManager prefManager = PrefManager.getInstance(context);
            synchronized (prefManager) {
                prefManager.putString("pid", pushToken);
            }
            synchronized (prefManager) {
                prefManager.putString("ptype", pushType);
            }
            if (isTokenChange) {
                SmpBroadcastHelper.broadcastTokenChanged(context, pushType, pushToken);
            } else {
                SmpBroadcastHelper.broadcastPushRegSuccess(context, pushType, pushToken);
            }
            // Exactly one follow-up runs. Devices with force activation get the force-activation
            // init broadcast. General-push-only devices get an init-success broadcast. All other
            // devices get an immediate client upload.
            if (DeviceInfoUtil.hasSppForceActivationFeature()) {
                SmpBroadcastHelper.broadcastSmpInitSuccessForSppForceActivationFeature(context);
            } else if (DeviceInfoUtil.isOnlySupportGeneralPush(context)) {
                SmpBroadcastHelper.broadcastSmpInitSuccess(context, false);
            } else {
                DataManager.triggerUploadClientsNow(context, true);
            }
        }
    }

    /**
     * A failure after a completed registration is dropped, so a late failure from the other
     * platform leaves the stored one alone. Before completion, FCM-primary mode on Hong Kong and
     * Macau flips the next type, and then the failure is broadcast with its code and message.
     */
    public final void handlePushRegistrationFail(Context context, String pushType, String errorCode, String errorMessage) {
        synchronized (this) {
            // The message is appended after ", " only when non-empty. For example: "push
            // registration fail - SMP_0003, FCM error. FCM token is empty".
            SmpLog.he("PushHelper", "push registration fail - " + errorCode
                    + (TextUtils.isEmpty(errorMessage) ? "" : ", ".concat(errorMessage)));
            if (context == null) {
                SmpLog.e("PushHelper", "handlePushRegistrationFail. context is null");
                return;
            }
            if (isPushRegComplete(context)) {
                return;
            }
            if (isHKMO() && SmpConstants$PushModeForHkAndMo.FCM_PRIMARY_MODE.equals(InitOptionsHolder.getInstance().getPushModeForHkAndMo(context))) {
                togglePushTypeForFcmPrimaryMode(context, pushType);
            }
            SmpBroadcastHelper.broadcastPushRegFail(context, pushType, errorCode, errorMessage);
        }
    }
}
