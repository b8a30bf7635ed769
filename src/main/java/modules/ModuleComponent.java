package modules;

import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

/**
 * The app modules' part on the app's bus. It takes no events: nothing in the app posts any for it.
 */
public class ModuleComponent extends BaseComponent {

    public ModuleComponent() {
        super("ModuleComponent");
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
