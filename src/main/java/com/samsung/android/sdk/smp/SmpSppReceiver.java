/*
 * Receives broadcasts from the SPP push service for two purposes. One is registration change
 * results, which are checked against the supported country, SMP activation state and the
 * configured SPP app id before PushHelper or PrefManager is updated. The other, for any other
 * action, is an incoming push message. It is sorted into an SMP marketing message, handed to
 * PushMsgHandler, or a general message, passed to the subclass's messageReceived hook. Incoming
 * messages are acknowledged through PushMsgHandler.sendMessageAck unless the SMP handler asks for
 * no ack.
 */
package com.samsung.android.sdk.smp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.push.FcmInterface;
import com.samsung.android.sdk.smp.push.PushHelper;
import com.samsung.android.sdk.smp.push.PushMsgHandler;

public abstract class SmpSppReceiver extends BroadcastReceiver {
  public SmpSppReceiver() {
  }

  /**
   * Subclass hook, called only for general (non-SMP) messages while the saved push type is "spp".
   */
  public abstract void messageReceived();

  public final void onReceive(Context context, Intent intent) {
    if (context == null) {
      SmpLog.e("SmpSppReceiver", "context is null");
    } else if (intent == null) {
      SmpLog.e("SmpSppReceiver", "intent is null");
    } else {
      // The application context is used for the rest of the handling, so later helpers never
      // receive the receiver's short-lived context.
      Context appContext = context.getApplicationContext();
      if ("com.sec.spp.RegistrationChangedAction".equals(intent.getAction())) {
        if (!DeviceInfoUtil.isSupportCountryCode()) {
          SmpLog.he("SmpSppReceiver", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
          return;
        }

        PrefManager prefManager = PrefManager.getInstance(appContext);
        if (prefManager.isSmpDeactivated()) {
          SmpLog.hi("SmpSppReceiver", "onPushRegResult. smp is deactivated. do nothing");
          return;
        }

        InitOptionsHolder optionsHolder = InitOptionsHolder.getInstance();
        String sppAppId = optionsHolder.getSppAppId(appContext);
        String receivedAppId = intent.getStringExtra("appId");
        // Results for another app's SPP registration are dropped. A null configured id also drops
        // every result.
        if (sppAppId == null || !sppAppId.equals(receivedAppId)) {
          SmpLog.w("SmpSppReceiver", "onPushRegResult. appid not matched");
          return;
        }

        // Missing extras default to error 1000 and status 1, so an intent without a status takes
        // the registration-failure path.
        int error = intent.getIntExtra("Error", 1000);
        int status = intent.getIntExtra("com.sec.spp.Status", 1);
        PushHelper pushHelper = PushHelper.getInstance();
        // This pair of values is treated as SPP being deactivated. Stored push info is removed
        // only if SPP is the current push type, and then the switch to FCM is requested.
        if (error == 4017 && (status == 0 || status == 2)) {
          synchronized(pushHelper) {
            SmpLog.hi("PushHelper", "SPP is deactivated");
            if ("spp".equals(PrefManager.getInstance(appContext).getPushType())) {
              PrefManager.getInstance(appContext).removePushInfoAndSaveToCache();
              synchronized(pushHelper) {
                FcmInterface.switchToFCMIfNot(appContext);
              }
            }
          }

          return;
        }

        String registrationId;
        // A status 0 with an empty token is still reported as a registration failure, with its own
        // error code.
        if (status == 0) {
          registrationId = intent.getStringExtra("RegistrationID");
          if (TextUtils.isEmpty(registrationId)) {
            pushHelper.handlePushRegistrationFail(appContext, "spp", "SMP_5003", "SPP error. SPP Token is empty");
          } else {
            pushHelper.handlePushRegistrationSuccess(appContext, "spp", registrationId);
          }
        } else if (status == 1) {
          // The error extra, converted to a string, becomes the failure code.
          pushHelper.handlePushRegistrationFail(appContext, "spp", error + "", "");
        } else if (status == 2) {
          // Deregistration clears stored push info only when SPP is the active push type. Statuses
          // other than 0, 1 and 2 fall through with no action.
          synchronized(pushHelper) {
            SmpLog.hi("PushHelper", "push deregistration");
            if ("spp".equals(PrefManager.getInstance(appContext).getPushType())) {
              PrefManager.getInstance(appContext).removePushInfoAndSaveToCache();
            }
          }
        }
      } else {
        // Holds the ack state. pushType and errorCode start as "spp" and null, and the branches
        // below change them before the ack is sent.
        boolean sendAck = true;
        new PushMsgHandler();
        BaseBundle extras = intent.getExtras();
        PushMsgHandler.ISmpPushInterface pushInterface = new PushMsgHandler.ISmpPushInterface() {
          public final void isMarketingDisplayEnabledImpl() {
          }
          public final void marketingMessageReceivedImpl() {
          }
        };
        String pushType = "spp";
        if (!DeviceInfoUtil.isSupportCountryCode()) {
          SmpLog.he("PushMsgHandler", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
          return;
        }

        String errorCode = null;
        String requestId;
        String msg;
        // With no extras, msg stays null and the message goes down the general path.
        if (extras == null) {
          requestId = PushMsgHandler.getRequestId("spp", null);
          msg = null;
        } else {
          requestId = PushMsgHandler.getRequestId("spp", extras.getString("notificationId"));
          msg = extras.getString("msg");
        }

        // SMP marketing messages are marked with msg "ppmt"; anything else is a general push
        if ("ppmt".equals(msg)) {
          SmpLog.hi("PushMsgHandler", "message received : smp");
          // Extras are non-null here because msg was read from them. The SMP handler's return
          // value decides whether an ack is sent.
          sendAck = PushMsgHandler.handleSmpMessage(appContext, extras.getString("appData"), 0, pushInterface);
          // A null push type is passed to the ack once the message has been handled.
          pushType = null;
        } else {
          SmpLog.hi("PushMsgHandler", "message received : general");
          String savedPushType = PrefManager.getInstance(appContext).getPushType();
          // A general message that arrives while SPP is not the saved push type is not delivered
          // to the subclass, and is acked with error code EACK001 and push type "spp".
          if (!"spp".equals(savedPushType)) {
            SmpLog.hi("PushMsgHandler", "message received but type mismatched. type : " + savedPushType);
            SmpLog.e("PushMsgHandler", "error : " + requestId + " will not be delivered");
            errorCode = "EACK001";
          } else {
            messageReceived();
            pushType = null;
          }
        }

        // Only the SMP path can clear this flag, so general messages are always acked.
        if (sendAck) {
          PushMsgHandler.sendMessageAck(appContext, "spp", requestId, errorCode, pushType);
        }
      }
    }
  }
}
