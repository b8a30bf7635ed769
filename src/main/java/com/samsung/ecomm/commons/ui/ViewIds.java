/*
 * Re-exports generated R.id values as named constants that screens and custom views pass to
 * findViewById. Each field is a plain int identifier, grouped by the prefix of its resource name.
 * Naming style varies between groups (upper case, camel case, snake case) without changing what
 * the values are.
 */
package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The views the app's screens look up.
 */
public final class ViewIds {

    /**
     * findViewById searches a view's subtree and returns the first view carrying the id, or null
     * when none does. An id need only be unique within the hierarchy searched, so callers must
     * expect null from layouts that lack it.
     */
    public static final int CLOSE_BUTTON = R.id.close_button;
    public static final int CONTENT_VIEW = R.id.content_view;
    public static final int DISMISS_BUTTON = R.id.dismiss_button;
    public static final int IMAGE_VIEW = R.id.image_view;
    /**
     * warningActions, warningFirstAction and warningSecondAction are distinct ids, so the
     * container and each action inside it are found with separate lookups.
     */
    public static final int warningTitle = R.id.warning_title;
    public static final int warningContent = R.id.warning_content;
    public static final int warningClose = R.id.warning_close;
    public static final int warningActions = R.id.warning_actions;
    public static final int warningInfo = R.id.warning_info;
    public static final int warningFirstAction = R.id.warning_first_action;
    public static final int warningSecondAction = R.id.warning_second_action;

    public static final int expandable_text = R.id.expandable_text;
    public static final int expand_collapse_icon = R.id.expand_collapse_icon;
    public static final int expand_collapse_label = R.id.expand_collapse_label;

    /**
     * The count-down ids cover a day, hour, minute and second value, with label and unit ids only
     * for days and hours; minutes and seconds have value ids alone.
     */
    public static final int countDownTitle = R.id.count_down_title;
    public static final int countDownTimeContainer = R.id.count_down_time_container;
    public static final int countDownLeftText = R.id.count_down_left_text;
    public static final int countDownDayValue = R.id.count_down_day_value;
    public static final int countDownDayLabel = R.id.count_down_day_label;
    public static final int countDownDayUnit = R.id.count_down_day_unit;
    public static final int countDownHourValue = R.id.count_down_hour_value;
    public static final int countDownHourLabel = R.id.count_down_hour_label;
    public static final int countDownHourUnit = R.id.count_down_hour_unit;
    public static final int countDownMinuteValue = R.id.count_down_minute_value;
    public static final int countDownSecondValue = R.id.count_down_second_value;
    public static final int countDownRemainingCount = R.id.count_down_remaining_count;
    public static final int countDownRemainingLabel = R.id.count_down_remaining_label;

    /**
     * The pick-up ids come in matching sets for delivery and in-store (description, link, radio,
     * row, title). Only delivery has an unavailable id, while guideline and warning carry no
     * delivery or in-store part in their names.
     */
    public static final int pick_up_delivery_description = R.id.pick_up_delivery_description;
    public static final int pick_up_delivery_link = R.id.pick_up_delivery_link;
    public static final int pick_up_delivery_radio = R.id.pick_up_delivery_radio;
    public static final int pick_up_delivery_row = R.id.pick_up_delivery_row;
    public static final int pick_up_delivery_title = R.id.pick_up_delivery_title;
    public static final int pick_up_delivery_unavailable = R.id.pick_up_delivery_unavailable;
    public static final int pick_up_guideline = R.id.pick_up_guideline;
    public static final int pick_up_in_store_description = R.id.pick_up_in_store_description;
    public static final int pick_up_in_store_link = R.id.pick_up_in_store_link;
    public static final int pick_up_in_store_radio = R.id.pick_up_in_store_radio;
    public static final int pick_up_in_store_row = R.id.pick_up_in_store_row;
    public static final int pick_up_in_store_title = R.id.pick_up_in_store_title;
    public static final int pick_up_warning = R.id.pick_up_warning;

