/*
 * Event for fetching order attachments. Its reply is a List of EcomAttachmentPayload, forwarded
 * with requestId and rc to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomAttachmentPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbOrderGetAttachmentResponse extends EcbResponse<List<EcomAttachmentPayload>>
{
  public EcbOrderGetAttachmentResponse(long requestId, RetroResponseCode rc, List<EcomAttachmentPayload> reply)
  {
    super(requestId, rc, reply);
  }
}
