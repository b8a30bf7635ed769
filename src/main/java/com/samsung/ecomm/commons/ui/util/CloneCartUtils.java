/*
 * Turns an incoming deep link into one routing call on a CloneCartCallback, and asks the ecom
 * server to clone a quoted cart. handleDeeplink gathers the link's parameters from its fragment
 * and query with parseParams and fires the store, segment and back-header callbacks. It then sends
 * web addresses to the in-app web view or the fallback according to isAllowedHost, and every other
 * link to the page its host names, or to onError. startCloneCart is separate and posts a
 * cart-clone request on the shared event bus.
 */
package com.samsung.ecomm.commons.ui.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.ecom.net.ssoapi.model.SSOAuthReferralPayload;
import com.samsung.ecomm.commons.ui.StringIds;
import com.sec.android.milksdk.core.net.ecom.event.EcbRequest;
import com.sec.android.milksdk.core.net.ecom.event.EciCartClone;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.CampaignInfo;
import logging.Logger2;
import offer.ProductOffer;

/**
 * Deep links: the parameters of a link, the hosts the app's web views may open, and the routing
 * of a link to the page it names. A link names its page by its host
 * ({@code com.samsung.ecomm://pdp?id=SKU}); its parameters come from the query ("&amp;") and the
 * fragment ("#"); a web address opens in the app's web view when its host is allowed.
 */
public class CloneCartUtils {

    /**
     * This is the log tag for this class's Logger2.debug calls.
     */
    private static final String TAG = "CloneCartUtils";

    /** What a deep link opens or does; each link reaches one of the open/go methods. */
    public interface CloneCartCallback {
        void addToCart(CampaignInfo campaignInfo, ProductOffer offer);

        void applyPromo(CampaignInfo campaignInfo, List<String> skus, List<String> promos);

        /** A link other than a clone-cart one arrived: a clone cart waiting for sign-in is dropped. */
        void cancelCloneCart();

        void gotoTab(int tabId, String tabTag, CampaignInfo campaignInfo, String parentTab);

        void handleStoreId(String storeId);

        void handleUserSegment(String segment);

        void initReferralUrl(SSOAuthReferralPayload authReferralPayload);

        void launchIntent(String intent, CampaignInfo campaignInfo);

        void onBackHeader(String backHeader);

        void onError(String message, String details, CampaignInfo campaignInfo);

        void onError(String message, CampaignInfo campaignInfo);

        void openCategory(String categoryId, CampaignInfo campaignInfo);

        void openCategory(String categoryId, String categoryName, CampaignInfo campaignInfo);

        void openDealCategory(String categoryId, CampaignInfo campaignInfo);

        void openEmailSupport(CampaignInfo campaignInfo);

        void openEppPage(CampaignInfo campaignInfo, Map<String, String> parameters);

        void openLiveCommerce(String videoId, CampaignInfo campaignInfo);

        void openMyOrders(CampaignInfo campaignInfo);

        void openMyReferralPage(CampaignInfo campaignInfo);

        void openOrder(String orderId, String lineId, CampaignInfo campaignInfo, String intentReferrer);

        void openPdp(String itemId, boolean launchProductOptions, CampaignInfo campaignInfo, String utmCampaign,
                     String productOptionTag);

        void openPlp(List<String> skuList, String title, CampaignInfo campaignInfo);

        /**
         * isSignIn is boxed, but handleDeeplink always passes true or false: true only for
         * signin=true, in any letter case.
         */
        void openCloneCart(String quoteId, CampaignInfo campaignInfo, Boolean isSignIn);

        void openPromoList(CampaignInfo campaignInfo, String promoId);

        void openRewards(CampaignInfo campaignInfo);

        void openRecentlyViewed(CampaignInfo campaignInfo);

        void openRT(CampaignInfo campaignInfo);

