/*
 * Firebase messaging entry point for the SDK. The class is abstract and both callbacks are final,
 * so an app subclasses it without changing their behaviour. onMessageReceived passes SMP messages,
 * those with a "ppmt" data field, to PushMsgHandler and acknowledges each handled message. A
 * general message gets error EACK001 when the stored push type is not "fcm". onNewToken stores a
 * refreshed token as "pid" only while the SDK is active and the push type is "fcm". In that case
 * it also triggers a client upload once the initial upload is done. Both callbacks stop early when
 * the country code is not supported.
 */
package com.samsung.android.sdk.smp;

import android.content.Context;

import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.push.PushMsgHandler;

import java.util.Map;

public abstract class SmpFcmService extends FirebaseMessagingService {
    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        boolean handled;
        String errorCode = null;
        String errorPushType = null;
        Map<String, String> data = remoteMessage.getData();
        int priority = remoteMessage.getPriority();
        // The created handler is not kept; every PushMsgHandler call below is static.
        new PushMsgHandler();
        Context applicationContext = getApplicationContext();
        // Both hooks have empty bodies, so handleSmpMessage gets no app-side behaviour through
        // them.
        PushMsgHandler.ISmpPushInterface smpPushInterface = new PushMsgHandler.ISmpPushInterface() {
            @Override // com.samsung.android.sdk.smp.push.PushMsgHandler.ISmpPushInterface
            public final void isMarketingDisplayEnabledImpl() {
            }

            @Override // com.samsung.android.sdk.smp.push.PushMsgHandler.ISmpPushInterface
            public final void marketingMessageReceivedImpl() {
            }
        };
        if (!DeviceInfoUtil.isSupportCountryCode()) {
            SmpLog.he("PushMsgHandler", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }
        // The request id is built from "smp-requestID", or from null when the data map or field is
        // absent. It is used in the ack and in the mismatch log.
        String requestId = PushMsgHandler.getRequestId("fcm", data == null ? null : data.get("smp-requestID"));
        String ppmt = data == null ? null : data.get("ppmt");
        if (ppmt != null) {
            SmpLog.hi("PushMsgHandler", "message received : smp");
            handled = PushMsgHandler.handleSmpMessage(applicationContext, ppmt, priority, smpPushInterface);
        } else {
            SmpLog.hi("PushMsgHandler", "message received : general");
            PrefManager prefManager = PrefManager.getInstance(applicationContext);
            String pushType = prefManager.getPushType();
            // Both branches set handled to true, so general messages are always acknowledged; a
            // type mismatch only adds an error code and push type to the ack.
            if ("fcm".equals(pushType)) {
                handled = true;
            } else {
                SmpLog.hi("PushMsgHandler", "message received but type mismatched. type : " + pushType);
                SmpLog.e("PushMsgHandler", "error : " + requestId + " will not be delivered");
                errorCode = "EACK001";
                errorPushType = "fcm";
                handled = true;
            }
        }
        // For SMP messages, whether an ack is sent depends on what handleSmpMessage returned.
        if (handled) {
            PushMsgHandler.sendMessageAck(applicationContext, "fcm", requestId, errorCode, errorPushType);
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        if (!DeviceInfoUtil.isSupportCountryCode()) {
            SmpLog.he("SmpFcmService", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }
        Context applicationContext = getApplicationContext();
        PrefManager prefManager = PrefManager.getInstance(applicationContext);
        if (prefManager.isSmpDeactivated()) {
            SmpLog.hi("SmpFcmService", "token refreshed. smp is deactivated. do nothing");
            return;
        }
        String pushType = prefManager.getPushType();
        if (!"fcm".equals(pushType)) {
            SmpLog.hi("SmpFcmService", "token refreshed but push type is " + pushType + ". skip this");
            SmpLog.i("SmpFcmService", "new token received");
            return;
        }
        SmpLog.hi("SmpFcmService", "token refreshed");
        // The new token is written under the PrefManager lock, which other code holding that
        // instance can also take.
        synchronized (prefManager) {
            prefManager.putString("pid", token);
        }
        // The upload runs only after the initial upload is done, with the fail count reset first;
        // otherwise the token is only stored.
        if (DataManager.isInitialUploadDone(applicationContext)) {
            prefManager.setUploadFailCount(0);
            DataManager.triggerUploadClientsNow(applicationContext, false);
        }
        // The token change is broadcast whether or not an upload was triggered.
        SmpBroadcastHelper.broadcastTokenChanged(applicationContext, "fcm", token);
    }
}
