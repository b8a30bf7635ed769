/*
 * Wraps one UpbInput as a bus request by passing it to BusRequest.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;

public class UpbRequest extends BusRequest<UpbInput> {
    public UpbRequest(UpbInput input) {
        super(input);
    }
}
