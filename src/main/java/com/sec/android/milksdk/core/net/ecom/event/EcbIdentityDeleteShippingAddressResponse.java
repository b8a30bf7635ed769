/*
 * Event for deleting an identity shipping address. The reply is an EcomApiStatus, passed with the
 * request id and code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityDeleteShippingAddressResponse extends EcbResponse<EcomApiStatus>
{
  public EcbIdentityDeleteShippingAddressResponse(long requestId, RetroResponseCode rc, EcomApiStatus results)
  {
    super(requestId, rc, results);
  }
}
