/*
 * Registers one shared TrackingLevelFilter. It is given the level-reading function bound under
 * TRACKING_LEVEL_QUALIFIER, not a level read once, so each check sees the current level.
 */
package com.zendevia.tracking.filter

import com.zendevia.common.di.TRACKING_LEVEL_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.tracking.TrackingLevel

val trackingFilterServiceModule: DiModule = module {
    singleProvide<TrackingFilter> {
        TrackingLevelFilter(provide<() -> TrackingLevel>(TRACKING_LEVEL_QUALIFIER))
    }
}
