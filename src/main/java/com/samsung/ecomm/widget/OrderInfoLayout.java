/*
 * Custom LinearLayout that shows an order summary in up to four sections: item rows, shipping
 * address, pickup contact and store details. The constructor reads the layout mode, inflates the
 * compact or full layout, binds the child views and then applies the styling attributes. That
 * order matters because the mode picks the layout, and the styling writes to the bound views.
 * Public setters fill in text and show or hide sections, and many of them end in
 * refreshVisibility. With auto visibility on, that call hides the whole layout once all four
 * sections are gone. Divider colour and height are kept in fields and copied onto every row added.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.ecom.net.ecom.api.model.EcomStoreInfo;
import com.samsung.ecomm.commons.ui.ColorIds;
import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.util.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;
import util.StringUtils2;

public class OrderInfoLayout extends LinearLayout {
    /**
     * When true, updateVisibility sets this layout GONE or VISIBLE from the state of its sections;
     * when false, this layout's own visibility is left alone.
     */
    boolean autoVisibility;
    LinearLayout addressSection;
    TextView addressStatusText;
    TextView contactText;
    View bottomDivider;
    LinearLayout sectionContainer;
    LinearLayout rowContainer;
    LinearLayout paymentSection;
    TextView pickupNameText;
    TextView addressLine1Text;
    TextView addressLine2Text;
    TextView addressLine3Text;
    TextView addressLine4Text;
    View storeHoursDivider;
    LinearLayout storeInfoSection;
    LinearLayout storeInfoContainer;
    TextView storeNameText;
    TextView storeCityText;
    TextView storeZipText;
    TextView storeHoursText;
    TextView storePhoneText;
    TextView storeAddressText;
    TextView nameText;
    TextView statusText;
    View spacerView;
    View listDivider;
    View storeDivider;
    View headerView;
    View footerView;

    View rowDivider;

    /**
     * Copied to every added row by applyDividerStyle and set from the hideDivider attribute.
     */
    boolean hideDivider = false;
    /**
     * Used only when readAttributes gets no attributes; otherwise it is replaced by the
     * dividerColor attribute or by the order_info_divider colour resource.
     */
    int dividerColor = Color.parseColor("#BBBBBB");
    protected View[] dividerViews; // views styled with the divider color and height
    /**
     * Value in pixels, applied to dividerViews and copied onto each added row.
     */
    int dividerHeight = 1; // default height
    /**
     * 0 selects the full layout and 1 the compact one; it is assigned only in initView, before
     * inflation.
     */
    private int layoutMode = 0;

    public OrderInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Runs when setAddress has at least one non-empty value. It writes the shipping title into
     * statusText and shows the address section, plus the header in full mode; compact mode passes
     * null in the header's place.
     */
    private void showEmptyAddress() {

        DealUtils.setText(statusText, getContext().getString(StringIds.order_info_shipping_title));
        DealUtils.setVisibility(View.VISIBLE, addressSection, isCompact() ? null : headerView);

        refreshVisibility();
    }

    /**
     * Called by setPickupInfo when the name or any of the first three lines is non-empty. The
     * pickup title is written and statusText is then hidden, so the text is kept but not shown.
     * The payment and store sections are shown, with listDivider only in full mode.
     */
    private void showPickupUnavailable() {
        DealUtils.setText(statusText, getContext().getString(StringIds.order_info_pickup_title));
        DealUtils.setVisibility(View.GONE, statusText);
        DealUtils.setVisibility(View.VISIBLE, paymentSection, isCompact() ? null : listDivider);

        DealUtils.setVisibility(View.VISIBLE, storeInfoSection, isCompact() ? null : listDivider);
        refreshVisibility();
    }

    private void showStoreInfo() {
        // Shows the store details container; the two store dividers are passed only in full mode.
        DealUtils.setVisibility(View.VISIBLE, storeInfoContainer, isCompact() ? null : storeDivider, isCompact() ? null : storeHoursDivider);
        refreshVisibility();
    }

    /**
     * colorId holds a resolved colour value, not a resource id, because it goes straight to
     * setBackgroundColor. A null array stops with a warning. Null entries, such as ids not present
     * in the inflated layout, are skipped so the remaining views are still styled.
     */
    private void applyColor(int colorId, View... view) {
        if (view == null) {
            Logger2.warn("OrderInfoLayout", "Unable to find view to configure color.");
            return;
        }
        for (View v : view) {
            if (v == null) {
                Logger2.warn("OrderInfoLayout", "Empty view passed to configure color");
                continue;
            }
            v.setBackgroundColor(colorId);
        }
    }

    /**
     * Null handling matches applyColor. Each view's existing layout params are reused with only
     * the height changed, so width and margins stay as inflated.
     */
    private void applyHeight(int height, View... view) {
        if (view == null) {
            Logger2.warn("OrderInfoLayout", "Unable to find view to configure height.");
            return;
        }
        for (View v : view) {
            if (v == null) {
                Logger2.warn("OrderInfoLayout", "Empty view passed to configure height.");
                continue;
            }
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    /**
     * Looks up the address views in the inflated layout; this must run after inflate, or every
     * lookup returns null.
     */
    private void bindAddressViews() {
        statusText = (TextView) findViewById(ViewIds.order_info_status_text);
        headerView = findViewById(ViewIds.order_info_header);
        footerView = findViewById(ViewIds.order_info_footer);
        addressSection = (LinearLayout) findViewById(ViewIds.order_info_address_section);
        nameText = (TextView) findViewById(ViewIds.order_info_name);
        addressStatusText = (TextView) findViewById(ViewIds.order_info_address);
        contactText = (TextView) findViewById(ViewIds.order_info_contact);

    }

    private void bindRowViews() {
        sectionContainer = (LinearLayout) findViewById(ViewIds.order_info_items_section);
        rowContainer = (LinearLayout) findViewById(ViewIds.order_info_items_container);
        rowDivider = findViewById(ViewIds.order_info_items_divider);
    }

    private void bindStoreViews() {
        storeDivider = findViewById(ViewIds.order_info_store_divider);
        storeInfoSection = (LinearLayout) findViewById(ViewIds.order_info_store_section);
        listDivider = findViewById(ViewIds.order_info_pickup_divider);
        spacerView = findViewById(ViewIds.order_info_pickup_spacer);
        paymentSection = (LinearLayout) findViewById(ViewIds.order_info_pickup_section);

        pickupNameText = (TextView) findViewById(ViewIds.order_info_pickup_name);
        addressLine1Text = (TextView) findViewById(ViewIds.order_info_pickup_line1);
        addressLine2Text = (TextView) findViewById(ViewIds.order_info_pickup_line2);
        addressLine3Text = (TextView) findViewById(ViewIds.order_info_pickup_line3);
        addressLine4Text = (TextView) findViewById(ViewIds.order_info_pickup_line4);

        storeHoursDivider = findViewById(ViewIds.order_info_store_hours_divider);
        storeInfoContainer = (LinearLayout) findViewById(ViewIds.order_info_store_container);
        storeNameText = (TextView) findViewById(ViewIds.order_info_store_name);
        storeCityText = (TextView) findViewById(ViewIds.order_info_store_city);
        storeZipText = (TextView) findViewById(ViewIds.order_info_store_zip);
        storeHoursText = (TextView) findViewById(ViewIds.order_info_store_hours);
        storePhoneText = (TextView) findViewById(ViewIds.order_info_store_phone);
        storeAddressText = (TextView) findViewById(ViewIds.order_info_store_address);
    }

    /**
     * Builds one item row, styles it with the current divider settings and appends it.
     * applyDividerStyle also calls showDividers, which makes the items section visible again after
     * clearRows hid it.
     */
    public void addItemRow(int quantity, String imageUrl, String productName, String skuNo, boolean showPriceInfo, double price, boolean showBeforeAfterPrice) {
        OrderItemRow row = new OrderItemRow(getContext());
        row.bind(quantity, imageUrl, productName, skuNo, showPriceInfo, price, showBeforeAfterPrice);
        applyDividerStyle(row);
        rowContainer.addView(row);

        // The description is built from two string resources only, not from product data; rows
        // without an image leave it unchanged.
        if (!StringUtils2.isEmpty(imageUrl))
            sectionContainer.setContentDescription(getContext().getString(StringIds.order_info_items_description) + getContext().getString(StringIds.order_info_items_description_suffix));
    }

    /**
     * Same flow as addItemRow, but for a shipment row.
     */
    public void addAddressRow(String orderNumber, String deliveryDate, String deliveryAddress, String programName, String shippingMethod, String trackingNumber, String trackingStatus, String orderDetailRefId) {
        AddressRow row = new AddressRow(getContext());
        row.bind(orderNumber, deliveryDate, deliveryAddress, programName, shippingMethod, trackingNumber, trackingStatus, orderDetailRefId);
        applyDividerStyle(row);
        rowContainer.addView(row);

        // The description is rewritten only when all four values are non-empty, joined by single
        // spaces. For example, "A1", "Mon", "X St" and "P" add "A1 Mon X St P" after the resource
        // text. A later qualifying row replaces it.
        if (!StringUtils2.isEmpty(orderNumber) && !StringUtils2.isEmpty(deliveryDate) && !StringUtils2.isEmpty(programName) && !StringUtils2.isEmpty(deliveryAddress)) {
            sectionContainer.setContentDescription(getContext().getString(StringIds.order_info_items_description) + orderNumber + " " + deliveryDate + " " + deliveryAddress + " " + programName);
        }
    }

    /**
     * Depends on bindViews having run, since the spacing, bottom divider and dividerViews calls
     * all write to bound views. A null attrs skips styling, and the field defaults stay.
     */
    protected void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleAttributes.OrderInfoLayout,
                    0, 0);
            // An exception at any step is logged, and the attributes after the failing one are not
            // applied; recycle still runs in finally.
            try {
                autoVisibility =
                        ta.getBoolean(StyleAttributes.OrderInfoLayout_autoVisibility, false);
                hideDivider = ta.getBoolean(StyleAttributes.OrderInfoLayout_hideDivider, false);
                setItemSpacingHorizontal(ta.getDimensionPixelSize(StyleAttributes.OrderInfoLayout_itemSpacingHorizontal, 0));
                setShowBottomDivider(ta.getBoolean(StyleAttributes.OrderInfoLayout_showBottomDivider, false));

                /* Read the divider color. */
                dividerColor = ta.getColor(StyleAttributes.OrderInfoLayout_dividerColor,
                        context.getResources().getColor(ColorIds.order_info_divider));
                /* Apply divider color to the appropriate views. */
                applyColor(dividerColor, dividerViews);
                /* Apply divider height to the appropriate views. */
                dividerHeight = ta.getDimensionPixelSize(StyleAttributes.OrderInfoLayout_dividerHeight, 1);
                // Height is applied after colour, over the same dividerViews array, so a view not
                // found in the layout is skipped both times.
                applyHeight(dividerHeight, dividerViews);

            } catch (Exception e) {
                Logger2.error("OrderInfoLayout", "Error applying attributes", e);
            } finally {
                // releasing the TypedArray so it can be reused
                ta.recycle();
            }
        }
        // Runs even with null attrs, so the first visibility check sees the sections as inflated;
        // with autoVisibility false, the default, it does nothing.
        updateVisibility();
    }

    /**
     * When auto visibility is on, hides this layout if all of its sections are gone
     * and shows it otherwise.
     */
    protected void updateVisibility() {
        if (!autoVisibility) {
            return;
        }
        // The layout counts as empty only when the items, store, payment and address sections are
        // all GONE. INVISIBLE does not match GONE, so one INVISIBLE section keeps the layout
        // shown.
        if (sectionContainer.getVisibility() == GONE && storeInfoSection.getVisibility() == GONE && paymentSection.getVisibility() == GONE && addressSection.getVisibility() == GONE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Removes every row and hides the items section with its divider; the next added row shows
     * them again through showDividers, unless dividers are suppressed.
     */
    public void clearRows() {
        rowContainer.removeAllViews();
        hideRowDivider();
    }

    /**
     * Reads layoutMode, so the result is meaningful only after initView has read the attribute.
     */
    protected int getLayout() {
        if (isCompact()) {
            return LayoutIds.order_info_layout_compact;
        }
        return LayoutIds.order_info_layout;
    }

    /**
     * While true, showDividers returns early. showDividers is the only method here that sets
     * sectionContainer VISIBLE, so while suppressed the items section stays as it was.
     */
    private boolean dividersSuppressed;

    /**
     * Turning suppression on hides the items section and divider at once; turning it off shows
     * nothing until the next showDividers call.
     */
    public void setDividersSuppressed(boolean suppress) {
        dividersSuppressed = suppress;
        if (suppress) {
            hideRowDivider();
        }
    }

    public void hideRowDivider() {
        DealUtils.setVisibility(View.GONE, sectionContainer, rowDivider);
        refreshVisibility();
    }

    /**
     * Also hides listDivider, which the pickup and store sections share.
     */
    public void hideAddressSection() {
        DealUtils.setVisibility(View.GONE, addressSection, headerView);
        listDivider.setVisibility(GONE);
        refreshVisibility();
    }

    public void hidePaymentSection() {
        DealUtils.setVisibility(View.GONE, paymentSection, listDivider);
    }

    /**
     * Hides both pickup-related sections together with listDivider; setPickupInfo uses it when all
     * counted pickup values are empty.
     */
    public void hideStoreSection() {
        DealUtils.setVisibility(View.GONE, paymentSection, listDivider);
        DealUtils.setVisibility(View.GONE, storeInfoSection, listDivider);

        refreshVisibility();
    }

    public void hideStoreInfo() {

        DealUtils.setVisibility(View.GONE, storeInfoContainer, storeDivider, storeHoursDivider);
        refreshVisibility();
    }

    /**
     * layoutMode must be read before inflate, because getLayout picks the layout from it. The same
     * attribute set is read again later, in readAttributes, once the views exist.
     */
    protected void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleAttributes.OrderInfoLayout,
                    0, 0);
            try {
                int mode = ta.getInteger(StyleAttributes.OrderInfoLayout_layoutMode, 0);
                layoutMode = mode;
            } catch (Exception e) {
                Logger2.error("OrderInfoLayout", "Unable to retrieve custom font attribute", e);
            } finally {
                ta.recycle();
            }
        }

        inflate(context, getLayout(), this);
        setOrientation(VERTICAL);
        // bindViews must come before readAttributes, because the styling calls write to the bound
        // views and to dividerViews.
        bindViews();
        readAttributes(context, attrs);
    }

    /**
     * Copies this layout's divider settings onto a new row, then shows the items section and its
     * divider through showDividers.
     */
    protected void applyDividerStyle(InfoRow row) {
        row.setHideDivider(hideDivider);
        row.setDividerColor(dividerColor);
        row.setDividerHeight(dividerHeight);
        showDividers();
    }

    /**
     * Whether the compact layout mode is set.
     */
    public boolean isCompact() {
        return layoutMode == 1;
    }

    /**
     * Re-checks visibility immediately, so turning this on can hide the layout at once if every
     * section is already GONE.
     */
    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateVisibility();
    }

    /**
     * Sets the left and right padding of all four sections and resets their top and bottom padding
     * to zero.
     */
    public void setItemSpacingHorizontal(int pixels) {
        sectionContainer.setPadding(pixels, 0, pixels, 0);
        storeInfoSection.setPadding(pixels, 0, pixels, 0);
        paymentSection.setPadding(pixels, 0, pixels, 0);
        addressSection.setPadding(pixels, 0, pixels, 0);
    }

    public void setShowBottomDivider(boolean show) {
        bottomDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * dividerViews is built after all lookups. Entries are null for ids the inflated layout lacks,
     * and applyColor and applyHeight skip those.
     */
    protected void bindViews() {
        bindAddressViews();
        bindRowViews();
        bindStoreViews();

        bottomDivider = findViewById(ViewIds.order_info_bottom_divider);
        dividerViews = new View[]{rowDivider, listDivider, spacerView, storeDivider, headerView, footerView, bottomDivider};

    }

    protected void refreshVisibility() {

        updateVisibility();
    }

    /**
     * Sets the address.
     */
    public void setAddress(String customerNm, String addressStr, String contactStr) {
        if (isCompact()) {
            // Compact mode shows the address and contact on one line
            DealUtils.setText(nameText, null);
            // Example: address "12 Main St" and contact "C" give "12 Main St, C"; an empty contact
            // leaves just the address.
            DealUtils.setText(addressStatusText, addressStr + (StringUtils2.isEmpty(contactStr) ? "" : ", " + contactStr));
            DealUtils.setText(contactText, null);
        } else {
            DealUtils.setText(nameText, customerNm);
            DealUtils.setText(addressStatusText, addressStr);
            DealUtils.setText(contactText, contactStr);
        }

        // The section is hidden only when all three values are empty. Otherwise it is shown, and
        // its description appends the three values with no separator, so "N", "A" and "C" become
        // "NAC".
        if (EmptyUtils.areEmpty(customerNm, addressStr, contactStr))
            hideAddressSection();
        else {
            showEmptyAddress();
            addressSection.setContentDescription(getContext().getString(StringIds.order_info_address_description) + "\n" + customerNm + addressStr + contactStr);
        }
    }

    /**
     * showEmptyAddress writes the shipping title into statusText, so the optional clear has to
     * come after setAddress.
     */
    public void setAddressAndHide(String customerNm, String addressStr, String contactStr, boolean hideTxt) {
        setAddress(customerNm, addressStr, contactStr);
        if (hideTxt) {
            DealUtils.setText(statusText, null);
        }
    }

    /**
     * Only the first line goes through formatPhoneNumber. An empty fourth line hides its view, and
     * the fourth line is not part of the all-empty check that hides the store and payment
     * sections.
     */
    public void setPickupInfo(String customerNm, String addressLine1, String addressLine2, String addressLine3, String addressLine4) {
        DealUtils.setText(pickupNameText, customerNm);

        DealUtils.setText(addressLine1Text, DealUtils.formatPhoneNumber(addressLine1));
        DealUtils.setText(addressLine2Text, addressLine2);
        DealUtils.setText(addressLine3Text, addressLine3);
        if (!StringUtils2.isEmpty(addressLine4)) {
            DealUtils.setText(addressLine4Text, addressLine4);
        } else {
            addressLine4Text.setVisibility(View.GONE);
        }
        if (EmptyUtils.areEmpty(customerNm, addressLine1, addressLine2, addressLine3))
            hideStoreSection();
        else
            showPickupUnavailable();
    }

    /**
     * A null storeInfo hides only the store details container; otherwise the texts are filled and
     * the container is shown.
     */
    public void setStoreInfo(EcomStoreInfo storeInfo, String cityName, String stateName, String zipcode) {
        if (storeInfo != null) {
            DealUtils.setText(storeNameText, storeInfo.storeName);
            DealUtils.setText(storeCityText, cityName);
            DealUtils.setText(storeZipText, zipcode);
            DealUtils.setText(storePhoneText, DealUtils.formatPhoneNumber(storeInfo.phone));
            List<HashMap<String, String>> storeHours = storeInfo.storeHoursFormatted;
            String shText = null;
            // Hours stay null when the list is null or empty. Each map entry adds "key: value\n",
            // so {"Mon": "9-5"} adds "Mon: 9-5\n". Within one map, entries follow HashMap
            // iteration order, which is unspecified.
            if (storeHours != null && !storeHours.isEmpty()) {
                shText = "";
                for (HashMap<String, String> weekHours : storeHours) {
                    for (Map.Entry<String, String> item : weekHours.entrySet()) {
                        shText += (item.getKey() + ": " + item.getValue() + "\n");
                    }
                }
            }
            DealUtils.setText(storeHoursText, shText);
            // The separate fields are filled and then hidden; only storeAddressText is left to
            // show the combined text built below.
            storeHoursText.setVisibility(GONE);
            storeCityText.setVisibility(GONE);
            storeZipText.setVisibility(GONE);
            storePhoneText.setVisibility(GONE);
            storeNameText.setVisibility(GONE);

            // With a state, the text is "City, ST, 12345\n" followed by the formatted phone;
            // without one, the state part is dropped, giving "City, 12345\n" and the phone.
            if (!StringUtils2.isEmpty(stateName)) {
                storeAddressText.setText(cityName + ", " + stateName + ", " + zipcode + "\n" + DealUtils.formatPhoneNumber(storeInfo.phone));
            } else {
                storeAddressText.setText(cityName + ", " + zipcode + "\n" + DealUtils.formatPhoneNumber(storeInfo.phone));
            }

            showStoreInfo();
        } else {
            hideStoreInfo();
        }
    }

    /**
     * Show the item row dividers
     */
    public void showDividers() {
        if (dividersSuppressed) {
            // not allowed to show dividers
            return;
        }
        // Makes the items section and row divider visible, then re-checks auto visibility.
        DealUtils.setVisibility(View.VISIBLE, sectionContainer, rowDivider);
        refreshVisibility();
    }
}
