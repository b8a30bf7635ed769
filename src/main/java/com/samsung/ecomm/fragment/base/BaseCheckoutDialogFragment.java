package com.samsung.ecomm.fragment.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;

import logging.Logger2;

/**
 * A step of the native checkout shown as a dialog: its title and the view the step makes. The
 * steps it does not hold itself (shipping, payment, order review) are edited on the cart page of
 * the main screen.
 */
public abstract class BaseCheckoutDialogFragment extends DialogFragment {

    private static final String TAG = "BaseCheckoutDialog";

    /** the cart page argument naming the checkout step to edit */
    public static final String ARG_CHECKOUT_STEP = "checkout_step";

    /** Makes the step's view. */
    public abstract View createView();

    public abstract String getTitle();

    /** Shows or hides the step's wait indicator. */
    public abstract void setLoading(boolean visible);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setTitle(getTitle());
        dialog.setContentView(createView());
        return dialog;
    }

    /** Opens another checkout step over this one. */
    protected void openDialog(BaseCheckoutDialogFragment dialog) {
        dialog.show(getParentFragmentManager(), dialog.getClass().getSimpleName());
    }

    protected void runOnUiThread(Runnable action) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /** the text view of the id under the view, given the typeface */
    protected TextView findTypefacedView(View view, int id, Typeface typeface) {
        TextView textView = view.findViewById(id);
        textView.setTypeface(typeface);
        return textView;
    }

    protected void showShippingOptions() {
        openCartStep("shipping");
    }

    protected void showPaymentOptions() {
        openCartStep("payment");
    }

    protected void showOrderReview() {
        openCartStep("review");
    }

    private void openCartStep(String step) {
        if (!(getActivity() instanceof NavigationHost)) {
            Logger2.warn(TAG, "no main screen to edit the " + step + " on");
            return;
        }
        Bundle args = new Bundle();
        args.putString(ARG_CHECKOUT_STEP, step);
        dismiss();
        ((NavigationHost) getActivity()).openPage(FragmentTags.CART, args);
    }
}
