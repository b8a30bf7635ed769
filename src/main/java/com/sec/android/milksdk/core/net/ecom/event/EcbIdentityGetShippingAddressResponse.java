/*
 * Event for fetching one identity shipping address. The reply is a single
 * EcomIdentityAddressResponsePayload, forwarded unchanged to EcbResponse with requestId and rc.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityGetShippingAddressResponse extends EcbResponse<EcomIdentityAddressResponsePayload>
{
  public EcbIdentityGetShippingAddressResponse(long requestId, RetroResponseCode rc, EcomIdentityAddressResponsePayload reply)
  {
    super(requestId, rc,  reply);
  }
}
