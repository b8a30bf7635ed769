/*
 * Declares the Retrofit interface of the user data JSON-RPC service. Get, insert, update and
 * delete each post their request object as the body to the same relative path, so only the body
 * tells the calls apart. Each answer is parsed as a JSON-RPC response wrapping that call's own
 * result type.
 */
package userdata;

import com.samsung.ecom.net.userdata.api.request.UserDataDeleteRequest;
import com.samsung.ecom.net.userdata.api.request.UserDataGetRequest;
import com.samsung.ecom.net.userdata.api.request.UserDataInsertRequest;
import com.samsung.ecom.net.userdata.api.request.UserDataUpdateRequest;
import com.samsung.ecom.net.userdata.api.result.UserDataDeleteResult;
import com.samsung.ecom.net.userdata.api.result.UserDataGetResult;
import com.samsung.ecom.net.userdata.api.result.UserDataInsertResult;
import com.samsung.ecom.net.userdata.api.result.UserDataUpdateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user data JSON-RPC endpoint: each request object is posted whole to the server's base URL.
 */
public interface ServerApi {

    /**
     * "." resolves against the Retrofit base URL, so all four calls go to one address.
     */
    @POST(".")
    Call<JsonRpcResponse<UserDataGetResult>> getUserData(@Body UserDataGetRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserDataInsertResult>> insertUserData(@Body UserDataInsertRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserDataUpdateResult>> updateUserData(@Body UserDataUpdateRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserDataDeleteResult>> deleteUserData(@Body UserDataDeleteRequest request);
}
