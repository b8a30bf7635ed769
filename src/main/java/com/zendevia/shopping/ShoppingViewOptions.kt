package com.zendevia.shopping

/**
 * Ecommerce related options.
 * @property productCardsOptions Options for product cards layout and behavior.
 * @property productDetailsOptions Options for product details (PDP) layout and behavior.
 * @property theme Theme configuration for shopping views.
 */
class ShoppingViewOptions(
    val theme: ShoppingTheme = ShoppingTheme.DARK,
    val productCardsOptions: ProductCardsOptions = ProductCardsOptions.Default(),
    val productDetailsOptions: ProductDetailsOptions = ProductDetailsOptions(),
)
