/*
 * Event for fetching an order shipment label. The reply is an EcomShipmentLabelPayload, passed
 * with requestId and rc to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShipmentLabelPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderGetShipmentLabelResponse extends EcbResponse<EcomShipmentLabelPayload>
{
  public EcbOrderGetShipmentLabelResponse(long requestId, RetroResponseCode rc, EcomShipmentLabelPayload reply)
  {
    super(requestId, rc, reply);
  }
}
