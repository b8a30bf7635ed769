/*
 * Carries only a request id: the response code and the List<EcomOrderWrapper> result are always
 * null.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;

import java.util.List;

public class EcbOrderUpdateUIResponse extends EcbResponse<List<EcomOrderWrapper>> {
    public EcbOrderUpdateUIResponse(long reqId) {
        super(reqId, null, null);
    }
}
