/*
 * Lets the user choose between delivery and in-store pickup, each option shown as a row with a
 * radio button, title, link and description. Row clicks and radio check changes keep the two
 * radios exclusive, record the choice in selectedMethod and report it through onMethodSelected;
 * link taps report the link text. The enable and disable methods swap row click handlers, enabled
 * state and tint, and the show methods make each option's views visible. The constructor inflates
 * the layout, binds views, sets the default titles and only then wires the listeners.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.samsung.ecomm.commons.ui.ColorIds;
import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.widget.StyledRadioButton;
import com.sec.android.milksdk.core.util.CoreUtils;

public class PickUpMethodView extends ConstraintLayout {
    /**
     * Optional; every notification path checks it for null, so the view works without one.
     */
    private PickupMethodListener listener;

    public enum PickupMethod {
        DELIVERY, IN_STORE
    }

    /**
     * Null until a row, radio or setter records a choice; enabling or disabling an option does not
     * change it.
     */
    private PickupMethod selectedMethod;
    private TextView warningText;

    public void setPickupMethodViewListener(PickupMethodListener listener) {
        this.listener = listener;
    }

    public interface PickupMethodListener {
        public void onInStoreLink(String linkText);

        public void onDeliveryLink(String linkText);

        public void onMethodSelected(PickupMethod method);
    }

    private TextView inStoreLinkView;
    private TextView deliveryLinkView;
    private TextView inStoreTitleView;
    private TextView deliveryTitleView;
    private StyledRadioButton inStoreRadio;
    private StyledRadioButton deliveryRadio;
    private View inStoreRow;
    private View deliveryRow;
    private TextView inStoreDescriptionView;
    private TextView deliveryDescriptionView;
    private TextView unavailableText;

    public PickUpMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void notifyInStoreLink(String text) {
        if (listener != null) {
            listener.onInStoreLink(text);
        }
    }

    /**
     * Installed by enableDelivery in place of the original row listener. selectedMethod is
     * recorded whether or not a listener is set.
     */
    private void selectDelivery(View row) {
        boolean wasChecked = deliveryRadio.isChecked();
        inStoreRadio.setChecked(false);
        deliveryRadio.setChecked(true);
        PickupMethod m = PickupMethod.DELIVERY;
        setSelectedPickupMethod(m);
        // Notifies here only when the radio was already checked. Otherwise setChecked(true) above
        // fired onDeliveryChecked, which has already notified, so each click reports once.
        if (wasChecked && listener != null) {
            listener.onMethodSelected(m);
        }
    }

    /**
     * Installed by enableInStore. As with delivery, selectedMethod is recorded whether or not a
     * listener is set.
     */
    private void selectInStore(View row) {
        boolean wasChecked = inStoreRadio.isChecked();
        deliveryRadio.setChecked(false);
        inStoreRadio.setChecked(true);

        PickupMethod m = PickupMethod.IN_STORE;
        setSelectedPickupMethod(m);
        // Same single-notification rule as selectDelivery, through onInStoreChecked.
        if (wasChecked && listener != null) {
            listener.onMethodSelected(m);
        }
    }

    /**
     * Reports whatever the link currently shows, including the unavailable text set by
     * disableInStore.
     */
    private void onInStoreLinkClicked(View v) {
        notifyInStoreLink(inStoreLinkView.getText().toString());
    }

    /**
     * Installed only when CoreUtils does not disable the delivery link.
     */
    private void onDeliveryLinkClicked(View v) {
        if (listener != null) {
            listener.onDeliveryLink(deliveryLinkView.getText().toString());
        }
    }

    /**
     * Calling setChecked(true) fires onInStoreChecked if the state changes. The row handler
     * therefore notifies only when the radio was already checked.
     */
    private void onInStoreRowClicked(View v) {
        boolean wasChecked = inStoreRadio.isChecked();
        deliveryRadio.setChecked(false);
        inStoreRadio.setChecked(true);
        PickupMethod m = PickupMethod.IN_STORE;
        setSelectedPickupMethod(m);
        if (wasChecked && listener != null) {
            listener.onMethodSelected(m);
        }
    }

    /**
     * Same logic as selectDelivery, which replaces this handler once enableDelivery runs.
     */
    private void onDeliveryRowClicked(View v) {
        boolean wasChecked = deliveryRadio.isChecked();
        inStoreRadio.setChecked(false);
        deliveryRadio.setChecked(true);
        PickupMethod m = PickupMethod.DELIVERY;
        setSelectedPickupMethod(m);
        if (wasChecked && listener != null) {
            listener.onMethodSelected(m);
        }
    }

    /**
     * Unchecking the other radio fires its listener with false, which does nothing, so the two
     * listeners do not call each other back and forth.
     */
    private void onInStoreChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            deliveryRadio.setChecked(false);
            PickupMethod m = PickupMethod.IN_STORE;
            setSelectedPickupMethod(m);
            if (listener != null) {
                listener.onMethodSelected(m);
            }
        }
    }

    private void onDeliveryChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            inStoreRadio.setChecked(false);
            PickupMethod m = PickupMethod.DELIVERY;
            setSelectedPickupMethod(m);
            if (listener != null) {
                listener.onMethodSelected(m);
            }
        }
    }

    /**
     * Runs after initView has set the titles, so setting them triggers none of these handlers.
     */
    private void bindListeners() {
        inStoreLinkView.setOnClickListener(v -> onInStoreLinkClicked(v));

        // A disabled delivery link is greyed out and gets no click listener, so onDeliveryLink is
        // never sent in that case.
        if (CoreUtils.isDeliveryLinkDisabled()) {
            deliveryLinkView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.pick_up_link_disabled));
        } else {
            deliveryLinkView.setOnClickListener(v -> onDeliveryLinkClicked(v));
        }

        inStoreRow.setOnClickListener(v -> onInStoreRowClicked(v));
        deliveryRow.setOnClickListener(v -> onDeliveryRowClicked(v));
        // The radio listeners notify when a selection changes state; the row handlers cover the
        // case where the radio was already checked.
        inStoreRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onInStoreChecked(buttonView, isChecked));
        deliveryRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onDeliveryChecked(buttonView, isChecked));
    }

    public void showDeliveryOptions() {

        deliveryTitleView.setVisibility(VISIBLE);
        deliveryRadio.setVisibility(VISIBLE);
        deliveryRow.setVisibility(VISIBLE);
        deliveryLinkView.setVisibility(VISIBLE);
        deliveryDescriptionView.setVisibility(VISIBLE);
        // The unavailable notice is shown only while delivery is disabled.
        if (!deliveryRadio.isEnabled()) {
            unavailableText.setVisibility(VISIBLE);
        }
    }

    public void showInStoreOptions() {
        inStoreRadio.setVisibility(VISIBLE);
        inStoreRow.setVisibility(VISIBLE);
        inStoreLinkView.setVisibility(VISIBLE);
        inStoreDescriptionView.setVisibility(VISIBLE);
        inStoreTitleView.setVisibility(VISIBLE);
    }

    /**
     * The radio is unchecked and disabled, and the row handler is removed. The radio's listener
     * sees false and does nothing, so selectedMethod keeps its previous value. The description and
     * unavailable notice are made visible.
     */
    public void disableDelivery() {
        deliveryRadio.setEnabled(false);
        deliveryRadio.setChecked(false);
        deliveryRadio.setButtonTintList(ContextCompat.getColorStateList(getContext(), ColorIds.pick_up_radio_disabled));
        deliveryRow.setOnClickListener(null);
        deliveryDescriptionView.setText(StringIds.pick_up_delivery_description);
        deliveryDescriptionView.setVisibility(View.VISIBLE);
        unavailableText.setText(StringIds.pick_up_delivery_unavailable);
        unavailableText.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike disableDelivery, the unavailable message replaces the in-store link text, and
     * onInStoreLinkClicked still reports it on tap.
     */
    public void disableInStore() {
        inStoreRadio.setEnabled(false);
        inStoreRadio.setChecked(false);
        inStoreRadio.setButtonTintList(ContextCompat.getColorStateList(getContext(), ColorIds.pick_up_radio_disabled));
        inStoreRow.setOnClickListener(null);
        inStoreLinkView.setText(StringIds.pick_up_in_store_unavailable);
    }

    /**
     * Installs selectDelivery as the row handler, replacing the one from bindListeners or the null
     * left by disableDelivery, and hides the description and unavailable notice.
     */
    public void enableDelivery() {
        deliveryRadio.setButtonTintList(ContextCompat.getColorStateList(getContext(), ColorIds.pick_up_radio_enabled));
        deliveryRadio.setEnabled(true);
        deliveryRow.setOnClickListener((v) -> selectDelivery(v));
        deliveryDescriptionView.setText(StringIds.pick_up_delivery_description);
        deliveryDescriptionView.setVisibility(View.GONE);

        unavailableText.setText(StringIds.pick_up_delivery_unavailable);
        unavailableText.setVisibility(View.GONE);
    }

    /**
     * Restores a row handler and the enabled tint but leaves the link text as disableInStore set
     * it.
     */
    public void enableInStore() {
        inStoreRadio.setEnabled(true);
        inStoreRadio.setButtonTintList(ContextCompat.getColorStateList(getContext(), ColorIds.pick_up_radio_enabled));
        inStoreRow.setOnClickListener((v) -> selectInStore(v));
    }

    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, LayoutIds.pick_up_method_view, this);
        bindViews();

        setDeliveryTitle(context.getString(StringIds.pick_up_delivery_title));
        setInStoreTitle(context.getString(StringIds.pick_up_in_store_title));

        bindListeners();
    }

    protected void bindViews() {
        inStoreLinkView = (TextView) findViewById(ViewIds.pick_up_in_store_link);
        deliveryLinkView = (TextView) findViewById(ViewIds.pick_up_delivery_link);
        inStoreTitleView = (TextView) findViewById(ViewIds.pick_up_in_store_title);
        deliveryTitleView = (TextView) findViewById(ViewIds.pick_up_delivery_title);
        inStoreRadio = (StyledRadioButton) findViewById(ViewIds.pick_up_in_store_radio);
        deliveryRadio = (StyledRadioButton) findViewById(ViewIds.pick_up_delivery_radio);
        inStoreRow = findViewById(ViewIds.pick_up_in_store_row);
        deliveryRow = findViewById(ViewIds.pick_up_delivery_row);
        inStoreDescriptionView = (TextView) findViewById(ViewIds.pick_up_in_store_description);
        deliveryDescriptionView = (TextView) findViewById(ViewIds.pick_up_delivery_description);
        Guideline divider = (Guideline) findViewById(ViewIds.pick_up_guideline);
        unavailableText = (TextView) findViewById(ViewIds.pick_up_delivery_unavailable);
        warningText = (TextView) findViewById(ViewIds.pick_up_warning);
    }

    public void setWarningVisible(boolean warningVisible) {
        if (warningVisible) {
            warningText.setVisibility(VISIBLE);
        } else {
            warningText.setVisibility(GONE);
        }
    }

    /**
     * Returns the link text as currently shown, for example after setDeliveryLink or a layout
     * default.
     */
    public String getDeliveryLinkText() {
        if (deliveryLinkView.getText() != null) {
            return deliveryLinkView.getText().toString();
        }
        return null;
    }

    public String getDeliveryTitle() {
        if (deliveryTitleView.getText() != null) {
            return deliveryTitleView.getText().toString();
        }
        return null;
    }

    public String getInStoreLinkText() {
        if (inStoreLinkView.getText() != null) {
            return inStoreLinkView.getText().toString();
        }
        return null;
    }

    public String getInStoreTitle() {
        if (inStoreTitleView.getText() != null) {
            return inStoreTitleView.getText().toString();
        }
        return null;
    }

    public PickupMethod getSelectedPickupMethod() {
        return selectedMethod;
    }

    /**
     * selectedMethod must not be null. Any value other than DELIVERY is treated as IN_STORE.
     * As with the click handlers, this records the method even with no listener set.
     */
    public void setDefaultPickupMethod(PickupMethod selectedMethod) {
        if (selectedMethod.name().equalsIgnoreCase(PickupMethod.DELIVERY.name())) {
            inStoreRadio.setChecked(false);
            // setChecked can fire the radio's checked listener, so the listener
            // may be notified twice.
            deliveryRadio.setChecked(true);
            setSelectedPickupMethod(PickupMethod.DELIVERY);
            if (listener != null) {
                listener.onMethodSelected(selectedMethod);
            }
        } else {
            // The same possible double notification applies here, through the in-store radio's
            // checked listener.
            deliveryRadio.setChecked(false);
            inStoreRadio.setChecked(true);
            setSelectedPickupMethod(PickupMethod.IN_STORE);
            if (listener != null) {
                listener.onMethodSelected(selectedMethod);
            }
        }

    }
    /**
     * A null argument leaves the current text unchanged; the other text setters below follow the
     * same rule.
     */
    public void setDeliveryDescription(String deliveryDescription) {
        if (deliveryDescription != null) {
            this.deliveryDescriptionView.setText(deliveryDescription);
        }
    }

    public void setDeliveryLink(String deliveryLink) {
        if (deliveryLink != null) {
            this.deliveryLinkView.setText(deliveryLink);
        }
    }

    public void setDeliveryTitle(String deliveryTitle) {
        if (deliveryTitle != null) {
            this.deliveryTitleView.setText(deliveryTitle);
        }
    }

    public void setInStoreDescription(String inStoreDescription) {
        if (inStoreDescription != null) {
            this.inStoreDescriptionView.setText(inStoreDescription);
        }
    }

    public void setInStoreLink(String inStoreLink) {
        if (inStoreLink != null) {
            this.inStoreLinkView.setText(inStoreLink);
        }

    }

    public void setInStoreTitle(String inStoreTitle) {
        if (inStoreTitle != null) {
            this.inStoreTitleView.setText(inStoreTitle);
        }
    }

    /**
     * Only records the value; the radios are not changed and the listener is not called.
     */
    public void setSelectedPickupMethod(PickupMethod selectedMethod) {
        this.selectedMethod = selectedMethod;
    }
}
