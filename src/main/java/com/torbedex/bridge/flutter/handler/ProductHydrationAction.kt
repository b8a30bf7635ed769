/*
 * Fills a Shopping product builder from a Flutter-side FWVideoShoppingProduct, taking the builder
 * and returning the same instance. It sets name and description, then copies each product-level
 * field the video product supplies. Units present on both sides are matched by id and updated
 * through ProductVariantAction. Units found only in the video product are built from scratch as
 * ProductUnit and added as new variants. Availability is applied last.
 */
package com.torbedex.bridge.flutter.handler

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption
import com.zendevia.shopping.ProductHydrator
import com.torbedex.bridge.models.FWVideoShoppingProduct

class ProductHydrationAction(
    private val productName: String,
    private val productDescription: String,
    private val videoProduct: FWVideoShoppingProduct,
    private val product: Product,
) : (ProductHydrator.ProductBuilder) -> ProductHydrator.ProductBuilder {
    override fun invoke(builder: ProductHydrator.ProductBuilder): ProductHydrator.ProductBuilder {
        // Each apply block sets a field only when the video product's value is non-null, so a null
        // leaves the builder's value in place.
        builder.name(productName)
            .description(productDescription)
            .apply { videoProduct.subtitle?.let { subtitle(it) } }
            .apply { videoProduct.currency?.let { currency(it) } }
            .apply { videoProduct.mainProductImage?.let { mainProductImage(it) } }
            .apply { videoProduct.isDisabled?.let { isDisabled(it) } }
            .apply { videoProduct.hidePrice?.let { hidePrice(it) } }
            .apply { videoProduct.customCTATitleTranslation?.let { customCTATitleTranslation(it) } }
            .apply { videoProduct.hidePrimaryCTA?.let { hidePrimaryCTA(it) } }
            .apply { videoProduct.customCTATarget?.let { customCTATarget(it) } }
            .apply { videoProduct.customCTAUrl?.let { customCTAUrl(it) } }
            .apply { videoProduct.customCTATitle?.let { customCTATitle(it) } }
            .apply { videoProduct.hidden?.let { hidden(it) } }

        // Existing unit ids; units without an id are skipped here and in the update loop. This set
        // decides which video units count as new.
        val unitIds = product.units.mapNotNull { it.id }.toSet()

        // Update existing variants
        product.units.forEach { unit ->
            val unitId = unit.id ?: return@forEach
            // An existing unit with no matching video unit is not touched. Currency comes from the
            // video price when it is non-blank and names a CurrencyCode constant; otherwise the
            // existing unit's price currency is used.
            videoProduct.units?.find { it.unitId == unitId }?.let { videoUnit ->
                val currency = videoUnit.price?.currencyCode?.takeIf { it.isNotBlank() }
                    ?.let { try { CurrencyCode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                    ?: run { unit.price.currencyCode }
                builder.variant(unitId, ProductVariantAction(videoUnit, unit, currency))
            }
        }

        // Add new variants
        videoProduct.units?.forEach { videoUnit ->
            val unitId = videoUnit.unitId ?: return@forEach
            // Each video unit whose id is not in unitIds is added, so two video entries with the
            // same new id both become variants.
            if (!unitIds.contains(unitId)) {
                // New units default to USD when the code is missing, blank or names no constant,
                // unlike the update path, which falls back to the existing unit's currency.
                var currencyCode = CurrencyCode.USD
                videoUnit.price?.currencyCode?.let {
                    if (it.isNotBlank()) {
                        try {
                            currencyCode = CurrencyCode.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            // fallback
                        }
                    }
                }
                // A missing amount becomes 0.0, so a unit without a price still gets a Money
                // value.
                val price = Money(videoUnit.price?.amount ?: 0.0, currencyCode)

                var originalPrice: Money? = null
                // The original price is set only if its amount exists. Its currency falls back to
                // the unit's resolved one; for example, amount 20.0 with no code, after USD was
                // resolved, gives Money(20.0, USD).
                videoUnit.originalPrice?.let { origPriceModel ->
                    origPriceModel.amount?.let { origAmount ->
                        var origCurrencyCode = currencyCode
                        origPriceModel.currencyCode?.let {
                            if (it.isNotBlank()) {
                                try {
                                    origCurrencyCode = CurrencyCode.valueOf(it)
                                } catch (e: IllegalArgumentException) {
                                }
                            }
                        }
                        originalPrice = Money(origAmount, origCurrencyCode)
                    }
                }

                // Options missing a name or value are dropped; null options give an empty list.
                val unitOptions = videoUnit.options?.mapNotNull { optionEntry ->
                    val name = optionEntry.name
                    val value = optionEntry.value
                    if (name != null && value != null) {
                        ProductUnitOption(name, value)
                    } else {
                        null
                    }
                } ?: emptyList()

                // A non-blank image URL becomes a ProductImage with 0 as its second argument;
                // otherwise the image is null.
                val productImage =
                    videoUnit.imageUrl?.takeIf { it.isNotBlank() }?.let { ProductImage(it, 0) }

                // A missing url becomes an empty string.
                val productUnit = ProductUnit(
                    id = unitId,
                    name = videoUnit.name,
                    price = price,
                    originalPrice = originalPrice,
                    url = videoUnit.url ?: "",
                    options = unitOptions,
                    image = productImage,
                    isAvailable = videoUnit.isAvailable
                )
                builder.addVariant(productUnit)
            }
        }

        // This runs after all variants; a null isAvailable leaves the builder's value.
        videoProduct.isAvailable?.let { builder.apply { isAvailable(it) } }
        return builder
    }
}
