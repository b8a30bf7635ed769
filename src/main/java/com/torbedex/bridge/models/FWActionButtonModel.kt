/*
 * Holds an action button's colours and shape; every field may be null.
 */
package com.torbedex.bridge.models

data class FWActionButtonModel(
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val dividingLineColor: String? = null,
    val shape: FWShape? = null
)
