package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A look whose version this library cannot apply.
 */
@Keep
@KeepPublicClassMembers
public final class LookNotSupportedException extends IllegalStateException
{
    public LookNotSupportedException(final String message)
    {
        super(message);
    }
}
