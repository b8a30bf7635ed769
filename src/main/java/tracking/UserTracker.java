package tracking;

/**
 * The tracker of the signed-in user's events; one for the app, made when the app starts.
 */
public class UserTracker {

    private static UserTracker sInstance;

    public static synchronized UserTracker getInstance() {
        if (sInstance == null) {
            sInstance = new UserTracker();
        }
        return sInstance;
    }
}
