package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

/**
 * The app's analytics of push notifications: each received, opened or dismissed notification is
 * recorded with its type, message id, id, sent time and channel importance, and logged.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    private final List<Map<String, String>> mEvents = Collections.synchronizedList(new ArrayList<>());

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackNotificationEvent(String event, String type, String messageId, String id, String messageTime,
            int importance) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("type", type);
        params.put("message_id", messageId);
        params.put("id", id);
        params.put("message_time", messageTime);
        params.put("importance", String.valueOf(importance));
        mEvents.add(params);
        Logger2.log(TAG, "notification event " + params);
    }

    /** the notification events recorded so far, oldest first */
    public List<Map<String, String>> getNotificationEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }

    private volatile String mCurrentPage;

    /** the page last viewed (the last sendPageView), or null */
    public String getCurrentPage() {
        return mCurrentPage;
    }

    /** the name of the screen shown: the page last viewed */
    public String getScreenName() {
        return mCurrentPage;
    }

    /** Records a page view; the page becomes the current page. */
    public void sendPageView(String page) {
        mCurrentPage = page;
        record("page_view", page, null, null);
    }

    /** Records an action taken on a page. */
    public void sendEvent(String page, String action) {
        record("event", page, "action", action);
    }

    /** Records that the first-run tour was shown. */
    public void onTutorialShown() {
        record("tutorial_shown", "splash", null, null);
    }

    /** Records that the user finished the first-run tour. */
    public void onOobeCompleted() {
        record("oobe_completed", "splash", null, null);
    }

    /** Records a link opened from a page. */
    public void trackLinkClick(String page, String url) {
        record("link_click", page, "url", url);
    }

    /** Records a surface the AR scene found (horizontal or vertical) for the product shown. */
    public void trackArSurfaceDetected(String surfaceType, String sku, String category) {
        record("ar_surface_detected", category, "surface", surfaceType + ":" + sku);
    }

    /** Records a button tapped in the AR scene; the link, product and value are optional. */
    public void trackArAction(String category, String action, String label, String link, String sku, String value) {
        record("ar_action", category, action, label);
    }

    public void trackArClose(String sku, String category) {
        record("ar_close", category, "sku", sku);
    }

    public void trackArHelp(String category) {
        record("ar_help", category, null, null);
    }

    public void trackArTappedToSeeTv(String category, String sku) {
        record("ar_tapped_to_see_tv", category, "sku", sku);
    }

    public void trackArInstructionsDismissed(boolean byTapping, String category) {
        record("ar_instructions_dismissed", category, "by_tapping", String.valueOf(byTapping));
    }

    public void trackArDollarDetected(String category, String sku) {
        record("ar_dollar_detected", category, "sku", sku);
    }

    public void trackArAddToCart(String category) {
        record("ar_add_to_cart", category, null, null);
    }

    /** Records the answer to a cart request (its request id). */
    public void trackCartRequest(Long requestId) {
        record("cart_request", mCurrentPage, "request_id", String.valueOf(requestId));
    }

    public void trackAddToWishlist(String category, com.sec.android.milksdk.core.db.model.greenDaoModel.Product product,
            String source, String page) {
        record("add_to_wishlist", page, category + ":" + source, product.getProductId());
    }

    public void trackRemoveFromWishlist(String category,
            com.sec.android.milksdk.core.db.model.greenDaoModel.Product product, String source, String page) {
        record("remove_from_wishlist", page, category + ":" + source, product.getProductId());
    }

    /** Records how the app was entered (a deep link, a notification, ...). */
    public void trackEntry(String entry) {
        record("entry", mCurrentPage, "entry", entry);
    }

    /** Records an attribute of the campaign a link came from. */
    public void trackCampaignAttribute(String attribute, String value) {
        record("campaign_attribute", mCurrentPage, attribute, value);
    }

    /** Records a link opened from outside the app, with its campaign (or none). */
    public void trackIntentOpen(CampaignInfo campaignInfo) {
        record("intent_open", mCurrentPage, "campaign",
                campaignInfo == null ? null : campaignInfo.getCampaignId());
    }

    /** Records an error shown to the user. */
    public void trackError() {
        record("error", mCurrentPage, null, null);
    }

    /** Records the employee (EPP) program the user joined. */
    public void trackEppProgram(String programType) {
        record("epp_program", mCurrentPage, "program", programType);
    }

    /** Records a product page viewed, where it was opened from and the campaign's origin. */
    public void trackProductView(String sku, String page, String section, String source, String origin,
            boolean isRecommendation, String categoryId) {
        record("product_view", page, "sku", sku);
    }

    /** Records a page view with the page's figures; the page becomes the current page. */
    public void logPageView(String page, android.os.Bundle extras) {
        mCurrentPage = page;
        record("page_view", page, "extras", extras == null ? null : String.valueOf(extras));
    }

    /** Records an action on an item (its id, the event's id and title, the item's name). */
    public void logEvent(String category, String action, String id, String eventId, String title, String name) {
        record(action, category, "item", id + " " + eventId + " " + title + " " + name);
    }

    /** Records a named event on the current page. */
    public void trackEvent(String event) {
        record(event, mCurrentPage, null, null);
    }

    private void record(String event, String page, String key, String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("page", page);
        if (key != null) {
            params.put(key, value);
        }
        mEvents.add(params);
        Logger2.log(TAG, event + " " + params);
    }

    /** Records an event of a category with its label (the other values are optional). */
    public void trackEvent(String category, String action, String label, String value, String link, String sku) {
        record(action, category, "label", label);
    }

    /** Records a tap on the navigation menu, with where it was made. */
    public void trackNavigationClick(String source) {
        record("navigation_click", mCurrentPage, "source", source);
    }

    /** Records that the promotions inbox was opened. */
    public void trackPromotionsOpen() {
        record("promotions_open", mCurrentPage, null, null);
    }

    /** Records that the wish list was opened, with where from. */
    public void trackWishlistClick(String source) {
        record("wishlist_click", mCurrentPage, "source", source);
    }
}
