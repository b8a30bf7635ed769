package com.zendevia.shopping.internal.productdetails

import com.zendevia.shopping.internal.productdetails.colorselector.ColorSelectorState

/**
 * Told which colour of a product the user picked.
 */
internal typealias ColorClickListener = (ColorSelectorState.ColorItem) -> Unit
