package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A product, SKU or shade ID that the mapping table holds no row for, or an empty ID given to it.
 */
@Keep
@KeepPublicClassMembers
public final class SkuAndShadeIdMappingFailedException extends IllegalStateException
{
    public SkuAndShadeIdMappingFailedException(final String message)
    {
        super(message);
    }
}
