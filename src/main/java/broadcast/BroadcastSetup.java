package broadcast;

import android.content.Context;

/**
 * Sets the app's broadcasts (BroadcastActions) up with the application context they go through.
 */
public class BroadcastSetup {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
