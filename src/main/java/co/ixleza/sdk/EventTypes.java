/*
 * Defines the supported event types, each as a Kotlin Pair whose first element is a title-case
 * label and whose second is the code string for that event, along with two inclusive ranges of
 * HTTP status codes. Every field is static final and is assigned exactly once in the static block
 * when the class loads. The getters return those same shared instances, so every caller reads the
 * same Pair and IntRange objects.
 */
package co.ixleza.sdk;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.ranges.IntRange;

/**
 * This class represents the names of the supported events.
 */
public abstract class EventTypes {
    /**
     * A Pair holds the label first and the code second; for example, this one holds "Screen View"
     * and "pageview".
     */
    private static final Pair screenViewPair;
    private static final Pair startVisitPair;
    private static final Pair viewItemPair;
    private static final Pair addToCartPair;
    private static final Pair emptyCartPair;
    private static final Pair viewCategoryPair;
    /**
     * The code for this label is "user", not a word built from the label.
     */
    private static final Pair loggedInPair;
    private static final Pair selectSkuPair;
    private static final Pair viewSearchPair;
    private static final Pair viewProgressPair;
    private static final Pair conversionPair;
    private static final Pair activePair;
    private static final Pair inactivePair;
    private static final Pair appVisitPair;
    private static final Pair pushTokenSetPair;
    private static final Pair pushOptInPair;
    private static final Pair pushOptOutPair;
    /**
     * Push-opened tracking in Ixleza builds a ClickEvent, which sits alongside this "click" code.
     */
    private static final Pair clickPair;
    private static final Pair pushDeliveredPair;
    private static final Pair deviceIdCreatedPair;
    private static final Pair endVisitPair;
    /**
     * IntRange is closed, so 500 and 599 are both inside and 600 is outside.
     */
    private static final IntRange serverErrorRange = new IntRange(500, 599);
    /**
     * 200 and 299 are both inside; a 304 falls in neither this range nor the server-error range.
     */
    private static final IntRange successRange = new IntRange(200, 299);

    public static final Pair getScreenViewPair() {
        return screenViewPair;
    }

    public static final Pair getStartVisitPair() {
        return startVisitPair;
    }

    public static final Pair getViewItemPair() {
        return viewItemPair;
    }

    public static final Pair getAddToCartPair() {
        return addToCartPair;
    }

    public static final Pair getEmptyCartPair() {
        return emptyCartPair;
    }

    public static final Pair getViewCategoryPair() {
        return viewCategoryPair;
    }

    public static final Pair getLoggedInPair() {
        return loggedInPair;
    }

    public static final Pair getSelectSkuPair() {
        return selectSkuPair;
    }

    public static final Pair getViewSearchPair() {
        return viewSearchPair;
    }

    public static final Pair getConversionPair() {
        return conversionPair;
    }

    public static final Pair getActivePair() {
        return activePair;
    }

    public static final Pair getInactivePair() {
        return inactivePair;
    }

    public static final Pair getPushTokenSetPair() {
        return pushTokenSetPair;
    }

    public static final Pair getPushOptInPair() {
        return pushOptInPair;
    }

    public static final Pair getPushOptOutPair() {
        return pushOptOutPair;
    }

    public static final Pair getClickPair() {
        return clickPair;
    }

    public static final Pair getPushDeliveredPair() {
        return pushDeliveredPair;
    }

    public static final Pair getEndVisitPair() {
        return endVisitPair;
    }

    /**
     * Returns the shared range instance built at class load, not a new copy.
     */
    public static final IntRange getServerErrorRange() {
        return serverErrorRange;
    }

    public static final IntRange getSuccessRange() {
        return successRange;
    }

    static {
        // The static block runs once, before any getter can be reached, so no getter ever returns
        // null.
        screenViewPair = TuplesKt.to("Screen View", "pageview");
        startVisitPair = TuplesKt.to("Start Visit", "visit");
        viewItemPair = TuplesKt.to("View Item", "view item");
        addToCartPair = TuplesKt.to("Add to Cart", "add to cart");
        // The codes mix separators, for example "empty_cart" against "add to cart", and must be
        // matched exactly as written.
        emptyCartPair = TuplesKt.to("Empty Cart", "empty_cart");
        viewCategoryPair = TuplesKt.to("View Category", "view category");
        loggedInPair = TuplesKt.to("Logged In", "user");
        selectSkuPair = TuplesKt.to("Select SKU", "select_sku");
        viewSearchPair = TuplesKt.to("View Search", "view search");
        viewProgressPair = TuplesKt.to("View Progress", "view progress");
        conversionPair = TuplesKt.to("Conversion", "conversion");
        // "mobile_active" is the same value that DebugEvent sends as its attribute.
        activePair = TuplesKt.to("Active", "mobile_active");
        inactivePair = TuplesKt.to("Inactive", "mobile_inactive");
        appVisitPair = TuplesKt.to("App Visit", "app_visit");
        pushTokenSetPair = TuplesKt.to("App Push Token Set", "set_notification_token");
        pushOptInPair = TuplesKt.to("App Push Opt In", "notification_opt_in");
        pushOptOutPair = TuplesKt.to("App Push Opt Out", "notification_opt_out");
        clickPair = TuplesKt.to("Click", "click");
        pushDeliveredPair = TuplesKt.to("App Push Delivered", "app_push_action_delivered");
        deviceIdCreatedPair = TuplesKt.to("Device Id Created", "device_id_created");
        // "endvisit" has no separator, unlike the "visit" code for Start Visit.
        endVisitPair = TuplesKt.to("End Visit", "endvisit");
    }
}
