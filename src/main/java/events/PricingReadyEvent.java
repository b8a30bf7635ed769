package events;

import com.sec.android.milksdk.core.platform.BaseEvent;

/** The catalog's prices are stored and may be read. */
public class PricingReadyEvent extends BaseEvent {
}
