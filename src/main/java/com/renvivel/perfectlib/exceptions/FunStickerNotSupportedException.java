package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A fun sticker whose template version this library cannot apply.
 */
@Keep
@KeepPublicClassMembers
public final class FunStickerNotSupportedException extends IllegalStateException
{
    public FunStickerNotSupportedException(final String message)
    {
        super(message);
    }
}
