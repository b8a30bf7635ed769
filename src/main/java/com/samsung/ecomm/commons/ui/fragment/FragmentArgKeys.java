/*
 * Names the Bundle keys pages are opened with, so the caller putting an argument and the page
 * reading it agree on one string.
 */
package com.samsung.ecomm.commons.ui.fragment;

/**
 * The keys of the arguments the app's pages are opened with.
 */
public final class FragmentArgKeys {

    public static final String ADD_TO_CART_ITEM = "add_to_cart_item";
    public static final String SKUS = "skus";
    public static final String PROMOS = "promos";
    /**
     * WebLauncher.openUrl puts the title under this key only when a title is given, so a reader
     * must allow it to be absent.
     */
    public static final String TITLE = "title";
    public static final String SKU = "sku";
    public static final String PRODUCT_NAME = "product_name";
    public static final String LAUNCH_PRODUCT_OPTIONS = "launch_product_options";
    public static final String HAS_CONFIGURATOR = "has_configurator";
    public static final String PRODUCT_OPTION_TAG = "product_option_tag";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String ROOT_ID = "root_id";
    public static final String ORDER_ID = "order_id";
    public static final String LINE_ID = "line_id";
    public static final String API_VERSION = "api_version";
    public static final String IS_GUEST = "is_guest";
    public static final String SOURCE = "source";
    public static final String FULL_SCREEN = "full_screen";
    public static final String MODAL = "modal";

    /**
     * The private constructor blocks instances of this constant holder.
     */
    private FragmentArgKeys() {
    }
}
