/*
 * Chooses the shopping bag icon: the Default object, or a CustomIcon with an image and an optional
 * size pair.
 */
package com.zendevia.viewoptions

import com.zendevia.common.widget.WidgetImage

sealed class ShoppingBagIcon {

    object Default : ShoppingBagIcon()

    data class CustomIcon internal constructor(
        val image: WidgetImage,
        val size: Pair<Int, Int>? = null
    ) : ShoppingBagIcon()
}
