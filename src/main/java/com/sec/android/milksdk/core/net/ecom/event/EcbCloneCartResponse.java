/*
 * Event reporting a cart clone call. It holds the EcomShoppingCart reply together with its request
 * id and RetroResponseCode in EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCloneCartResponse extends EcbResponse<EcomShoppingCart>
{
  public EcbCloneCartResponse(long requestId, RetroResponseCode rc, EcomShoppingCart reply)
  {
    super(requestId, rc, reply);
  }
}
