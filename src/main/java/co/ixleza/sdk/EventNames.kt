/*
 * Holds small conversion helpers: minutes to seconds or microseconds, screen types to lowercase
 * labels, and internal event names to human-readable display names.
 */
package co.ixleza.sdk

internal object EventNames {
    /**
     * The Long literal widens the product before multiplying, so large minute counts don't
     * overflow Int. For example, 3 gives 180.
     */
    fun minutesToSeconds(minutes: Int): Long = minutes * 60L
    /**
     * For example, 2 minutes gives 120000000.
     */
    fun minutesToMicros(minutes: Int): Long = minutes * 60000000L

    /**
     * The when is exhaustive over ScreenType, so a new enum constant breaks compilation until it
     * gets a label here.
     */
    fun screenTypeLabel(type: ScreenType): String = when (type) {
        ScreenType.HOME -> "home"
        ScreenType.PRODUCT -> "product"
        ScreenType.CATEGORY -> "category"
        ScreenType.SEARCH -> "search"
        ScreenType.CART -> "cart"
        ScreenType.ARTICLE -> "article"
        ScreenType.GALLERY -> "gallery"
        ScreenType.CHECKOUT -> "checkout"
    }

    /**
     * Returns null for any name not listed, including names that differ only in case or spacing.
     */
    fun eventDisplayName(eventName: String): String? = when (eventName) {
        "app_visit" -> "App Visit"
        "visit" -> "Start Visit"
        "endvisit" -> "End Visit"
        "pageview" -> "Screen View"
        "heartbeat" -> "Metrics"
        "mobile_active" -> "Active"
        "mobile_inactive" -> "Inactive"
        "view item" -> "View Item"
        "view category" -> "View Category"
        "view search" -> "Search"
        "view progress" -> "View Progress"
        "select_sku" -> "Select SKU"
        "add to cart" -> "Add To Cart"
        "empty_cart" -> "Empty Cart"
        "conversion" -> "Conversion"
        "notification_opt_in" -> "App Push Opt In"
        "notification_opt_out" -> "App Push Opt Out"
        "set_notification_token" -> "App Push Token Set"
        "app_push_action_delivered" -> "App Push Delivered"
        "user" -> "Logged In"
        "device_id_created" -> "Device Id Created"
        "click" -> "Click"
        else -> null
    }
}
