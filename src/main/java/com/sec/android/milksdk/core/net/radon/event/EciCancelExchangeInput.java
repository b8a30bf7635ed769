/*
 * Request input for cancelling an exchange: holds the exchange id, an
 * EcomCancelSubscriptionRequestPayload body and an EcomGuestSearchPayload, set by the constructor
 * and read through getters; it extends RdbInput.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCancelSubscriptionRequestPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

public class EciCancelExchangeInput extends RdbInput
{
    /**
     * Package-private and not final, so code in this package can read or replace these fields
     * directly, bypassing the getters.
     */
    String                          exchangeId;
    EcomCancelSubscriptionRequestPayload input;

    public EcomGuestSearchPayload getGuestSearchPayload()
    {
        return guestSearchPayload;
    }

    EcomGuestSearchPayload guestSearchPayload;

    public EciCancelExchangeInput(String exchangeId, EcomCancelSubscriptionRequestPayload input, EcomGuestSearchPayload guestSearchPayload)
    {
        this.exchangeId     = exchangeId;
        this.input          = input;
        this.guestSearchPayload = guestSearchPayload;
    }

    public String                           getExchangeId()     { return this.exchangeId; }
    public EcomCancelSubscriptionRequestPayload getInput()      { return this.input; }
}
