/*
 * Wraps a JwtApiRequest so it is sent with a JWT and retried on auth and server errors. send
 * registers this object as a mediator callback. It takes a token from the wrapped request, or asks
 * the mediator and blocks on a one-count latch until onAuthTokenSuccess or onAuthTokenError opens
 * it. It then loops: attach the token, send, read the code, and before a retry either refresh the
 * token after a 401/403 or sleep after a 409.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.samsung.ecom.net.ssoapi.model.SSOAuthResponsePayload;
import com.samsung.ecom.net.ssoapi.model.SSOAuthStoreInfo;
import com.samsung.ecom.net.util.retro.Sender;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecom.net.util.retro.request.JwtApiRequest;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;
import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.concurrent.CountDownLatch;

import logging.Logger2;

import res.AppResources;

import auth.AuthToken;

public class EcomTokenRequest<OutputType> extends BaseEcomTokenRequest implements Sender<RetroResponseCode> , EcomAuthMediator.EcomAuthCallback {
    static final String TAG =  EcomTokenRequest.class.getSimpleName();
    private JwtApiRequest<?,?,OutputType> request;
    /**
     * Last response code, null until send sets it; the retry branch reads it through getCode.
     */
    private RetroResponseCode mCode = null;
    /**
     * Token attached to each attempt; it comes from the wrapped request or from onAuthTokenSuccess
     * while a wait is pending.
     */
    private AuthToken jwtToken;
    /**
     * Holds a count of one while send waits for a token callback, and zero once opened.
     */
    private CountDownLatch tokenLatch = null;

    private Long lastRefreshTxId = null;

    /**
     * noGuestAuth skips the token step only when no user is logged in; noAuth skips it regardless.
     */
    private boolean noGuestAuth = false;
    private boolean noAuth = false;

    /**
     * Set by onAuthTokenError and used in the no-token failure code instead of the resource
     * message.
     */
    private String errorMsg = null;

    public EcomTokenRequest(JwtApiRequest<?,?,OutputType> request){
        this.request = request;
        EventBusHolder.getComponent().inject(this);
    }

    public EcomTokenRequest(JwtApiRequest<?,?,OutputType> request, boolean noGuestAuth){
        this.request = request;
        this.noGuestAuth = noGuestAuth;
        EventBusHolder.getComponent().inject(this);
    }

    public EcomTokenRequest(JwtApiRequest<?,?,OutputType> request, boolean noGuestAuth, boolean noAuth){
        this.request = request;
        this.noGuestAuth = noGuestAuth;
        this.noAuth = noAuth;
        EventBusHolder.getComponent().inject(this);
    }

    /**
     * A latch whose count is still pending is reused, so a second request made before the first
     * answer waits on the same latch.
     */
    private void createLatch(){
        if(tokenLatch == null || tokenLatch.getCount() <= 0) {
            Logger2.e(TAG, "New token countdown latch");
            tokenLatch = new CountDownLatch(1);
        }
    }

    /**
     * Blocks with no timeout, and returns at once if no latch was ever created. On interrupt it
     * returns early, and send carries on with whatever jwtToken holds.
     */
    private void waitOnToken() {
        Logger2.e(TAG, "waitOnToken called");
        if(tokenLatch != null) {
            try {
                Logger2.e(TAG, "awaiting token latch");
                tokenLatch.await();
                Logger2.e(TAG, "token latch is opem, continue");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public RetroResponseCode getCode() {
        return mCode;
    }

    public OutputType getResult() {
        return request.getResult();
    }

    /**
     * The store, OTP and referral callbacks are empty; send depends only on the token callbacks.
     */
    @Override
    public void onExitStoreSuccess(Long txId, SSOAuthResponsePayload ssoLoginInfo) {

    }

    @Override
    public void onRegisterStoreError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onRegisterStoreSuccess(Long txId) {

    }

    @Override
    public void onSetPrivateStoreError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onSetPrivateStoreSuccess(Long txId, SSOAuthResponsePayload ssoLoginInfo) {

    }

    @Override
    public void onExitStoreDetailsError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onOtpInitSuccess(Long txId) {

    }

    @Override
    public void onOtpLoginError(String error, String reason, int statusCode, Long txId) {

    }

    @Override
    public void onOtpLoginSuccess(Long txId, SSOAuthResponsePayload ssoOTPLoginInfo) {

    }

    @Override
    public void onOtpInitSuccessDebug(Long txId, String authID) {

    }

    @Override
    public void onOtpInitError(String error, String reason, int statusCode, Long txId){

    }

    @Override
    public void onLoginSuccess(Long txId) {
        Logger2.e(TAG, "On Login Success!");
    }

    @Override
    public void onLoginError(String error, String reason, int statusCode, Long txId) {
        Logger2.e(TAG, "On Login Error!");
    }

    @Override
    public void onAuthTokenSuccess(AuthToken token, Long txId) {
        Logger2.e(TAG, "onAuthTokenSuccess");
        // The token is stored before countDown, so the thread released from await sees it.
        if (tokenLatch != null && tokenLatch.getCount() > 0) {
            jwtToken = token;
            tokenLatch.countDown();
        } else {
            Logger2.e(TAG, "onAuthTokenSuccess Nothing to countdown");
        }
        if(lastRefreshTxId == txId) {
            jwtToken = token;
        }
    }

    @Override
    public void onAuthTokenError(String errorMessage, Long txId) {
        Logger2.e(TAG, "onAuthTokenError");
        // errorMsg is written before countDown so the woken send sees it, while jwtToken is left
        // unchanged.
        if (tokenLatch != null && tokenLatch.getCount() > 0) {
            errorMsg = errorMessage;
            tokenLatch.countDown();
        } else {
            Logger2.e(TAG, "onAuthTokenError Nothing to countdown");
        }
    }

    @Override
    public void onReferralSuccess(SSOAuthStoreInfo info, boolean isNewVersion) {

    }

    @Override
    public void onReferralError() {

    }

    /**
     * Caps on sends: 2 normally, or 4 while the server keeps answering 409 order-not-ready.
     */
    static final int MAX_NUM_REQUEST_ORDER_NOT_READY = 4;
    static final int MAX_NUM_REQUEST = 2;

    @Override
    public RetroResponseCode send() {
        // Registered before any token request so the mediator's answer reaches this object; it is
        // removed once a final code is known.
        mEcomAuth.addCallback(this);
        // Example: noAuth set, or noGuestAuth set with no logged-in user, skips every token step
        // and makes one send with a null JWT, since the loop test then fails.
        boolean skipGuestV4Auth = ((!MediatorAccess.getInstance().isLoggedIn()) && noGuestAuth) || noAuth;
        if(!skipGuestV4Auth && request.getJwToken() != null) {
            Logger2.e(TAG, "token is fetched already");
            jwtToken = new AuthToken(request.getJwToken(),200, null);
        }
        else if(!skipGuestV4Auth) {
            Logger2.e(TAG, "RequestAuth token in EcomTokenRequest");
            // The latch must exist before requestAuthToken. Otherwise a fast callback would find
            // nothing to count down, and the later wait would block forever.
            createLatch();
            mEcomAuth.requestAuthToken();
            waitOnToken();
        }

        int maxNumRequests = MAX_NUM_REQUEST;
        int numRequests = 0;
        int lastStatusCode = 0;
        boolean countReset = false;
        do {
            numRequests++;
            // Reset on each pass, so the cap of 4 applies only to a pass that follows a 409.
            maxNumRequests = MAX_NUM_REQUEST;
            if(numRequests > 1) {
                Logger2.e(TAG, "send : Retrying status code = " + getCode().statusCode + " numRequest = " + numRequests);
                if(getCode().statusCode == 401 || getCode().statusCode == 403 || getCode().statusCode == 409 ) {
                    if ( getCode().statusCode == 401 || getCode().statusCode == 403)
                    {
                        // A missing, validation or expired error refreshes with false. Any other
                        // 401/403 error refreshes with true only for a logged-in user; otherwise
                        // the retry reuses the old token.
                        if (getCode().error == null || "JWTTokenValidationError".equals(getCode().error) || "TokenExpiredError".equals(getCode().error)){
                            createLatch();
                            mEcomAuth.refreshAuthToken(false);
                            waitOnToken();
                        }
                        else if (MediatorAccess.getInstance().isLoggedIn()){
                            createLatch();
                            mEcomAuth.refreshAuthToken(true);
                            waitOnToken();
                        }
                    }
                    else
                    {
                        // A 409 that reaches this branch passed the loop test, so its error was
                        // order-not-ready. The delay is (numRequests - 2) * 1000 + 1000 ms: 1000
                        // ms before send 2, 2000 ms before send 3 and 3000 ms before send 4.
                        maxNumRequests = MAX_NUM_REQUEST_ORDER_NOT_READY;
                        long timeout = ((numRequests-2) * 1000) + 1000;
                        try {
                            Thread.sleep(timeout);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if(!skipGuestV4Auth) {
                // A null token or token string ends send at once with a synthetic code. It uses
                // the negative ordinal of FAIL_SERVER_ERROR_NO_JWT_TOKEN, the token's reason if a
                // token exists, and errorMsg or the resource message.
                if (jwtToken == null || jwtToken.token == null) {
                    Logger2.e(TAG, "send jwToken = null");
                    if(!skipGuestV4Auth) {
                        mCode = new RetroResponseCode(-RetroSendStatus.FAIL_SERVER_ERROR_NO_JWT_TOKEN.ordinal(), EventBusHolder.getPlatform().getContext().getString(AppResources.tokenError), jwtToken != null ? jwtToken.reason : null, errorMsg == null ? EventBusHolder.getPlatform().getContext().getString(AppResources.tokenErrorMessage) : errorMsg);
                    } else {
                        mCode = new RetroResponseCode(-RetroSendStatus.FAIL_SERVER_ERROR_NO_JWT_TOKEN.ordinal(), EventBusHolder.getPlatform().getContext().getString(AppResources.tokenError), null, "Guest V4 error");
                    }
                    break;
                }
            }


            // In skip mode the JWT is set to null, so a token already on the wrapped request is
            // not reused.
            if(!skipGuestV4Auth)
                request.setJwToken(jwtToken.token);
            else
                request.setJwToken(null);

            Logger2.e(TAG, "Sending request");
            request.send();
            mCode = request.getCode();
            // The first change to a different error status restarts the attempt budget, so 503 followed by
            // 401 gets a fresh count. The codes 200, 201 and 208 never reset it.
            if (mCode.statusCode != 200 && mCode.statusCode != 201 && mCode.statusCode != 208  && lastStatusCode != 0 && lastStatusCode != mCode.statusCode && !countReset)
            {
                // a different error code starts the retry count over
                numRequests = 1;
                countReset = true;
            }
            // The loop goes on only with a token present, a status of 401, 403, 409
            // order-not-ready, 500, 502, 503 or 504, and fewer sends than the cap. For example,
            // two 503s stop after the second send.
            lastStatusCode = mCode.statusCode;
        } while(!skipGuestV4Auth && (jwtToken != null) && (getCode().statusCode == 401 || getCode().statusCode == 403 || (getCode().statusCode == 409 && "order-not-ready".equals(getCode().error)) || getCode().statusCode == 500 || getCode().statusCode ==  502 || getCode().statusCode == 503 || getCode().statusCode == 504)
                && numRequests < maxNumRequests);

        // The counter minus one: a break on the first pass reports 0, and two 503s report 1.
        mCode.numRetries = numRequests - 1;
        Logger2.e(TAG, "Returning mCode- done");
        mEcomAuth.removeCallback(this);
        return mCode;
    }

}
