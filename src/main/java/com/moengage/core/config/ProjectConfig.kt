package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * Class to configure the project ID for SDK usage.
 */
@Serializable
data class ProjectConfig(val projectId: String)
