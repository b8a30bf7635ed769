/*
 * Starts the product network calls (the registered list, device validation and product
 * registration) and turns each outcome into a posted event. Every public method builds a
 * NetworkAPIResult and passes it both to its service object and to start. start records the pair
 * in running and then executes the call. Whichever callback fires, success or error, removes the
 * entry before posting its event, so an entry lasts only from start until its outcome arrives.
 */
package com.samsung.sdkcontentservices.module.product;

import android.content.Context;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.product.ServiceGetRegisteredDevices;
import com.samsung.sdkcontentservices.api.product.ServiceRegisterProduct;
import com.samsung.sdkcontentservices.api.product.ServiceValidateDevice;
import com.samsung.sdkcontentservices.api.product.request.RegisterProductRequest;
import com.samsung.sdkcontentservices.api.product.request.ValidateDeviceRequest;
import com.samsung.sdkcontentservices.api.product.response.RegisteredDeviceResponse;
import com.samsung.sdkcontentservices.api.product.response.ValidateDeviceResponse;
import com.samsung.sdkcontentservices.module.auth.Authentication;
import com.samsung.sdkcontentservices.module.product.events.EventProductRegistration;
import com.samsung.sdkcontentservices.module.product.events.EventProductValidation;
import com.samsung.sdkcontentservices.module.product.events.EventRegisteredProductList;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's products: the registered list, validating a serial or IMEI and registering a
 * product; each outcome is posted as an event.
 */
public class Products {
    private final String appId;
    private final Context context;
    /** the listeners of running calls (a call holds its listener only weakly) */
    private final Map<BaseNetworkAPI<?>, Object> running = new ConcurrentHashMap<>();

    public Products(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /**
     * softFetch goes to the service's callable unchanged. A successful answer posts
     * EventRegisteredProductList with the answer's productResponseList, or with null when the
     * answer itself is null. An error posts the same event type carrying the error instead.
     */
    public void getRegisteredProducts(boolean softFetch) {
        BaseNetworkAPI.NetworkAPIResult<RegisteredDeviceResponse> result = new BaseNetworkAPI.NetworkAPIResult<RegisteredDeviceResponse>() {
            @Override
            public void onNetworkAPIComplete(BaseNetworkAPI<RegisteredDeviceResponse> request, RegisteredDeviceResponse results) {
                // The entry is removed before the event is built, so the listener is released even
                // if building or posting the event throws.
                running.remove(request);
                new EventRegisteredProductList(request.getName(), results != null ? results.productResponseList : null).post();
            }

            @Override
            public void onNetworkAPIError(BaseNetworkAPI<RegisteredDeviceResponse> request, BaseApiException error) {
                running.remove(request);
                new EventRegisteredProductList(request.getName(), error, Authentication.platformException(error)).post();
            }
        };
        start(new ServiceGetRegisteredDevices(new ServiceGetRegisteredDevices.RegisterDeviceNetworkAPICallable(softFetch), result), result);
    }

    /**
     * validateRequest is final so both callbacks can put it into EventProductValidation, letting a
     * subscriber match each outcome to the request it answers.
     */
    public void validateDevice(final ValidateDeviceRequest validateRequest) {
        BaseNetworkAPI.NetworkAPIResult<ValidateDeviceResponse> result = new BaseNetworkAPI.NetworkAPIResult<ValidateDeviceResponse>() {
            @Override
            public void onNetworkAPIComplete(BaseNetworkAPI<ValidateDeviceResponse> request, ValidateDeviceResponse results) {
                running.remove(request);
                new EventProductValidation(request.getName(), validateRequest, results).post();
            }

            @Override
            public void onNetworkAPIError(BaseNetworkAPI<ValidateDeviceResponse> request, BaseApiException error) {
                running.remove(request);
                new EventProductValidation(request.getName(), validateRequest, error, Authentication.platformException(error)).post();
            }
        };
        start(new ServiceValidateDevice(new ServiceValidateDevice.ValidateDeviceNetworkAPICallable(validateRequest), result), result);
    }

    /**
     * The call answers with no body, so success is posted as the flag true beside the request. An
     * error posts the request with the error and its platform form.
     */
    public void registerProduct(final RegisterProductRequest registerRequest) {
        BaseNetworkAPI.NetworkAPIResult<Void> result = new BaseNetworkAPI.NetworkAPIResult<Void>() {
            @Override
            public void onNetworkAPIComplete(BaseNetworkAPI<Void> request, Void results) {
                running.remove(request);
                new EventProductRegistration(request.getName(), registerRequest, true).post();
            }

            @Override
            public void onNetworkAPIError(BaseNetworkAPI<Void> request, BaseApiException error) {
                running.remove(request);
                new EventProductRegistration(request.getName(), registerRequest, error, Authentication.platformException(error)).post();
            }
        };
        start(new ServiceRegisterProduct(new ServiceRegisterProduct.RegisterProductNetworkAPICallable(registerRequest), result), result);
    }

    /**
     * The entry is stored before execution. If execute calls back at once, the callback's remove
     * still finds the entry; storing afterwards would leave a finished call in the map. The map is
     * a ConcurrentHashMap, so callbacks on other threads can remove while start adds, and neither
     * the call nor the listener may be null.
     */
    private void start(BaseNetworkAPI<?> call, Object listener) {
        running.put(call, listener);
        call.execute();
    }
}
