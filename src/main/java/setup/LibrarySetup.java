package setup;

import android.content.Context;

/**
 * Sets the app's libraries up with the application context once the app has started.
 */
public class LibrarySetup {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
