/*
 * Event for linking an existing credit account. The reply is one EcomCreditApplication, forwarded
 * with requestId and rc to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbIdentityLinkExistingTDBankCreditAccountResponse extends EcbResponse<EcomCreditApplication>
{
  public EcbIdentityLinkExistingTDBankCreditAccountResponse(long requestId, RetroResponseCode rc, EcomCreditApplication reply)
  {
    super(requestId, rc, reply);
  }
}
