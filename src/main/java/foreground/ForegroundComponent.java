/*
 * Subscribes to the bus's foreground events and passes each one to the single listener given at
 * construction; it registers no signals and does nothing with any signal it is handed.
 */
package foreground;

import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.Collections;
import java.util.List;

import appstate.ForegroundEvent;

/**
 * Hands the bus's foreground events to its listener.
 */
public class ForegroundComponent extends BaseComponent {

    private final ForegroundListener mListener;

    public ForegroundComponent(ForegroundListener listener) {
        super("ForegroundComponent");
        mListener = listener;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return Collections.singletonList(ForegroundEvent.class);
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // The check guards the cast; an event of any other type reaching here is dropped without
        // calling the listener.
        if (event instanceof ForegroundEvent) {
            mListener.onForegroundEvent((ForegroundEvent) event);
        }
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
