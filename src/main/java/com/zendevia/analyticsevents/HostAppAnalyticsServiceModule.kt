/*
 * Makes HostAppAnalyticsReporter injectable through singleProvide; it takes no dependencies.
 */
package com.zendevia.analyticsevents

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.singleProvide

val hostAppAnalyticsServiceModule: DiModule = module {
    singleProvide { HostAppAnalyticsReporter() }
}
