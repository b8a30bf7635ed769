package tracking;

/**
 * The tracker of the app's own (start, screens) events; one for the app, made when the app starts.
 */
public class AppTracker {

    private static AppTracker sInstance;

    public static synchronized AppTracker getInstance() {
        if (sInstance == null) {
            sInstance = new AppTracker();
        }
        return sInstance;
    }
}
