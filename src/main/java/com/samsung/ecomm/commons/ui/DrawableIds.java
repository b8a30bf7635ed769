package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The images the app's screens show.
 */
public final class DrawableIds {

    public static final int POPUP_IMAGE_PLACEHOLDER = R.drawable.popup_image_placeholder;
    public static final int radioGroupErrorBackground = R.drawable.radio_group_error_background;

    private DrawableIds() {
    }
}
