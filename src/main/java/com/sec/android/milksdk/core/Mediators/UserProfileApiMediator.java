/*
 * Sends the three product calls as UpbRequest events on the SDK's event bus and hands the matching
 * responses to registered listeners. Each request method wraps its arguments, the component's app
 * id and the GUID from MediatorAccess into params, an input and then a UpbRequest, and returns at
 * once. The answer comes back later through handleEvent, for the three response classes that
 * registerEvents lists. Listeners sit in one list on the single instance, so every registered
 * listener hears every answer, not only answers to its own calls.
 */
package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.userprofile.api.params.UserProfileGetProductsParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterProductParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateProductParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetProductsResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRegisterProductResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRequest;
import com.sec.android.milksdk.core.net.userprofile.event.UpbValidateProductResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetProductsInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiRegisterProductInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiValidateProductInput;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user profile calls of the product registration: validates a device's serial number,
 * registers a product for the signed-in user and lists the user's registered products through
 * the user profile component's bus requests, and tells every listener each answer (a JSON-RPC
 * error or no result goes to the error callback).
 */
public class UserProfileApiMediator extends BaseComponent {

    /** The answers of the user profile product calls. */
    public interface Listener {
        void onProductValidateSuccess(UserProfileValidateProductResult result);

        /**
         * The error callbacks get the JSON-RPC error's code as text, its message and its action;
         * all three are null when the call returned neither an error nor a result.
         */
        void onProductValidateError(String errorCode, String errorMessage, String errorResolution);

        void onGetProductsSuccess(UserProfileGetProductsResult result);

        void onGetProductsError(String errorCode, String errorMessage, String errorResolution);

        void onRegisterProductSuccess(UserProfileRegisterProductResult result);

        void onRegisterProductError(String errorCode, String errorMessage, String errorResolution);
    }

    /**
     * Created with the class, but it is only put on the bus when getInstance registers it.
     */
    private static final UserProfileApiMediator INSTANCE = new UserProfileApiMediator();

    /**
     * Copy-on-write, so listeners can be added or removed, even inside a callback, while
     * handleEvent loops; each loop walks the snapshot taken when it began.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    private UserProfileApiMediator() {
        super(UserProfileApiMediator.class.getSimpleName());
    }

    /** the mediator, on the SDK's bus once the first caller has asked for it */
    public static synchronized UserProfileApiMediator getInstance() {
        // A null mEventProcessor is read as not yet registered; synchronized so two first callers
        // cannot both register the instance.
        if (INSTANCE.mEventProcessor == null) {
            EventBusHolder.getInstance().register(INSTANCE);
        }
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        // Null and an already present listener are ignored, so a listener added twice is still
        // called once per answer.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /** Asks the user profile server whether the serial number (or IMEI) names a product. */
    public void validateProduct(String deviceId) {
        // The GUID is read at call time, and the answer arrives later as an
        // UpbValidateProductResponse.
        post(new UpbRequest(new UpiValidateProductInput(new UserProfileValidateProductParams(deviceId, getAppId(),
                MediatorAccess.getInstance().getGuid()))));
    }

    /** Registers the product (model code and serial number) for the signed-in user. */
    public void registerProduct(String modelCode, String number) {
        // modelCode and number are passed on unchecked, in that order; the answer is an
        // UpbRegisterProductResponse.
        post(new UpbRequest(new UpiRegisterProductInput(new UserProfileRegisterProductParams(modelCode, number, getAppId(),
                MediatorAccess.getInstance().getGuid()))));
    }

    /** Asks the user profile server for the signed-in user's registered products. */
    public void getProducts() {
        // No product argument: the user is named only by the GUID.
        post(new UpbRequest(new UpiGetProductsInput(new UserProfileGetProductsParams(getAppId(),
                MediatorAccess.getInstance().getGuid()))));
    }

    private void post(UpbRequest request) {
        EventBusHolder.getInstance().getBus().post(request);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        // Only these classes reach handleEvent; a new call needs its response class added here as
        // well as a branch there.
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(UpbValidateProductResponse.class);
        events.add(UpbRegisterProductResponse.class);
        events.add(UpbGetProductsResponse.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // The failure test runs for each listener and gives the same outcome for all. Example: an
        // error with code 404 gives "404" plus its message and action, and no error with a null
        // result gives three nulls.
        if (event instanceof UpbValidateProductResponse) {
            UpbValidateProductResponse response = (UpbValidateProductResponse) event;
            for (Listener listener : mListeners) {
                if (failed(response.getCode(), response.getResult())) {
                    listener.onProductValidateError(code(response.getCode()), message(response.getCode()), action(response.getCode()));
                } else {
                    listener.onProductValidateSuccess(response.getResult());
                }
            }
        } else if (event instanceof UpbRegisterProductResponse) {
            UpbRegisterProductResponse response = (UpbRegisterProductResponse) event;
            for (Listener listener : mListeners) {
                if (failed(response.getCode(), response.getResult())) {
                    listener.onRegisterProductError(code(response.getCode()), message(response.getCode()), action(response.getCode()));
                } else {
                    listener.onRegisterProductSuccess(response.getResult());
                }
            }
        } else if (event instanceof UpbGetProductsResponse) {
            UpbGetProductsResponse response = (UpbGetProductsResponse) event;
            for (Listener listener : mListeners) {
                if (failed(response.getCode(), response.getResult())) {
                    listener.onGetProductsError(code(response.getCode()), message(response.getCode()), action(response.getCode()));
                } else {
                    listener.onGetProductsSuccess(response.getResult());
                }
            }
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }

    private static boolean failed(JsonRpcError error, Object result) {
        // An error that arrives together with a result still counts as failure.
        return error != null || result == null;
    }

    private static String code(JsonRpcError error) {
        // String.valueOf turns a code such as 404 into "404"; the null checks make a missing error
        // or code yield null rather than the text "null".
        return error == null || error.code == null ? null : String.valueOf(error.code);
    }

    private static String message(JsonRpcError error) {
        return error == null ? null : error.message;
    }

    private static String action(JsonRpcError error) {
        return error == null ? null : error.action;
    }
}
