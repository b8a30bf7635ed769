/*
 * Builds the validateproduct call on the signed-auth base class, which receives only the name and
 * the params from the constructor. getRetrofitCall hands this request to the API's validateProduct
 * method, and the call it returns answers with a JSON-RPC response wrapping a validate-product
 * result.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateProductParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileValidateProductRequest extends
        UserProfileSignedAuthRequest<UserProfileValidateProductParams, UserProfileValidateProductResult> {

    public UserProfileValidateProductRequest ( UserProfileValidateProductParams params, String accessSecret ) {
        super("validateproduct",  params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileValidateProductResult>> getRetrofitCall () {
        // The provider is consulted each time, and its lacking an API gives null rather than a
        // Retrofit call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.validateProduct(this) : null;
    }
}
