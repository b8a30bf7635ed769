/*
 * Builds the non-persistent "add to cart" event for a hotel rental. It starts from two fixed
 * entries and then merges the maps that RentalParamMapper builds from the selected option,
 * account, request, details and room count into one attribute map.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.addToCart.HotelRentalAddToCart

class AddHotelRentalToCartEvent(private val rental: HotelRentalAddToCart):
    AnalyticsEvent {

    override fun name(): String {
        return "add to cart"
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun getAttributes(): HashMap<String, String> {

        // These seed entries can be overwritten: the putAll calls below replace any key that a
        // mapper map also returns.
        val params: HashMap<String, String> = hashMapOf(
            "cart:hasconverted" to "0",
            "traveler:rooms" to rental.roomsCount.toString(),
        )
        // The single selected option is wrapped in a one-element list because buildItemParams
        // takes a list.
        val itemParams = RentalParamMapper().buildItemParams(listOf(rental.selectedOption))
        val accountParams = RentalParamMapper().buildAccountParams(rental.account)
        val hotelRentalParams =
            RentalParamMapper().buildHotelRentalParams(rental.request)
        val hotelRentalDetailParams =
            RentalParamMapper().buildDetailsParams(rental.details)
        val hotelRentalModelParams =
            RentalParamMapper().buildHotelTokenParams(rental.details, rental.account, rental.request, rental.roomsCount)

        // The merge order decides duplicate keys. The later map wins, so token params override
        // details, request, account and item params.
        params.putAll(itemParams)
        params.putAll(accountParams)
        params.putAll(hotelRentalParams)
        params.putAll(hotelRentalDetailParams)
        params.putAll(hotelRentalModelParams)

        return params
    }

}
