/*
 * Builds the getproducts call on the signed-auth base class, which receives the name and the
 * params. getRetrofitCall passes this request to the API's getProducts method, and the call it
 * returns answers with a JSON-RPC response wrapping a products result.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetProductsParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileGetProductsRequest extends
        UserProfileSignedAuthRequest<UserProfileGetProductsParams, UserProfileGetProductsResult> {

    public UserProfileGetProductsRequest ( UserProfileGetProductsParams params, String accessSecret ) {
        super("getproducts",  params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileGetProductsResult>> getRetrofitCall () {
        // With no API available from the provider, the method returns null instead of a call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.getProducts(this) : null;
    }
}
