/*
 * Keeps a static copy of the latest Krypton promotion list and answers get-all-valid requests with
 * it once submission statuses come back. setPromoList fills the cache, and process starts a
 * PromotionGetAllValidTokenHandler whose response handler is an instance of this class. handle
 * then records active submissions in PromotionStore and sends the cached list on the bus. The
 * cache fields are static and shared by every instance, so the list sent is whichever one
 * setPromoList stored last.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.samsung.ecom.net.promo.api.model.PromoProgramEntryStatus;
import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatus;
import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatuses;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecomm.api.krypton.model.KryptonPromotion;
import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusParamsGetter;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusResponseHandler;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusGetAllValidResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAllValidInput;
import com.sec.android.milksdk.core.net.promotion.model.PromotionSubmission;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

import java.util.ArrayList;
import java.util.List;

import promostore.PromotionStore;

public class PromotionGetAllValidStatusResponseHandler extends PromotionStatusResponseHandler<PromotionGetAllValidInput> implements PromotionStatusParamsGetter {


   /**
    * Copy of the promotions from the last setPromoList call; null when that response had no result
    * or no promotion list.
    */
   protected static List<KryptonPromotionItem> sValidPromos;
   /**
    * Last event passed to setPromoList, kept as given, even when it carries no response.
    */
   protected static KryptonPromotionResponseEvent sData;
   private final String mPromoId;

   public PromotionGetAllValidStatusResponseHandler(BusVisitor visitor, PromotionGetAllValidInput input, String promoId) {
      super(visitor, input);
      mPromoId = promoId;
   }

   /**
    * The data argument is not read here, so the promotion list must already be cached through
    * setPromoList before this runs.
    */
   public static synchronized boolean process(BusVisitor visitor, PromotionGetAllValidInput input, KryptonPromotionResponseEvent data) {
      PromotionGetAllValidTokenHandler tokenHandler = new PromotionGetAllValidTokenHandler(visitor, input);
      tokenHandler.execute();
      return true;
   }

   private static void sendResponse(BusVisitor visitor, PromotionInput<?> input, RetroResponseCode code, List<KryptonPromotionItem> promotionItems) {
      PromotionBusGetAllValidResponse response = new PromotionBusGetAllValidResponse(input.getId(), code, promotionItems);
      visitor.sendResponse(input, response);
   }

   public static synchronized void setPromoList(KryptonPromotionResponseEvent data) {
      sData = data;
      KryptonPromotion kryptonPromotion = null;
      if (data.response != null) {
         kryptonPromotion = data.response.result;
      }
      // Reset before parsing, so a response without a result or list drops the previous list
      // instead of leaving it in place.
      sValidPromos = null;
      if (kryptonPromotion != null) {
         List<KryptonPromotionItem> promoList = kryptonPromotion.getPromotions();
         if (promoList != null) {
            // Copied into a new ArrayList, so the cache holds its own list object, separate from
            // the response's.
            sValidPromos = new ArrayList<>(promoList);
         }

      }
   }

   @Override
   public String getPromoId() {
      return mPromoId;
   }

   @Override
   public synchronized boolean handle(PrizeBusGetSubmissionStatusesGetResponse data) {

      RetroResponseCode code = data.getCode();
      PromoSubmissionStatuses statuses = data.getResult();
      boolean hasStatuses = false;
      // Example: one PENDING status and one status with any other non-null value give one
      // PromotionStore entry and set hasStatuses to true; entries whose status value is null are
      // skipped entirely.
      if (statuses != null && statuses.getStatuses() != null) {
         for (PromoProgramEntryStatus status : statuses.getStatuses()) {
            PromoSubmissionStatus statusValue = status.getStatus();
            if (statusValue != null) {
               switch (statusValue) {
                  case PENDING:
                  case APPROVED:
                  case PENDING_APPROVAL:
                  case FULFILLED:
                     // Only the four active states get a store entry, keyed by promo id and built
                     // from the promo's image URL, stackable and b2b fields, with the
                     // status-changed flag FALSE and the remaining parts null.
                     KryptonPromotionItem kryptonPromoItem = new KryptonPromotionItem(status.getPromoId(), status.getPromo().getImageUrl(),
                         status.getPromo().getStackable(), status.getPromo().getEnableb2b());
                     PromotionSubmission submission = new PromotionSubmission(Boolean.FALSE, status, null, null, null, kryptonPromoItem);
                     PromotionStore.put(status.getPromoId(), submission);
                     break;
                  default:
                     break;
               }
               // Set for any non-null status value, including values the switch ignores.
               hasStatuses = true;
            }
         }
      }

      // The bus response carries the cached Krypton list and the status response code, not the
      // statuses; it is sent even when no statuses arrived.
      sendResponse(mVisitor, mInput, code, sValidPromos);
      return hasStatuses;
   }
}
