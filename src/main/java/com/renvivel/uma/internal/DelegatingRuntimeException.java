/*
 * Wraps any throwable in an unchecked exception that presents the wrapped one's message, localized
 * message, stack trace, printed trace and string form as its own, while reporting no cause.
 */
package com.renvivel.uma.internal;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class DelegatingRuntimeException extends RuntimeException {
    private final Throwable wrapped;

    /**
     * The wrapped throwable must be non-null, since every override below dereferences it.
     */
    public DelegatingRuntimeException(final Throwable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final synchronized Throwable getCause() {
        return null;
    }

    @Override
    public final String getLocalizedMessage() {
        return wrapped.getLocalizedMessage();
    }

    @Override
    public final String getMessage() {
        return wrapped.getMessage();
    }

    @Override
    public final StackTraceElement[] getStackTrace() {
        return wrapped.getStackTrace();
    }

    @Override
    public final void printStackTrace() {
        wrapped.printStackTrace();
    }

    @Override
    public final void printStackTrace(final PrintStream s) {
        wrapped.printStackTrace(s);
    }

    @Override
    public final void printStackTrace(final PrintWriter s) {
        wrapped.printStackTrace(s);
    }

    @Override
    public final String toString() {
        return wrapped.toString();
    }
}
