/*
 * Event for fetching mini subscriptions. The reply is typed as a concrete ArrayList of
 * EcomMiniSubscription, so callers must pass an ArrayList, not any List.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomMiniSubscription;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.ArrayList;

public class EcbMiniSubscriptionGetResponse extends EcbResponse<ArrayList<EcomMiniSubscription>>
{
  public EcbMiniSubscriptionGetResponse(long requestId, RetroResponseCode rc, ArrayList<EcomMiniSubscription> reply)
  {
    super(requestId, rc, reply);
  }
}
