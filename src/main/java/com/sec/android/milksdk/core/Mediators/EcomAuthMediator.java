package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.ecom.api.model.EcomAuthRefreshRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomAuthRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomAuthResponsePayload;
import com.samsung.ecom.net.radon.api.request.RadonApiAuthPostRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiAuthRefreshPostRequest;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRequest;
import com.samsung.ecom.net.ssoapi.model.SSOAuthReferralPayload;
import com.samsung.ecom.net.ssoapi.model.SSOAuthResponsePayload;
import com.samsung.ecom.net.ssoapi.model.SSOAuthStoreInfo;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;
import com.sec.android.milksdk.core.util.AppVersionUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import auth.AuthToken;
import environment.AppEnvironment;
import logging.Logger2;

/**
 * Fetches the JWT the ecom calls carry from the radon auth server, keeps it until it expires, and
 * tells every registered callback the outcome of each fetch with the fetch's transaction id.
 */
public class EcomAuthMediator {

    private static final String TAG = EcomAuthMediator.class.getSimpleName();
    private static final EcomAuthMediator INSTANCE = new EcomAuthMediator();

    /** The outcomes of the mediator's sign-in and store calls; a callback is told all of them. */
    public interface EcomAuthCallback {
        void onExitStoreSuccess(Long txId, SSOAuthResponsePayload ssoLoginInfo);

        void onRegisterStoreError(String error, String reason, int statusCode, Long txId);

        void onRegisterStoreSuccess(Long txId);

        void onSetPrivateStoreError(String error, String reason, int statusCode, Long txId);

        void onSetPrivateStoreSuccess(Long txId, SSOAuthResponsePayload ssoLoginInfo);

        void onExitStoreDetailsError(String error, String reason, int statusCode, Long txId);

        void onOtpInitSuccess(Long txId);

        void onOtpLoginError(String error, String reason, int statusCode, Long txId);

        void onOtpLoginSuccess(Long txId, SSOAuthResponsePayload ssoOTPLoginInfo);

        void onOtpInitSuccessDebug(Long txId, String authID);

        void onOtpInitError(String error, String reason, int statusCode, Long txId);

        void onLoginSuccess(Long txId);

        void onLoginError(String error, String reason, int statusCode, Long txId);

        void onAuthTokenSuccess(AuthToken token, Long txId);

        void onAuthTokenError(String errorMessage, Long txId);

        void onReferralSuccess(SSOAuthStoreInfo info, boolean isNewVersion);

        void onReferralError();
    }

    private final List<EcomAuthCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final AtomicLong mTxIds = new AtomicLong();
    private EcomAuthResponsePayload mAuth;

    public static EcomAuthMediator getInstance() {
        return INSTANCE;
    }

    public void addCallback(EcomAuthCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(EcomAuthCallback callback) {
        mCallbacks.remove(callback);
    }

    /** the kept JWT while it is valid, or null */
    public synchronized String getJwt() {
        return mAuth != null && mAuth.jwt != null && !mAuth.isExpired() ? mAuth.jwt : null;
    }

    /**
     * Hands out the kept token while it is valid, else fetches a new one.
     *
     * @return the transaction id the callbacks are told with
     */
    public synchronized Long requestAuthToken() {
        Long txId = mTxIds.incrementAndGet();
        if (mAuth != null && mAuth.jwt != null && !mAuth.isExpired()) {
            notifySuccess(new AuthToken(mAuth.jwt, 200, null), txId);
        } else {
            authenticate(txId);
        }
        return txId;
    }

    /**
     * Replaces the kept token: with signIn false a kept token is refreshed, otherwise (or with
     * none kept) a new one is fetched.
     *
     * @return the transaction id the callbacks are told with
     */
    public synchronized Long refreshAuthToken(boolean signIn) {
        Long txId = mTxIds.incrementAndGet();
        if (!signIn && mAuth != null && mAuth.jwt != null) {
            EcomAuthRefreshRequestPayload payload = new EcomAuthRefreshRequestPayload();
            payload.jwt = mAuth.jwt;
            mAuth = null;
            send(new RadonApiAuthRefreshPostRequest(payload), txId);
        } else {
            authenticate(txId);
        }
        return txId;
    }

    /**
     * Continues the EPP enrollment once the membership is validated: a new token is fetched for
     * the signed-in user, and the callbacks are told it.
     */
    public Long continueEpp() {
        return refreshAuthToken(true);
    }

    /**
     * Asks to shop in the private store. The SSO server's store call is not in this app: the
     * callbacks are told the error with the returned transaction id.
     */
    public Long setPrivateStore(String storeId) {
        Long txId = mTxIds.incrementAndGet();
        for (EcomAuthCallback callback : mCallbacks) {
            callback.onSetPrivateStoreError("private store " + storeId + " not set", "no SSO store call", 0, txId);
        }
        return txId;
    }

    /**
     * Asks to leave the store the user shops in. The SSO server's exit call is not in this app:
     * the callbacks are told the error with the returned transaction id.
     */
    public Long exitStore() {
        Long txId = mTxIds.incrementAndGet();
        for (EcomAuthCallback callback : mCallbacks) {
            callback.onExitStoreDetailsError("store not exited", "no SSO exit store call", 0, txId);
        }
        return txId;
    }

    /**
     * Joins the store a referral link names. The SSO server's referral call is not in this app:
     * the callbacks are told the error.
     */
    public void initReferralUrl(SSOAuthReferralPayload referral) {
        Logger2.w(TAG, "no SSO referral call for " + (referral == null ? null : referral.ref_url));
        for (EcomAuthCallback callback : mCallbacks) {
            callback.onReferralError();
        }
    }

    private void authenticate(Long txId) {
        mAuth = null;
        EcomAuthRequestPayload payload = new EcomAuthRequestPayload();
        payload.uniqueAppId = AppEnvironment.getInstance().getAppId();
        payload.appVersion = AppVersionUtil.getAppVersion();
        send(new RadonApiAuthPostRequest(payload, null), txId);
    }

    private void send(RadonApiRequest<?, ?, EcomAuthResponsePayload> request, Long txId) {
        RetroSendStatus status = request.send();
        RetroResponseCode code = request.getCode();
        EcomAuthResponsePayload auth = request.getRadonResult();
        if (status == RetroSendStatus.SUCCESS && auth != null && auth.jwt != null) {
            auth.mLastFetchTimestamp = System.currentTimeMillis();
            mAuth = auth;
            notifySuccess(new AuthToken(auth.jwt, code.statusCode, code.statusMessage), txId);
        } else {
            String message = code == null ? String.valueOf(status)
                    : code.errorMessage != null ? code.errorMessage : code.statusMessage;
            Logger2.e(TAG, "auth token not fetched: " + message);
            for (EcomAuthCallback callback : mCallbacks) {
                callback.onAuthTokenError(message, txId);
            }
        }
    }

    private void notifySuccess(AuthToken token, Long txId) {
        for (EcomAuthCallback callback : mCallbacks) {
            callback.onAuthTokenSuccess(token, txId);
        }
    }

    /** the id of the store the device serves (the in-store store id the radon calls name), or null */
    public Long getCurrentStoreId() {
        String storeId = StoreMediator.getStoreId();
        try {
            return storeId == null ? null : Long.valueOf(storeId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
