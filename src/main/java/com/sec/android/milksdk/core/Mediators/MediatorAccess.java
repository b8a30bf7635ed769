package com.sec.android.milksdk.core.Mediators;

import android.content.Context;

import com.sec.android.milksdk.core.platform.EventBusHolder;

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

    /** whether a user is signed in (the SDK holds the signed-in user's data) */
    public boolean isLoggedIn() {
        return getUserData() != null;
    }

    public synchronized void setUserData(String userData) {
        mUserData = userData;
    }
}
