/*
 * Declares the Retrofit interface that RadonNoRetryServer builds through a RetrofitServer whose
 * retry interceptor is switched off. Each method returns a Call, which reaches the network only
 * when it is executed or enqueued. Every relative path begins with the version segment and is
 * resolved against the server's base URL, and ids placed in the path are URL-encoded by Retrofit.
 * Request bodies are wrapped in RadonRequestPayload and results in RadonResponsePayload, and the
 * server is given RadonServerConfig's Gson. Cart-scoped calls key on cartId and order-scoped calls
 * on orderId, so a caller needs that id before it uses them.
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
 * The radon calls that change state (carts, orders, returns): sent once, never repeated on a
 * dropped connection. Every call carries the API version in its path and the radon headers
 * (partner, app, signature, timestamp, JWT); a body goes as the request payload.
 */
public interface RadonNoRetryApi {

    /**
     * The only cart call here without a cart id in the path. The cart comes back as the same
     * EcomShoppingCart type that the cart-scoped calls below return.
     */
    @POST("{version}/carts")
    Call<RadonResponsePayload<EcomShoppingCart>> createCart(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomShoppingCartServicePayload> payload);

    /**
     * flush goes as a query value. Passing null leaves it out of the URL, because Retrofit omits
     * null query values, while any string, even an empty one, is sent.
     */
    @POST("{version}/carts/{cartId}/line-items")
    Call<RadonResponsePayload<EcomShoppingCart>> addLineItems(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<EcomCartAddRequestBody> payload, @Query("flush") String flush);

    /**
     * Adds a line item under an existing one, so both the cart id and the parent line item id are
     * path segments. The body is the same EcomCartAddRequestBody as in addLineItems, but there is
     * no flush option.
     */
    @POST("{version}/carts/{cartId}/line-items/{parentLineItemId}/line-items")
    Call<RadonResponsePayload<EcomShoppingCart>> addChildLineItem(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Path("parentLineItemId") String parentLineItemId, @Body RadonRequestPayload<EcomCartAddRequestBody> payload);

