package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * PerfectLib.init fails with this when the product handler is enabled and the app has installed no
 * HttpResponseCache.
 */
@Keep
@KeepPublicClassMembers
public final class HttpCacheNotInstalledException extends IllegalStateException
{
    public HttpCacheNotInstalledException(final String message)
    {
        super(message);
    }
}
