package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * What a {@link VtoApplier} works on: the live {@link MakeupCam} or a photo ({@link PhotoMakeup}).
 * {@link VtoApplier#create} tells the two apart.
 */
@Keep
public interface ApplierTarget {
}
