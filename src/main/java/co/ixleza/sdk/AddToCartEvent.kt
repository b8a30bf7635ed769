/*
 * A plain "add to cart" event that carries only an item id under "item:id". It is never persistent
 * and shares its name with the hotel rental variant.
 */
package co.ixleza.sdk

class AddToCartEvent(private val itemId: String): AnalyticsEvent {

    override fun name(): String {
        return "add to cart"
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun getAttributes(): HashMap<String, String> {

        val params: HashMap<String, String> = hashMapOf()
        params["item:id"] = itemId
        return params
    }

}
