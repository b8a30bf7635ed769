package com.sec.android.milksdk.core.Mediators;

import android.content.Context;

import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.HashMap;
import java.util.Map;

import config.ConfigStore;
import ecomapi.EcomServerConfig;
import radonapi.RadonServerConfig;

/**
 * The SDK's access to the signed-in user's state. Here: the user data the promotion calls send.
 */
public class MediatorAccess {

    private static final MediatorAccess INSTANCE = new MediatorAccess();

    private String mUserData;

    public static MediatorAccess getInstance() {
        return INSTANCE;
    }

    /** the signed-in user's data as the promotion server takes it, or null */
    public synchronized String getUserData() {
        return mUserData;
    }

    /** the application context the SDK was given, or null */
    public Context getContext() {
        return EventBusHolder.getInstance().getContext();
    }

    /** the device the identifiers of the promotion calls are read from: its context */
    public Context getDeviceInfo() {
        return getContext();
    }

    /** the parameters every analytics event of the SDK carries: the app mode and the sign-in state */
    public Map<String, String> getAnalyticsParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_mode", AppMode.getCurrent().name());
        params.put("logged_in", String.valueOf(isLoggedIn()));
        return params;
    }

    /** Points the ecom and radon servers at the ones the stored configuration names. */
    public void updatePlatformConfiguration() {
        ConfigStore config = ConfigStore.getInstance();
        String ecomServer = config.getString("ecom_api_server", null);
        if (ecomServer != null && !ecomServer.isEmpty()) {
            EcomServerConfig.setServer(ecomServer, config.getInt("ecom_api_port", -1));
        }
        String radonServer = config.getString("radon_api_server", null);
        if (radonServer != null && !radonServer.isEmpty()) {
            RadonServerConfig.setServer(radonServer, config.getInt("radon_api_port", -1));
        }
    }

    /** whether a user is signed in (the SDK holds the signed-in user's data) */
    public boolean isLoggedIn() {
        return getUserData() != null;
    }

    public synchronized void setUserData(String userData) {
        mUserData = userData;
    }
}
