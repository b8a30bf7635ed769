package ze;

import com.sec.android.milksdk.core.Mediators.BaseMediator;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appmode.AppModeSwitchRequest;
import appmode.AppModeSwitchResultEvent;
import logging.Logger2;

/**
 * Switches the app between the consumer and the business shop: it asks the SDK's start-client
 * component for the switch (AppModeSwitchRequest) and tells its listeners when the switch starts
 * and what came of it. One switch at a time.
 */
public class AppModeManager extends BaseMediator {

    private static final String TAG = "AppModeManager";
    private static final AppModeManager INSTANCE = new AppModeManager();

    private final List<AppModeUtil.SwitchCallback> mListeners = new CopyOnWriteArrayList<>();
    private volatile AppModeSwitchRequest mPending;

    public static AppModeManager getInstance() {
        return INSTANCE;
    }

    private AppModeManager() {
        super(TAG);
    }

    public void addListener(AppModeUtil.SwitchCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(AppModeUtil.SwitchCallback listener) {
        mListeners.remove(listener);
    }

    /** whether a switch was asked for and its result has not come yet */
    public boolean isSwitchInProgress() {
        return mPending != null;
    }

    /** Asks for the switch to the mode; the app must have registered this manager on the bus. */
    public void setAppMode(AppMode appMode) {
        if (mEventProcessor == null) {
            Logger2.warn(TAG, "not on the bus: no switch to " + appMode);
            return;
        }
        AppModeSwitchRequest request = new AppModeSwitchRequest(appMode);
        mPending = request;
        for (AppModeUtil.SwitchCallback listener : mListeners) {
            listener.onSwitchInitiated(appMode);
        }
        mEventProcessor.post(request);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(AppModeSwitchResultEvent.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        if (event instanceof AppModeSwitchResultEvent) {
            AppModeSwitchResultEvent result = (AppModeSwitchResultEvent) event;
            if (result.getRequest() != mPending) {
                return;
            }
            mPending = null;
            for (AppModeUtil.SwitchCallback listener : mListeners) {
                listener.onSwitchComplete(result.getRequest().getRequestedMode(), result.getResult());
            }
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }

    @Override
    protected String getProperty(String key) {
        return null;
    }
}
