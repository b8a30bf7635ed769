package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * What a hand applier (nail, ring, watch, bracelet, jewelry) works on: the live {@link HandCam} or
 * a photo ({@link PhotoHandAr}). The appliers' create methods tell the two apart.
 */
@Keep
public interface HandApplierTarget {
}
