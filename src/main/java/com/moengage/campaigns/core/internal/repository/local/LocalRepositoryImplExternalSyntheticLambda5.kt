/*
 * Builds, on demand, a log message that embeds the given updateTime, as a no-argument function
 * returning the string.
 */
package com.moengage.campaigns.core.internal.repository.local

// Builds the log message for saveUserIdentifierUpdateTime().
internal class LocalRepositoryImplExternalSyntheticLambda5(
    impl: LocalRepositoryImpl,
    private val updateTime: Long
) : () -> Any {

    override fun invoke(): Any {
        return "CAMPAIGNS_CORE_1.6.0_LocalRepositoryImpl saveUserIdentifierUpdateTime(): $updateTime"
    }
}
