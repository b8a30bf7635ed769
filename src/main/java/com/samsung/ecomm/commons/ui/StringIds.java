/*
 * String resource ids gathered as constants so screens refer to their texts through one class;
 * each field holds the id of its R.string entry. The fields are grouped by feature. Every
 * deep-link constant points at a resource whose name begins with deeplink_, and all of those
 * constant names except the last drop that prefix.
 */
package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The texts the app's screens show.
 */
public final class StringIds {

    /**
     * Not part of the deep-link group: its resource is open_link_error.
     */
    public static final int OPEN_LINK_ERROR = R.string.open_link_error;

    /**
     * The deep-link messages: upper-case constants over lower-case deeplink_ resource names.
     */
    public static final int EPP_STORE_JOINED = R.string.deeplink_epp_store_joined;
    public static final int PREFERENCE_UPDATE_ERROR = R.string.deeplink_preference_update_error;
    public static final int PRIVATE_STORE_JOINED_FORMAT = R.string.deeplink_private_store_joined_format;
    public static final int EPP_VALIDATION_ERROR = R.string.deeplink_epp_validation_error;
    public static final int EPP_VALIDATION_SUCCESS = R.string.deeplink_epp_validation_success;
    public static final int DEAL_CATEGORY_EMPTY = R.string.deeplink_deal_category_empty;
    public static final int DEAL_CATEGORY_NOT_FOUND = R.string.deeplink_deal_category_not_found;
    public static final int EPP_EMAIL_MISSING = R.string.deeplink_epp_email_missing;
    public static final int PRODUCT_TYPE_NOT_SUPPORTED = R.string.deeplink_product_type_not_supported;
    public static final int PRODUCT_NOT_FOUND = R.string.deeplink_product_not_found;
    public static final int PRODUCT_LIST_TITLE = R.string.deeplink_product_list_title;
    public static final int CATEGORY_EMPTY = R.string.deeplink_category_empty;
    public static final int CATEGORY_NOT_FOUND = R.string.deeplink_category_not_found;
    public static final int RECENTLY_VIEWED_EMPTY = R.string.deeplink_recently_viewed_empty;
    public static final int CHOOSER_TITLE = R.string.deeplink_chooser_title;
    public static final int DEEPLINK_NOT_SUPPORTED = R.string.deeplink_not_supported;

    /**
     * From here on, each constant's name matches its resource name exactly.
     */
    public static final int expand_text = R.string.expand_text;
    public static final int collapse_text = R.string.collapse_text;

    /**
     * Pick-up texts: titles, a description and the unavailable texts for delivery and in-store.
     */
    public static final int pick_up_delivery_title = R.string.pick_up_delivery_title;
    public static final int pick_up_in_store_title = R.string.pick_up_in_store_title;
    public static final int pick_up_delivery_description = R.string.pick_up_delivery_description;
    public static final int pick_up_delivery_unavailable = R.string.pick_up_delivery_unavailable;
    public static final int pick_up_in_store_unavailable = R.string.pick_up_in_store_unavailable;

    /**
     * App stack item and footer texts.
     */
    public static final int app_stack_default_description = R.string.app_stack_default_description;
    public static final int app_stack_footer_title = R.string.app_stack_footer_title;
    public static final int app_stack_footer_action = R.string.app_stack_footer_action;
    public static final int app_stack_quantity_format = R.string.app_stack_quantity_format;
    public static final int app_stack_per_trial = R.string.app_stack_per_trial;

    /**
     * Order info texts, followed by the order item total format.
     */
    public static final int order_info_shipping_title = R.string.order_info_shipping_title;
    public static final int order_info_pickup_title = R.string.order_info_pickup_title;
    public static final int order_info_items_description = R.string.order_info_items_description;
    public static final int order_info_items_description_suffix = R.string.order_info_items_description_suffix;
    public static final int order_info_address_description = R.string.order_info_address_description;
    public static final int order_item_total_format = R.string.order_item_total_format;

    /**
     * The you-save and trade-in price texts.
     */
    public static final int you_save_format = R.string.you_save_format;
    public static final int trade_in_price_format = R.string.trade_in_price_format;

    /**
     * Private, so the class is never instantiated and only its static ids are used.
     */
    private StringIds() {
    }
}
