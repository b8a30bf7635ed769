/*
 * Event for reading a purchase flow's shipping address. The reply is an EcomBaseAddress forwarded
 * with the request id and code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowGetShippingAddressResponse extends EcbResponse<EcomBaseAddress>
{
  public EcbFlowGetShippingAddressResponse(long requestId, RetroResponseCode rc, EcomBaseAddress reply)
  {
    super(requestId, rc, reply);
  }
}
