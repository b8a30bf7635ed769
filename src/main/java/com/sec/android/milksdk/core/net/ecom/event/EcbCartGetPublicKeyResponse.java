/*
 * EcbResponse event whose payload is a plain String; it adds no fields.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetPublicKeyResponse extends EcbResponse<String>
{
    /**
     * Forwards the sequence number, response code and string unchanged to the EcbResponse
     * constructor.
     */
    public EcbCartGetPublicKeyResponse(long sequenceNumber,
                                       RetroResponseCode success,
                                       String publicKey) {
        super(sequenceNumber, success, publicKey);
    }
}
