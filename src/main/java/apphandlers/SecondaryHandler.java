package apphandlers;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The app's secondary handler: work posted to it runs in order on a background thread of its own.
 */
public class SecondaryHandler extends Handler {

    public SecondaryHandler() {
        super(startThread());
    }

    private static android.os.Looper startThread() {
        HandlerThread thread = new HandlerThread("SecondaryHandler");
        thread.start();
        return thread.getLooper();
    }
}
