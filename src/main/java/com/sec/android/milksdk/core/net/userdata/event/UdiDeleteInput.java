package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.params.UserDataDeleteParams;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

/**
 * The input of a user data delete call: the JSON-RPC params sent as they are.
 */
public class UdiDeleteInput extends BusInput {

    private final UserDataDeleteParams mBody;

    public UdiDeleteInput(UserDataDeleteParams body) {
        mBody = body;
    }

    public UserDataDeleteParams getBody() {
        return mBody;
    }
}
