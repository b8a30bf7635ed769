package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets up the app's tracking once.
 */
public class TrackingSetup {

    private static final AtomicBoolean sInitialized = new AtomicBoolean();

    public static void init() {
        sInitialized.set(true);
    }
}
