package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The views the app's screens look up.
 */
public final class ViewIds {

    public static final int CLOSE_BUTTON = R.id.close_button;
    public static final int CONTENT_VIEW = R.id.content_view;
    public static final int DISMISS_BUTTON = R.id.dismiss_button;
    public static final int IMAGE_VIEW = R.id.image_view;

    private ViewIds() {
    }
}
