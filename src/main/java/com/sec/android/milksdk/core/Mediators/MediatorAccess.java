package com.sec.android.milksdk.core.Mediators;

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

    /** whether a user is signed in (the SDK holds the signed-in user's data) */
    public boolean isLoggedIn() {
        return getUserData() != null;
    }

    public synchronized void setUserData(String userData) {
        mUserData = userData;
    }
}
