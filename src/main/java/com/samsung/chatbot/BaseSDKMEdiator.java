/*
 * Base for mediators that log in through the content-services authentication module and react to
 * its results on the EventBus. onInitialize caches MediatorAccess and registers this object for
 * events, and unInitialize unregisters it. doLogin builds a login request from the GUID and SSO
 * token. The authentication broadcast ends the flow, or first triggers a EULA acceptance whose own
 * broadcast ends it. Both paths finish in onAuthenticateSuccess or onAuthenticateFailure, which
 * subclasses may override.
 */
package com.samsung.chatbot;

import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;
import com.samsung.sdkcontentservices.api.authentication.request.SamsungAuthRequest;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastEULA;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastSamsungAuthentication;
import com.sec.android.milksdk.core.Mediators.BaseMediator;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSDKMEdiator extends BaseMediator{

    MediatorAccess mAuth = null;
    public BaseSDKMEdiator(String id) {
        super(id);
    }

    public static String LOG_TAG = "BaseSDKMediator";

    /**
     * Runs on the main thread. A null response counts as failure. When the next steps demand EULA
     * acceptance, an acceptance is sent instead of reporting success, and onEulaAccepted reports
     * the outcome later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticateEvent(EventBroadcastSamsungAuthentication event){
        if(null != event.samsungAuthResponse) {
            if (event.samsungAuthResponse.getNextSteps().requireEulaAcceptance) {
                CSModuleFactory.get().authentication.acceptEULA(new EulaRequest(true));
            } else {
                onAuthenticateSuccess();
            }
        }else{
            onAuthenticateFailure();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEulaAccepted(EventBroadcastEULA args){
        // Success needs both exception fields to be null; if either one is set, the result is
        // failure.
        if(args.platformException == null && args.apiException == null){
            onAuthenticateSuccess();
        } else {
            onAuthenticateFailure();
        }
    }

    public void onAuthenticateFailure(){
        logging.Logger2.logInfo("Failed authenticated with S+ backend");
    }

    public void onAuthenticateSuccess(){
        logging.Logger2.logInfo("Sucessfully authenticated with S+ backend");
    }

    public boolean onInitialize(){
        mAuth = MediatorAccess.getInstance();
        // The isRegistered check lets onInitialize run more than once without a second
        // registration, which EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return true;
    }

    public void unInitialize() {
        super.unInitialize();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    public void doLogin(){
        // mAuth is normally set by onInitialize. This fetch covers doLogin being called first, and
        // the method stops if MediatorAccess still returns null.
        if(null == mAuth){
            mAuth = MediatorAccess.getInstance();
            if(null == mAuth){
                Logger2.logError( LOG_TAG,"Failed to get authmediator", new Exception("Failed to get authmediator") );
                return;
            }
        }
        Logger2.logDebug(LOG_TAG, "Got auth credentials");
        // Perform the samsung Authentication
        SamsungAuthRequest.Builder samsungAuthRequest = new SamsungAuthRequest.Builder();
        samsungAuthRequest
                .setDeviceIdentifiers()
                .setGUID(mAuth.getGuid())
                .setSSOAuthToken(mAuth.getSsoAuthToken());
        CSModuleFactory.get().authentication.loginToSamsung(samsungAuthRequest.build());
    }
}
