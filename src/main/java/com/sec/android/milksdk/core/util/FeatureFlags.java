package com.sec.android.milksdk.core.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Features the app turns on by configuration; each is off until the configuration sets it.
 */
public class FeatureFlags {

    public static final String TV_SCHEDULING = "tv_scheduling";
    public static final String TV_DELIVERY = "tv_delivery";
    public static final String API_VERSION_4_1 = "api_version_4_1";
    public static final String TV_DELIVERY_SCHEDULING = "tv_delivery_scheduling";
    public static final String SERVER_PN = "server_pn";
    public static final String REMOTE_CONFIG = "remote_config";
    public static final String B2B = "b2b";
    public static final String B2B_STORE = "b2b_store";
    public static final String NEW_HOME = "new_home";
    public static final String LIVE_COMMERCE = "live_commerce";
    public static final String RESIDUAL_TRADE_IN = "residual_trade_in";
    public static final String EPP_LAYOUT = "epp_layout";
    public static final String APP_SWITCH = "app_switch";
    public static final String FOR_YOU = "for_you";
    public static final String REWARDS = "rewards";
    public static final String PROMOTIONS = "promotions";
    public static final String ORDER_LOOKUP = "order_lookup";
    public static final String REFERRAL = "referral";
    public static final String TRADE_IN = "trade_in";
    public static final String VIDEO_SHOPPING = "video_shopping";
    public static final String PRODUCT_REGISTRATION = "product_registration";

    /** one-second ticks between the interval calls of the count-down views */
    private static final int COUNT_DOWN_CALLBACK_INTERVAL = 30;
    private static final long LIVE_COMMERCE_SELECTION_DELAY_MS = 5000;

    private static final ConcurrentHashMap<String, Boolean> sFlags = new ConcurrentHashMap<>();

    public static void set(String flag, boolean enabled) {
        sFlags.put(flag, enabled);
    }

    static boolean isEnabled(String flag) {
        return Boolean.TRUE.equals(sFlags.get(flag));
    }

    public static boolean isTvSchedulingEnabled() {
        return isEnabled(TV_SCHEDULING);
    }

    public static boolean isTvDeliveryEnabled() {
        return isEnabled(TV_DELIVERY);
    }

    /** whether the ecom calls that have a 4.1 form use it */
    public static boolean isApiVersion41Enabled() {
        return isEnabled(API_VERSION_4_1);
    }

    public static boolean isTvDeliverySchedulingEnabled() {
        return isEnabled(TV_DELIVERY_SCHEDULING);
    }

    /** whether the configuration of the signed-in user's site (its promotions) is used */
    public static boolean isRemoteConfigEnabled() {
        return isEnabled(REMOTE_CONFIG);
    }

    /** whether the business shop (the B2B app mode) may be switched to */
    public static boolean isB2bEnabled() {
        return isEnabled(B2B);
    }

    /** whether the shop shown is the business (B2B) store */
    public static boolean isB2bStore() {
        return isEnabled(B2B_STORE);
    }

    /** whether pushes with a notification part (composed by the server) are shown */
    public static boolean isServerPnEnabled() {
        return isEnabled(SERVER_PN);
    }

    /** whether the home screen groups its tabs under parent tabs */
    public static boolean isNewHomeEnabled() {
        return isEnabled(NEW_HOME);
    }

    public static boolean isLiveCommerceEnabled() {
        return isEnabled(LIVE_COMMERCE);
    }

    public static boolean isResidualTradeInEnabled() {
        return isEnabled(RESIDUAL_TRADE_IN);
    }

    /** whether devices may be registered (the content services' product registration) */
    public static boolean isProductRegistrationEnabled() {
        return isEnabled(PRODUCT_REGISTRATION);
    }

    /** how long (ms) the live commerce list is left alone before it goes back to the streamed sku */
    public static long getLiveCommerceSelectionDelay() {
        return LIVE_COMMERCE_SELECTION_DELAY_MS;
    }

    public static int getCountDownCallbackInterval() {
        return COUNT_DOWN_CALLBACK_INTERVAL;
    }

    /** whether the navigation header offers the employee (EPP) registration */
    public static boolean isEppLayoutEnabled() {
        return isEnabled(EPP_LAYOUT);
    }

    /** whether the navigation offers the switch between the consumer and business shops */
    public static boolean isAppSwitchEnabled() {
        return isEnabled(APP_SWITCH);
    }

    public static boolean isForYouEnabled() {
        return isEnabled(FOR_YOU);
    }

    public static boolean isRewardsEnabled() {
        return isEnabled(REWARDS);
    }

    public static boolean isPromotionsEnabled() {
        return isEnabled(PROMOTIONS);
    }

    public static boolean isOrderLookupEnabled() {
        return isEnabled(ORDER_LOOKUP);
    }

    public static boolean isReferralEnabled() {
        return isEnabled(REFERRAL);
    }

    public static boolean isTradeInEnabled() {
        return isEnabled(TRADE_IN);
    }

    public static boolean isVideoShoppingEnabled() {
        return isEnabled(VIDEO_SHOPPING);
    }

    /** the discount programs page (the configuration's {@code discount_programs_url}), or null */
    public static String getDiscountProgramsUrl() {
        return config.ConfigStore.getInstance().getString("discount_programs_url", null);
    }

    /** the page a store's device returns to (the configuration's {@code galaxy_studio_return_url}), or null */
    public static String getGalaxyStudioReturnUrl() {
        return config.ConfigStore.getInstance().getString("galaxy_studio_return_url", null);
    }
}
