package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Downloaded content (a SKU's or look's metadata or files) that cannot be used.
 */
@Keep
@KeepPublicClassMembers
public final class ContentIssueException extends IllegalStateException
{
    public ContentIssueException(final String message)
    {
        super(message);
    }

    public ContentIssueException(final Throwable cause)
    {
        super(cause);
    }
}
