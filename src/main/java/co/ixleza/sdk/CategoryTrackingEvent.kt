/*
 * Builds a non-persistent "view category" analytics event whose attributes are the category's item
 * ids and page url, plus its title when present.
 */
package co.ixleza.sdk

internal class CategoryTrackingEvent(category: ProductCategory) : AnalyticsEvent {
    private val category: ProductCategory = category

    override fun getAttributes(): HashMap<String, String> {
        // Item ids use joinToString's default ", " separator, so ids a and b become "a, b".
        val map = hashMapOf(
            "items:ids" to this.category.itemIds.joinToString(),
            "page:url" to this.category.url.toString()
        )
        // The title key is added only when the title is non-null, so a missing title sends no key.
        this.category.title?.let {
            map["page:title"] = it
        }
        return map
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun name(): String {
        return "view category"
    }
}
