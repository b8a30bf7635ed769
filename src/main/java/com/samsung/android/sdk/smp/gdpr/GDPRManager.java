/*
 * Turns a server GDPR message into a background GDPR task, and carries out the network exchange
 * that task starts. handleGDPRMessage only checks the request id and packs it into the task
 * bundle. requestGDPR, called later with that id, reads the app id, smp id and uid, sends a GET,
 * and on GET success calls itself once more with POST. A POST is therefore only sent after a
 * successful GET in the same call chain.
 */
package com.samsung.android.sdk.smp.gdpr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import org.json.JSONObject;

/**
 * GDPR requests pushed by the server ("system_gdpr" messages): the request id of the message is
 * handed to a GDPR task, which reads the request (GET) and then answers it with this device's
 * smp id and guid (POST).
 */
public final class GDPRManager {
    private static final String TAG = "GDPRManager";

    public enum GDPRRequestType {
        GET,
        POST
    }

    public static void handleGDPRMessage(Context context, JSONObject message) {
        // optString with a null fallback yields null for a missing key, so the isEmpty check below
        // rejects both a missing id and an empty one.
        String requestId = message.optString("requestId", null);
        if (TextUtils.isEmpty(requestId)) {
            SmpLog.e(TAG, "invalid gdpr message. requestId is empty");
            return;
        }
        Bundle data = new Bundle();
        data.putString("requestId", requestId);
        STaskDispatcher.dispatchOnService(context, new STask(STask.CommonAction.GDPR, data));
    }

    public static void requestGDPR(Context context, String requestId, GDPRRequestType type) {
        String appId = InitOptionsHolder.getInstance().getAppId(context);
        PrefManager prefManager = PrefManager.getInstance(context);
        String smpId = prefManager.getSmpID();
        String uid = prefManager.getUID();
        // The uid is not checked here; it may be empty and is still passed on to either request.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(requestId) || TextUtils.isEmpty(smpId)) {
            SmpLog.e(TAG, "fail to request gdpr. invalid params");
            return;
        }
        NetworkRequest request = GDPRRequestType.GET.equals(type)
                ? new GetGDPRRequest(appId, requestId, smpId, uid)
                : new PostGDPRRequest(appId, requestId, smpId, uid);
        NetworkResult result = NetworkManager.request(context, request, 60);
        if (!result.mIsSuccess) {
            SmpLog.e(TAG, "gdpr " + type + " fail. " + result.mResponseCode);
            return;
        }
        SmpLog.i(TAG, "gdpr " + type + " success");
        if (GDPRRequestType.GET.equals(type)) {
            // The recursion goes one level deep only: the POST call never enters this branch, and
            // a failed POST just logs.
            requestGDPR(context, requestId, GDPRRequestType.POST);
        }
    }
}
