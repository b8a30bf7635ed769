package finance;

import com.sec.android.milksdk.core.net.finance.model.FinanceContent;
import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * The app's finance content (splash pages, checkout and product texts) as it arrives on the bus.
 */
public class FinanceContentEvent extends BaseEvent {

    public final FinanceContent content;

    public FinanceContentEvent(FinanceContent content) {
        this.content = content;
    }
}
