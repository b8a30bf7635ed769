package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The texts the app's screens show.
 */
public final class StringIds {

    public static final int OPEN_LINK_ERROR = R.string.open_link_error;

    private StringIds() {
    }
}
