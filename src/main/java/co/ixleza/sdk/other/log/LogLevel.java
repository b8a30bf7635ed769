package co.ixleza.sdk.other.log;

/**
 * How much the SDK logs: a message is written when its level is at or above the chosen one;
 * NONE writes nothing.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
