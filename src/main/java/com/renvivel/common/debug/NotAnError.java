/*
 * Throwable built only to capture a call stack for reference.
 */
package com.renvivel.common.debug;

public final class NotAnError extends Throwable {
    public NotAnError() {
        super("Don't panic. This is a call stack for reference.");
    }
}
