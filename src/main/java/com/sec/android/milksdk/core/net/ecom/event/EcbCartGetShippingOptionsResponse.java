/*
 * Response event for a cart's shipping options, typed to a list of EcomShippingOptions; the
 * constructor hands request id, response code and list to EcbResponse unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShippingOptions;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbCartGetShippingOptionsResponse extends EcbResponse<List<EcomShippingOptions>>
{
    public EcbCartGetShippingOptionsResponse(long requestId, RetroResponseCode responseCode, List<EcomShippingOptions> responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
