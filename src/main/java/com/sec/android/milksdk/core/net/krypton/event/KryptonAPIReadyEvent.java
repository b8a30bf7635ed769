/*
 * Response event that carries only the transaction id it is given, passed straight to
 * BaseResponseEvent.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseResponseEvent;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonAPIReadyEvent extends BaseResponseEvent {

    public KryptonAPIReadyEvent(Long transactionId) {
        super(transactionId);
    }

}
