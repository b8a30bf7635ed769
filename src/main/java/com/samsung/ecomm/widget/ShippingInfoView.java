/*
 * A checkout widget for choosing a shipping address in one of three modes: it can show the cart's
 * billing address as the ship-to address, offer a radio list of saved and cart addresses, or
 * present an entry form. refreshMode picks the mode from the cart's shipping and billing info, the
 * saved addresses, config flags and modeCode. setMode swaps the visible containers, and refreshUi
 * fills their content and then asks the Listener to show or hide the call-to-action. validateMode
 * and validateFields check the inputs, and submitShipping turns the current mode's data into a
 * payload and calls the Listener. The inner listeners carry suppress or disable flags that mute
 * their callbacks while the view itself sets text, checks a box or selects a radio row. init must
 * run first because every other method relies on the views it binds.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ryanharter.android.tooltips.ToolTipLayout;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPriceSummary;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;
import com.samsung.ecomm.commons.ui.Colors;
import com.samsung.ecomm.commons.ui.Dimens;
import com.samsung.ecomm.commons.ui.Layouts;
import com.samsung.ecomm.commons.ui.StringArrays;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.fragment.CheckoutFragment;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.util.SpanUtils;
import com.samsung.ecomm.commons.ui.widget.RadioButtonClickListener;
import com.samsung.ecomm.commons.ui.widget.RadioGroupPlus;
import com.samsung.ecomm.commons.ui.widget.StyledEditListener;
import com.samsung.ecomm.commons.ui.widget.StyledInputEditText;
import com.sec.android.milksdk.core.Mediators.CartMediator;
import com.sec.android.milksdk.core.Mediators.ProfileMediator;
import com.sec.android.milksdk.core.db.helpers.HelperShippingAddressDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ShippingAddress;
import com.sec.android.milksdk.core.models.FeatureFlags;
import com.sec.android.milksdk.core.util.AddressUtils;
import com.sec.android.milksdk.core.util.CheckoutConfig;

import java.util.HashMap;
import java.util.List;

import config.Features;
import cta.CtaHandler;
import keyboard.KeyboardHelper;
import logging.Logger2;
import util.StringUtils2;
import com.ryanharter.android.tooltips.ToolTip;

/**
 * A LinearLayout that inflates its own layout. Its behaviour depends on viewMode and modeCode, and
 * on cart state read from CartMediator on every call, so results can change between calls without
 * any change to this view.
 */
public class ShippingInfoView extends LinearLayout {
    TextView confirmButton, editAddressButton, selectAddressButton, titleView;
    LinearLayout billingSummaryLayout, tooltipLayoutTarget;

    ViewGroup editFormContainer, selectorContainer, radioContainer;

    TextView addressSummaryText, promoLabel, hintView;
    TextInputLayout firstNameLayout, lastNameLayout, addressLine1Layout, addressLine2Layout, emailLayout, phoneLayout, zipLayout, cityLayout;

    View tooltipTrigger, titleDivider;
    ToolTipLayout tooltipLayout;
    private TextView shippingLabel;

    private TextView altLabel;
    Spinner stateSpinner;
    StyledInputEditText zipInput, phoneInput, emailInput, addressLine1Input, addressLine2Input, cityInput, firstNameInput, lastNameInput;
    RadioGroupPlus addressRadioGroup;
    public boolean allowCustomState;
    private Listener listener;
    CheckBox sameAsBillingCheckBox;
    /**
     * Address supplied through setShippingAddress. It replaces the cart shipping info in
     * refreshMode when modeCode is 10, and in populateSelectList when modeCode is 10 and the cart
     * total is not zero or below.
     */
    EcomShippingInfo shippingInfo;

    WarningBoxView warningBox;
    /**
     * Maps each entry of the states string array to its index. Because the spinner adapter is
     * built from the same array, a map value is also a valid spinner position.
     */
    private HashMap<String, Integer> stateIndexMap;

    /**
     * The three layouts the view can show. Each maps to one show method in setMode and one
     * validation rule in validateMode.
     */
    enum Mode {
        ViewBillingAddress, SelectAddress, EditFormMode
    }

    /**
     * Stays null until the first setMode call. Most methods treat null as "nothing to validate or
     * submit" and return early.
     */
    Mode viewMode = null;
    RadioChangeListener radioChangeListener = new RadioChangeListener();
    BillingCheckListener checkListener = new BillingCheckListener();
    ValidationListener validationListener = new ValidationListener();
    private ZipTextWatcher zipWatcher = new ZipTextWatcher();
    private CtaCallback ctaCallback = new CtaCallback();
    /**
     * Set by setCityAndState when the given state is not in stateIndexMap, and cleared by
     * resetInputs. While it is true, zip validation always fails with the unsupported-state error,
     * whatever the zip text is.
     */
    private boolean stateNotFound = false;
    /**
     * Set only through setModeCode. The values 5, 9 and 10 switch specific branches in
     * refreshMode, showSelectView, populateSelectList and the edit-address click handler; any
     * other value gets the default behaviour.
     */
    private int modeCode = 0;
    /**
     * Makes onBillingAddressConfirmed fire at most once in ViewBillingAddress mode.
     * onConfirmClicked resets it, so an explicit confirm can fire the callback again, while
     * repeated automatic submitShipping(false) calls from refreshMode cannot.
     */
    private boolean billingAddressSaved = false;

    public ShippingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * In EditFormMode this returns hasSelectableAddress, the same test CtaCallback.hasSecondary
     * uses. That keeps the primary button enabled whenever it is offering the "choose saved
     * address" action. Every other mode returns false.
     */
    private boolean isEditFormValid() {
        if (viewMode == null) {
            return false;
        }
        switch (viewMode) {
            case EditFormMode:
                return hasSelectableAddress();
        }
        return false;
    }

    /**
     * Requires a non-empty line1. An empty billing record therefore counts as absent, and
     * showEditForm hides the same-as-billing checkbox.
     */
    private boolean hasCartBillingAddress() {
        EcomBaseAddress b = getCartBillingInfo();
        return b != null && !StringUtils2.isEmpty(b.line1);
    }

    /**
     * Looks only at the first stored address. The list counts as usable when that entry exists and
     * has billing info; later entries are not checked here.
     */
    private boolean hasSavedShippingAddress() {
        HelperShippingAddressDAO helperShippingAddressDAO = HelperShippingAddressDAO.getInstance();
        List<ShippingAddress> addresses = helperShippingAddressDAO.getShippingAddresses();
        return addresses != null && !addresses.isEmpty()
                && addresses.get(0) != null
                && addresses.get(0).getBillingInfo() != null;
    }

    /**
     * Unlike hasCartShippingLine1, this also returns false when config hides the cart shipping
     * address, because a hidden address cannot be offered as a selectable row.
     */
    private boolean hasCartShippingAddress() {
        EcomBaseAddress b = getCartShippingInfo();
        return b != null && !StringUtils2.isEmpty(b.line1) && !CheckoutConfig.isCartShippingHidden();
    }

    private boolean isShipToBillingOnly() {
        return CheckoutConfig.isShipToBillingOnly();
    }

    /**
     * True when populateSelectList would have at least one source for a row: a saved address, or a
     * visible cart shipping address.
     */
    private boolean hasSelectableAddress() {
        return hasSavedShippingAddress() || hasCartShippingAddress();
    }

    /**
     * Ignores the hidden-cart-shipping flag. It only decides whether the form's action text reads
     * "update" or "add".
     */
    private boolean hasCartShippingLine1() {
        EcomBaseAddress b = getCartShippingInfo();
        return b != null && !StringUtils2.isEmpty(b.line1);
    }

    private boolean isAddressSaveEnabled() {
        return ProfileMediator.getInstance().isAddressSaveAllowed();
    }

    private boolean shouldShowEditOption() {
        return CheckoutConfig.isShippingNoteVisible();
    }

