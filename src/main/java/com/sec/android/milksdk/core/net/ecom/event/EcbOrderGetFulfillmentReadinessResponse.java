/*
 * Event for an order fulfillment-readiness query. It carries the reply as a plain String with the
 * request id and code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderGetFulfillmentReadinessResponse extends EcbResponse<String>
{
  public EcbOrderGetFulfillmentReadinessResponse(long requestId, RetroResponseCode rc, String reply)
  {
    super(requestId, rc, reply);
  }
}
