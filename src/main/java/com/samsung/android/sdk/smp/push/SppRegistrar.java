package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

/**
 * Registration with the Samsung push service (SPP, the system app com.sec.spp.push). The request
 * goes to SPP as a broadcast; SPP answers with com.sec.spp.RegistrationChangedAction, which
 * SmpSppReceiver handles. Without SPP on the device, registration fails at once.
 */
public final class SppRegistrar {
    private static final String TAG = "SppRegistrar";
    public static final String SPP_PACKAGE = "com.sec.spp.push";
    public static final String ACTION_SPP_REQUEST = "com.sec.spp.action.SPP_REQUEST";

    public static void register(Context context) {
        SmpLog.i(TAG, "type : spp");
        PushHelper pushHelper = PushHelper.getInstance();
        String sppAppId = InitOptionsHolder.getInstance().getSppAppId(context);
        if (TextUtils.isEmpty(sppAppId)) {
            pushHelper.handlePushRegistrationFail(context, "spp", "SMP_5001", "SPP app id is not set");
            return;
        }
        if (!DeviceInfoUtil.isPkgInstalled(context, SPP_PACKAGE)) {
            pushHelper.handlePushRegistrationFail(context, "spp", "SMP_5002", "SPP is not installed on this device");
            return;
        }
        Intent intent = new Intent(ACTION_SPP_REQUEST);
        intent.setPackage(SPP_PACKAGE);
        intent.putExtra("reqType", 1);
        intent.putExtra("appId", sppAppId);
        intent.putExtra("userdata", context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Returns false when SPP is already the push type; otherwise starts SPP registration and
     * returns true.
     */
    public static boolean switchToSPPIfNot(Context context) {
        String pushType = PrefManager.getInstance(context).getPushType();
        if ("spp".equals(pushType)) {
            return false;
        }
        SmpLog.hi(TAG, "switch " + pushType + " to SPP");
        register(context);
        return true;
    }
}
