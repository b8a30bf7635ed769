/*
 * Runs sign-in, device registration and EULA acceptance as asynchronous network calls and reports
 * each outcome by posting an event. loginToSamsung starts sign-in, and loginResult stores the
 * response in samsungAuth. If the response's next steps ask for device registration, loginResult
 * starts the registration call and defers the sign-in event until registerDeviceResult reports
 * back; otherwise it posts the sign-in event at once. On success, registration and EULA acceptance
 * clear their flag on the stored response. The getters read that same stored response, so they
 * return null until a sign-in completes.
 */
package com.samsung.sdkcontentservices.module.auth;

import android.content.Context;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.api.authentication.ServiceAcceptEula;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthRegisterDevice;
import com.samsung.sdkcontentservices.api.authentication.ServiceAuthenticateSamsungAccount;
import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;
import com.samsung.sdkcontentservices.api.authentication.request.SamsungAuthRequest;
import com.samsung.sdkcontentservices.api.authentication.response.AuthRegisteredDeviceResponse;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastAuthDeviceRegistration;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastEULA;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastSamsungAuthentication;

/**
 * Signs the user in to the content services (registering this device when the server asks for
 * it) and accepts the EULA; each outcome is posted as an event. Keeps the last sign-in.
 */
public class Authentication {
    private final String appId;
    private final Context context;
    /**
     * Written from the network callbacks and read by the getters; volatile makes each new response
     * visible to other threads. Each completed sign-in replaces it, even with a null result.
     */
    private volatile SamsungAuthResponse samsungAuth;

    private final BaseNetworkAPI.NetworkAPIResult<SamsungAuthResponse> loginResult =
            new BaseNetworkAPI.NetworkAPIResult<SamsungAuthResponse>() {
                @Override
                public void onNetworkAPIComplete(BaseNetworkAPI<SamsungAuthResponse> request, SamsungAuthResponse results) {
                    // Stored before branching so registerDeviceResult can later find the response
                    // whose flag it clears.
                    samsungAuth = results;
                    // If the result or its next steps are null, the else branch posts the sign-in
                    // event with that result unchanged.
                    if (results != null && results.getNextSteps() != null && results.getNextSteps().requireDeviceRegistration) {
                        // The sign-in event is held back here; registerDeviceResult posts it once
                        // registration finishes, with success or failure.
                        new ServiceAuthRegisterDevice(new ServiceAuthRegisterDevice.AuthRegisterDeviceCallable(),
                                registerDeviceResult).execute();
                    } else {
                        new EventBroadcastSamsungAuthentication(results).post();
                    }
                }

                @Override
                public void onNetworkAPIError(BaseNetworkAPI<SamsungAuthResponse> request, BaseApiException error) {
                    new EventBroadcastSamsungAuthentication(error, platformException(error)).post();
                }
            };

    private final BaseNetworkAPI.NetworkAPIResult<AuthRegisteredDeviceResponse> registerDeviceResult =
            new BaseNetworkAPI.NetworkAPIResult<AuthRegisteredDeviceResponse>() {
                @Override
                public void onNetworkAPIComplete(BaseNetworkAPI<AuthRegisteredDeviceResponse> request,
                                                 AuthRegisteredDeviceResponse results) {
                    // Only started from loginResult's registration branch, where samsungAuth and
                    // its next steps were non-null; clearing the flag marks registration done on
                    // the stored response.
                    samsungAuth.getNextSteps().requireDeviceRegistration = false;
                    // A null error and null platform exception signal success; the registration
                    // event goes out before the deferred sign-in event.
                    new EventBroadcastAuthDeviceRegistration(null, null).post();
                    new EventBroadcastSamsungAuthentication(samsungAuth).post();
                }

                @Override
                public void onNetworkAPIError(BaseNetworkAPI<AuthRegisteredDeviceResponse> request, BaseApiException error) {
                    // A failed registration is reported twice: once as a registration failure and
                    // once as a failed sign-in, with the same error.
                    new EventBroadcastAuthDeviceRegistration(error, platformException(error)).post();
                    new EventBroadcastSamsungAuthentication(error, platformException(error)).post();
                }
            };

    private final BaseNetworkAPI.NetworkAPIResult<Void> eulaResult = new BaseNetworkAPI.NetworkAPIResult<Void>() {
        @Override
        public void onNetworkAPIComplete(BaseNetworkAPI<Void> request, Void results) {
            // Reads the field once so the null check and the flag write act on the same response,
            // even if a new sign-in replaces it meanwhile.
            SamsungAuthResponse auth = samsungAuth;
            if (auth != null && auth.getNextSteps() != null) {
                auth.getNextSteps().requireEulaAcceptance = false;
            }
            // The success event is posted whether or not a sign-in response was stored to update.
            new EventBroadcastEULA(null, null).post();
        }

        @Override
        public void onNetworkAPIError(BaseNetworkAPI<Void> request, BaseApiException error) {
            new EventBroadcastEULA(error, platformException(error)).post();
        }
    };

    public Authentication(String appId, Context context) {
        this.appId = appId;
        this.context = context;
        // Injection runs after appId and context are stored; the three callback fields are already
        // built by their initializers before this body runs.
        CoreApplication.INJECTOR.inject(this);
    }

    public void loginToSamsung(SamsungAuthRequest request) {
        // Returns once the call is started; the outcome arrives later through loginResult.
        new ServiceAuthenticateSamsungAccount(new ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable(request),
                loginResult).execute();
    }

    public void acceptEULA(EulaRequest request) {
        // Returns at once; eulaResult handles the outcome.
        new ServiceAcceptEula(new ServiceAcceptEula.AcceptEulaNetworkAPICallable(request), eulaResult).execute();
    }

    /** The token of the last sign-in, or null before one. */
    public String getOAuthToken() {
        SamsungAuthResponse auth = samsungAuth;
        // Taken from the stored response, so it is null when no sign-in has completed or the last
        // one returned null.
        return auth != null ? auth.getoAuthToken() : null;
    }

    /** The customer id of the last sign-in, or null before one. */
    public String getCustomerId() {
        SamsungAuthResponse auth = samsungAuth;
        return auth != null ? auth.getCustomerReportingId() : null;
    }

    /** The server's error answer behind a failed call, if the server gave one. */
    public static PlatformException platformException(BaseApiException error) {
        // Example: an error whose cause is a PlatformException yields that cause; a null error, or
        // any other cause, yields null.
        return error != null && error.getCause() instanceof PlatformException ? (PlatformException) error.getCause() : null;
    }
}
