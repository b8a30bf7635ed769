package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The layouts of the app's screens.
 */
public final class LayoutIds {

    public static final int POPUP_ACTIVITY = R.layout.popup_activity;

    private LayoutIds() {
    }
}
