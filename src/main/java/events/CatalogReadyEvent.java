package events;

import com.sec.android.milksdk.core.platform.BaseEvent;

/** The product catalog is stored and may be read. */
public class CatalogReadyEvent extends BaseEvent {
}
