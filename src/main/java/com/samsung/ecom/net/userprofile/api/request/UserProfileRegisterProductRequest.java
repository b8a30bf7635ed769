/*
 * Builds the registerproduct call on the signed-auth base class, which gets only the name and the
 * params from the constructor. getRetrofitCall hands this object to the API's registerProduct
 * method and returns the call, whose JSON-RPC response wraps a register-product result.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterProductParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileRegisterProductRequest extends
        UserProfileSignedAuthRequest<UserProfileRegisterProductParams, UserProfileRegisterProductResult> {

    public UserProfileRegisterProductRequest ( UserProfileRegisterProductParams params, String accessSecret ) {
        super("registerproduct",  params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileRegisterProductResult>> getRetrofitCall () {
        // If the provider has no API instance, null is returned in place of a call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.registerProduct(this) : null;
    }
}
