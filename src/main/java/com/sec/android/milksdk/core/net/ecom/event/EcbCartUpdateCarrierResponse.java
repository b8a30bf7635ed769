/*
 * Event for a cart carrier update. The reply is the updated EcomShoppingCart, forwarded unchanged
 * with the request id and code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartUpdateCarrierResponse extends EcbResponse<EcomShoppingCart>
{
  public EcbCartUpdateCarrierResponse(long requestId, RetroResponseCode rc, EcomShoppingCart reply)
  {
    super(requestId, rc, reply);
  }
}
