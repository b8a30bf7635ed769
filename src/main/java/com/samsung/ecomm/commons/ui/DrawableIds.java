/*
 * Drawable resource ids gathered as constants for the app's screens; each field holds the id of
 * its R.drawable entry.
 */
package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The images the app's screens show.
 */
public final class DrawableIds {

    public static final int POPUP_IMAGE_PLACEHOLDER = R.drawable.popup_image_placeholder;
    public static final int radioGroupErrorBackground = R.drawable.radio_group_error_background;

    public static final int ic_expand = R.drawable.ic_expand;
    public static final int ic_collapse = R.drawable.ic_collapse;

    public static final int live_commerce_item_bg = R.drawable.live_commerce_item_bg;
    public static final int live_commerce_item_selected_bg = R.drawable.live_commerce_item_selected_bg;

    /**
     * Private, so the class is never instantiated and only its static ids are used.
     */
    private DrawableIds() {
    }
}
