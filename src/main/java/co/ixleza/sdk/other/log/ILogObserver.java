package co.ixleza.sdk.other.log;

/**
 * Receives every message the SDK writes at or above the current level.
 */
public interface ILogObserver {
    void onLog(LogLevel level, String message);
}
