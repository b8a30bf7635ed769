/*
 * Lists the app-stack items of a cart as rows in a vertical LinearLayout. Each row is built by an
 * AppStackItemHolder from an inflated layout, and outside the B2B store a footer row is kept last.
 * setCartItems clears the layout, keeps only items that are app-stack SKUs, gathers their name,
 * quantity, price, description, icon and B2B setup flag, and inserts one row per item. setPrice
 * stores a formatted price that B2B per-trial rows show, so it must run before setCartItems for
 * those rows to carry it. The listener passed to setCartItems receives clicks on a row's B2B
 * action button.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.sec.android.milksdk.core.Mediators.MiniOrderMediator;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.PriceFormatter;
import com.sec.android.milksdk.core.util.PricingUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import logging.Logger2;

public class AppStackLayout extends LinearLayout {

    /**
     * Built with the layout, so the footer view is inflated once and reused after each clear.
     */
    private final FooterHolder footerHolder = new FooterHolder();
    /**
     * Null until setPrice receives a non-null value; read only by B2B per-trial rows in bindPrice.
     */
    private String formattedPrice;
    private ItemClickListener listener;
    private boolean hasAppStack = false;


    public interface ItemClickListener {
        void onItemClick(EcomCompositeCartLineItem cartItem);
    }

    public AppStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Outside the B2B store the footer is re-added, hidden, after every clear, so it is always the
     * last child and item rows inserted at index 0 stay above it.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();

        if (!FeatureFlags.isB2bStore()) {
            //Will always add the footer view as the last item
            addView(footerHolder.getView());
            footerHolder.hide();
        }
    }

    private String getResourceString(int resId) throws Resources.NotFoundException {
        return getResources().getString(resId);
    }

    /**
     * Adds a given AppStack item to the layout
     */
    private void addItemView(String productName, int quantity, float dollarValue, boolean dollarValuePerTrial, String description, String iconUrl, String subscriptionFrequency, EcomCompositeCartLineItem cartItem, boolean showB2bAction) {

        ViewHolderBase holder;

        holder = new AppStackItemHolder()
                .setName(productName)
                .bindPrice(dollarValue, dollarValuePerTrial, quantity, subscriptionFrequency, cartItem)
                .setSubtitle(description)
                .loadIcon(iconUrl)
                .bindAction(showB2bAction,cartItem);

        // Inserting at index 0 reverses the cart order: items A then B end up as B, A, footer.
        addView(holder.getView(), 0);
    }

    private void resetViews() {
        removeAllViews();
    }

    protected void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    /**
     * Sets the AppStack apps to the layout
     */
    public void setCartItems(ArrayList<EcomCompositeCartLineItem> cartItems, String netsuiteAccountNo, ItemClickListener listener2) {

        // A null wrapper makes showB2bAction false for every item.
        final EcomOrderWrapper acct = MiniOrderMediator.getInstance().getOrderWrapper(netsuiteAccountNo);

        listener = listener2;

        resetViews();
        hasAppStack = false;
        if (cartItems != null && !cartItems.isEmpty()) {
            for (EcomCompositeCartLineItem cartItem : cartItems) {
                if (cartItem != null && cartItem.isAppStackSku()) {
                    final String productName = cartItem.attributes.displayName;
                    // A missing quantity counts as 1.
                    final int quantity = cartItem.quantity != null ? cartItem.quantity : 1;
                    // A missing dollar value becomes -1, which bindPrice treats as no price and
                    // hides the price views.
                    float dollarValue = cartItem.getAppStackDollarValue() == null ? -1 : cartItem.getAppStackDollarValue().floatValue();
                    boolean dollarValuePerTrial = cartItem.getAppStackPerTrial();
                    String description = cartItem.getAppStackDescription();
                    String iconUrl = cartItem.attributes.imageUrl;
                    String subscriptionFrequency = cartItem.attributes.subscriptionFrequency;
                    boolean showB2bAction = acct != null && acct.showB2BSetupAccount(cartItem.lineItemId);
                    // Only the B2B store falls back to a default description; elsewhere an empty
                    // one hides the subtitle.
                    if (FeatureFlags.isB2bStore() && TextUtils.isEmpty(description)) {
                        description = getResourceString(StringIds.app_stack_default_description);
                    }
                    addItemView(productName, quantity, dollarValue, dollarValuePerTrial, description, iconUrl, subscriptionFrequency, cartItem, showB2bAction);
                    hasAppStack = true;
                }
            }

            //Now just show footer if there are plans
            if (hasAppStack) {
                setVisibility(View.VISIBLE);
                if (!FeatureFlags.isB2bStore()) {
                    footerHolder.show();
                    // Footer text is set from resources each time a list with app-stack items is
                    // bound.
                    footerHolder.setTitle(getResourceString(StringIds.app_stack_footer_title)).setActionLabel(getResourceString(StringIds.app_stack_footer_action));
                }
            }
        }else{
            // A null or empty list hides the whole layout.
            setVisibility(View.GONE);
        }


    }

    public void setPrice(Number priceDollar, Number priceOW) {
        if (priceDollar != null) {
            // The dollar price wins over priceOW; when both are null the previous formatted price
            // is kept.
            formattedPrice = PriceFormatter.format(priceDollar.floatValue());
        } else if (priceOW != null) {
            formattedPrice = PriceFormatter.format(priceOW.floatValue());
        }
    }

    private abstract class ViewHolderBase {

        private View view;

        ViewHolderBase(View view) {
            this.view = view;
            // The holder is stored as the view's tag, linking each row view back to its holder.
            view.setTag(this);
        }

        ViewHolderBase(boolean isAlternate) {
            if (isAlternate) {
                // isAlternate selects the B2B row layout; the B2B-only views are looked up from it
                // in AppStackItemHolder.
                view = View.inflate(getContext(), LayoutIds.app_stack_item_b2b, null);
            }
            else {
                view = View.inflate(getContext(), LayoutIds.app_stack_item, null);
            }
            view.setTag(this);
        }

        protected <T extends View> T findView(final int id) {
            // Unchecked cast: assigning the result to a different view type throws
            // ClassCastException at the assignment.
            return (T) getView().findViewById(id);
        }

        View getView() {
            return view;
        }

        public void hide() {
            getView().setVisibility(GONE);
        }

        public void show() {
            getView().setVisibility(VISIBLE);
        }
    }

    private class AppStackItemHolder extends ViewHolderBase {

        TextView leftLabel;
        TextView actionView;

        TextView rightLabel;
        /**
         * Field initialisers run after the superclass constructor has inflated the row, so these
         * lookups find the views.
         */
        TextView nameText = findView(ViewIds.app_stack_name);
        TextView priceText = findView(ViewIds.app_stack_price);
        TextView oldPriceText = findView(ViewIds.app_stack_old_price);
        TextView quantityText = findView(ViewIds.app_stack_quantity);
        TextView discountText = findView(ViewIds.app_stack_discount);
        TextView subtitleText = findView(ViewIds.app_stack_subtitle);
        TextView actionIconText = findView(ViewIds.app_stack_action_icon);
        ImageView iconView = findView(ViewIds.app_stack_icon);

        AppStackItemHolder() {
            super(FeatureFlags.isB2bStore());
            if (FeatureFlags.isB2bStore()) {
                // These three views are looked up only in the B2B store; elsewhere they stay null,
                // which bindAction checks and bindPrice avoids by testing the same flag.
                leftLabel = findView(ViewIds.app_stack_left_label);
                rightLabel = findView(ViewIds.app_stack_right_label);
                actionView = findView(ViewIds.app_stack_action);
                actionView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the cart item set by bindAction; a click before binding does
                        // nothing.
                        if (actionView.getTag() != null) {
                            EcomCompositeCartLineItem cartItem = (EcomCompositeCartLineItem) actionView.getTag();
                            listener.onItemClick(cartItem);
                        }
                    }
                });
            }
        }

        private AppStackItemHolder setSubtitle(String subtitleText) {
            if (TextUtils.isEmpty(subtitleText)) {
                this.subtitleText.setVisibility(GONE);
            } else {
                View subTitleView = this.subtitleText;
                ((TextView) subTitleView).setText(subtitleText);
                this.subtitleText.setVisibility(VISIBLE);
            }

            return this;
        }

        private AppStackItemHolder bindPrice(float price, boolean dollarValuePerTrial, int quantity, String subscriptionFrequency, EcomCompositeCartLineItem cartItem) {

            // A zero quantity is replaced by 1 before formatting, so a priced row shows 1 rather
            // than 0.
            if (quantity == 0) {
                Logger2.warn("AppStackLayout", "Quantity cannot be 0");
                quantity = 1;
            }
            // A negative price, such as the -1 used for a missing value, hides both price views
            // and returns before the quantity is shown.
            if (price < 0) {
                priceText.setVisibility(GONE);
                oldPriceText.setVisibility(GONE);
                return this;
            }

            quantityText.setText(getResources().getString(StringIds.app_stack_quantity_format, quantity));
            quantityText.setVisibility(VISIBLE);
            String pp = PriceFormatter.format(price);

            if (dollarValuePerTrial) {
                if (FeatureFlags.isB2bStore()) {
                    leftLabel.setVisibility(View.VISIBLE);
                    rightLabel.setVisibility(View.VISIBLE);
                    // uses the price set through setPrice
                    priceText.setText(PricingUtil.formatSubscriptionPrice(subscriptionFrequency, formattedPrice, cartItem));
                    oldPriceText.setText("");
                } else {
                    // Outside B2B, a per-trial price shows the per-trial label in oldPriceText and
                    // the plain formatted price in priceText.
                    oldPriceText.setText(getResourceString(StringIds.app_stack_per_trial));
                    priceText.setText(pp);
                }
            } else {

                // PricingUtil wraps non-trial prices with the subscription frequency.
                priceText.setText(PricingUtil.formatSubscriptionPrice(subscriptionFrequency, pp, cartItem));
                oldPriceText.setText("");
            }

            oldPriceText.setVisibility(VISIBLE);
            priceText.setVisibility(VISIBLE);

            return this;
        }

        private AppStackItemHolder loadIcon(String iconUrl) {
            // An empty URL leaves the icon as the layout defines it.
            if (TextUtils.isEmpty(iconUrl)) {

            } else {
                Picasso.get().load(iconUrl).into(iconView);
            }

            return this;
        }

        private AppStackItemHolder bindAction(boolean showB2bAction, EcomCompositeCartLineItem cartItem) {
            // actionView is null outside the B2B store, so the action stays unbound there.
            if (actionView != null) {
                actionView.setTag(cartItem);
                actionView.setVisibility(showB2bAction ? VISIBLE : GONE);
                actionIconText.setVisibility(showB2bAction ? VISIBLE : GONE);
            }
            return this;
        }

        private AppStackItemHolder setName(String productName) {
            nameText.setText(productName);
            return this;
        }
    }

    private class FooterHolder extends ViewHolderBase {
        TextView titleText = findView(ViewIds.footer_title);
        TextView actionText = findView(ViewIds.footer_action);

        FooterHolder() {
            // The footer uses its own layout, the same one in both stores.
            super(View.inflate(getContext(), LayoutIds.app_stack_footer, null));
        }

        private FooterHolder setTitle(String titleText) {
            this.titleText.setText(titleText);
            return this;
        }

        private FooterHolder setActionLabel(String actionLabel) {
            this.actionText.setText(actionLabel);
            return this;
        }
    }
}
