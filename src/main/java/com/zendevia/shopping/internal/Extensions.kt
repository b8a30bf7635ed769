/*
 * Helpers for the shopping screens and event tracking. They turn a product's units into price,
 * original-price and discount text for livestream and video views, build per-attribute value lists
 * with a preselection for variant pickers, and map products or selections into ShoppingEvent
 * payloads. Both price-label builders rely on getPriceRangeString, getFormattedPriceOrNull and
 * calculateDiscount, and all text comes from formatAmount. formatAmount takes its number pattern
 * from a locale that uses the money's currency, while symbols and fraction digits follow the
 * user's locale. That pattern locale is found by findCurrencyPatternLocale and memoised in a
 * process-wide concurrent map keyed by currency and language.
 */
package com.zendevia.shopping.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.internal.shared.ProductSelection
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Livestream labels show a range when unit prices differ, and otherwise the first unit's price. An
 * original price and a discount appear only in two cases: all units share one price and one
 * original amount, and the two Money values differ; or a single unit's price and original amounts
 * differ. With no units all three labels are null. Example: prices 10 and 10 with originals 12 and
 * 12 give price 10, original 12 and a discount from 10/12. Prices 8 and 10 give "8 - 10" with no
 * original or discount.
 */
internal fun Product.getPriceLabelsForLivestream(locale: Locale): ProductPriceLabel {
    val productPriceUnit: ProductUnit? = units.firstOrNull()
    val cheapestProductPriceUnit: ProductUnit? = units.minByOrNull { it.price.amount }
    val cheapestPrice: Money? = cheapestProductPriceUnit?.price
    val mostExpensiveProductPriceUnit: ProductUnit? = units.maxByOrNull { it.price.amount }
    val mostExpensivePrice: Money? = mostExpensiveProductPriceUnit?.price
    // A missing original price ranks as 0.0, so a unit lacking one tends to be picked as the
    // minimum. cheapestOriginalPrice is then null, and the second branch in each block below
    // cannot match.
    val cheapestProductOriginalPriceUnit: ProductUnit? =
        units.minByOrNull { it.originalPrice?.amount ?: 0.0 }
    val cheapestOriginalPrice: Money? = cheapestProductOriginalPriceUnit?.originalPrice
    val mostExpensiveProductOriginalPriceUnit: ProductUnit? =
        units.maxByOrNull { it.originalPrice?.amount ?: 0.0 }
    val mostExpensiveOriginalPrice: Money? = mostExpensiveProductOriginalPriceUnit?.originalPrice

    val price = when {
        // Each unit's price is non-null, because it is read without a safe call. So with more than
        // one unit, both extremes exist, and this branch fires exactly when their amounts differ.
        units.size > 1 && cheapestPrice?.amount != mostExpensivePrice?.amount -> {
            getPriceRangeString(locale, cheapestPrice, mostExpensivePrice)
        }

        units.size > 1 && cheapestPrice != null &&
                cheapestPrice.amount == mostExpensivePrice?.amount &&
                cheapestOriginalPrice != null &&
                cheapestOriginalPrice.amount == mostExpensiveOriginalPrice?.amount &&
                cheapestPrice != cheapestOriginalPrice -> {
            // Branches two and three give the same price text. They stay separate because
            // originPrice and priceReduction below reuse the same conditions and differ on them.
            productPriceUnit?.price.getFormattedPriceOrNull(locale)
        }

        units.size > 1 && cheapestPrice != null &&
                cheapestPrice.amount == mostExpensivePrice?.amount -> {
            productPriceUnit?.price.getFormattedPriceOrNull(locale)
        }

        else -> {
            // Reached only with zero or one unit, because the branches above cover every
            // multi-unit case. With one unit, both inner arms format its price; with none, the
            // label is null.
            val firstPrice = productPriceUnit?.price?.amount
            val firstOriginalPrice = productPriceUnit?.originalPrice?.amount
            if (units.size == 1 && firstPrice != firstOriginalPrice) {
                productPriceUnit?.price.getFormattedPriceOrNull(locale)
            } else if (units.size == 1 && firstPrice == firstOriginalPrice) {
                productPriceUnit?.price.getFormattedPriceOrNull(locale)
            } else {
                null
            }
        }
    }

    val originPrice = when {
        units.size > 1 && cheapestPrice?.amount != mostExpensivePrice?.amount -> {
            null
        }

        units.size > 1 && cheapestPrice != null &&
                cheapestPrice.amount == mostExpensivePrice?.amount &&
                cheapestOriginalPrice != null &&
                cheapestOriginalPrice.amount == mostExpensiveOriginalPrice?.amount &&
                cheapestPrice != cheapestOriginalPrice -> {
            productPriceUnit?.originalPrice.getFormattedPriceOrNull(locale)
        }

        units.size > 1 && cheapestPrice != null &&
                cheapestPrice.amount == mostExpensivePrice?.amount -> {
            null
        }

        else -> {
            val firstPrice = productPriceUnit?.price?.amount
            val firstOriginalPrice = productPriceUnit?.originalPrice?.amount
            // A single unit shows its original price only when the amounts differ. A null original
            // also counts as differing, but it formats to null.
            if (units.size == 1 && firstPrice != firstOriginalPrice) {
                productPriceUnit?.originalPrice.getFormattedPriceOrNull(locale)
            } else if (units.size == 1 && firstPrice == firstOriginalPrice) {
                null
            } else {
                null
            }
        }
    }

    val priceReduction = when {
        units.size > 1 && cheapestPrice?.amount != mostExpensivePrice?.amount -> {
            null
        }

        units.size > 1 && cheapestPrice != null &&
                cheapestPrice.amount == mostExpensivePrice?.amount &&
                cheapestOriginalPrice != null &&
                cheapestOriginalPrice.amount == mostExpensiveOriginalPrice?.amount &&
                cheapestPrice != cheapestOriginalPrice -> {
            // Taken from the first unit, which in this branch shares its price and original
            // amounts with every other unit.
            productPriceUnit?.price.calculateDiscount(locale, productPriceUnit?.originalPrice)
        }

        units.size > 1 && cheapestPrice != null &&
                cheapestPrice.amount == mostExpensivePrice?.amount -> {
            null
        }

        else -> {
            val firstPrice = productPriceUnit?.price?.amount
            val firstOriginalPrice = productPriceUnit?.originalPrice?.amount
            if (units.size == 1 && firstPrice != firstOriginalPrice) {
                productPriceUnit?.price.calculateDiscount(locale, productPriceUnit?.originalPrice)
            } else if (units.size == 1 && firstPrice == firstOriginalPrice) {
                null
            } else {
                null
            }
        }
    }

    return ProductPriceLabel(price, originPrice, priceReduction)
}

