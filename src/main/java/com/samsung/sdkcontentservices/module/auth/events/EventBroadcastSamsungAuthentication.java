/*
 * Carries a sign-in result on the broadcast event base: either the response with both exceptions
 * null, or the exceptions with the response null.
 */
package com.samsung.sdkcontentservices.module.auth.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.core.events.CSBroadcastEvent;

/** The outcome of signing in: the answer, or null with the error. */
public class EventBroadcastSamsungAuthentication extends CSBroadcastEvent {
    public final SamsungAuthResponse samsungAuthResponse;

    public EventBroadcastSamsungAuthentication(SamsungAuthResponse samsungAuthResponse) {
        super(null, null);
        this.samsungAuthResponse = samsungAuthResponse;
    }

    /**
     * The response is set to null here, so a subscriber can check the response field alone to tell
     * success from failure.
     */
    public EventBroadcastSamsungAuthentication(BaseApiException apiException, PlatformException platformException) {
        super(apiException, platformException);
        this.samsungAuthResponse = null;
    }
}
