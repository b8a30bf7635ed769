package utils;

/**
 * Times a piece of work for the log.
 */
public class TimingTracker {

    private long mStart;

    public TimingTracker start() {
        mStart = System.currentTimeMillis();
        return this;
    }

    /** @return the label with the milliseconds since start */
    public String stop(String label) {
        return label + ": " + (System.currentTimeMillis() - mStart) + " ms";
    }
}
