package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * The hand engine found no usable hand (or no nails) in the image; the message tells why.
 */
@Keep
@KeepPublicClassMembers
public final class DetectFailedException extends IllegalStateException
{
    public DetectFailedException(final String message)
    {
        super(message);
    }
}
