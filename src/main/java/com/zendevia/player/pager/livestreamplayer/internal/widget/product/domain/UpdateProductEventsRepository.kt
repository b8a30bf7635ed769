package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.Flow

/**
 * The livestream's products, the whole list after each update.
 */
internal interface UpdateProductEventsRepository {
    val updateProductsEventsFlow: Flow<List<Product>>
}
