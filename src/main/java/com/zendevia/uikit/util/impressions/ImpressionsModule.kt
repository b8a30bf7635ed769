/*
 * Binds the two impression trackers, one for RecyclerView items and one for single views, both
 * built from the same qualified visibility percentage and duration.
 */
package com.zendevia.uikit.util.impressions

import com.zendevia.common.di.IMPRESSION_DURATION_MILLIS_QUALIFIER
import com.zendevia.common.di.IMPRESSION_VISIBILITY_PERCENTAGE_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide

/**
 * A new tracker for each view, with the visibility threshold and duration the view passes.
 */
val impressionsModule: DiModule = module {
    // Each tracker built here gets its own ImpressionTimer, so no timer is shared between trackers
    // or between views.
    factoryProvide {
        RecyclerViewItemsImpressionsTracker(
            get<Int>(IMPRESSION_VISIBILITY_PERCENTAGE_QUALIFIER),
            get<Long>(IMPRESSION_DURATION_MILLIS_QUALIFIER),
            ImpressionTimer(),
        )
    }
    // Same inputs as the item tracker, for a single view rather than a list's items.
    factoryProvide {
        ViewImpressionsTracker(
            get<Int>(IMPRESSION_VISIBILITY_PERCENTAGE_QUALIFIER),
            get<Long>(IMPRESSION_DURATION_MILLIS_QUALIFIER),
            ImpressionTimer(),
        )
    }
}
