/*
 * Turns a HotelRentalProgress into a non-persistent "view progress" event. The five mapper-built
 * maps are computed once at construction. The cart map is rebuilt on every getAttributes call and
 * used as the base, so each call returns a new map.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.progress.HotelRentalProgress

internal class HotelRentalProgressParams(
    private val progress: HotelRentalProgress
) : AnalyticsEvent {

    /**
     * Each map gets its own new RentalParamMapper and is built eagerly from the progress as given
     * to the constructor.
     */
    private val optionsParams: HashMap<String, String> =
        RentalParamMapper().buildItemParams(progress.options)
    private val accountParams: HashMap<String, String> =
        RentalParamMapper().buildAccountParams(progress.account)
    private val requestParams: HashMap<String, String> =
        RentalParamMapper().buildHotelRentalParams(progress.request)
    private val detailsParams: HashMap<String, String> =
        RentalParamMapper().buildDetailsParams(progress.details)
    private val rentalParams: HashMap<String, String> =
        RentalParamMapper().buildHotelTokenParams(
            progress.details,
            progress.account,
            progress.request,
            progress.roomsCount
        )

    private fun cartParams(): HashMap<String, String> = hashMapOf(
        "cart:hasconverted" to "0"
    ).apply {
        // traveler:rooms is set only when roomsCount is non-null.
        progress.roomsCount?.let {
            this["traveler:rooms"] = it.toString()
        }
    }

    override fun getAttributes(): HashMap<String, String> {
        // On a shared key the later putAll wins, so rentalParams overrides the others. Any mapper
        // map can override cart defaults such as cart:hasconverted.
        val attrs = cartParams()
        attrs.putAll(optionsParams)
        attrs.putAll(accountParams)
        attrs.putAll(requestParams)
        attrs.putAll(detailsParams)
        attrs.putAll(rentalParams)
        return attrs
    }

    override fun isPersistent(): Boolean = false

    override fun name(): String = "view progress"
}
