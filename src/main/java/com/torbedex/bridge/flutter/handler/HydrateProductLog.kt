/*
 * Builds a hydrate-product log message with the numeric id when invoked.
 */
package com.torbedex.bridge.flutter.handler

class HydrateProductLog(
    private val id: Int,
) : () -> Any {
    override fun invoke(): String {
        return "FWVideoShoppingModule" +
            " hydrateProduct: " +
            "$id"
    }
}
