/*
 * Serializable metadata holding the integration entries under the key integrations.
 */
package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.IntegrationMeta
import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigMeta(
    val integrations: List<IntegrationMeta>
)
