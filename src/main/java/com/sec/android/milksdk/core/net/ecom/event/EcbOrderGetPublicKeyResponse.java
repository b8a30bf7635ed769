/*
 * Event for fetching an order public key. It carries the key as a String reply with its request
 * id.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderGetPublicKeyResponse extends EcbResponse<String>
{
  public EcbOrderGetPublicKeyResponse(long requestId, RetroResponseCode rc, String reply)
  {
    super(requestId, rc, reply);
  }
}
