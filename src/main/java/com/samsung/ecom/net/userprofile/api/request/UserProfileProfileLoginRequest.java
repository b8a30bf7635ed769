/*
 * Builds the profilelogin call and, once it succeeds, keeps the returned credentials for later
 * use. The constructor gives the name, the current access secret and the params to the
 * login-signed base class. getRetrofitCall turns this object into a Retrofit call. After a
 * successful response, onSuccess copies the secret and token from the result into the session
 * store.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileLoginSignedRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileProfileLoginParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileProfileLoginResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;
import kd.UserProfileSessionStore;

import retrofit2.Call;

public class UserProfileProfileLoginRequest extends
                                             UserProfileLoginSignedRequest<UserProfileProfileLoginParams,
                                                     UserProfileProfileLoginResult> {

    public UserProfileProfileLoginRequest ( UserProfileProfileLoginParams params, String accessSecret ) {
        super("profilelogin", accessSecret, params);
    }


    @Override
    protected Call<JsonRpcResponse<UserProfileProfileLoginResult>> getRetrofitCall ( ) {
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api!= null ? api.profileLogin(this) : null;
    }



    @Override
    protected void onSuccess ( ) {
        // The base class's own success handling runs first, before anything is written to the
        // session store.
        super.onSuccess();
        // With no result, nothing is stored, and whatever secret and token the store already holds
        // stay unchanged.
        if (mResult!=null) {
            // The secret and the token both come from the same result, and the secret is written
            // before the token.
            UserProfileSessionStore.setAccessSecret(mResult.getAccessSecret());
            UserProfileSessionStore.setAccessToken(mResult.getAccessToken());
        }
    }
}
