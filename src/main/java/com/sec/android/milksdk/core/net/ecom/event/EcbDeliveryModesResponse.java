/*
 * Event for a delivery-modes call. The reply is an EcomShoppingCart, handed to EcbResponse with
 * the request id and response code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbDeliveryModesResponse extends EcbResponse<EcomShoppingCart>
{
  public EcbDeliveryModesResponse(long requestId, RetroResponseCode rc, EcomShoppingCart reply)
  {
    super(requestId, rc, reply);
  }
}
