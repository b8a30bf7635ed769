/*
 * Answers a get-details request from a Krypton promotion response. It refreshes the shared
 * promotion map, picks the item that matches the input's promo id, turns any response error into a
 * response code, and sends both on the bus.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecomm.api.krypton.model.KryptonPromotion;
import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.promotion.base.PromotionKryptonParamHandler;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusGetDetailsResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetDetailsInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PromotionGetDetailsKryptonHandler extends PromotionKryptonParamHandler<PromotionGetDetailsInput> {

   public PromotionGetDetailsKryptonHandler(BusVisitor visitor, PromotionGetDetailsInput input) {
      super(visitor, input);
   }

   private void sendResponse(RetroResponseCode code, KryptonPromotionItem promo) {
      PromotionBusGetDetailsResponse response = new PromotionBusGetDetailsResponse(mInput.getId(), code, promo);
      mVisitor.sendResponse(mInput, response);
   }

   @Override
   public boolean handle(KryptonPromotionResponseEvent data) {
      // Runs first, so the submission-details cache holds the same list even when the requested
      // promo is missing from it.
      PromotionGetSubmissionDetailsStatusResponseHandler.setPromoList(data);

      String promoId = mInput.getPromoId();
      // Stays null when the response has no error, so a success is sent with a null code; the item
      // stays null when there is no result or no matching promo.
      RetroResponseCode code = null;
      KryptonPromotionItem kryptonPromotionItem = null;
      if (data.response != null) {
         KryptonPromotion kryptonPromotion = data.response.result;
         if (kryptonPromotion != null) {
            kryptonPromotionItem = getPromo(kryptonPromotion.getPromotions(), promoId);
         }

         if (data.response.error != null) {
            code = new RetroResponseCode(data.response.error.code, data.response.error.message);
         }
      }
      sendResponse(code, kryptonPromotionItem);
      // Returns false whatever the response held.
      return false;
   }
}
