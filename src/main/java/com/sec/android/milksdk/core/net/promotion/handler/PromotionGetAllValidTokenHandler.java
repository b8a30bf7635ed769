/*
 * Starts the submission-status lookup for a get-all-valid request by wiring the inherited token
 * flow to a PromotionGetAllValidStatusResponseHandler.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.sec.android.milksdk.core.net.promotion.base.ParamHandler;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusTokenHandler;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAllValidInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PromotionGetAllValidTokenHandler extends PromotionStatusTokenHandler<PromotionGetAllValidInput> {

   public PromotionGetAllValidTokenHandler(BusVisitor visitor, PromotionGetAllValidInput input) {
      super(visitor, input, null);
   }

   @Override
   public synchronized boolean execute() {
      // execute calls handle with null, so no incoming data feeds the inherited flow.
      return handle(null);
   }

   @Override
   protected ParamHandler<?> getResponseHandler(BusVisitor visitor, PromotionGetAllValidInput input) {
      // Built from the stored mVisitor and mInput fields rather than the method arguments, and
      // given a null promo id.
      return new PromotionGetAllValidStatusResponseHandler(mVisitor, mInput, null);
   }
}
