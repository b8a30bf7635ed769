/*
 * A non-persistent "select_sku" event that carries an item's group id, feed id and item id as
 * attributes.
 */
package co.ixleza.sdk

class SelectSkuEvent(private val itemGroupId: String, private val feedId: String, private val itemId: String): AnalyticsEvent {

    override fun name(): String {
        return "select_sku"
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun getAttributes(): HashMap<String, String> {
        // A fresh map is built on each call, so callers can change it without affecting later
        // calls.
        val map = java.util.HashMap<String, String>()
        map["item:itemgroupid"] = itemGroupId
        map["item:feedid"] = feedId
        map["item:id"] = itemId
        return map
    }

}
