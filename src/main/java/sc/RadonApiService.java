/*
 * Declares the ecom server's Retrofit calls that carry a JWT header. Retrofit implements the
 * interface, and each method builds one HTTP request that goes out only when the returned Call is
 * executed or enqueued. Every path starts with the version segment, followed by cart, order,
 * identity, fulfilment, subscription, exchange or offer resources. Several pairs share a verb and
 * path and differ only in the model the reply is parsed into, so choosing a method chooses the
 * schema. Annotations, not parameter positions, decide where each value goes.
 */
package sc;

import com.samsung.ecom.net.ecom.api.model.EcomApiShoppingCartsAddressCheckResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.ecom.api.model.EcomAttachmentPayload;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationStatusInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartCityStateLookupResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartSubmitPayload;
import com.samsung.ecom.net.ecom.api.model.EcomChoosenPaymentRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.ecom.api.model.EcomCreditApplicationPayload;
import com.samsung.ecom.net.ecom.api.model.EcomDeleteCartItemRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomFinanceCreditApplicationPayload;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlanPayload;
import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomGuestSubscriptionSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomManagePlanPayload;
import com.samsung.ecom.net.ecom.api.model.EcomMiniOrder;
import com.samsung.ecom.net.ecom.api.model.EcomMiniSubscription;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainerSearch;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDiscountApplyPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderPaymentEncryptedPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundResult;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummary;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummaryPayload;
import com.samsung.ecom.net.ecom.api.model.EcomPlaceOrderRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomPromoCodePayloadV3;
import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerPayload;
import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerResultPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSetupPlanPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShipmentLabelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionResponse;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionParentPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayloadContainer;
import com.samsung.ecom.net.ecom.api.model.EcomTDBankExistingAccountEncryptedPayload;
import com.samsung.ecom.net.ecom.api.model.EcomUserLocationRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomUserLocationResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistDelete;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;
import com.samsung.ecom.net.ecom.api.model.v4.EcomAddExchangeOfferForLineItemRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomApiOfferRedemptionCountResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomApiPaymentEncryptedPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCancelSubscriptionRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartRecommendedProducts;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryModesRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDeviceInfo2;
import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableInstallationSku;
import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentInventoryStatusSku;
import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomNotificationInfo;
import com.samsung.ecom.net.ecom.api.model.v4.EcomNotificationInfoResult;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4ResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderGetAvailableInstallationDates;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderPaybackDiscountRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnDiscountRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderScheduleTVInstallationDatePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomReturnLineItemResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSetDeliveryDateAndRemarksParamsPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionSearchContainer;
import com.samsung.ecom.net.ecom.api.model.v4.ExchangeCancelResponsePayload;
import com.samsung.ecom.net.radon.api.model.RadonCartRedeemRewardsPayload;
import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStore;
import com.samsung.ecom.net.radon.api.model.RadonSetDeliveryDateAndRemarksParamsPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The ecom server's calls that take a JWT: every call names the API version in its path and sends
 * the user agent, cookies, app id, agent and JWT as headers (a null value sends no header).
 */
public interface RadonApiService {

    /**
     * Adds an exchange offer to one cart line item and returns the whole updated cart. For
     * example, a version of "v4" yields v4/carts/{cartId}/line-items/{lineItemId}/exchange. cartId
     * and lineItemId are required, because Retrofit throws on a null path value.
     */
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

    /**
     * Asks for stock status by SKU near a place, with the skus given as one string. Each query
     * value is sent only when non-null, so a caller may give coordinates, a zip code or both. A
     * Double goes out in its toString form, such as 37.5.
     */
    @GET("{version}/fulfillment/inventory-status")
    Call<List<EcomFulfillmentInventoryStatusSku>> getFulfillmentInventoryStatus(@Path("version") String version,
            @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId,
            @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("skus") String skus,
            @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("zip_code") String zipCode);

    /**
     * Uses the same location query as the inventory call but returns store details. store_ids is a
     * single string, and any null value is left off the URL.
     */
    @GET("{version}/fulfillment/stores")
    Call<List<RadonFulfillmentInventoryStore>> getFulfillmentStoreInfo(@Path("version") String version,
            @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId,
            @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("store_ids") String storeIds,
            @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("zip_code") String zipCode);

