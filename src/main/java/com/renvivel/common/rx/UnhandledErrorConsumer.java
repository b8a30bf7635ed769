package com.renvivel.common.rx;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.ExecutionException;

/**
 * Logs errors other than network and interruption errors, unwrapping the
 * cause of wrapped exceptions first.
 */
public final class UnhandledErrorConsumer implements Consumer<Throwable>
{
    @Override
    public final void accept(Throwable throwable)
    {
        // Only one level is unwrapped. A null cause fails every check below and is logged wrapped.
        if (throwable instanceof io.reactivex.exceptions.UndeliverableException || throwable instanceof ExecutionException)
        {
            throwable = throwable.getCause();
        }

        // SocketException is an IOException, so the IOException check alone already covers it.
        if (throwable instanceof SocketException || throwable instanceof IOException || throwable instanceof InterruptedException)
        {
            // Network and interruption errors are not logged.
            return;
        }

        // The wrapper records this call site's stack trace, and the original error is kept as its
        // cause.
        Log.e("ErrorHandler", "Unhandled exception. Log for debugging.", new UnhandledException(throwable));
    }

    static final class UnhandledException extends RuntimeException
    {
        UnhandledException(Throwable cause)
        {
            super(cause);
        }
    }
}
