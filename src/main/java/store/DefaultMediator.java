package store;

import com.sec.android.milksdk.core.Mediators.BaseMediator;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

import config.ConfigStore;

/**
 * The app's default mediator: it takes no events, and its properties are the values of the app's
 * configuration.
 */
public class DefaultMediator extends BaseMediator {

    public DefaultMediator() {
        super("DefaultMediator");
    }

    @Override
    protected String getProperty(String key) {
        return ConfigStore.getInstance().getString(key, null);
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
