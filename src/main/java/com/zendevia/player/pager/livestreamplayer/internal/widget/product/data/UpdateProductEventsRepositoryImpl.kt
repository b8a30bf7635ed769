/*
 * Converts product lists from the livestream product data source into the common Product model.
 * Every list emitted upstream becomes a list of Product, with each product's images, units and
 * unit options mapped along the way. Unit prices become Money in the product's currency string. A
 * unit's image is resolved by looking up its image id among the parent product's own images.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.product.LivestreamProduct
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.product.LivestreamProductImage
import com.zendevia.channelconn.product.LivestreamProductUnit
import com.zendevia.channelconn.product.LivestreamUnitOptions
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductImageUnit
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class UpdateProductEventsRepositoryImpl(
    livestreamProductDataSource: LivestreamProductDataSource
) : UpdateProductEventsRepository {
    /**
     * The lambda always returns a list, so mapNotNull filters nothing here. Each emission of
     * productsFlow is mapped again for every collector.
     */
    override val updateProductsEventsFlow: Flow<List<Product>> =
        livestreamProductDataSource.productsFlow.mapNotNull {
            it.map(::toProduct)
        }

    /**
     * The currency string goes unchanged to CurrencyCode.valueOf, so it must match what that
     * lookup accepts. A failing lookup is not caught here and would surface in the mapping flow.
     */
    private fun Double.toMoney(productCurrency: String): Money {
        return Money(
            currencyCode = CurrencyCode.valueOf(productCurrency),
            amount = this
        )
    }

    private fun toProduct(livestreamProduct: LivestreamProduct): Product {
        val images: List<ProductImage> =
            livestreamProduct.productImages.map { livestreamProductImage ->
                toProductImage(livestreamProductImage)
            }

        val units: List<ProductUnit> =
            livestreamProduct.productUnits.map { livestreamProductUnit ->
                toProductUnit(livestreamProductUnit, livestreamProduct)
            }

        // mainProductImage is the image with the lowest position. sortedBy is stable, so ties keep
        // source order: positions [2, 1, 1] pick the second image. No images gives null.
        return Product(
            id = livestreamProduct.productExtId,
            internalId = livestreamProduct.id,
            name = livestreamProduct.productName,
            subtitle = livestreamProduct.productSubtitle,
            currency = livestreamProduct.productCurrency,
            description = livestreamProduct.productDescription,
            attributeNames = livestreamProduct.productOptions,
            units = units,
            images = images,
            mainProductImage = images.sortedBy { it.position }.firstOrNull(),
            hidePrice = livestreamProduct.hidePrice,
            businessStore = BusinessStore(livestreamProduct.businessStoreId, livestreamProduct.businessStoreName),
            customCTATitleTranslation = livestreamProduct.customCTATitleTranslation,
            hidePrimaryCTA = livestreamProduct.hidePrimaryCTA,
            customCTATarget = livestreamProduct.customCTATarget,
            customCTAUrl = livestreamProduct.customCTAUrl,
            customCTATitle = livestreamProduct.customCTATitle,
            hidden = livestreamProduct.hidden
        )
    }

    /**
     * Each unit id is wrapped as a ProductImageUnit, linking the image to the units it shows.
     */
    private fun toProductImage(livestreamProductImage: LivestreamProductImage) =
        ProductImage(
            id = livestreamProductImage.id,
            url = livestreamProductImage.imageSrc,
            position = livestreamProductImage.imagePosition,
            units = livestreamProductImage.unitIds.map { unitId ->
                ProductImageUnit(unitId)
            }
        )

    /**
     * Takes the parent product for two things: its currency, which both price and originalPrice
     * use, and its image list, which resolves the unit image.
     */
    private fun toProductUnit(
        livestreamProductUnit: LivestreamProductUnit,
        product: LivestreamProduct
    ) = ProductUnit(
        id = livestreamProductUnit.unitExtId,
        internalId = livestreamProductUnit.id,
        name = livestreamProductUnit.unitName,
        price = livestreamProductUnit.unitPrice.toMoney(product.productCurrency),
        originalPrice = livestreamProductUnit.unitOriginalPrice.toMoney(product.productCurrency),
        url = livestreamProductUnit.unitUrl,
        options = livestreamProductUnit.unitOptionsV2.map(::toProductUnitOptions),
        image = livestreamProductUnit.imageId?.let { unitImageId ->
            product.productImages.find { it.imageId == unitImageId }?.let {
                // The unit image is matched on imageId against the parent's images, and the first
                // match wins. A null imageId or no match leaves image null.
                toProductImage(it)
            }
        }
    )

    /**
     * Every option gets category OTHER, whatever its name or value.
     */
    private fun toProductUnitOptions(unitOptions: LivestreamUnitOptions) =
        ProductUnitOption(
            name = unitOptions.name,
            value = unitOptions.value,
            category = ProductUnitOption.CATEGORY.OTHER
        )
}