    /**
     * Builds the index map and the adapter from the same string array, so position i in the
     * spinner always matches map value i. Example: the third name in the array maps to 2, and
     * setSelection(2) shows it.
     */
    private void setupStateSpinner() {
        String[] stateNames = getResources().getStringArray(StringArrays.usStates);
        stateIndexMap = new HashMap<>();
        for (int i = 0; i < stateNames.length; i++) {
            stateIndexMap.put(stateNames[i], i);
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), Layouts.stateSpinnerItem, ViewIds.stateSpinnerItemText,
                        getResources().getStringArray(StringArrays.usStates));
        stateSpinner.setAdapter(adapter);
    }

    /**
     * Hides the keyboard first, then clears billingAddressSaved so the billing confirmation can
     * fire again, and submits with errors shown and invalid views reported.
     */
    private void onConfirmClicked() {
        if (getContext() != null && getRootView() != null) {
            DealUtils.hideKeyboard(getContext(), getRootView());
        }
        if (viewMode == null) {
            return;
        }
        billingAddressSaved = false;
        submitShipping(true);
    }

    /**
     * Goes to the radio list when any address can be offered; otherwise falls back to the blank
     * entry form.
     */
    private void onSelectOrEditClicked() {
        if (getContext() != null && getRootView() != null) {
            DealUtils.hideKeyboard(getContext(), getRootView());
        }
        if (hasSelectableAddress()) {
            setMode(Mode.SelectAddress);
        } else {
            setMode(Mode.EditFormMode);
        }
    }

    /**
     * Tells the listener before clearing the form. resetInputs runs with validation muted, so
     * clearing does not trigger CTA or validation callbacks.
     */
    private void clearAndNotify() {
        if (listener != null) {
            listener.onModeReset();
        }
        resetInputs();
    }

    /**
     * getCheckedPayload(true) copies the chosen row's phone and email into the inputs. The row is
     * submitted automatically only when it differs from the cart's current shipping address; the
     * CTA is refreshed in every case that gets past the null check.
     */
    private void onRadioSelected() {
        if (getCheckedPayload(true) == null) {
            return;
        }
        if (listener != null && hasUnsavedChanges()) {
            submitShipping(false);
        }
        updateCtaState();
    }

    /**
     * Validation is suppressed around the setText calls so that filling each field does not
     * trigger CTA updates and per-field validation one by one.
     */
    private void fillFromBilling(EcomBillingInfo b) {
        if (b == null) {
            return;
        }
        validationListener.suppress();
        firstNameInput.setText(b.firstName);
        lastNameInput.setText(b.lastName);
        fillPhoneAndEmail(b);
        fillAddress(b);
        validationListener.resume();
    }

    /**
     * The phone is only replaced when it differs, ignoring case, from the trimmed current text.
     * Spaces and dashes are stripped, and the rest is formatted only when more than six characters
     * remain. Example: "555-123-4567" becomes "5551234567" and then "(555) 123-4567", and
     * "1234567" becomes "(123) 456-7". Six or fewer characters leave the input untouched.
     */
    private void fillPhoneAndEmail(EcomBillingInfo b) {
        if (!StringUtils2.isEmpty(b.phone) && !phoneInput.getText().toString().trim().equalsIgnoreCase(b.phone)) {
            String phone = b.phone.replaceAll("[ -]", "");
            if (phone.length() > 6) {
                String formatted = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
                phoneInput.setText(formatted);
            }
        }

        // Email is overwritten only when it differs ignoring case, so a user's capitalisation of
        // the same address is kept.
        if (!StringUtils2.isEmpty(b.email) && !emailInput.getText().toString().equalsIgnoreCase(b.email)) {
            emailInput.setText(b.email);
        }
    }

    /**
     * Ship-to-billing-only config hides the checkbox, shows the shipping label and tooltip target,
     * and removes the summary indent; otherwise the reverse applies. The restricted-cart check
     * runs last, so its GONE settings win over the visibilities set just above.
     */
    private void updateVisibility() {
        int checkBoxVis = isShipToBillingOnly()?View.GONE:View.VISIBLE;
        int addressSumVis = isShipToBillingOnly()?View.VISIBLE:View.GONE;
        int rightSpace = isShipToBillingOnly()?0:(int)getResources().getDimension(Dimens.billingAddressIndent);
        int editVis = shouldShowEditOption()? View.VISIBLE : View.GONE;

        sameAsBillingCheckBox.setVisibility(checkBoxVis);
        altLabel.setVisibility(editVis);
        shippingLabel.setVisibility(addressSumVis);
        tooltipLayoutTarget.setVisibility(addressSumVis);
        addressSummaryText.setPadding(rightSpace, 0, 0, 0);
        if (Features.isShippingRestrictionEnabled() && CheckoutConfig.isRestrictedCart(CartMediator.getInstance().getCart())
                && !CheckoutConfig.hasShippableItems(CartMediator.getInstance().getCart(), false)) {
            billingSummaryLayout.setVisibility(View.GONE);
            sameAsBillingCheckBox.setVisibility(View.GONE);
            editAddressButton.setVisibility(View.GONE);
            radioContainer.setVisibility(View.GONE);
        }
    }

    /**
     * hasUnsavedChanges returns true when no mode is set and in EditFormMode, so in those cases
     * the CTA is always shown and bound. The boolean returned by showCta is not used.
     */
    private void updateCtaState() {
        if (listener != null) {
            if (hasUnsavedChanges()) {
                listener.onShippingChanged();
                listener.showCta(ctaCallback);
                listener.bindCta(ctaCallback);
            } else {
                listener.onShippingUnchanged();
                listener.hideCta();
            }
        }
    }

    /**
     * Null views and a missing listener are ignored, so callers can pass validateMode's result
     * straight in.
     */
    private void notifyViewChosen(View view) {
        if (view != null && listener != null) {
            listener.onInvalidView(view);
        }
    }

    /**
     * Wires every interactive child. It must run after bindViews, because every field used here is
     * assigned there.
     */
    private void bindListeners() {
        sameAsBillingCheckBox.setOnCheckedChangeListener(checkListener);

        editAddressButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With modeCode 9 the button is handed to the listener and the mode is left
                // unchanged. Otherwise the checkbox is unchecked without firing
                // BillingCheckListener, the radio selection is cleared, the form is shown, and
                // this whole view is reported through onInvalidView.
                if (modeCode == 9) {
                    if (listener != null) {
                        listener.onShipItemAddressClicked();
                    }
                } else {
                    uncheckSameAsBilling();
                    addressRadioGroup.clearCheck();
                    setMode(Mode.EditFormMode);
                    if (listener != null) {
                        listener.onInvalidView(ShippingInfoView.this);
                    }
                }
            }
        });

        selectAddressButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectOrEditClicked();
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked();
            }
        });

        addressRadioGroup.setOnCheckedChangeListener(radioChangeListener);

        zipInput.addTextChangedListener(zipWatcher);

        // Button clicks from the warning box are ignored; only its action click is forwarded.
        warningBox.setListener(new WarningBoxView.WarningBoxListener() {
            @Override
            public void onButtonClick(int id) {
            }

            @Override
            public void onActionClick() {
                if (listener != null) {
                    listener.onWarningAction();
                }
            }
        });

        // All three callbacks are overridden without calling super, so only the formatting below
        // runs. The watcher rewrites digits into "(xxx) xxx-rest" while the user types forward and
        // leaves the text alone while they delete.
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean deleting = false;
            private boolean skipNext = false;
            private int cursorFromEnd;

            // Puts the cursor back at the same distance from the end of the text that the latest
            // beforeTextChanged recorded, so reformatting does not jump it to the start. Empty
            // text, or a missing input, leaves the selection alone.
            private void restoreCursor() {
                int len = (phoneInput!=null && phoneInput.getText()!=null) ? phoneInput.getText().length() : -1;
                if (len <= 0) {
                    return;
                }

                int newPos = len - cursorFromEnd;

                if (newPos >= 0 && newPos <= len) {
                    phoneInput.setSelection(newPos);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-digit is dropped before the count is taken. Example: "(555) 1234"
                // gives "5551234", which has seven digits and becomes "(555) 123-4". Exactly six
                // digits give "(555) 123-", and three give "(555) ".
                String number = s.toString().replaceAll("[^\\d]", "");

                if (!skipNext) {
                    if (number.length() >= 6 && !deleting) {
                        // setText re-enters this watcher. skipNext makes that nested
                        // afterTextChanged do nothing except clear the flag, which stops the text
                        // from being formatted again in a loop.
                        skipNext = true;
                        String formatted = "(" + number.substring(0, 3) + ") " + number.substring(3, 6) + "-" + number.substring(6);
                        phoneInput.setText(formatted);
                        restoreCursor();
                    } else if (number.length() >= 3 && !deleting) {
                        skipNext = true;
                        String formatted = "(" + number.substring(0, 3) + ") " + number.substring(3);
                        phoneInput.setText(formatted);
                        restoreCursor();
                    }
                } else {
                    skipNext = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Characters removed outnumbering characters inserted marks the edit as a
                // deletion, which turns formatting off for this change so the user can backspace
                // over brackets and dashes.
                cursorFromEnd = s.length() - phoneInput.getSelectionStart();
                deleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Every text input gets the same ValidationListener. The state spinner is not a
        // StyledInputEditText and is not in this list.
        DealUtils.addInputListener(
                validationListener,
                new StyledInputEditText[]{
                        firstNameInput,
                        lastNameInput,
                        addressLine1Input,
                        addressLine2Input,
                        emailInput,
                        phoneInput,
                        zipInput,
                        cityInput});

        // The tooltip stays up until the full-screen trigger overlay is tapped. That tap dismisses
        // the tooltips and hides both the layout and the overlay.
        billingSummaryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showTooltip(view);
            }
        });

        tooltipTrigger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tooltipLayout.dismissToolTips();
                tooltipLayout.setVisibility(GONE);
                tooltipTrigger.setVisibility(GONE);

            }
        });
    }

    /**
     * The listener is told about the checked state explicitly, because the checkbox is set while
     * BillingCheckListener is suppressed and would otherwise re-enter setMode. updateVisibility
     * runs after the summary is made visible so the restricted-cart rule can hide it again.
     */
    private void showBillingView() {
        radioContainer.setVisibility(GONE);
        editFormContainer.setVisibility(GONE);
        selectorContainer.setVisibility(GONE);
        billingSummaryLayout.setVisibility(VISIBLE);
        updateVisibility();
        checkListener.suppress();
        if (this.listener != null) {
            this.listener.onSameAsBillingChanged(true);
        }
        sameAsBillingCheckBox.setChecked(true);
        checkListener.resume();
    }

    /**
     * The action-button container is left as it was. The checkbox appears only when the cart has a
     * billing address to copy from.
     */
    private void showEditForm() {
        altLabel.setVisibility(shouldShowEditOption() ? VISIBLE : GONE);
        radioContainer.setVisibility(GONE);

        billingSummaryLayout.setVisibility(GONE);
        sameAsBillingCheckBox.setVisibility(hasCartBillingAddress() ? VISIBLE : GONE);
        editFormContainer.setVisibility(VISIBLE);
    }

    /**
     * The edit button is hidden for modeCode 9 when config forbids adding addresses and a default
     * address exists. For modeCode 10 it is shown only when the cart total is known and is zero or
     * below. Example: a total of 0 shows it, while 12.5, a null cost or no cart hides it. In every
     * other case it is shown.
     */
    private void showSelectView() {
        sameAsBillingCheckBox.setVisibility(GONE);
        billingSummaryLayout.setVisibility(GONE);
        editFormContainer.setVisibility(GONE);
        radioContainer.setVisibility(VISIBLE);
        selectorContainer.setVisibility(GONE);

        if (modeCode == 9 && !CheckoutConfig.canAddShippingAddress() && CheckoutConfig.getDefaultShippingAddress() != null) {
            editAddressButton.setVisibility(GONE);
        } else if (modeCode == 10) {
            EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
            if (cart != null) {
                EcomCartPriceSummary ecomCartPriceSummary = cart.cost;
                if (ecomCartPriceSummary != null) {
                    Number n = ecomCartPriceSummary.total;
                    if (n != null && n.doubleValue() <= 0) {
                        editAddressButton.setVisibility(VISIBLE);
                    } else {
                        editAddressButton.setVisibility(GONE);
                    }
                } else {
                    editAddressButton.setVisibility(GONE);
                }
            } else {
                editAddressButton.setVisibility(GONE);
            }
        } else {
            editAddressButton.setVisibility(VISIBLE);
        }

        // The restricted-cart rule is applied after the modeCode branches, so it overrides their
        // edit-button visibility and also hides the whole radio list.
        if (Features.isShippingRestrictionEnabled() && CheckoutConfig.isRestrictedCart(CartMediator.getInstance().getCart())
                && !CheckoutConfig.hasShippableItems(CartMediator.getInstance().getCart(), false)) {
            editAddressButton.setVisibility(GONE);
            radioContainer.setVisibility(GONE);
        }

    }

    /**
     * Text for the confirm action. In the form it reads update or add depending on whether the
     * cart already has a shipping line1; in the other two modes it reads continue.
     */
    private String getAction1Text() {
        if (viewMode == null) {
            return null;
        }

        switch (viewMode) {
            case EditFormMode:
                if (hasCartShippingLine1()) {
                    return getString2(StringIds.actionUpdateAddress);
                }
                return getString2(StringIds.actionAddAddress);
            case ViewBillingAddress:
            case SelectAddress:
                return getString2(StringIds.actionContinue);
        }
        return null;
    }

    /**
     * Only the entry form has a second action, which switches to the saved-address list.
     */
    private String getAction2Text() {
        if (viewMode == null) {
            return null;
        }

        switch (viewMode) {
            case EditFormMode:
                return getString2(StringIds.actionChooseSavedAddress);
        }
        return null;
    }

    private String getCartBillingAddressString() {
        EcomBillingInfo b = getCartBillingInfo();
        return b != null ? b.getAddressString() : null;
    }

    /**
     * Returns null when there is no cart, and callers treat that the same as a cart with no
     * billing info.
     */
    private EcomBillingInfo getCartBillingInfo() {
        EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
        return cart != null ? cart.billingInfo : null;
    }

    private EcomShippingInfo getCartShippingInfo() {
        EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
        return cart != null ? cart.shippingInfo : null;
    }

    /**
     * enabledFlag lets populateSelectList check a row in code without submitting it. Only a
     * RadioButton that is now checked triggers onRadioSelected, so clearCheck never submits.
     */
    private class RadioChangeListener implements RadioGroupPlus.CheckedViewListener {
        private boolean enabledFlag = true;

        @Override
        public void onCheckedViewChanged(RadioGroupPlus group, View checkedView) {
            if (enabledFlag && checkedView instanceof RadioButton && ((RadioButton) checkedView).isChecked()) {
                onRadioSelected();
            }
        }

        public void disable() {
            enabledFlag = false;
        }

        public void enable() {
            enabledFlag = true;
        }

    }

    /**
     * The tooltip content is inflated and added only once. Later calls just show the existing
     * tooltip again if it was hidden. dismissOnTouch(false) leaves the overlay click as the only
     * way to close it.
     */
    private void showTooltip(View view) {
        if (getRootView() != null) {
            KeyboardHelper.hide(getContext(), getRootView());
        }

        if (!tooltipLayout.hasToolTips()) {
            View toolView = LayoutInflater.from(getContext()).inflate(Layouts.shipToBillingTooltip, null);

            TextView textView = (TextView) toolView.findViewById(ViewIds.tooltipText);
            textView.setText(Html.fromHtml(getString2(StringIds.shipToBillingInfoHtml)));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            String lastLine = getString2(StringIds.shipToBillingInfoLink);
            Integer color = Integer.valueOf(getResources().getColor(Colors.tooltipLink));
            textView.append(SpanUtils.colorLinks(lastLine, color));

            ToolTip tooltip = new ToolTip.Builder(getContext()).anchor(view).gravity(80)
                    .color(ContextCompat.getColor(getContext(), Colors.tooltipBackground))
                    .shadowColor(ContextCompat.getColor(getContext(), Colors.tooltipShadow))
                    .offset(30)
                    .content(toolView)
                    .dismissOnTouch(false)
                    .build();
            tooltipLayout.addToolTip(tooltip);
            tooltipTrigger.setVisibility(VISIBLE);
            tooltipLayout.setVisibility(VISIBLE);
        } else if (tooltipLayout.getVisibility() == GONE) {
            tooltipLayout.setVisibility(VISIBLE);
            tooltipTrigger.setVisibility(VISIBLE);
        }
    }

    /**
     * Suppresses BillingCheckListener so the change neither notifies the listener nor switches
     * mode.
     */
    private void uncheckSameAsBilling() {
        checkListener.suppress();
        sameAsBillingCheckBox.setChecked(false);
        checkListener.resume();
    }

    private void setSelectableError(boolean snap) {
    }

    /**
     * Phone and email are validated first, so their errors are shown even when no row is checked.
     * A missing selection then replaces their result with the radio group as the invalid view;
     * otherwise the first phone or email error, or null, is returned.
     */
    private View getSelectableView(boolean showError) {
        final View errorView = validateEditForm(showError);
        if (addressRadioGroup.getCheckedRadioButtonView() == null) {
            if (showError) {
                setSelectableError(true);
            }
            return addressRadioGroup;
        }
        setSelectableError(false);
        return errorView;
    }

    /**
     * Clears the name, address, zip and city fields and their errors. Phone, email and the state
     * spinner keep their values, and the state-not-found flag is cleared so the zip can validate
     * again.
     */
    private void resetInputs() {
        validationListener.suppress();
        DealUtils.setTexts("", new StyledInputEditText[]{firstNameInput, lastNameInput, addressLine1Input, addressLine2Input, zipInput, cityInput});
        DealUtils.clearErrors(firstNameLayout, lastNameLayout, addressLine1Layout, addressLine2Layout, zipLayout, cityLayout);
        stateNotFound = false;
        validationListener.resume();
    }

    /**
     * Asking for the current mode only refreshes the content. viewMode is updated before the show
     * method runs, so the show methods and refreshUi see the new mode. refreshUi can call setMode
     * again, for example when ship-to-billing-only forces the billing view.
     */
    private void setMode(Mode mode) {
        if (viewMode == mode) {
            refreshUi();
            return;
        }

        viewMode = mode;

        switch (mode) {
            case EditFormMode:
                showEditForm();
                if (listener != null) {
                    listener.onEditFormShown();
                }
                break;

            case ViewBillingAddress:
                showBillingView();
                clearAndNotify();
                break;

            case SelectAddress:
                showSelectView();
                clearAndNotify();
                break;
        }

        refreshUi();
    }

    /**
     * Flags the address to be saved only when the profile allows saving and the address is not
     * already stored.
     */
    private void setAddressSaveIfNeeded(EcomBillingInfo b) {
        if (b == null) {
            return;
        }

        if (isAddressSaveEnabled() && !AddressUtils.isAddressSaved(b, false, false)) {
            b.addressSave = true;
        }
    }

    /**
     * Shared by all form inputs. While suppressed, every callback returns at once, which lets the
     * view fill fields in code without running validation or CTA updates.
     */
    private class ValidationListener implements StyledEditListener {
        boolean touched = false;

        @Override
        public void onTextCommitted(View v) {
            if (touched) {
                return;
            }
            updateCtaState();
            validateView(v);
        }

        @Override
        public void onTextChanged(View v) {
            if (touched) {
                return;
            }
            updateCtaState();
        }

        /**
         * validateMode(false) runs the whole mode's checks without showing errors and its result
         * is discarded. The CTA is then refreshed, and only the edited field is validated with
         * errors shown.
         */
        @Override
        public void onEditorDone(View v) {
            if (touched) {
                return;
            }
            validateMode(false);
            updateCtaState();
            validateView(v);
        }

        @Override
        public void onFocusChanged(boolean focused, View v) {
            if (touched) {
                return;
            }
            // On blur in the form, a same-as-billing checkbox that no longer matches the typed
            // address is unchecked silently and the listener is told directly, before the CTA is
            // refreshed and the field is validated.
            if (!focused) {
                // Uncheck the "same as billing" checkbox if the fields no longer match the billing info
                if (viewMode == Mode.EditFormMode && !AddressUtils.isSameAddress(getEditFormShippingPayload(), getCartBillingInfo(), true, false)
                        && sameAsBillingCheckBox.isChecked()) {
                    uncheckSameAsBilling();
                    if (listener != null) {
                        listener.onSameAsBillingChanged(false);
                    }
                }
                updateCtaState();
                validateView(v);
            } else {
                // Clear the error of the focused field
                ViewParent parent = null;
                if (v != null && v.getParent() != null) {
                    parent = v.getParent().getParent();
                }
                if (parent instanceof TextInputLayout) {
                    DealUtils.clearErrors((TextInputLayout) parent);
                }
            }
        }

        /**
         * validateFields is restricted to the one view with errors shown. Any failure makes the
         * listener treat the shipping data as changed.
         */
        private void validateView(View v) {
            View invalidView = validateFields(true, v);
            if (invalidView != null && listener != null) {
                listener.onShippingChanged();
            }
        }

        void suppress() {
            touched = true;
        }

        void resume() {
            touched = false;
        }
    }

    /**
     * Reacts only to changes the user makes; code paths suppress it around setChecked. Unchecking
     * in the billing view moves to the list or the form. Checking in the form copies the billing
     * data into it. Any other combination only notifies the listener.
     */
    private class BillingCheckListener implements CompoundButton.OnCheckedChangeListener {
        private boolean suppressed = false;

        void suppress() {
            suppressed = true;
        }

        void resume() {
            suppressed = false;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (suppressed) {
                return;
            }

            if (listener != null) {
                listener.onSameAsBillingChanged(isChecked);
            }
            if (!isChecked && viewMode == Mode.ViewBillingAddress) {
                if (hasSelectableAddress()) {
                    setMode(Mode.SelectAddress);
                } else {
                    setMode(Mode.EditFormMode);
                }
            } else if (isChecked && viewMode == Mode.EditFormMode) {
                fillFromBilling(getCartBillingInfo());

                // Check to see if checkbox state change has caused unsaved change
                updateCtaState();
            }
        }
    }

    /**
     * The payload is the object stored as a tag on the radio button by AddressRow.bindRow. With
     * andPopulate the payload's phone and email go into the inputs. Without it, the current input
     * phone and email are written into that same tagged object, so later reads of the row see
     * them.
     */
    private EcomShippingInfoPayload getCheckedPayload(boolean andPopulate) {
        final View view = addressRadioGroup.getCheckedRadioButtonView();
        if (view == null) {
            return null;
        }

        EcomShippingInfoPayload b = (EcomShippingInfoPayload) view.getTag(ViewIds.addressPayload);
        if (b != null) {
            if (andPopulate) {
                validationListener.suppress();
                fillPhoneAndEmail(b);
                validationListener.resume();
            } else {
                b.phone = DealUtils.getPhoneNumber(phoneInput);
                b.email = DealUtils.getText(emailInput);
            }
        }
        return b;
    }

    /**
     * True only when a mode is set and the mode's own validation finds no invalid view.
     * CtaCallback uses it to enable the confirm actions.
     */
    private boolean isCtaNotNeeded() {
        if (viewMode == null) {
            return false;
        }
        return validateMode(false) == null;
    }

    /**
     * Notifies on every change once the text has at least five characters. Example: typing "12345"
     * fires once, and a sixth character fires again with six.
     */
    private class ZipTextWatcher implements TextWatcher {
        private boolean enabled = true;

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 5 && enabled) {
                if (listener != null) {
                    listener.onZipEntered(s.toString());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        /**
         * fillAddress turns the watcher off around its setText, so a zip filled in by code does
         * not notify the listener.
         */
        void setEnabled(boolean b) {
            enabled = b;
        }
    }

    /**
     * One radio row, built either from cart shipping info or from a saved address. Both
     * constructors convert to an EcomShippingInfoPayload, which becomes the row's tag.
     */
    private class AddressRow {
        View rowView;
        RadioButton radioButton;
        TextView addressText, defaultLabel, warningLabel;

        AddressRow(EcomShippingInfo b, boolean showWarning) {
            EcomShippingInfoPayload res = AddressUtils.fromShippingInfo(b);
            bindRow(b.addressId, res, true, showWarning);
        }

        AddressRow(ShippingAddress b, boolean showWarning) {
            EcomShippingInfoPayload res = AddressUtils.fromShippingAddress(b);
            bindRow(b.getShippingAddressId(), res, false, showWarning);
        }

        /**
         * The row is inflated without a parent; populateSelectList adds it to the radio group. A
         * tap anywhere on the row is passed to its radio button, the default label is always
         * hidden, and the warning label follows showWarning.
         */
        private void bindRow(String addressId, EcomShippingInfoPayload b, boolean iscart, boolean showWarning) {
            rowView = View.inflate(getContext(), Layouts.shippingAddressRow, null);

            addressText = (TextView) rowView.findViewById(ViewIds.rowAddressText);
            addressText.setText(b.getAddressString());
            radioButton = (RadioButton) rowView.findViewById(ViewIds.rowRadioButton);
            radioButton.setTag(ViewIds.addressPayload, b);
            rowView.setOnClickListener(new RadioButtonClickListener(radioButton));
            defaultLabel = (TextView) rowView.findViewById(ViewIds.rowDefaultLabel);
            defaultLabel.setVisibility(GONE);
            warningLabel = (TextView) rowView.findViewById(ViewIds.rowWarningLabel);
            if (showWarning) {
                warningLabel.setVisibility(VISIBLE);
            } else {
                warningLabel.setVisibility(GONE);
            }
        }
    }

    /**
     * True means the CTA is needed. It is true when there is no mode or no cart shipping info, and
     * always true in EditFormMode. In the billing view the billing copy takes the cart shipping
     * names and the input email and phone, so only address and contact details decide. It counts
     * as unchanged only when those match and config allows skipping an unchanged address.
     */
    boolean hasUnsavedChanges() {
        if (this.viewMode == null) {
            return true;
        }
        final EcomBillingInfo shippingInfo = getCartShippingInfo();
        if (shippingInfo == null) {
            return true;
        }

        switch (viewMode) {
            case ViewBillingAddress:
                EcomBillingInfo billing = EcomShippingInfoPayload.fromBillingInfo(getCartBillingInfo());
                if (billing == null) {
                    return true;
                }

                billing.firstName = shippingInfo.firstName;
                billing.lastName = shippingInfo.lastName;
                billing.email = DealUtils.getText(emailInput);
                billing.phone = DealUtils.getPhoneNumber(phoneInput);
                return !(AddressUtils.isSameAddress(shippingInfo, billing, true, true) && CheckoutConfig.skipUnchangedAddress());

            case SelectAddress:
                // getCheckedPayload(false) writes the current phone and email into the row's
                // payload before the comparison, so edits to those inputs count as changes.
                EcomShippingInfoPayload address = getCheckedPayload(false);
                if (address == null) {
                    return true;
                }
                return !AddressUtils.isSameAddress(shippingInfo, address, false, true);

            default:
                // don't check for EditFormMode
                return true;
        }
    }

    public CtaCallback getCtaCallback() {
        return ctaCallback;
    }

    /**
     * Builds a new payload from the current form text each call. Country is always "US". The state
     * is the spinner's selected text, so setupStateSpinner must already have given the spinner its
     * adapter.
     */
    public EcomShippingInfoPayload getEditFormShippingPayload() {
        EcomShippingInfoPayload b = new EcomShippingInfoPayload();
        b.email = DealUtils.getText(emailInput);
        b.firstName = DealUtils.getText(firstNameInput);
        b.lastName = DealUtils.getText(lastNameInput);
        b.postalCode = DealUtils.getText(zipInput);
        b.city = DealUtils.getText(cityInput);
        b.phone = DealUtils.getPhoneNumber(phoneInput);
        b.line1 = DealUtils.getText(addressLine1Input);
        b.line2 = DealUtils.getText(addressLine2Input);
        b.stateOrProvince = stateSpinner.getSelectedItem().toString();
        b.country = "US";
        return b;
    }

    public String getEmail() {
        return DealUtils.getText(emailInput);
    }

    public String getPhone() {
        return DealUtils.getPhoneNumber(phoneInput);
    }

    /**
     * Validation runs first, and any invalid view stops the submission; it is reported only when
     * notifyOnError is set. Each mode then sends a different payload or callback to the listener.
     */
    public void submitShipping(boolean notifyOnError) {
        if (viewMode == null) {
            return;
        }
        final View invalidView = validateMode(notifyOnError);
        if (invalidView != null) {
            if (notifyOnError) {
                notifyViewChosen(invalidView);
            }
            return;
        }
        EcomShippingInfo shippingInfo = getCartShippingInfo();
        EcomShippingInfoPayload payload;
        switch (viewMode) {
            case EditFormMode:
                if (listener == null) {
                    return;
                }
                // A form address not yet saved in the profile is flagged for saving when the
                // profile allows it, and is submitted with isEditorMode true.
                payload = getEditFormShippingPayload();
                if (isAddressSaveEnabled() && !AddressUtils.isAddressSaved(payload, true, true)) {
                    payload.addressSave = true;
                }
                listener.onShippingSubmitted(payload, true);
                break;

            case ViewBillingAddress:
                // A missing billing record is logged and replaced by an empty payload, so the
                // following email and phone writes never hit null.
                EcomShippingInfoPayload billing = EcomShippingInfoPayload.fromBillingInfo(getCartBillingInfo());
                if (billing == null) {
                    Logger2.error(CheckoutFragment.TAG, "Billing info unavailable in ViewBillingAddress mode!");
                    billing = new EcomShippingInfoPayload();
                }
                final EcomShippingInfoPayload b = billing;
                b.email = DealUtils.getText(emailInput);
                b.phone = DealUtils.getPhoneNumber(phoneInput);

                final boolean ifSame = AddressUtils.isSameAddress(shippingInfo, b, true, true);

                // check phone and email only
                if (!StringUtils2.isEmpty(b.email) && !StringUtils2.isEmpty(b.phone) && !ifSame) {
                    setAddressSaveIfNeeded(billing);
                    if (listener != null) {
                        listener.onShippingSubmitted(billing, false);
                    }
                } else {
                    if (listener != null) {
                        if (ifSame) {
                            if (StringUtils2.isEmpty(b.email) || StringUtils2.isEmpty(b.phone)) {
                                listener.onShippingUnchanged();
                            } else if (!billingAddressSaved) {
                                listener.onBillingAddressConfirmed();
                                billingAddressSaved = true;
                            }
                        } else {
                            listener.onShippingChanged();
                        }
                    }
                }
                break;

            case SelectAddress:
                payload = getCheckedPayload(false);
                if (payload == null) {
                    return;
                }
                if (listener != null) {
                    // Choosing the address already in the cart logs an error and reports unchanged
                    // instead of re-sending it.
                    final boolean isSame = AddressUtils.isSameAddress(payload, shippingInfo, false, true);
                    if (!isSame) {
                        listener.onAddressSelected(payload);
                    } else {
                        Logger2.error(CheckoutFragment.TAG, "This method should not be called in case selected address is same as set in cart");
                        listener.onShippingUnchanged();
                    }
                }
                break;
        }
    }

    /**
     * Picks the validation for the current mode. The form checks every field, the billing view
     * only phone and email, and the list also requires a checked row. With no mode, nothing counts
     * as invalid.
     */
    public View validateMode(boolean showError) {
        if (viewMode == null) {
            return null;
        }
        switch (viewMode) {
            case EditFormMode:
                return validateFields(showError);
            case ViewBillingAddress:
                return validateEditForm(showError);
            case SelectAddress:
                return getSelectableView(showError);
        }
        return null;
    }

    /**
     * With no views given, all fields are checked; with views, only those listed are, and a list
     * naming none of them returns null. isValid accumulates with AND and pickFirstError keeps the
     * first failure. Example: a blank last name and a bad email return this view, because the
     * last-name check runs first. Name, address, zip and city failures report this view, email
     * failures report emailLayout, and phone failures report phoneLayout.
     */
    public View validateFields(boolean showError, View... views) {
        final boolean restricted = views != null && views.length != 0;
        View errorView = null;
        boolean isValid = true;

        if (!restricted || DealUtils.contains(firstNameInput, views)) {
            isValid &= DealUtils.validateRequired(firstNameInput, firstNameLayout, showError, getString2(StringIds.errorFieldRequired));
            errorView = pickFirstError(errorView, isValid, this);
        }

        if (!restricted || DealUtils.contains(lastNameInput, views)) {
            isValid &= DealUtils.validateRequired(lastNameInput, lastNameLayout, showError, getString2(StringIds.errorFieldRequired));
            errorView = pickFirstError(errorView, isValid, this);
        }

        if (!restricted || DealUtils.contains(addressLine1Input, views)) {
            // The street line must be non-blank before its characters are checked. A valid line
            // clears any earlier error, even when showError is false.
            boolean validate = DealUtils.validateNotBlank(addressLine1Input, addressLine1Layout, showError, getString2(StringIds.errorFieldRequired));
            if (validate) {
                if (AddressUtils.hasValidCharacters(DealUtils.getText(addressLine1Input))) {
                    validate = true;
                    addressLine1Layout.setError(null);
                } else {
                    validate = false;
                    if (showError) {
                        addressLine1Layout.setError(getString2(StringIds.errorInvalidCharacters));
                    }
                }
            }
            isValid &= validate;
            errorView = pickFirstError(errorView, isValid, this);
        }

        // check on apt/suite value
        if (!restricted || DealUtils.contains(addressLine2Input, views)) {
            // The apartment or suite line is optional: empty text passes, and only non-empty text
            // is checked for invalid characters.
            boolean validate = true;
            // check empty first as it may be optional, then validate string for invalid character
            if (!StringUtils2.isEmpty(DealUtils.getText(addressLine2Input))) {
                if (AddressUtils.hasValidCharacters(DealUtils.getText(addressLine2Input))) {
                    addressLine2Layout.setError(null);
                } else {
                    validate = false;
                    if (showError) {
                        addressLine2Layout.setError(getString2(StringIds.errorInvalidCharacters));
                    }
                }
            }
            isValid &= validate;
            errorView = pickFirstError(errorView, isValid, this);
        }

        if (!restricted || DealUtils.contains(zipInput, views)) {
            boolean validate = DealUtils.validateRequired(zipInput, zipLayout, showError, getString2(StringIds.errorFieldRequired));
            // An unsupported state fails the zip and shows its error even when showError is false.
            // The zip format is checked only when the state is known and the required check
            // passed.
            if (stateNotFound) {
                validate = false;
                zipLayout.setErrorEnabled(true);
                zipLayout.setError(getResources().getString(StringIds.errorStateNotSupported));
            } else if (validate) {
                validate = DealUtils.validateZip(zipInput, zipLayout, showError, getString2(StringIds.errorInvalidZip));
            }
            isValid &= validate;
            errorView = pickFirstError(errorView, isValid, this);
        }

        if (!restricted || DealUtils.contains(cityInput, views)) {
            isValid &= DealUtils.validateRequired(cityInput, cityLayout, showError, getString2(StringIds.errorFieldRequired));
            errorView = pickFirstError(errorView, isValid, this);
        }

        if (!restricted || DealUtils.contains(emailInput, views)) {
            boolean validate = DealUtils.validateNotBlank(emailInput, emailLayout, showError, getString2(StringIds.errorFieldRequired));
            if (validate) {
                validate = DealUtils.validateEmail(emailInput, emailLayout, showError, getString2(StringIds.errorInvalidEmail));
            }
            isValid &= validate;
            errorView = pickFirstError(errorView, isValid, emailLayout);
        }

        // validatePhone gets the raw text, including the brackets, space and dash that the phone
        // watcher adds.
        if (!restricted || DealUtils.contains(phoneInput, views)) {
            boolean validate = DealUtils.validateNotBlank(phoneInput, phoneLayout, showError, getString2(StringIds.errorFieldRequired));
            if (validate) {
                validate = DealUtils.validatePhone(phoneInput.getText().toString(), phoneLayout, showError, getString2(StringIds.errorInvalidPhone));
                if (validate) {
                    phoneLayout.setError(null);
                }

            }

            isValid &= validate;
            errorView = pickFirstError(errorView, isValid, phoneLayout);
        }

        return errorView;
    }

    /**
     * Checks only the phone and email inputs, which is what the billing view and the address list
     * rely on.
     */
    public View validateEditForm(boolean showError) {
        return validateFields(showError, phoneInput, emailInput);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A hidden view loses its radio selection. RadioChangeListener ignores unchecked buttons,
        // so this does not submit anything.
        if (visibility == GONE) {
            // Clear the radio selection when hidden
            addressRadioGroup.clearCheck();
        }
    }

    /**
     * Shows an error string from a resource id on the apartment or suite field, independent of
     * local validation.
     */
    public void setAptSuiteInputError(int errorResId) {
        addressLine2Layout.setError(getString2(errorResId));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setNameInputError(int errorResId) {
        firstNameLayout.setError(getString2(errorResId));
    }

    /**
     * Only stores the address. It takes effect the next time refreshMode or populateSelectList
     * runs with modeCode 10.
     */
    public void setShippingAddress(EcomShippingInfo b) {
        shippingInfo = b;
    }

    /**
     * A null title leaves the current text unchanged.
     */
    public void setShippingInfoViewTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setStreetAddressInputError(int errorResId) {
        addressLine1Layout.setError(getString2(errorResId));
    }

    public void setZipInputError(int errorResId) {
        setZipInputError(getString2(errorResId));
    }

    /**
     * Returns the earlier error if there is one. Otherwise it returns preview when the check
     * failed and null when it passed. Example: prev null with noError false gives preview; prev
     * already set gives prev.
     */
    View pickFirstError(View prev, boolean noError, View preview) {
        if (prev != null) {
            return prev;
        }
        if (!noError) {
            return preview;
        }
        return null;
    }

    /**
     * Resolves a string resource id through this view's resources.
     */
    String getString2(int errorResId) {
        return getResources().getString(errorResId);
    }

    /**
     * The title and its divider are always shown or hidden together.
     */
    public void setTitleHidden(boolean hidden) {
        if (hidden) {
            titleView.setVisibility(GONE);
            titleDivider.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs inside the constructor. onInit sees bound views but no adapter or listeners yet, and
     * any subclass override of onInit runs before the subclass's own field initialisers.
     */
    protected void init(Context context, AttributeSet attrs) {
        inflate(context, Layouts.shippingInfoView, this);
        setOrientation(VERTICAL);
        bindViews();
        onInit(context, attrs);
        setupStateSpinner();
        bindListeners();
    }

    protected void onInit(Context context, AttributeSet attrs) {
    }

    /**
     * Most lookups are scoped to their container. Email, phone, the warning box, the title and the
     * tooltip views are looked up from the whole view. The title typeface is set here, once.
     */
    protected void bindViews() {
        sameAsBillingCheckBox = (CheckBox) findViewById(ViewIds.sameAsBillingCheckBox);

        billingSummaryLayout = (LinearLayout) findViewById(ViewIds.billingSummary);
        addressSummaryText = (TextView) billingSummaryLayout.findViewById(ViewIds.billingSummaryText);

        tooltipLayoutTarget  = billingSummaryLayout.findViewById(ViewIds.shipToBillingInfoButton);
        shippingLabel = billingSummaryLayout.findViewById(ViewIds.shipToBillingLabel);
        altLabel = findViewById(ViewIds.shippingNote);

        editFormContainer = findViewById(ViewIds.editForm);
        firstNameInput = (StyledInputEditText) editFormContainer.findViewById(ViewIds.firstNameInput);
        firstNameLayout = (TextInputLayout) editFormContainer.findViewById(ViewIds.firstNameLayout);
        lastNameInput = (StyledInputEditText) editFormContainer.findViewById(ViewIds.lastNameInput);
        lastNameLayout = (TextInputLayout) editFormContainer.findViewById(ViewIds.lastNameLayout);
        addressLine1Input = (StyledInputEditText) editFormContainer.findViewById(ViewIds.streetInput);
        addressLine1Layout = (TextInputLayout) editFormContainer.findViewById(ViewIds.streetLayout);
        addressLine2Input = (StyledInputEditText) editFormContainer.findViewById(ViewIds.aptSuiteInput);
        addressLine2Layout = (TextInputLayout) editFormContainer.findViewById(ViewIds.aptSuiteLayout);
        zipInput = (StyledInputEditText) editFormContainer.findViewById(ViewIds.zipInput);
        zipLayout = (TextInputLayout) editFormContainer.findViewById(ViewIds.zipLayout);
        cityInput = (StyledInputEditText) editFormContainer.findViewById(ViewIds.cityInput);
        cityLayout = (TextInputLayout) editFormContainer.findViewById(ViewIds.cityLayout);
        stateSpinner = (Spinner) editFormContainer.findViewById(ViewIds.stateSpinner);
        promoLabel = (TextView) editFormContainer.findViewById(ViewIds.promoLabel);

        radioContainer = findViewById(ViewIds.addressSelector);
        addressRadioGroup = (RadioGroupPlus) radioContainer.findViewById(ViewIds.addressRadioGroup);
        editAddressButton = (TextView) radioContainer.findViewById(ViewIds.addAddressButton);
        hintView = radioContainer.findViewById(ViewIds.selectorHint);

        emailInput = (StyledInputEditText) findViewById(ViewIds.emailInput);
        emailLayout = (TextInputLayout) findViewById(ViewIds.emailLayout);
        phoneInput = (StyledInputEditText) findViewById(ViewIds.phoneInput);
        phoneLayout = (TextInputLayout) findViewById(ViewIds.phoneLayout);

        selectorContainer = findViewById(ViewIds.actionButtons);
        selectAddressButton = (TextView) selectorContainer.findViewById(ViewIds.selectAddressButton);
        confirmButton = (TextView) selectorContainer.findViewById(ViewIds.confirmButton);
        warningBox = (WarningBoxView) findViewById(ViewIds.warningBox);

        titleView = findViewById(ViewIds.title);
        titleView.setTypeface(DealUtils.getTitleTypeface());
        titleDivider = findViewById(ViewIds.titleDivider);
        tooltipTrigger = findViewById(ViewIds.tooltipOverlay);
        tooltipLayout = findViewById(ViewIds.tooltipLayout);

    }

    /**
     * City and state go through setCityAndState, which updates stateNotFound and validates
     * silently before the zip text changes. The zip watcher is off around the zip setText so the
     * listener is not called.
     */
    public void fillAddress(EcomBaseAddress address) {
        if (address == null) {
            return;
        }

        addressLine1Input.setText(address.line1);
        addressLine2Input.setText(address.line2);
        setCityAndState(address.city, address.stateOrProvince);
        zipWatcher.setEnabled(false); // don't notify the listener about the filled zip
        zipInput.setText(address.postalCode);
        zipWatcher.setEnabled(true);
    }

    /**
     * Ship-to-billing-only forces the billing view, and setMode refreshes again. A null mode is
     * resolved through refreshDefaultMode, whose setMode also calls refreshUi, so by the time the
     * switch runs viewMode is set. Phone and email are filled from cart shipping before the
     * mode-specific content.
     */
    public void refreshUi() {
        if (isShipToBillingOnly() && viewMode != Mode.ViewBillingAddress) {
            setMode(Mode.ViewBillingAddress);
            return;
        }

        if (viewMode==null){
            refreshDefaultMode();
        }

        final EcomShippingInfo shipping = getCartShippingInfo();
        if (shipping != null) {
            validationListener.suppress();
            fillPhoneAndEmail(shipping);
            validationListener.resume();
        }

        switch (viewMode) {
            case ViewBillingAddress:
                updateVisibility();

                // Without billing info, ship-to-billing-only shows an unavailable message; any
                // other config falls back to the form.
                final EcomBillingInfo billing = getCartBillingInfo();
                if (billing == null) {
                    if (isShipToBillingOnly()) {
                        Logger2.warn(CheckoutFragment.TAG, "Ship only to billing address without billing info");
                        addressSummaryText.setText(StringIds.billingAddressUnavailable);
                        break;
                    } else {
                        setMode(Mode.EditFormMode);
                        return;
                    }
                }

                if (isShipToBillingOnly()) {
                    addressSummaryText.setText(billing.getAddressString());
                    break;
                }

                // A cart shipping address that differs from billing cannot be shown as "same as
                // billing", so the view moves to the list. A matching one is shown in preference
                // to billing.
                if (shipping != null && !AddressUtils.isSameAddress(billing, shipping, false, false)) {
                    setMode(Mode.SelectAddress);
                    return;
                }
                // Prefer shipping for display
                final EcomBillingInfo showable = shipping != null ? shipping : billing;
                addressSummaryText.setText(showable.getAddressString());
                break;

            // The list is rebuilt on every refresh, which also reapplies the select view's
            // visibilities.
            case SelectAddress:
                populateSelectList();
                break;
        }

        updateCtaState();
    }

    /**
     * Uses the order that prefers the list or the form over the billing view when shipping is
     * missing or matches billing.
     */
    public void refreshDefaultMode() {
        refreshMode(false);
    }

    /**
     * Decision order: ship-to-billing-only with billing present shows billing and submits. Then,
     * with no shipping, or shipping equal to billing, preferBilling chooses the billing view (for
     * missing shipping only when billing exists) and submits. Otherwise the list is used if any
     * address is selectable or modeCode is 10, else the form. Example: preferBilling true, no
     * shipping, billing present gives the billing view and a submitShipping(false).
     */
    public void refreshMode(boolean preferBilling) {
        EcomShippingInfo shipping = getCartShippingInfo();
        if (modeCode == 10) {
            shipping = shippingInfo;
        }
        final EcomBillingInfo billing = getCartBillingInfo();
        if (isShipToBillingOnly() && billing != null) {
            setMode(Mode.ViewBillingAddress);
            submitShipping(false);
            return;
        }
        if (shipping == null) {
            if (preferBilling && billing != null) {
                setMode(Mode.ViewBillingAddress);
                addressSummaryText.setText(billing.getAddressString());
                submitShipping(false);
            } else if (hasSelectableAddress()||modeCode==10) {
                setMode(Mode.SelectAddress);
            } else {
                setMode(Mode.EditFormMode);
            }
        } else if (AddressUtils.isSameAddress(shipping, billing, false, false)) {
            if (preferBilling) {
                setMode(Mode.ViewBillingAddress);
                submitShipping(false);
            } else if (hasSelectableAddress()||modeCode==10) {
                setMode(Mode.SelectAddress);
            } else {
                setMode(Mode.EditFormMode);
            }
        } else if (hasSelectableAddress()||modeCode==10) {
            setMode(Mode.SelectAddress);
        } else {
            setMode(Mode.EditFormMode);
        }

        if (promoLabel != null){
            // The promo label is shown only when the feature flag is on and modeCode is 5.
            if (FeatureFlags.isPromoLabelEnabled() && modeCode==5) {
                promoLabel.setVisibility(VISIBLE);
            } else {
                promoLabel.setVisibility(GONE);
            }
        }
    }

    /**
     * Rebuilds the radio list from scratch. Locked mode applies for modeCode 9, or for modeCode 10
     * when the cart total is unknown or above zero; then saved addresses are skipped and the
     * stored shippingInfo, if any, replaces cart shipping. The chosen row is checked with the
     * radio listener disabled, so building the list never submits.
     */
    public void populateSelectList() {
        showSelectView();
        final HelperShippingAddressDAO helperShippingAddressDAO = HelperShippingAddressDAO.getInstance();
        List<ShippingAddress> addresses = helperShippingAddressDAO.getShippingAddresses();
        addressRadioGroup.removeAllViews();
        boolean isLockedMode = modeCode == 9;
        EcomShippingInfo cartShipping = getCartShippingInfo();
        RadioButton checked = null;
        if (!isLockedMode) {
            boolean isAllFree = false;
            EcomShoppingCart4 cart = CartMediator.getInstance().getCart();
            EcomCartPriceSummary ecomCartPriceSummary = null;
            if (cart != null) {
                ecomCartPriceSummary = cart.cost;
                if (ecomCartPriceSummary != null) {
                    Number n = ecomCartPriceSummary.total;
                    if (n != null && n.doubleValue() <= 0) {
                        isAllFree = true;
                    }
                }
            }

            if (!isAllFree && modeCode == 10) {
                isLockedMode = true;
                if (shippingInfo != null) {
                    cartShipping = shippingInfo;
                }
            }
        }

        // add all other addresses
        if (hasSavedShippingAddress() && (!isLockedMode)) {
            // Rows whose location matches cart shipping become the checked row, and a later match
            // replaces an earlier one until an exact match is found. Example: rows A with the same
            // location and B with the exact address give B whichever comes first. Saved rows never
            // show the warning label, because this loop runs only when not locked.
            boolean checkCheckedRadio = false;
            for (ShippingAddress b : addresses) {
                if (b != null && b.getBillingInfo() != null && b.getBillingInfo().getBaseAddress() != null) {
                    final AddressRow row = new AddressRow(b, isLockedMode);
                    addressRadioGroup.addView(row.rowView);
                    if (!checkCheckedRadio && cartShipping != null) {
                        EcomShippingInfoPayload address = AddressUtils.fromShippingAddress(b);
                        if (AddressUtils.isSameLocation(cartShipping, address)) {
                            checked = row.radioButton;
                            checkCheckedRadio = AddressUtils.isSameAddress(cartShipping, address, true, true);
                        }
                    }
                }
            }
        }

        // add cart shipping at the top
        if (checked == null && cartShipping != null && !CheckoutConfig.isCartShippingHidden()) {
            AddressRow row = new AddressRow(cartShipping, isLockedMode);
            checked = row.radioButton;
            addressRadioGroup.addView(row.rowView, 0);
        } else if (modeCode == 10&&CheckoutConfig.isCartShippingHidden()&&cartShipping!=null) {
            AddressRow row = new AddressRow(cartShipping, isLockedMode);
            checked = row.radioButton;
            addressRadioGroup.addView(row.rowView, 0);
        }

        if (checked != null) {
            radioChangeListener.disable();
            addressRadioGroup.check(checked);
            radioChangeListener.enable();

            // In locked mode, tapping the checked row is sent to the listener callback that
            // matches modeCode 9 or 10 instead of changing the selection.
            if (isLockedMode) {
                checked.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if(modeCode==9) {
                                listener.onShipItemAddressClicked();
                            } else if(modeCode==10){
                                listener.onFreeItemAddressClicked();
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * The lookup is exact, so any value that is not an entry of the states array, including null,
     * sets stateNotFound and leaves the spinner on its previous position. validateFields(false)
     * then runs over every field without showing errors, except the zip error for an unsupported
     * state.
     */
    public void setCityAndState(String city, String stateOrProvince) {
        cityInput.setText(city);
        Integer index = stateIndexMap.get(stateOrProvince);
        if (index != null) {
            stateNotFound = false;
            stateSpinner.setSelection(index.intValue());
        } else {
            stateNotFound = true;
        }
        validateFields(false);
    }

    /**
     * Setting the code re-runs refreshMode with billing preferred, which can submit the billing
     * address immediately.
     */
    public void setModeCode(int modeCode) {
        this.modeCode = modeCode;
        refreshMode(true);
    }

    /**
     * Sets the zip error directly, bypassing validation and stateNotFound.
     */
    public void setZipInputError(String error) {
        zipLayout.setError(error);
    }

    /**
     * Callbacks the host uses to drive the CTA, persist the chosen address and react to mode or
     * checkbox changes.
     */
    public interface Listener {
        boolean showCta(CtaHandler cta);

        void onInvalidView(View invalidView);

        void bindCta(CtaHandler cta);

        void onZipEntered(String zipCode);

        void hideCta();

        void onSameAsBillingChanged(boolean checked);

        void onAddressSelected(EcomShippingInfoPayload addr);

        void onShippingUnchanged();

        void onWarningAction();

        void onBillingAddressConfirmed();

        void onEditFormShown();

        void onModeReset();

        void onFreeItemAddressClicked();

        void onShipItemAddressClicked();

        void onShippingSubmitted(EcomShippingInfoPayload payload, boolean isEditorMode);

        void onShippingChanged();
    }

    /**
     * Looks at the view passed in, not at this one. It is true only when that view's form
     * container is currently visible.
     */
    public boolean isEditFormVisible(ShippingInfoView view){
        if (view != null && view.editFormContainer != null && view.editFormContainer.getVisibility() == View.VISIBLE) {
            return true;
        } else return false;
    }

    public boolean isEditFormMode() {
        return viewMode == Mode.EditFormMode;
    }

    /**
     * Drives the host's call-to-action. With a secondary action (form shown and addresses
     * selectable), the primary button switches to the list and the secondary confirms the form.
     * Without it, the primary confirms. The confirm actions are enabled when the current mode
     * validates cleanly.
     */
    private class CtaCallback implements CtaHandler {
        @Override
        public boolean isPrimaryEnabled() {
            if (hasSecondary()) {
                return isEditFormValid();
            }
            return isCtaNotNeeded();
        }

        @Override
        public void onPrimaryClick() {
            if (hasSecondary()) {
                onSelectOrEditClicked();
            } else {
                onConfirmClicked();
            }
        }

        @Override
        public String getPrimaryText() {
            if (hasSecondary()) {
                return getAction2Text();
            }
            return getAction1Text();
        }

        @Override
        public boolean isSecondaryEnabled() {
            return isCtaNotNeeded();
        }

        @Override
        public String getSecondaryText() {
            return getAction1Text();
        }

        @Override
        public void onSecondaryClick() {
            onConfirmClicked();
        }

        /**
         * Only the form offers a second action, and only when there is an address to switch to.
         * The list and billing modes have none.
         */
        @Override
        public boolean hasSecondary() {
            if (viewMode == null) {
                return false;
            }

            switch (viewMode) {
                case EditFormMode:
                    return hasSelectableAddress();
                case ViewBillingAddress:
                    return false;
            }
            return false;
        }
    }
}
