/*
 * Event for adding a shipping address to an identity. The reply is an
 * EcomIdentityAddressResponsePayload, and the constructor forwards requestId, rc and reply to
 * EcbResponse unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityAddShippingAddressResponse
    extends EcbResponse<EcomIdentityAddressResponsePayload>
{
  public EcbIdentityAddShippingAddressResponse(long requestId, RetroResponseCode rc,
      EcomIdentityAddressResponsePayload reply)
  {
    super(requestId, rc, reply);
  }
}
