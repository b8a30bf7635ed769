package com.sec.android.milksdk.core.Mediators;

import android.content.Context;
import android.content.Intent;

import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.AppVersionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ConfigStore;
import ecomapi.EcomServerConfig;
import radonapi.RadonServerConfig;

/**
 * The SDK's access to the signed-in user's state. Here: the user data the promotion calls send.
 */
public class MediatorAccess extends BaseMediator {

    /** The broadcast that asks the main screen to sign the user in. */
    public static final String SIGN_IN_ACTION = "samsung_account_login_request";

    private static final MediatorAccess INSTANCE = new MediatorAccess();

    private MediatorAccess() {
        super("MediatorAccess");
    }

    private String mUserData;
    private AccountDetails mAccount;
    private String mLoginSource;
    private String mEppMarketingName;
    private Boolean mEppVerified;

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

    /** Keeps the Samsung account signed in with (null at sign-out). */
    public synchronized void setAccountDetails(AccountDetails account) {
        mAccount = account;
    }

    /** the Samsung account signed in with, or null */
    public synchronized AccountDetails getAccountDetails() {
        return mAccount;
    }

    /** Notes where the next sign-in was asked from (a deep link, a screen). */
    public synchronized void setLoginSource(String source) {
        mLoginSource = source;
    }

    /**
     * Asks the app's main screen to sign the user in (the broadcast SIGN_IN_ACTION, with the source
     * under "source"), noting where it was asked from.
     */
    public void startLogin(String source) {
        setLoginSource(source);
        Context context = getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(SIGN_IN_ACTION).setPackage(context.getPackageName())
                    .putExtra("source", source));
        }
    }

    /** Keeps the employee (EPP) store the user shops in: its marketing name and whether the membership is verified. */
    public synchronized void setEppStore(String marketingName, Boolean verified) {
        mEppMarketingName = marketingName;
        mEppVerified = verified;
    }

    /** the marketing name of the employee (EPP) store the user shops in, or null */
    public synchronized String getEppMarketingName() {
        return mEppMarketingName;
    }

    /** whether the user's employee (EPP) membership is verified, or null when not known */
    public synchronized Boolean isEppVerified() {
        return mEppVerified;
    }

    /** Asks the app's main screen to sign the user in, as {@link #startLogin}. */
    public void signIn(String source) {
        startLogin(source);
    }

    /** whether a Samsung account is signed in */
    public synchronized boolean isSamsungAccount() {
        return mAccount != null;
    }

    /** the signed-in account's GUID, or null */
    public synchronized String getGuid() {
        return mAccount == null ? null : mAccount.getGUID();
    }

    /** the signed-in account's SSO access token, or null */
    public synchronized String getSsoAuthToken() {
        return mAccount == null ? null : mAccount.getAccessToken();
    }

    /** the signed-in account's name, or null */
    public synchronized String getUserName() {
        return mAccount == null ? null : mAccount.getName();
    }

    /** the id (email) the account signs in with, or null */
    public synchronized String getLoginId() {
        return mAccount == null ? null : mAccount.getEmail();
    }

    /** the signed-in account's country, else the device's */
    public synchronized String getCountryCode() {
        return mAccount != null && mAccount.getCountryCode() != null ? mAccount.getCountryCode() : AppVersionUtil.getCountry();
    }

    /** On the app's bus (the app registers it) it takes no events. */
    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }

    @Override
    protected String getProperty(String key) {
        return null;
    }
}
