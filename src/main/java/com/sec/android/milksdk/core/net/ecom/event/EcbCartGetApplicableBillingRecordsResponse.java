/*
 * EcbResponse specialised to a payload that is a list of EcomCartBillingRecord; it holds nothing
 * besides what the base type stores.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartBillingRecord;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbCartGetApplicableBillingRecordsResponse extends EcbResponse< List<EcomCartBillingRecord> >
{
    /**
     * Passes the sequence number, response code and record list unchanged to the EcbResponse
     * constructor.
     */
    public EcbCartGetApplicableBillingRecordsResponse( long sequenceNumber,
                                                       RetroResponseCode success,
                                                       List<EcomCartBillingRecord> ecomCartBillingRecord )
    {
        super( sequenceNumber, success, ecomCartBillingRecord );
    }
}
