package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * A request failed while the device had no network; the request's own error is the cause.
 */
@Keep
@KeepPublicClassMembers
public final class NoNetworkConnectionException extends RuntimeException {
    public NoNetworkConnectionException(Throwable cause) {
        super("No network connection.", cause);
    }
}
