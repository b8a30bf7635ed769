/*
 * Request event wrapping the input for registering a user.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonRegisterEppUserRequestInput;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonRegisterEppUserRequestEvent extends KryptonRequestEvent {
    public KryptonRegisterEppUserRequestInput input;

    public KryptonRegisterEppUserRequestEvent (KryptonRegisterEppUserRequestInput inp) {
        super();
        input = inp;
        // Like the company info and invite friend requests, this request becomes its own tag.
        tag = this;
    }
}
