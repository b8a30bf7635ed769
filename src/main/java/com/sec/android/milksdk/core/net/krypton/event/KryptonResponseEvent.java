/*
 * Generic base for Krypton replies. It copies the transaction id and tag from the request it
 * answers, so the reply can be matched back to that request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

public class KryptonResponseEvent<T> extends BaseResponseEvent {
    public Object tag;
    /**
     * Typed body of the reply; the constructor leaves it null and callers assign it later.
     */
    public KryptonResponse<T> response;

    public KryptonResponseEvent(KryptonRequestEvent kryptonRequestEvent) {
        super(kryptonRequestEvent.getTransactionId());
        // Subclasses cast this copied tag back to their request type to read the request's fields.
        this.tag = kryptonRequestEvent.tag;
    }

    @Override
    public String toString() {
        return getClass().getName() + "{" +
                "tag=" + tag +
                ", response=" + response +
                "}";
    }
}
