/*
 * Fills a variant builder for an existing unit, preferring each value from the Flutter-side unit
 * and falling back to the existing ProductUnit. The caller picks the currency, and it is applied
 * as given. Availability, original price and options are set only when the Flutter side supplies
 * them. The same builder is returned.
 */
package com.torbedex.bridge.flutter.handler

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption
import com.zendevia.shopping.ProductHydrator
import com.torbedex.bridge.models.FWVideoShoppingProduct

class ProductVariantAction(
    private val unit: FWVideoShoppingProduct.FWVideoProductUnit,
    private val productUnit: ProductUnit,
    private val currency: CurrencyCode,
) : (ProductHydrator.ProductVariantBuilder) -> ProductHydrator.ProductVariantBuilder {
    override fun invoke(builder: ProductHydrator.ProductVariantBuilder): ProductHydrator.ProductVariantBuilder {
        builder
            .apply {
                // The image URL falls back from the video unit to the existing image, then to an
                // empty string; name does the same at the end.
                imageUrl(unit.imageUrl ?: productUnit.image?.url ?: "")
                url(unit.url ?: productUnit.url)
                currency(currency)
                // The amount may fall back to the existing unit's, but the currency is always the
                // constructor's. For example, a null video amount keeps an existing 10.0 paired
                // with the caller's currency.
                price(unit.price?.amount ?: productUnit.price.amount)
                name(unit.name ?: productUnit.name ?: "")
            }
            .apply { unit.isAvailable?.let { isAvailable(it) } }
            .apply { unit.originalPrice?.amount?.let { originalPrice(it) } }
            .apply {
                unit.options?.let { options: List<FWVideoShoppingProduct.FWVideoProductOption> ->
                    val opts: MutableList<ProductUnitOption> = mutableListOf()
                    for (option in options) {
                        option.name?.let { name: String ->
                            option.value?.let { value: String ->
                                opts.add(
                                    ProductUnitOption(
                                        name = name,
                                        value = value
                                    )
                                )
                            }
                        }
                    }
                    // unitOptions is called only if at least one option had both name and value.
                    if (opts.isNotEmpty()) {
                        unitOptions(opts)
                    }
                }
            }
        return builder
    }
}
