package com.zendevia.shopping

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductImageUnit
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption

/**
 * Mutation surface for hydrating products.
 */
public interface ProductHydrator {

    /**
     * Applies mutations to the [Product] with the given [productId].
     */
    public fun hydrate(productId: String, builderBlock: (ProductBuilder.() -> ProductBuilder))

    /**
     * Completes the current hydration request.
     */
    public fun completeHydration(): List<Product>

    /**
     * Builder for product data.
     */
    public class ProductBuilder(
        internal var product: Product
    ) {

        /**
         * Sets the product name.
         */
        public fun name(name: String): ProductBuilder = apply { product = product.copy(name = name) }

        /**
         * Sets the product description.
         */
        public fun description(description: String): ProductBuilder =
            apply { product = product.copy(description = description) }

        /**
         * Sets the product currency code.
         */
        public fun currency(currency: String): ProductBuilder =
            apply {
                product = product.copy(currency = currency)
            }

        /**
         * Adds a single variant. Its image, if any, is added as a new variant image of the product.
         */
        public fun addVariant(variant: ProductUnit): ProductBuilder = apply {
            // The image position is computed before the new image is added to the product.
            val image = variant.image?.let { variantImage ->
                ProductImage(
                    url = variantImage.url,
                    position = product.images.nextProductImagePosition(),
                    units = listOf(ProductImageUnit(variant.internalId)),
                )
            }
            val unit = variant.copy(image = image)
            // The new image and unit are prepended, so the latest added variant comes first.
            val images = if (image != null) listOf(image) + product.images else product.images
            product = product.copy(
                units = listOf(unit) + product.units,
                images = images,
            ).rebuildProductState()
        }

        /**
         * Replaces all variants.
         *
         * Variant images of the previous variants are dropped before the images of the
         * provided variants are added.
         */
        public fun replaceVariants(variants: List<ProductUnit>): ProductBuilder = apply {
            // The main image and images attached to no unit survive. Every image tied to a unit is
            // discarded, even one the new variants also use.
            val baseImages = product.images.filter { it.isHydrationMainImage || it.units.isEmpty() }
            val images = baseImages.toMutableList()
            // Each position is computed from the list as it grows, so images added earlier in this
            // loop count toward later positions.
            val units = variants.map { unit ->
                val image = unit.image?.let { variantImage ->
                    ProductImage(
                        url = variantImage.url,
                        position = images.nextProductImagePosition(),
                        units = listOf(ProductImageUnit(unit.internalId)),
                    ).also(images::add)
                }
                unit.copy(image = image)
            }
            // The unit list is replaced wholesale and keeps the order of variants.
            product = product.copy(units = units, images = images).rebuildProductState()
        }

        /**
         * Removes a variant by its ID.
         *
         * Returns this builder unchanged when no variant with [id] exists.
         */
        public fun removeVariant(id: String): ProductBuilder = apply {
            // An unknown id returns without rebuilding the product.
            val unit = product.units.find { it.id == id } ?: return@apply
            val units = product.units.filterNot { it.id == id }
            // The image is kept when more than one unit still refers to it. It is removed when it
            // is attached to one unit or none, or when it is absent, which makes the filter a
            // no-op. A main image is never removed here.
            val images = unit.image?.id?.let { imageId ->
                val imageStillUsed = product.images.find { !it.isHydrationMainImage && it.id == imageId }
                    ?.units?.size?.let { it > 1 } ?: false
                if (imageStillUsed) product.images else product.images.filterNot { !it.isHydrationMainImage && it.id == imageId }
            } ?: product.images
            product = product.copy(units = units, images = images).rebuildProductState()
        }

        /**
         * Removes all variants together with their variant images.
         */
        public fun clearVariants(): ProductBuilder = apply {
            // Only unit-bound images are dropped, the same rule replaceVariants uses.
            product = product.copy(
                units = emptyList(),
                images = product.images.filter { it.isHydrationMainImage || it.units.isEmpty() },
            ).rebuildProductState()
        }

        /**
         * Adds or replaces the product's main image.
         */
        public fun mainProductImage(url: String): ProductBuilder = apply {
            // Any previous main image is filtered out, so repeated calls leave a single main image
            // at position -1.
            product = product.copy(
                // Keep only additional images
                images = listOf(ProductImage(url = url, position = -1)) + product.images.filterNot { it.isHydrationMainImage },
            ).rebuildProductState()
        }

        /**
         * Sets the product subtitle.
         */
        public fun subtitle(subtitle: String?): ProductBuilder = apply {
            product = product.copy(subtitle = subtitle)
        }

        /**
         * Sets the product's allowed variant option names.
         */
        public fun allowedVariantOptions(options: List<String>): ProductBuilder = apply {
            product = product.copy(attributeNames = options)
        }

        /**
         * Marks if the product is disabled.
         */
        public fun isDisabled(isDisabled: Boolean): ProductBuilder = apply {
            product = product.copy(isDisabled = isDisabled)
        }

        /**
         * Marks if the product is available.
         */
        public fun isAvailable(isAvailable: Boolean): ProductBuilder = apply {
            product = product.copy(isInStock = isAvailable)
        }

        /**
         * Sets the title for the product's custom primary CTA.
         */
        public fun customCTATitle(title: String?): ProductBuilder = apply {
            product = product.copy(customCTATitle = title)
        }

        /**
         * Sets the translation for [customCTATitle].
         */
        public fun customCTATitleTranslation(title: String?): ProductBuilder = apply {
            product = product.copy(customCTATitleTranslation = title)
        }

        /**
         * Sets the URL target for the product's CTA.
         */
        public fun customCTAUrl(url: String?): ProductBuilder = apply {
            product = product.copy(customCTAUrl = url)
        }

        /**
         * Sets the target type for the custom CTA URL.
         */
        public fun customCTATarget(target: String?): ProductBuilder = apply {
            product = product.copy(customCTATarget = target)
        }

        /**
         * Marks if the show's primary CTA should be hidden for this product.
         */
        public fun hidePrimaryCTA(hide: Boolean?): ProductBuilder = apply {
            product = product.copy(hidePrimaryCTA = hide)
        }

        /**
         * Marks if the product's price should be hidden from the user.
         */
        public fun hidePrice(hidePrice: Boolean): ProductBuilder = apply {
            product = product.copy(hidePrice = hidePrice)
        }

        /**
         * Marks if the product is hidden.
         */
        public fun hidden(hidden: Boolean?): ProductBuilder = apply {
            product = product.copy(hidden = hidden)
        }

        /**
         * Applies mutations to the variant with the given [id].
         *
         * Returns this builder unchanged when no variant with [id] exists.
         */
        public fun variant(
            id: String,
            builderBlock: (ProductVariantBuilder.() -> ProductVariantBuilder),
        ): ProductBuilder = apply {
            // return@apply ends only this lambda, so an unknown id leaves the product untouched.
            val unit = product.units.find { it.id == id } ?: return@apply
            // The block gets the current product as well as the unit, because imageUrl() changes
            // product images. The result is therefore built from builder.product, not from this
            // builder's product.
            val builder = ProductVariantBuilder(unit, product).builderBlock()
            product = builder.product.replaceUnit(builder.productUnit).rebuildProductState()
        }
    }

