/*
 * Builds the secondary cart-update log message with product and unit ids when invoked; the
 * secondary CTA click listener uses it.
 */
package com.torbedex.bridge.flutter.handler

class SecondaryCartUpdateLog(
    private val productId: String,
    private val unitId: String,
) : () -> Any {
    override fun invoke(): String {
        return "FWVideoShoppingModule" +
            " updateSecondaryCart, productId: " +
            "$productId, unitId: " +
            unitId
    }
}
