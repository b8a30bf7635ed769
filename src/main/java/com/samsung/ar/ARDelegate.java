/*
 * Contract for reporting whether AR can run for a given context, as one of four states.
 */
package com.samsung.ar;

import android.content.Context;

public interface ARDelegate {

    State isARCapable(Context context);

    enum State {
        UNKNOWN, TRANSIENT, AVAILABLE, NOT_AVAILABLE
    }
}