/**
 * Video labels keep a single unit's price, original and discount when its amounts differ. With
 * several units, the choice depends on how many distinct price and original amounts exist.
 * Example: prices 10, 10, 10 with originals 12 and 15 give price 10 only. Prices 10 and 12 with
 * originals 15 and 15 fall to the last branch and show the first unit's price, 15 and its
 * discount.
 */
internal fun Product.getPriceLabelsForVideo(locale: Locale): ProductPriceLabel {
    val productPriceUnit = this.units.firstOrNull()

    // Single unit or no unit: show its price, and its original price and discount when they differ
    if (units.size <= 1) {
        return when {
            units.size == 1 &&
                    productPriceUnit?.price?.amount != productPriceUnit?.originalPrice?.amount -> {
                ProductPriceLabel(
                    price = productPriceUnit?.price.getFormattedPriceOrNull(locale),
                    originalPrice = productPriceUnit?.originalPrice.getFormattedPriceOrNull(locale),
                    discount = productPriceUnit?.price.calculateDiscount(locale, productPriceUnit?.originalPrice),
                )
            }

            units.size == 1 &&
                    productPriceUnit?.price?.amount == productPriceUnit?.originalPrice?.amount -> {
                ProductPriceLabel(price = productPriceUnit?.price.getFormattedPriceOrNull(locale))
            }

            else -> ProductPriceLabel()
        }
    }

    // Units without an original price are dropped before counting. So originals of null and 15
    // count as one distinct amount, not two.
    val originalPriceList = units.mapNotNull { it.originalPrice?.amount }.distinct()
    val priceList = units.map { it.price.amount }.distinct()

    return when {
        // Return price range as there are diff orig price or diff price
        originalPriceList.size > 1 -> {
            // The return exits the function directly, with the same value the when would yield.
            return if (priceList.size == 1) {
                ProductPriceLabel(productPriceUnit?.price.getFormattedPriceOrNull(locale))
            } else {
                ProductPriceLabel(
                    price = getPriceRangeString(
                        locale,
                        units.minByOrNull { it.price.amount }?.price,
                        units.maxByOrNull { it.price.amount }?.price
                    ),
                )
            }
        }

        // Return formatted price or price ranges
        originalPriceList.isEmpty() -> {
            when {
                // All units share one price, so the first unit stands for them all. A zero amount
                // still yields null price text.
                priceList.size == 1 -> {
                    if (productPriceUnit == null) {
                        ProductPriceLabel()
                    } else ProductPriceLabel(price = productPriceUnit.price.getFormattedPriceOrNull(locale))
                }

                // Return price range as there are diff prices
                else ->
                    ProductPriceLabel(
                        price = getPriceRangeString(
                            locale,
                            units.minByOrNull { it.price.amount }?.price,
                            units.maxByOrNull { it.price.amount }?.price
                        ),
                    )
            }
        }

        // Return formatted original price & price
        else -> {
            // Exactly one distinct original amount exists. Only the first unit is read here, so
            // its own price and original decide the label, whatever the other units' prices are.
            when {
                productPriceUnit == null -> ProductPriceLabel()

                // If the first unit has no original price, the amounts count as different, but
                // originalPrice and discount then come out null.
                productPriceUnit.price.amount != productPriceUnit.originalPrice?.amount -> {
                    ProductPriceLabel(
                        price = productPriceUnit.price.getFormattedPriceOrNull(locale),
                        originalPrice = productPriceUnit.originalPrice.getFormattedPriceOrNull(locale),
                        discount = productPriceUnit.price.calculateDiscount(
                            locale,
                            productPriceUnit.originalPrice
                        ),
                    )
                }

                else -> {
                    ProductPriceLabel(price = productPriceUnit.price.getFormattedPriceOrNull(locale))
                }
            }
        }
    }
}

