/*
 * Request event with no fields of its own; its transaction id is reused by
 * StartClientResponseEvent.
 */
package com.sec.android.milksdk.core.net.startclient.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class StartClientRequestEvent extends BaseRequestEvent {
}
