package main;

import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

/**
 * The main screen's part on the app's bus. It takes no events: nothing in the app posts any for it.
 */
public class MainComponent extends BaseComponent {

    public MainComponent() {
        super("MainComponent");
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
