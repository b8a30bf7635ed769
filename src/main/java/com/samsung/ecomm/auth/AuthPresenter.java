package com.samsung.ecomm.auth;

import com.samsung.sdkcontentservices.api.authentication.request.SamsungAuthRequest;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;

/**
 * Signs the app's account in to the content services (device identifiers, the account's GUID and
 * SSO token); the outcome is posted as EventBroadcastSamsungAuthentication.
 */
public class AuthPresenter {

    public void doLogin() {
        MediatorAccess account = MediatorAccess.getInstance();
        CSModuleFactory.get().authentication.loginToSamsung(new SamsungAuthRequest.Builder()
                .setDeviceIdentifiers()
                .setGUID(account.getGuid())
                .setSSOAuthToken(account.getSsoAuthToken())
                .build());
    }
}
