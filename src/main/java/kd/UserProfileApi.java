/*
 * Declares the user profile procedures as a Retrofit service. Retrofit builds the implementation,
 * which UserProfileApiProvider hands out from getApi once setServer has run. Each method only
 * wraps its request in a Call and sends nothing. The caller runs that Call with execute or
 * enqueue, and Retrofit allows one run per Call. The request object goes out as the JSON body,
 * written by the Gson the provider sets. The reply is read as a JsonRpcResponse, and its type
 * argument tells Gson what the result holds. Adding a procedure takes one more method of the same
 * shape, with its own request and result types.
 */
package kd;

import com.samsung.ecom.net.userprofile.api.model.UserProfileGetDevicesContainer;
import com.samsung.ecom.net.userprofile.api.request.UserProfileCreateProfileRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetDevicesRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetPreferenceByAppIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetPreferenceByDeviceIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileGetProductsRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileProfileLoginRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileRegisterDeviceRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileRegisterProductRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileSendReportsRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileSetPreferenceByAppIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileSetPreferenceByDeviceIdRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileValidateDeviceRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileValidateProductRequest;
import com.samsung.ecom.net.userprofile.api.request.UserProfileValidateRequest;
import com.samsung.ecom.net.userprofile.api.result.UserProfileCreateProfileResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByAppIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileProfileLoginResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterDeviceResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSendReportsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByAppIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateDeviceResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user profile JSON-RPC endpoint: every call posts its request object, serialized whole, to
 * the server's base URL; the JSON-RPC "method" inside the body names the procedure.
 */
public interface UserProfileApi {

    @POST(".")
    Call<JsonRpcResponse<UserProfileCreateProfileResult>> createProfile(@Body UserProfileCreateProfileRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileProfileLoginResult>> profileLogin(@Body UserProfileProfileLoginRequest request);

    /**
     * Unlike the other methods, the result here is read straight as a list of device containers. A
     * reply whose result is not a JSON array fails to convert.
     */
    @POST(".")
    Call<JsonRpcResponse<List<UserProfileGetDevicesContainer>>> getDevices(@Body UserProfileGetDevicesRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileRegisterDeviceResult>> registerDevice(@Body UserProfileRegisterDeviceRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileValidateDeviceResult>> validateDevice(@Body UserProfileValidateDeviceRequest request);

    /**
     * Takes the generic UserProfileValidateRequest and returns UserProfileValidateResult, while
     * validateDevice and validateProduct each have their own request and result types.
     */
    @POST(".")
    Call<JsonRpcResponse<UserProfileValidateResult>> validateDiscountAccount(@Body UserProfileValidateRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileValidateProductResult>> validateProduct(@Body UserProfileValidateProductRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileRegisterProductResult>> registerProduct(@Body UserProfileRegisterProductRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileGetProductsResult>> getProducts(@Body UserProfileGetProductsRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileSendReportsResult>> sendReports(@Body UserProfileSendReportsRequest request);

    /**
     * The preference calls come in pairs, keyed by app id or by device id. Each getter and setter
     * has its own request and result type, so the generic argument must match the method it is
     * used with.
     */
    @POST(".")
    Call<JsonRpcResponse<UserProfileGetPreferenceByAppIdResult>> getPreferenceByAppId(@Body UserProfileGetPreferenceByAppIdRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileSetPreferenceByAppIdResult>> setPreferenceByAppId(@Body UserProfileSetPreferenceByAppIdRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileGetPreferenceByDeviceIdResult>> getPreferenceByDeviceId(@Body UserProfileGetPreferenceByDeviceIdRequest request);

    @POST(".")
    Call<JsonRpcResponse<UserProfileSetPreferenceByDeviceIdResult>> setPreferenceByDeviceId(@Body UserProfileSetPreferenceByDeviceIdRequest request);
}
