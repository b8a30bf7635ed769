package foreground;

import appstate.ForegroundEvent;

/** Told when the app comes to the foreground or goes to the background. */
public interface ForegroundListener {
    void onForegroundEvent(ForegroundEvent event);
}
