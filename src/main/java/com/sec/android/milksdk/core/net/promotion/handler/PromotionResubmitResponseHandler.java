/*
 * Relays a prize-logic resubmit response onto the bus as a PromotionBusResubmitResponse tagged
 * with the request input's id.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusResubmitPostResponse;
import com.sec.android.milksdk.core.net.promotion.base.VisitorInputParamHandler;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusResubmitResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionResubmitInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PromotionResubmitResponseHandler extends VisitorInputParamHandler<PromotionResubmitInput, PrizeBusResubmitPostResponse> {

   public PromotionResubmitResponseHandler(BusVisitor visitor, PromotionResubmitInput input) {
      super(visitor, input);
   }

   @Override
   public boolean handle(PrizeBusResubmitPostResponse data) {
      // The response code and result pass through unchanged from the prize-logic response.
      PromotionBusResubmitResponse response = new PromotionBusResubmitResponse(
          mInput.getId(), data.getCode(), data.getResult());
      mVisitor.sendResponse(mInput, response);
      // Returns true for every response, including ones that carry an error code.
      return true;
   }
}
