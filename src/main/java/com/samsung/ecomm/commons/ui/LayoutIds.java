/*
 * Layout resource ids gathered as constants for the app's screens and views; each field holds the
 * id of its R.layout entry and nothing else.
 */
package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The layouts of the app's screens.
 */
public final class LayoutIds {

    public static final int POPUP_ACTIVITY = R.layout.popup_activity;
    public static final int warningBox = R.layout.warning_box;
    public static final int countDownView = R.layout.count_down_view;
    public static final int pick_up_method_view = R.layout.pick_up_method_view;
    public static final int app_stack_item = R.layout.app_stack_item;
    public static final int app_stack_item_b2b = R.layout.app_stack_item_b2b;
    public static final int app_stack_footer = R.layout.app_stack_footer;
    public static final int order_info_layout = R.layout.order_info_layout;
    public static final int order_info_layout_compact = R.layout.order_info_layout_compact;

    /**
     * Ids for the live commerce shop fragment and its SKU item rows.
     */
    public static final int fragment_live_commerce_shop = R.layout.fragment_live_commerce_shop;
    public static final int live_commerce_sku_item = R.layout.live_commerce_sku_item;

    /**
     * Private, so the class is never instantiated and only its static ids are used.
     */
    private LayoutIds() {
    }
}
