/*
 * Event for a carrier activation on an order. The reply is an EcomCarrierActivationInfo, forwarded
 * with requestId and rc to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationInfo;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderCarrierActivateResponse extends EcbResponse<EcomCarrierActivationInfo>
{
  public EcbOrderCarrierActivateResponse(long requestId, RetroResponseCode rc, EcomCarrierActivationInfo reply)
  {
    super(requestId, rc, reply);
  }
}
