/*
 * Pairs an app id with lists of layouts grouped under Int keys.
 */
package com.zendevia.environmentsettings

data class MultiStreamConfig(
    val appId: String,
    val layouts: Map<Int, List<MultiStreamConfigLayout>>,
)
