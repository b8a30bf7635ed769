/*
 * Turns a CarRentalProgress into a non-persistent "view progress" event. It is built like the
 * hotel variant but uses the car request and token mappers and adds the one-way flag. The mapper
 * maps are computed once at construction, and the cart map is new on each getAttributes call.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.progress.CarRentalProgress

internal class RentalProgressParams(
    private val progress: CarRentalProgress
) : AnalyticsEvent {

    private val optionsParams: HashMap<String, String> =
        RentalParamMapper().buildItemParams(progress.options)
    private val accountParams: HashMap<String, String> =
        RentalParamMapper().buildAccountParams(progress.account)
    private val requestParams: HashMap<String, String> =
        RentalParamMapper().buildCarRentalParams(progress.request)
    private val detailsParams: HashMap<String, String> =
        RentalParamMapper().buildDetailsParams(progress.details)
    /**
     * The one-way flag goes first, ahead of details, account and request, in this mapper's
     * argument order.
     */
    private val rentalParams: HashMap<String, String> =
        RentalParamMapper().buildCarRentalTokenParams(
            progress.isRentalOneWay,
            progress.details,
            progress.account,
            progress.request
        )

    /**
     * cart:rental_oneway is the text "true" or "false", and cart:hasconverted starts as "0". Later
     * maps can overwrite both.
     */
    private fun cartParams(): HashMap<String, String> = hashMapOf(
        "cart:rental_oneway" to if (progress.isRentalOneWay) "true" else "false"
    ).apply { this["cart:hasconverted"] = "0" }

    override fun getAttributes(): HashMap<String, String> {
        // Merge order matters. On a shared key the last putAll wins, so rentalParams overrides the
        // rest and any mapper can override the cart defaults.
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
