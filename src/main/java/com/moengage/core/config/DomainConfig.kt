package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * Class to configure Custom Domain for the SDK when needed.
 */
@Serializable
data class DomainConfig(val customBaseDomain: String)
