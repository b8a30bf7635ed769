package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * The ID-system server's answer holds no usable component for the ids asked, or misses one of them.
 */
@Keep
@KeepPublicClassMembers
public final class IdSystemDataNotFoundException extends IllegalStateException
{
    public IdSystemDataNotFoundException(final String message)
    {
        super(message);
    }
}
