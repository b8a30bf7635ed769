/*
 * Keeps one cart mediator on the SDK's event bus that turns add-to-cart calls into bus requests
 * and fans the responses out to listeners. getInstance registers the shared instance with
 * EventBusHolder whenever it finds it unregistered. addToCart then posts an EcbRequest wrapping an
 * EciCartAddInput and returns the input's id. The later EcbCartAddResponse reaches handleEvent
 * because registerEvents subscribes to that class alone, and every listener is told whether it
 * succeeded.
 */
package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomCartBillingRecord;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.ecom.api.model.EcomUserLocationResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartRecommendedProducts;
import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import com.samsung.ecom.net.radon.api.model.RadonCartProviderInfo2;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartAddResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbRequest;
import com.sec.android.milksdk.core.net.ecom.event.EciCartAddInput;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import netutil.ResponseCodeUtil;

/**
 * The shopper's cart: adds line items through the ecom component's bus requests and tells every
 * listener each answer (a failed call, or one with no cart, goes to the error callback).
 */
public class CartMediator extends BaseComponent {

    /** The answers of the cart, billing, store, payment and delivery calls. */
    public interface CartListener {
        /**
         * Called once per listener for an EcbCartAddResponse whose code counts as a success and
         * which carries a cart. requestId is the response's id and cartId comes from that cart.
         */
        void onAddToCartSuccess(Long requestId, String cartId);

        /**
         * Called for every other add response: a failed code, or a success code with no cart.
         * cartId is null without a cart, and errorCode and errorMessage are null without a code.
         * statusCode is 0 when the code or its status is missing.
         */
        void onAddToCartError(Long requestId, String cartId, String errorCode, String errorMessage, int statusCode);

        void OnDeleteExchangeOfferFromLineItemSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void OnDeleteExchangeOfferFromLineItemError(Long aLong, String s, String s1, int i);

        void OnAddExchangeOfferForLineItemSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void OnAddExchangeOfferForLineItemError(Long aLong, String s, String s1, int i);

        void onDeleteMultipleLineItemsSuccess(Long aLong, String s);

        void onDeleteMultipleLineItemsError(Long aLong, String s, String s1, String s2, int i);

        void onAddCompositeToCartSuccess(Long aLong, String s);

        void onAddCompositeToCartError(Long aLong, String s, String s1, String s2, int i);

        void onRemoveFromCartSuccess(Long aLong, String s);

        void onRemoveFromCartError(Long aLong, String s, String s1, String s2, int i);

        void onRefreshCartSuccess(Long aLong, String s);

        void onRefreshCartError(Long aLong, String s, String s1, String s2, int i);

        void onUpdateLineItemSuccess(Long aLong, String s);

        void onUpdateLineItemError(Long aLong, String s, String s1, String s2, int i, String s3);

        void onApplyDiscountSuccess(Long aLong, String s);

        void onApplyDiscountError(Long aLong, String s, String s1, String s2, int i);

        void onPaymentInfoReceived(String s, String s1, String s2, String s3, String s4, EcomBaseAddress ecomBaseAddress, EcomBillingInfo ecomBillingInfo, String s5, boolean b);

        void onAddPaymentSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onAddPaymentError(Long aLong, String s, String s1, int i);

        void onCloneCartResult(boolean b);

        void onAddPromoCodeSuccess(Long aLong, String s);

        void onAddPromoCodeError(Long aLong, String s, String s1, String s2, int i);

        void onAddShippingMethodSuccess(Long aLong, String s);

        void onAddShippingMethodError(Long aLong, String s, String s1, String s2, int i);

        void onAddBillingInfoSuccess(Long aLong);

        void onAddBillingInfoError(Long aLong, String s, String s1, int i);

        void onCartPreCheckoutSuccess(Long aLong, String s);

        void onCartPreCheckoutError(Long aLong, String s, String s1, String s2, int i);

        void onCheckOutSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onCheckOutError(Long aLong, String s, String s1, String s2, int i);

        void onGetCartRecommendedProductsSuccess(Long aLong, List<EcomCartRecommendedProducts> list);

        void onGetCartRecommendedProductsError(Long aLong, String s, String s1, int i);

        void onGetApplicableBillingRecordsSuccess(Long aLong, String s, List<EcomCartBillingRecord> list);

        void onGetAllApplicableBillingRecordsError(Long aLong, String s, String s1, String s2, int i);

        void onAssurantWarrantyInfoSuccess(Long aLong, String s, String s1, String s2, String s3);

        void onAssurantWarrantyInfoError(Long aLong, String s, String s1, String s2, int i);

        void onChildAssurantWarrantyInfoSuccess(Long aLong, String s, String s1, String s2);

        void onChildAssurantWarrantyInfoError(Long aLong, String s, String s1, String s2, int i);

        void onRemoveBillingRecordSuccess(Long aLong, String s, List<EcomCartBillingRecord> list);

        void onRemoveBillingRecordError(Long aLong, String s, String s1, String s2, int i);

        void onBundleOffserSuccess(Long aLong, String s);

        void onBundleOfferFailure(Long aLong, String s, String s1, String s2, int i);

        void onRedeemRewardsSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onRedeemRewardsError(Long aLong, String s, String s1, String s2, int i);

        void onCartSetDeliveryDateAndRemarksSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onCartSetDeliveryDateAndRemarksError(Long aLong, String s, String s1, String s2, int i);

