package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.params.UserDataGetParams;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

/**
 * The input of a user data get call: the JSON-RPC params sent as they are.
 */
public class UdiGetInput extends BusInput {

    private final UserDataGetParams mBody;

    public UdiGetInput(UserDataGetParams body) {
        mBody = body;
    }

    public UserDataGetParams getBody() {
        return mBody;
    }
}
