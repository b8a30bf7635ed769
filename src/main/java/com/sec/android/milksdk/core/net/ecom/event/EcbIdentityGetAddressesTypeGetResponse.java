/*
 * Event for an address-type lookup. The reply is one EcomIdentityAddressResponsePayload, forwarded
 * with requestId and rc to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityGetAddressesTypeGetResponse extends EcbResponse<EcomIdentityAddressResponsePayload>
{
  public EcbIdentityGetAddressesTypeGetResponse(long requestId, RetroResponseCode rc, EcomIdentityAddressResponsePayload reply)
  {
    super(requestId, rc,  reply);
  }
}
