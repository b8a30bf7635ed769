/*
 * Event for fetching all mini orders. The reply is a List of EcomMiniOrder, forwarded with the
 * request id and response code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomMiniOrder;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbMiniOrderGetAllResponse extends EcbResponse<List<EcomMiniOrder>>
{
  public EcbMiniOrderGetAllResponse(long requestId, RetroResponseCode rc, List<EcomMiniOrder> reply)
  {
    super(requestId, rc, reply);
  }
}
