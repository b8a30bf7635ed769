/*
 * Event type that adds no fields or methods of its own to BaseEvent.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class EcomVisitorInitializedEvent extends BaseEvent {

}
