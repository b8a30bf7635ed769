/*
 * Response type whose payload is an ArrayList of EcomSubscriptionPayloadV4. The constructor hands
 * the id, response code and list to EcbResponse without copying the list.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

import java.util.ArrayList;

public class EcbSubscriptionGetResponse extends EcbResponse<ArrayList<EcomSubscriptionPayloadV4>> {
    public EcbSubscriptionGetResponse(long id, RetroResponseCode responseCode, ArrayList<EcomSubscriptionPayloadV4> payload) {
        super(id, responseCode, payload);
    }
}
