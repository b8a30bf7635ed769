/*
 * Unchecked exception with an emptied stack trace. The constructor taking a throwable uses a fixed
 * cancellation message and attaches the cause only when PfCommons.d is set.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.PfCommons;

public final class SkipCallbackException extends RuntimeException
{
    public SkipCallbackException(final Throwable throwable)
    {
        super("Download task had been canceled.");

        if (PfCommons.d)
        {
            super.initCause(throwable);
        }

        try
        {
            // Leaves no frames to print. A failure here is ignored so that construction still
            // succeeds.
            super.setStackTrace(new StackTraceElement[0]);
        }
        catch (Throwable ignored)
        {
        }
    }

    public SkipCallbackException(final String message)
    {
        super(message);

        try
        {
            super.setStackTrace(new StackTraceElement[0]);
        }
        catch (Throwable ignored)
        {
        }
    }

}
