/*
 * Drives Samsung account sign-in through two routes: a bound AIDL service that returns access
 * tokens through a registered callback, and activities started for a result when the service route
 * cannot be used. The constructor binds the service and reads the provider version;
 * onServiceConnected then registers SACallback and stores the registration code that every service
 * token request needs. handleSALoginEventCall stores the listener and picks the route: if an
 * account email is found on the device, the token is requested from the service with a 10-second
 * timer that falls back to the popup, otherwise the add-account activity is launched.
 * SACallback.onReceiveAccessToken caches the returned fields and hands the listener a JSON
 * SamsungAccountDetails, while mSSOLaunched stops a second activity from starting until a callback
 * or handleSALoginIntentFailure clears it. unbindServiceOnDestroy undoes the binding and the
 * registration.
 */
package com.samsung.ecomm.auth.event;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.msc.sa.aidl.ISACallback;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.samsung.ecomm.auth.model.SamsungAccountDetails;
import com.samsung.ecomm.auth.util.SamsungAccountUtils;

import java.util.List;

@Instrumented
public class SamsungAccountComponent {

    /**
     * Set from the context's package name by every constructor call and sent as the mypackage
     * extra; being static, the most recently constructed instance decides it for all instances,
     * and a null context leaves it empty.
     */
    private static String SAMSUNG_PACKAGE_NAME ;

    /**
     * Request id passed to requestAccessToken; it matches none of the three refresh ids below, so
     * replies to these requests take the full-login branch in SACallback.
     */
    private static final int ACCESS_TOKEN_REQUEST_CODE = 12345;
    /**
     * Request code for both startActivityForResult launches, so results from launchSSO and
     * launchSSOPopup arrive under the same code 1339.
     */
    public static final int REQ_SIGNIN_SAMSUNGACCOUNT = 1339;

    /**
     * Ids that SACallback treats as token refreshes: replies carrying any of them only update the
     * cached token and URLs and never notify the listener.
     */
    public static final int EXPIRED_ACCESS_TOKEN_REGULAR_DEVICE = 654321;
    public static final int REFRESH_TOKEN_REGULAR_DEVICE = 123456;
    public static final int REFRESH_TOKEN_SAMSUNG_DEVICE = 234567;

    private static final String SERVICE_INTENT_ACTION = "com.msc.action.samsungaccount.REQUEST_SERVICE";
    private static final String SAMSUNG_ACCOUNT_PACKAGE = "com.sybebex.app.signin";
    private String mWebRefreshToken;
    private final Context mContext;
    public static String CONTENT_PROVIDER_ACCOUNT_ID_METHOD = "getSamsungAccountId";
    /**
     * Extra fields asked for with every token request; SACallback reads user_id, birthday, cc and
     * both server URLs back from the reply bundle.
     */
    private static final String [] ADDITIONAL = new String [] {"user_id", "birthday", "cc", "api_server_url", "auth_server_url"};
    /**
     * Process-wide wrapper from the module's lazy singleton; onServiceDisconnected nulls only this
     * reference, after which onServiceConnected unbinds instead of registering.
     */
    protected SamsungAccountServiceModule.SamsungAccountService mSamsungAccountService = SamsungAccountServiceModule.getSamsungAccountInstance();

    /**
     * Registration code returned by registerCallback; until it is set, sendSSOTokenRequest does
     * nothing at all.
     */
    private String mRegCode;
    private SACallback mSACallback;
    /**
     * Guards against starting a sign-in activity while one is pending; set by both launch methods
     * and cleared by SACallback or handleSALoginIntentFailure.
     */
    private boolean mSSOLaunched = false;
    private boolean mSASupportedOverride = true;
    private String mEmail;
    /**
     * Whether the last requestAccessToken call was accepted; reset before each call and by a
     * refresh reply carrying a token.
     */
    private boolean mSamsungRequestSent = false;
    private String mAccessToken;
    private String mCountryCode;
    private String mBirthdate;
    private String mAuthServerUrl;
    private String mGUID;
    private String mApiServerUrl;
    private final Handler mSamsungAccountTimeoutHandler;
    private final TimerRunnable mSamsungAccountTimeout;
    private SALoginEventListener saLoginEventListener;
    /**
     * Whether the account id may be read through the content provider; only init sets it, and only
     * on API 31 and above.
     */
    protected boolean mContentProviderSupported = false;
    protected float mContentProviderVersion = 0;
    private final Gson gson = new Gson();

    /**
     * Whether bindService succeeded, so unbindServiceOnDestroy only unbinds a real binding;
     * onServiceConnected clears it when it unbinds itself.
     */
    private boolean isBound = false;

