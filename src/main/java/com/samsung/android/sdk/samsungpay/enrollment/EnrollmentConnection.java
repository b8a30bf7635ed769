/*
 * Links the manager to the enrollment service. On connect it stores the service proxy, registers
 * the manager's callback and starts a session with the SDK version name and the manager's pid; on
 * disconnect it clears the proxy.
 */
package com.samsung.android.sdk.samsungpay.enrollment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.SSamsungPay;

class EnrollmentConnection implements ServiceConnection {
    EnrollmentManager manager;

    EnrollmentConnection() {
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName arg0) {
        this.manager.mService = null;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.manager.mService = ISEnrollmentManager.Stub.asInterface(iBinder);
        try {
            // The callback is registered before initiateSession so the completion can reach it.
            this.manager.mService.setSEnrollmentCallback(this.manager.mSpayCallback);
            this.manager.mService.initiateSession(new SSamsungPay().getVersionName(), this.manager.mPid);
        } catch (RemoteException e) {
            // A remote failure is only printed, leaving mService set with no session started.
            e.printStackTrace();
        }
    }
}
