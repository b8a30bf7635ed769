/*
 * Maps ARCore's availability check onto ARDelegate.State: UNKNOWN when there is no instance or no
 * result, then TRANSIENT, AVAILABLE when supported, otherwise NOT_AVAILABLE.
 */
package com.samsung.ar;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.ar.core.ArCoreApk;

@Keep
public class ShopARDelegate implements ARDelegate {

    @Override
    public State isARCapable(Context context) {
        ArCoreApk instance = ArCoreApk.getInstance();
        if (null == instance) {
            return State.UNKNOWN;
        }
        ArCoreApk.Availability availability = instance.checkAvailability(context);
        if (null == availability) {
            return State.UNKNOWN;
        }

        // Tested before isSupported so that a check still in progress reports TRANSIENT instead of
        // falling through to NOT_AVAILABLE.
        if (availability.isTransient()) {
            return State.TRANSIENT;
        }
        if (availability.isSupported()) {
            return State.AVAILABLE;
        }
        return State.NOT_AVAILABLE;
    }
}
