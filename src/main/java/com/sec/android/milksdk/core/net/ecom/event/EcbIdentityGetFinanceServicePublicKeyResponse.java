/*
 * Event for fetching the finance service public key. It carries the key as a plain String reply
 * with the request id and code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityGetFinanceServicePublicKeyResponse extends EcbResponse<String> {

    public EcbIdentityGetFinanceServicePublicKeyResponse(long requestId, RetroResponseCode rc,  String reply) {
        super(requestId, rc, reply);

    }
}
