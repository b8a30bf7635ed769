/*
 * Result event for cloning a cart that pairs a request uid with a success flag fixed at
 * construction.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.sec.android.milksdk.core.ecomm.EcomResultEvent;

public class EcbCloneCartResultEvent extends EcomResultEvent {
    /**
     * Only the constructor sets this, and there is no setter, so the flag cannot change after
     * creation.
     */
    private boolean mSuccess;

    public EcbCloneCartResultEvent(long uid, boolean success) {
        // The primitive uid is boxed with Long.valueOf because the EcomResultEvent constructor is
        // called with a Long here.
        super(Long.valueOf(uid));

        this.mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