    /**
     * Builder for variant data.
     */
    public class ProductVariantBuilder(
        internal var productUnit: ProductUnit,
        internal var product: Product,
    ) {

        /**
         * Sets the URL for the unit.
         */
        public fun url(url: String): ProductVariantBuilder = apply { productUnit = productUnit.copy(url = url) }

        /**
         * Sets the name for the unit.
         */
        public fun name(name: String): ProductVariantBuilder = apply { productUnit = productUnit.copy(name = name) }

        /**
         * Adds or replaces the unit's image.
         */
        public fun imageUrl(url: String): ProductVariantBuilder = apply {
            // The position is taken from the images before the old unit image is removed.
            val image = ProductImage(
                url = url,
                position = product.images.nextProductImagePosition(),
                units = listOf(ProductImageUnit(productUnit.internalId)),
            )
            // The old image is replaced only when it is a non-main image attached to exactly this
            // one unit. An image shared by several units stays for the others. When the unit has
            // no image, or the image has no id or is not found, nothing is removed.
            val replaceUnitImage = productUnit.image?.id?.let { imageId ->
                product.images.find { !it.isHydrationMainImage && it.id == imageId }
                    ?.units?.size == 1
            } ?: false
            val unit = productUnit.copy(
                image = image,
            )
            // The new image goes to the front. The old one is dropped only when replaceUnitImage
            // is true.
            val images = product.images
                .filterNot { replaceUnitImage && !it.isHydrationMainImage && it.id == productUnit.image?.id }
                .let { listOf(image) + it }
            product = product.replaceUnit(unit)
                .copy(images = images)
                .rebuildProductState()
            // Re-read the unit from the rebuilt product so later calls in the same block and
            // variant() use its updated state. If no unit with this internalId remains, the local
            // copy is kept instead.
            productUnit = product.units.find { it.internalId == unit.internalId } ?: unit
        }

        /**
         * Sets the price for the unit.
         */
        public fun price(price: Double): ProductVariantBuilder =
            apply { productUnit = productUnit.copy(price = productUnit.price.copy(amount = price)) }

        /**
         * Sets the original price for the unit.
         */
        public fun originalPrice(price: Double): ProductVariantBuilder =
            apply {
                // With no prior original price, the new Money takes the current price's currency.
                productUnit = productUnit.copy(
                    originalPrice = productUnit.originalPrice?.copy(amount = price)
                        ?: Money(amount = price, currencyCode = productUnit.price.currencyCode),
                )
            }

        /**
         * Sets the currency for the price and original price.
         */
        public fun currency(
            currencyCode: CurrencyCode,
        ): ProductVariantBuilder = apply {
            // A null originalPrice stays null, so currency() never creates an original price.
            productUnit = productUnit.copy(
                price = productUnit.price.copy(currencyCode = currencyCode),
                originalPrice = productUnit.originalPrice?.copy(currencyCode = currencyCode),
            )
        }

        /**
         * Sets the unit options for the unit.
         */
        public fun unitOptions(options: List<ProductUnitOption>): ProductVariantBuilder = apply {
            productUnit = productUnit.copy(options = options)
        }

        /**
         * Marks if the unit is available.
         */
        public fun isAvailable(isAvailable: Boolean): ProductVariantBuilder = apply {
            productUnit = productUnit.copy(isAvailable = isAvailable)
        }
    }
}

