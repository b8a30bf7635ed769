package com.zendevia.player.pager.livestreamplayer.internal.widget.product

import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.module.provideOrNull
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewModelV1
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewModelV2

/**
 * A new scope for each highlighted products view: its view model (V1 or V2), for the livestream of the
 * player's scope the view is bound under, with the product repositories that scope holds (the
 * product list updates and sold-out events only where the scope has them).
 */
internal fun highlightedProductsScope(): DiScope = scope {
    module {
        viewModel {
            HighlightProductsViewModelV1(
                livestreamId = provide(FEED_ELEMENT_ID_QUALIFIER),
                updateProductEventsRepository = provideOrNull(),
                highlightProductEventsRepository = provide(),
                playerFeedElementRepository = provide(),
            )
        }
        viewModel {
            HighlightProductsViewModelV2(
                livestreamId = provide(FEED_ELEMENT_ID_QUALIFIER),
                localeProvider = provide(),
                updateProductEventsRepository = provideOrNull(),
                highlightProductEventsRepository = provide(),
                soldOutProductEventsRepository = provideOrNull(),
                playerFeedElementRepository = provide(),
            )
        }
    }
}
