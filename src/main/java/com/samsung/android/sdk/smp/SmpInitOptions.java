/*
 * Holds the opt-in policy chosen at initialization and renders the options as a short flag string
 * for logging.
 */
package com.samsung.android.sdk.smp;

import android.text.TextUtils;

public final class SmpInitOptions {
    public SmpConstants$OptInPolicy optInPolicy;

    @Override
    public final String toString() {
        return " D:false O:" + this.optInPolicy + " S:" + (!TextUtils.isEmpty(null)) + " M:false";
    }
}
