package appstate;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * Posted on the bus when the app comes to the foreground (its first screen started) or goes to
 * the background (its last screen stopped).
 */
public class ForegroundEvent extends BaseEvent {

    public final boolean foreground;

    public ForegroundEvent(boolean foreground) {
        this.foreground = foreground;
    }
}
