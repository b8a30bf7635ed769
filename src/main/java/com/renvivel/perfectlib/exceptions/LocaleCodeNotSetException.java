/*
 * An unchecked IllegalStateException with a fixed message, asking that the language locale code be
 * set before any content is requested.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class LocaleCodeNotSetException extends IllegalStateException {
    public LocaleCodeNotSetException() {
        super("The language locale code is not set; set it before requesting content.");
    }
}
