package com.sec.android.milksdk.core.net.userdata.event;

import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;

/**
 * A user data request on the bus: UserDataComponent hands its input (an insert, get, update or
 * delete input) to the visitor.
 */
public class UdbRequest extends BusRequest<BusInput> {

    public UdbRequest(BusInput input) {
        super(input);
    }
}
