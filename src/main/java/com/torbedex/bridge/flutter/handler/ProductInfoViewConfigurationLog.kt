/*
 * Builds the log message for setting the product info view configuration, embedding the
 * configuration's string form, when invoked.
 */
package com.torbedex.bridge.flutter.handler

import com.torbedex.bridge.models.FWProductInfoViewConfiguration

class ProductInfoViewConfigurationLog(
    private val configuration: FWProductInfoViewConfiguration,
) : () -> Any {
    override fun invoke(): String {
        return "FWVideoShoppingModule" +
            " setProductInfoViewConfiguration: " +
            "$configuration"
    }
}
