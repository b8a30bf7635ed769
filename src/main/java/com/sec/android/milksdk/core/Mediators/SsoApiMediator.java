package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.ssoapi.model.SSOApiResult;
import com.sec.android.milksdk.core.net.sso.event.SSOValidateEPPRequestEvent;
import com.sec.android.milksdk.core.net.sso.event.SSOValidateEPPResponseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ed.ApiResponse;

/**
 * The SSO server's calls for the app's screens: the validation of an employee-purchase-program
 * (EPP) membership, sent through the SSO component's bus request; every callback is told the
 * answer.
 */
public class SsoApiMediator extends BaseComponent {

    /** The answers of the EPP validation. */
    public interface SsoApiCallback {
        /** the membership was validated: the email the server names for it (null for none) */
        void onValidateEPPSuccess(String email);

        void onValidateEPPError(String eppProgType, String message, String errorCode);
    }

    private static final SsoApiMediator INSTANCE = new SsoApiMediator();

    private final List<SsoApiCallback> mCallbacks = new CopyOnWriteArrayList<>();

    private SsoApiMediator() {
        super(SsoApiMediator.class.getSimpleName());
    }

    /** the mediator, on the SDK's bus once the first caller has asked for it */
    public static synchronized SsoApiMediator getInstance() {
        if (INSTANCE.mEventProcessor == null) {
            EventBusHolder.getInstance().register(INSTANCE);
        }
        return INSTANCE;
    }

    public void addSsoApiCallback(SsoApiCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeSsoApiCallback(SsoApiCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Asks the SSO server to validate the EPP membership of the (encrypted) email a link carried. */
    public void validateEpp(String encryptedEmail) {
        SSOValidateEPPRequestEvent request = new SSOValidateEPPRequestEvent();
        request.app = getAppId();
        request.uid = encryptedEmail;
        EventBusHolder.getInstance().getBus().post(request);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(SSOValidateEPPResponseEvent.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        if (event instanceof SSOValidateEPPResponseEvent) {
            ApiResponse<SSOApiResult> response = ((SSOValidateEPPResponseEvent) event).response;
            for (SsoApiCallback callback : mCallbacks) {
                if (response != null && response.isSuccessful()) {
                    callback.onValidateEPPSuccess(response.result == null ? null : response.result.email);
                } else {
                    callback.onValidateEPPError(null, response == null ? null : response.error,
                            response == null ? null : String.valueOf(response.code));
                }
            }
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
