package logging;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Performance traces of the SDK: a trace started under a tag is stopped under the same tag, and
 * its duration goes to the log with what the caller says about it.
 */
public class Beacons {

    private static final String TAG = "Beacons";

    private final Map<String, Long> mStarts = new HashMap<>();

    public synchronized void startTrace(String tag) {
        mStarts.put(tag, SystemClock.elapsedRealtime());
    }

    /**
     * Stops the trace and logs its duration with the outcome and the attributes of what it timed.
     */
    public synchronized void stopTrace(String tag, boolean success, String category, String name, String id,
                                       String detail, String action) {
        Long start = mStarts.remove(tag);
        long duration = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        Logger2.d(TAG, tag + " " + action + " " + category + "/" + name + "/" + id + (detail != null ? " " + detail : "")
                + (success ? " ok" : " failed") + " in " + duration + " ms");
    }
}
