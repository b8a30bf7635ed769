/*
 * Request event wrapping reset code input and tagged with itself, like the other input-wrapping
 * requests.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonResetCodeRequestInput;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonResetCodeRequestEvent extends KryptonRequestEvent {
    public KryptonResetCodeRequestInput input;

    public KryptonResetCodeRequestEvent (KryptonResetCodeRequestInput inp) {
        super();
        input = inp;
        // tag is set after super() returns, so it is still null while KryptonRequestEvent
        // registers the object with EventBusHolder.
        tag = this;
    }
}
