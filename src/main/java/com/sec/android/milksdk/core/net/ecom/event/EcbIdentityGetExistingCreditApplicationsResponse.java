/*
 * Event for fetching existing credit applications. Its reply is a List of EcomCreditApplication,
 * forwarded with the request id and response code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbIdentityGetExistingCreditApplicationsResponse extends EcbResponse<List<EcomCreditApplication>>
{
  public EcbIdentityGetExistingCreditApplicationsResponse(long requestId, RetroResponseCode rc, List<EcomCreditApplication> reply)
  {
    super(requestId, rc, reply);
  }
}