    @PUT("{version}/carts/{cartId}/shipping-info")
    Call<RadonResponsePayload<EcomShoppingCart>> addShippingInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<EcomAddShippingInfoPayload> payload);

    /**
     * Takes no payload: the cart id and the header map are the whole request.
     */
    @POST("{version}/carts/{cartId}/pre-checkout")
    Call<RadonResponsePayload<EcomShoppingCart>> preCheckout(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    /**
     * Uses the same payload type as setOrderDeliveryDateAndRemarks. This one is addressed by cart
     * id, that one by order id.
     */
    @PUT("{version}/carts/{cartId}/delivery-date-remarks")
    Call<RadonResponsePayload<EcomShoppingCart>> setDeliveryDateAndRemarks(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<RadonSetDeliveryDateAndRemarksParamsPayload> payload);

    /**
     * The body is an EcomShippingMethod, the same type that getShippingMethod in RadonRetryApi
     * returns for a cart.
     */
    @PUT("{version}/carts/{cartId}/shipping-method")
    Call<RadonResponsePayload<EcomShoppingCart>> setShippingMethod(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<EcomShippingMethod> payload);

    /**
     * submitCart and submitCartWithPayload post to the same path and return the same submission
     * response. This one sends no body, and the other sends a SubmitCartPayload.
     */
    @POST("{version}/carts/{cartId}/submit")
    Call<RadonResponsePayload<EcomShoppingCartSubmissionResponse>> submitCart(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    @POST("{version}/carts/{cartId}/submit")
    Call<RadonResponsePayload<EcomShoppingCartSubmissionResponse>> submitCartWithPayload(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<SubmitCartPayload> payload);

    /**
     * Differs from submitCartWithPayload only in its path segment, submit-in-store; the body and
     * result types are the same.
     */
    @POST("{version}/carts/{cartId}/submit-in-store")
    Call<RadonResponsePayload<EcomShoppingCartSubmissionResponse>> submitCartEndlessAisle(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<SubmitCartPayload> payload);

    /**
     * The path carries no cart or order id, so everything the inventory check needs must travel in
     * the body.
     */
    @POST("{version}/fulfillment/inventory-status")
    Call<RadonResponsePayload<RadonFulfillmentInventoryStatusResultPayload>> getFulfillmentInventoryStatus(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<RadonFulfillmentInventoryStatusRequestPayload> payload);

    /**
     * The response payload wraps a bare list of stores rather than a single object.
     */
    @POST("{version}/fulfillment/store-info")
    Call<RadonResponsePayload<List<RadonFulfillmentInventoryStore>>> getFulfillmentStoreInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<RadonFulfillmentStoreInfoRequestPayload> payload);

    /**
     * Sent as a POST with a body, whereas RadonShoppingService.getCartStoreInfo reads the same
     * path with GET and query values. Both decode to EcomShoppingCartStoreInfoResponse; this one
     * wraps it in a RadonResponsePayload.
     */
    @POST("{version}/carts/{cartId}/store-info")
    Call<RadonResponsePayload<EcomShoppingCartStoreInfoResponse>> getStoreInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<RadonGetStoreInfoRequestPayload> payload);

    /**
     * applyGuestDiscount and returnGuestOrder address the order by id under guest- paths, and both
     * send their details as a body.
     */
    @POST("{version}/orders/{orderId}/guest-discounts")
    Call<RadonResponsePayload<EcomOrderContainer>> applyGuestDiscount(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<EcomOrderDiscountApplyPayload> payload);

    @POST("{version}/orders/{orderId}/guest-returns")
    Call<RadonResponsePayload<EcomOrderRefundResult>> returnGuestOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<EcomOrderRefundPayload> payload);

    /**
     * Unlike the other order calls, this has no order id in the path, so whatever finds the order
     * must be in the EcomGuestSearchPayload.
     */
    @POST("{version}/orders/guest-search")
    Call<RadonResponsePayload<EcomOrderContainerSearch>> searchGuestOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomGuestSearchPayload> payload);

    /**
     * Only the order id is in the path; the line items to cancel are chosen by the
     * EcomOrderCancelPayload body.
     */
    @POST("{version}/orders/{orderId}/cancel")
    Call<RadonResponsePayload<EcomOrderContainer>> cancelLineItems(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<EcomOrderCancelPayload> payload);

    /**
     * A GET on the same path as RadonShoppingService.getOrderTotal. Here the radon header map
     * replaces the separate headers, and the total comes wrapped in RadonResponsePayload.
     */
    @GET("{version}/orders/total")
    Call<RadonResponsePayload<EcomOrderTotal>> getOrderTotal(@Path("version") String version, @HeaderMap Map<String, String> headers);

    /**
     * returnLineItems and returnOrder both answer with an EcomOrderContainer. The first takes its
     * items in a RadonOrderReturnLineItemsInputWrapper, the second an EcomOrderReturnPayload.
     */
    @POST("{version}/orders/{orderId}/return-line-items")
    Call<RadonResponsePayload<EcomOrderContainer>> returnLineItems(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<RadonOrderReturnLineItemsInputWrapper> payload);

    @POST("{version}/orders/{orderId}/returns")
    Call<RadonResponsePayload<EcomOrderContainer>> returnOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<EcomOrderReturnPayload> payload);

    /**
     * A POST even though it returns a summary, because the summary's input travels as an
     * EcomOrderReturnRefundSummaryPayload body.
     */
    @POST("{version}/orders/{orderId}/refund-summary")
    Call<RadonResponsePayload<EcomOrderReturnRefundSummary>> getReturnRefundSummary(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<EcomOrderReturnRefundSummaryPayload> payload);

    @PUT("{version}/orders/{orderId}/delivery-date-remarks")
    Call<RadonResponsePayload<EcomOrderContainer>> setOrderDeliveryDateAndRemarks(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body RadonRequestPayload<RadonSetDeliveryDateAndRemarksParamsPayload> payload);

    @GET("{version}/carts/{cartId}/provider-info")
    Call<RadonResponsePayload<RadonCartProviderInfo2>> getProviderInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    /**
     * checkAddress and lookupCityState take no cart or order id. The address or lookup input in
     * the body is the whole request.
     */
    @POST("{version}/purchase-flows/address-check")
    Call<RadonResponsePayload<EcomApiShoppingCartsAddressCheckResponsePayload>> checkAddress(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomBaseAddress> payload);

    @POST("{version}/purchase-flows/city-state-lookup")
    Call<RadonResponsePayload<EcomCartCityStateLookupResponsePayload>> lookupCityState(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body RadonRequestPayload<EcomPurchaseFlowCityStateLookupRequestPayload> payload);

    /**
     * Takes no payload, so only the cart id says where the discount applies. Compare addPromoCode,
     * which sends the code in the body.
     */
    @POST("{version}/carts/{cartId}/discounts")
    Call<RadonResponsePayload<EcomShoppingCart>> applyDiscount(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    @POST("{version}/carts/{cartId}/promo-codes")
    Call<RadonResponsePayload<EcomShoppingCart>> addPromoCode(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<EcomPromoCodePayloadV3> payload);

    /**
     * The refresh options go in the RadonCartRefreshPayload body, and the cart comes back.
     */
    @POST("{version}/carts/{cartId}/refresh")
    Call<RadonResponsePayload<EcomShoppingCart>> refreshCart(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<RadonCartRefreshPayload> payload);

    /**
     * The only subscription call in this interface: it is keyed by subscription id and answers
     * with an EcomSubscriptionParentPayload.
     */
    @POST("{version}/subscriptions/{subscriptionId}/cancel")
    Call<RadonResponsePayload<EcomSubscriptionParentPayload>> cancelSubscription(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("subscriptionId") String subscriptionId, @Body RadonRequestPayload<EcomSubscriptionCancelPayload> payload);

    /**
     * Sends a RadonCartRedeemRewardsPayload against the cart and answers with the cart.
     */
    @POST("{version}/carts/{cartId}/rewards")
    Call<RadonResponsePayload<EcomShoppingCart>> postShoppingCartRedeemReward(@Path("version") String version, @HeaderMap Map<String, String> headers, @Path("cartId") String cartId, @Body RadonRequestPayload<RadonCartRedeemRewardsPayload> payload);

}
