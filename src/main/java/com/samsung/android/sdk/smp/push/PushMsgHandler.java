package com.samsung.android.sdk.smp.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.gdpr.GDPRManager;
import com.samsung.android.sdk.smp.marketing.MarketingManager;
import com.samsung.android.sdk.smp.push.ack.AckManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * This class allows the app to handle smp push message.
 */
public final class PushMsgHandler {
    private static final String TAG = "PushMsgHandler";

    /**
     * Returns reqId.
     *
     * @param pushType push type
     * @param reqId request id
     * @return parsed request id
     */
    public static String getRequestId(String pushType, String reqId) {
        // An empty or null reqId yields null, so callers must handle a missing id.
        if (TextUtils.isEmpty(reqId)) {
            return null;
        }

        // The pattern is anchored at the start and both groups may be empty, so "smp--" also
        // matches. For example, "smp-ab12-345xyz" becomes "smp-ab12-345".
        Pattern pattern = Pattern.compile("^(smp)-[a-zA-Z0-9]*-[0-9]*");
        Matcher matcher = pattern.matcher(reqId);

        String parsedReqId;

        if (matcher.find()) {
            parsedReqId = reqId.substring(0, matcher.end());
        } else {
            // Only spp ids are cut, at the last '@', so "r1@a@b" becomes "r1@a". Other push types
            // keep an '@' unchanged.
            if ("spp".equals(pushType) && reqId.contains("@")) {
                parsedReqId = reqId.substring(0, reqId.lastIndexOf("@"));
            } else {
                parsedReqId = reqId;
            }
        }

        return parsedReqId;
    }

    /**
     * Handles smp message.
     *
     * @param appContext application context
     * @param pushMsg push message
     * @param notiId notification id
     * @param pushHandler push handler
     * @return true if the message was handled as a GDPR message, false otherwise
     */
    public static boolean handleSmpMessage(Context appContext, String pushMsg, int notiId, ISmpPushInterface pushHandler) {
        // These three gates run before parsing, so a message failing any of them is dropped unread
        // and reported as non-GDPR.
        if (PrefManager.getInstance(appContext).isSmpDeactivated()) {
            SmpLog.hi(TAG, "message received but deactivated");
            return false;
        }

        if (!PushHelper.isPushRegComplete(appContext)) {
            SmpLog.hi(TAG, "message received but push registration is not done");
            return false;
        }

        if (DeviceInfoUtil.hasSppForceActivationFeature()) {
            SmpLog.hi(TAG, "message received but not supported : spp force activation feature");
            return false;
        }

        SmpLog.i(TAG, pushMsg);

        try {
            JSONObject messageJson = new JSONObject(pushMsg);
            // Malformed JSON or a missing "type" throws here and ends in the outer catch, which
            // returns false.
            String pushType = messageJson.getString("type");

            switch (pushType) {
                case "marketing":
                case "test":
                case "passive":
                    // check to display pop-up message
                    String extMessage = messageJson.optString("extra", null);

                    // notify handler
                    try {
                        // Each handler call has its own catch, so a throwing or null pushHandler
                        // cannot stop the message from being handled.
                        pushHandler.isMarketingDisplayEnabledImpl();
                    } catch (Exception e) {
                        SmpLog.he(TAG, "Error while handling isMarketingDisplayEnabledImpl. " + e.toString());
                    }

                    // check only support push
                    if (DeviceInfoUtil.isOnlySupportGeneralPush(appContext)) {
                        // On devices that support only general push the message is dropped, but
                        // the received callback below still runs.
                        SmpLog.he(TAG, "failed. device does not support");
                    } else {
                        MarketingManager.handleMessage(appContext, notiId, pushMsg);
                    }

                    // notify handler
                    try {
                        pushHandler.marketingMessageReceivedImpl();
                    } catch (Exception e) {
                        SmpLog.e(TAG, "Error while handling marketingMessageReceivedImpl. " + e.toString());
                    }
                    // Marketing, test and passive messages always return false, even when dropped.
                    return false;
                case "system_gdpr":
                    GDPRManager.handleGDPRMessage(appContext, messageJson);
                    // This is the only path that returns true.
                    return true;
                default:
                    SmpLog.e(TAG, "Invalid message. wrong type : " + pushType);
                    return false;
            }
        } catch (Exception e) {
            SmpLog.e(TAG, "Invalid message. " + e.toString());
            return false;
        }
    }

    /**
     * Sends an acknowledgement for the message that push server received.
     *
     * @param appContext a handle to the Context
     * @param pushType a handle to the PushType
     * @param reqId a handle to the reqId
     * @param errorCode a handle to the ErrorCode
     * @param errorMsg a handle to the ErrorMessage
     */
    public static void sendMessageAck(Context appContext, String pushType, String reqId, String errorCode,
                                      String errorMsg) {
        // Without a reqId nothing is stored and no send is dispatched.
        if (TextUtils.isEmpty(reqId)) {
            SmpLog.hi(TAG, "reqId is empty. do not send ack");
            return;
        }

        SmpLog.i(TAG, "message received [reqId:" + reqId + "]");

        // Before registration completes the ack is neither stored nor scheduled.
        if (!PushHelper.isPushRegComplete(appContext)) {
            SmpLog.hi(TAG, "message received but push registration is not done");
            return;
        }

        // save ack into the database
        if (appContext != null && !TextUtils.isEmpty(reqId) && !TextUtils.isEmpty(pushType)) {
            DBHandler dbHandler = DBHandler.open(appContext);
            if (dbHandler == null) {
                SmpLog.e("AckManager", "saveAck fail. dbHandler null");
            } else {
                long timestamp = System.currentTimeMillis();
                synchronized (dbHandler) {
                    ContentValues values = new ContentValues();
                    values.put("rid", reqId);
                    values.put("ts", timestamp);
                    values.put("fail", 0);
                    values.put("type", TextUtils.isEmpty(pushType) ? "" : pushType);
                    // Error columns are set only when non-empty, so empty strings are stored as
                    // absent.
                    if (!TextUtils.isEmpty(errorCode)) {
                        values.put("errorcode", errorCode);
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        values.put("errormsg", errorMsg);
                    }
                    try {
                        // On a conflict with an existing row the new row is dropped and the old
                        // one kept. Insert errors are logged, not thrown.
                        dbHandler.mDb.insertWithOnConflict("ack", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                    } catch (Exception e) {
                        SmpLog.e("DBHandler", "fail to add ack. database insert exception." + e.toString());
                    }
                }
                dbHandler.close();
            }
        } else {
            SmpLog.e("AckManager", "saveAck fail. invalid request. reqId:" + reqId + ", pushType:" + pushType);
        }

        // Dispatch runs even when saving failed or was skipped, so acks already stored still get
        // sent.
        AckManager.dispatchSendAckTask(appContext);
    }

    /**
     * (internal usage only) Interface implemented by push client to make call-back about push receiving.
     */
    public interface ISmpPushInterface {
        void isMarketingDisplayEnabledImpl();
        void marketingMessageReceivedImpl();
    }
}
