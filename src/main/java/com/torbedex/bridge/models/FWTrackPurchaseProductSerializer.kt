/*
 * Defines private string keys for a tracked purchase product's external id, quantity and price.
 */
package com.torbedex.bridge.models

object FWTrackPurchaseProductSerializer {
    private const val EXT_PRODUCT_ID_KEY = "extProductId"
    private const val QUANTITY_KEY = "quantity"
    private const val PRICE_KEY = "price"
}
