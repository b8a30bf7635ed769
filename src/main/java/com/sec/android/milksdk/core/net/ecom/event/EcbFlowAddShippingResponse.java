/*
 * Event for adding shipping to a purchase flow. It is typed to carry an EcomShoppingCart reply
 * with its request id and code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowAddShippingResponse extends EcbResponse<EcomShoppingCart>
{
  public EcbFlowAddShippingResponse(long requestId, RetroResponseCode rc, EcomShoppingCart reply)
  {
    super(requestId, rc, reply);
  }
}
