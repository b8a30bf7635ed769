/*
 * Receives enrollment events from the remote service and hands them to the owning manager. A
 * completed session stores the key and immediately requests detail info from the service. Failure,
 * readiness and enrollment become handler messages with codes 100, 101 and 102, so listeners run
 * on the handler's thread rather than the binder thread. The manager field must be set before the
 * service calls back.
 */
package com.samsung.android.sdk.samsungpay.enrollment;

import android.os.Message;
import android.os.RemoteException;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
class EnrollmentCallback extends ISEnrollmentCallback.Stub {
    EnrollmentManager manager;

    EnrollmentCallback() {
    }

    @Override // com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback
    public void onInitiateCompleted(String sessionKey) throws RemoteException {
        LogInstrumentation.d("EnrollmentManager", "onInitiateCompleted");
        // The key is stored before requestDetailInfo so it is already available when the follow-up
        // results arrive.
        this.manager.mSessionKey = sessionKey;
        this.manager.mService.requestDetailInfo();
    }

    @Override // com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback
    public void onInitiateFailed(int errCode, String errMsg) {
        Message msg = new Message();
        msg.what = 100;
        // The service's errCode is not forwarded; every initiation failure reaches onFailed as
        // -103 with the service's message.
        msg.arg1 = -103;
        msg.obj = errMsg;
        this.manager.mEnrollEventHandler.sendMessage(msg);
    }

    @Override // com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback
    public void onReadyEnrollment(String configInfo) {
        Message msg = new Message();
        msg.what = 101;
        msg.obj = configInfo;
        this.manager.mEnrollEventHandler.sendMessage(msg);
    }

    @Override // com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback
    public void onCardEnrolled() {
        Message msg = new Message();
        msg.what = 102;
        this.manager.mEnrollEventHandler.sendMessage(msg);
    }
}
