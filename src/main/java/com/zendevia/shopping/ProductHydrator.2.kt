package com.zendevia.shopping

import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductImageUnit
import com.zendevia.common.product.ProductUnit

/**
 * Sentinel position for the main image. It always sorts first and never gets owner units.
 */
private const val HYDRATION_MAIN_IMAGE_POSITION = -1
private const val NULL_IMAGE_POSITION_SORT_VALUE = Int.MAX_VALUE

private fun ProductImage.isHydrationMainImage(): Boolean =
    position == HYDRATION_MAIN_IMAGE_POSITION

/**
 * Maps an image to the units whose image has the same id. The main image and unmatched images get
 * an empty list.
 */
private fun ProductImage.ownerUnitsOf(imageOwnerUnitIds: Map<String, List<String>>): List<ProductImageUnit> =
    if (isHydrationMainImage()) {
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

internal fun rebuildProductState(
    product: Product,
): Product {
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
        mainImage = product.images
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
internal fun nextProductImagePosition(images: List<ProductImage>): Int =
    images.mapNotNull { it.position }.maxOrNull()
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
