/*
 * Tags a config with its source: remote, local or default.
 */
package com.zendevia.environmentsettings

/**
 * Sealed, so a when over these three cases is exhaustive and can read environmentConfig from any
 * of them.
 */
sealed interface EnvironmentSettingsResult {
    val environmentConfig: EnvironmentConfig

    class Remote(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult

    class Local(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult

    class Default(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult
}
