/*
 * Builds the attributes of an analytics event for a car rental added to the cart: two fixed
 * entries, then the mapper's parameters merged in.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.addToCart.CarRentalAddToCart

/**
 * A car rental added to the cart; built like the hotel one, with the car request and token.
 */
internal class CarRentalAddToCartEvent(private val rental: CarRentalAddToCart) : AnalyticsEvent {
    override fun name(): String = "add to cart"

    override fun isPersistent(): Boolean = false

    override fun getAttributes(): HashMap<String, String> {
        val params: HashMap<String, String> = hashMapOf(
            "cart:hasconverted" to "0",
            "cart:rental_oneway" to if (rental.isRentalOneWay) "true" else "false"
        )
        // The maps are merged in this order, so a key that a later mapper call returns overwrites
        // the same key from an earlier call or from the two fixed entries.
        val mapper = RentalParamMapper()
        params.putAll(mapper.buildItemParams(listOfNotNull(rental.selectedOption)))
        params.putAll(mapper.buildAccountParams(rental.account))
        params.putAll(mapper.buildCarRentalParams(rental.request))
        params.putAll(mapper.buildDetailsParams(rental.details))
        params.putAll(mapper.buildCarRentalTokenParams(rental.isRentalOneWay, rental.details, rental.account, rental.request))
        return params
    }
}
