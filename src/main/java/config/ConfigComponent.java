package config;

import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

/**
 * The configuration's part on the app's bus. It takes no events: nothing in the app posts any for it.
 */
public class ConfigComponent extends BaseComponent {

    public ConfigComponent() {
        super("ConfigComponent");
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
