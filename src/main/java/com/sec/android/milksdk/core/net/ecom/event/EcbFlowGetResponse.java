/*
 * Event for fetching one purchase flow. It carries a single EcomPurchaseFlowResponsePayload reply
 * with its request id and response code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowGetResponse extends EcbResponse<EcomPurchaseFlowResponsePayload>
{
  public EcbFlowGetResponse(long requestId, RetroResponseCode rc, EcomPurchaseFlowResponsePayload reply)
  {
    super(requestId, rc, reply);
  }
}
