/*
 * Holds the string tags that name pages, so the code showing a page and the code finding it by tag
 * agree on one value.
 */
package com.samsung.ecomm.commons.ui.fragment;

/**
 * The tags of the app's pages: a NavigationHost shows the page a tag names.
 */
public final class FragmentTags {

    /**
     * WEB_VIEW, WEB_VIEW_TAG and WebViewArgKeys.FRAGMENT_TAG all resolve to this one string, so
     * each names the same web page, and changing WEB_VIEW changes all three.
     */
    public static final String WEB_VIEW = "web_view";
    public static final String WEB_VIEW_TAG = WEB_VIEW;
    public static final String CART = "cart";
    public static final String MY_ORDERS = "my_orders";
    public static final String ORDER_DETAILS = "order_details";
    public static final String MY_REFERRAL = "my_referral";
    public static final String PRODUCT_DETAIL = "product_detail";
    public static final String PRODUCT_LIST = "product_list";
    public static final String PROMO_LIST = "promo_list";
    public static final String RECENTLY_VIEWED = "recently_viewed";
    public static final String RESIDUAL_TRADE_IN = "residual_trade_in";
    public static final String WISH_LIST = "wish_list";
    public static final String ACCOUNT_MENU = "account_menu";
    public static final String DEAL_CATEGORY = "deal_category";
    public static final String EMAIL_SUPPORT = "email_support";
    public static final String EPP = "epp";
    public static final String CATEGORY = "category";
    public static final String REWARDS = "rewards";
    public static final String DEVICE_DETAIL = "device_detail";

    /**
     * The private constructor blocks instances, since the class holds only static constants.
     */
    private FragmentTags() {
    }
}
