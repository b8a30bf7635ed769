/*
 * Builds a cart-update log message naming the product and unit ids; the text is built only when
 * invoke runs.
 */
package com.torbedex.bridge.flutter.handler

class CartUpdateLog(
    private val productId: String,
    private val unitId: String,
) : () -> Any {
    override fun invoke(): String {
        return "FWVideoShoppingModule" +
            " updateCart, productId: " +
            "$productId, unitId: " +
            unitId
    }
}
