/*
 * Event for a plan-management call. The reply is an EcomSubscriptionPayloadV4, passed with the
 * request id and code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbManagePlanResponse extends EcbResponse<EcomSubscriptionPayloadV4>
{
  public EcbManagePlanResponse(long requestId, RetroResponseCode rc, EcomSubscriptionPayloadV4 reply)
  {
    super(requestId, rc, reply);
  }
}
