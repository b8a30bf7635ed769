package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The texts the app's screens show.
 */
public final class StringIds {

    public static final int OPEN_LINK_ERROR = R.string.open_link_error;

    public static final int expand_text = R.string.expand_text;
    public static final int collapse_text = R.string.collapse_text;

    public static final int pick_up_delivery_title = R.string.pick_up_delivery_title;
    public static final int pick_up_in_store_title = R.string.pick_up_in_store_title;
    public static final int pick_up_delivery_description = R.string.pick_up_delivery_description;
    public static final int pick_up_delivery_unavailable = R.string.pick_up_delivery_unavailable;
    public static final int pick_up_in_store_unavailable = R.string.pick_up_in_store_unavailable;

    public static final int app_stack_default_description = R.string.app_stack_default_description;
    public static final int app_stack_footer_title = R.string.app_stack_footer_title;
    public static final int app_stack_footer_action = R.string.app_stack_footer_action;
    public static final int app_stack_quantity_format = R.string.app_stack_quantity_format;
    public static final int app_stack_per_trial = R.string.app_stack_per_trial;

    public static final int order_info_shipping_title = R.string.order_info_shipping_title;
    public static final int order_info_pickup_title = R.string.order_info_pickup_title;
    public static final int order_info_items_description = R.string.order_info_items_description;
    public static final int order_info_items_description_suffix = R.string.order_info_items_description_suffix;
    public static final int order_info_address_description = R.string.order_info_address_description;
    public static final int order_item_total_format = R.string.order_item_total_format;

    private StringIds() {
    }
}
