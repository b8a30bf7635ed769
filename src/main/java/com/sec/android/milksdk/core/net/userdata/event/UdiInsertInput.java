package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.params.UserDataInsertParams;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

/**
 * The input of a user data insert call: the JSON-RPC params sent as they are.
 */
public class UdiInsertInput extends BusInput {

    private final UserDataInsertParams mBody;

    public UdiInsertInput(UserDataInsertParams body) {
        mBody = body;
    }

    public UserDataInsertParams getBody() {
        return mBody;
    }
}
