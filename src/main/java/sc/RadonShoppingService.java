package sc;

import com.samsung.ecom.net.ecom.api.model.EcomOrderTotal;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The ecom server's query calls: the API version in the path, user agent, cookies and app id (and
 * the JWT where the call is the user's) as headers, the filters as query values.
 */
public interface RadonShoppingService {

    @GET("{version}/carts/{cartId}/store-info")
    Call<EcomShoppingCartStoreInfoResponse> getCartStoreInfo(@Path("version") String version,
            @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId,
            @Path("cartId") String cartId, @Query("postal_code") String postalCode, @Query("find_best_store") Boolean findBestStore);

    @GET("{version}/orders/total")
    Call<EcomOrderTotal> getOrderTotal(@Path("version") String version, @Header("User-Agent") String userAgent,
            @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-jwt") String jwt);

    @GET("{version}/orders/total")
    Call<EcomOrderTotal> getOrderTotalWithFilters(@Path("version") String version, @Header("User-Agent") String userAgent,
            @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-jwt") String jwt,
            @Query("fetchAll") boolean fetchAll, @Query("b2b") boolean b2b, @Query("time_period") String timePeriod,
            @Query("business") String business, @Query("limit") int limit);
}
