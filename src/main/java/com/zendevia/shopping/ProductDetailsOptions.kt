package com.zendevia.shopping

/**
 * @property shoppingCtaButtonOptions options for the shopping CTA button
 */
class ProductDetailsOptions(
    val linkButtonOptions: LinkButtonOptions = LinkButtonOptions(),
    val shoppingCtaButtonOptions: ShoppingCtaButtonOptions = ShoppingCtaButtonOptions()
)