        /**
         * This receives web addresses whose host is not allowed: either a whole http(s) link, or
         * the decoded url parameter of a webview link.
         */
        void openUrlFallback(String url, CampaignInfo campaignInfo);

        void openWishList(CampaignInfo campaignInfo);

        void openWebView(String url, CampaignInfo campaignInfo);

        /**
         * origIntent is the full incoming link, while url holds only its scheme, authority and
         * path.
         */
        void openWebView(String url, CampaignInfo campaignInfo, Uri origIntent);

        void openWebView(String url, CampaignInfo campaignInfo, boolean isModal, boolean isFullScreen,
                         boolean hideHeader, String tag);

        void shoppingCart(CampaignInfo campaignInfo);

        void verifyEPP(String eppProgType, String encryptedEmail);
    }

    /**
     * Routes the link to the callback's method for the page it names. The parameters
     * {@code storeid}, {@code segment} and {@code backheader} of any link reach the callback first.
     * A link the app does not know, or one that lacks what its page needs, reaches onError.
     *
     * @param intentReferrer the app the link came from, or null
     */
    public static void handleDeeplink(Uri uri, CloneCartCallback callback, Context context, String intentReferrer) {
        // A null link or callback is ignored with no callback and no error. context is not checked
        // and must not be null, since getString is called on it.
        if (uri == null || callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The fragment is parsed before the query, and parseParams overwrites existing keys, so a
        // name in both keeps the query's value: pdp?id=A#id=B opens id A. Keys stay
        // case-sensitive.
        parseParams(uri.getEncodedFragment(), params, "#");
        parseParams(uri.getEncodedQuery(), params, "&");
        CampaignInfo campaign = CampaignInfo.fromParams(params);
        // Only the host is lower-cased for matching. A link with no host becomes the empty string
        // and reaches the default onError, or for web addresses fails isAllowedHost.
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        String unsupported = context.getString(StringIds.DEEPLINK_NOT_SUPPORTED);
        Logger2.debug(TAG, "deep link " + uri);

        // Any link other than clonecart, including web addresses and unknown links, drops a
        // pending clone cart before routing.
        if (!"clonecart".equals(host)) {
            callback.cancelCloneCart();
        }
        // These three reach the callback before any routing, even when the link later ends in
        // onError or a web view.
        if (params.containsKey("storeid")) {
            callback.handleStoreId(params.get("storeid"));
        }
        if (params.containsKey("segment")) {
            callback.handleUserSegment(params.get("segment"));
        }
        if (params.containsKey("backheader")) {
            callback.onBackHeader(params.get("backheader"));
        }

        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            if (isAllowedHost(host)) {
                callback.openWebView(scheme + "://" + uri.getEncodedAuthority() + uri.getEncodedPath(), campaign, uri);
            } else {
                callback.openUrlFallback(uri.toString(), campaign);
            }
            return;
        }

        String id = params.get("id");
        switch (host) {
            case "pdp":
            case "product":
                if (TextUtils.isEmpty(id)) {
                    callback.onError(unsupported, campaign);
                } else {
                    // options is true only for the text true in any case, so options=1 gives
                    // false. The whole link string goes in as utmCampaign, and tag may be null.
                    callback.openPdp(id, "true".equalsIgnoreCase(params.get("options")), campaign, uri.toString(),
                            params.get("tag"));
                }
                break;
            case "plp":
                // plp and applypromo never fail: a missing list becomes an empty list and a
                // missing title is null.
                callback.openPlp(list(params.get("skus")), params.get("title"), campaign);
                break;
            case "category":
                if (TextUtils.isEmpty(id)) {
                    callback.onError(unsupported, campaign);
                } else if (params.containsKey("name")) {
                    callback.openCategory(id, params.get("name"), campaign);
                } else {
                    callback.openCategory(id, campaign);
                }
                break;
            case "deal":
                if (TextUtils.isEmpty(id)) {
                    callback.onError(unsupported, campaign);
                } else {
                    callback.openDealCategory(id, campaign);
                }
                break;
            case "addtocart":
                String sku = params.get("sku");
                if (TextUtils.isEmpty(sku)) {
                    callback.onError(unsupported, campaign);
                } else {
                    callback.addToCart(campaign, new ProductOffer(sku, quantity(params.get("qty"))));
                }
                break;
            case "applypromo":
                callback.applyPromo(campaign, list(params.get("skus")), list(params.get("promos")));
                break;
            case "cart":
                callback.shoppingCart(campaign);
                break;
            case "clonecart":
                String quoteId = params.get("quoteid");
                if (TextUtils.isEmpty(quoteId)) {
                    callback.onError(unsupported, campaign);
                } else {
                    callback.openCloneCart(quoteId, campaign, "true".equalsIgnoreCase(params.get("signin")));
                }
                break;
            case "tab":
                int tabId;
                // Integer.parseInt throws NumberFormatException for null too, so a missing id ends
                // in onError with tab=null, as does a value such as 2a. The break then leaves the
                // switch.
                try {
                    tabId = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    callback.onError(unsupported, "tab=" + id, campaign);
                    break;
                }
                callback.gotoTab(tabId, params.get("tag"), campaign, params.get("parent"));
                break;
            case "orders":
                callback.openMyOrders(campaign);
                break;
            case "order":
                // The order and line ids are passed unchecked and may be null. Only this route
                // receives intentReferrer.
                callback.openOrder(params.get("orderid"), params.get("lineid"), campaign, intentReferrer);
                break;
            case "referral":
                // A ref_url parameter turns the link into referral setup instead of opening the
                // referral page.
                if (params.containsKey("ref_url")) {
                    callback.initReferralUrl(referral(params));
                } else {
                    callback.openMyReferralPage(campaign);
                }
                break;
            case "rewards":
                callback.openRewards(campaign);
                break;
            case "recentlyviewed":
                callback.openRecentlyViewed(campaign);
                break;
            case "tradein":
                callback.openRT(campaign);
                break;
            case "wishlist":
                callback.openWishList(campaign);
                break;
            case "webview":
                String url = params.get("url");
                // The url value was already decoded by parseParams, so
                // url=https%3A%2F%2Fm.example.com%2Fx parses with host m.example.com. A missing
                // url gives a null host, which isAllowedHost rejects, and the empty check then
                // sends it to onError.
                String urlHost = url == null ? null : Uri.parse(url).getHost();
                if (!isAllowedHost(urlHost)) {
                    if (TextUtils.isEmpty(url)) {
                        callback.onError(unsupported, campaign);
                    } else {
                        callback.openUrlFallback(url, campaign);
                    }
                } else if (params.containsKey("modal") || params.containsKey("fullscreen")
                        || params.containsKey("hideheader") || params.containsKey("tag")) {
                    // Any one of modal, fullscreen, hideheader or tag being present selects the
                    // six-argument call. Each flag is true only for the text true, so modal=1
                    // opens with isModal false.
                    callback.openWebView(url, campaign, "true".equalsIgnoreCase(params.get("modal")),
                            "true".equalsIgnoreCase(params.get("fullscreen")),
                            "true".equalsIgnoreCase(params.get("hideheader")), params.get("tag"));
                } else {
                    callback.openWebView(url, campaign);
                }
                break;
            case "launchintent":
                String intentUrl = params.get("encodedurl");
                if (TextUtils.isEmpty(intentUrl)) {
                    callback.onError(unsupported, campaign);
                } else {
                    callback.launchIntent(intentUrl, campaign);
                }
                break;
            case "livecommerce":
                callback.openLiveCommerce(params.get("videoid"), campaign);
                break;
            case "support":
                callback.openEmailSupport(campaign);
                break;
            case "epp":
                // A progtype key selects verification, with email possibly null. Otherwise the
                // full parameter map, campaign and store keys included, goes to openEppPage.
                if (params.containsKey("progtype")) {
                    callback.verifyEPP(params.get("progtype"), params.get("email"));
                } else {
                    callback.openEppPage(campaign, params);
                }
                break;
            case "promotions":
                callback.openPromoList(campaign, params.get("promoid"));
                break;
            default:
                // Unknown hosts, including an empty one, report the whole link as the error
                // detail.
                callback.onError(unsupported, "link=" + uri, campaign);
                break;
        }
    }

