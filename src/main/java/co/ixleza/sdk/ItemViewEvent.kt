/*
 * Non-persistent "view item" event carrying an item id and item group id. Each getAttributes call
 * returns a new map.
 */
package co.ixleza.sdk

internal class ItemViewEvent(
    private val itemId: String,
    private val itemGroupId: String
) : AnalyticsEvent {
    override fun getAttributes(): HashMap<String, String> = hashMapOf(
        "item:id" to itemId,
        "item:itemgroupid" to itemGroupId
    )

    override fun isPersistent(): Boolean = false
    override fun name(): String = "view item"
}
