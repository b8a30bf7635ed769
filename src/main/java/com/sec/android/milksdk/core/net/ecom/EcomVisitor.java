/*
 * Turns bus input events into calls on the e-commerce REST API, at versions 1 through 4.1, and on
 * the Radon API, and usually posts a matching response event for each. Most handlers follow one
 * path: build a typed request from the API version string, app id, agent strings and the caller's
 * JWT; wrap it in a token request; hand it to the inherited sendRequest; then pass the response
 * code and result to sendResponse with the input's id. Guest order operations first get a search
 * token from a guest order search, sometimes rebuilt from a mini order cached by
 * MiniOrderMediator. A StartClientResponseEvent sets the server endpoints from ConfigStore and
 * then announces initialization.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.samsung.ecom.net.ecom.api.model.EcomApiShoppingCartsAddressCheckResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.ecom.api.model.EcomAttachmentPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationStatusInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartCityStateLookupResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomChannelInfo;
import com.samsung.ecom.net.ecom.api.model.EcomChoosenPaymentRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomGuestSubscriptionSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomInstoreStoreResult;
import com.samsung.ecom.net.ecom.api.model.EcomMiniOrder;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainerSearch;
import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundResult;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummary;
import com.samsung.ecom.net.ecom.api.model.EcomOrderTotal;
import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerResultPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShipmentLabelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionResponse;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionParentPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayloadContainer;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.samsung.ecom.net.ecom.api.model.EcomUserLocationResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartType;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableInstallationSku;
import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4ResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomReturnLineItemResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSetDeliveryDateAndRemarksParamsPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionSearchContainer;
import com.samsung.ecom.net.ecom.api.model.v4.ExchangeCancelResponsePayload;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartAddPromoRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartAddRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartAddressCheckRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartChoosenPaymentRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartCityStateLookupRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartCloneRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartCreateRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartDeleteItemRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartDeleteRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartGetDeliveryModesRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartGetPublicKeyRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartGetRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartPaymentOptionsGetRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartRedeemRewardsRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartRefreshRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartSetDeliveryModesRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartSetFinancePlanRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartSetPaymentStepRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartSubmitRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartSubmitSPayRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartUpdateItemRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiFlowAddShippingRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiGuestOrderRefundRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityAddShippingAddressRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityAddWishlistRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityDeleteShippingAddressRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityDeleteWishlistRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityGetAddressesTypeRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityGetCreditApplicationsRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityGetFinancePublicKeyRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityGetShippingAddressRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityGetShippingAddressesRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityGetWishlistRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityLinkCreditAccountRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentitySubmitCreditApplicationRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiIdentityUpdateShippingAddressRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiManagePlanRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiMiniOrderGetAllRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiMiniSubscriptionGetRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderActivationRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderCancelLineItemRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderCancelRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderCarrierActivateRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderCarrierActivateStatusRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetAllRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetAttachmentRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetPublicKeyRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetShipmentLabelRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGuestSearchRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderPayMethodPostRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderReturnLineItemRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderReturnRefundSummaryRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiPlaceOrderRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiReturnToCustomerRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiSetupPlanRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiSubscriptionCancelRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiSubscriptionGetRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiSubscriptionGuestSearchRequest;
import com.samsung.ecom.net.radon.api.model.EcomFulfillmentInventoryStatusResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonCartRedeemRewardsPayload;
import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentStoreInfoRequestPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryAvailableDeliveryDatesParamsPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesMultipleAvailability;
import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesMultipleResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesParamsPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonLineItemTradeInResultPayload;
import com.samsung.ecom.net.radon.api.model.wrapper.RadonSubscriptionPayloadOutputWrapper;
import com.samsung.ecom.net.radon.api.request.RadonApiConfigureGetAllStoresPostRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiInventoryAvailableDeliveryDatesGetRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiShoppingCartsApplyDiscountRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiShoppingCartsGetIdRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiSubscriptionCancelRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiSubscriptionGetRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiTradeInReturnToCustomerPostRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiUpgradeGetRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiValidatePinPostRequest;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRequest;
import com.samsung.ecom.net.radon.api.request.v4.EcomApiCartAddExchangeRequest;
import com.samsung.ecom.net.radon.api.request.v4.EcomApiCartExchangeDeleteRequest;
import com.samsung.ecom.net.radon.api.request.v4.EcomApiFulfillmentInventoryStatusRequest;
import com.samsung.ecom.net.radon.api.request.v4.EcomApiFulfillmentStoreInfoRequest;
import com.samsung.ecom.net.radon.api.request.v4.EcomApiGetStoreInfoRequest;
import com.samsung.ecom.net.radon.api.request.v4.EcomApiOrderGetTotalRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;
import com.sec.android.milksdk.core.Mediators.MiniOrderMediator;
import com.sec.android.milksdk.core.Mediators.StoreMediator;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartAddCompositeResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartAddPromoResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartAddResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartAddressCheckResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartCityStateLookupResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartCreateResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartDeleteItemResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartDeleteResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartGetDeliveryModesResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartGetPublicKeyResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartPaymentOptionsGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartRefreshResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartSetFinancePlanResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartSubmitResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartUpdateItemResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCloneCartResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbDeliveryModesResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbFlowAddShippingResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityAddShippingAddressResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityAddWishlistResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityDeleteShippingAddressResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityDeleteWishlistResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityGetAddressesTypeGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityGetExistingCreditApplicationsResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityGetFinanceServicePublicKeyResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityGetShippingAddressResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityGetShippingAddressesResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityGetWishlistResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityLinkExistingTDBankCreditAccountResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentitySubmitTDBankCreditApplicationResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbIdentityUpdateShippingAddressResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbManagePlanResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbMiniOrderGetAllResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbMiniSubscriptionGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderCancelLineItemResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderCancelResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderCarrierActivateResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderCarrierActivateStatusResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderDiscountApplyResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetAllResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetAttachmentResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetPublicKeyResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetShipmentLabelResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetSubscriptionResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGuestSearchResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderInitiateGrvReturnResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderPayMethodResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderPortActivationResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderRefundResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderReturnLineItemPostResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderReturnRefundSummaryResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderSimActivationResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderTotalResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbPaymentStepResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbPlaceOrderResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbRedeemRewardResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbReturnToCustomerResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbSetupPlanResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbSubscriptionCancelResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbSubscriptionGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbUpgradeGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EciActivationInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartAddCompositeLineItemsV3Input;
import com.sec.android.milksdk.core.net.ecom.event.EciCartAddInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartAddPromoInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartAddressCheckInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartChoosenPaymentInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartCityStateLookupInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartClone;
import com.sec.android.milksdk.core.net.ecom.event.EciCartCreateInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartDeleteInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartDeleteItemInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartGetDeliveryModesInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartGetPublicKeyInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartPaymentOptionsGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartRedeemRewardsInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartRefreshInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartSetFinancePlanInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartSetPaymentStepInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartSubmitInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartUpdateItemInput;
import com.sec.android.milksdk.core.net.ecom.event.EciConfigureGetAllStoresGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciFlowAddShippingInput;
import com.sec.android.milksdk.core.net.ecom.event.EciFulfillmentStoreInfoInput;
import com.sec.android.milksdk.core.net.ecom.event.EciFulfillmentStoreInventoryStatusInput;
import com.sec.android.milksdk.core.net.ecom.event.EciGetStoreInfoInput;
import com.sec.android.milksdk.core.net.ecom.event.EciGuestOrderRefundInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityAddShippingAddressInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityAddWishlistInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityDeleteShippingAddressInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityDeleteWishlistInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityGetAddressesTypeGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityGetExistingCreditApplicationsInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityGetFinanceServicePublicKeyInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityGetShippingAddressInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityGetShippingAddressesInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityGetWishlistInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityLinkExistingTDBankCreditAccountInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentitySubmitTDBankCreditApplicationInput;
import com.sec.android.milksdk.core.net.ecom.event.EciIdentityUpdateShippingAddressInput;
import com.sec.android.milksdk.core.net.ecom.event.EciManagePlanInput;
import com.sec.android.milksdk.core.net.ecom.event.EciMiniOrderGetAllInput;
import com.sec.android.milksdk.core.net.ecom.event.EciMiniSubscriptionGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderCancelInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderCancelLineItemInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderCarrierActivateInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderCarrierActivateStatusInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderDiscountApplyInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetAllInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetAttachmentInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetPublicKeyInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetShipmentLabelInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetSubscriptionInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetTotalInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGuestSearchInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderPayMethodEncryptedInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderReturnLineItemInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderReturnRefundSummaryInput;
import com.sec.android.milksdk.core.net.ecom.event.EciPlaceOrderInput;
import com.sec.android.milksdk.core.net.ecom.event.EciReturnToCustomerInput;
import com.sec.android.milksdk.core.net.ecom.event.EciSetDeliveryModesInput;
import com.sec.android.milksdk.core.net.ecom.event.EciSetupPlanInput;
import com.sec.android.milksdk.core.net.ecom.event.EciSubscriptionCancelInput;
import com.sec.android.milksdk.core.net.ecom.event.EciSubscriptionGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciTradeInReturnToCustomerInput;
import com.sec.android.milksdk.core.net.ecom.event.EciUpgradeGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciValidatePinGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EcomVisitorInitializedEvent;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbBopisAvailabilityResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbCartAddExchangeResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbCartAddZipCodeCreateResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbCartDeleteExchangeResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbCartRecommendedProductsResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbOrderCalculatePaybackDiscountPostResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbOrderReturnDiscountApplyResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbSubmitFinanceApplicationResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EcbUserLocationResponse;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciBopisAvailabilityInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciCartAddExchangeInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciCartExchangeDeleteInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciCartRecommendedProductsInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciOrderPaybackDiscountCalculateInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciOrderReturnDiscountApplyInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciSubmitFinanceApplicationInput;
import com.sec.android.milksdk.core.net.ecom.event.v4.EciUserLocationInput;
import com.sec.android.milksdk.core.net.radon.event.EcbCancelExchangeResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbCartApplyDiscountResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbChoosenPaymentResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbConfigureGetAllStoresResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbFulfillmentInventoryStatusResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbFulfillmentStoreInfoResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbInventoryGetAvailableDeliveryDatesResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbInventoryGetDeliveryServicesMultipleResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbInventoryGetDeliveryServicesResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbOrderGetAvailableDeliveryDatesResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbOrderGetAvailableInstallationDatesResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbOrderNotificationInfoResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbOrderScheduleInstallationResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbOrderSetDeliveryDateAndRemarksResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbRedemptionOfferResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbStoreInfoResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbTradeInReturnToCustomerResponse;
import com.sec.android.milksdk.core.net.radon.event.EcbValidatePinResponse;
import com.sec.android.milksdk.core.net.radon.event.EciCancelExchangeInput;
import com.sec.android.milksdk.core.net.radon.event.EciCartApplyDiscountInput;
import com.sec.android.milksdk.core.net.radon.event.EciInventoryGetAvailableDeliveryDatesInput;
import com.sec.android.milksdk.core.net.radon.event.EciInventoryGetDeliveryServicesInput;
import com.sec.android.milksdk.core.net.radon.event.EciInventoryGetDeliveryServicesMultipleInput;
import com.sec.android.milksdk.core.net.radon.event.EciOrderGetAvailableDeliveryDatesInput;
import com.sec.android.milksdk.core.net.radon.event.EciOrderGetAvailableInstallationDatesInput;
import com.sec.android.milksdk.core.net.radon.event.EciOrderInitiateGrvReturnInput;
import com.sec.android.milksdk.core.net.radon.event.EciOrderNotificationInfoInput;
import com.sec.android.milksdk.core.net.radon.event.EciOrderScheduleInstallationDatesInput;
import com.sec.android.milksdk.core.net.radon.event.EciOrderSetDeliveryDateAndRemarksInput;
import com.sec.android.milksdk.core.net.radon.event.EciRedemptionOfferInput;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;
import com.sec.android.milksdk.core.platform.EventProcessor;
import com.sec.android.milksdk.core.util.FeatureFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import appcommon.ErrorCode;
import logging.Logger2;
import appcommon.Settings;

import environment.AppEnvironment;
import appconfig.ZipCodeValidator;

import auth.AuthToken;

import sc.EcomApiVersion;
import ecomapi.EcomServerConfig;

import com.samsung.ecom.net.ecom.api.request.EcomApiBopisAvailabilityRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCancelExchangeRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiCartRecommendedProductsRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiFulfillmentDeliveryDatesRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiFulfillmentInstallationRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderAvailableDeliveryDatesRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderAvailableDeliveryDatesV3Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderAvailableInstallationDatesRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderCancelLineItemV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderDiscountApplyRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderDiscountApplyV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetAllV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetAttachmentV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGetRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderGuestSearchV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderInitiateGrvReturnRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderNotificationInfoRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderPaybackDiscountRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderPayMethodV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderReturnDiscountApplyRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderReturnLineItemV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderReturnRefundSummaryV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderScheduleInstallationRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderSetDeliveryDateAndRemarksRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiOrderSetDeliveryDateAndRemarksV3Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiRedemptionOfferRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiSubmitFinanceApplicationRequest;
import com.samsung.ecom.net.ecom.api.request.EcomApiSubscriptionGetV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiSubscriptionGuestSearchV4Request;
import com.samsung.ecom.net.ecom.api.request.EcomApiUserLocationRequest;

import netutil.ResponseCodeUtil;

import okhttp3.ResponseBody;

import radonapi.RadonServerConfig;

import config.ConfigStore;

import orderinfo.OrderWrappers;

import util.StringUtils2;

/**
 * Handlers are overloads named visit, plus visitRadon overloads for the Radon API; which family
 * receives an input follows the name reported by getVisitMethodName. Each handler reads the code
 * and result as soon as sendRequest returns. Handlers that make several calls build the next call
 * from the previous result, so they depend on sendRequest having finished the exchange before it
 * returns.
 */
public class EcomVisitor extends BusVisitor {
    /**
     * Settings key recording whether the last StartClientResponseEvent carried an error: it is set
     * to true on error and reset to false on success, so other code can check it after startup.
     */
    public static final String KEY_START_CLIENT_FAILED = "com.samsung.ecomm.commons.ui.KEY_START_CLIENT_FAILED";
    /**
     * Method name given to the base class while radonInUse is set; it has to match the visitRadon
     * overloads below, or Radon inputs find no handler by that name.
     */
    private static final String RADON_METHOD_NAME = "visitRadon";
    /**
     * Tag used only by the start-client failure logs; the other handlers log with the inherited
     * TAG.
     */
    private final String LOG_TAG = EcomVisitor.class.getSimpleName();
    /**
     * Version strings come from the EcomApiVersion enum once per instance and go first into each
     * request constructor to choose the endpoint version. Some handlers pass a literal v3 string
     * or a version taken from the input instead.
     */
    protected final String API_VERSION_V1 = EcomApiVersion.API_VERSION_1.toString();
    protected final String API_VERSION_V2 = EcomApiVersion.API_VERSION_2.toString();
    protected final String API_VERSION_V3 = EcomApiVersion.API_VERSION_3.toString();
    protected final String API_VERSION_V4 = EcomApiVersion.API_VERSION_4.toString();
    protected final String API_VERSION_V4_1 = EcomApiVersion.API_VERSION_4_1.toString();
    /**
     * Default ecom and Radon version strings; the ecom one also seeds mSDKVersion.
     */
    public final String DEFAULT_API_VERSION_ECOM = EcomApiVersion.API_VERSION_DEFAULT_ECOM.toString();
    public final String DEFAULT_API_VERSION_RADON = EcomApiVersion.API_VERSION_DEFAULT_RADON.toString();
    protected String mSDKVersion = DEFAULT_API_VERSION_ECOM;
    /**
     * Flow id sent with add-shipping, credit-application and link-account requests; it starts null
     * and is passed on as is.
     */
    private String mFlowId = null;
    /**
     * Passed as the second argument of most EcomTokenRequest constructors and starts false.
     * Handlers that use the one-argument constructor, such as carrier activation, order cancel, v2
     * cart submit and the delivery-date calls, do not forward it.
     */
    private boolean noGuestAuth = false;
    /**
     * Gates the store channel on cart-create payloads. Composite adds and non-B2B item updates get
     * channelCode ESTORE and the current store id only when this is true and StoreMediator reports
     * store mode. Starts false.
     */
    private boolean useStoreCart = false;
    /**
     * Cookie value passed in the cookie position of the ecom request constructors; it is null, so
     * no cookie string is supplied from here.
     */
    final String COOKIES = null;
    /**
     * Switches both the network category label and the dispatch method name to their Radon values;
     * starts false.
     */
    private boolean radonInUse = false;
    private RadonApiRequest.ConfigData radonConfigData = RadonApiRequest.ConfigData.DEFAULT;
    /**
     * Both agent strings are derived once from the inherited mAppContext. Field initializers run
     * after the BusVisitor constructor returns, so mAppContext is read only after the base class
     * constructor has run.
     */
    protected final String mAgent = EcomUtil.getAgent(mAppContext);
    protected final String mUserAgent = EcomUtil.getUserAgent(mAppContext);

    /**
     * Passes the event processor to BusVisitor; the rest of the setup happens in the field
     * initializers above.
     */
    public EcomVisitor(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    /**
     * Read from AppEnvironment on each request, so a change of app id applies from the next
     * request.
     */
    protected static String getAppId() {
        return AppEnvironment.getInstance().getAppId();
    }

    /**
     * Fetches a cart by id through the Radon cart endpoint and returns it unwrapped from the
     * RadonResponsePayload, or null when the call fails or has no body. The finance plan handler
     * uses it to reload the cart. A new EciCartGetInput is built here only to carry the cart id
     * and to be the input that sendRequest receives. Its jwt, not the original caller's, therefore
     * supplies the token.
     */
    private EcomShoppingCart getCartFromRadon(String cartId) {
        EciCartGetInput eciCartGetInput = new EciCartGetInput(cartId);
        RadonApiShoppingCartsGetIdRequest radonApiShoppingCartsGetIdRequest = new RadonApiShoppingCartsGetIdRequest(eciCartGetInput.getCartId());
        radonApiShoppingCartsGetIdRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciCartGetInput.jwt;
        radonApiShoppingCartsGetIdRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiShoppingCartsGetIdRequest);
        sendRequest(eciCartGetInput, ecomTokenRequest);
        // A non-success code or a missing body returns null, so the caller can fall back to the
        // cart from its own response.
        if (!ResponseCodeUtil.isSuccess(ecomTokenRequest.getCode()) || ecomTokenRequest.getResult() == null) {
            return null;
        }
        // The result is read from the raw RadonResponsePayload rather than through
        // getResultFromRadonResponse, because the null case was already handled above.
        return (EcomShoppingCart) ((RadonResponsePayload) ecomTokenRequest.getResult()).result;
    }