    /** Asks the ecom server to clone the cart of the quote into the user's cart. */
    public static void startCloneCart(String quoteId, CampaignInfo campaignInfo) {
        // The campaign id in the log is null when no campaign is given.
        Logger2.debug(TAG, "clone cart " + quoteId + " of campaign "
                + (campaignInfo == null ? null : campaignInfo.getCampaignId()));
        // The request is only posted to the event bus; this method returns nothing and handles no
        // reply.
        EventBusHolder.getInstance().getBus().post(new EcbRequest(new EciCartClone(quoteId)));
    }

    /**
     * Splits on commas, trims each value and drops blanks, so "A, ,B," gives [A, B]. Null or empty
     * input gives a new empty list.
     */
    private static List<String> list(String commaSeparated) {
        List<String> values = new ArrayList<>();
        if (!TextUtils.isEmpty(commaSeparated)) {
            for (String value : Arrays.asList(commaSeparated.split(","))) {
                if (!value.trim().isEmpty()) {
                    values.add(value.trim());
                }
            }
        }
        return values;
    }

    private static int quantity(String qty) {
        try {
            // Missing, non-numeric or out-of-int-range text gives 1, and values below 1 are raised
            // to 1: qty=0 or qty=-3 give 1, and qty=5 gives 5.
            return qty == null ? 1 : Math.max(1, Integer.parseInt(qty));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static SSOAuthReferralPayload referral(Map<String, String> params) {
        // Each of the five fields takes its parameter as-is, and missing ones stay null.
        SSOAuthReferralPayload payload = new SSOAuthReferralPayload();
        payload.ref_url = params.get("ref_url");
        payload.cid = params.get("cid");
        payload.marketid = params.get("marketid");
        payload.name = params.get("name");
        payload.sid = params.get("sid");
        return payload;
    }

    /**
     * The domains whose hosts (the domain and its sub-domains) web views may open: the system
     * property {@code ecomm.allowed.hosts}, comma separated.
     */
    public static final String ALLOWED_HOSTS_PROPERTY = "ecomm.allowed.hosts";

    /** Adds each name=value pair of the text, split by the delimiter, to the map (values decoded). */
    public static void parseParams(String params, Map<String, String> map, String delimiter) {
        // delimiter goes to String.split, which reads it as a regular expression. # and & match
        // themselves, but a delimiter with regex meaning would split differently.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        for (String pair : params.split(delimiter)) {
            // Only the first = splits, so a=b=c gives key a with value b=c. A pair with no =, or
            // one starting with =, is skipped, and only the value is decoded.
            int equals = pair.indexOf('=');
            if (equals > 0) {
                map.put(pair.substring(0, equals), Uri.decode(pair.substring(equals + 1)));
            }
        }
    }

    /** whether the host is one of the allowed domains or a sub-domain of one */
    public static boolean isAllowedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // The property is read on every call, so a change takes effect at once. When it is unset
        // it yields no domains, and every host is rejected.
        String domains = System.getProperty(ALLOWED_HOSTS_PROPERTY, "");
        for (String domain : domains.split(",")) {
            // Entries are trimmed and lower-cased, and empty ones from stray commas are skipped.
            domain = domain.trim().toLowerCase();
            if (domain.isEmpty()) {
                continue;
            }
            String lower = host.toLowerCase();
            // A sub-domain must end with a dot plus the domain. With example.com listed,
            // shop.example.com and example.com pass but badexample.com does not.
            if (lower.equals(domain) || lower.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
