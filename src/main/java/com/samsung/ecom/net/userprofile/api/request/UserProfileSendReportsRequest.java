/*
 * Builds a call on the report-signed base class, a different base from the login-signed and
 * signed-auth ones used by the other requests here. The constructor passes the name "report" and
 * the params. Note that this name string differs from the API method, sendReports, that
 * getRetrofitCall invokes.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileReportSignedRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSendReportsParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSendReportsResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileSendReportsRequest extends
        UserProfileReportSignedRequest<UserProfileSendReportsParams, UserProfileSendReportsResult> {

    public UserProfileSendReportsRequest ( UserProfileSendReportsParams params ) {
        super("report",  params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileSendReportsResult>> getRetrofitCall () {
        // A missing API from the provider yields null instead of a Retrofit call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.sendReports(this) : null;

    }

}
