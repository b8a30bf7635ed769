/*
 * Start client reply event that takes its request's transaction id for matching; the public
 * response field stays null until a caller sets it.
 */
package com.sec.android.milksdk.core.net.startclient.event;

import com.sec.android.milksdk.core.net.startclient.StartClientResponse;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

/**
 * Response event for a {@link StartClientRequestEvent}
 */
public class StartClientResponseEvent extends BaseResponseEvent {

    public StartClientResponse response;

    public StartClientResponseEvent(StartClientRequestEvent event) {
        super(event.getTransactionId());
    }

}
