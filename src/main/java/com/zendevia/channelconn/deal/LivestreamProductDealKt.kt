/*
 * Applies a livestream deal to each unit of a product and returns a copy in which each unit keeps
 * its pre-discount price as its original price. A discount amount that does not parse as a number
 * returns the product unchanged.
 */
@file:JvmName("LivestreamProductDealKt")

package com.zendevia.channelconn.deal

import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import kotlin.math.max

fun Product.applyDealToProduct(deal: LivestreamProductDeal): Product {
    return deal.discountAmount.toDoubleOrNull()?.let { discountAmount ->
        val discountedUnits = units.map { unit ->
            val adjustedPrice = unit.price.amount
            // A missing original price becomes 0, so the max below picks the current price.
            val originalPrice = unit.originalPrice?.amount ?: 0.0

            // The original price is never lower than the current price
            val correctedOriginalPrice = max(adjustedPrice, originalPrice)
            val correctedUnit = unit.copy(
                originalPrice = Money(correctedOriginalPrice, unit.price.currencyCode)
            )

            val price = when (deal.discountType) {
                // For example, a price of 50 with a 20 percent discount gives 50 * 0.8 = 40.
                DiscountType.PERCENTAGE ->
                    correctedUnit.price.amount * (1 - discountAmount / 100.0)
                // For example, a price of 30 minus 45 clamps to 0.
                DiscountType.FIXED_AMOUNT -> max(0.0, correctedUnit.price.amount - discountAmount)
            }

            correctedUnit.copy(price = correctedUnit.price.copy(amount = price))
        }

        copy(units = discountedUnits)
    } ?: this
}