    /**
     * The app stack ids give price, old price and discount, and a left and a right label, each a
     * separate id, so each view is looked up on its own.
     */
    public static final int app_stack_icon = R.id.app_stack_icon;
    public static final int app_stack_name = R.id.app_stack_name;
    public static final int app_stack_subtitle = R.id.app_stack_subtitle;
    public static final int app_stack_quantity = R.id.app_stack_quantity;
    public static final int app_stack_price = R.id.app_stack_price;
    public static final int app_stack_old_price = R.id.app_stack_old_price;
    public static final int app_stack_discount = R.id.app_stack_discount;
    public static final int app_stack_action_icon = R.id.app_stack_action_icon;
    public static final int app_stack_left_label = R.id.app_stack_left_label;
    public static final int app_stack_right_label = R.id.app_stack_right_label;
    public static final int app_stack_action = R.id.app_stack_action;
    public static final int footer_title = R.id.footer_title;
    public static final int footer_action = R.id.footer_action;

    /**
     * The order info ids follow its sections (header, address, pickup, store, items, footer), with
     * separate section, container and divider ids. order_info_pickup_line1 to line4 give four
     * separate pickup lines.
     */
    public static final int order_info_header = R.id.order_info_header;
    public static final int order_info_status_text = R.id.order_info_status_text;
    public static final int order_info_address_section = R.id.order_info_address_section;
    public static final int order_info_name = R.id.order_info_name;
    public static final int order_info_address = R.id.order_info_address;
    public static final int order_info_contact = R.id.order_info_contact;
    public static final int order_info_pickup_divider = R.id.order_info_pickup_divider;
    public static final int order_info_pickup_spacer = R.id.order_info_pickup_spacer;
    public static final int order_info_pickup_section = R.id.order_info_pickup_section;
    public static final int order_info_pickup_name = R.id.order_info_pickup_name;
    public static final int order_info_pickup_line1 = R.id.order_info_pickup_line1;
    public static final int order_info_pickup_line2 = R.id.order_info_pickup_line2;
    public static final int order_info_pickup_line3 = R.id.order_info_pickup_line3;
    public static final int order_info_pickup_line4 = R.id.order_info_pickup_line4;
    public static final int order_info_store_divider = R.id.order_info_store_divider;
    public static final int order_info_store_section = R.id.order_info_store_section;
    public static final int order_info_store_container = R.id.order_info_store_container;
    public static final int order_info_store_name = R.id.order_info_store_name;
    public static final int order_info_store_city = R.id.order_info_store_city;
    public static final int order_info_store_zip = R.id.order_info_store_zip;
    public static final int order_info_store_hours = R.id.order_info_store_hours;
    public static final int order_info_store_hours_divider = R.id.order_info_store_hours_divider;
    public static final int order_info_store_phone = R.id.order_info_store_phone;
    public static final int order_info_store_address = R.id.order_info_store_address;
    public static final int order_info_items_divider = R.id.order_info_items_divider;
    public static final int order_info_items_section = R.id.order_info_items_section;
    public static final int order_info_items_container = R.id.order_info_items_container;
    public static final int order_info_footer = R.id.order_info_footer;
    public static final int order_info_bottom_divider = R.id.order_info_bottom_divider;

    /**
     * loading_view is the id BaseLoadingFragment.setLoading looks up in the fragment's view. A
     * layout without it makes setLoading do nothing, as does a call before the view exists.
     */
    public static final int loading_view = R.id.loading_view;
    /**
     * live_commerce_loader is a different id from loading_view, so setLoading never shows or hides
     * it.
     */
    public static final int live_commerce_loader = R.id.live_commerce_loader;
    public static final int live_commerce_empty = R.id.live_commerce_empty;
    public static final int live_commerce_list = R.id.live_commerce_list;
    public static final int live_commerce_item = R.id.live_commerce_item;
    public static final int live_commerce_item_image = R.id.live_commerce_item_image;
    public static final int live_commerce_item_name = R.id.live_commerce_item_name;
    public static final int item_sale_price = R.id.item_sale_price;
    public static final int item_msrp = R.id.item_msrp;
    public static final int item_savings = R.id.item_savings;
    public static final int item_selected_indicator = R.id.item_selected_indicator;
    public static final int item_badge = R.id.item_badge;

    /**
     * The private constructor means the class cannot be instantiated from outside; it only holds
     * static ids.
     */
    private ViewIds() {
    }
}
