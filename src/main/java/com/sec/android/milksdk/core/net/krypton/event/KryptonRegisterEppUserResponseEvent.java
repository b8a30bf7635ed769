/*
 * Response for user registration, plus a factory that builds an error response locally from a
 * message.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.samsung.ecomm.api.krypton.model.KryptonRegisterEppUserResponseResult;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonRegisterEppUserResponseEvent extends KryptonResponseEvent<KryptonRegisterEppUserResponseResult> {
    public KryptonRegisterEppUserResponseEvent(KryptonRequestEvent request) {
        super(request);
    }

    /**
     * Creates the event from request, then attaches a new KryptonResponse whose error holds code
     * -3 and errorMessage.
     */
    public static KryptonRegisterEppUserResponseEvent createErrorEvent(KryptonRequestEvent request, String errorMessage) {
        KryptonRegisterEppUserResponseEvent event = new KryptonRegisterEppUserResponseEvent(request);
        event.response = new KryptonResponse<>();
        // Each call builds a fresh response and error, so no error object is shared between
        // events.
        event.response.error = new KryptonError(-3, errorMessage);
        return event;
    }
}
