/*
 * Declares the Retrofit interface that RadonRetryServer builds with the shared client's retry
 * interceptor left in place. A call belongs here only if repeating it does no harm; any call that
 * must not be repeated goes in RadonNoRetryApi. Paths begin with the version segment, ids are
 * URL-encoded path segments, bodies are wrapped in RadonRequestPayload and results in
 * RadonResponsePayload. The server is given RadonServerConfig's Gson.
 */
package server;

import com.samsung.ecom.net.ecom.api.model.*;
import com.samsung.ecom.net.radon.api.model.*;
import com.samsung.ecom.net.radon.api.model.wrapper.*;
import com.samsung.ecom.net.radon.api.request.common.RadonRequestPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The radon calls that may be sent again on a dropped connection (reads and idempotent calls).
 * Every call carries the API version in its path and the radon headers; a body goes as the
 * request payload.
 */
public interface RadonRetryApi {

    /**
     * authenticate and refreshAuth both decode to EcomAuthResponsePayload. refreshAuth sends an
     * EcomAuthRefreshRequestPayload in place of the full auth request.
     */
    @POST("{version}/auth")
    Call<RadonResponsePayload<EcomAuthResponsePayload>> authenticate(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomAuthRequestPayload> payload);

    @POST("{version}/auth/refresh")
    Call<RadonResponsePayload<EcomAuthResponsePayload>> refreshAuth(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomAuthRefreshRequestPayload> payload);

    /**
     * public-key is a literal path segment, not a cart id, so this call takes no cartId parameter.
     */
    @GET("{version}/carts/public-key")
    Call<RadonResponsePayload<RadonCartPublicKeyOutputWrapper>> getPublicKey(@Path("version") String version, @HeaderMap Map<String, String> headers);

    /**
     * A POST with no body: only the version and the header map shape the request.
     */
    @POST("{version}/configure/stores")
    Call<RadonResponsePayload<EcomInstoreStoreResult>> getAllStores(@Path("version") String version, @HeaderMap Map<String, String> headers);

    /**
     * Sends no body, and the result is an EcomApiStatus rather than a cart.
     */
    @DELETE("{version}/carts/{cartId}")
    Call<RadonResponsePayload<EcomApiStatus>> deleteCart(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    /**
     * Not scoped to a cart or order; the parameters for the delivery dates travel in the body.
     */
    @POST("{version}/inventory/delivery-dates")
    Call<RadonResponsePayload<RadonDeliveryDatesAPIResultPayload>> getAvailableDeliveryDates(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<RadonInventoryAvailableDeliveryDatesParamsPayload> payload);

    /**
     * getDeliveryServices and getDeliveryServicesMultiple send the same parameter payload type to
     * different paths, and they decode to different result types.
     */
    @POST("{version}/inventory/delivery-services")
    Call<RadonResponsePayload<RadonInventoryDeliveryServicesResultPayload>> getDeliveryServices(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<RadonInventoryDeliveryServicesParamsPayload> payload);

    @POST("{version}/inventory/delivery-services/multiple")
    Call<RadonResponsePayload<RadonInventoryDeliveryServicesMultipleResultPayload>> getDeliveryServicesMultiple(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<RadonInventoryDeliveryServicesParamsPayload> payload);

    /**
     * Has the same result type as getAvailableDeliveryDates, but it is addressed by order id and
     * takes an EcomOrderAvailableDeliveryDatesPayload body.
     */
    @POST("{version}/orders/{orderId}/delivery-dates")
    Call<RadonResponsePayload<RadonDeliveryDatesAPIResultPayload>> getOrderAvailableDeliveryDates(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<EcomOrderAvailableDeliveryDatesPayload> payload);

    @GET("{version}/orders/{orderId}")
    Call<RadonResponsePayload<EcomOrderContainer>> getOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    /**
     * fetchAll is a primitive boolean, so it is always sent, as true or false; it can never be
     * left out.
     */
    @GET("{version}/orders")
    Call<RadonResponsePayload<RadonOrdersOutputWrapper>> getOrders(@Path("version") String version, @HeaderMap Map<String, String> headers, @Query("fetchAll") boolean fetchAll);

    @GET("{version}/carts/{cartId}")
    Call<RadonResponsePayload<EcomShoppingCart>> getCart(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    @DELETE("{version}/carts/{cartId}/line-items/{lineItemId}")
    Call<RadonResponsePayload<EcomShoppingCart>> deleteLineItem(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Path("lineItemId") String lineItemId);

    /**
     * A child line item is addressed under its parent, so this call needs the parent id as well.
     * The path mirrors addChildLineItem in RadonNoRetryApi.
     */
    @DELETE("{version}/carts/{cartId}/line-items/{parentLineItemId}/line-items/{lineItemId}")
    Call<RadonResponsePayload<EcomShoppingCart>> deleteSubLineItem(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Path("parentLineItemId") String parentLineItemId, @Path("lineItemId") String lineItemId);

    @HTTP(method = "DELETE", path = "{version}/carts/{cartId}/line-items", hasBody = true)
    Call<RadonResponsePayload<EcomShoppingCart>> deleteLineItems(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<RadonCartLineItemIds> payload);

    @GET("{version}/carts/{cartId}/shipping-method")
    Call<RadonResponsePayload<EcomShippingMethod>> getShippingMethod(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    @GET("{version}/subscriptions")
    Call<RadonResponsePayload<RadonSubscriptionPayloadOutputWrapper>> getSubscription(@Path("version") String version, @HeaderMap Map<String, String> headers);

    /**
     * Keyed by line item id under trade-ins, with no cart or order id in the path.
     */
    @POST("{version}/trade-ins/{lineItemId}/return-to-customer")
    Call<RadonResponsePayload<RadonLineItemTradeInResultPayload>> returnTradeInToCustomer(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("lineItemId") String lineItemId, @Body RadonRequestPayload<RadonTradeInReturnToCustomerPayload> payload);

    @GET("{version}/orders/{orderId}/upgrade")
    Call<RadonResponsePayload<EcomUpgradeInfoPayload>> getUpgradeInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    /**
     * The result is decoded as Gson's LinkedTreeMap, an untyped map of the JSON object, so callers
     * read its fields by name.
     */
    @POST("{version}/configure/validate-pin")
    Call<RadonResponsePayload<com.google.gson.internal.LinkedTreeMap>> validatePin(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomValidatePinPayload> payload);

    /**
     * Returns a list even though a single attachment id is in the path.
     */
    @GET("{version}/orders/{orderId}/attachments/{attachmentId}")
    Call<RadonResponsePayload<List<EcomAttachmentPayload>>> getAttachments(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Path("attachmentId") String attachmentId);

    /**
     * Needs both the order id and the shipment id, nested in that order.
     */
    @GET("{version}/orders/{orderId}/shipments/{shipmentId}/label")
    Call<RadonResponsePayload<EcomShipmentLabelPayload>> getShipmentLabel(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Path("shipmentId") String shipmentId);

}
