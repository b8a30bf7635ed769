/*
 * Event for updating an identity shipping address. The reply is an
 * EcomIdentityAddressResponsePayload forwarded unchanged with requestId and rc to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityUpdateShippingAddressResponse
    extends EcbResponse<EcomIdentityAddressResponsePayload>
{
  public EcbIdentityUpdateShippingAddressResponse(long requestId, RetroResponseCode rc,
      EcomIdentityAddressResponsePayload reply)
  {
    super(requestId, rc, reply);
  }
}