    /**
     * Unwraps the result field of a Radon response for the visitRadon handlers. A null payload,
     * for example from a failed call with no body, is logged and yields null, and that null goes
     * into the response event. A payload whose result is null also yields null, without a log.
     */
    private <ResultType> ResultType getResultFromRadonResponse(RadonResponsePayload<ResultType> radonResponsePayload) {
        if (radonResponsePayload != null) {
            return radonResponsePayload.result;
        }
        Logger2.debug(LOG_TAG, "Radon response is null. Cannot extract result!");
        return null;
    }

    /**
     * Runs a v3 guest order search for an order the app has cached as a mini order, using the
     * search payload stored with it. It returns null when no mini order is cached for the id or
     * when the mini order's schema version maps to anything but API_VERSION_3. Otherwise it
     * returns the sent token request, so the caller reads the code and result from it.
     */
    private EcomTokenRequestV3<EcomOrderContainerSearch> getSearchResultV3(String orderId) {
        EcomMiniOrder miniOrder = MiniOrderMediator.getInstance().getMiniOrder(orderId);
        if (miniOrder == null) {
            return null;
        }
        // The input is built before the version test, so it exists even on the null-return path;
        // only the v3 case sends it.
        EciOrderGuestSearchInput eciOrderGuestSearchInput = new EciOrderGuestSearchInput(EcomApiVersion.getApiVersion(miniOrder.schemaVersion), miniOrder.getSearchPayload());
        if (EcomApiVersion.getApiVersion(miniOrder.schemaVersion) != EcomApiVersion.API_VERSION_3) {
            return null;
        }
        EcomApiOrderGuestSearchRequest request = new EcomApiOrderGuestSearchRequest("v3", getAppId(), this.mAgent, this.COOKIES, eciOrderGuestSearchInput.getInput(), this.mUserAgent);
        EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
        sendRequest(eciOrderGuestSearchInput, ecomTokenRequestV3);
        return ecomTokenRequestV3;
    }

    /**
     * Gets the order search token that guest order operations pass to later calls. It runs a guest
     * order search with the given payload and reads the x-ecom-order-search-token response header.
     * API_VERSION_3 uses the v3 request. API_VERSION_4 and API_VERSION_4_1 both use the v4 request
     * with the 4.1 version string. Any other version returns null without a network call.
     */
    private String getSearchToken(EcomApiVersion ecomApiVersion, EcomGuestSearchPayload ecomGuestSearchPayload) {
        String searchToken;
        EciOrderGuestSearchInput eciOrderGuestSearchInput = new EciOrderGuestSearchInput(ecomApiVersion, ecomGuestSearchPayload);
        if (ecomApiVersion == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderGuestSearchRequest request = new EcomApiOrderGuestSearchRequest("v3", getAppId(), this.mAgent, this.COOKIES, eciOrderGuestSearchInput.getInput(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderGuestSearchInput, ecomTokenRequestV3);
            // The token comes from the response headers, not the body, so the search result itself
            // is discarded.
            searchToken = ecomTokenRequestV3.getCode().headers.get("x-ecom-order-search-token");
        } else if (ecomApiVersion != EcomApiVersion.API_VERSION_4_1 && ecomApiVersion != EcomApiVersion.API_VERSION_4) {
            searchToken = null;
        } else {
            // The 4.1 version string is used even when API_VERSION_4 was asked for.
            EcomApiOrderGuestSearchV4Request request = new EcomApiOrderGuestSearchV4Request(this.API_VERSION_V4_1, getAppId(), this.mAgent, this.COOKIES, eciOrderGuestSearchInput.getInput(), this.mUserAgent);
            // The v4 search forwards noGuestAuth, while the v3 search above uses
            // EcomTokenRequestV3 without it.
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderGuestSearchInput, ecomTokenRequest);
            searchToken = ecomTokenRequest.getCode().headers.get("x-ecom-order-search-token");
        }
        return searchToken;
    }

    /**
     * Looks up the cached mini order and gets a search token at that order's own schema version.
     * Despite the method name, a mini order stored with a v4 or 4.1 schema yields a 4.1 token.
     * Returns null when no mini order is cached.
     */
    private String getSearchTokenForV3(String orderId) {
        EcomMiniOrder miniOrder = MiniOrderMediator.getInstance().getMiniOrder(orderId);
        if (miniOrder != null) {
            return getSearchToken(EcomApiVersion.getApiVersion(miniOrder.schemaVersion), miniOrder.getSearchPayload());
        }
        return null;
    }

    /**
     * Runs a v3 guest subscription search for a cached order and line item. The payload takes the
     * shipping zip and email from the mini order's stored search payload. The subscription id is
     * the first id that MiniOrderMediator lists for the order and line item, if there is one.
     * Returns null when no mini order is cached or its schema is not v3.
     */
    private EcomTokenRequestV3<EcomSubscriptionPayloadContainer> getSubscriptionSearchResultV3(String orderId, String lineItemId) {
        EcomMiniOrder miniOrder = MiniOrderMediator.getInstance().getMiniOrder(orderId);
        if (miniOrder == null) {
            return null;
        }
        List<String> subscriptionIds = MiniOrderMediator.getInstance().getSubscriptionIds(orderId, lineItemId);
        EcomGuestSearchPayload searchPayload = miniOrder.getSearchPayload();
        EcomGuestSubscriptionSearchPayload ecomGuestSubscriptionSearchPayload = new EcomGuestSubscriptionSearchPayload();
        ecomGuestSubscriptionSearchPayload.shippingZipCode = searchPayload.mShippingZipCode;
        ecomGuestSubscriptionSearchPayload.emailId = searchPayload.mEmailId;
        // A null or empty id list leaves subscriptionId unset; with ids s1 and s2, only s1 is
        // sent.
        if (subscriptionIds != null && !subscriptionIds.isEmpty()) {
            ecomGuestSubscriptionSearchPayload.subscriptionId = subscriptionIds.get(0);
        }
        EciOrderSubscriptionGuestInput eciOrderSubscriptionGuestInput = new EciOrderSubscriptionGuestInput(EcomApiVersion.getApiVersion(miniOrder.schemaVersion), ecomGuestSubscriptionSearchPayload);
        if (EcomApiVersion.getApiVersion(miniOrder.schemaVersion) != EcomApiVersion.API_VERSION_3) {
            return null;
        }
        EcomApiSubscriptionGuestSearchRequest request = new EcomApiSubscriptionGuestSearchRequest("v3", getAppId(), this.mAgent, this.COOKIES, eciOrderSubscriptionGuestInput.getInput(), this.mUserAgent);
        EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
        sendRequest(eciOrderSubscriptionGuestInput, ecomTokenRequestV3);
        return ecomTokenRequestV3;
    }

    /**
     * Network category label reported to the base class: Radon while radonInUse is set, otherwise
     * Ecomm.
     */
    @Override
    protected String getNetworkCategory() {
        return this.radonInUse ? "Radon" : "Ecomm";
    }

    /**
     * While radonInUse is set, the base class is given visitRadon as the handler name, so the
     * visitRadon overloads here are the ones that match it; otherwise the base default name
     * applies.
     */
    @Override
    protected String getVisitMethodName() {
        return this.radonInUse ? RADON_METHOD_NAME : super.getVisitMethodName();
    }

