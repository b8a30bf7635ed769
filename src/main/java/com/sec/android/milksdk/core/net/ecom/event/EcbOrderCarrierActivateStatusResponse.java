/*
 * Event for checking carrier activation status. The reply is an EcomCarrierActivationStatusInfo,
 * forwarded with the request id and response code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationStatusInfo;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderCarrierActivateStatusResponse extends EcbResponse<EcomCarrierActivationStatusInfo>
{
  public EcbOrderCarrierActivateStatusResponse(long requestId, RetroResponseCode rc, EcomCarrierActivationStatusInfo reply)
  {
    super(requestId, rc, reply);
  }
}
