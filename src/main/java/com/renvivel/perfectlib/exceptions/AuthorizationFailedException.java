/*
 * Unchecked exception that carries the numeric status code of a failed authorization, readable
 * through the public field or the getter, and included in both the message and toString.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class AuthorizationFailedException extends IllegalStateException
{
    public final int statusCode;

    public AuthorizationFailedException(final int statusCode)
    {
        super("status code is " + statusCode);

        this.statusCode = statusCode;
    }

    public final int getStatusCode()
    {
        return this.statusCode;
    }

    @Override
    public final String toString()
    {
        return "Authorization failed. statusCode=" + this.statusCode;
    }
}
