/*
 * Builds the checkout summary dialog. It reads every cart from CartManager, counts the items and
 * sums the subtotals, and shows the first address, shipping method and card it finds. Ordering is
 * enabled only when all three are present. createView wires click handlers, fonts and linked
 * terms, then calls updateSummary, which fills the views and sets readyToOrder; the place-order
 * handler reads that flag. The three set flags are shared state that this code never resets once
 * true. Presenter results come back through CheckoutCallback, which either finishes checkout and
 * dismisses the dialog or opens the order review.
 */
package com.samsung.ecomm.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.ecom.net.ecom.api.model.EcomCreditCardType;
import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.cart.CartManager;
import com.samsung.ecomm.checkout.CheckoutPresenter;
import com.samsung.ecomm.util.FontProvider;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShoppingCart2;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingMethod;
import config.ConfigStore;
import logging.Logger2;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CheckoutSummaryFragment extends com.samsung.ecomm.fragment.base.BaseCheckoutDialogFragment
{
   private View shippingContainer;

   private View paymentContainer;

   private TextView totalNum;

   private TextView numItems;

   private TextView placeOrderButton;

   private TextView addAddressLabel;

   private TextView addressLine1;

   private TextView shippingMethodView;

   private View addressContainer;

   private TextView addPaymentLabel;

   private TextView cardNumber;

   private TextView pleaseWaitView;

   private ImageView paymentImage;

   private TextView totalTax;

   /**
    * Always formats in US dollars whatever the device locale, so a total of 12.5f shows as $12.50.
    */
   private NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

   /**
    * Like shippingSet and paymentSet, this is set by updateSummary from the first cart carrying
    * the detail and is never set back to false here, so later calls keep the first value shown.
    */
   private boolean addressSet = false;

   private boolean shippingSet = false;

   private boolean paymentSet = false;

   /**
    * True only when address, shipping and payment are all set; it is recomputed at the end of each
    * updateSummary and checked by the place-order click.
    */
   private boolean readyToOrder = false;

   /**
    * Receives the CheckoutCallback listener in createView and handles placeOrder and
    * finishCheckout.
    */
   com.samsung.ecomm.checkout.CheckoutPresenter presenter;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState)
   {
      // Must run before createView, which calls presenter.setListener and would fail on a null
      // presenter.
      ECommApp.getAppComponent().inject(this);

      return super.onCreateDialog(savedInstanceState);
   }

   /**
    * Builds the summary view. It registers click handlers for shipping, payment, total and
    * place-order, hands a CheckoutCallback to the presenter, applies fonts, turns the terms text
    * into config-driven links and finally fills everything through updateSummary.
    */
   @Override
   public View createView()
   {
      final View view = View.inflate(getContext(), R.layout.fragment_checkout_summary, null);

      shippingContainer = view.findViewById(R.id.shipping_container);
      shippingContainer.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            showShippingOptions();
         }
      });
      paymentContainer = view.findViewById(R.id.payment_container);
      paymentContainer.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            showPaymentOptions();
         }
      });

      // Tapping the total opens the CheckoutTotalFragment breakdown as another dialog.
      view.findViewById(R.id.total_container).setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            CheckoutTotalFragment totalDialog = new CheckoutTotalFragment();
            openDialog(totalDialog);
         }
      });

      // The callback is bound to the current activity so it can show new summary dialogs from that
      // activity's fragment manager.
      CheckoutCallback callback = new CheckoutCallback();
      callback.setActivity(getActivity());
      presenter.setListener(callback);

      placeOrderButton = (TextView) view.findViewById(R.id.place_order);
      placeOrderButton.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            // readyToOrder comes from the last updateSummary. With quick order enabled the order
            // is placed at once; otherwise the review screen is shown first.
            if (readyToOrder)
            {
               if (com.samsung.ecomm.checkout.CheckoutConfig.getInstance().isQuickOrderEnabled())
               {
                  presenter.placeOrder();
               }
               else
               {
                  showOrderReview();
               }
            }
            else
            {
               // highlight the details that are still missing
               if (!addressSet)
               {
                  addAddressLabel.setTextColor(getResources().getColor(R.color.checkout_label_emphasize_value_color));
               }
               // Shipping has no label to emphasize here; only the address and payment prompts
               // change colour.
               if (!paymentSet)
               {
                  addPaymentLabel.setTextColor(getResources().getColor(R.color.checkout_label_emphasize_value_color));
               }
            }
         }
      });
      totalNum = (TextView) view.findViewById(R.id.total_num);
      numItems = (TextView) view.findViewById(R.id.num_items);
      addAddressLabel = (TextView) view.findViewById(R.id.add_address);
      addPaymentLabel = (TextView) view.findViewById(R.id.add_payment);
      cardNumber = (TextView) view.findViewById(R.id.card_number);
      pleaseWaitView = (TextView) view.findViewById(R.id.please_wait);
      totalTax = (TextView) view.findViewById(R.id.total_tax);

      addressContainer = view.findViewById(R.id.address_container);

      numItems.setTypeface(FontProvider.getSubtitleTypeface());
      placeOrderButton.setTypeface(FontProvider.getLabelTypeface());
      addAddressLabel.setTypeface(FontProvider.getLabelTypeface());
      addPaymentLabel.setTypeface(FontProvider.getLabelTypeface());
      cardNumber.setTypeface(FontProvider.getBodyTypeface());
      pleaseWaitView.setTypeface(FontProvider.getBodyTypeface());
      totalNum.setTypeface(FontProvider.getBodyTypeface());
      totalTax.setTypeface(FontProvider.getBodyTypeface());
      findTypefacedView(view, R.id.ship_to, FontProvider.getLabelTypeface());
      findTypefacedView(view, R.id.pay_with, FontProvider.getLabelTypeface());
      findTypefacedView(view, R.id.total_text, FontProvider.getLabelTypeface());
      // Only the address line, shipping method and terms views are kept, because updateSummary and
      // linkifyTerms change them later.
      addressLine1 = findTypefacedView(view, R.id.address_line_1, FontProvider.getBodyTypeface());
      shippingMethodView = findTypefacedView(view, R.id.shipping_method, FontProvider.getBodyTypeface());
      findTypefacedView(view, R.id.shipping_plus_icon, FontProvider.getLabelTypeface());
      findTypefacedView(view, R.id.payment_plus_icon, FontProvider.getLabelTypeface());
      findTypefacedView(view, R.id.total_plus_icon, FontProvider.getLabelTypeface());
      findTypefacedView(view, R.id.total_promo, FontProvider.getBodyTypeface());
      TextView termsView = findTypefacedView(view, R.id.terms, FontProvider.getBodyTypeface());
      // LinkMovementMethod makes the URL spans set by linkifyTerms respond to taps; without it the
      // links would render but not open.
      termsView.setMovementMethod(LinkMovementMethod.getInstance());
      linkifyTerms(termsView);

      paymentImage = (ImageView) view.findViewById(R.id.payment_image);

      // Every view field above must be assigned before this call, since updateSummary writes to
      // them.
      updateSummary();

      return view;
   }

   @Override
   public String getTitle()
   {
      return getString(R.string.checkout);
   }

   /**
    * Shows or hides the please-wait text. The change is posted through runOnUiThread so the view
    * is touched on the UI thread.
    */
   @Override
   public void setLoading(final boolean visible)
   {
      runOnUiThread(new Runnable()
      {

         @Override
         public void run()
         {
            if (visible)
            {
               pleaseWaitView.setVisibility(View.VISIBLE);
            }
            else
            {
               pleaseWaitView.setVisibility(View.GONE);
            }

         }
      });
   }

   /**
    * Swaps the add-address prompt for the address container and shows only the first address line,
    * which is hidden when null.
    */
   private void showAddress(com.sec.android.milksdk.core.db.model.greenDaoModel.BaseAddress address)
   {
      addAddressLabel.setVisibility(View.GONE);
      addressContainer.setVisibility(View.VISIBLE);
      setTextOrHide(addressLine1, address.getBaseAddressLine1());
   }

   /**
    * Shows the method name, or hides the view when the name is null.
    */
   private void showShippingMethod(ShippingMethod shipping, View parentView)
   {
      setTextOrHide(shippingMethodView, shipping.getName());
   }

   /**
    * Reveals the card views and hides the add-payment prompt before checking the payment. On a
    * null payment or card it only logs, and the card views stay visible.
    */
   private void showPayment(com.sec.android.milksdk.core.db.model.greenDaoModel.CartPayment payment)
   {
      paymentImage.setVisibility(View.VISIBLE);
      cardNumber.setVisibility(View.VISIBLE);
      addPaymentLabel.setVisibility(View.GONE);

      if (payment != null && payment.getCartCreditCard() != null)
      {
         // only the last four digits of the card are shown
         String ccNum = payment.getCartCreditCard().getCartCreditCardCardNumber();
         setTextOrHide(cardNumber, ccNum.substring(ccNum.length() - 4));
         // The stored card type string is mapped to an EcomCreditCardType constant and then to a
         // CardBrand, whose icon Picasso loads asynchronously into paymentImage.
         com.samsung.ecomm.util.CardBrand ecomCreditCardType = com.samsung.ecomm.util.CardBrand
               .fromType(EcomCreditCardType.valueOf(payment.getCartCreditCard().getCartCreditCardCardType()));
         Picasso.get().load(ecomCreditCardType.getIcon()).into(paymentImage);
      }
      else
      {
         // The NullPointerException is created only to give the log entry a stack trace; nothing
         // is thrown.
         Logger2.error("CheckoutSummaryFragment", "Payment or CreditCard was null on CheckoutSummaryFragment",
               new NullPointerException("Payment or CreditCard was null on CheckoutSummaryFragment"));
      }
   }

   /**
    * A null textView is a no-op. A null value hides the view and clears its text; any other value,
    * including an empty string, is shown.
    */
   private void setTextOrHide(TextView textView, String value)
   {
      if (textView == null)
      {
         return;
      }
      if (value != null)
      {
         textView.setVisibility(View.VISIBLE);
         textView.setText(value);
      }
      else
      {
         textView.setVisibility(View.GONE);
         textView.setText("");
      }
   }

   /**
    * Walks every cart to count items and sum subtotals, and fills address, shipping and payment
    * from the first cart that has each. It then sets visibility, colours, the total, the
    * item-count text and readyToOrder.
    */
   public void updateSummary()
   {
      int totalItems = 0;
      float totalPrice = 0.0f;
      List<ShoppingCart2> carts = CartManager.getInstance().getCarts();
      for (ShoppingCart2 cart : carts)
      {
         for (com.sec.android.milksdk.core.db.model.greenDaoModel.CompositeCartLineItem cartItem : cart.getCompositeCartLineItemList())
         {
            // Each composite line item counts once, plus once per included line item: a cart with
            // two composites, one holding three included items, gives 2 + 3 = 5.
            totalItems++;
            List<com.sec.android.milksdk.core.db.model.greenDaoModel.CartLineItem> includedItems = cartItem
                  .getCartLineItems();
            if (includedItems != null && includedItems.size() > 0)
            {
               totalItems += includedItems.size();
            }
         }
         // Carts lacking a price summary, subtotal or amount add nothing; amounts are summed as
         // float across all carts.
         if (cart.getPriceSummary() != null && cart.getPriceSummary().getSubtotal() != null
               && cart.getPriceSummary().getSubtotal().getCurrencyAmount() != null)
         {
            totalPrice += cart.getPriceSummary().getSubtotal().getCurrencyAmount().floatValue();
         }

         // Only the first cart with shipping info supplies the address, and because the flag
         // persists, later calls skip this too.
         if (!addressSet && cart.getShippingInfoPayload() != null)
         {
            showAddress(cart.getShippingInfoPayload().getBaseAddress());
            addressSet = true;
         }

         if (!shippingSet && cart.getShippingMethod() != null)
         {
            showShippingMethod(cart.getShippingMethod(), shippingContainer);
            shippingSet = true;
         }

         // Payment counts as set only when a credit card is present, so a payment without a card
         // leaves the add-payment prompt showing.
         if (!paymentSet && cart.getCartPayment() != null && cart.getCartPayment().getCartCreditCard() != null)
         {
            showPayment(cart.getCartPayment());
            paymentSet = true;
         }
      }
      if (!addressSet)
      {
         addAddressLabel.setVisibility(View.VISIBLE);
         addressContainer.setVisibility(View.GONE);
         addAddressLabel.setTextColor(getResources().getColor(R.color.checkout_label_unfilled_value_color));
      }

      // The tax line is hidden once address and shipping are both known; otherwise the shipping
      // method view is hidden instead.
      if (shippingSet && addressSet)
      {
         totalTax.setVisibility(View.GONE);
      }
      else
      {
         shippingMethodView.setVisibility(View.GONE);
      }

      if (!paymentSet)
      {
         addPaymentLabel.setTextColor(getResources().getColor(R.color.checkout_label_unfilled_value_color));
         cardNumber.setVisibility(View.GONE);
         paymentImage.setVisibility(View.GONE);
         addPaymentLabel.setVisibility(View.VISIBLE);
      }

      readyToOrder = addressSet && shippingSet && paymentSet;

      totalNum.setText(currencyFormat.format(totalPrice));
      if (readyToOrder)
      {
         placeOrderButton.setBackgroundResource(R.color.checkout_background);
      }
      else
      {
         placeOrderButton.setBackgroundResource(R.color.checkout_background_disabled);
      }
      // Picks the wording by count: 5 items formats checkout_num_items with 5, 1 uses the singular
      // string, and 0 uses the no-items string.
      if (totalItems > 1)
      {
         String message = getResources().getString(R.string.checkout_num_items);
         numItems.setText(MessageFormat.format(message, totalItems));
      }
      else if (totalItems == 1)
      {
         numItems.setText(getString(R.string.checkout_single_item));
      }
      else
      {
         numItems.setText(getString(R.string.checkout_no_items));
      }
   }

   // replaces the placeholder links in the terms text with the configured URLs
   private void linkifyTerms(TextView textView)
   {
      // Copies the text into a SpannableString so its spans can be edited; the result is reapplied
      // with setText at the end.
      Spannable span = new SpannableString(textView.getText());

      for (URLSpan urlSpan : span.getSpans(0, span.length(), URLSpan.class))
      {
         // Start and end are read before removeSpan, since a detached span no longer reports its
         // position.
         int start = span.getSpanStart(urlSpan);
         int end = span.getSpanEnd(urlSpan);
         span.removeSpan(urlSpan);
         String urlKey = urlSpan.getURL();
         String url = null;
         // The span's URL acts as a key and is compared with the terms and privacy string
         // resources. The matching config URL replaces it, or an empty string when config lacks
         // the key.
         if (urlKey.equals(getString(R.string.checkout_tos)))
         {
            url = ConfigStore.getInstance().getString("tos_url", "");
         }
         else if (urlKey.equals(getString(R.string.checkout_privacy)))
         {
            url = ConfigStore.getInstance().getString("privacy_policy_url", "");
         }
         // The replacement span covers the same range but draws without an underline.
         span.setSpan(new URLSpanNoUnderline(url), start, end, 0);
      }

      textView.setText(span);
   }

   /**
    * Presenter listener that, as an inner class, uses the enclosing fragment's presenter, activity
    * and dismiss.
    */
   public class CheckoutCallback implements CheckoutPresenter.Listener
   {

      public FragmentActivity activity;

      public void setActivity(FragmentActivity activity)
      {
         this.activity = activity;
      }

      @Override
      public void showCheckoutDialog(boolean isLoggedIn, boolean isCheckoutKeyFresh)
      {
         // Opens a fresh summary dialog through the stored activity's support fragment manager, so
         // setActivity must have been called first.
         new CheckoutSummaryFragment().show(activity.getSupportFragmentManager(), null);
      }

      @Override
      public void onCheckoutResult(boolean success)
      {
         // On success the presenter finishes checkout with the fragment's activity and the dialog
         // closes; on failure the user is sent to order review.
         if (success)
         {
            presenter.finishCheckout(getActivity());
            dismiss();
         }
         else
         {
            showOrderReview();
         }

      }
   }

   /**
    * The lint ParcelCreator check is suppressed because URLSpan is Parcelable and this subclass
    * declares no CREATOR.
    */
   @SuppressLint("ParcelCreator")
   private class URLSpanNoUnderline extends URLSpan
   {
      public URLSpanNoUnderline(String url)
      {
         super(url);
      }

      @Override
      public void updateDrawState(TextPaint ds)
      {
         super.updateDrawState(ds);
         // getResources needs an attached fragment, so the link colour and underline change only
         // while isAdded is true; otherwise the default URLSpan styling stays.
         if (isAdded())
         {
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.cart_link_text_color));
         }
      }
   }

}