    /**
     * Posts the bopis availability request and returns the server's availability payload. The
     * version is the only path value.
     */
    @POST("{version}/fulfillment/bopis-availability")
    Call<EcomBopisAvailabilityResponsePayload> bopisAvailability(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomBopisAvailabilityRequestPayload payload);

    /**
     * The body comes before the search token and exchange id here, which is harmless because
     * Retrofit places each value by its annotation. The search token header is sent only when
     * non-null.
     */
    @POST("{version}/exchanges/{exchangeId}/cancel")
    Call<ExchangeCancelResponsePayload> cancelExchange(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomCancelSubscriptionRequestPayload payload, @Header("x-ecom-order-search-token") String searchToken, @Path("exchangeId") String exchangeId);

    /**
     * Applies a promo code through the v3 promo payload model and returns the updated cart,
     * whatever version fills the path.
     */
    @POST("{version}/carts/{cartId}/promo-codes")
    Call<EcomShoppingCart> cartAddPromo(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Body EcomPromoCodePayloadV3 payload);

    /**
     * Adds line items, sent as a JSON array. parent_line_item_id is an optional query that is
     * dropped when null.
     */
    @POST("{version}/carts/{cartId}/line-items")
    Call<EcomShoppingCart> cartAdd(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Query("parent_line_item_id") String parentLineItemId, @Body List<EcomCartLineItemPayload> payload);

    /**
     * Checks an address with no cart in the path; the address itself is the whole body.
     */
    @POST("{version}/purchase-flows/address-check")
    Call<EcomApiShoppingCartsAddressCheckResponsePayload> cartAddressCheck(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomBaseAddress payload);

    /**
     * Sends the chosen payments as a JSON array with PUT. The parameter is declared as ArrayList,
     * so a caller holding another List type must copy it into one first.
     */
    @PUT("{version}/carts/{cartId}/chosen-payments")
    Call<EcomShoppingCart> cartChoosenPayment(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Body ArrayList<EcomChoosenPaymentRequestPayload> payload);

    /**
     * Posts a lookup request and returns city and state data, with no cart id needed.
     */
    @POST("{version}/purchase-flows/city-state-lookup")
    Call<EcomCartCityStateLookupResponsePayload> cartCityStateLookup(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomPurchaseFlowCityStateLookupRequestPayload payload);

    @POST("{version}/carts/{cartId}/clone")
    Call<EcomShoppingCart> cartClone(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId);

    /**
     * Creates a cart from the service payload and needs no cartId.
     */
    @POST("{version}/carts")
    Call<EcomShoppingCart> cartCreate(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomShoppingCartServicePayload payload);

    @HTTP(method = "DELETE", path = "{version}/carts/{cartId}/line-items", hasBody = true)
    Call<EcomShoppingCart> cartDeleteItem(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Query("parent_line_item_id") String parentLineItemId, @Body List<EcomDeleteCartItemRequestPayload> payload);

    /**
     * Deletes the whole cart and returns only an API status, not a cart.
     */
    @DELETE("{version}/carts/{cartId}")
    Call<EcomApiStatus> cartDelete(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId);

    /**
     * Reads the cart's delivery modes; cartSetDeliveryModes sends them back with PUT on the same
     * path.
     */
    @GET("{version}/carts/{cartId}/delivery-modes")
    Call<EcomGetShoppingCartsDeliveryModesResponsePayload> cartGetDeliveryModes(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId);

