/*
 * Validates a device by POSTing the caller's ValidateDeviceRequest to the v4 validateDevice
 * endpoint and returning the converted ValidateDeviceResponse through the BaseNetworkAPI flow.
 * Unlike the registered-device fetch, nothing is stored locally, and the body is only logged and
 * passed on.
 */
package com.samsung.sdkcontentservices.api.product;

import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.api.product.request.ValidateDeviceRequest;
import com.samsung.sdkcontentservices.api.product.response.ValidateDeviceResponse;
import com.samsung.sdkcontentservices.utils.Logger;

import retrofit2.Response;

public class ServiceValidateDevice extends BaseNetworkAPI<ValidateDeviceResponse> {
    public ServiceValidateDevice(BaseNetworkAPICallable<ValidateDeviceResponse> callable, NetworkAPIResult<ValidateDeviceResponse> result) {
        super(callable, result);
    }

    public static class ValidateDeviceNetworkAPICallable extends BaseNetworkAPICallable<ValidateDeviceResponse> {
        protected ValidateDeviceRequest params;

        public ValidateDeviceNetworkAPICallable(ValidateDeviceRequest params) {
            this.params = params;
        }

        /**
         * No injected fields are needed, since the request comes from the constructor and the
         * client from the base class.
         */
        @Override
        protected void injectDependencies() {

        }

        @Override
        protected Response<ValidateDeviceResponse> onExecute() throws Exception {
            return mNetHttp.create(IServiceValidateDevice.class)
                    .validate(params, "v4")
                    .execute();
        }

        /**
         * Logs the body's toString at debug level, then returns the same object unchanged.
         */
        @Override
        protected ValidateDeviceResponse processResponse(Response<ValidateDeviceResponse> response) {
            ValidateDeviceResponse validateDeviceResponse = response.body();
            Logger.d(validateDeviceResponse.toString());
            return validateDeviceResponse;
        }
    }
}
