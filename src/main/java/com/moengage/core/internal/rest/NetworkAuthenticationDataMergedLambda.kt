/*
 * Works as a no-argument function that returns either the polymorphic serializer for
 * NetworkAuthenticationData or a fixed text, chosen by the constructor's class id.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer

// Class id 0 builds the sealed class serializer; any other id yields a log message.
@OptIn(InternalSerializationApi::class)
class NetworkAuthenticationDataMergedLambda(private val classId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            // The serial name authData matches the sealed class's @SerialName, and Jwt is the only
            // registered subclass. The class and serializer arrays are paired by index.
            0 -> SealedClassSerializer<NetworkAuthenticationData>(
                "authData",
                NetworkAuthenticationData::class,
                arrayOf(NetworkAuthenticationData.Jwt::class),
                arrayOf(
                    NetworkAuthenticationData.Jwt.serializer()
                )
            )
            else -> "PushBase_9.7.0_PermissionHandler updatePermissionStateIfRequired(): Updating state."
        }
    }
}
