package util;

/**
 * Times that requests carry.
 */
public class TimeUtil {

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