/**
 * Sentinel position for the main image. It always sorts first and never gets owner units.
 */
private const val HYDRATION_MAIN_IMAGE_POSITION = -1
private const val NULL_IMAGE_POSITION_SORT_VALUE = Int.MAX_VALUE

private val ProductImage.isHydrationMainImage: Boolean
    get() = position == HYDRATION_MAIN_IMAGE_POSITION

/**
 * Maps an image to the units whose image has the same id. The main image and unmatched images get
 * an empty list.
 */
private fun ProductImage.ownerUnitsOf(imageOwnerUnitIds: Map<String, List<String>>): List<ProductImageUnit> =
    if (isHydrationMainImage) {
        emptyList()
    } else {
        imageOwnerUnitIds[id]?.map { ProductImageUnit(it) }.orEmpty()
    }

// The hydration main image sorts first, then positioned images, then images without a position.
private fun imageSortBucket(position: Int?): Int =
    when (position) {
        HYDRATION_MAIN_IMAGE_POSITION -> 0
        null -> 2
        else -> 1
    }

private fun imageSortValue(position: Int?): Int = position ?: NULL_IMAGE_POSITION_SORT_VALUE

// Preserve the source/list index as a final tie-breaker for equal-position images.
private fun sortProductImages(images: List<ProductImage>): List<ProductImage> {
    // Example: positions [null, 3, -1, 3] sort to -1, 3 (index 1), 3 (index 3), null.
    return images.withIndex().sortedWith(compareBy({ imageSortBucket(it.value.position) }, { imageSortValue(it.value.position) }, { it.index })).map(IndexedValue<ProductImage>::value)
}

internal fun Product.rebuildProductState(): Product {
    val product = this
    // Image id to the distinct internal ids of the units that use that image. Units with no image
    // are skipped.
    val imageOwnerUnitIds = product.units
        .mapNotNull { unit -> unit.image?.let { image -> image.id to unit.internalId } }
        .groupBy(keySelector = { it.first }, valueTransform = { it.second })
        .mapValues { entry -> entry.value.distinct() }

    return product.copy(
        units = product.units.map { unit ->
            unit.copy(
                image = unit.image?.let { image ->
                    image.copy(
                        units = image.ownerUnitsOf(imageOwnerUnitIds),
                    )
                },
            )
        },
        images = product.images.map { image ->
            image.copy(
                units = image.ownerUnitsOf(imageOwnerUnitIds),
            )
        }.let(::sortProductImages),
        mainProductImage = product.images
            .map { image ->
                image.copy(units = image.ownerUnitsOf(imageOwnerUnitIds))
            }
            .let(::sortProductImages)
            .firstOrNull(),
    )
}

/**
 * Example: positions [2, null, 5] give 6. An empty list or all-null positions give 0.
 */
internal fun List<ProductImage>.nextProductImagePosition(): Int =
    mapNotNull { it.position }.maxOrNull()
        ?.plus(1)
        ?: 0

// Replace the unit that has the same internal ID as the updated one.
internal fun Product.replaceUnit(updatedUnit: ProductUnit): Product {
    val index = units.indexOfFirst { it.internalId == updatedUnit.internalId }
    // If no unit matches, the same instance is returned. Only the first match is replaced.
    if (index == -1) return this

    return copy(
        units = units.toMutableList().apply {
            set(index, updatedUnit)
        },
    )
}
