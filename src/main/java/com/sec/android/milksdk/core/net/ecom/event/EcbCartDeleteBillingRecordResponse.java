/*
 * EcbResponse whose payload is a list of EcomCartBillingRecord rather than a single cart; it adds
 * no state.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartBillingRecord;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbCartDeleteBillingRecordResponse extends EcbResponse<List<EcomCartBillingRecord>>
{
    /**
     * The list is passed by reference to the EcbResponse constructor together with the sequence
     * number and code.
     */
    public EcbCartDeleteBillingRecordResponse( long sequenceNumber,
                                               RetroResponseCode success,
                                               List<EcomCartBillingRecord> ecomCartBillingRecord )
    {
        super( sequenceNumber, success, ecomCartBillingRecord );
    }
}
