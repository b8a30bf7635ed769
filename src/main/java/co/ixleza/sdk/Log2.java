package co.ixleza.sdk;

import co.ixleza.sdk.other.log.LogLevel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SdkLogger's companion: the level setter that SdkLogger.setLevel goes through.
 */
public final class Log2 {

    public Log2(DefaultConstructorMarker marker) {
    }

    public final void setLevel(LogLevel level) {
        SdkLogger.setLogLevel(level);
    }
}