    /**
     * Creates a v4 cart from the input body. The response class depends only on whether the body's
     * postalCode is null. Null gives EcbCartCreateResponse; any other value, even an empty string,
     * gives EcbCartAddZipCodeCreateResponse, so subscribers can tell a plain create from one
     * carrying a zip code. Both responses carry the same code and cart.
     */
    public void visit(EciCartCreateInput eciCartCreateInput) {
        BusResponse ecbCartAddZipCodeCreateResponse;
        EcomApiCartCreateRequest request = new EcomApiCartCreateRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartCreateInput.getBody(), this.mUserAgent);
        // The JWT is optional: an input without one sends a null token. The same null-safe pattern
        // repeats in nearly every handler below.
        AuthToken authToken = eciCartCreateInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        // noGuestAuth is forwarded here, as in most v4 handlers.
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartCreateInput, ecomTokenRequest);
        EcomShoppingCart ecomShoppingCart = (EcomShoppingCart) ecomTokenRequest.getResult();
        RetroResponseCode code = ecomTokenRequest.getCode();
        String postalCode = eciCartCreateInput.getBody().postalCode;
        long id = eciCartCreateInput.getId();
        // The postal code is read from the request body after the call, so the choice of response
        // class does not depend on the call's outcome.
        if (postalCode == null) {
            ecbCartAddZipCodeCreateResponse = new EcbCartCreateResponse(id, code, ecomShoppingCart);
        } else {
            ecbCartAddZipCodeCreateResponse = new EcbCartAddZipCodeCreateResponse(id, code, ecomShoppingCart);
        }
        sendResponse(eciCartCreateInput, ecbCartAddZipCodeCreateResponse);
    }

    /**
     * Radon upgrade lookup for an order; the result is unwrapped from the Radon payload and cast
     * to EcomUpgradeInfoPayload.
     */
    public void visitRadon(EciUpgradeGetInput eciUpgradeGetInput) {
        RadonApiUpgradeGetRequest radonApiUpgradeGetRequest = new RadonApiUpgradeGetRequest(eciUpgradeGetInput.getOrderId());
        radonApiUpgradeGetRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciUpgradeGetInput.jwt;
        radonApiUpgradeGetRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiUpgradeGetRequest);
        sendRequest(eciUpgradeGetInput, ecomTokenRequest);
        sendResponse(eciUpgradeGetInput, new EcbUpgradeGetResponse(eciUpgradeGetInput.getId(), ecomTokenRequest.getCode(), (EcomUpgradeInfoPayload) getResultFromRadonResponse((RadonResponsePayload) ecomTokenRequest.getResult())));
    }

    /**
     * Radon subscription list. The wrapper's subscriptions list is converted to order wrappers.
     */
    public void visitRadon(EciSubscriptionGetInput eciSubscriptionGetInput) {
        RadonApiSubscriptionGetRequest radonApiSubscriptionGetRequest = new RadonApiSubscriptionGetRequest();
        radonApiSubscriptionGetRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciSubscriptionGetInput.jwt;
        radonApiSubscriptionGetRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiSubscriptionGetRequest);
        sendRequest(eciSubscriptionGetInput, ecomTokenRequest);
        RadonSubscriptionPayloadOutputWrapper radonSubscriptionPayloadOutputWrapper = (RadonSubscriptionPayloadOutputWrapper) getResultFromRadonResponse((RadonResponsePayload) ecomTokenRequest.getResult());
        // A missing payload or wrapper hands null to EcomOrderWrapper.getSubscriptionWrappers
        // instead of an empty list.
        ArrayList list = radonSubscriptionPayloadOutputWrapper != null ? radonSubscriptionPayloadOutputWrapper.subscriptions : null;
        sendResponse(eciSubscriptionGetInput, new EcbSubscriptionGetResponse(eciSubscriptionGetInput.getId(), ecomTokenRequest.getCode(), EcomOrderWrapper.getSubscriptionWrappers(list)));
    }

    /**
     * Places an order for the given cart at v4, sending the input body; the response carries the
     * cart returned by the call.
     */
    public void visit(EciPlaceOrderInput eciPlaceOrderInput) {
        EcomApiPlaceOrderRequest request = new EcomApiPlaceOrderRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciPlaceOrderInput.getBody(), eciPlaceOrderInput.getCartId(), this.mUserAgent);
        AuthToken authToken = eciPlaceOrderInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciPlaceOrderInput, ecomTokenRequest);
        sendResponse(eciPlaceOrderInput, new EcbPlaceOrderResponse(eciPlaceOrderInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Lists the delivery modes available for a cart at v4.
     */
    public void visit(EciCartGetDeliveryModesInput eciCartGetDeliveryModesInput) {
        EcomApiCartGetDeliveryModesRequest request = new EcomApiCartGetDeliveryModesRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciCartGetDeliveryModesInput.getShoppingCartId());
        AuthToken authToken = eciCartGetDeliveryModesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartGetDeliveryModesInput, ecomTokenRequest);
        sendResponse(eciCartGetDeliveryModesInput, new EcbCartGetDeliveryModesResponse(eciCartGetDeliveryModesInput.getId(), ecomTokenRequest.getCode(), (EcomGetShoppingCartsDeliveryModesResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Validates a PIN for a company through Radon. Unlike the other visitRadon handlers, it puts
     * the whole RadonResponsePayload into the response rather than its unwrapped result.
     */
    public void visitRadon(EciValidatePinGetInput eciValidatePinGetInput) {
        RadonApiValidatePinPostRequest radonApiValidatePinPostRequest = new RadonApiValidatePinPostRequest(eciValidatePinGetInput.getCompanyId(), eciValidatePinGetInput.getPayload());
        radonApiValidatePinPostRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciValidatePinGetInput.jwt;
        radonApiValidatePinPostRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiValidatePinPostRequest);
        sendRequest(eciValidatePinGetInput, ecomTokenRequest);
        sendResponse(eciValidatePinGetInput, new EcbValidatePinResponse(eciValidatePinGetInput.getId(), ecomTokenRequest.getCode(), (RadonResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Reads one cart by id through the v4 cart endpoint.
     */
    public void visit(EciCartGetInput eciCartGetInput) {
        EcomApiCartGetRequest request = new EcomApiCartGetRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartGetInput.getCartId(), this.mUserAgent);
        AuthToken authToken = eciCartGetInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartGetInput, ecomTokenRequest);
        sendResponse(eciCartGetInput, new EcbCartGetResponse(eciCartGetInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Lists all stores for a company through Radon; the unwrapped result is cast to
     * EcomInstoreStoreResult.
     */
    public void visitRadon(EciConfigureGetAllStoresGetInput eciConfigureGetAllStoresGetInput) {
        RadonApiConfigureGetAllStoresPostRequest radonApiConfigureGetAllStoresPostRequest = new RadonApiConfigureGetAllStoresPostRequest(eciConfigureGetAllStoresGetInput.getCompanyId());
        radonApiConfigureGetAllStoresPostRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciConfigureGetAllStoresGetInput.jwt;
        radonApiConfigureGetAllStoresPostRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiConfigureGetAllStoresPostRequest);
        sendRequest(eciConfigureGetAllStoresGetInput, ecomTokenRequest);
        sendResponse(eciConfigureGetAllStoresGetInput, new EcbConfigureGetAllStoresResponse(eciConfigureGetAllStoresGetInput.getId(), ecomTokenRequest.getCode(), (EcomInstoreStoreResult) getResultFromRadonResponse((RadonResponsePayload) ecomTokenRequest.getResult())));
    }

    /**
     * Lists the user's mini orders; the result is passed on as a raw List.
     */
    public void visit(EciMiniOrderGetAllInput eciMiniOrderGetAllInput) {
        EcomApiMiniOrderGetAllRequest request = new EcomApiMiniOrderGetAllRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken = eciMiniOrderGetAllInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciMiniOrderGetAllInput, ecomTokenRequest);
        sendResponse(eciMiniOrderGetAllInput, new EcbMiniOrderGetAllResponse(eciMiniOrderGetAllInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult()));
    }

    /**
     * Cancels a subscription through Radon, sending the input's cancel body and unwrapping the
     * parent subscription payload.
     */
    public void visitRadon(EciSubscriptionCancelInput eciSubscriptionCancelInput) {
        RadonApiSubscriptionCancelRequest radonApiSubscriptionCancelRequest = new RadonApiSubscriptionCancelRequest(eciSubscriptionCancelInput.getSubscriptionId(), eciSubscriptionCancelInput.getInput());
        radonApiSubscriptionCancelRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciSubscriptionCancelInput.jwt;
        radonApiSubscriptionCancelRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiSubscriptionCancelRequest);
        sendRequest(eciSubscriptionCancelInput, ecomTokenRequest);
        sendResponse(eciSubscriptionCancelInput, new EcbSubscriptionCancelResponse(eciSubscriptionCancelInput.getId(), ecomTokenRequest.getCode(), (EcomSubscriptionParentPayload) getResultFromRadonResponse((RadonResponsePayload) ecomTokenRequest.getResult())));
    }

    /**
     * Lists orders. API_VERSION_3 uses the v3 request through EcomTokenRequestV3 with no JWT set.
     * Every other version, including v1 or v2, goes to the 4.1 endpoint with the JWT and
     * noGuestAuth. Either list is converted with EcomOrderWrapper.getWrappers, so subscribers get
     * one response type.
     */
    public void visit(EciOrderGetAllInput eciOrderGetAllInput) {
        EcbOrderGetAllResponse ecbOrderGetAllResponse;
        if (eciOrderGetAllInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderGetAllRequest request = new EcomApiOrderGetAllRequest("v3", getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderGetAllInput, ecomTokenRequestV3);
            ecbOrderGetAllResponse = new EcbOrderGetAllResponse(eciOrderGetAllInput.getId(), ecomTokenRequestV3.getCode(), EcomOrderWrapper.getWrappers((List) ecomTokenRequestV3.getResult()));
        } else {
            EcomApiOrderGetAllV4Request request = new EcomApiOrderGetAllV4Request(this.API_VERSION_V4_1, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
            AuthToken authToken = eciOrderGetAllInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderGetAllInput, ecomTokenRequest);
            ecbOrderGetAllResponse = new EcbOrderGetAllResponse(eciOrderGetAllInput.getId(), ecomTokenRequest.getCode(), EcomOrderWrapper.getWrappers((List) ecomTokenRequest.getResult()));
        }
        sendResponse(eciOrderGetAllInput, ecbOrderGetAllResponse);
    }

    /**
     * Applies discounts to a cart through Radon; the unwrapped result is the updated cart.
     */
    public void visitRadon(EciCartApplyDiscountInput eciCartApplyDiscountInput) {
        RadonApiShoppingCartsApplyDiscountRequest radonApiShoppingCartsApplyDiscountRequest = new RadonApiShoppingCartsApplyDiscountRequest(eciCartApplyDiscountInput.getCartId());
        radonApiShoppingCartsApplyDiscountRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciCartApplyDiscountInput.jwt;
        radonApiShoppingCartsApplyDiscountRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiShoppingCartsApplyDiscountRequest);
        sendRequest(eciCartApplyDiscountInput, ecomTokenRequest);
        sendResponse(eciCartApplyDiscountInput, new EcbCartApplyDiscountResponse(eciCartApplyDiscountInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) getResultFromRadonResponse((RadonResponsePayload) ecomTokenRequest.getResult())));
    }

    /**
     * Radon delivery-date lookup from the input's params; the full RadonResponsePayload is passed
     * on, not unwrapped.
     */
    public void visitRadon(EciInventoryGetAvailableDeliveryDatesInput eciInventoryGetAvailableDeliveryDatesInput) {
        RadonApiInventoryAvailableDeliveryDatesGetRequest radonApiInventoryAvailableDeliveryDatesGetRequest = new RadonApiInventoryAvailableDeliveryDatesGetRequest(eciInventoryGetAvailableDeliveryDatesInput.getParamsPayload());
        radonApiInventoryAvailableDeliveryDatesGetRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciInventoryGetAvailableDeliveryDatesInput.jwt;
        radonApiInventoryAvailableDeliveryDatesGetRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiInventoryAvailableDeliveryDatesGetRequest);
        sendRequest(eciInventoryGetAvailableDeliveryDatesInput, ecomTokenRequest);
        sendResponse(eciInventoryGetAvailableDeliveryDatesInput, new EcbInventoryGetAvailableDeliveryDatesResponse(eciInventoryGetAvailableDeliveryDatesInput.getId(), ecomTokenRequest.getCode(), (RadonResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Fetches one order. For API_VERSION_3 the order is found by a guest search built from the
     * cached mini order, so that path expects a mini order cached for the id with a v3 schema.
     * Other versions call the 4.1 order endpoint with the JWT.
     */
    public void visit(EciOrderGetInput eciOrderGetInput) {
        EcbOrderGetResponse ecbOrderGetResponse;
        if (eciOrderGetInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomTokenRequestV3<EcomOrderContainerSearch> searchResultV3 = getSearchResultV3(eciOrderGetInput.getOrderId());
            // A null search result gives a null wrapper in the response rather than a wrapper
            // around null.
            ecbOrderGetResponse = new EcbOrderGetResponse(eciOrderGetInput.getId(), searchResultV3.getCode(), searchResultV3.getResult() != null ? new EcomOrderWrapper(searchResultV3.getResult()) : null);
        } else {
            EcomApiOrderGetRequest request = new EcomApiOrderGetRequest(this.API_VERSION_V4_1, getAppId(), this.mAgent, this.COOKIES, eciOrderGetInput.getOrderId(), this.mUserAgent);
            AuthToken authToken = eciOrderGetInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderGetInput, ecomTokenRequest);
            // The v4 result is cast to EcomOrderContainerV4 and wrapped only when present, so both
            // versions post the same wrapper type.
            ecbOrderGetResponse = new EcbOrderGetResponse(eciOrderGetInput.getId(), ecomTokenRequest.getCode(), ecomTokenRequest.getResult() != null ? new EcomOrderWrapper((EcomOrderContainerV4) ecomTokenRequest.getResult()) : null);
        }
        sendResponse(eciOrderGetInput, ecbOrderGetResponse);
    }

    /**
     * Posts a trade-in return-to-customer for a line item through Radon; the unwrapped result is
     * cast to RadonLineItemTradeInResultPayload.
     */
    public void visitRadon(EciTradeInReturnToCustomerInput eciTradeInReturnToCustomerInput) {
        RadonApiTradeInReturnToCustomerPostRequest radonApiTradeInReturnToCustomerPostRequest = new RadonApiTradeInReturnToCustomerPostRequest(eciTradeInReturnToCustomerInput.getLineItemId(), eciTradeInReturnToCustomerInput.getPayload());
        radonApiTradeInReturnToCustomerPostRequest.setUserAgent(this.mUserAgent);
        AuthToken authToken = eciTradeInReturnToCustomerInput.jwt;
        radonApiTradeInReturnToCustomerPostRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(radonApiTradeInReturnToCustomerPostRequest);
        sendRequest(eciTradeInReturnToCustomerInput, ecomTokenRequest);
        sendResponse(eciTradeInReturnToCustomerInput, new EcbTradeInReturnToCustomerResponse(eciTradeInReturnToCustomerInput.getId(), ecomTokenRequest.getCode(), (RadonLineItemTradeInResultPayload) getResultFromRadonResponse((RadonResponsePayload) ecomTokenRequest.getResult())));
    }

    /**
     * Asks for store info for a cart with the input's payload through the v4 endpoint.
     */
    public void visit(EciGetStoreInfoInput eciGetStoreInfoInput) {
        EcomApiGetStoreInfoRequest ecomApiGetStoreInfoRequest = new EcomApiGetStoreInfoRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciGetStoreInfoInput.getCartId(), eciGetStoreInfoInput.getInput());
        AuthToken authToken = eciGetStoreInfoInput.jwt;
        ecomApiGetStoreInfoRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(ecomApiGetStoreInfoRequest, this.noGuestAuth);
        sendRequest(eciGetStoreInfoInput, ecomTokenRequest);
        sendResponse(eciGetStoreInfoInput, new EcbStoreInfoResponse(eciGetStoreInfoInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCartStoreInfoResponse) ecomTokenRequest.getResult()));
    }

    /**
     * Builds one payload from two calls: the inventory status for the input, then, only if that
     * succeeds, the store list. skus is filled from the first result, and stores only if the
     * second call succeeds. The reported code is the second call's when the first succeeded,
     * otherwise the first's. Example: inventory succeeds and the store call fails, so the response
     * carries the skus with the store call's failure code.
     */
    public void visit(EciFulfillmentStoreInventoryStatusInput eciFulfillmentStoreInventoryStatusInput) {
        RetroResponseCode code;
        // The payload is created up front, so even when the first call fails the response holds an
        // empty payload rather than null.
        EcomFulfillmentInventoryStatusResultPayload ecomFulfillmentInventoryStatusResultPayload = new EcomFulfillmentInventoryStatusResultPayload();
        EcomApiFulfillmentInventoryStatusRequest ecomApiFulfillmentInventoryStatusRequest = new EcomApiFulfillmentInventoryStatusRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciFulfillmentStoreInventoryStatusInput.getInput(), this.mUserAgent);
        AuthToken authToken = eciFulfillmentStoreInventoryStatusInput.jwt;
        String jwToken = null;
        ecomApiFulfillmentInventoryStatusRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(ecomApiFulfillmentInventoryStatusRequest, this.noGuestAuth);
        sendRequest(eciFulfillmentStoreInventoryStatusInput, ecomTokenRequest);
        // A failed inventory call skips the store call entirely, leaving skus and stores unset.
        if (ResponseCodeUtil.isSuccess(ecomTokenRequest.getCode())) {
            ecomFulfillmentInventoryStatusResultPayload.skus = (List) ecomTokenRequest.getResult();
            // The store-info call sends a payload with all four fields null, so the input
            // contributes only its JWT to this call. It also goes through the one-argument
            // wrapper, without noGuestAuth.
            EcomApiFulfillmentStoreInfoRequest ecomApiFulfillmentStoreInfoRequest = new EcomApiFulfillmentStoreInfoRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, new RadonFulfillmentStoreInfoRequestPayload(null, null, null, null), this.mUserAgent);
            AuthToken authToken2 = eciFulfillmentStoreInventoryStatusInput.jwt;
            if (authToken2 != null) {
                jwToken = authToken2.token;
            }
            ecomApiFulfillmentStoreInfoRequest.setJwToken(jwToken);
            EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(ecomApiFulfillmentStoreInfoRequest);
            sendRequest(eciFulfillmentStoreInventoryStatusInput, ecomTokenRequest2);
            if (ResponseCodeUtil.isSuccess(ecomTokenRequest2.getCode())) {
                ecomFulfillmentInventoryStatusResultPayload.stores = (List) ecomTokenRequest2.getResult();
            }
            // The store call's code is reported whether or not it succeeded, replacing the
            // inventory call's success code.
            code = ecomTokenRequest2.getCode();
        } else {
            code = ecomTokenRequest.getCode();
        }
        sendResponse(eciFulfillmentStoreInventoryStatusInput, new EcbFulfillmentInventoryStatusResponse(eciFulfillmentStoreInventoryStatusInput.getId(), code, ecomFulfillmentInventoryStatusResultPayload));
    }

    /**
     * Fetches store info with the input's payload; the result is passed on as a raw List.
     */
    public void visit(EciFulfillmentStoreInfoInput eciFulfillmentStoreInfoInput) {
        EcomApiFulfillmentStoreInfoRequest ecomApiFulfillmentStoreInfoRequest = new EcomApiFulfillmentStoreInfoRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciFulfillmentStoreInfoInput.getInput(), this.mUserAgent);
        AuthToken authToken = eciFulfillmentStoreInfoInput.jwt;
        ecomApiFulfillmentStoreInfoRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(ecomApiFulfillmentStoreInfoRequest, this.noGuestAuth);
        sendRequest(eciFulfillmentStoreInfoInput, ecomTokenRequest);
        sendResponse(eciFulfillmentStoreInfoInput, new EcbFulfillmentStoreInfoResponse(eciFulfillmentStoreInfoInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult()));
    }

    /**
     * Posts a v3 return for order line items. The search token comes from the input or, when
     * absent and a guest payload exists, from a v3 guest search; otherwise it stays null. No JWT
     * is set on this path. The response copies five fields of the guest payload, so the block
     * expects one. Any exception here is caught and logged, and then no response is sent.
     */
    public void visit(EciOrderReturnLineItemInput eciOrderReturnLineItemInput) {
        try {
            String searchToken = eciOrderReturnLineItemInput.getSearchToken();
            if (searchToken == null && eciOrderReturnLineItemInput.getGuestPayload() != null) {
                searchToken = getSearchToken(EcomApiVersion.API_VERSION_3, eciOrderReturnLineItemInput.getGuestPayload());
            }
            EcomApiOrderReturnLineItemRequest request = new EcomApiOrderReturnLineItemRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, searchToken, eciOrderReturnLineItemInput.getOrderId(), eciOrderReturnLineItemInput.getPayload(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderReturnLineItemInput, ecomTokenRequestV3);
            // The reported line item id is the first payload entry's; a null payload or a null
            // first entry gives null.
            String lineItemId = (eciOrderReturnLineItemInput.getPayload() == null || eciOrderReturnLineItemInput.getPayload().get(0) == null) ? null : eciOrderReturnLineItemInput.getPayload().get(0).mLineItemId;
            // The order wrapper is built from the v3 container whatever the code, and the guest
            // payload's email, phone, zip codes and order id ride along for subscribers.
            sendResponse(eciOrderReturnLineItemInput, new EcbOrderReturnLineItemPostResponse(eciOrderReturnLineItemInput.getId(), ecomTokenRequestV3.getCode(), new EcomOrderWrapper((EcomOrderContainer) ecomTokenRequestV3.getResult()), eciOrderReturnLineItemInput.getOrderId(), lineItemId, eciOrderReturnLineItemInput.getGuestPayload().mEmailId, eciOrderReturnLineItemInput.getGuestPayload().mPhoneNumber, eciOrderReturnLineItemInput.getGuestPayload().mBillingZipCode, eciOrderReturnLineItemInput.getGuestPayload().mShippingZipCode, eciOrderReturnLineItemInput.getGuestPayload().mOrderId));
        } catch (Exception e) {
            Logger2.error(this.TAG, "ERROR: " + e.getMessage(), e);
        }
    }

    /**
     * v4 return for order line items. It follows the v3 handler's flow but gets the token from a
     * 4.1 guest search, sets the JWT and forwards noGuestAuth. Without a guest payload the
     * response is still sent, with its five guest fields null.
     */
    public void visit(com.sec.android.milksdk.core.net.ecom.event.v4.EciOrderReturnLineItemInput eciOrderReturnLineItemInput) {
        try {
            String searchToken = eciOrderReturnLineItemInput.getSearchToken();
            if (searchToken == null && eciOrderReturnLineItemInput.getGuestPayload() != null) {
                searchToken = getSearchToken(EcomApiVersion.API_VERSION_4_1, eciOrderReturnLineItemInput.getGuestPayload());
            }
            EcomApiOrderReturnLineItemV4Request request = new EcomApiOrderReturnLineItemV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, searchToken, eciOrderReturnLineItemInput.getOrderId(), eciOrderReturnLineItemInput.getPayload(), this.mUserAgent);
            AuthToken authToken = eciOrderReturnLineItemInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderReturnLineItemInput, ecomTokenRequest);
            Logger2.debug(this.TAG, "tokReq");
            // The reported line item id is the first entry of the payload's lineItems; a null
            // payload gives null.
            String lineItemId = (eciOrderReturnLineItemInput.getPayload() == null || eciOrderReturnLineItemInput.getPayload() == null) ? null : eciOrderReturnLineItemInput.getPayload().lineItems.get(0).lineItemId;
            sendResponse(eciOrderReturnLineItemInput, eciOrderReturnLineItemInput.getGuestPayload() != null ? new com.sec.android.milksdk.core.net.ecom.event.v4.EcbOrderReturnLineItemPostResponse(eciOrderReturnLineItemInput.getId(), ecomTokenRequest.getCode(), (EcomReturnLineItemResponsePayload) ecomTokenRequest.getResult(), eciOrderReturnLineItemInput.getOrderId(), lineItemId, eciOrderReturnLineItemInput.getGuestPayload().mEmailId, eciOrderReturnLineItemInput.getGuestPayload().mPhoneNumber, eciOrderReturnLineItemInput.getGuestPayload().mBillingZipCode, eciOrderReturnLineItemInput.getGuestPayload().mShippingZipCode, eciOrderReturnLineItemInput.getGuestPayload().mOrderId) : new com.sec.android.milksdk.core.net.ecom.event.v4.EcbOrderReturnLineItemPostResponse(eciOrderReturnLineItemInput.getId(), ecomTokenRequest.getCode(), (EcomReturnLineItemResponsePayload) ecomTokenRequest.getResult(), eciOrderReturnLineItemInput.getOrderId(), lineItemId, null, null, null, null, null));
        } catch (Exception e) {
            Logger2.error(this.TAG, "ERROR: " + e.getMessage(), e);
        }
    }

    /**
     * Starts carrier activation for one line item at the v2 endpoint; noGuestAuth is not
     * forwarded.
     */
    public void visit(EciOrderCarrierActivateInput eciOrderCarrierActivateInput) {
        EcomApiOrderCarrierActivateRequest request = new EcomApiOrderCarrierActivateRequest(this.API_VERSION_V2, getAppId(), this.mAgent, this.COOKIES, eciOrderCarrierActivateInput.getOrderId(), eciOrderCarrierActivateInput.getLineItemId(), this.mUserAgent);
        AuthToken authToken = eciOrderCarrierActivateInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciOrderCarrierActivateInput, ecomTokenRequest);
        sendResponse(eciOrderCarrierActivateInput, new EcbOrderCarrierActivateResponse(eciOrderCarrierActivateInput.getId(), ecomTokenRequest.getCode(), (EcomCarrierActivationInfo) ecomTokenRequest.getResult()));
    }

    /**
     * Sets delivery modes on a cart with the input's payload; this request constructor takes no
     * cookie argument.
     */
    public void visit(EciSetDeliveryModesInput eciSetDeliveryModesInput) {
        EcomApiCartSetDeliveryModesRequest request = new EcomApiCartSetDeliveryModesRequest(this.API_VERSION_V4, getAppId(), this.mAgent, eciSetDeliveryModesInput.getCartId(), eciSetDeliveryModesInput.getPayload(), this.mUserAgent);
        AuthToken authToken = eciSetDeliveryModesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciSetDeliveryModesInput, ecomTokenRequest);
        sendResponse(eciSetDeliveryModesInput, new EcbDeliveryModesResponse(eciSetDeliveryModesInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Reads carrier activation status at v2; the request carries no order or line item.
     */
    public void visit(EciOrderCarrierActivateStatusInput eciOrderCarrierActivateStatusInput) {
        EcomApiOrderCarrierActivateStatusRequest request = new EcomApiOrderCarrierActivateStatusRequest(this.API_VERSION_V2, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken = eciOrderCarrierActivateStatusInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciOrderCarrierActivateStatusInput, ecomTokenRequest);
        sendResponse(eciOrderCarrierActivateStatusInput, new EcbOrderCarrierActivateStatusResponse(eciOrderCarrierActivateStatusInput.getId(), ecomTokenRequest.getCode(), (EcomCarrierActivationStatusInfo) ecomTokenRequest.getResult()));
    }

    /**
     * Cancels a whole order at v1, sending the order id and the external reference id.
     */
    public void visit(EciOrderCancelInput eciOrderCancelInput) {
        EcomApiOrderCancelRequest request = new EcomApiOrderCancelRequest(this.API_VERSION_V1, getAppId(), this.mAgent, this.COOKIES, eciOrderCancelInput.getOrderId(), eciOrderCancelInput.getExtRefId(), this.mUserAgent);
        AuthToken authToken = eciOrderCancelInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciOrderCancelInput, ecomTokenRequest);
        sendResponse(eciOrderCancelInput, new EcbOrderCancelResponse(eciOrderCancelInput.getId(), ecomTokenRequest.getCode(), (EcomApiStatus) ecomTokenRequest.getResult()));
    }

    /**
     * Cancels order line items. A guest input first yields a search token at the input's version,
     * while a signed-in input sends null. API_VERSION_3 uses the v3 request, and API_VERSION_4_1
     * the v4 request with noGuestAuth. Any other version sends no cancel and no response, although
     * for API_VERSION_4 the guest search has already run.
     */
    public void visit(EciOrderCancelLineItemInput eciOrderCancelLineItemInput) {
        String searchToken = eciOrderCancelLineItemInput.getGuestInput() != null ? getSearchToken(eciOrderCancelLineItemInput.getEcomAPIVersion(), eciOrderCancelLineItemInput.getGuestInput()) : null;
        if (eciOrderCancelLineItemInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderCancelLineItemRequest request = new EcomApiOrderCancelLineItemRequest(this.API_VERSION_V3, getAppId(), this.mAgent, searchToken, this.COOKIES, eciOrderCancelLineItemInput.getOrderId(), eciOrderCancelLineItemInput.getInput(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderCancelLineItemInput, ecomTokenRequestV3);
            // The result is wrapped in EcomOrderWrapper for both versions, so subscribers handle
            // one type.
            sendResponse(eciOrderCancelLineItemInput, new EcbOrderCancelLineItemResponse(eciOrderCancelLineItemInput.getId(), ecomTokenRequestV3.getCode(), new EcomOrderWrapper((EcomOrderContainer) ecomTokenRequestV3.getResult())));
        } else if (eciOrderCancelLineItemInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_4_1) {
            EcomApiOrderCancelLineItemV4Request request = new EcomApiOrderCancelLineItemV4Request(this.API_VERSION_V4_1, getAppId(), this.mAgent, searchToken, this.COOKIES, eciOrderCancelLineItemInput.getOrderId(), eciOrderCancelLineItemInput.getInput(), this.mUserAgent);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderCancelLineItemInput, ecomTokenRequest);
            sendResponse(eciOrderCancelLineItemInput, new EcbOrderCancelLineItemResponse(eciOrderCancelLineItemInput.getId(), ecomTokenRequest.getCode(), new EcomOrderWrapper((EcomOrderContainerV4) ecomTokenRequest.getResult())));
        }
    }

    /**
     * Calculates a payback discount for an order. Only API_VERSION_4 is handled; any other version
     * sends nothing and posts no response.
     */
    public void visit(EciOrderPaybackDiscountCalculateInput eciOrderPaybackDiscountCalculateInput) {
        if (eciOrderPaybackDiscountCalculateInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_4) {
            // No JWT is set on this request; the wrapper still gets noGuestAuth.
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(new EcomApiOrderPaybackDiscountRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciOrderPaybackDiscountCalculateInput.getInput(), this.mUserAgent, eciOrderPaybackDiscountCalculateInput.getOrderId()), this.noGuestAuth);
            sendRequest(eciOrderPaybackDiscountCalculateInput, ecomTokenRequest);
            sendResponse(eciOrderPaybackDiscountCalculateInput, new EcbOrderCalculatePaybackDiscountPostResponse(eciOrderPaybackDiscountCalculateInput.getId(), ecomTokenRequest.getCode(), new EcomOrderWrapper((EcomOrderContainerV4) ecomTokenRequest.getResult())));
        }
    }

    /**
     * Applies a discount to an existing order. Guest inputs get a search token first.
     * API_VERSION_3 goes to v3; API_VERSION_4 and API_VERSION_4_1 both go to the v4 request with
     * the v4 version string; other versions send nothing and post no response.
     */
    public void visit(EciOrderDiscountApplyInput eciOrderDiscountApplyInput) {
        String searchToken = eciOrderDiscountApplyInput.getGuestInput() != null ? getSearchToken(eciOrderDiscountApplyInput.getEcomAPIVersion(), eciOrderDiscountApplyInput.getGuestInput()) : null;
        if (eciOrderDiscountApplyInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderDiscountApplyRequest request = new EcomApiOrderDiscountApplyRequest(this.API_VERSION_V3, getAppId(), this.mAgent, searchToken, this.COOKIES, eciOrderDiscountApplyInput.getOrderId(), eciOrderDiscountApplyInput.getInput(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderDiscountApplyInput, ecomTokenRequestV3);
            sendResponse(eciOrderDiscountApplyInput, new EcbOrderDiscountApplyResponse(eciOrderDiscountApplyInput.getId(), ecomTokenRequestV3.getCode(), new EcomOrderWrapper((EcomOrderContainer) ecomTokenRequestV3.getResult())));
        } else if (eciOrderDiscountApplyInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_4 || eciOrderDiscountApplyInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_4_1) {
            EcomApiOrderDiscountApplyV4Request request = new EcomApiOrderDiscountApplyV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, searchToken, this.COOKIES, eciOrderDiscountApplyInput.getOrderId(), eciOrderDiscountApplyInput.getInput(), this.mUserAgent);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderDiscountApplyInput, ecomTokenRequest);
            sendResponse(eciOrderDiscountApplyInput, new EcbOrderDiscountApplyResponse(eciOrderDiscountApplyInput.getId(), ecomTokenRequest.getCode(), new EcomOrderWrapper((EcomOrderContainerV4) ecomTokenRequest.getResult())));
        }
    }

    /**
     * Applies a discount to an order return at v4; no JWT is set on this request.
     */
    public void visit(EciOrderReturnDiscountApplyInput eciOrderReturnDiscountApplyInput) {
        EcomApiOrderReturnDiscountApplyRequest request = new EcomApiOrderReturnDiscountApplyRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciOrderReturnDiscountApplyInput.getOrderId(), eciOrderReturnDiscountApplyInput.getInput(), this.mUserAgent);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciOrderReturnDiscountApplyInput, ecomTokenRequest);
        sendResponse(eciOrderReturnDiscountApplyInput, new EcbOrderReturnDiscountApplyResponse(eciOrderReturnDiscountApplyInput.getId(), ecomTokenRequest.getCode(), new EcomOrderWrapper((EcomOrderContainerV4) ecomTokenRequest.getResult())));
    }

    /**
     * Searches for a guest order. API_VERSION_3 returns the raw EcomOrderContainerSearch in the v3
     * response event. API_VERSION_4_1 wraps the v4 container in the v4 response event.
     * API_VERSION_4 and any other version send nothing. The 4.1 path does not forward noGuestAuth.
     */
    public void visit(EciOrderGuestSearchInput eciOrderGuestSearchInput) {
        if (eciOrderGuestSearchInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderGuestSearchRequest request = new EcomApiOrderGuestSearchRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, eciOrderGuestSearchInput.getInput(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderGuestSearchInput, ecomTokenRequestV3);
            sendResponse(eciOrderGuestSearchInput, new EcbOrderGuestSearchResponse(eciOrderGuestSearchInput.getId(), ecomTokenRequestV3.getCode(), (EcomOrderContainerSearch) ecomTokenRequestV3.getResult()));
        } else if (eciOrderGuestSearchInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_4_1) {
            EcomApiOrderGuestSearchV4Request request = new EcomApiOrderGuestSearchV4Request(this.API_VERSION_V4_1, getAppId(), this.mAgent, this.COOKIES, eciOrderGuestSearchInput.getInput(), this.mUserAgent);
            AuthToken authToken = eciOrderGuestSearchInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
            sendRequest(eciOrderGuestSearchInput, ecomTokenRequest);
            sendResponse(eciOrderGuestSearchInput, new com.sec.android.milksdk.core.net.ecom.event.v4.EcbOrderGuestSearchResponse(eciOrderGuestSearchInput.getId(), ecomTokenRequest.getCode(), new EcomOrderWrapper((EcomOrderContainerV4) ecomTokenRequest.getResult())));
        }
    }

    /**
     * Requests a refund for a guest order at v4 with the input's refund body.
     */
    public void visit(EciGuestOrderRefundInput eciGuestOrderRefundInput) {
        EcomApiGuestOrderRefundRequest request = new EcomApiGuestOrderRefundRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciGuestOrderRefundInput.getInput(), eciGuestOrderRefundInput.getOrderId(), this.mUserAgent);
        AuthToken authToken = eciGuestOrderRefundInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciGuestOrderRefundInput, ecomTokenRequest);
        sendResponse(eciGuestOrderRefundInput, new EcbOrderRefundResponse(eciGuestOrderRefundInput.getId(), ecomTokenRequest.getCode(), (EcomOrderRefundResult) ecomTokenRequest.getResult()));
    }

    /**
     * Gets a refund summary for a return. The v3 path first looks up a search token from the
     * cached mini order, which is a separate network call made before the summary request; without
     * a cached mini order the token is null. Every other version uses the v4 request with no
     * search token and a v4 response event.
     */
    public void visit(EciOrderReturnRefundSummaryInput eciOrderReturnRefundSummaryInput) {
        if (eciOrderReturnRefundSummaryInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderReturnRefundSummaryRequest request = new EcomApiOrderReturnRefundSummaryRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, getSearchTokenForV3(eciOrderReturnRefundSummaryInput.getOrderId()), this.mUserAgent, eciOrderReturnRefundSummaryInput.getPayload(), eciOrderReturnRefundSummaryInput.getOrderId());
            AuthToken authToken = eciOrderReturnRefundSummaryInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderReturnRefundSummaryInput, ecomTokenRequestV3);
            sendResponse(eciOrderReturnRefundSummaryInput, new EcbOrderReturnRefundSummaryResponse(eciOrderReturnRefundSummaryInput.getId(), ecomTokenRequestV3.getCode(), (EcomOrderReturnRefundSummary) ecomTokenRequestV3.getResult()));
            return;
        }
        // The v4 request takes no search token, so guest callers on this path rely on the JWT
        // alone.
        EcomApiOrderReturnRefundSummaryV4Request request = new EcomApiOrderReturnRefundSummaryV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderReturnRefundSummaryInput.getPayload(), eciOrderReturnRefundSummaryInput.getOrderId());
        AuthToken authToken2 = eciOrderReturnRefundSummaryInput.jwt;
        request.setJwToken(authToken2 == null ? null : authToken2.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciOrderReturnRefundSummaryInput, ecomTokenRequest);
        sendResponse(eciOrderReturnRefundSummaryInput, new com.sec.android.milksdk.core.net.ecom.event.v4.EcbOrderReturnRefundSummaryResponse(eciOrderReturnRefundSummaryInput.getId(), ecomTokenRequest.getCode(), (com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnRefundSummary) ecomTokenRequest.getResult()));
    }

    /**
     * Gets order totals. API_VERSION_3 sends no payload; other versions send the input's payload
     * at v4. Both post EcbOrderTotalResponse, and neither forwards noGuestAuth.
     */
    public void visit(EciOrderGetTotalInput eciOrderGetTotalInput) {
        if (eciOrderGetTotalInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderGetTotalRequest ecomApiOrderGetTotalRequest = new EcomApiOrderGetTotalRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, null, this.mUserAgent);
            AuthToken authToken = eciOrderGetTotalInput.jwt;
            ecomApiOrderGetTotalRequest.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(ecomApiOrderGetTotalRequest);
            sendRequest(eciOrderGetTotalInput, ecomTokenRequestV3);
            sendResponse(eciOrderGetTotalInput, new EcbOrderTotalResponse(eciOrderGetTotalInput.getId(), ecomTokenRequestV3.getCode(), (EcomOrderTotal) ecomTokenRequestV3.getResult()));
            return;
        }
        EcomApiOrderGetTotalRequest ecomApiOrderGetTotalRequest2 = new EcomApiOrderGetTotalRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, null, this.mUserAgent, eciOrderGetTotalInput.getEcomOrderGetTotalRequestPayload());
        AuthToken authToken2 = eciOrderGetTotalInput.jwt;
        ecomApiOrderGetTotalRequest2.setJwToken(authToken2 == null ? null : authToken2.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(ecomApiOrderGetTotalRequest2);
        sendRequest(eciOrderGetTotalInput, ecomTokenRequest);
        sendResponse(eciOrderGetTotalInput, new EcbOrderTotalResponse(eciOrderGetTotalInput.getId(), ecomTokenRequest.getCode(), (EcomOrderTotal) ecomTokenRequest.getResult()));
    }

    /**
     * Fetches a shipment label. A guest input gets a search token at the input's version before
     * the label call. Only API_VERSION_4 and API_VERSION_3 are handled; any other version sends no
     * label request and no response. Neither path sets a JWT, and the v4 path does not forward
     * noGuestAuth.
     */
    public void visit(EciOrderGetShipmentLabelInput eciOrderGetShipmentLabelInput) {
        String searchToken;
        if (eciOrderGetShipmentLabelInput.getGuestInput() != null) {
            Logger2.info("debug_jordan", "Attempting to get user token");
            searchToken = getSearchToken(eciOrderGetShipmentLabelInput.getEcomApiVersion(), eciOrderGetShipmentLabelInput.getGuestInput());
        } else {
            searchToken = null;
        }
        if (eciOrderGetShipmentLabelInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_4) {
            EcomApiOrderGetShipmentLabelRequest request = new EcomApiOrderGetShipmentLabelRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, searchToken, eciOrderGetShipmentLabelInput.getOrderId(), eciOrderGetShipmentLabelInput.getShipmentId(), this.mUserAgent);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
            sendRequest(eciOrderGetShipmentLabelInput, ecomTokenRequest);
            sendResponse(eciOrderGetShipmentLabelInput, new EcbOrderGetShipmentLabelResponse(eciOrderGetShipmentLabelInput.getId(), ecomTokenRequest.getCode(), (EcomShipmentLabelPayload) ecomTokenRequest.getResult()));
            return;
        }
        if (eciOrderGetShipmentLabelInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderGetShipmentLabelRequest request2 = new EcomApiOrderGetShipmentLabelRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, searchToken, eciOrderGetShipmentLabelInput.getOrderId(), eciOrderGetShipmentLabelInput.getShipmentId(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request2);
            sendRequest(eciOrderGetShipmentLabelInput, ecomTokenRequestV3);
            sendResponse(eciOrderGetShipmentLabelInput, new EcbOrderGetShipmentLabelResponse(eciOrderGetShipmentLabelInput.getId(), ecomTokenRequestV3.getCode(), (EcomShipmentLabelPayload) ecomTokenRequestV3.getResult()));
        }
    }

    /**
     * Fetches an order attachment. v3 returns a list, while v4 returns one attachment that is put
     * in a singleton list, so both share one response type. Other versions post nothing.
     */
    public void visit(EciOrderGetAttachmentInput eciOrderGetAttachmentInput) {
        String searchToken = eciOrderGetAttachmentInput.getGuestInput() != null ? getSearchToken(eciOrderGetAttachmentInput.getEcomApiVersion(), eciOrderGetAttachmentInput.getGuestInput()) : null;
        if (eciOrderGetAttachmentInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiOrderGetAttachmentRequest request = new EcomApiOrderGetAttachmentRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, searchToken, eciOrderGetAttachmentInput.getOrderId(), eciOrderGetAttachmentInput.getAttachmentId(), this.mUserAgent);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
            sendRequest(eciOrderGetAttachmentInput, ecomTokenRequestV3);
            sendResponse(eciOrderGetAttachmentInput, new EcbOrderGetAttachmentResponse(eciOrderGetAttachmentInput.getId(), ecomTokenRequestV3.getCode(), (List) ecomTokenRequestV3.getResult()));
            return;
        }
        if (eciOrderGetAttachmentInput.getEcomApiVersion() == EcomApiVersion.API_VERSION_4) {
            EcomApiOrderGetAttachmentV4Request request = new EcomApiOrderGetAttachmentV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, searchToken, eciOrderGetAttachmentInput.getOrderId(), eciOrderGetAttachmentInput.getAttachmentId(), this.mUserAgent);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
            sendRequest(eciOrderGetAttachmentInput, ecomTokenRequest);
            // A null v4 result becomes a list holding one null element, since
            // Collections.singletonList accepts null.
            sendResponse(eciOrderGetAttachmentInput, new EcbOrderGetAttachmentResponse(eciOrderGetAttachmentInput.getId(), ecomTokenRequest.getCode(), Collections.singletonList((EcomAttachmentPayload) ecomTokenRequest.getResult())));
        }
    }

    /**
     * Posts an encrypted payment method for an order at v3. The search token comes from the cached
     * mini order, so it is null when none is cached. An order wrapper is built from the result
     * whatever the code.
     */
    public void visit(EciOrderPayMethodEncryptedInput eciOrderPayMethodEncryptedInput) {
        EcomApiOrderPayMethodPostRequest request = new EcomApiOrderPayMethodPostRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, getSearchTokenForV3(eciOrderPayMethodEncryptedInput.getOrderId()), eciOrderPayMethodEncryptedInput.getOrderId(), eciOrderPayMethodEncryptedInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciOrderPayMethodEncryptedInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request);
        sendRequest(eciOrderPayMethodEncryptedInput, ecomTokenRequestV3);
        EcomOrderContainer ecomOrderContainer = ResponseCodeUtil.isSuccess(ecomTokenRequestV3.getCode()) ? (EcomOrderContainer) ecomTokenRequestV3.getResult() : (EcomOrderContainer) ecomTokenRequestV3.getResult();
        sendResponse(eciOrderPayMethodEncryptedInput, new EcbOrderPayMethodResponse(eciOrderPayMethodEncryptedInput.getId(), ecomTokenRequestV3.getCode(), new EcomOrderWrapper(ecomOrderContainer)));
    }

    /**
     * Adds line items to a cart, optionally under a parent line item, at v4.
     */
    public void visit(EciCartAddInput eciCartAddInput) {
        EcomApiCartAddRequest request = new EcomApiCartAddRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartAddInput.getCartId(), eciCartAddInput.getParentLineItemId(), eciCartAddInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciCartAddInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartAddInput, ecomTokenRequest);
        sendResponse(eciCartAddInput, new EcbCartAddResponse(eciCartAddInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Posts an encrypted payment method for an order at v4, naming the payment step. The result is
     * cast and wrapped on success and failure alike, so a failed call still posts a wrapper.
     */
    public void visit(com.sec.android.milksdk.core.net.ecom.event.v4.EciOrderPayMethodEncryptedInput eciOrderPayMethodEncryptedInput) {
        EcomOrderContainerV4 ecomOrderContainerV4;
        EcomApiOrderPayMethodV4Request request = new EcomApiOrderPayMethodV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderPayMethodEncryptedInput.getOrderId(), eciOrderPayMethodEncryptedInput.getPaymentStep(), eciOrderPayMethodEncryptedInput.getBody());
        AuthToken authToken = eciOrderPayMethodEncryptedInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciOrderPayMethodEncryptedInput, ecomTokenRequest);
        if (ResponseCodeUtil.isSuccess(ecomTokenRequest.getCode())) {
            ecomOrderContainerV4 = (EcomOrderContainerV4) ecomTokenRequest.getResult();
        } else {
            Object result = ecomTokenRequest.getResult();
            ecomOrderContainerV4 = (EcomOrderContainerV4) result;
        }
        sendResponse(eciOrderPayMethodEncryptedInput, new EcbOrderPayMethodResponse(eciOrderPayMethodEncryptedInput.getId(), ecomTokenRequest.getCode(), new EcomOrderWrapper(ecomOrderContainerV4)));
    }

    /**
     * Sends the given composite line items in a cart payload, copying type, promo codes, flush
     * flag, postal code and trigger tags from the input. getType must be non-null, since its
     * name() is taken. The payload goes through EcomApiCartCreateRequest, the same request as
     * plain cart creation, and the returned cart is posted.
     */
    public void visit(EciCartAddCompositeLineItemsV3Input eciCartAddCompositeLineItemsV3Input) {
        EcomShoppingCartServicePayload ecomShoppingCartServicePayload = new EcomShoppingCartServicePayload();
        ecomShoppingCartServicePayload.lineItems = eciCartAddCompositeLineItemsV3Input.getBody();
        ecomShoppingCartServicePayload.type = eciCartAddCompositeLineItemsV3Input.getType().name();
        ecomShoppingCartServicePayload.promoCodes = eciCartAddCompositeLineItemsV3Input.getPromoCodes();
        ecomShoppingCartServicePayload.flush = eciCartAddCompositeLineItemsV3Input.getFlush();
        ecomShoppingCartServicePayload.postalCode = eciCartAddCompositeLineItemsV3Input.getPostalCode();
        ecomShoppingCartServicePayload.triggerTags = eciCartAddCompositeLineItemsV3Input.getTriggerTags();
        // An empty or null store id leaves storeId unset instead of sending an empty value.
        if (!StringUtils2.isEmpty(eciCartAddCompositeLineItemsV3Input.getStoreId())) {
            ecomShoppingCartServicePayload.storeId = eciCartAddCompositeLineItemsV3Input.getStoreId();
        }
        // Store-channel tagging applies only when useStoreCart is set and the app is in store
        // mode. The store id then comes from StoreMediator, not from the input.
        if (this.useStoreCart && StoreMediator.isInStoreMode()) {
            ecomShoppingCartServicePayload.channelCode = "ESTORE";
            EcomChannelInfo ecomChannelInfo = new EcomChannelInfo();
            ecomChannelInfo.storeId = StoreMediator.getStoreId();
            ecomShoppingCartServicePayload.channelInfo = ecomChannelInfo;
        }
        EcomApiCartCreateRequest request = new EcomApiCartCreateRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, ecomShoppingCartServicePayload, this.mUserAgent);
        AuthToken authToken = eciCartAddCompositeLineItemsV3Input.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartAddCompositeLineItemsV3Input, ecomTokenRequest);
        sendResponse(eciCartAddCompositeLineItemsV3Input, new EcbCartAddCompositeResponse(eciCartAddCompositeLineItemsV3Input.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    public void visit(EciCartAddPromoInput eciCartAddPromoInput) {
        EcomApiCartAddPromoRequest request = new EcomApiCartAddPromoRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartAddPromoInput.getCartId(), eciCartAddPromoInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciCartAddPromoInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartAddPromoInput, ecomTokenRequest);
        sendResponse(eciCartAddPromoInput, new EcbCartAddPromoResponse(eciCartAddPromoInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Updates cart items. A B2B cart uses the update-item request with cart, line item and parent
     * ids, without a JWT or noGuestAuth. Any other type instead sends the body as the line items
     * of a cart-create payload, optionally tagged with the store channel. On that path the cart
     * and line item ids are not sent.
     */
    public void visit(EciCartUpdateItemInput eciCartUpdateItemInput) {
        if (eciCartUpdateItemInput.getType() == EcomCartType.B2B) {
            EcomApiCartUpdateItemRequest request = new EcomApiCartUpdateItemRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartUpdateItemInput.getCartId(), eciCartUpdateItemInput.getLineItemId(), eciCartUpdateItemInput.getParentLineItemId(), eciCartUpdateItemInput.getBody(), this.mUserAgent);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
            sendRequest(eciCartUpdateItemInput, ecomTokenRequest);
            sendResponse(eciCartUpdateItemInput, new EcbCartUpdateItemResponse(eciCartUpdateItemInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
            return;
        }
        EcomShoppingCartServicePayload ecomShoppingCartServicePayload = new EcomShoppingCartServicePayload();
        ecomShoppingCartServicePayload.lineItems = eciCartUpdateItemInput.getBody();
        ecomShoppingCartServicePayload.type = eciCartUpdateItemInput.getType().name();
        if (this.useStoreCart && StoreMediator.isInStoreMode()) {
            ecomShoppingCartServicePayload.channelCode = "ESTORE";
            EcomChannelInfo ecomChannelInfo = new EcomChannelInfo();
            ecomChannelInfo.storeId = StoreMediator.getStoreId();
            ecomShoppingCartServicePayload.channelInfo = ecomChannelInfo;
        }
        EcomApiCartCreateRequest request = new EcomApiCartCreateRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, ecomShoppingCartServicePayload, this.mUserAgent);
        AuthToken authToken = eciCartUpdateItemInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartUpdateItemInput, ecomTokenRequest2);
        sendResponse(eciCartUpdateItemInput, new EcbCartUpdateItemResponse(eciCartUpdateItemInput.getId(), ecomTokenRequest2.getCode(), (EcomShoppingCart) ecomTokenRequest2.getResult()));
    }

    /**
     * Submits a cart. When getIsSAUser is true, the v4 submit request is used with the input's
     * payment payload and noGuestAuth. Otherwise the v2 submit request is sent with only the cart
     * id and without noGuestAuth. Both post EcbCartSubmitResponse.
     */
    public void visit(EciCartSubmitInput eciCartSubmitInput) {
        if (eciCartSubmitInput.getIsSAUser()) {
            EcomApiCartSubmitSPayRequest request = new EcomApiCartSubmitSPayRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartSubmitInput.getCartId(), eciCartSubmitInput.getSPayPayload(), this.mUserAgent);
            AuthToken authToken = eciCartSubmitInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciCartSubmitInput, ecomTokenRequest);
            sendResponse(eciCartSubmitInput, new EcbCartSubmitResponse(eciCartSubmitInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCartSubmissionResponse) ecomTokenRequest.getResult()));
            return;
        }
        EcomApiCartSubmitRequest request2 = new EcomApiCartSubmitRequest(this.API_VERSION_V2, getAppId(), this.mAgent, this.COOKIES, eciCartSubmitInput.getCartId(), this.mUserAgent);
        AuthToken authToken2 = eciCartSubmitInput.jwt;
        request2.setJwToken(authToken2 == null ? null : authToken2.token);
        EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(request2);
        sendRequest(eciCartSubmitInput, ecomTokenRequest2);
        sendResponse(eciCartSubmitInput, new EcbCartSubmitResponse(eciCartSubmitInput.getId(), ecomTokenRequest2.getCode(), (EcomShoppingCartSubmissionResponse) ecomTokenRequest2.getResult()));
    }

    /**
     * Deletes line items from a cart, optionally under a parent line item, using the input's
     * payload.
     */
    public void visit(EciCartDeleteItemInput eciCartDeleteItemInput) {
        EcomApiCartDeleteItemRequest request = new EcomApiCartDeleteItemRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartDeleteItemInput.getCartId(), eciCartDeleteItemInput.getParentLineItemId(), eciCartDeleteItemInput.getPayload(), this.mUserAgent);
        AuthToken authToken = eciCartDeleteItemInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartDeleteItemInput, ecomTokenRequest);
        sendResponse(eciCartDeleteItemInput, new EcbCartDeleteItemResponse(eciCartDeleteItemInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Deletes a cart; the result is an EcomApiStatus.
     */
    public void visit(EciCartDeleteInput eciCartDeleteInput) {
        EcomApiCartDeleteRequest request = new EcomApiCartDeleteRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartDeleteInput.getCartId(), this.mUserAgent);
        AuthToken authToken = eciCartDeleteInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartDeleteInput, ecomTokenRequest);
        sendResponse(eciCartDeleteInput, new EcbCartDeleteResponse(eciCartDeleteInput.getId(), ecomTokenRequest.getCode(), (EcomApiStatus) ecomTokenRequest.getResult()));
    }

    /**
     * Fetches a public key as raw text. The response body is read in full and decoded with the
     * platform default charset, as new String(byte[]) does. Any exception, such as a missing body,
     * leaves the key null; the response is still posted with the request's code.
     */
    public void visit(EciCartGetPublicKeyInput eciCartGetPublicKeyInput) {
        EcomApiCartGetPublicKeyRequest request = new EcomApiCartGetPublicKeyRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, null, this.mUserAgent);
        AuthToken authToken = eciCartGetPublicKeyInput.jwt;
        String publicKey = null;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartGetPublicKeyInput, ecomTokenRequest);
        try {
            publicKey = new String(((ResponseBody) ecomTokenRequest.getResult()).bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendResponse(eciCartGetPublicKeyInput, new EcbCartGetPublicKeyResponse(eciCartGetPublicKeyInput.getId(), ecomTokenRequest.getCode(), publicKey));
    }

    /**
     * Fetches the order public key at v3 for API_VERSION_3 and at v4 otherwise. Both go through
     * EcomTokenRequestV3 with no JWT, and the body is decoded to text the same way as the cart
     * key.
     */
    public void visit(EciOrderGetPublicKeyInput eciOrderGetPublicKeyInput) {
        EcomTokenRequestV3 ecomTokenRequestV3;
        if (eciOrderGetPublicKeyInput.getVersion() == EcomApiVersion.API_VERSION_3) {
            ecomTokenRequestV3 = new EcomTokenRequestV3(new EcomApiOrderGetPublicKeyRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, null, this.mUserAgent));
        } else {
            ecomTokenRequestV3 = new EcomTokenRequestV3(new EcomApiOrderGetPublicKeyRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, null, this.mUserAgent));
        }
        sendRequest(eciOrderGetPublicKeyInput, ecomTokenRequestV3);
        String publicKey = null;
        try {
            publicKey = new String(((ResponseBody) ecomTokenRequestV3.getResult()).bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendResponse(eciOrderGetPublicKeyInput, new EcbOrderGetPublicKeyResponse(eciOrderGetPublicKeyInput.getId(), ecomTokenRequestV3.getCode(), publicKey));
    }

    /**
     * Refreshes a cart at v3, passing the input's getPaypalStatus value with the cart id.
     */
    public void visit(EciCartRefreshInput eciCartRefreshInput) {
        EcomApiCartRefreshRequest request = new EcomApiCartRefreshRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, eciCartRefreshInput.getCartId(), eciCartRefreshInput.getPaypalStatus(), this.mUserAgent);
        AuthToken authToken = eciCartRefreshInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciCartRefreshInput, ecomTokenRequest);
        sendResponse(eciCartRefreshInput, new EcbCartRefreshResponse(eciCartRefreshInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Redeems a rewards amount on a cart. The amount is wrapped in a
     * RadonCartRedeemRewardsPayload, although the request goes to the ecom endpoint.
     */
    public void visit(EciCartRedeemRewardsInput eciCartRedeemRewardsInput) {
        EcomApiCartRedeemRewardsRequest request = new EcomApiCartRedeemRewardsRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartRedeemRewardsInput.getCartId(), new RadonCartRedeemRewardsPayload(eciCartRedeemRewardsInput.getRewardsAmount()), this.mUserAgent);
        AuthToken authToken = eciCartRedeemRewardsInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciCartRedeemRewardsInput, ecomTokenRequest);
        sendResponse(eciCartRedeemRewardsInput, new EcbRedeemRewardResponse(eciCartRedeemRewardsInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Sets a finance plan on a cart at v3. On success the cart is reloaded through
     * getCartFromRadon, falling back to this call's own result if the reload returns null. On
     * failure this call's result is used. The code reported is always the finance plan call's,
     * never the reload's.
     */
    public void visit(EciCartSetFinancePlanInput eciCartSetFinancePlanInput) {
        EcomShoppingCart ecomShoppingCart;
        EcomApiCartSetFinancePlanRequest request = new EcomApiCartSetFinancePlanRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, eciCartSetFinancePlanInput.getCartId(), eciCartSetFinancePlanInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciCartSetFinancePlanInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciCartSetFinancePlanInput, ecomTokenRequest);
        if (ResponseCodeUtil.isSuccess(ecomTokenRequest.getCode())) {
            // The reload is a second, separate request made before the response is posted; its own
            // failure is hidden behind the fallback.
            ecomShoppingCart = getCartFromRadon(eciCartSetFinancePlanInput.getCartId());
            if (ecomShoppingCart == null) {
                ecomShoppingCart = (EcomShoppingCart) ecomTokenRequest.getResult();
            }
        } else {
            ecomShoppingCart = (EcomShoppingCart) ecomTokenRequest.getResult();
        }
        sendResponse(eciCartSetFinancePlanInput, new EcbCartSetFinancePlanResponse(eciCartSetFinancePlanInput.getId(), ecomTokenRequest.getCode(), ecomShoppingCart));
    }

    /**
     * Checks an address for carts at v4.
     */
    public void visit(EciCartAddressCheckInput eciCartAddressCheckInput) {
        EcomApiCartAddressCheckRequest request = new EcomApiCartAddressCheckRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartAddressCheckInput.getAddress(), this.mUserAgent);
        AuthToken authToken = eciCartAddressCheckInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartAddressCheckInput, ecomTokenRequest);
        sendResponse(eciCartAddressCheckInput, new EcbCartAddressCheckResponse(eciCartAddressCheckInput.getId(), ecomTokenRequest.getCode(), (EcomApiShoppingCartsAddressCheckResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Clones a cart at v4; the result is cast to a cart on success and failure alike.
     */
    public void visit(EciCartClone eciCartClone) {
        EcomApiCartCloneRequest request = new EcomApiCartCloneRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartClone.getCartId(), this.mUserAgent);
        AuthToken authToken = eciCartClone.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartClone, ecomTokenRequest);
        EcomShoppingCart ecomShoppingCart = ResponseCodeUtil.isSuccess(ecomTokenRequest.getCode()) ? (EcomShoppingCart) ecomTokenRequest.getResult() : (EcomShoppingCart) ecomTokenRequest.getResult();
        sendResponse(eciCartClone, new EcbCloneCartResponse(eciCartClone.getId(), ecomTokenRequest.getCode(), ecomShoppingCart));
    }

    /**
     * Sets a cart's payment step at 4.1, sending the step and payload.
     */
    public void visit(EciCartSetPaymentStepInput eciCartSetPaymentStepInput) {
        EcomApiCartSetPaymentStepRequest request = new EcomApiCartSetPaymentStepRequest(this.API_VERSION_V4_1, getAppId(), this.mAgent, this.COOKIES, eciCartSetPaymentStepInput.getPayload(), this.mUserAgent, eciCartSetPaymentStepInput.getCartId(), eciCartSetPaymentStepInput.getPaymentStep());
        AuthToken authToken = eciCartSetPaymentStepInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartSetPaymentStepInput, ecomTokenRequest);
        sendResponse(eciCartSetPaymentStepInput, new EcbPaymentStepResponse(eciCartSetPaymentStepInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Adds shipping to a cart. FeatureFlags picks 4.1 over 4 on each call, so a flag change takes
     * effect on the next request. The flow id and the input's skip-validation flag are sent with
     * the body.
     */
    public void visit(EciFlowAddShippingInput eciFlowAddShippingInput) {
        EcomApiVersion apiVersion4 = EcomApiVersion.API_VERSION_4;
        if (FeatureFlags.isApiVersion41Enabled()) {
            apiVersion4 = EcomApiVersion.API_VERSION_4_1;
        }
        EcomApiFlowAddShippingRequest request = new EcomApiFlowAddShippingRequest(apiVersion4.toString(), getAppId(), this.mAgent, this.COOKIES, eciFlowAddShippingInput.getCartId(), this.mFlowId, eciFlowAddShippingInput.getBody(), this.mUserAgent, eciFlowAddShippingInput.isSkipValidation());
        AuthToken authToken = eciFlowAddShippingInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciFlowAddShippingInput, ecomTokenRequest);
        sendResponse(eciFlowAddShippingInput, new EcbFlowAddShippingResponse(eciFlowAddShippingInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Fetches the finance service public key as text, decoding the body like the other public key
     * handlers; any exception leaves it null.
     */
    public void visit(EciIdentityGetFinanceServicePublicKeyInput eciIdentityGetFinanceServicePublicKeyInput) {
        EcomApiIdentityGetFinancePublicKeyRequest request = new EcomApiIdentityGetFinancePublicKeyRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken = eciIdentityGetFinanceServicePublicKeyInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityGetFinanceServicePublicKeyInput, ecomTokenRequest);
        String publicKey = null;
        try {
            publicKey = new String(((ResponseBody) ecomTokenRequest.getResult()).bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendResponse(eciIdentityGetFinanceServicePublicKeyInput, new EcbIdentityGetFinanceServicePublicKeyResponse(eciIdentityGetFinanceServicePublicKeyInput.getId(), ecomTokenRequest.getCode(), publicKey));
    }

    /**
     * Submits a credit application at v4 with the flow id and the input's body; the result is an
     * EcomCreditApplication.
     */
    public void visit(EciIdentitySubmitTDBankCreditApplicationInput eciIdentitySubmitTDBankCreditApplicationInput) {
        EcomApiIdentitySubmitCreditApplicationRequest request = new EcomApiIdentitySubmitCreditApplicationRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mFlowId, eciIdentitySubmitTDBankCreditApplicationInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciIdentitySubmitTDBankCreditApplicationInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentitySubmitTDBankCreditApplicationInput, ecomTokenRequest);
        sendResponse(eciIdentitySubmitTDBankCreditApplicationInput, new EcbIdentitySubmitTDBankCreditApplicationResponse(eciIdentitySubmitTDBankCreditApplicationInput.getId(), ecomTokenRequest.getCode(), (EcomCreditApplication) ecomTokenRequest.getResult()));
    }

    /**
     * Links an existing credit account at v4 with the flow id; noGuestAuth is not forwarded here.
     */
    public void visit(EciIdentityLinkExistingTDBankCreditAccountInput eciIdentityLinkExistingTDBankCreditAccountInput) {
        EcomApiIdentityLinkCreditAccountRequest request = new EcomApiIdentityLinkCreditAccountRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mFlowId, eciIdentityLinkExistingTDBankCreditAccountInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciIdentityLinkExistingTDBankCreditAccountInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciIdentityLinkExistingTDBankCreditAccountInput, ecomTokenRequest);
        sendResponse(eciIdentityLinkExistingTDBankCreditAccountInput, new EcbIdentityLinkExistingTDBankCreditAccountResponse(eciIdentityLinkExistingTDBankCreditAccountInput.getId(), ecomTokenRequest.getCode(), (EcomCreditApplication) ecomTokenRequest.getResult()));
    }

    /**
     * Lists existing credit applications as a raw List.
     */
    public void visit(EciIdentityGetExistingCreditApplicationsInput eciIdentityGetExistingCreditApplicationsInput) {
        EcomApiIdentityGetCreditApplicationsRequest request = new EcomApiIdentityGetCreditApplicationsRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken = eciIdentityGetExistingCreditApplicationsInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityGetExistingCreditApplicationsInput, ecomTokenRequest);
        sendResponse(eciIdentityGetExistingCreditApplicationsInput, new EcbIdentityGetExistingCreditApplicationsResponse(eciIdentityGetExistingCreditApplicationsInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult()));
    }

    /**
     * Looks up city and state for the input body. No JWT is set, and the wrapper gets a third
     * argument, true, which no other handler passes.
     */
    public void visit(EciCartCityStateLookupInput eciCartCityStateLookupInput) {
        EcomApiCartCityStateLookupRequest request = new EcomApiCartCityStateLookupRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCartCityStateLookupInput.getBody(), this.mUserAgent);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth, true);
        sendRequest(eciCartCityStateLookupInput, ecomTokenRequest);
        sendResponse(eciCartCityStateLookupInput, new EcbCartCityStateLookupResponse(eciCartCityStateLookupInput.getId(), ecomTokenRequest.getCode(), (EcomCartCityStateLookupResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Adds a shipping address to the user's account at v4.
     */
    public void visit(EciIdentityAddShippingAddressInput eciIdentityAddShippingAddressInput) {
        EcomApiIdentityAddShippingAddressRequest request = new EcomApiIdentityAddShippingAddressRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityAddShippingAddressInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciIdentityAddShippingAddressInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityAddShippingAddressInput, ecomTokenRequest);
        sendResponse(eciIdentityAddShippingAddressInput, new EcbIdentityAddShippingAddressResponse(eciIdentityAddShippingAddressInput.getId(), ecomTokenRequest.getCode(), (EcomIdentityAddressResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Deletes a shipping address by id; the result is a status.
     */
    public void visit(EciIdentityDeleteShippingAddressInput eciIdentityDeleteShippingAddressInput) {
        EcomApiIdentityDeleteShippingAddressRequest request = new EcomApiIdentityDeleteShippingAddressRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityDeleteShippingAddressInput.getAddrId(), this.mUserAgent);
        AuthToken authToken = eciIdentityDeleteShippingAddressInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityDeleteShippingAddressInput, ecomTokenRequest);
        sendResponse(eciIdentityDeleteShippingAddressInput, new EcbIdentityDeleteShippingAddressResponse(eciIdentityDeleteShippingAddressInput.getId(), ecomTokenRequest.getCode(), (EcomApiStatus) ecomTokenRequest.getResult()));
    }

    /**
     * Updates a shipping address from the input body at v4.
     */
    public void visit(EciIdentityUpdateShippingAddressInput eciIdentityUpdateShippingAddressInput) {
        EcomApiIdentityUpdateShippingAddressRequest request = new EcomApiIdentityUpdateShippingAddressRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityUpdateShippingAddressInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciIdentityUpdateShippingAddressInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityUpdateShippingAddressInput, ecomTokenRequest);
        sendResponse(eciIdentityUpdateShippingAddressInput, new EcbIdentityUpdateShippingAddressResponse(eciIdentityUpdateShippingAddressInput.getId(), ecomTokenRequest.getCode(), (EcomIdentityAddressResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Reads one shipping address by id.
     */
    public void visit(EciIdentityGetShippingAddressInput eciIdentityGetShippingAddressInput) {
        EcomApiIdentityGetShippingAddressRequest request = new EcomApiIdentityGetShippingAddressRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityGetShippingAddressInput.getAddrId(), this.mUserAgent);
        AuthToken authToken = eciIdentityGetShippingAddressInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityGetShippingAddressInput, ecomTokenRequest);
        sendResponse(eciIdentityGetShippingAddressInput, new EcbIdentityGetShippingAddressResponse(eciIdentityGetShippingAddressInput.getId(), ecomTokenRequest.getCode(), (EcomIdentityAddressResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Lists addresses of the given type.
     */
    public void visit(EciIdentityGetAddressesTypeGetInput eciIdentityGetAddressesTypeGetInput) {
        EcomApiIdentityGetAddressesTypeRequest request = new EcomApiIdentityGetAddressesTypeRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityGetAddressesTypeGetInput.getAddrType(), this.mUserAgent);
        AuthToken authToken = eciIdentityGetAddressesTypeGetInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityGetAddressesTypeGetInput, ecomTokenRequest);
        sendResponse(eciIdentityGetAddressesTypeGetInput, new EcbIdentityGetAddressesTypeGetResponse(eciIdentityGetAddressesTypeGetInput.getId(), ecomTokenRequest.getCode(), (EcomIdentityAddressResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Adds wishlist entries; the request body is echoed in the response so subscribers see which
     * entries were sent.
     */
    public void visit(EciIdentityAddWishlistInput eciIdentityAddWishlistInput) {
        EcomApiIdentityAddWishlistRequest request = new EcomApiIdentityAddWishlistRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityAddWishlistInput.getBody(), this.mUserAgent);
        AuthToken authToken = eciIdentityAddWishlistInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityAddWishlistInput, ecomTokenRequest);
        sendResponse(eciIdentityAddWishlistInput, new EcbIdentityAddWishlistResponse(eciIdentityAddWishlistInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult(), eciIdentityAddWishlistInput.getBody()));
    }

    /**
     * Deletes wishlist entries and echoes the requested list in the response beside the status.
     */
    public void visit(EciIdentityDeleteWishlistInput eciIdentityDeleteWishlistInput) {
        EcomApiIdentityDeleteWishlistRequest request = new EcomApiIdentityDeleteWishlistRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciIdentityDeleteWishlistInput.getWishlists(), this.mUserAgent);
        AuthToken authToken = eciIdentityDeleteWishlistInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityDeleteWishlistInput, ecomTokenRequest);
        sendResponse(eciIdentityDeleteWishlistInput, new EcbIdentityDeleteWishlistResponse(eciIdentityDeleteWishlistInput.getId(), ecomTokenRequest.getCode(), (EcomApiStatus) ecomTokenRequest.getResult(), eciIdentityDeleteWishlistInput.getWishlists()));
    }

    public void visit(EciIdentityGetWishlistInput eciIdentityGetWishlistInput) {
        // Lists the user's wishlist; the fifth constructor argument is null.
        EcomApiIdentityGetWishlistRequest request = new EcomApiIdentityGetWishlistRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, null, this.mUserAgent);
        AuthToken authToken = eciIdentityGetWishlistInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityGetWishlistInput, ecomTokenRequest);
        sendResponse(eciIdentityGetWishlistInput, new EcbIdentityGetWishlistResponse(eciIdentityGetWishlistInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult()));
    }

    /**
     * Lists all of the user's shipping addresses.
     */
    public void visit(EciIdentityGetShippingAddressesInput eciIdentityGetShippingAddressesInput) {
        EcomApiIdentityGetShippingAddressesRequest request = new EcomApiIdentityGetShippingAddressesRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken = eciIdentityGetShippingAddressesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciIdentityGetShippingAddressesInput, ecomTokenRequest);
        sendResponse(eciIdentityGetShippingAddressesInput, new EcbIdentityGetShippingAddressesResponse(eciIdentityGetShippingAddressesInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult()));
    }

    /**
     * Lists subscriptions. API_VERSION_3 uses the v3 request, but with the EcomTokenRequest
     * wrapper and noGuestAuth rather than EcomTokenRequestV3. Other versions use the v4 request.
     * Both convert the list with getSubscriptionWrappers.
     */
    public void visit(EciSubscriptionGetInput eciSubscriptionGetInput) {
        if (eciSubscriptionGetInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomApiSubscriptionGetRequest request = new EcomApiSubscriptionGetRequest(this.API_VERSION_V3, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
            AuthToken authToken = eciSubscriptionGetInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciSubscriptionGetInput, ecomTokenRequest);
            sendResponse(eciSubscriptionGetInput, new EcbSubscriptionGetResponse(eciSubscriptionGetInput.getId(), ecomTokenRequest.getCode(), EcomOrderWrapper.getSubscriptionWrappers((List) ecomTokenRequest.getResult())));
            return;
        }
        EcomApiSubscriptionGetV4Request request2 = new EcomApiSubscriptionGetV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken2 = eciSubscriptionGetInput.jwt;
        request2.setJwToken(authToken2 == null ? null : authToken2.token);
        EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(request2, this.noGuestAuth);
        sendRequest(eciSubscriptionGetInput, ecomTokenRequest2);
        sendResponse(eciSubscriptionGetInput, new EcbSubscriptionGetResponse(eciSubscriptionGetInput.getId(), ecomTokenRequest2.getCode(), EcomOrderWrapper.getSubscriptionWrappers((List) ecomTokenRequest2.getResult())));
    }

    /**
     * Fetches the subscription tied to an order line item. API_VERSION_3 uses
     * getSubscriptionSearchResultV3, which expects a cached mini order with a v3 schema and a
     * result whose subscription can be read. Other versions build a guest subscription search from
     * the mini order if cached (shipping zip and email), else from the cached order wrapper
     * (billing zip and email), else with an empty payload.
     */
    public void visit(EciOrderGetSubscriptionInput eciOrderGetSubscriptionInput) {
        EcbOrderGetSubscriptionResponse ecbOrderGetSubscriptionResponse;
        if (eciOrderGetSubscriptionInput.getEcomAPIVersion() == EcomApiVersion.API_VERSION_3) {
            EcomTokenRequestV3<EcomSubscriptionPayloadContainer> subscriptionSearchResultV3 = getSubscriptionSearchResultV3(eciOrderGetSubscriptionInput.getOrderId(), eciOrderGetSubscriptionInput.getLineItemId());
            ecbOrderGetSubscriptionResponse = new EcbOrderGetSubscriptionResponse(eciOrderGetSubscriptionInput.getId(), subscriptionSearchResultV3.getCode(), OrderWrappers.subscriptionV3(subscriptionSearchResultV3.getResult().subscription));
        } else {
            EcomGuestSubscriptionSearchPayload ecomGuestSubscriptionSearchPayload = new EcomGuestSubscriptionSearchPayload();
            EcomMiniOrder miniOrder = MiniOrderMediator.getInstance().getMiniOrder(eciOrderGetSubscriptionInput.getOrderId());
            List<String> subscriptionIds = MiniOrderMediator.getInstance().getSubscriptionIds(eciOrderGetSubscriptionInput.getOrderId(), eciOrderGetSubscriptionInput.getLineItemId());
            if (miniOrder != null) {
                EcomGuestSearchPayload searchPayload = miniOrder.getSearchPayload();
                ecomGuestSubscriptionSearchPayload.shippingZipCode = searchPayload.mShippingZipCode;
                ecomGuestSubscriptionSearchPayload.emailId = searchPayload.mEmailId;
                // Only the first listed subscription id is searched for; a null or empty list
                // leaves it unset.
                if (subscriptionIds != null && !subscriptionIds.isEmpty()) {
                    ecomGuestSubscriptionSearchPayload.subscriptionId = subscriptionIds.get(0);
                }
            } else {
                EcomOrderWrapper orderWrapper = MiniOrderMediator.getInstance().getOrderWrapper(eciOrderGetSubscriptionInput.getOrderId());
                if (orderWrapper != null) {
                    ecomGuestSubscriptionSearchPayload.billingZipCode = orderWrapper.getBillingZip();
                    ecomGuestSubscriptionSearchPayload.emailId = orderWrapper.getEmailId();
                    if (subscriptionIds != null && !subscriptionIds.isEmpty()) {
                        ecomGuestSubscriptionSearchPayload.subscriptionId = subscriptionIds.get(0);
                    }
                }
            }
            EcomApiSubscriptionGuestSearchV4Request request = new EcomApiSubscriptionGuestSearchV4Request(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, ecomGuestSubscriptionSearchPayload, this.mUserAgent);
            AuthToken authToken = eciOrderGetSubscriptionInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
            sendRequest(eciOrderGetSubscriptionInput, ecomTokenRequest);
            // A null result gives a null subscription in the response rather than a call to
            // subscriptionV4.
            ecbOrderGetSubscriptionResponse = new EcbOrderGetSubscriptionResponse(eciOrderGetSubscriptionInput.getId(), ecomTokenRequest.getCode(), ecomTokenRequest.getResult() != null ? OrderWrappers.subscriptionV4(((EcomSubscriptionSearchContainer) ecomTokenRequest.getResult()).subscription) : null);
        }
        sendResponse(eciOrderGetSubscriptionInput, ecbOrderGetSubscriptionResponse);
    }

    /**
     * Lists mini subscriptions; the result is passed on as an ArrayList.
     */
    public void visit(EciMiniSubscriptionGetInput eciMiniSubscriptionGetInput) {
        EcomApiMiniSubscriptionGetRequest request = new EcomApiMiniSubscriptionGetRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent);
        AuthToken authToken = eciMiniSubscriptionGetInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciMiniSubscriptionGetInput, ecomTokenRequest);
        sendResponse(eciMiniSubscriptionGetInput, new EcbMiniSubscriptionGetResponse(eciMiniSubscriptionGetInput.getId(), ecomTokenRequest.getCode(), (ArrayList) ecomTokenRequest.getResult()));
    }

    /**
     * Cancels a subscription at the version the input names, sending its cancel body.
     */
    public void visit(EciSubscriptionCancelInput eciSubscriptionCancelInput) {
        EcomApiSubscriptionCancelRequest request = new EcomApiSubscriptionCancelRequest(eciSubscriptionCancelInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, eciSubscriptionCancelInput.getSubscriptionId(), eciSubscriptionCancelInput.getInput(), this.mUserAgent);
        AuthToken authToken = eciSubscriptionCancelInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciSubscriptionCancelInput, ecomTokenRequest);
        sendResponse(eciSubscriptionCancelInput, new EcbSubscriptionCancelResponse(eciSubscriptionCancelInput.getId(), ecomTokenRequest.getCode(), (EcomSubscriptionParentPayload) ecomTokenRequest.getResult()));
    }

    /**
     * Sends the chosen payment as a one-element list, because the request takes a list of
     * payloads.
     */
    public void visit(EciCartChoosenPaymentInput eciCartChoosenPaymentInput) {
        ArrayList<EcomChoosenPaymentRequestPayload> arrayList = new ArrayList<>();
        arrayList.add(eciCartChoosenPaymentInput.getPayload());
        EcomApiCartChoosenPaymentRequest request = new EcomApiCartChoosenPaymentRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciCartChoosenPaymentInput.getCartId(), arrayList);
        AuthToken authToken = eciCartChoosenPaymentInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartChoosenPaymentInput, ecomTokenRequest);
        sendResponse(eciCartChoosenPaymentInput, new EcbChoosenPaymentResponse(eciCartChoosenPaymentInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Applies the start-client result. A response that is null or carries no error counts as
     * success. Then the failure flag is cleared, the ecom server is set from ConfigStore, the
     * Radon server is set only when its host is non-empty, and the initialized event is sent. An
     * error sets the failure flag, logs its code and message, sends no initialized event and
     * leaves the server settings as they were.
     */
    public void visit(StartClientResponseEvent startClientResponseEvent) {
        if (startClientResponseEvent.response == null || startClientResponseEvent.response.error == null) {
            Settings.booleanSet(KEY_START_CLIENT_FAILED, false);
            // The defaults are a null host and port -1 when the config store lacks the keys; the
            // ecom server is set even then.
            EcomServerConfig.setServer(ConfigStore.getInstance().getString("ecom_api_server", null), ConfigStore.getInstance().getInt("ecom_api_port", -1));
            String radonServer = ConfigStore.getInstance().getString("radon_api_server", null);
            int radonPort = ConfigStore.getInstance().getInt("radon_api_port", -1);
            Logger2.info(this.TAG, "radonServer = " + radonServer + " radonPort = " + radonPort);
            // An empty or missing Radon host leaves the previous Radon configuration in place.
            if (!StringUtils2.isEmpty(radonServer)) {
                RadonServerConfig.setServer(radonServer, radonPort);
            }
            // Sent last, so listeners are told only after both servers are configured.
            sendInitializedEvent(new EcomVisitorInitializedEvent());
            return;
        }
        Logger2.info(this.LOG_TAG, "Start Client has received an error.  Shutting down app.");
        Logger2.info(this.LOG_TAG, "ERROR CODE : " + startClientResponseEvent.response.error.code);
        Logger2.info(this.LOG_TAG, "ERROR MSG : " + startClientResponseEvent.response.error.message);
        // Only the flag records the failure here; no response event is posted for the start-client
        // event.
        Settings.booleanSet(KEY_START_CLIENT_FAILED, true);
    }

    /**
     * Builds delivery, installation and haul-away availability for several SKUs at a zip code in
     * up to four steps: validate the zip locally, look up city and state, fetch delivery dates for
     * the SKUs, then fetch installation flags. Each step runs only when the one before succeeded.
     * The code posted is that of the latest call that ran, except the installation call, whose
     * failure is only logged.
     */
    public void visit(EciInventoryGetDeliveryServicesMultipleInput eciInventoryGetDeliveryServicesMultipleInput) {
        RadonResponsePayload<RadonInventoryDeliveryServicesMultipleResultPayload> radonResponsePayload;
        RadonInventoryDeliveryServicesParamsPayload paramsPayload = eciInventoryGetDeliveryServicesMultipleInput.getParamsPayload();
        String sku = paramsPayload.sku;
        // A null or empty sku field falls back to the skus list joined by EcomUtil.csvFromList, so
        // one string covers both forms.
        if (sku == null || sku.isEmpty()) {
            sku = EcomUtil.csvFromList(paramsPayload.skus);
        }
        String zipCode = paramsPayload.zipCode;
        EcomPurchaseFlowCityStateLookupRequestPayload ecomPurchaseFlowCityStateLookupRequestPayload = new EcomPurchaseFlowCityStateLookupRequestPayload();
        ecomPurchaseFlowCityStateLookupRequestPayload.postalCode = zipCode;
        // An invalid zip is answered at once with FAIL_INVALID_ZIP and a null payload, with no
        // network call.
        if (!ZipCodeValidator.isValid(zipCode)) {
            RetroResponseCode errorCode = ErrorCode.FAIL_INVALID_ZIP.toResponseCode();
            Logger2.debug(this.TAG, "Get delivery services multiple input zip: " + ecomPurchaseFlowCityStateLookupRequestPayload.postalCode + ", Error: " + errorCode);
            sendResponse(eciInventoryGetDeliveryServicesMultipleInput, new EcbInventoryGetDeliveryServicesMultipleResponse(eciInventoryGetDeliveryServicesMultipleInput.getId(), errorCode, null));
            return;
        }
        EcomApiCartCityStateLookupRequest request = new EcomApiCartCityStateLookupRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, ecomPurchaseFlowCityStateLookupRequestPayload, this.mUserAgent);
        AuthToken authToken = eciInventoryGetDeliveryServicesMultipleInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciInventoryGetDeliveryServicesMultipleInput, ecomTokenRequest);
        RetroResponseCode code = ecomTokenRequest.getCode();
        // A failed city/state lookup posts its own code with a null payload. On success, a payload
        // with an empty availability list is prepared.
        if (ResponseCodeUtil.isSuccess(code)) {
            radonResponsePayload = new RadonResponsePayload<>();
            radonResponsePayload.result = new RadonInventoryDeliveryServicesMultipleResultPayload();
            radonResponsePayload.result.availability = new ArrayList<>();
            // Only a non-empty city/state list goes on. A successful lookup that finds none posts
            // the lookup's success code with empty availability.
            if (ecomTokenRequest.getResult() != null && ((EcomCartCityStateLookupResponsePayload) ecomTokenRequest.getResult()).cityStateList != null && !((EcomCartCityStateLookupResponsePayload) ecomTokenRequest.getResult()).cityStateList.isEmpty()) {
                EcomApiFulfillmentDeliveryDatesRequest request2 = new EcomApiFulfillmentDeliveryDatesRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, sku, zipCode);
                AuthToken authToken2 = eciInventoryGetDeliveryServicesMultipleInput.jwt;
                request2.setJwToken(authToken2 == null ? null : authToken2.token);
                EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(request2);
                sendRequest(eciInventoryGetDeliveryServicesMultipleInput, ecomTokenRequest2);
                // Date ranges are set from the dates result before its code is checked, and the
                // dates call's code replaces the lookup's.
                radonResponsePayload.result.setDateRangesFromV4Data((List) ecomTokenRequest2.getResult());
                code = ecomTokenRequest2.getCode();
                // Installation flags are fetched only when the dates call succeeded and at least
                // one date range was found; otherwise availability stays empty.
                if (ResponseCodeUtil.isSuccess(code) && radonResponsePayload.result.hasDateRanges()) {
                    EcomApiFulfillmentInstallationRequest request3 = new EcomApiFulfillmentInstallationRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, sku, zipCode);
                    AuthToken authToken3 = eciInventoryGetDeliveryServicesMultipleInput.jwt;
                    request3.setJwToken(authToken3 == null ? null : authToken3.token);
                    EcomTokenRequest ecomTokenRequest3 = new EcomTokenRequest(request3);
                    sendRequest(eciInventoryGetDeliveryServicesMultipleInput, ecomTokenRequest3);
                    // An installation failure is logged but does not change the posted code, and
                    // whatever list came back is still read.
                    if (!ResponseCodeUtil.isSuccess(ecomTokenRequest3.getCode())) {
                        Logger2.warn(this.TAG, "Error requesting installation flags for HA: " + ecomTokenRequest3.getCode());
                    }
                    List<EcomFulfillmentAvailableInstallationSku> list = (List) ecomTokenRequest3.getResult();
                    if (list != null && !list.isEmpty()) {
                        // Each entry with a non-empty sku adds one availability record, while null
                        // entries and blank skus are skipped. Example: entries for A with
                        // installation true and one with a blank sku give a single record, A, with
                        // delivery true.
                        for (EcomFulfillmentAvailableInstallationSku installationSku : list) {
                            if (installationSku != null) {
                                String itemSku = installationSku.sku;
                                if (itemSku != null && !itemSku.isEmpty()) {
                                    RadonInventoryDeliveryServicesMultipleAvailability radonInventoryDeliveryServicesMultipleAvailability = new RadonInventoryDeliveryServicesMultipleAvailability();
                                    radonInventoryDeliveryServicesMultipleAvailability.sku = installationSku.sku;
                                    radonInventoryDeliveryServicesMultipleAvailability.installation = installationSku.installation;
                                    // Haul-away takes the installation flag's value, and delivery
                                    // is set TRUE for every record added here.
                                    radonInventoryDeliveryServicesMultipleAvailability.haulAway = installationSku.installation;
                                    radonInventoryDeliveryServicesMultipleAvailability.delivery = Boolean.TRUE;
                                    radonResponsePayload.result.availability.add(radonInventoryDeliveryServicesMultipleAvailability);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            radonResponsePayload = null;
        }
        sendResponse(eciInventoryGetDeliveryServicesMultipleInput, new EcbInventoryGetDeliveryServicesMultipleResponse(eciInventoryGetDeliveryServicesMultipleInput.getId(), code, radonResponsePayload));
    }

    /**
     * Single-SKU form of the multiple-SKU handler. After a valid zip and a city/state lookup that
     * finds at least one city, it fetches delivery dates. A non-empty dates list sets delivery
     * TRUE and leads to the installation call. A failed lookup posts a null payload. A successful
     * lookup with no cities or no dates posts a payload whose flags are left unset.
     */
    public void visit(EciInventoryGetDeliveryServicesInput eciInventoryGetDeliveryServicesInput) {
        RadonResponsePayload<RadonInventoryDeliveryServicesResultPayload> radonResponsePayload = null;
        String sku = eciInventoryGetDeliveryServicesInput.getParamsPayload().sku;
        String zipCode = eciInventoryGetDeliveryServicesInput.getParamsPayload().zipCode;
        EcomPurchaseFlowCityStateLookupRequestPayload ecomPurchaseFlowCityStateLookupRequestPayload = new EcomPurchaseFlowCityStateLookupRequestPayload();
        ecomPurchaseFlowCityStateLookupRequestPayload.postalCode = zipCode;
        if (!ZipCodeValidator.isValid(zipCode)) {
            RetroResponseCode errorCode = ErrorCode.FAIL_INVALID_ZIP.toResponseCode();
            Logger2.debug(this.TAG, "Get delivery services input zip: " + ecomPurchaseFlowCityStateLookupRequestPayload.postalCode + ", Error: " + errorCode);
            sendResponse(eciInventoryGetDeliveryServicesInput, new EcbInventoryGetDeliveryServicesResponse(eciInventoryGetDeliveryServicesInput.getId(), errorCode, null));
            return;
        }
        EcomApiCartCityStateLookupRequest request = new EcomApiCartCityStateLookupRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, ecomPurchaseFlowCityStateLookupRequestPayload, this.mUserAgent);
        AuthToken authToken = eciInventoryGetDeliveryServicesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciInventoryGetDeliveryServicesInput, ecomTokenRequest);
        RetroResponseCode code = ecomTokenRequest.getCode();
        if (ResponseCodeUtil.isSuccess(code)) {
            radonResponsePayload = new RadonResponsePayload<>();
            radonResponsePayload.result = new RadonInventoryDeliveryServicesResultPayload();
            if (ecomTokenRequest.getResult() != null && ((EcomCartCityStateLookupResponsePayload) ecomTokenRequest.getResult()).cityStateList != null && !((EcomCartCityStateLookupResponsePayload) ecomTokenRequest.getResult()).cityStateList.isEmpty()) {
                EcomApiFulfillmentDeliveryDatesRequest request2 = new EcomApiFulfillmentDeliveryDatesRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, sku, zipCode);
                AuthToken authToken2 = eciInventoryGetDeliveryServicesInput.jwt;
                request2.setJwToken(authToken2 == null ? null : authToken2.token);
                EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(request2);
                sendRequest(eciInventoryGetDeliveryServicesInput, ecomTokenRequest2);
                // The dates call's code replaces the lookup's, so a dates failure is what
                // subscribers see.
                code = ecomTokenRequest2.getCode();
                // delivery becomes TRUE only when the dates call succeeds and returns a non-empty
                // list.
                if (ResponseCodeUtil.isSuccess(code) && ecomTokenRequest2.getResult() != null && !((List) ecomTokenRequest2.getResult()).isEmpty()) {
                    radonResponsePayload.result.delivery = Boolean.TRUE;
                    EcomApiFulfillmentInstallationRequest request3 = new EcomApiFulfillmentInstallationRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, sku, zipCode);
                    AuthToken authToken3 = eciInventoryGetDeliveryServicesInput.jwt;
                    request3.setJwToken(authToken3 == null ? null : authToken3.token);
                    EcomTokenRequest ecomTokenRequest3 = new EcomTokenRequest(request3);
                    sendRequest(eciInventoryGetDeliveryServicesInput, ecomTokenRequest3);
                    // As in the multiple-SKU handler, an installation failure is only logged and
                    // the returned list is still read.
                    if (!ResponseCodeUtil.isSuccess(ecomTokenRequest3.getCode())) {
                        Logger2.warn(this.TAG, "HA Installation flag endpoint was not successful: " + ecomTokenRequest3.getCode());
                    }
                    List<EcomFulfillmentAvailableInstallationSku> list = (List) ecomTokenRequest3.getResult();
                    if (list != null && !list.isEmpty()) {
                        for (EcomFulfillmentAvailableInstallationSku ecomFulfillmentAvailableInstallationSku : list) {
                            if (ecomFulfillmentAvailableInstallationSku != null) {
                                String itemSku = ecomFulfillmentAvailableInstallationSku.sku;
                                // Only entries whose sku equals the requested sku set the flags.
                                // If several match, the last one wins, and haul-away again copies
                                // installation.
                                if (itemSku != null && !itemSku.isEmpty() && ecomFulfillmentAvailableInstallationSku.sku.equals(sku)) {
                                    radonResponsePayload.result.installation = ecomFulfillmentAvailableInstallationSku.installation;
                                    radonResponsePayload.result.haulAway = ecomFulfillmentAvailableInstallationSku.installation;
                                }
                            }
                        }
                    }
                }
            }
        }
        sendResponse(eciInventoryGetDeliveryServicesInput, new EcbInventoryGetDeliveryServicesResponse(eciInventoryGetDeliveryServicesInput.getId(), code, radonResponsePayload));
    }

    /**
     * Fetches delivery dates for the SKUs, joined into one string, at a postal code, and converts
     * the list to the Radon payload shape with EcomUtil.convertDeliveryDates.
     */
    public void visit(EciInventoryGetAvailableDeliveryDatesInput eciInventoryGetAvailableDeliveryDatesInput) {
        RadonInventoryAvailableDeliveryDatesParamsPayload paramsPayload = eciInventoryGetAvailableDeliveryDatesInput.getParamsPayload();
        String csvFromList = EcomUtil.csvFromList(paramsPayload.skus);
        String postalCode = paramsPayload.postalCode;
        EcomApiFulfillmentDeliveryDatesRequest request = new EcomApiFulfillmentDeliveryDatesRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, csvFromList, postalCode);
        AuthToken authToken = eciInventoryGetAvailableDeliveryDatesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciInventoryGetAvailableDeliveryDatesInput, ecomTokenRequest);
        RadonResponsePayload<RadonDeliveryDatesAPIResultPayload> radonResponsePayload = EcomUtil.convertDeliveryDates((List) ecomTokenRequest.getResult());
        sendResponse(eciInventoryGetAvailableDeliveryDatesInput, new EcbInventoryGetAvailableDeliveryDatesResponse(eciInventoryGetAvailableDeliveryDatesInput.getId(), ecomTokenRequest.getCode(), radonResponsePayload));
    }

    /**
     * Starts a return for an order. The request is sent directly, without a token wrapper, and its
     * own code and result go into the response.
     */
    public void visit(EciOrderInitiateGrvReturnInput eciOrderInitiateGrvReturnInput) {
        EcomApiOrderInitiateGrvReturnRequest request = new EcomApiOrderInitiateGrvReturnRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderInitiateGrvReturnInput.getOrderId(), eciOrderInitiateGrvReturnInput.getPayload());
        AuthToken authToken = eciOrderInitiateGrvReturnInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        sendRequest(eciOrderInitiateGrvReturnInput, request);
        sendResponse(eciOrderInitiateGrvReturnInput, new EcbOrderInitiateGrvReturnResponse(eciOrderInitiateGrvReturnInput.getId(), request.getCode(), request.getResult()));
    }

    /**
     * Posts notification info for an order at the input's version. The request is sent inside an
     * EcomTokenRequest, but the code and result are read from the inner request afterwards.
     */
    public void visit(EciOrderNotificationInfoInput eciOrderNotificationInfoInput) {
        EcomApiOrderNotificationInfoRequest request = new EcomApiOrderNotificationInfoRequest(eciOrderNotificationInfoInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderNotificationInfoInput.getOrderId(), eciOrderNotificationInfoInput.getPayload());
        AuthToken authToken = eciOrderNotificationInfoInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        sendRequest(eciOrderNotificationInfoInput, new EcomTokenRequest(request));
        sendResponse(eciOrderNotificationInfoInput, new EcbOrderNotificationInfoResponse(eciOrderNotificationInfoInput.getId(), request.getCode(), request.getResult()));
    }

    /**
     * Looks up redemption offers by id, optionally with live redemption counts. The code comes
     * from the wrapper and the result from the inner request.
     */
    public void visit(EciRedemptionOfferInput eciRedemptionOfferInput) {
        EcomApiRedemptionOfferRequest request = new EcomApiRedemptionOfferRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciRedemptionOfferInput.getmOfferIds(), eciRedemptionOfferInput.ismIncludeLiveRedemptionCount());
        AuthToken authToken = eciRedemptionOfferInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciRedemptionOfferInput, ecomTokenRequest);
        sendResponse(eciRedemptionOfferInput, new EcbRedemptionOfferResponse(eciRedemptionOfferInput.getId(), ecomTokenRequest.getCode(), request.getResult()));
    }

    /**
     * Gets available installation dates for the input's getPoId value and installation line item.
     * The result is read from the inner request and passed on as a Map.
     */
    public void visit(EciOrderGetAvailableInstallationDatesInput eciOrderGetAvailableInstallationDatesInput) {
        EcomApiOrderAvailableInstallationDatesRequest request = new EcomApiOrderAvailableInstallationDatesRequest(eciOrderGetAvailableInstallationDatesInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderGetAvailableInstallationDatesInput.getPoId(), eciOrderGetAvailableInstallationDatesInput.getInstallationLineItemId());
        AuthToken authToken = eciOrderGetAvailableInstallationDatesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        sendRequest(eciOrderGetAvailableInstallationDatesInput, new EcomTokenRequest(request));
        sendResponse(eciOrderGetAvailableInstallationDatesInput, new EcbOrderGetAvailableInstallationDatesResponse(eciOrderGetAvailableInstallationDatesInput.getId(), request.getCode(), (Map) request.getResult()));
    }

    /**
     * Schedules an installation. The response wraps the result's data field, or null when there is
     * no result, in an EcomOrderWrapper.
     */
    public void visit(EciOrderScheduleInstallationDatesInput eciOrderScheduleInstallationDatesInput) {
        EcomApiOrderScheduleInstallationRequest request = new EcomApiOrderScheduleInstallationRequest(eciOrderScheduleInstallationDatesInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderScheduleInstallationDatesInput.getOrderId(), eciOrderScheduleInstallationDatesInput.getPayload());
        AuthToken authToken = eciOrderScheduleInstallationDatesInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        sendRequest(eciOrderScheduleInstallationDatesInput, new EcomTokenRequest(request));
        sendResponse(eciOrderScheduleInstallationDatesInput, new EcbOrderScheduleInstallationResponse(eciOrderScheduleInstallationDatesInput.getId(), request.getCode(), new EcomOrderWrapper(request.getResult() != null ? request.getResult().data : null)));
    }

    /**
     * Cancels an exchange. A guest search payload yields a 4.1 search token first. The response
     * wraps the result's data in an EcomOrderWrapper, with null data when no result came back.
     */
    public void visit(EciCancelExchangeInput eciCancelExchangeInput) {
        String searchToken = eciCancelExchangeInput.getGuestSearchPayload() != null ? getSearchToken(EcomApiVersion.API_VERSION_4_1, eciCancelExchangeInput.getGuestSearchPayload()) : null;
        EcomApiCancelExchangeRequest request = new EcomApiCancelExchangeRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciCancelExchangeInput.getInput(), this.mUserAgent, searchToken, eciCancelExchangeInput.getExchangeId());
        AuthToken authToken = eciCancelExchangeInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        sendRequest(eciCancelExchangeInput, new EcomTokenRequest(request));
        sendResponse(eciCancelExchangeInput, new EcbCancelExchangeResponse(eciCancelExchangeInput.getId(), request.getCode(), new EcomOrderWrapper(request.getResult() != null ? request.getResult().data : null)));
    }

    /**
     * Gets delivery dates for an order. API_VERSION_4 may make two calls, one with the HA flag and
     * one with the TV flag, and merges them. Every other version makes one call with a search
     * token from the cached mini order and passes its result on, stamped with the version.
     */
    public void visit(EciOrderGetAvailableDeliveryDatesInput eciOrderGetAvailableDeliveryDatesInput) {
        RadonResponsePayload radonResponsePayload;
        RetroResponseCode retroResponseCode;
        if (eciOrderGetAvailableDeliveryDatesInput.getApiVersion() == EcomApiVersion.API_VERSION_4) {
            // A null payload makes both flags null, which leads to the client-params error below.
            Boolean isHa = eciOrderGetAvailableDeliveryDatesInput.getPayload() != null ? eciOrderGetAvailableDeliveryDatesInput.getPayload().isHa() : null;
            Boolean isTv = eciOrderGetAvailableDeliveryDatesInput.getPayload() != null ? eciOrderGetAvailableDeliveryDatesInput.getPayload().isTv() : null;
            EcomDeliveryDatesAPIResultPayload ecomDeliveryDatesAPIResultPayload = null;
            // When isHa is not true, the code starts null and only the TV call can set it.
            if (isHa == null || !isHa.booleanValue()) {
                retroResponseCode = null;
            } else {
                // The HA call passes isHa and null for the TV flag; the TV call below does the
                // reverse, so each asks for one product group.
                EcomApiOrderAvailableDeliveryDatesRequest request = new EcomApiOrderAvailableDeliveryDatesRequest(eciOrderGetAvailableDeliveryDatesInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderGetAvailableDeliveryDatesInput.getOrderId(), isHa, null);
                AuthToken authToken = eciOrderGetAvailableDeliveryDatesInput.jwt;
                request.setJwToken(authToken == null ? null : authToken.token);
                EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
                sendRequest(eciOrderGetAvailableDeliveryDatesInput, ecomTokenRequest);
                RetroResponseCode code = ecomTokenRequest.getCode();
                ecomDeliveryDatesAPIResultPayload = (EcomDeliveryDatesAPIResultPayload) ecomTokenRequest.getResult();
                retroResponseCode = code;
            }
            if (isTv != null && isTv.booleanValue()) {
                EcomApiOrderAvailableDeliveryDatesRequest request2 = new EcomApiOrderAvailableDeliveryDatesRequest(eciOrderGetAvailableDeliveryDatesInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciOrderGetAvailableDeliveryDatesInput.getOrderId(), null, isTv);
                AuthToken authToken2 = eciOrderGetAvailableDeliveryDatesInput.jwt;
                request2.setJwToken(authToken2 == null ? null : authToken2.token);
                EcomTokenRequest ecomTokenRequest2 = new EcomTokenRequest(request2);
                sendRequest(eciOrderGetAvailableDeliveryDatesInput, ecomTokenRequest2);
                // The HA call's code is kept when it succeeded; otherwise the TV call's code
                // replaces it. Example: HA fails and TV succeeds, so the TV code is posted.
                if (!ResponseCodeUtil.isSuccess(retroResponseCode)) {
                    retroResponseCode = ecomTokenRequest2.getCode();
                }
                // Without an HA payload the TV payload is used whole. With one, only its TV
                // delivery dates are copied onto the HA payload, and a null TV result leaves it
                // unchanged.
                if (ecomDeliveryDatesAPIResultPayload == null) {
                    ecomDeliveryDatesAPIResultPayload = (EcomDeliveryDatesAPIResultPayload) ecomTokenRequest2.getResult();
                } else if (ecomTokenRequest2.getResult() != null) {
                    ecomDeliveryDatesAPIResultPayload.setTvDeliveryDates(((EcomDeliveryDatesAPIResultPayload) ecomTokenRequest2.getResult()).getTvDeliveryDates());
                }
            }
            // When neither flag is true, no call was made, and a FAIL_CLIENT_PARAMS_ERROR code is
            // built from RetroSendStatus with a message naming the missing flags.
            if ((isTv == null || !isTv.booleanValue()) && (isHa == null || !isHa.booleanValue())) {
                RetroSendStatus retroSendStatus = RetroSendStatus.FAIL_CLIENT_PARAMS_ERROR;
                retroResponseCode = new RetroResponseCode(retroSendStatus.getErrorCode(), retroSendStatus.name(), retroSendStatus.name(), "EciOrderGetAvailableDeliveryDatesInput - mandatory isTv/isHA boolean flag missing.");
            }
            radonResponsePayload = new RadonResponsePayload();
            // The payload is converted only when the code is success and a payload exists.
            // Otherwise the response carries an empty RadonResponsePayload, not null.
            if (ResponseCodeUtil.isSuccess(retroResponseCode) && ecomDeliveryDatesAPIResultPayload != null) {
                radonResponsePayload.result = ecomDeliveryDatesAPIResultPayload.toRadonResultPayload();
                ((RadonDeliveryDatesAPIResultPayload) radonResponsePayload.result).apiVersion = eciOrderGetAvailableDeliveryDatesInput.getApiVersion();
            }
        } else {
            // The v3 request takes its search token from the cached mini order, so the token is
            // null when none is cached.
            EcomApiOrderAvailableDeliveryDatesV3Request request3 = new EcomApiOrderAvailableDeliveryDatesV3Request(eciOrderGetAvailableDeliveryDatesInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, getSearchTokenForV3(eciOrderGetAvailableDeliveryDatesInput.getOrderId()), eciOrderGetAvailableDeliveryDatesInput.getOrderId());
            AuthToken authToken3 = eciOrderGetAvailableDeliveryDatesInput.jwt;
            request3.setJwToken(authToken3 == null ? null : authToken3.token);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request3);
            sendRequest(eciOrderGetAvailableDeliveryDatesInput, ecomTokenRequestV3);
            retroResponseCode = ecomTokenRequestV3.getCode();
            radonResponsePayload = new RadonResponsePayload();
            Object result = ecomTokenRequestV3.getResult();
            radonResponsePayload.result = result;
            // The v3 result is cast to the Radon delivery-dates payload so its apiVersion can be
            // stamped; a null result skips the stamp.
            if (result != null) {
                ((RadonDeliveryDatesAPIResultPayload) result).apiVersion = eciOrderGetAvailableDeliveryDatesInput.getApiVersion();
            }
        }
        sendResponse(eciOrderGetAvailableDeliveryDatesInput, new EcbOrderGetAvailableDeliveryDatesResponse(eciOrderGetAvailableDeliveryDatesInput.getId(), retroResponseCode, radonResponsePayload));
    }

    /**
     * Sets a delivery date and remarks on an order. API_VERSION_4 converts the body with
     * toEcomPayload and wraps the response's data in an order wrapper. Other versions send the
     * body as is, with a search token from the cached mini order. Either way, a failed call posts
     * a null payload.
     */
    public void visit(EciOrderSetDeliveryDateAndRemarksInput eciOrderSetDeliveryDateAndRemarksInput) {
        RetroResponseCode code;
        RadonResponsePayload radonResponsePayload;
        if (eciOrderSetDeliveryDateAndRemarksInput.getApiVersion() == EcomApiVersion.API_VERSION_4) {
            // A null body is sent as a null payload rather than converted.
            EcomSetDeliveryDateAndRemarksParamsPayload ecomSetDeliveryDateAndRemarksParamsPayload = eciOrderSetDeliveryDateAndRemarksInput.getBody() != null ? eciOrderSetDeliveryDateAndRemarksInput.getBody().toEcomPayload() : null;
            EcomApiOrderSetDeliveryDateAndRemarksRequest request = new EcomApiOrderSetDeliveryDateAndRemarksRequest(eciOrderSetDeliveryDateAndRemarksInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, eciOrderSetDeliveryDateAndRemarksInput.getOrderId(), this.mUserAgent, ecomSetDeliveryDateAndRemarksParamsPayload);
            AuthToken authToken = eciOrderSetDeliveryDateAndRemarksInput.jwt;
            request.setJwToken(authToken == null ? null : authToken.token);
            EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
            sendRequest(eciOrderSetDeliveryDateAndRemarksInput, ecomTokenRequest);
            code = ecomTokenRequest.getCode();
            if (ResponseCodeUtil.isSuccess(code)) {
                RadonResponsePayload radonResponsePayload2 = new RadonResponsePayload();
                // A successful call with no body still yields a wrapper, built around null data.
                radonResponsePayload2.result = new EcomOrderWrapper(ecomTokenRequest.getResult() != null ? ((EcomOrderContainerV4ResponsePayload) ecomTokenRequest.getResult()).data : null);
                radonResponsePayload = radonResponsePayload2;
            } else {
                radonResponsePayload = null;
            }
        } else {
            EcomApiOrderSetDeliveryDateAndRemarksV3Request request2 = new EcomApiOrderSetDeliveryDateAndRemarksV3Request(eciOrderSetDeliveryDateAndRemarksInput.getApiVersion().toString(), getAppId(), this.mAgent, this.COOKIES, eciOrderSetDeliveryDateAndRemarksInput.getOrderId(), this.mUserAgent, getSearchTokenForV3(eciOrderSetDeliveryDateAndRemarksInput.getOrderId()), eciOrderSetDeliveryDateAndRemarksInput.getBody());
            AuthToken authToken2 = eciOrderSetDeliveryDateAndRemarksInput.jwt;
            request2.setJwToken(authToken2 == null ? null : authToken2.token);
            EcomTokenRequestV3 ecomTokenRequestV3 = new EcomTokenRequestV3(request2);
            sendRequest(eciOrderSetDeliveryDateAndRemarksInput, ecomTokenRequestV3);
            code = ecomTokenRequestV3.getCode();
            if (ResponseCodeUtil.isSuccess(code)) {
                radonResponsePayload = new RadonResponsePayload();
                radonResponsePayload.result = new EcomOrderWrapper((EcomOrderContainer) ecomTokenRequestV3.getResult());
            } else {
                radonResponsePayload = null;
            }
        }
        sendResponse(eciOrderSetDeliveryDateAndRemarksInput, new EcbOrderSetDeliveryDateAndRemarksResponse(eciOrderSetDeliveryDateAndRemarksInput.getId(), code, radonResponsePayload));
    }

    /**
     * Asks for an exchange item to be returned to the customer at v1, with the input's exchange id
     * and payload.
     */
    public void visit(EciReturnToCustomerInput eciReturnToCustomerInput) {
        EcomApiReturnToCustomerRequest request = new EcomApiReturnToCustomerRequest(this.API_VERSION_V1, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciReturnToCustomerInput.getExchangeId(), eciReturnToCustomerInput.getPayload());
        AuthToken authToken = eciReturnToCustomerInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request);
        sendRequest(eciReturnToCustomerInput, ecomTokenRequest);
        sendResponse(eciReturnToCustomerInput, new EcbReturnToCustomerResponse(eciReturnToCustomerInput.getId(), ecomTokenRequest.getCode(), (EcomReturnToCustomerResultPayload) ecomTokenRequest.getResult()));
    }

    /**
     * Lists payment options for a cart at version 4, or at 4.1 when the feature flag is on.
     * fetchAll is TRUE only when AppMode is active, and null otherwise.
     */
    public void visit(EciCartPaymentOptionsGetInput eciCartPaymentOptionsGetInput) {
        EcomApiVersion apiVersion4 = EcomApiVersion.API_VERSION_4;
        if (FeatureFlags.isApiVersion41Enabled()) {
            apiVersion4 = EcomApiVersion.API_VERSION_4_1;
        }
        Boolean fetchAll = null;
        if (AppMode.isActive()) {
            fetchAll = Boolean.TRUE;
        }
        EcomApiCartPaymentOptionsGetRequest request = new EcomApiCartPaymentOptionsGetRequest(apiVersion4.toString(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciCartPaymentOptionsGetInput.getCartId(), fetchAll);
        AuthToken authToken = eciCartPaymentOptionsGetInput.jwt;
        request.setJwToken(authToken != null ? authToken.token : null);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartPaymentOptionsGetInput, ecomTokenRequest);
        sendResponse(eciCartPaymentOptionsGetInput, new EcbCartPaymentOptionsGetResponse(eciCartPaymentOptionsGetInput.getId(), ecomTokenRequest.getCode(), (EcomCartPaymentOptions) ecomTokenRequest.getResult()));
    }

    /**
     * Removes an exchange from a cart line item at v4; the result is the updated cart.
     */
    public void visit(EciCartExchangeDeleteInput eciCartExchangeDeleteInput) {
        EcomApiCartExchangeDeleteRequest ecomApiCartExchangeDeleteRequest = new EcomApiCartExchangeDeleteRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciCartExchangeDeleteInput.getPayload(), eciCartExchangeDeleteInput.getCartId(), eciCartExchangeDeleteInput.getLineItem());
        AuthToken authToken = eciCartExchangeDeleteInput.jwt;
        ecomApiCartExchangeDeleteRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(ecomApiCartExchangeDeleteRequest, this.noGuestAuth);
        sendRequest(eciCartExchangeDeleteInput, ecomTokenRequest);
        sendResponse(eciCartExchangeDeleteInput, new EcbCartDeleteExchangeResponse(eciCartExchangeDeleteInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Submits a finance application for a cart at v4; the result is cast to the cart.
     */
    public void visit(EciSubmitFinanceApplicationInput eciSubmitFinanceApplicationInput) {
        EcomApiSubmitFinanceApplicationRequest request = new EcomApiSubmitFinanceApplicationRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, eciSubmitFinanceApplicationInput.getPayload(), eciSubmitFinanceApplicationInput.getCartId(), this.mUserAgent);
        AuthToken authToken = eciSubmitFinanceApplicationInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciSubmitFinanceApplicationInput, ecomTokenRequest);
        sendResponse(eciSubmitFinanceApplicationInput, new EcbSubmitFinanceApplicationResponse(eciSubmitFinanceApplicationInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Adds an exchange to a cart line item at v4; the result is the updated cart.
     */
    public void visit(EciCartAddExchangeInput eciCartAddExchangeInput) {
        EcomApiCartAddExchangeRequest ecomApiCartAddExchangeRequest = new EcomApiCartAddExchangeRequest(this.API_VERSION_V4, getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciCartAddExchangeInput.getPayload(), eciCartAddExchangeInput.getCartId(), eciCartAddExchangeInput.getLineItem());
        AuthToken authToken = eciCartAddExchangeInput.jwt;
        ecomApiCartAddExchangeRequest.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(ecomApiCartAddExchangeRequest, this.noGuestAuth);
        sendRequest(eciCartAddExchangeInput, ecomTokenRequest);
        sendResponse(eciCartAddExchangeInput, new EcbCartAddExchangeResponse(eciCartAddExchangeInput.getId(), ecomTokenRequest.getCode(), (EcomShoppingCart) ecomTokenRequest.getResult()));
    }

    /**
     * Sets up a plan at the input's version. The result is cast to Void, whose only value is null,
     * so the response carries no payload.
     */
    public void visit(EciSetupPlanInput eciSetupPlanInput) {
        EcomApiSetupPlanRequest request = new EcomApiSetupPlanRequest(eciSetupPlanInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciSetupPlanInput.getPayload());
        AuthToken authToken = eciSetupPlanInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciSetupPlanInput, ecomTokenRequest);
        sendResponse(eciSetupPlanInput, new EcbSetupPlanResponse(eciSetupPlanInput.getId(), ecomTokenRequest.getCode(), (Void) ecomTokenRequest.getResult()));
    }

    /**
     * Manages a plan at the input's version; the result is a v4 subscription payload.
     */
    public void visit(EciManagePlanInput eciManagePlanInput) {
        EcomApiManagePlanRequest request = new EcomApiManagePlanRequest(eciManagePlanInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciManagePlanInput.getPayload());
        AuthToken authToken = eciManagePlanInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciManagePlanInput, ecomTokenRequest);
        sendResponse(eciManagePlanInput, new EcbManagePlanResponse(eciManagePlanInput.getId(), ecomTokenRequest.getCode(), (EcomSubscriptionPayloadV4) ecomTokenRequest.getResult()));
    }

    /**
     * Lists recommended products for a cart at the input's version as a raw List.
     */
    public void visit(EciCartRecommendedProductsInput eciCartRecommendedProductsInput) {
        EcomApiCartRecommendedProductsRequest request = new EcomApiCartRecommendedProductsRequest(eciCartRecommendedProductsInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, eciCartRecommendedProductsInput.getCartId(), this.mUserAgent);
        AuthToken authToken = eciCartRecommendedProductsInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciCartRecommendedProductsInput, ecomTokenRequest);
        sendResponse(eciCartRecommendedProductsInput, new EcbCartRecommendedProductsResponse(eciCartRecommendedProductsInput.getId(), ecomTokenRequest.getCode(), (List) ecomTokenRequest.getResult()));
    }

    /**
     * Looks up the user's location from the input payload at the input's version.
     */
    public void visit(EciUserLocationInput eciUserLocationInput) {
        EcomApiUserLocationRequest request = new EcomApiUserLocationRequest(eciUserLocationInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, eciUserLocationInput.getPayload(), this.mUserAgent);
        AuthToken authToken = eciUserLocationInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciUserLocationInput, ecomTokenRequest);
        sendResponse(eciUserLocationInput, new EcbUserLocationResponse(eciUserLocationInput.getId(), ecomTokenRequest.getCode(), (EcomUserLocationResponsePayload) ecomTokenRequest.getResult()));
    }

    /**
     * Requests carrier activation for an order line item. The response class follows the
     * activation type string: request-sim-activation and request-port-activation each get their
     * own event, and any other type posts null. getActivationType must be non-null, because equals
     * is called on it.
     */
    public void visit(EciActivationInput eciActivationInput) {
        EcomApiOrderActivationRequest request = new EcomApiOrderActivationRequest(eciActivationInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, this.mUserAgent, eciActivationInput.getOrderId(), eciActivationInput.getLineItemId(), eciActivationInput.getCarrier(), eciActivationInput.getActivationType());
        AuthToken authToken = eciActivationInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciActivationInput, ecomTokenRequest);
        EcbResponse ecbPlaceOrderResponse = null;
        if (eciActivationInput.getActivationType().equals("request-sim-activation")) {
            ecbPlaceOrderResponse = new EcbOrderSimActivationResponse(eciActivationInput.getId(), ecomTokenRequest.getCode(), (EcomOrderContainerV4) ecomTokenRequest.getResult());
        } else if (eciActivationInput.getActivationType().equals("request-port-activation")) {
            ecbPlaceOrderResponse = new EcbOrderPortActivationResponse(eciActivationInput.getId(), ecomTokenRequest.getCode(), (EcomOrderContainerV4) ecomTokenRequest.getResult());
        }
        sendResponse(eciActivationInput, ecbPlaceOrderResponse);
    }

    /**
     * Sends the input payload through the Bopis availability request at the input's version and
     * posts the typed availability result.
     */
    public void visit(EciBopisAvailabilityInput eciBopisAvailabilityInput) {
        EcomApiBopisAvailabilityRequest request = new EcomApiBopisAvailabilityRequest(eciBopisAvailabilityInput.getApiVersion(), getAppId(), this.mAgent, this.COOKIES, eciBopisAvailabilityInput.getPayload(), this.mUserAgent);
        AuthToken authToken = eciBopisAvailabilityInput.jwt;
        request.setJwToken(authToken == null ? null : authToken.token);
        EcomTokenRequest ecomTokenRequest = new EcomTokenRequest(request, this.noGuestAuth);
        sendRequest(eciBopisAvailabilityInput, ecomTokenRequest);
        sendResponse(eciBopisAvailabilityInput, new EcbBopisAvailabilityResponse(eciBopisAvailabilityInput.getId(), ecomTokenRequest.getCode(), (EcomBopisAvailabilityResponsePayload) ecomTokenRequest.getResult()));
    }
}
