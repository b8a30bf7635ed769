package ze;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the screens that show what depends on the app mode and the sign-in state (the menus).
 */
public class AppModeMediator {

    /** Told when the user signs in or out. */
    public interface AppModeCallback {
        void onLoginStateChanged(boolean isLoggedIn);
    }

    private static final AppModeMediator INSTANCE = new AppModeMediator();

    private final List<AppModeCallback> mListeners = new CopyOnWriteArrayList<>();

    public static AppModeMediator getInstance() {
        return INSTANCE;
    }

    public void addListener(AppModeCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(AppModeCallback listener) {
        mListeners.remove(listener);
    }
}