        void onGetCartPaymentOptionsSuccess(EcomCartPaymentOptions ecomCartPaymentOptions);

        void onGetCartPaymentOptionsError(Long aLong, String s, String s1, int i);

        void onGetProviderInfoSuccess(Long aLong, String s, RadonCartProviderInfo2 radonCartProviderInfo2);

        void onGetProviderInfoError(Long aLong, String s, String s1, String s2, int i);

        void onGetShoppingCartsDeliveryModesSuccess(Long aLong, EcomGetShoppingCartsDeliveryModesResponsePayload ecomGetShoppingCartsDeliveryModesResponsePayload);

        void onGetShoppingCartsDeliveryModesError(Long aLong, String s, String s1, int i);

        void onSetDeliveryModesSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onSetDeliveryModesError(Long aLong, String s, String s1, int i);

        void onSetChoosenPayloadSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onSetChoosenPayloadError(Long aLong, String s, String s1, int i);

        void onGetUserLocationSuccess(Long aLong, EcomUserLocationResponsePayload ecomUserLocationResponsePayload);

        void onGetUserLocationError(Long aLong, String s, String s1, int i);

        void onGetStoreInfoSuccess(Long aLong, EcomShoppingCartStoreInfoResponse ecomShoppingCartStoreInfoResponse);

        void onGetStoreInfoError(Long aLong, String s, String s1, int i);

        void onSetZipCodeToCartSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onSetZipCodeToCartError(Long aLong, String s, String s1, int i);

        void onGetPurchaseFlowShippingAddressSuccess(Long aLong, String s, EcomBaseAddress ecomBaseAddress);

        void onGetPurchaseFlowShippingAddressError(Long aLong, String s, String s1, String s2, int i);

        void onSetFinancePlanSuccess(Long aLong, EcomShoppingCart ecomShoppingCart);

        void onSetFinancePlanError(Long aLong, String s, String s1, String s2, int i);
    }

    /**
     * Built eagerly so every caller shares one instance. It is not on the bus until getInstance
     * registers it.
     */
    private static final CartMediator INSTANCE = new CartMediator();

    /**
     * The list is copy-on-write, so handleEvent can iterate while listeners are added or removed,
     * from other threads or from inside a callback. Each loop sees the list as it stood when the
     * loop began.
     */
    private final List<CartListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * The constructor is private, so INSTANCE is the only mediator. The component name passed up
     * is the simple class name.
     */
    private CartMediator() {
        super(CartMediator.class.getSimpleName());
    }

    /** the mediator, on the SDK's bus once the first caller has asked for it */
    public static synchronized CartMediator getInstance() {
        // Registration happens only while mEventProcessor is null. Because the method is
        // synchronized, concurrent first callers take turns at this check instead of racing
        // through it.
        if (INSTANCE.mEventProcessor == null) {
            EventBusHolder.getInstance().register(INSTANCE);
        }
        return INSTANCE;
    }

    public void addListener(CartListener listener) {
        // Null and a listener already present (by equals) are ignored, so adding the same listener
        // again does not make it hear each response twice.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(CartListener listener) {
        // Removing a listener that was never added does nothing.
        mListeners.remove(listener);
    }

    /** Adds the line items to the cart; returns the id of the request its answer carries. */
    public long addToCart(String cartId, List<EcomCartLineItemPayload> lineItems) {
        // cartId and lineItems pass through unchanged. The second constructor argument is left
        // null, and the last one is the current time in milliseconds.
        EciCartAddInput input = new EciCartAddInput(cartId, null, lineItems, System.currentTimeMillis());
        // The answer is not returned here; it is delivered to the listeners through handleEvent
        // once a bus component answers the EcbRequest.
        EventBusHolder.getInstance().getBus().post(new EcbRequest(input));
        // The id is read from the same input object that was posted, so a caller can compare it
        // with the requestId later given to onAddToCartSuccess or onAddToCartError.
        return input.getId();
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        // Only EcbCartAddResponse is subscribed, so the single instanceof branch in handleEvent
        // covers what this subscription brings. Answering another event type needs an entry here
        // as well as a branch there.
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(EcbCartAddResponse.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        // No signals are subscribed, which is why handleSignal can stay empty.
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // The instanceof test guards the cast; any other event type passes through untouched.
        if (event instanceof EcbCartAddResponse) {
            EcbCartAddResponse response = (EcbCartAddResponse) event;
            RetroResponseCode code = response.getCode();
            EcomShoppingCart cart = response.getResult();
            for (CartListener listener : mListeners) {
                // Success needs both a success code and a cart. Example: a success code with a
                // null result goes to onAddToCartError with cartId null and the code's error,
                // message and status.
                if (ResponseCodeUtil.isSuccess(code) && cart != null) {
                    listener.onAddToCartSuccess(response.getId(), cart.cartId);
                } else {
                    // Each argument falls back on its own. A null code gives a null error and
                    // message with status 0. A code whose statusCode is null still passes its
                    // error and message with status 0; checking for null first avoids unboxing a
                    // null Integer into the int parameter.
                    listener.onAddToCartError(response.getId(), cart == null ? null : cart.cartId,
                            code == null ? null : code.error, code == null ? null : code.errorMessage,
                            code == null || code.statusCode == null ? 0 : code.statusCode);
                }
            }
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
