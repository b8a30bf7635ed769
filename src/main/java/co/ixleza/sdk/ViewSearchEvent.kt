package co.ixleza.sdk

/**
 * Search results seen: their URL, item ids and title, as a category view sends them.
 */
internal class ViewSearchEvent(private val category: ProductCategory) : AnalyticsEvent {
    override fun name(): String = "view search"

    override fun isPersistent(): Boolean = false

    override fun getAttributes(): HashMap<String, String> = CategoryTrackingEvent(category).attributes
}
