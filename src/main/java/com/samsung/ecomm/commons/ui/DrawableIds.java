package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The images the app's screens show.
 */
public final class DrawableIds {

    public static final int POPUP_IMAGE_PLACEHOLDER = R.drawable.popup_image_placeholder;

    private DrawableIds() {
    }
}
