/*
 * Builds the delivery-method picker for a shopping cart: one block per delivery group, each with
 * its line items, an optional delay note and a radio row for every delivery mode.
 * bindDeliveryResponses is the main entry point. It first works out same-day line items and, when
 * estimated-delivery messaging is on, merges per-mode delivery messages into eddMap. It then
 * inflates the rows and preselects the mode that matches the cart's current delivery line item.
 * Chosen modes are kept per group in selectedPayloads, and the SelectionListener fires only once
 * the number of chosen groups equals groupCount. setFreeExpediteSkus only affects the next bind.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.ecom.net.ecom.api.model.EcomCartDelivery;
import com.samsung.ecom.net.ecom.api.model.EcomCartInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartLineItemBase;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryGroups;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryModes;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryModesRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryResponse;
import com.samsung.ecomm.commons.ui.ColorIds;
import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.widget.RadioGroupPlus;
import com.samsung.ecomm.commons.ui.widget.RadioRowClickListener;
import com.sec.android.milksdk.core.Mediators.SessionMediator;
import com.sec.android.milksdk.core.util.CutoffTimeUtils;
import com.sec.android.milksdk.core.util.DeliveryModeUtils;
import com.sec.android.milksdk.core.util.EcomUtils;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.PriceFormatter;
import config.AppConfig;
import util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingMethodView extends LinearLayout {
    public interface SelectionListener {

        /**
         * Invoked when a delivery method is selected and every delivery group has a selection
         *
         * @param priceString value of EcomUtils.getPriceString()
         * @param payloads    the selected delivery method of each group
         */
        void onSelectionChanged(String priceString, List<EcomDeliveryModesRequestPayload> payloads);
    }

    /**
     * Set to the full size of the response list on each bind, null entries included, and compared
     * with the number of groups that have a selection.
     */
    int groupCount;

    ViewGroup container;
    TextView deliveryEstimateView;
    List<EcomDeliveryResponse> deliveryResponses;
    SelectionListener listener;
    /**
     * A new list is created on every bind, so a list obtained earlier from getSameDayMap keeps the
     * previous contents.
     */
    List<String> sameDayLineItemIds = new ArrayList<>();

    /**
     * Read only while binding, where it decides whether the mode list is rewritten for free
     * expedited shipping.
     */
    private ArrayList<String> freeExpediteSkus = new ArrayList<>();

    /**
     * Keyed by delivery group id, so choosing another mode in the same group replaces that group's
     * entry instead of adding one.
     */
    private HashMap<String, EcomDeliveryModesRequestPayload> selectedPayloads = new HashMap<>();

    public ShippingMethodView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * After this, hasDeliveryGroups returns false until the next bind sets groupCount again.
     */
    public void clearViews() {
        container.removeAllViews();
        selectedPayloads.clear();
        groupCount = 0;

    }

    public String getStringRes(int sId)
    {
        return getResources().getString(sId);
    }

    public boolean hasDeliveryGroups() {
        return groupCount > 0;
    }

    protected void init(Context context, AttributeSet attrs) {
        // The layout must be inflated before bindViews, since the findViewById calls there search
        // the inflated children. container must also be bound before any bind method runs.
        inflate(context, LayoutIds.view_shipping_method, this);
        setOrientation(LinearLayout.VERTICAL);
        bindViews();
        applyAttributes(context, attrs);
        initListeners();
    }

    public boolean allGroupsSelected() {
        // For example, with groupCount 2 and one group chosen the sizes are 2 and 1, so this is
        // false.
        return groupCount == selectedPayloads.size();
    }

    public List<String> getSameDayMap() {
        return sameDayLineItemIds;
    }

    protected void bindViews() {
        deliveryEstimateView = (TextView) findViewById(ViewIds.shipping_method_delivery_estimate);
        // Hide the delivery estimate when the configured rule applies to the current session
        if (AppConfig.isDeliveryEstimateRuleEnabled() && EcomUtils.isPartnerStore(SessionMediator.getInstance().getSessionInfo())
                && !EcomUtils.isUserSignedIn(SessionMediator.getInstance().getSessionInfo(), false)){
            deliveryEstimateView.setVisibility(View.GONE);
        }

        container = (ViewGroup) findViewById(ViewIds.shipping_method_container);
    }

    protected void applyAttributes(Context context, AttributeSet attrs) {
    }

    private void initListeners() {
    }

    public void bindCart(EcomShoppingCart cart) {
        // Rebinds with the last stored responses. If none were stored yet, the list is null and
        // the call only clears selections and same-day ids.
        bindDeliveryResponses(cart, deliveryResponses);
    }

    public void bindDeliveryResponses(EcomShoppingCart cart, List<EcomDeliveryResponse> deliveryResponses) {
        // The responses are stored before the null check, so a null list also clears what bindCart
        // would reuse.
        this.deliveryResponses = deliveryResponses;
        selectedPayloads.clear();
        sameDayLineItemIds = new ArrayList<>();

        final List<String> airportDeliveryLineItemIds = new ArrayList<>();
        Map<String, String> eddMap = new HashMap<>();

        if (deliveryResponses == null) {
            // Returning here leaves any rows already in the container in place, although the
            // selections above have been cleared.
            return;
        }

        if (FeatureFlags.isEddMessagingEnabled()) {
            // Based on inventory status and the orderBy cutoff time, decide whether the product can be delivered today
            for (EcomCompositeCartLineItem lineItem : cart.getLineItems()) {
                if (lineItem.inventoryStatus != null && lineItem.inventoryStatus.deliveryOptions != null) {
                    if (lineItem.inventoryStatus.orderBy != null && !lineItem.inventoryStatus.orderBy.isEmpty() && !CutoffTimeUtils.isCutoffPassed(lineItem.inventoryStatus.orderBy)) {
                        sameDayLineItemIds.add(lineItem.lineItemId);
                    }else if (lineItem.inventoryStatus.deliveryOptions.size() > 0) {
                        airportDeliveryLineItemIds.add(lineItem.lineItemId);
                    }
                }
                if (lineItem.lineItems != null && !lineItem.lineItems.isEmpty()) {
                    // Goes one level down into child line items. Deeper nesting is not examined.
                    for (Map.Entry<String, EcomCompositeCartLineItem> set : lineItem.lineItems.entrySet()) {
                        EcomCompositeCartLineItem accLineItem = set.getValue();
                        if (accLineItem.inventoryStatus != null && accLineItem.inventoryStatus.deliveryOptions != null) {
                            if (accLineItem.inventoryStatus.orderByLocal != null && !accLineItem.inventoryStatus.orderByLocal.isEmpty() && !CutoffTimeUtils.isCutoffPassed(accLineItem.inventoryStatus.orderByLocal)) {
                                sameDayLineItemIds.add(accLineItem.lineItemId);
                            }
                            else if (accLineItem.inventoryStatus.deliveryOptions.size() > 0) {
                                airportDeliveryLineItemIds.add(accLineItem.lineItemId);
                            }
                        }
                    }
                }
            }

            for (EcomDeliveryResponse deliveryResponse : deliveryResponses) {
                // The messages are keyed by mode code followed directly by delivery group id, the
                // same key the mode rows look up later.
                if (deliveryResponse == null) {
                    continue;
                }
                // Build the delivery estimate message for each delivery mode of the group
                for (EcomDeliveryModes ecomDeliveryMode : deliveryResponse.deliveryModes) {
                    // eddList keeps the raw messages in order. removeDuplicatedEddList keeps them
                    // with the prefix removed, and only prefixed messages are checked for
                    // duplicates.
                    List<String> removeDuplicatedEddList = new ArrayList<>();
                    List<String> eddList = new ArrayList<>();
                    String eddMsgSubString = getStringRes(StringIds.edd_message_prefix);
                    for (EcomCartLineItemBase lineItem : deliveryResponse.lineItems) {
                        EcomCartLineItem cartLineItem = cart.getLineItemById(lineItem.lineItemId);
                        if (cartLineItem == null || cartLineItem.inventoryStatus == null || cartLineItem.inventoryStatus.deliveryOptions == null 
                                || !cartLineItem.inventoryStatus.deliveryOptions.containsKey(ecomDeliveryMode.modelCode))
                            continue;
                        EcomCartDelivery eddMessageObj = cartLineItem.inventoryStatus.deliveryOptions.get(ecomDeliveryMode.modelCode);
                        if (eddMessageObj.eddMsg != null && !eddMessageObj.eddMsg.isEmpty()) {
                            eddList.add(eddMessageObj.eddMsg);
                            // With prefix P, the messages "P Mon", "P Tue" and "P Mon" leave the
                            // stripped list as [" Mon", " Tue"].
                            if (eddMessageObj.eddMsg.startsWith(eddMsgSubString)) {
                                String eddMsgWithoutSubString = eddMessageObj.eddMsg.substring(eddMsgSubString.length());
                                if (!removeDuplicatedEddList.contains(eddMsgWithoutSubString)) {
                                    removeDuplicatedEddList.add(eddMsgWithoutSubString);
                                }
                            } else
                                removeDuplicatedEddList.add(eddMessageObj.eddMsg);
                        }
                    }

                    if (removeDuplicatedEddList.size() > 0) {
                        String eddMessage;
                        // The prefix goes back once at the front, and only if the first raw
                        // message had it. The entries are joined with " and ", so the example
                        // gives "P Mon and  Tue" with the joining space doubled.
                        if (eddList.get(0).startsWith(eddMsgSubString))
                            eddMessage = eddMsgSubString + removeDuplicatedEddList.get(0);
                        else
                            eddMessage = removeDuplicatedEddList.get(0);
                        if (removeDuplicatedEddList.size() > 1) {
                            for (int i = 1; i < removeDuplicatedEddList.size(); i++) {
                                eddMessage = eddMessage.concat(" and " + removeDuplicatedEddList.get(i));
                            }
                        }
                        eddMap.put(ecomDeliveryMode.modelCode + deliveryResponse.deliveryGroupId, eddMessage);
                    } else
                        eddMap.put(ecomDeliveryMode.modelCode + deliveryResponse.deliveryGroupId, "");
                }
            }
        }

        // Old rows are removed only after the messages are built, just before the new groups are
        // inflated.
        container.removeAllViews();
        groupCount = deliveryResponses.size();

        for (EcomDeliveryResponse response : deliveryResponses) {
            // skip any empty response
            if (response == null || response.deliveryGroupId == null || cart.deliveryGroups == null) {
                continue;
            }

            View v = inflate(getContext(), LayoutIds.item_delivery_group, null);
            final RadioGroupPlus radioGroup = (RadioGroupPlus) v.findViewById(ViewIds.delivery_group_radio_group);
            LinearLayout radioGroupContainer = (LinearLayout) v.findViewById(ViewIds.delivery_group_container);

            List<EcomDeliveryModes> deliveryModes = response.deliveryModes;

            EcomDeliveryGroups group = cart.deliveryGroups.get(response.deliveryGroupId);
            // The group's current delivery line item. Its skuId decides which mode row starts
            // checked and which delivery option supplies an item's message.
            com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase deliveryLineItem = null;
            if (group != null && group.deliveryLineItemId != null) {
                deliveryLineItem = cart.lineItems.get(group.deliveryLineItemId);
            }

            // Checked against the whole cart, so every group gets the same result. When true, the
            // group's mode list is replaced by the list applyFreeExpedite returns.
            boolean isFreehExpediteDelivery = (EcomUtils.hasFreeExpediteSku(cart, freeExpediteSkus));
            if (isFreehExpediteDelivery) {
                deliveryModes = DeliveryModeUtils.applyFreeExpedite(deliveryModes);
            }

            if (response.deliveryGroupId != null && cart.deliveryGroups != null && !cart.deliveryGroups.isEmpty()) {
                EcomDeliveryGroups ecomDeliveryGroup = cart.deliveryGroups.get(response.deliveryGroupId);
                if (ecomDeliveryGroup != null && !StringUtils2.isEmpty(ecomDeliveryGroup.delayedShippingMessage)) {
                    // A delayed-shipping note goes above the item and mode rows, since it is added
                    // to the container first.
                    View delayMsgView = View.inflate(getContext(), LayoutIds.item_delayed_shipping_message, null);
                    TextView tv = delayMsgView.findViewById(ViewIds.delayed_shipping_message);
                    tv.setText(ecomDeliveryGroup.delayedShippingMessage);
                    radioGroupContainer.addView(delayMsgView);
                }
            }

            Map<String, EcomCompositeCartLineItem> lineItemMap = new HashMap<>();
            // Flattens top-level items and their direct children into one id-keyed map, so items
            // in the group's list can be found at either level.
            if (group != null && cart.lineItems != null && !cart.lineItems.isEmpty()) {
                for (Map.Entry<String, EcomCompositeCartLineItem> set : cart.lineItems.entrySet()) {
                    EcomCompositeCartLineItem lineItem = set.getValue();
                    lineItemMap.put(set.getKey(), lineItem);
                    if (lineItem.lineItems != null && !lineItem.lineItems.isEmpty()) {
                        for (Map.Entry<String, EcomCompositeCartLineItem> set1 : lineItem.lineItems.entrySet()) {
                            EcomCompositeCartLineItem lineItem1 = set1.getValue();
                            lineItemMap.put(set1.getKey(), lineItem1);
                        }
                    }
                }
            }
            boolean isRefurb = false;
            // Item rows are shown when estimated-delivery messaging is on or the cart has more
            // than one delivery group.
            if (FeatureFlags.isEddMessagingEnabled() || groupCount > 1)
                isRefurb = true;
            if (group != null && !lineItemMap.isEmpty() && isRefurb) {
                boolean isHALabelSet = false;
                for (EcomCartLineItemBase lineItem: group.lineItems) {
                    EcomCompositeCartLineItem cartLineItem = lineItemMap.get(lineItem.lineItemId);
                    if (cartLineItem == null) {
                        continue;
                    }
                    View view = inflate(getContext(), LayoutIds.item_delivery_line_item, null);
                    TextView deliveryProductName = (TextView) view.findViewById(ViewIds.line_item_product_name);
                    TextView attributeDescription = (TextView) view.findViewById(ViewIds.line_item_attribute_description);
                    deliveryProductName.setText(DealUtils.formatDisplayName(cartLineItem.attributes.displayName));
                    // The attribute line stays hidden. Only the product name is shown for each
                    // item.
                    attributeDescription.setVisibility(GONE);
                    radioGroupContainer.addView(view);

                    if (FeatureFlags.isEddMessagingEnabled()) {
                        DealUtils.applyTextStyle(view, ViewIds.line_item_product_name, DealUtils.getProductNameStyle());
                        // Only the first HA item in the group gets the label, because the flag
                        // stays set for the rest of the loop.
                        if (cartLineItem.isHAProduct() && !isHALabelSet) {
                            TextView refurbIcon = view.findViewById(ViewIds.line_item_ha_label);
                            refurbIcon.setText(StringIds.ha_product_label);
                            refurbIcon.setVisibility(View.VISIBLE);
                            isHALabelSet = true;
                        }

                        // With a delivery line item, the message is taken from the option for its
                        // sku, then from the item's own eddMsg, then from customStockMessage, and
                        // otherwise stays empty. Without one, the item's eddMsg comes first, then
                        // the first option whose method contains EXPEDITE in map iteration order.
                        String ediMsg = "";
                        if (deliveryLineItem != null) {
                            if (cartLineItem.inventoryStatus != null && cartLineItem.inventoryStatus.deliveryOptions != null) {
                                EcomCartDelivery delivery = cartLineItem.inventoryStatus.deliveryOptions.get(deliveryLineItem.skuId);
                                if (delivery != null && !StringUtils2.isEmpty(delivery.eddMsg))
                                    ediMsg = delivery.eddMsg;
                                else if (cartLineItem.inventoryStatus.eddMsg != null && !StringUtils2.isEmpty(cartLineItem.inventoryStatus.eddMsg))
                                    ediMsg = cartLineItem.inventoryStatus.eddMsg;
                                else
                                    ediMsg = cartLineItem.inventoryStatus.customStockMessage == null ? "" : cartLineItem.inventoryStatus.customStockMessage;
                            }
                        } else {
                            if (cartLineItem.inventoryStatus != null && cartLineItem.inventoryStatus.eddMsg != null && !cartLineItem.inventoryStatus.eddMsg.isEmpty())
                                ediMsg = cartLineItem.inventoryStatus.eddMsg;
                            else if (cartLineItem.inventoryStatus != null && cartLineItem.inventoryStatus.deliveryOptions != null) {
                                for(String key: cartLineItem.inventoryStatus.deliveryOptions.keySet()){
                                    EcomCartDelivery deliveryOption = cartLineItem.inventoryStatus.deliveryOptions.get(key);
                                    if(deliveryOption != null && deliveryOption.deliveryMethod != null && deliveryOption.deliveryMethod.contains("EXPEDITE"))
                                    {
                                        ediMsg = deliveryOption.eddMsg;
                                        break;
                                    }
                                }
                            }
                        }
                        // This replaces the formatted name set above with the raw display name
                        // followed by the chosen message.
                        deliveryProductName.setText(cartLineItem.attributes.displayName + " - " + ediMsg);
                        deliveryProductName.setVisibility(VISIBLE);
                        attributeDescription.setVisibility(GONE);
                    }
                }
            }

            // One selectable row per delivery mode
            if (group != null && deliveryModes != null && deliveryModes.size() > 0) {
                for (EcomDeliveryModes mode : deliveryModes) {
                    View row = inflate(getContext(), LayoutIds.item_shipping_mode, null);
                    TextView mainLabel = (TextView) row.findViewById(ViewIds.shipping_mode_main_label);
                    TextView subLabel = (TextView) row.findViewById(ViewIds.shipping_mode_sub_label);
                    TextView priceLabel = (TextView) row.findViewById(ViewIds.shipping_mode_price);

                    String productName = mode.productDisplayName;
                    if (productName == null) {
                        productName = mode.shortDescription;
                    }

                    EcomCompositeCartLineItem cartLineItem = lineItemMap.get(response.lineItems.get(0).lineItemId);
                    // eddMap only has entries when messaging was enabled during this bind. A
                    // non-empty message becomes the main label, with the product name moved to a
                    // styled sub label.
                    if (eddMap.containsKey(mode.modelCode + response.deliveryGroupId)) {
                        String eddMessage =  eddMap.get(mode.modelCode + response.deliveryGroupId);
                        if (eddMessage.isEmpty()) {
                            DealUtils.setText(mainLabel, productName);
                            String shortDescription = mode.shortDescription;
                            // When the mode has no short description, one is derived from the
                            // product name.
                            if (StringUtils2.isEmpty(shortDescription)) {
                                shortDescription = DeliveryModeUtils.getDefaultShortDescription(productName);
                            }
                            DealUtils.setText(subLabel, shortDescription);
                        } else {
                            DealUtils.applyTextStyle(row, ViewIds.shipping_mode_main_label, DealUtils.getEddTitleStyle());
                            DealUtils.applyTextStyle(row, ViewIds.shipping_mode_sub_label, DealUtils.getEddSubtitleStyle());
                            subLabel.setTextColor(getResources().getColor(ColorIds.edd_sub_label));
                            DealUtils.setText(mainLabel, eddMessage);
                            DealUtils.setText(subLabel, productName);
                        }
                    } else {
                        DealUtils.setText(mainLabel, productName);
                        String shortDescription = mode.shortDescription;
                        if (StringUtils2.isEmpty(shortDescription)) {
                            shortDescription = DeliveryModeUtils.getDefaultShortDescription(productName);
                        }
                        DealUtils.setText(subLabel, shortDescription);
                    }

                    String priceValue = PriceFormatter.format(mode.salePrice.value.floatValue());
                    // A price is shown as free only when its formatted text equals the zero-price
                    // string, ignoring case.
                    if (priceValue.equalsIgnoreCase(getStringRes(StringIds.zero_price))) {
                        DealUtils.setText(priceLabel, getStringRes(StringIds.free_label));
                    } else {
                        DealUtils.setText(priceLabel, priceValue);
                    }
                    radioGroup.addView(row);

                    RadioButton radioButton = (RadioButton) row.findViewById(ViewIds.shipping_mode_radio_button);
                    // The group id and mode sku go onto the radio button as a tag, and the change
                    // listener reads them back from the checked view.
                    EcomDeliveryModesRequestPayload requestPayload = new EcomDeliveryModesRequestPayload();
                    requestPayload.deliveryGroupId = group.deliveryGroupId;
                    requestPayload.deliverySku = mode.sku;
                    radioButton.setTag(ViewIds.tag_delivery_payload, requestPayload);

                    // Tapping anywhere on the row selects its radio button.
                    row.setOnClickListener(new RadioRowClickListener(radioButton));

                    // The mode whose sku matches the cart's current delivery sku, ignoring case,
                    // starts checked. The change listener is attached only after this loop, so
                    // these first checks go straight into selectedPayloads without notifying the
                    // listener.
                    if (deliveryLineItem != null && deliveryLineItem.skuId.equalsIgnoreCase(mode.sku)) {
                        radioGroup.checkView(radioButton);
                        EcomDeliveryModesRequestPayload payload = EcomDeliveryModesRequestPayload.newInstance(response.deliveryGroupId, deliveryLineItem.skuId);
                        selectedPayloads.put(response.deliveryGroupId, payload);
                    }
                }
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroupPlus.CheckedViewListener() {
                @Override
                public void onCheckedViewChanged(RadioGroupPlus g, View checkedView) {
                    // Changes that leave no button checked are ignored.
                    if (radioGroup.getCheckedRadioButtonView() == null) {
                        return;
                    }

                    Object object = checkedView.getTag(ViewIds.tag_delivery_payload);
                    if (object instanceof EcomDeliveryModesRequestPayload) {
                        EcomDeliveryModesRequestPayload payload = (EcomDeliveryModesRequestPayload) object;
                        selectedPayloads.put(payload.deliveryGroupId, payload);

                        // The listener receives a new list copied from the selections, in HashMap
                        // order, and only once every counted group has a selection.
                        if (allGroupsSelected() && listener != null) {
                            final String priceString = EcomUtils.getPriceString();
                            listener.onSelectionChanged(priceString, new ArrayList<EcomDeliveryModesRequestPayload>(selectedPayloads.values()));
                        }
                    }
                }
            });

            container.addView(v);
        }

    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setFreeExpediteSkus(List<String> skuList) {
        // The SKUs are copied into this view's own list, and a null argument leaves that list
        // empty. Rows already bound are not updated until the next bind.
        freeExpediteSkus.clear();
        if (skuList == null) return;

        freeExpediteSkus.addAll(skuList);
    }
}
