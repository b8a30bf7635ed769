/*
 * Caches per-promotion submission state in static maps and turns prize-logic status responses into
 * submission-details responses. setPromoList indexes the latest Krypton promotions by id, and
 * setSubmittedPromoId copies a promo into the questions cache when it is submitted. setAnswers and
 * setOriginalResult record what was sent and what came back. When statuses arrive, handle merges
 * them into the status cache, which also flags changed promos, then builds one PromotionSubmission
 * per status from all the caches. It keeps that response for getCachedPromoBusResponse and sends
 * it. The static accessors are synchronized on the class, and the maps are shared by every
 * instance.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.promo.api.model.PromoProgramEntryStatus;
import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatus;
import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatuses;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.samsung.ecomm.api.krypton.model.KryptonPromotion;
import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicRegisterPostInput;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;
import com.sec.android.milksdk.core.net.promotion.base.PromotionParamsGetter;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusResponseHandler;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusGetSubmissionDetailsResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetSubmissionDetailsInput;
import com.sec.android.milksdk.core.net.promotion.model.PromotionSubmission;
import com.sec.android.milksdk.core.net.promotion.model.PromotionSubmissions;
import com.sec.android.milksdk.core.net.promotion.util.CachedValue;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionGetSubmissionDetailsStatusResponseHandler extends PromotionStatusResponseHandler<PromotionGetSubmissionDetailsInput> implements PromotionParamsGetter {

   private static final String TAG = "PromotionGetSubmissionDetailsStatusResponseHandler";
   /**
    * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), passed to CachedValue for the cached
    * bus response.
    */
   private static final int STATUS_CHECK_TIME = 3_600_000;
   /**
    * Last submission-details response built by handle, shared by all instances.
    */
   private static CachedValue<PromotionBusResponse<?>> sPreviousEventBusResponse = new CachedValue<>(STATUS_CHECK_TIME);
   /**
    * Ids passed to setSubmittedPromoId, in call order; a repeated id is appended again.
    */
   private static List<String> sSubmittedPromoId = new ArrayList<>();
   /**
    * Per promo id, TRUE once setStatus sees a new or different status; setStatus never sets it
    * back to FALSE, and only setIsStatusChanged can.
    */
   private static HashMap<String, Boolean> sIsStatusChanged = new HashMap<>();
   /**
    * Latest status object per promo id, as stored by setStatus.
    */
   private static HashMap<String, PromoProgramEntryStatus> sStatus = new HashMap<>();
   /**
    * Time in milliseconds at which each promo was marked submitted.
    */
   private static HashMap<String, Long> sClaimDateMs = new HashMap<>();
   private static HashMap<String, PromoPostResponseModel> sOriginalResult = new HashMap<>();
   private static HashMap<String, PrizeLogicRegisterPostInput> sAnswers = new HashMap<>();
   /**
    * Krypton item copied at submission time and kept apart from sPromoMap, so it survives later
    * list refreshes.
    */
   private static HashMap<String, KryptonPromotionItem> sQuestions = new HashMap<>();
   /**
    * Current Krypton promotions by id, rebuilt by setPromoList.
    */
   private static ConcurrentHashMap<String, KryptonPromotionItem> sPromoMap = new ConcurrentHashMap<>();

   public PromotionGetSubmissionDetailsStatusResponseHandler(BusVisitor visitor, PromotionGetSubmissionDetailsInput input) {
      super(visitor, input);
   }

   static synchronized PrizeLogicRegisterPostInput getAnswers(String promoId) {
      return sAnswers.get(promoId);
   }

   /**
    * When isForceUpdateStatus is set, the cached response is invalidated before it is read;
    * otherwise the stored value is returned as the CachedValue gives it.
    */
   public static synchronized PromotionBusResponse getCachedPromoBusResponse(PromotionGetSubmissionDetailsInput input) {
      if (input.isForceUpdateStatus()) {
         sPreviousEventBusResponse.invalidate();
      }
      return sPreviousEventBusResponse.getValue();
   }

   static synchronized Boolean getIsStatusChanged(String promoId) {
      return sIsStatusChanged.get(promoId);
   }

   static synchronized PromoPostResponseModel getOriginalResult(String promoId) {
      return sOriginalResult.get(promoId);
   }

   /**
    * Looks up sPromoMap and returns null when the id was missing from the last promotion list or
    * the map was cleared.
    */
   static synchronized KryptonPromotionItem getPromo(String promoId) {
      return sPromoMap.get(promoId);
   }

   static synchronized KryptonPromotionItem getQuestions(String promoId) {
      return sQuestions.get(promoId);
   }

   static synchronized PromoProgramEntryStatus getStatus(String promoId) {
      return sStatus.get(promoId);
   }

   /**
    * Each incoming status gives one submission built from the caches for its promo id. The status
    * used is the cached one from sStatus, while the claim date comes from the incoming status.
    * Null statuses, or statuses without a list, give an empty PromotionSubmissions.
    */
   private PromotionSubmissions getSubmissions(PromoSubmissionStatuses statuses) {
      List<PromotionSubmission> submissions = new ArrayList<>();
      if (statuses != null && statuses.getStatuses() != null) {
         for (PromoProgramEntryStatus status : statuses.getStatuses()) {
            PromotionSubmission submission = new PromotionSubmission(
                getIsStatusChanged(status.getPromoId()),
                getStatus(status.getPromoId()),
                status.getClaimDate(),
                getOriginalResult(status.getPromoId()),
                getAnswers(status.getPromoId()),
                getQuestions(status.getPromoId()));
            submissions.add(submission);
         }
      }
      return new PromotionSubmissions(submissions);
   }

   static synchronized void setAnswers(String promoId, PrizeLogicRegisterPostInput input) {
      sAnswers.put(promoId, input);
   }

   public static synchronized void setIsStatusChanged(String promoId, Boolean isChanged) {
      sIsStatusChanged.put(promoId, isChanged);
   }

   static synchronized void setOriginalResult(String promoId, PromoPostResponseModel result) {
      sOriginalResult.put(promoId, result);
   }

   /**
    * Null data or a null promotion list empties the map, but a null response or a null result
    * leaves it unchanged. Example: a new list of items A and B turns a map holding A and C into
    * one holding A and B.
    */
   static synchronized void setPromoList(KryptonPromotionResponseEvent data) {
      if (data != null) {
         KryptonResponse response = data.response;
         if (response != null) {
            KryptonPromotion kryptonPromotion = (KryptonPromotion) response.result;
            if (kryptonPromotion != null) {
               List<KryptonPromotionItem> promoList = kryptonPromotion.getPromotions();
               if (promoList != null) {
                  // Cleared before refilling, so promos no longer in the new list do not remain;
                  // null items are skipped.
                  sPromoMap.clear();
                  for (KryptonPromotionItem kryptonPromotionItem : promoList) {
                     if (kryptonPromotionItem != null) {
                        sPromoMap.put(kryptonPromotionItem.getPromoId(), kryptonPromotionItem);
                     }
                  }
               } else {
                  sPromoMap.clear();
               }
            }
         }
      } else {
         sPromoMap.clear();
      }
   }

   static synchronized void setQuestions(String promoId, KryptonPromotionItem questions) {
      sQuestions.put(promoId, questions);
   }

   /**
    * Each non-null status with a non-null value replaces the cached one. The promo is marked
    * changed when there was no cached entry, the cached value was null, or the value differs.
    * Example: cached APPROVED followed by incoming APPROVED leaves the flag as it was, while
    * incoming FULFILLED sets it TRUE. Returns true if any status was stored.
    */
   static synchronized boolean setStatus(List<PromoProgramEntryStatus> statuses) {
      boolean hasStatuses = false;
      for (PromoProgramEntryStatus status : statuses) {
         if (status != null) {
            PromoSubmissionStatus statusValue = status.getStatus();
            if (statusValue != null) {
               PromoProgramEntryStatus statusCached = sStatus.get(status.getPromoId());
               if (statusCached != null) {
                  PromoSubmissionStatus cachedValue = statusCached.getStatus();
                  if (cachedValue != null) {
                     sStatus.put(status.getPromoId(), status);
                     if (!statusValue.equals(cachedValue)) {
                        setIsStatusChanged(status.getPromoId(), Boolean.TRUE);
                     }
                  } else {
                     sStatus.put(status.getPromoId(), status);
                     setIsStatusChanged(status.getPromoId(), Boolean.TRUE);
                  }
               } else {
                  sStatus.put(status.getPromoId(), status);
                  setIsStatusChanged(status.getPromoId(), Boolean.TRUE);
               }
               hasStatuses = true;
            }
         }
      }
      return hasStatuses;
   }

   /**
    * Copies the current Krypton item into sQuestions, which is null if the id is not in sPromoMap,
    * and records the current time as the claim time.
    */
   static synchronized void setSubmittedPromoId(String promoId) {
      sSubmittedPromoId.add(promoId);
      setQuestions(promoId, getPromo(promoId));
      sClaimDateMs.put(promoId, System.currentTimeMillis());
   }

   @Override
   public synchronized boolean handle(PrizeBusGetSubmissionStatusesGetResponse data) {

      boolean hasStatuses = false;
      RetroResponseCode code = null;
      PromoSubmissionStatuses statuses = null;

      if (data != null) {
         statuses = data.getResult();
         if (statuses != null && statuses.getStatuses() != null) {
            // Must run before getSubmissions below, which reads the merged statuses and changed
            // flags back from the caches.
            setStatus(statuses.getStatuses());
         }
         code = data.getCode();
         // True whenever data is present, even when it carried no statuses.
         hasStatuses = true;
      }

      // With null data, the code is null and the submissions list is empty, yet a response is
      // still built, cached and sent.
      PromotionBusGetSubmissionDetailsResponse response = new PromotionBusGetSubmissionDetailsResponse(mInput.getId(), code, getSubmissions(statuses));
      // Stored before sending, so later calls to getCachedPromoBusResponse can return it.
      sPreviousEventBusResponse.setValue(response);
      mVisitor.sendResponse(mInput, response);
      return hasStatuses;
   }

   /**
    * Fully qualified key strings, one for each kind of cached submission data.
    */
   private interface Key {
      String ANSWERS = "com.sec.android.milksdk.core.net.promotion.handler.preference.ANSWERS";
      String CLAIM_DATE_MS = "com.sec.android.milksdk.core.net.promotion.handler.key.preference.CLAIM_DATE_MS";
      String IS_STATUS_CHANGED = "com.sec.android.milksdk.core.net.promotion.handler.key.preference.IS_STATUS_CHANGED";
      String IS_STATUS_OVERRIDDEN = "com.sec.android.milksdk.core.net.promotion.handler.key.preference.IS_STATUS_OVERRIDDEN";
      String ORIGINAL_RESULT = "com.sec.android.milksdk.core.net.promotion.handler.preference.ORIGINAL_RESULT";
      String PROMO_ID = "com.sec.android.milksdk.core.net.promotion.handler.key.preference.PROMO_ID";
      String QUESTIONS = "com.sec.android.milksdk.core.net.promotion.handler.preference.QUESTIONS";
      String STATUS = "com.sec.android.milksdk.core.net.promotion.handler.key.preference.STATUS";
   }

}