    /**
     * Binding is attempted only when createExplicitIntent resolves the service inside the expected
     * package, so without it isBound stays false, mRegCode is never set and service token requests
     * are skipped; init then reads the provider version, which needs mContext.
     */
    public SamsungAccountComponent(Context context) {
        mContext = context;

        if (mContext != null) {
            SAMSUNG_PACKAGE_NAME= mContext.getPackageName();
        } else {
            SAMSUNG_PACKAGE_NAME="";
        }

        // The timeout runs on the main looper, so the fallback popup starts on the UI thread
        // whichever thread called startTimer.
        mSamsungAccountTimeoutHandler = new Handler(Looper.getMainLooper());
        mSamsungAccountTimeout = new TimerRunnable();

        Intent explicitIntent = new Intent(SERVICE_INTENT_ACTION);
        explicitIntent = createExplicitIntent(explicitIntent);
        if (explicitIntent != null) {
            isBound = context.bindService(explicitIntent, mLoginConnection, Context.BIND_AUTO_CREATE);
        }

        init();
    }
    //unbind service through main activity's destroy life cycle
    public void unbindServiceOnDestroy() throws RemoteException {
        endTimer();
        if (isBound){ mContext.unbindService(mLoginConnection); }

        if (mSamsungAccountService != null && mRegCode != null)
            mSamsungAccountService.unregisterCallback(mRegCode);

    }

