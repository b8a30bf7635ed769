package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A look names a fun sticker that its downloaded template holds no item for.
 */
@Keep
@KeepPublicClassMembers
public final class FunStickerNotFoundException extends IllegalStateException
{
    public FunStickerNotFoundException(final String message)
    {
        super(message);
    }
}
