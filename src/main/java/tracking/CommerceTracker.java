package tracking;

/**
 * The tracker of the shopping (cart and order) events; one for the app, made when the app starts.
 */
public class CommerceTracker {

    private static CommerceTracker sInstance;

    public static synchronized CommerceTracker getInstance() {
        if (sInstance == null) {
            sInstance = new CommerceTracker();
        }
        return sInstance;
    }
}
