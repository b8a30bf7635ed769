package com.sec.android.milksdk.core.util;

/**
 * Switches of the shop's flows that the app's configuration turns on.
 */
public class CoreUtils {

    /** the configuration flag that greys out the delivery option's link */
    public static final String DELIVERY_LINK_DISABLED = "delivery_link_disabled";

    /** whether the pick-up chooser's delivery link is greyed out and not clickable */
    public static boolean isDeliveryLinkDisabled() {
        return FeatureFlags.isEnabled(DELIVERY_LINK_DISABLED);
    }
}
