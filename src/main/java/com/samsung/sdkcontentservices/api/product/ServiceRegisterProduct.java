/*
 * Registers a product by POSTing the caller's RegisterProductRequest to the v1 registerProduct
 * endpoint through the shared BaseNetworkAPI flow. The callable needs no injected fields and
 * produces no result value.
 */
package com.samsung.sdkcontentservices.api.product;

import com.samsung.sdkcontentservices.api.BaseNetworkAPI;
import com.samsung.sdkcontentservices.api.BaseNetworkAPICallable;
import com.samsung.sdkcontentservices.api.product.request.RegisterProductRequest;

import retrofit2.Response;

public class ServiceRegisterProduct extends BaseNetworkAPI<Void> {
    public ServiceRegisterProduct(BaseNetworkAPICallable<Void> callable, NetworkAPIResult<Void> result) {
        super(callable, result);
    }

    public static class RegisterProductNetworkAPICallable extends BaseNetworkAPICallable<Void> {

        protected RegisterProductRequest params;

        public RegisterProductNetworkAPICallable(RegisterProductRequest params) {
            this.params = params;
        }

        /**
         * Nothing to inject, because only mNetHttp from the base class and the constructor's
         * params are used.
         */
        @Override
        protected void injectDependencies() {

        }

        @Override
        protected Response<Void> onExecute() throws Exception {
            return mNetHttp.create(IServiceRegisterProduct.class)
                    .register(params, "v1")
                    .execute();
        }

        /**
         * Returns null whatever the response holds, so this value carries no success information.
         */
        @Override
        protected Void processResponse(Response<Void> response) {
            return null;
        }
    }
}