    /**
     * Reads the float meta-data AccountManagerProvider from the account package; a missing package
     * or key gives 0. For example cpv 1.0 on API 33 enables the provider path, while the same
     * value on API 30, or 0 on any level, leaves mContentProviderSupported false so lookups use
     * AccountManager.
     */
    private void init(){
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo("com.sybebex.app.signin",
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        float cpv = 0f;
        if (applicationInfo != null) {
            if (applicationInfo.metaData != null) {
                cpv = applicationInfo.metaData.getFloat("AccountManagerProvider", 0f);
            }
        }
        mContentProviderVersion = cpv;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            mContentProviderSupported = (cpv > 0);
    }

    /**
     * Opens the account settings screen through an implicit action and returns false when mContext
     * is null or no activity handles the action. The cast comes before the null check, so a
     * non-null context must be an Activity.
     */
    public boolean showSADetails() {
        Activity activity=(Activity)mContext;
        String action = "com.msc.action.samsungaccount.accountsetting";
        Intent samsungDetailsIntent = new Intent();
        samsungDetailsIntent.setAction(action);
        if (activity != null) {
            try {
                activity.startActivity(samsungDetailsIntent);
            }
            catch(android.content.ActivityNotFoundException anfe) {
                mSASupportedOverride=false;
                return false;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * The listener is stored first because every later outcome, including asynchronous ones from
     * SACallback, is reported to whichever listener was stored last.
     */
    public void handleSALoginEventCall(boolean refreshToken,SALoginEventListener mListener) {
        saLoginEventListener = mListener;
        handleLoginEvent(refreshToken);
}

    /**
     * Called when a launched sign-in activity comes back without a usable result; clearing
     * mSSOLaunched lets the next login attempt start an activity again.
     */
    public synchronized void handleSALoginIntentFailure() {
        mSSOLaunched = false;
        if(saLoginEventListener!=null)
            saLoginEventListener.onIntentCancelledOrOtherWise();
    }
    /**
     * Starts the add-account flow used when no account was found on the device; the request
     * carries the client credentials, the ADDITIONAL fields and this app's package.
     */
    protected synchronized void launchSSO() {
        Activity activity=(Activity)mContext;
        String action = "com.sybebex.app.signin.action.ADD_SAMSUNG_ACCOUNT";
        Intent accessTokenIntent = new Intent();
        accessTokenIntent.putExtra("client_id",SamsungAccountUtils.getSamsungClientId());
        accessTokenIntent.putExtra("client_secret",SamsungAccountUtils.getSamsungClientSecret());
        accessTokenIntent.putExtra("additional",ADDITIONAL);
        accessTokenIntent.putExtra("mypackage",SAMSUNG_PACKAGE_NAME);
        accessTokenIntent.putExtra("OSP_VER", "OSP_02");
        accessTokenIntent.putExtra("MODE", "SHOW_NOTIFICATION_WITH_POPUP");
        accessTokenIntent.setAction(action);
        accessTokenIntent.setPackage(SAMSUNG_ACCOUNT_PACKAGE);
        // Launches only if nothing is pending; mSSOLaunched is set even when the start failed, so
        // later launches stay blocked until a callback or handleSALoginIntentFailure clears it.
        if (!mSSOLaunched && activity != null) {
            try {
                activity.startActivityForResult(accessTokenIntent, REQ_SIGNIN_SAMSUNGACCOUNT);
            } catch (ActivityNotFoundException e) {
                mSASupportedOverride = false;
                SamsungAccountDetails samsungAccountDetails= new SamsungAccountDetails();
                // When the account app is absent, the listener gets a JSON SamsungAccountDetails
                // with error code 5680 instead of an activity result; gson is always a Gson, so
                // the GsonInstrumentation branch is the one that serialises it.
                samsungAccountDetails.setErrorCode(5680);
                saLoginEventListener.onEventFailureCallback(!(gson instanceof Gson) ? gson.toJson(samsungAccountDetails) : GsonInstrumentation.toJson(gson, samsungAccountDetails));
            }
            mSSOLaunched = true;
        }
    }

    /**
     * Always queries the device afresh, ignoring the cached mEmail, and turns an empty name into
     * null so callers can test for an account with a null check.
     */
    protected String getUpdatedEmail() {
        String updatedEmail = getAccountsByType("com.sybebex.app.signin");
        if (!TextUtils.isEmpty(updatedEmail)) {
            return updatedEmail;
        }

        return null;
    }

    /**
     * Prefers the email cached by a successful login and only queries the device when none is
     * cached.
     */
    protected String getEmail() {
        String email = mEmail;
        if (email == null) {
            String updatedEmail = getAccountsByType("com.sybebex.app.signin");
            if (!TextUtils.isEmpty(updatedEmail)) {
                return updatedEmail;
            }
        }
        return email;
    }

    /**
     * Ignores null and empty values, so a reply without a URL keeps the previously stored one.
     */
    protected void setApiServerUrl(String url) {
        if(url != null && !url.isEmpty())
            mApiServerUrl = url;
    }

    protected String getAccountsByType(String type) {
        String contentProviderMethod = getContentProviderMethod();
        return getAccountsByType(type, contentProviderMethod);
    }

    /**
     * Asks the account content provider first, with the client id as argument; any exception there
     * is swallowed and treated as no answer.
     */
    protected String getAccountsByType(String type, String contentProviderMethod) {
        String result = null;
        Bundle resultBundle = null;
        ContentResolver contentResolver = mContext.getContentResolver();
        try {
            if (mContentProviderSupported && contentProviderMethod != null) {
                resultBundle = contentResolver.call(Uri.parse("content://com.samsung.android.samsungaccount.accountmanagerprovider"), contentProviderMethod, SamsungAccountUtils.getSamsungClientId(), null);
            }
        } catch (Exception ignored) {
        }

        // A bundle from the provider is final: result_code defaults to 1, so only an explicit 0
        // with a non-empty message yields a value, and a failing bundle returns null without
        // trying AccountManager.
        if (resultBundle != null) {
            int resultCode = resultBundle.getInt("result_code", 1);
            String resultMsg = resultBundle.getString("result_message", "");
            if (resultCode == 0 && !TextUtils.isEmpty(resultMsg)) {
                result = resultMsg;
            }
        } else {
            // Fall back to the account manager when the content provider gave no result
            AccountManager am = AccountManager.get(mContext);
            if (am != null) {
                // With several accounts of the type, the first one's name is used.
                Account[] accounts = am.getAccountsByType(type);
                if (accounts != null && accounts.length > 0) {
                    result = accounts[0].name;
                }
            }
        }
        return result;
    }

    protected String getContentProviderMethod(){
       return CONTENT_PROVIDER_ACCOUNT_ID_METHOD;
    }

    /**
     * Requests a token from the bound service, passing the cached token as expired_access_token
     * when a refresh was asked for. Any failure to send, whether no service, a false return or an
     * exception, falls back to launchSSOPopup.
     */
    private synchronized void sendSSOTokenRequest(boolean expiredAccessToken) {
        if (mRegCode != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("additional", ADDITIONAL);
            if (expiredAccessToken) {
                bundle.putString("expired_access_token", mAccessToken);
            }
            try {
                mSamsungRequestSent = false;
                if(mSamsungAccountService != null) {
                    mSamsungRequestSent = mSamsungAccountService.requestAccessToken(ACCESS_TOKEN_REQUEST_CODE, mRegCode, bundle);
                    if(mSamsungRequestSent == false)
                    {
                        launchSSOPopup();
                    }
                    // The timer also runs after a refused request; in that case the popup has
                    // already set mSSOLaunched, so the timed call does nothing unless the flag was
                    // cleared in between.
                    startTimer();
                }
                else{
                    launchSSOPopup();
                }
            } catch (Exception e) {
                launchSSOPopup();
            }
        }
    }

    protected String getApiServerUrl() { return mApiServerUrl; }

    /**
     * Asks the account app for a token through an activity, caching the current email first so
     * SACallback does not drop the reply. As in launchSSO, mSSOLaunched is set even if the
     * activity is missing.
     */
    protected synchronized void launchSSOPopup() {
        Activity activity=(Activity)mContext;
        String action = "com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN";
        Intent accessTokenRequestIntent = new Intent(action);
        accessTokenRequestIntent.putExtra("client_id", SamsungAccountUtils.getSamsungClientId());
        accessTokenRequestIntent.putExtra("client_secret", SamsungAccountUtils.getSamsungClientSecret());
        accessTokenRequestIntent.setPackage(SAMSUNG_ACCOUNT_PACKAGE);

        if (!mSSOLaunched && activity != null) {
            mEmail = getEmail();
            try {
                activity.startActivityForResult(accessTokenRequestIntent, REQ_SIGNIN_SAMSUNGACCOUNT);
            } catch (ActivityNotFoundException e) {
                mSASupportedOverride = false;
            }
            mSSOLaunched = true;
        }
    }

    /**
     * Arms a 10-second (10000 ms) fallback: unless a SACallback reply cancels it through endTimer,
     * TimerRunnable starts the popup.
     */
    protected void startTimer() {
        if (mSamsungAccountTimeoutHandler != null) {
            // Remove any queued timer request to avoid duplicates
            mSamsungAccountTimeoutHandler.removeCallbacks(mSamsungAccountTimeout);
            // Queue the timer delayed intent
            mSamsungAccountTimeoutHandler.postDelayed(mSamsungAccountTimeout, 10000);
        }
    }
    protected void endTimer() {
        if (mSamsungAccountTimeoutHandler != null) {
            // Remove any queued timer request
            mSamsungAccountTimeoutHandler.removeCallbacks(mSamsungAccountTimeout);
        }
    }
    protected class TimerRunnable implements Runnable {
        @Override
        public void run() {
            launchSSOPopup();
        }
    }

    ServiceConnection mLoginConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {

            // With no service wrapper, as after onServiceDisconnected, the component gives up the
            // binding rather than registering.
            if(mSamsungAccountService == null)
            {
                if(mContext != null) {
                     mContext.unbindService(this);
                     isBound = false;
                }
                return;
            }
            // The binder must be set before registering, because without it the wrapper's register
            // returns null and unregister returns false.
            mSamsungAccountService.setServiceBinder(service);
            mSACallback = new SACallback();
            try {
                // Any earlier registration is released so a reconnect replaces it; registration is
                // then tried at most twice, and if both give null, mRegCode stays null and service
                // token requests are skipped.
                if(mRegCode != null)
                {
                    mSamsungAccountService.unregisterCallback(mRegCode);
                }
                mRegCode = mSamsungAccountService.registerCallback(SamsungAccountUtils.getSamsungClientId(), SamsungAccountUtils.getSamsungClientSecret(), mContext.getPackageName(), mSACallback);
                if(mRegCode == null) //retry registerCallback
                {
                    mRegCode = mSamsungAccountService.registerCallback(SamsungAccountUtils.getSamsungClientId(), SamsungAccountUtils.getSamsungClientSecret(), mContext.getPackageName(), mSACallback);
                }
            } catch (Exception e) {
                LogInstrumentation.e("SamsungAccountComponent", ""+e.getMessage());
            }
        }

        // Drops only this instance's reference to the wrapper; the shared singleton keeps its old
        // binder.
        public void onServiceDisconnected(ComponentName name) {
            mSamsungAccountService = null;
        }
    };

    /**
     * Chooses the route: an account found on the device goes to the service request, which needs
     * the registration code, and no account goes to the add-account activity. expiredAccessToken
     * only matters on the service route.
     */
    public void handleLoginEvent(boolean expiredAccessToken) {
        String updatedEmail = getUpdatedEmail();
        if (updatedEmail != null) {
            sendSSOTokenRequest(expiredAccessToken);
        } else {
            launchSSO();
        }
    }

    /**
     * Re-queries the device on each call instead of using the cached email.
     */
    public boolean isSamsungAccountPresentOnDevice(){
        String updatedEmail = getUpdatedEmail();

        return updatedEmail != null;
    }
    public String getSamsungAccountEmail(){

        return getUpdatedEmail();
    }
    /**
     * Resolves the service for the action within the account package and pins the first match as
     * an explicit component. It returns null when nothing resolves or when the match belongs to
     * another package, which leaves the component unbound.
     */
    private Intent createExplicitIntent(Intent implicitIntent) {
        PackageManager pm = mContext.getPackageManager();
        Intent serviceIntent = new Intent(implicitIntent);
        serviceIntent.setPackage(SAMSUNG_ACCOUNT_PACKAGE);
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(serviceIntent, 0);
        if (resolveInfo == null || resolveInfo.size() == 0) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        if (!SAMSUNG_ACCOUNT_PACKAGE.equals(packageName)) {
            return null;
        }
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(serviceIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }
    @Instrumented
    public class SACallback extends ISACallback.Stub {
        @Override
        public void onReceiveAccessToken(int id, boolean result, Bundle bundle) {
            synchronized (SamsungAccountComponent.this) {
            // Any reply cancels the fallback timer, whatever its content.
            endTimer();
            String email = getEmail();
            // Without a known email the reply is dropped and the launch guard cleared, so the next
            // attempt can start an activity.
            if(email == null)
            {
                mSSOLaunched = false;
                return;
            }
            // Refresh replies only update state; for example, a reply with id 123456 and a new
            // access_token replaces mAccessToken and the server URLs but keeps an existing mGUID
            // and notifies no one.
            if (id == SamsungAccountComponent.REFRESH_TOKEN_REGULAR_DEVICE || id == SamsungAccountComponent.EXPIRED_ACCESS_TOKEN_REGULAR_DEVICE || id == SamsungAccountComponent.REFRESH_TOKEN_SAMSUNG_DEVICE) { //refresh time
                if (bundle != null && bundle.getString("access_token") != null) {
                    if (!bundle.getString("access_token").equals(mAccessToken)) {
                        mAccessToken = bundle.getString("access_token");
                    }
                    setApiServerUrl(bundle.getString("api_server_url"));
                    mAuthServerUrl = bundle.getString("auth_server_url");
                    if (mGUID == null && bundle.getString("user_id")!=null) {
                        mGUID = bundle.getString("user_id");
                    }
                    mSamsungRequestSent = false;
                }
                mSSOLaunched = false;
            } else {
                // Other ids, including this class's own 12345, are full logins: on success every
                // cached field is overwritten from the bundle and the listener receives the
                // details as JSON.
                email = getEmail();
                if (email != null && result) {
                    String birthDate = bundle.getString("birthday");
                    String countryCode = bundle.getString("cc");
                    String authServerUrl = bundle.getString("auth_server_url");
                    setApiServerUrl(bundle.getString("api_server_url"));
                    String accessToken = bundle.getString("access_token");
                    String userId = bundle.getString("user_id");

                    mBirthdate = birthDate;
                    mCountryCode = countryCode;
                    mAuthServerUrl = authServerUrl;
                    mAccessToken = accessToken;
                    mGUID = userId;
                    mEmail = email;

                    SamsungAccountDetails samsungAccountDetails;
                    samsungAccountDetails = new SamsungAccountDetails();
                    samsungAccountDetails.setAccessToken(mAccessToken);
                    samsungAccountDetails.setCountryCode(mCountryCode);
                    samsungAccountDetails.setEmail(mEmail);
                    samsungAccountDetails.setGUID(mGUID);
                    samsungAccountDetails.setRefreshToken(mWebRefreshToken);
                    // The details always mark the device as a Samsung device and carry the client
                    // id.
                    samsungAccountDetails.setIsSamsungDevice(true);
                    samsungAccountDetails.setAuthServerUrl(mAuthServerUrl);
                    samsungAccountDetails.setApiServerUrl(getApiServerUrl());
                    samsungAccountDetails.setClientId(SamsungAccountUtils.getSamsungClientId());
                    mSSOLaunched = false;
                    saLoginEventListener.onEventSuccessCallback(!(gson instanceof Gson) ? gson.toJson(samsungAccountDetails) : GsonInstrumentation.toJson(gson, samsungAccountDetails));
                } else {
                    // On failure with a known email the popup is tried once; if it was already
                    // launched, the flag is cleared instead, so a failure after the popup ends the
                    // attempt rather than relaunching it.
                    if (email != null) {
                        if (!mSSOLaunched) {
                            launchSSOPopup();
                        } else {
                            mSSOLaunched = false;
                        }
                    }
                }
            }
            }
        }
    }
}
