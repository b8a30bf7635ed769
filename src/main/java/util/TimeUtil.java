package util;

/**
 * Times that requests carry.
 */
public class TimeUtil {

    /** the device's clock minus the server's (from the start-client answer), in milliseconds */
    public static volatile long serverTimeOffset;

    /**
     * The current time in milliseconds since the epoch, as signed requests stamp it.
     */
    public static Long now() {
        return System.currentTimeMillis();
    }

    /** the current time in milliseconds since the epoch, as the promotion calls stamp it */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The timestamp radon requests carry and sign: milliseconds since the epoch.
     */
    public static Long getTimestamp() {
        return System.currentTimeMillis();
    }
}
