/*
 * Groups the three settings sections into one value that each settings result carries.
 */
package com.zendevia.environmentsettings

data class EnvironmentConfig(
    val multiStreamConfig: MultiStreamConfig,
    val commerceTrackingConfig: CommerceTrackingConfig,
    val eventTrackingConfig: EventTrackingConfig,
)
