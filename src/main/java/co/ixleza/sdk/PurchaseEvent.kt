/*
 * Turns an order into a persistent conversion event whose attributes carry the order, invoice,
 * product list and customer as text.
 */
package co.ixleza.sdk

import org.json.JSONArray

/**
 * A valid order: sent as a conversion, with the order, invoice, products and customer.
 */
internal class PurchaseEvent(private val order: Order) : AnalyticsEvent {
    override fun name(): String = "conversion"

    override fun isPersistent(): Boolean = true

    override fun getAttributes(): HashMap<String, String> {
        // productsJSON is parsed as a JSONArray and written back out, so text that is not a JSON
        // array throws here.
        val map = hashMapOf(
            "conversion:orderid" to order.orderId,
            "conversion:goal" to order.goal,
            "cart:products" to JSONArray(order.productsJSON).toString()
        )
        order.paymentMethod?.let { map["conversion:paymentmethod"] = it }
        // Coupons are sent only when present and non-empty, joined with commas.
        order.coupons?.takeIf { it.isNotEmpty() }?.let { map["conversion:coupons"] = it.joinToString(",") }
        order.invoice.let { invoice ->
            map["conversion:amount"] = invoice.amount.toString()
            map["conversion:currency"] = invoice.currency
            map["conversion:shipping"] = invoice.shipping.toString()
            map["conversion:tax"] = invoice.tax.toString()
            // The discount key is left out when no discount was given.
            invoice.totalDiscount?.let { map["conversion:discount"] = it.toString() }
        }
        order.customer.let { customer ->
            map[if (customer.isHashed == true) "user:emailhash" else "user:email"] = customer.email
            // A missing or empty phone leaves the key out.
            customer.phone?.takeIf { it.isNotEmpty() }?.let { map["phone"] = it }
        }
        return map
    }
}