    /**
     * Returns the raw ResponseBody, so the key text reaches the caller without going through a
     * JSON converter.
     */
    @GET("{version}/carts/public-key")
    Call<ResponseBody> cartGetPublicKey(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Reads one cart into the same EcomShoppingCart model that the cart-changing calls return.
     */
    @GET("{version}/carts/{cartId}")
    Call<EcomShoppingCart> cartGet(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId);

    /**
     * fetchAll is a boxed Boolean. A null value leaves the query off, while true or false sends
     * fetchAll=true or fetchAll=false.
     */
    @GET("{version}/carts/{cartId}/payment-options")
    Call<EcomCartPaymentOptions> cartPaymentOptionsGet(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Query("fetchAll") Boolean fetchAll);

    /**
     * The reply is a JSON array, parsed into a List of recommendation entries.
     */
    @GET("{version}/carts/{cartId}/recommended-products")
    Call<List<EcomCartRecommendedProducts>> cartRecommendedProducts(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId);

    /**
     * Redeems rewards with a radon payload model, where most cart calls use ecom models, and
     * returns the updated cart.
     */
    @POST("{version}/carts/{cartId}/rewards")
    Call<EcomShoppingCart> cartRedeemRewards(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Body RadonCartRedeemRewardsPayload payload);

    /**
     * A POST with no body. Its single status query is sent only when non-null.
     */
    @POST("{version}/carts/{cartId}/refresh")
    Call<EcomShoppingCart> cartRefresh(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Query("paypal_status") String paypalStatus);

    /**
     * Sends the delivery mode requests as a JSON array; this is the write side of
     * cartGetDeliveryModes.
     */
    @PUT("{version}/carts/{cartId}/delivery-modes")
    Call<EcomShoppingCart> cartSetDeliveryModes(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Body List<EcomDeliveryModesRequestPayload> payload);

    /**
     * Replaces the cart's finance plan with one plan object sent by PUT.
     */
    @PUT("{version}/carts/{cartId}/finance-plan")
    Call<EcomShoppingCart> cartSetFinancePlan(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Body EcomFinancePlanPayload payload);

    /**
     * paymentStep fills a second path value, so one method serves every step: for example, "v4",
     * "c1" and "s" give v4/carts/c1/payments/s. The body comes before the path values, which
     * Retrofit accepts.
     */
    @POST("{version}/carts/{cartId}/payments/{paymentStep}")
    Call<EcomShoppingCart> cartSetPaymentStep(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomApiPaymentEncryptedPayload payload, @Path("cartId") String cartId, @Path("paymentStep") String paymentStep);

    /**
     * Submits with no body. cartSubmitSPay posts to the same path with a body, so callers choose
     * by whether they have a submit payload.
     */
    @POST("{version}/carts/{cartId}/submit")
    Call<EcomShoppingCartSubmissionResponse> cartSubmit(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId);

    /**
     * Same verb and path as cartSubmit; it differs only in sending an EcomCartSubmitPayload body.
     */
    @POST("{version}/carts/{cartId}/submit")
    Call<EcomShoppingCartSubmissionResponse> cartSubmitSPay(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Body EcomCartSubmitPayload payload);

    /**
     * The item id is in the path, yet the body is still a JSON array of line-item payloads, the
     * same shape cartAdd sends. parent_line_item_id is optional.
     */
    @PUT("{version}/carts/{cartId}/line-items/{lineItemId}")
    Call<EcomShoppingCart> cartUpdateItem(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Path("lineItemId") String lineItemId, @Query("parent_line_item_id") String parentLineItemId, @Body List<EcomCartLineItemPayload> payload);

    /**
     * Sends billing and shipping info with an optional flow id header. skip_validation is a boxed
     * Boolean, so null omits it and only an explicit true or false is sent.
     */
    @POST("{version}/carts/{cartId}/shipping-info")
    Call<EcomShoppingCart> flowAddShipping(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("cartId") String cartId, @Header("x-ecom-flow-id") String flowId, @Body EcomBillingInfo payload, @Query("skip_validation") Boolean skipValidation);

    /**
     * Lists delivery dates by SKU string and zip code; a null value for either is left off the
     * URL.
     */
    @GET("{version}/fulfillment/delivery-dates")
    Call<List<EcomFulfillmentAvailableDeliveryDate>> fulfillmentDeliveryDates(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("skus") String skus, @Query("zip_code") String zipCode);

    /**
     * Takes the same query shape as fulfillmentDeliveryDates but returns installation availability
     * per SKU.
     */
    @GET("{version}/fulfillment/installation")
    Call<List<EcomFulfillmentAvailableInstallationSku>> fulfillmentInstallation(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("skus") String skus, @Query("zip_code") String zipCode);

    /**
     * Requests a refund on the order named in the path and returns the refund result. The body
     * comes before orderId.
     */
    @POST("{version}/orders/{orderId}/refund")
    Call<EcomOrderRefundResult> guestOrderRefund(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomOrderRefundPayload payload, @Path("orderId") String orderId);

    /**
     * Adds an address and returns one address payload, the same model the get, update and type
     * calls return.
     */
    @POST("{version}/identity/addresses")
    Call<EcomIdentityAddressResponsePayload> identityAddShippingAddress(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomIdentityAddressRequestPayload payload);

    /**
     * Sends wishlist entries as a JSON array and gets a list of wishlist entries back.
     */
    @POST("{version}/identity/wishlist")
    Call<List<EcomWishlist>> identityAddWishlist(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body List<EcomWishlistUpstream> payload);

    /**
     * Deletes one address by id; only a status comes back.
     */
    @DELETE("{version}/identity/addresses/{addressId}")
    Call<EcomApiStatus> identityDeleteShippingAddress(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("addressId") String addressId);

    @HTTP(method = "DELETE", path = "{version}/identity/wishlist", hasBody = true)
    Call<EcomApiStatus> identityDeleteWishlist(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body List<EcomWishlistDelete> payload);

    /**
     * addressType fills the last path segment. The reply is parsed as one address payload, not a
     * list as in identityGetShippingAddresses.
     */
    @GET("{version}/identity/addresses/type/{addressType}")
    Call<EcomIdentityAddressResponsePayload> identityGetAddressesType(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("addressType") String addressType);

    /**
     * Lists credit applications, taking no values beyond the version and the shared headers.
     */
    @GET("{version}/identity/credit-applications")
    Call<List<EcomCreditApplication>> identityGetCreditApplications(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Returns a raw ResponseBody, so the finance key text is handed over unconverted.
     */
    @GET("{version}/identity/finance/public-key")
    Call<ResponseBody> identityGetFinancePublicKey(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Reads one address by its id in the path.
     */
    @GET("{version}/identity/addresses/{addressId}")
    Call<EcomIdentityAddressResponsePayload> identityGetShippingAddress(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("addressId") String addressId);

    /**
     * Reads all addresses, returned as a JSON array and parsed into a List.
     */
    @GET("{version}/identity/addresses")
    Call<List<EcomIdentityAddressResponsePayload>> identityGetShippingAddresses(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Reads the wishlist into the same model that identityAddWishlist returns.
     */
    @GET("{version}/identity/wishlist")
    Call<List<EcomWishlist>> identityGetWishlist(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Sends an encrypted existing-account payload and the optional flow id header, as the
     * application call does. Both calls return an EcomCreditApplication.
     */
    @POST("{version}/identity/credit-accounts")
    Call<EcomCreditApplication> identityLinkCreditAccount(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-flow-id") String flowId, @Body EcomTDBankExistingAccountEncryptedPayload payload);

    /**
     * Submits a credit application with the optional flow id header; a null flow id sends no
     * header.
     */
    @POST("{version}/identity/credit-applications")
    Call<EcomCreditApplication> identitySubmitCreditApplication(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-flow-id") String flowId, @Body EcomCreditApplicationPayload payload);

    /**
     * A PUT to the address collection path, so no address id appears in the URL and only the
     * payload is sent.
     */
    @PUT("{version}/identity/addresses")
    Call<EcomIdentityAddressResponsePayload> identityUpdateShippingAddress(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomIdentityAddressRequestPayload payload);

    /**
     * A PUT to subscriptions/plan, the path setupPlan POSTs to; this call returns the v4
     * subscription model.
     */
    @PUT("{version}/subscriptions/plan")
    Call<EcomSubscriptionPayloadV4> managePlan(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomManagePlanPayload payload);

    /**
     * Lists the account's orders in the short EcomMiniOrder form.
     */
    @GET("{version}/orders/mini")
    Call<List<EcomMiniOrder>> miniOrderGetAll(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * The reply is declared as an ArrayList of mini subscriptions, so callers receive that
     * concrete type.
     */
    @GET("{version}/subscriptions/mini")
    Call<ArrayList<EcomMiniSubscription>> miniSubscriptionGet(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Activates one line item. carrier and activation_type are optional queries that are left off
     * when null.
     */
    @POST("{version}/orders/{orderId}/line-items/{lineItemId}/activation")
    Call<EcomOrderContainerV4> orderActivation(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Path("lineItemId") String lineItemId, @Query("carrier") String carrier, @Query("activation_type") String activationType);

    /**
     * is_ha and is_tv are boxed Booleans, and a null flag is omitted, so a caller can send one,
     * both or neither.
     */
    @GET("{version}/orders/{orderId}/delivery-dates")
    Call<EcomDeliveryDatesAPIResultPayload> orderAvailableDeliveryDates(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Query("is_ha") Boolean isHa, @Query("is_tv") Boolean isTv);

    /**
     * Uses the same path as orderAvailableDeliveryDates but with the search token header and no
     * flags, and parses the reply into the radon result model.
     */
    @GET("{version}/orders/{orderId}/delivery-dates")
    Call<RadonDeliveryDatesAPIResultPayload> orderAvailableDeliveryDatesV3(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId);

    /**
     * The reply is a JSON object, parsed into a Map keyed by its member names. line_item_id is
     * optional.
     */
    @GET("{version}/orders/{orderId}/installation-dates")
    Call<Map<String, EcomOrderGetAvailableInstallationDates>> orderAvailableInstallationDates(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Query("line_item_id") String lineItemId);

    /**
     * Cancels items with the cancel payload and parses the reply as the older EcomOrderContainer.
     */
    @POST("{version}/orders/{orderId}/cancel")
    Call<EcomOrderContainer> orderCancelLineItem(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body EcomOrderCancelPayload payload);

    /**
     * Sends the same request as orderCancelLineItem; only the response model,
     * EcomOrderContainerV4, differs.
     */
    @POST("{version}/orders/{orderId}/cancel")
    Call<EcomOrderContainerV4> orderCancelLineItemV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body EcomOrderCancelPayload payload);

    /**
     * Deletes the whole order and returns a status. ext_ref_id is an optional query.
     */
    @DELETE("{version}/orders/{orderId}")
    Call<EcomApiStatus> orderCancel(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Query("ext_ref_id") String extRefId);

    /**
     * A POST with no body; the order and line item in the path say what to activate.
     */
    @POST("{version}/orders/{orderId}/line-items/{lineItemId}/carrier-activation")
    Call<EcomCarrierActivationInfo> orderCarrierActivate(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Path("lineItemId") String lineItemId);

    /**
     * Reads carrier activation status without naming an order or item in the request.
     */
    @GET("{version}/orders/carrier-activation/status")
    Call<EcomCarrierActivationStatusInfo> orderCarrierActivateStatus(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Applies a discount to the order and parses the older container. The search token header is
     * optional.
     */
    @POST("{version}/orders/{orderId}/discounts")
    Call<EcomOrderContainer> orderDiscountApply(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body EcomOrderDiscountApplyPayload payload);

    /**
     * Sends the same request as orderDiscountApply but parses the reply as EcomOrderContainerV4.
     */
    @POST("{version}/orders/{orderId}/discounts")
    Call<EcomOrderContainerV4> orderDiscountApplyV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body EcomOrderDiscountApplyPayload payload);

    /**
     * Lists orders parsed into the older container model.
     */
    @GET("{version}/orders")
    Call<List<EcomOrderContainer>> orderGetAll(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Uses the same GET as orderGetAll, parsed into v4 containers; the caller picks the method
     * that matches the server's schema.
     */
    @GET("{version}/orders")
    Call<List<EcomOrderContainerV4>> orderGetAllV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Expects a JSON array of attachments. The V4 method on the same path expects a single object,
     * and parsing fails if the reply's shape does not match the one declared.
     */
    @GET("{version}/orders/{orderId}/attachments/{attachmentId}")
    Call<List<EcomAttachmentPayload>> orderGetAttachment(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Path("attachmentId") String attachmentId);

    /**
     * Expects a single attachment object on the same path as orderGetAttachment.
     */
    @GET("{version}/orders/{orderId}/attachments/{attachmentId}")
    Call<EcomAttachmentPayload> orderGetAttachmentV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Path("attachmentId") String attachmentId);

    /**
     * Returns a raw ResponseBody, so the order key text bypasses JSON conversion.
     */
    @GET("{version}/orders/public-key")
    Call<ResponseBody> orderGetPublicKey(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Reads one order, always as the v4 container in this interface.
     */
    @GET("{version}/orders/{orderId}")
    Call<EcomOrderContainerV4> orderGet(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId);

    /**
     * shipmentId is a second required path value; the search token header is optional.
     */
    @GET("{version}/orders/{orderId}/shipments/{shipmentId}/label")
    Call<EcomShipmentLabelPayload> orderGetShipmentLabel(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Path("shipmentId") String shipmentId);

    /**
     * Searches with the guest payload and parses a search container.
     */
    @POST("{version}/orders/search")
    Call<EcomOrderContainerSearch> orderGuestSearch(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomGuestSearchPayload payload);

    /**
     * Runs the same search but parses the reply as a single v4 order container.
     */
    @POST("{version}/orders/search")
    Call<EcomOrderContainerV4> orderGuestSearchV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomGuestSearchPayload payload);

    /**
     * Posts exchange device info for the order's grv-return and gets the v4 order back.
     */
    @POST("{version}/orders/{orderId}/grv-return")
    Call<EcomOrderContainerV4> orderInitiateGrvReturn(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Body EcomExchangeDeviceInfo2 payload);

    /**
     * Posts notification info for the order and returns a notification result.
     */
    @POST("{version}/orders/{orderId}/notification-info")
    Call<EcomNotificationInfoResult> orderNotificationInfo(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Body EcomNotificationInfo payload);

    /**
     * Sends an encrypted payment on the path with no step segment and parses the older container.
     * orderPayMethodV4 puts the step in the path instead.
     */
    @POST("{version}/orders/{orderId}/payment")
    Call<EcomOrderContainer> orderPayMethodPost(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body EcomOrderPaymentEncryptedPayload payload);

    /**
     * paymentStep fills the last path segment, as in cartSetPaymentStep, and the reply is the v4
     * container.
     */
    @POST("{version}/orders/{orderId}/payments/{paymentStep}")
    Call<EcomOrderContainerV4> orderPayMethodV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Path("paymentStep") String paymentStep, @Body EcomApiPaymentEncryptedPayload payload);

    /**
     * The body comes before orderId, which Retrofit accepts because annotations place the values.
     */
    @POST("{version}/orders/{orderId}/payback-discount")
    Call<EcomOrderContainerV4> orderPaybackDiscount(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomOrderPaybackDiscountRequestPayload payload, @Path("orderId") String orderId);

    /**
     * Posts a return-discount request for the order and returns the v4 container.
     */
    @POST("{version}/orders/{orderId}/return-discounts")
    Call<EcomOrderContainerV4> orderReturnDiscountApply(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Body EcomOrderReturnDiscountRequestPayload payload);

    /**
     * Sends a JSON array of return items and parses the older container.
     */
    @POST("{version}/orders/{orderId}/returns")
    Call<EcomOrderContainer> orderReturnLineItem(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body List<EcomOrderReturnLineItemPayload> payload);

    /**
     * Uses the same path but sends a single v4 payload object, written with its full package
     * because its simple name clashes with the imported class. It returns a return response
     * payload.
     */
    @POST("{version}/orders/{orderId}/returns")
    Call<EcomReturnLineItemResponsePayload> orderReturnLineItemV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Path("orderId") String orderId, @Body com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnLineItemPayload payload);

    /**
     * Posts a refund summary request with the optional search token header; the body comes before
     * orderId.
     */
    @POST("{version}/orders/{orderId}/returns/refund-summary")
    Call<EcomOrderReturnRefundSummary> orderReturnRefundSummary(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Header("x-ecom-order-search-token") String searchToken, @Body EcomOrderReturnRefundSummaryPayload payload, @Path("orderId") String orderId);

    /**
     * Uses the same path and body as orderReturnRefundSummary. The v4 summary model is written in
     * full because of the name clash, and this variant sends no search token.
     */
    @POST("{version}/orders/{orderId}/returns/refund-summary")
    Call<com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnRefundSummary> orderReturnRefundSummaryV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomOrderReturnRefundSummaryPayload payload, @Path("orderId") String orderId);

    /**
     * The Map body is serialised as one JSON object whose member names are the map keys, for
     * example {"k": {...}}.
     */
    @PUT("{version}/orders/{orderId}/installation-dates")
    Call<EcomOrderContainerV4ResponsePayload> orderScheduleInstallation(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Body Map<String, EcomOrderScheduleTVInstallationDatePayload> payload);

    /**
     * A PUT of the delivery date and remarks, returning the v4 response payload.
     */
    @PUT("{version}/orders/{orderId}/delivery-date")
    Call<EcomOrderContainerV4ResponsePayload> orderSetDeliveryDateAndRemarks(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Body EcomSetDeliveryDateAndRemarksParamsPayload payload);

    /**
     * A PUT to the same path with the radon params payload and the optional search token, parsed
     * as the older container.
     */
    @PUT("{version}/orders/{orderId}/delivery-date")
    Call<EcomOrderContainer> orderSetDeliveryDateAndRemarksV3(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("orderId") String orderId, @Header("x-ecom-order-search-token") String searchToken, @Body RadonSetDeliveryDateAndRemarksParamsPayload payload);

    /**
     * Places an order from the cart. The reply is parsed as a cart model, not an order. The body
     * comes before cartId.
     */
    @POST("{version}/carts/{cartId}/place-order")
    Call<EcomShoppingCart> placeOrder(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomPlaceOrderRequestPayload payload, @Path("cartId") String cartId);

    /**
     * include_live_redemption_count is a primitive boolean, so it is always sent, as true or
     * false. A null offer_ids string is left off.
     */
    @GET("{version}/offers/redemptions")
    Call<EcomApiOfferRedemptionCountResponsePayload> redemptionOffer(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Query("offer_ids") String offerIds, @Query("include_live_redemption_count") boolean includeLiveRedemptionCount);

    /**
     * Posts a return-to-customer request for the exchange in the path and returns its result
     * payload.
     */
    @POST("{version}/exchanges/{exchangeId}/return-to-customer")
    Call<EcomReturnToCustomerResultPayload> returnToCustomer(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("exchangeId") String exchangeId, @Body EcomReturnToCustomerPayload payload);

    /**
     * Call<Void> means the reply body is discarded and only the response itself, such as its
     * status, is available.
     */
    @POST("{version}/subscriptions/plan")
    Call<Void> setupPlan(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomSetupPlanPayload payload);

    /**
     * Posts a finance credit application for the cart and returns the updated cart. The body comes
     * before cartId.
     */
    @POST("{version}/carts/{cartId}/finance-application")
    Call<EcomShoppingCart> submitFinanceApplication(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomFinanceCreditApplicationPayload payload, @Path("cartId") String cartId);

    /**
     * Cancels the subscription named in the path and returns the parent payload.
     */
    @POST("{version}/subscriptions/{subscriptionId}/cancel")
    Call<EcomSubscriptionParentPayload> subscriptionCancel(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Path("subscriptionId") String subscriptionId, @Body EcomSubscriptionCancelPayload payload);

    /**
     * Lists subscriptions in the older payload model.
     */
    @GET("{version}/subscriptions")
    Call<List<EcomSubscriptionPayload>> subscriptionGet(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Uses the same GET as subscriptionGet but parses v4 subscription payloads.
     */
    @GET("{version}/subscriptions")
    Call<List<EcomSubscriptionPayloadV4>> subscriptionGetV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt);

    /**
     * Searches subscriptions with the guest payload, parsed into the older container.
     */
    @POST("{version}/subscriptions/search")
    Call<EcomSubscriptionPayloadContainer> subscriptionGuestSearch(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomGuestSubscriptionSearchPayload payload);

    /**
     * Runs the same search, parsed into the v4 search container.
     */
    @POST("{version}/subscriptions/search")
    Call<EcomSubscriptionSearchContainer> subscriptionGuestSearchV4(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomGuestSubscriptionSearchPayload payload);

    /**
     * Posts a location request and returns location data; the version is the only path value.
     */
    @POST("{version}/identity/location")
    Call<EcomUserLocationResponsePayload> userLocation(@Path("version") String version, @Header("User-Agent") String userAgent, @Header("Cookie") String cookies, @Header("x-ecom-app-id") String appId, @Header("x-ecom-agent") String agent, @Header("x-ecom-jwt") String jwt, @Body EcomUserLocationRequestPayload payload);
}