/**
 * Produces one AttributeSelection per attribute name, in attributeNames order. Example: units
 * {color=red, size=S} and {color=blue, size=S} with names [color, size] give color values [red,
 * blue] and size values [S], preselecting red and S. Without a qualifying unit or a matching
 * option, selectedValue is null and the category is OTHER.
 */
internal fun Product.buildAttributesSelection(): List<AttributeSelection> {
    val attributesSelection = ArrayList<AttributeSelection>()

    // Get first product unit that has all attributes
    val productUnit = units.firstOrNull { it.hasAllAttributes(attributeNames) }
    attributeNames.forEach { name ->
        val values = LinkedHashSet<String>()
        // For each unit, only its first option with this name contributes. The LinkedHashSet keeps
        // first-seen order and drops repeated values.
        units.forEach { unit ->
            unit.options
                .firstOrNull { it.name == name }
                ?.let { values.add(it.value) }
        }
        val option = productUnit?.options?.firstOrNull { name == it.name }
        val selectedValue = option?.value
        val category = option?.category ?: ProductUnitOption.CATEGORY.OTHER
        attributesSelection.add(
            AttributeSelection(
                name = name,
                values = values,
                category = category,
                selectedValue = selectedValue
            )
        )
    }

    return attributesSelection
}

/**
 * productUnit() is called once per field. With no unit, the id and url are empty and the amount is
 * 0.0; the quantity is always "1".
 */
internal fun ProductSelection.toProductPayload() = ShoppingEvent.ProductPayload(
    productId = product.internalId,
    productName = product.name,
    unitId = productUnit()?.internalId ?: "",
    unitAmount = productUnit()?.price?.amount ?: 0.0,
    unitUrl = productUnit()?.url ?: "",
    currencyCode = product.currency,
    quantity = "1",
    variantOptions = getAttributesMap(),
    businessStoreId = product.businessStore.id
)

/**
 * Product-level payload: the unit fields are blank, the amount is 0.0 and there are no variant
 * options.
 */
internal fun Product.toProductPayload() = ShoppingEvent.ProductPayload(
    productId = internalId,
    productName = name,
    unitId = "",
    unitUrl = "",
    unitAmount = 0.0,
    currencyCode = currency,
    quantity = "1",
    variantOptions = mapOf(),
    businessStoreId = businessStore.id
)

private fun ProductSelection.getAttributesMap(): Map<String, String?> {
    // Names and values are lowercased. If two attribute names lowercase alike, associate keeps the
    // later attribute's value.
    return attributes.associate {
        it.name.lowercase() to it.selectedValue?.lowercase()
    }
}

// Every option of the unit must be one of the given attributes and carry a non-empty value
private fun ProductUnit.hasAllAttributes(attributeList: List<String>): Boolean {
    return when {
        // A unit with no options never qualifies, so products whose units carry no options get no
        // preselection.
        options.isEmpty() -> false
        else -> options.all { option ->
            attributeList.any { it == option.name && option.value.isNotEmpty() }
        }
    }
}

/**
 * Both null gives null. Equal Money values give one formatted price; otherwise the result is "min
 * - max" with "" as the placeholder. Unlike getFormattedPriceOrNull, zero amounts are formatted
 * here rather than dropped.
 */
