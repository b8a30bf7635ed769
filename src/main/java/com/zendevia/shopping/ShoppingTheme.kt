package com.zendevia.shopping

/**
 * The colours of the shopping views: light text on dark, or dark text on light.
 */
enum class ShoppingTheme {
    DARK,
    LIGHT,
}
