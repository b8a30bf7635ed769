/*
 * Event for fetching active purchase flows. Unlike the single-flow events, its reply is a List of
 * EcomPurchaseFlowResponsePayload, forwarded with requestId and rc to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbFlowGetActiveResponse extends EcbResponse<List<EcomPurchaseFlowResponsePayload>>
{
  public EcbFlowGetActiveResponse(long requestId, RetroResponseCode rc, List<EcomPurchaseFlowResponsePayload> reply)
  {
    super(requestId, rc, reply);
  }
}
