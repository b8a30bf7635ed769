package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The dimensions the app's views read.
 */
public final class DimenIds {

    public static final int payment_info_header_text_size = R.dimen.payment_info_header_text_size;

    private DimenIds() {
    }
}
