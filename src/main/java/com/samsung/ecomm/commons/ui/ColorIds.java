/*
 * Colour resource ids collected as constants for the app's views; each field holds its R.color
 * entry's id, and the private constructor blocks instantiation.
 */
package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The colours the app's views set.
 */
public final class ColorIds {

    public static final int pick_up_link_disabled = R.color.pick_up_link_disabled;
    public static final int pick_up_radio_disabled = R.color.pick_up_radio_disabled;
    public static final int pick_up_radio_enabled = R.color.pick_up_radio_enabled;
    public static final int order_info_divider = R.color.order_info_divider;

    private ColorIds() {
    }
}