internal fun getPriceRangeString(locale: Locale, minPrice: Money?, maxPrice: Money?): String? {
    return when {
        minPrice == null && maxPrice == null -> null
        minPrice == maxPrice -> minPrice?.getFormattedPrice(locale, "")
        else -> "${minPrice?.getFormattedPrice(locale, "")} - ${maxPrice.getFormattedPrice(locale, "")}"
    }
}

internal fun Money?.getFormattedPriceOrNull(locale: Locale): String? {
    // A zero amount is treated like a missing price, so no price text is produced for it.
    return if (this == null || amount == 0.0) null else {
        formatAmount(locale)
    }
}

internal fun Money?.calculateDiscount(locale: Locale, originalPrice: Money?): String? {
    // A zero original is rejected to avoid dividing by zero. Example: price 10 and original 12
    // give 1 - 10/12 ≈ 0.167. That is scaled by Money.MAX_PERCENT, rounded by Math.round to a
    // whole number and printed as "(-N%)", where %% is a literal percent sign.
    return if (this == null || originalPrice == null || originalPrice.amount == 0.0) null else {
        val percentage = ((1.0) - (amount) / (originalPrice.amount)) * Money.MAX_PERCENT
        String.format(locale, "(-%s%%)", Math.round(percentage))
    }
}

internal fun Money?.getFormattedPrice(
    locale: Locale,
    placeholder: String,
): String {
    // A null Money yields the caller's placeholder instead of formatted text.
    return if (this == null) {
        placeholder
    } else {
        formatAmount(locale)
    }
}

@ColorRes
internal fun ShoppingTheme.getMainTextColor(): Int {
    // DARK gets the white text selector; every other theme gets the grey one.
    return if (this == ShoppingTheme.DARK) R.color.fw_shopping__white_text_selector
    else R.color.fw_shopping__grey_text_selector
}

/**
 * The pattern, which sets symbol position and grouping, comes from a locale that uses the money's
 * currency. Separators and fraction digits come from the user locale's formatter, and the symbol
 * is the currency's name in the user locale. Currency.getInstance throws IllegalArgumentException
 * if the name is not an ISO 4217 code.
 */
private fun Money.formatAmount(userLocale: Locale): String {
    val moneyCurrency = Currency.getInstance(currencyCode.name)
    val symbol = moneyCurrency.getSymbol(userLocale)
    val decimalFormat = NumberFormat.getCurrencyInstance(
        findCurrencyPatternLocale(
            moneyCurrency,
            userLocale
        )
    ) as DecimalFormat
    val pattern = decimalFormat.toPattern()

    val formattedAmount = (NumberFormat.getCurrencyInstance(userLocale) as DecimalFormat).apply {
        // applyPattern resets the fraction digits from the pattern, so the user formatter's counts
        // are saved first and restored right after.
        val minimumFractionDigits = minimumFractionDigits
        val maximumFractionDigits = maximumFractionDigits
        applyPattern(pattern)
        this.minimumFractionDigits = minimumFractionDigits
        this.maximumFractionDigits = maximumFractionDigits
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be assigned back, or
        // the symbol change would be lost.
        decimalFormatSymbols = decimalFormatSymbols.apply {
            currencySymbol = symbol
        }
    }.format(amount)

    return formattedAmount
}

/**
 * Process-wide cache of locale scans, shared by all threads that format prices.
 */
private val currencyLocaleCache = ConcurrentHashMap<String, Locale>()

private fun findCurrencyPatternLocale(currency: Currency, userLocale: Locale): Locale {
    // Only the language enters the key, so locales that share a language but differ by country get
    // the same pattern locale.
    val cacheKey = currency.currencyCode + "_" + userLocale.language
    // Kotlin's getOrPut on a ConcurrentMap stores at most one value per key, though under
    // contention the scan may run more than once.
    return currencyLocaleCache.getOrPut(cacheKey) {
        val locales = Locale.getAvailableLocales().filter {
            try {
                // Currency.getInstance(Locale) throws for locales without a supported country,
                // such as language-only ones. Those locales are skipped rather than failing the
                // scan.
                Currency.getInstance(it) == currency
            } catch (e: Exception) {
                false
            }
        }

        // A locale with the user's language is preferred. Next comes the first locale using this
        // currency, in getAvailableLocales order, and last the user locale itself.
        locales.firstOrNull { it.language == userLocale.language }
            ?: locales.firstOrNull() ?: userLocale
    }
}

internal fun Context.color(@ColorRes colorRes: Int): Int =
    getColor(colorRes)

internal fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? =
    getDrawable(drawableRes)

internal fun ImageView.setTintColor(@ColorRes colorRes: Int) {
    // The colour is resolved as a ColorStateList, so selector resources keep their per-state
    // colours.
    imageTintList = ContextCompat.getColorStateList(context, colorRes)
}
