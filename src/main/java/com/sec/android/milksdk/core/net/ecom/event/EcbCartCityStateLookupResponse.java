/*
 * EcbResponse event whose payload type is EcomCartCityStateLookupResponsePayload; it declares
 * nothing beyond its constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartCityStateLookupResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartCityStateLookupResponse extends EcbResponse<EcomCartCityStateLookupResponsePayload> {
    /**
     * Passes all three arguments to the EcbResponse constructor in order, unchanged and unchecked.
     */
    public EcbCartCityStateLookupResponse(long sequenceNumber,
                                          RetroResponseCode success,
                                          EcomCartCityStateLookupResponsePayload payload ) {
        super(sequenceNumber, success, payload);
    }
}
