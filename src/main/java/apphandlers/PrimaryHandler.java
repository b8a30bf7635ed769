package apphandlers;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's primary handler: work posted to it runs on the main (UI) thread.
 */
public class PrimaryHandler extends Handler {

    public PrimaryHandler() {
        super(Looper.getMainLooper());
    }
}
