package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A look that the database or the server holds no entry for, or one without a file to load.
 */
@Keep
@KeepPublicClassMembers
public final class LookNotFoundException extends IllegalStateException
{
    public LookNotFoundException(final String message)
    {
        super(message);
    }
}
