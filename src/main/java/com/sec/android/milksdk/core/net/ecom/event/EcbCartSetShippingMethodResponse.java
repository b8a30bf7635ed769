/*
 * Carries the outcome of a cart shipping-method request. Its reply is an EcomShoppingCart, held
 * with the request id and response code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartSetShippingMethodResponse extends EcbResponse<EcomShoppingCart>
{
  public EcbCartSetShippingMethodResponse(long requestId, RetroResponseCode rc, EcomShoppingCart reply)
  {
    super(requestId, rc, reply);
  }
}
