package com.sec.android.milksdk.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.Logger2;

public class SyncAuthenticatorService extends Service {

    private SyncAuthenticator authenticator;

    @Override
    public void onCreate() {
        Logger2.log("SyncAuthenticatorService", "SyncAuthenticatorService onCreate");
        // A new authenticator per service instance. onBind depends on it, and the Service
        // lifecycle runs onCreate before onBind.
        authenticator = new SyncAuthenticator(this);
    }

    /*
    * When the system binds to this Service to make the RPC call
    * return the authenticator's IBinder.
    */
    @Override
    public IBinder onBind(Intent intent) {
        Logger2.log("SyncAuthenticatorService", "SyncAuthenticatorService onBind");
        return authenticator.getIBinder();
    }
}
