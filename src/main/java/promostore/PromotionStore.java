package promostore;

import com.sec.android.milksdk.core.net.promotion.model.PromotionSubmission;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's promotion submissions known from the status calls, by promo id, and whether they
 * must be read again (after a submission changed them).
 */
public class PromotionStore {

    private static final Map<String, PromotionSubmission> sSubmissions = new ConcurrentHashMap<>();
    private static volatile boolean sNeedsRefresh;

    public static void put(String promoId, PromotionSubmission submission) {
        if (promoId != null && submission != null) {
            sSubmissions.put(promoId, submission);
        }
    }

    /** the submission for the promotion, or null */
    public static PromotionSubmission getSubmission(String promoId) {
        return promoId == null ? null : sSubmissions.get(promoId);
    }

    public static void setNeedsRefresh(boolean needsRefresh) {
        sNeedsRefresh = needsRefresh;
    }

    public static boolean needsRefresh() {
        return sNeedsRefresh;
    }
}
