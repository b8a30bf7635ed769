/*
 * Event for fetching identity shipping addresses. Unlike the single-address events, the reply is a
 * List of EcomIdentityAddressResponsePayload, forwarded with requestId and rc to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbIdentityGetShippingAddressesResponse extends EcbResponse<List<EcomIdentityAddressResponsePayload>>
{
  public EcbIdentityGetShippingAddressesResponse(long requestId, RetroResponseCode rc, List<EcomIdentityAddressResponsePayload> reply)
  {
    super(requestId, rc, reply);
  }
}
