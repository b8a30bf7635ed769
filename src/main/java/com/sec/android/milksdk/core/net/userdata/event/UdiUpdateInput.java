package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.params.UserDataUpdateParams;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

/**
 * The input of a user data update call: the JSON-RPC params sent as they are.
 */
public class UdiUpdateInput extends BusInput {

    private final UserDataUpdateParams mBody;

    public UdiUpdateInput(UserDataUpdateParams body) {
        mBody = body;
    }

    public UserDataUpdateParams getBody() {
        return mBody;
    }
}
