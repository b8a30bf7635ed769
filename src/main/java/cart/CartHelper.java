package cart;

/**
 * The app's cart helper: one, made when the app starts.
 */
public class CartHelper {

    private static CartHelper sInstance;

    public static synchronized CartHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CartHelper();
        }
        return sInstance;
    }
}
