package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A product GUID that is empty or that the database holds no SKU for.
 */
@Keep
@KeepPublicClassMembers
public final class SkuNotFoundException extends IllegalStateException
{
    public SkuNotFoundException(final String message)
    {
        super(message);
    }
}
