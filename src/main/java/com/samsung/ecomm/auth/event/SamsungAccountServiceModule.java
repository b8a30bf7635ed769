/*
 * Keeps one process-wide wrapper around the account service's AIDL interface, created on first
 * request. The component sets the binder once connected, then registers callbacks and requests
 * tokens through it.
 */
package com.samsung.ecomm.auth.event;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.msc.sa.aidl.ISACallback;
import com.msc.sa.aidl.ISAService;

/**
 * Wrapper for SamsungAccount API related code. The shared service instance
 * is created lazily.
 *
 */

public class SamsungAccountServiceModule {
    private static SamsungAccountService mService;

    /**
     * Creates the shared instance on the first call; later calls return the same object, including
     * any binder it holds.
     */
    public static SamsungAccountService getSamsungAccountInstance() {
        if (mService == null) {
            mService = new SamsungAccountService();
        }
        return mService;
    }

    public static class SamsungAccountService {
        public ISAService mISaService;

        public void setServiceBinder(IBinder service) {
            mISaService = ISAService.Stub.asInterface(service);
        }

        /**
         * Returns false when no binder is set.
         */
        public boolean unregisterCallback(String samsungAccountRegCode) throws RemoteException {
            if ( mISaService != null ) {
                return mISaService.unregisterCallback(samsungAccountRegCode);
            }
            return false;
        }

        /**
         * Returns null when no binder is set, which callers read as a failed registration.
         */
        public String registerCallback(String samsungAccountClientId, String samsungAccountClientSecret, String packageName, ISACallback samsungAccountCallback) throws RemoteException {
            if ( mISaService != null ) {
                String regCode = mISaService.registerCallback(samsungAccountClientId, samsungAccountClientSecret, packageName, samsungAccountCallback);
                return regCode;
            }
            return null;
        }
        /**
         * With no binder set the call throws, which sendSSOTokenRequest catches by falling back to
         * launchSSOPopup.
         */
        public boolean requestAccessToken(int requestId, String samsungAccountRegCode, Bundle samsungAppBundle) throws RemoteException {
            return mISaService.requestAccessToken(requestId, samsungAccountRegCode, samsungAppBundle);

        }
    }

}
