/*
 * Holds a button's image name and tint colour, both optional.
 */
package com.torbedex.bridge.models

data class FWButtonInfoModel(
    val imageName: String? = null,
    val tintColor: String? = null
)
