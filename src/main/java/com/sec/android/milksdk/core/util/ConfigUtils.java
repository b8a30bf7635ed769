package com.sec.android.milksdk.core.util;

/**
 * Configuration questions of the checkout: whether Affirm financing is offered, and whether it is
 * the plan chosen by default. Both are feature flags, off until the configuration sets them.
 */
public class ConfigUtils {

    public static final String AFFIRM = "affirm";
    public static final String AFFIRM_DEFAULT = "affirm_default";

    public static boolean isAffirmEnabled() {
        return FeatureFlags.isEnabled(AFFIRM);
    }

    public static boolean isAffirmDefaultEnabled() {
        return FeatureFlags.isEnabled(AFFIRM_DEFAULT);
    }
}
