package sc;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.v4.EcomAddExchangeOfferForLineItemRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentInventoryStatusSku;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The ecom server's calls that take a JWT: every call names the API version in its path and sends
 * the user agent, cookies, app id, agent and JWT as headers (a null value sends no header).
 */
public interface RadonApiService {

    @POST("{version}/carts/{cartId}/line-items/{lineItemId}/exchange")
    Call<EcomShoppingCart> addExchangeOffer(@Path("version") String version, @Header("User-Agent") String userAgent,
            @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent,
            @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Path("lineItemId") String lineItemId,
            @Body EcomAddExchangeOfferForLineItemRequestPayload payload);

    @HTTP(method = "DELETE", path = "{version}/carts/{cartId}/line-items/{lineItemId}/exchange", hasBody = true)
    Call<EcomShoppingCart> deleteExchangeOffer(@Path("version") String version, @Header("User-Agent") String userAgent,
            @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent,
            @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Path("lineItemId") String lineItemId,
            @Body EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload payload);

    @GET("{version}/fulfillment/inventory-status")
    Call<List<EcomFulfillmentInventoryStatusSku>> getFulfillmentInventoryStatus(@Path("version") String version,
            @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId,
            @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("skus") String skus,
            @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("zip_code") String zipCode);

    @GET("{version}/fulfillment/stores")
    Call<List<RadonFulfillmentInventoryStore>> getFulfillmentStoreInfo(@Path("version") String version,
            @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId,
            @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("store_ids") String storeIds,
            @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("zip_code") String zipCode);
}
