/*
 * An unchecked IllegalStateException whose only constructor fixes the message, so a thrower cannot
 * add its own text or a cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class CountryCodeNotSetException extends IllegalStateException {
    public CountryCodeNotSetException() {
        super("The country code is not set; set it before requesting content.");
    }
}
