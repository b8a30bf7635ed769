/*
 * Adds up the price summaries of every cart CartManager holds and shows four sums in a checkout
 * dialog step. The base dialog calls createView when it builds the dialog, so the figures show the
 * carts at that moment.
 */
package com.samsung.ecomm.fragment;

import android.view.View;
import android.widget.TextView;

import com.samsung.ecomm.R;
import com.samsung.ecomm.cart.CartManager;
import com.samsung.ecomm.fragment.base.BaseCheckoutDialogFragment;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Currency;
import com.sec.android.milksdk.core.db.model.greenDaoModel.PriceSummary;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The checkout's total broken down: subtotal, shipping, tax and total of all carts.
 */
public class CheckoutTotalFragment extends BaseCheckoutDialogFragment {

    /**
     * The US locale gives a dollar sign and two decimals, e.g. 1234.5 is shown as "$1,234.50".
     */
    private final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    @Override
    public View createView() {
        View view = View.inflate(getContext(), R.layout.fragment_checkout_total, null);
        // Each sum starts at zero, so with no carts every line shows $0.00.
        float subtotal = 0, shipping = 0, tax = 0, total = 0;
        for (ShoppingCart2 cart : CartManager.getInstance().getCarts()) {
            PriceSummary price = cart.getPriceSummary();
            // A cart without a price summary adds nothing to any of the four sums.
            if (price != null) {
                subtotal += amount(price.getSubtotal());
                shipping += amount(price.getShipping());
                tax += amount(price.getTax());
                // The total adds up each cart's own total rather than the three lines above, e.g.
                // carts with totals 10 and 25.5 show $35.50.
                total += amount(price.getTotal());
            }
        }
        ((TextView) view.findViewById(R.id.total_subtotal)).setText(currencyFormat.format(subtotal));
        ((TextView) view.findViewById(R.id.total_shipping)).setText(currencyFormat.format(shipping));
        ((TextView) view.findViewById(R.id.total_tax_amount)).setText(currencyFormat.format(tax));
        ((TextView) view.findViewById(R.id.total_amount)).setText(currencyFormat.format(total));
        return view;
    }

    private static float amount(Currency currency) {
        // A missing currency or a missing amount counts as 0, so one incomplete line does not stop
        // the rest from summing.
        return currency == null || currency.getCurrencyAmount() == null ? 0 : currency.getCurrencyAmount();
    }

    @Override
    public String getTitle() {
        return getString(R.string.checkout_total);
    }

    /**
     * There is no wait indicator because the sums are ready as soon as the view is made.
     */
    @Override
    public void setLoading(boolean visible) {
    }
}
