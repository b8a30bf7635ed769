/*
 * Turns each navigation request into a page tag plus a Bundle and passes both to the host's
 * openPage through one private helper. Methods that take a caller's Bundle pass it on unchanged.
 * The others build a new Bundle from their parameters under FragmentArgKeys names. The helper
 * drops the request with a warning when the host is null and replaces a null Bundle with an empty
 * one, so openPage never receives null arguments.
 */
package com.samsung.ecomm.commons.ui;

import android.content.Context;
import android.os.Bundle;

import com.samsung.ecomm.commons.ui.fragment.FragmentArgKeys;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.samsung.ecomm.commons.ui.fragment.WebViewArgKeys;

import java.util.ArrayList;

import logging.Logger2;

/**
 * Opens the app's pages on a NavigationHost: each call names its page by tag and puts what the
 * page needs in its arguments. Without a host there is nowhere to show a page: the call is logged.
 */
public class AppRouter {

    private static final String TAG = "AppRouter";

    /**
     * Pages given the caller's Bundle pass it through unchanged; the page reads whatever keys the
     * caller put in it.
     */
    public void openCart(NavigationHost host, Bundle args) {
        open(host, FragmentTags.CART, args);
    }

    public void openMyOrders(NavigationHost host) {
        open(host, FragmentTags.MY_ORDERS, null);
    }

    public void openMyReferral(NavigationHost host) {
        open(host, FragmentTags.MY_REFERRAL, null);
    }

    public void openOrderDetails(NavigationHost host, String orderId, String lineId, String apiVersion,
                                 boolean isGuest, String source) {
        Bundle args = new Bundle();
        // Each of the five values goes under its own key; Bundle accepts a null string, so a null
        // value is stored under its key.
        args.putString(FragmentArgKeys.ORDER_ID, orderId);
        args.putString(FragmentArgKeys.LINE_ID, lineId);
        args.putString(FragmentArgKeys.API_VERSION, apiVersion);
        args.putBoolean(FragmentArgKeys.IS_GUEST, isGuest);
        args.putString(FragmentArgKeys.SOURCE, source);
        open(host, FragmentTags.ORDER_DETAILS, args);
    }

    public void openProductDetail(NavigationHost host, String productName, String sku,
                                  boolean launchProductOptions, boolean hasConfigurator, String productOptionTag) {
        Bundle args = new Bundle();
        args.putString(FragmentArgKeys.PRODUCT_NAME, productName);
        args.putString(FragmentArgKeys.SKU, sku);
        args.putBoolean(FragmentArgKeys.LAUNCH_PRODUCT_OPTIONS, launchProductOptions);
        args.putBoolean(FragmentArgKeys.HAS_CONFIGURATOR, hasConfigurator);
        args.putString(FragmentArgKeys.PRODUCT_OPTION_TAG, productOptionTag);
        open(host, FragmentTags.PRODUCT_DETAIL, args);
    }

    /** A list of the given products under the title (and the link's own title, if any). */
    public void openProductListPage(NavigationHost host, String title, ArrayList<String> skus, String linkTitle) {
        Bundle args = new Bundle();
        // The link's title wins when present. With title "Phones" and link title "Sale" the page
        // shows "Sale"; with a null link title it shows "Phones".
        args.putString(FragmentArgKeys.TITLE, linkTitle != null ? linkTitle : title);
        args.putStringArrayList(FragmentArgKeys.SKUS, skus);
        open(host, FragmentTags.PRODUCT_LIST, args);
    }

    /** The products of a category. */
    public void openProductList(NavigationHost host, String categoryId, String categoryName) {
        // Uses the same PRODUCT_LIST tag as the SKU list above, but the page is described by
        // category keys instead of SKUS.
        Bundle args = new Bundle();
        args.putString(FragmentArgKeys.CATEGORY_ID, categoryId);
        args.putString(FragmentArgKeys.CATEGORY_NAME, categoryName);
        open(host, FragmentTags.PRODUCT_LIST, args);
    }

    public void openPromoList(NavigationHost host, Bundle args) {
        open(host, FragmentTags.PROMO_LIST, args);
    }

    public void openRecentlyViewed(NavigationHost host, Context context) {
        open(host, FragmentTags.RECENTLY_VIEWED, null);
    }

    public void openResidualTradeIn(NavigationHost host, Bundle args) {
        open(host, FragmentTags.RESIDUAL_TRADE_IN, args);
    }

    public void openWishList(NavigationHost host) {
        open(host, FragmentTags.WISH_LIST, null);
    }

    public void openWebView(NavigationHost host, String url, Bundle args, String tag, boolean isFullScreen) {
        // Web pages opened this way are never modal.
        openWebViewPage(host, url, args, tag, isFullScreen, false);
    }

    public void openWebViewPage(NavigationHost host, String url, Bundle args, String tag, boolean isFullScreen,
                                boolean isModal) {
        // A given Bundle is written into directly, so the caller's own object gains the URL and
        // the two flags, overwriting any values those keys held.
        Bundle pageArgs = args != null ? args : new Bundle();
        pageArgs.putString(WebViewArgKeys.URL, url);
        pageArgs.putBoolean(FragmentArgKeys.FULL_SCREEN, isFullScreen);
        pageArgs.putBoolean(FragmentArgKeys.MODAL, isModal);
        // Without a tag, the page opens under the generic WEB_VIEW tag.
        open(host, tag != null ? tag : FragmentTags.WEB_VIEW, pageArgs);
    }

    public void openAccountMenu(NavigationHost host, Bundle args) {
        open(host, FragmentTags.ACCOUNT_MENU, args);
    }

    /** The deals of a category under the given root of the catalog. */
    public void openDealCategory(NavigationHost host, String categoryId, String categoryName, int rootId) {
        Bundle args = new Bundle();
        args.putString(FragmentArgKeys.CATEGORY_ID, categoryId);
        args.putString(FragmentArgKeys.CATEGORY_NAME, categoryName);
        // The root id is stored as an int, unlike the string category keys.
        args.putInt(FragmentArgKeys.ROOT_ID, rootId);
        open(host, FragmentTags.DEAL_CATEGORY, args);
    }

    public void openEmailSupport(NavigationHost host, Bundle args) {
        open(host, FragmentTags.EMAIL_SUPPORT, args);
    }

    public void openEppPage(NavigationHost host, Bundle args) {
        open(host, FragmentTags.EPP, args);
    }

    private static void open(NavigationHost host, String tag, Bundle args) {
        // With a null host, the call ends after a warning: no page opens and nothing is thrown.
        if (host == null) {
            Logger2.warn(TAG, "no host to open " + tag);
            return;
        }
        // Null arguments become an empty Bundle.
        host.openPage(tag, args != null ? args : new Bundle());
    }
}
