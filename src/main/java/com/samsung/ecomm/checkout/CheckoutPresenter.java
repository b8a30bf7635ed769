/*
 * Tracks one multi-cart order at a time. placeOrder records each cart's submit request in a
 * pending map before posting it, and handleEvent matches each submit response back by request id.
 * When the map empties, the listener hears one combined result. Cart ids whose submit succeeded
 * wait in a list until finishCheckout deletes those carts. The order state is read and written
 * only under the presenter's lock, while listener and database calls run outside it.
 */
package com.samsung.ecomm.checkout;

import android.app.Activity;

import com.samsung.ecomm.cart.CartManager;
import com.sec.android.milksdk.core.db.helpers.HelperShoppingCartDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartSubmitResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbRequest;
import com.sec.android.milksdk.core.net.ecom.event.EciCartSubmitInput;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;
import netutil.ResponseCodeUtil;

/**
 * Places the order of the user's carts: each stored cart is submitted (the ecom cart submit call on
 * the SDK's bus), and the listener is told once all have answered whether every one went through.
 * Finishing the checkout removes the submitted carts from the database.
 */
public class CheckoutPresenter extends BaseComponent {

    /** The checkout screen the presenter answers. */
    public interface Listener {
        void showCheckoutDialog(boolean isLoggedIn, boolean isCheckoutKeyFresh);

        void onCheckoutResult(boolean success);
    }

    private static final String TAG = "CheckoutPresenter";
    /**
     * Created by the first getInstance call; the class-level lock on getInstance keeps a single
     * instance.
     */
    private static CheckoutPresenter sInstance;

    /**
     * Volatile because tell reads it without the lock, on whichever thread calls handleEvent.
     */
    private volatile Listener mListener;
    /**
     * Request id of each submit still awaiting its response, mapped to its cart id.
     */
    private final Map<Long, String> mPending = new HashMap<>();
    /**
     * Cart ids whose submit answered with a success code, kept until finishCheckout deletes them.
     */
    private final List<String> mSubmitted = new ArrayList<>();
    /**
     * Set by any failed response of the current order, which turns the final result into failure
     * even if the other carts succeeded.
     */
    private boolean mFailed;

    public static synchronized CheckoutPresenter getInstance() {
        if (sInstance == null) {
            sInstance = new CheckoutPresenter();
        }
        return sInstance;
    }

    private CheckoutPresenter() {
        super(TAG);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** Submits every stored cart; with none, the listener is told the checkout failed. */
    public void placeOrder() {
        // The carts are read before the lock is taken, so the database read does not hold up
        // response handling.
        List<EciCartSubmitInput> inputs = new ArrayList<>();
        for (ShoppingCart2 cart : CartManager.getInstance().getCarts()) {
            inputs.add(new EciCartSubmitInput(cart.getShoppingCart2CartId(), null, false));
        }
        // State is reset and every request registered before any is posted, so an immediate
        // response still finds its id. Responses still due from an earlier order are ignored from
        // here on because their ids are gone.
        synchronized (this) {
            mPending.clear();
            mSubmitted.clear();
            mFailed = false;
            for (EciCartSubmitInput input : inputs) {
                mPending.put(input.getId(), input.getCartId());
            }
        }
        // With no carts no response will ever arrive, so failure is reported at once.
        if (inputs.isEmpty()) {
            tell(false);
            return;
        }
        for (EciCartSubmitInput input : inputs) {
            EventBusHolder.getInstance().getBus().post(new EcbRequest(input));
        }
    }

    /** Removes the carts the last order submitted from the database. */
    public void finishCheckout(Activity activity) {
        List<String> submitted;
        synchronized (this) {
            // Copying and clearing under the lock means a second call deletes nothing, and the
            // deletions run without the lock held.
            submitted = new ArrayList<>(mSubmitted);
            mSubmitted.clear();
        }
        for (String cartId : submitted) {
            HelperShoppingCartDAO.getInstance().deleteShoppingCart(cartId);
        }
        Logger2.debug(TAG, "checkout finished: " + submitted.size() + " carts ordered");
    }

    private void tell(boolean success) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onCheckoutResult(success);
        }
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(EcbCartSubmitResponse.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        // No signals are registered; the cart submit response is the only event listed.
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        if (!(event instanceof EcbCartSubmitResponse)) {
            return;
        }
        EcbCartSubmitResponse response = (EcbCartSubmitResponse) event;
        boolean done;
        boolean failed;
        synchronized (this) {
            // Removing the id makes a duplicate or unrelated response stop here, so each cart
            // counts once.
            String cartId = mPending.remove(response.getId());
            if (cartId == null) {
                return;
            }
            if (ResponseCodeUtil.isSuccess(response.getCode())) {
                mSubmitted.add(cartId);
            } else {
                mFailed = true;
            }
            // Example: three carts answer success, failure and success. After the third, pending
            // is empty and failed is true, so the listener gets false while mSubmitted holds the
            // two successful cart ids.
            done = mPending.isEmpty();
            failed = mFailed;
        }
        // The listener is called after the lock is released.
        if (done) {
            tell(!failed);
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
