package appmode;

import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.platform.BaseRequestEvent;

/**
 * Asks the SDK to switch the app to another mode (its data cleared and synced again).
 */
public class AppModeSwitchRequest extends BaseRequestEvent {

    private final AppMode mRequestedMode;

    public AppModeSwitchRequest(AppMode requestedMode) {
        mRequestedMode = requestedMode;
    }

    public AppMode getRequestedMode() {
        return mRequestedMode;
    }
}
