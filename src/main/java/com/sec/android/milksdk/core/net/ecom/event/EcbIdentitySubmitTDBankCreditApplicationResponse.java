/*
 * Event for submitting a credit application. The reply is the resulting EcomCreditApplication,
 * forwarded with requestId and rc to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentitySubmitTDBankCreditApplicationResponse extends EcbResponse<EcomCreditApplication>
{
  public EcbIdentitySubmitTDBankCreditApplicationResponse(long requestId, RetroResponseCode rc, EcomCreditApplication reply)
  {
    super(requestId, rc, reply);
  }
}
