/*
 * Builds the validateDiscountAccount call, even though the class name says only Validate, on the
 * login-signed base class. The token passed to the constructor goes into the base's second slot.
 * getRetrofitCall sends this request through the API's validateDiscountAccount method and returns
 * the resulting call.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileLoginSignedRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileValidateRequest extends                                               UserProfileLoginSignedRequest<UserProfileValidateParams, UserProfileValidateResult> {

    public UserProfileValidateRequest ( UserProfileValidateParams params, String accessToken  ) {
        super("validateDiscountAccount", accessToken, params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileValidateResult>> getRetrofitCall () {
        // A null API from the provider makes this method return null instead of a call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.validateDiscountAccount(this) : null;
    }
}
