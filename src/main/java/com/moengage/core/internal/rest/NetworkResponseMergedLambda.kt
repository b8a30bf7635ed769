/*
 * Works as a no-argument function that returns either the polymorphic serializer for
 * NetworkResponse or a fixed text, chosen by the class id. Because invoke returns Any, callers
 * must cast the result.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer

// Class id 0 builds the sealed class serializer; any other id yields a log message.
@OptIn(InternalSerializationApi::class)
class NetworkResponseMergedLambda(private val classId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            // Subclasses and serializers are paired by array index, so ResponseFailure and
            // ResponseSuccess must keep the same order in both arrays.
            0 -> SealedClassSerializer<NetworkResponse>(
                "com.moengage.core.internal.rest.NetworkResponse",
                NetworkResponse::class,
                arrayOf(ResponseFailure::class, ResponseSuccess::class),
                arrayOf(
                    ResponseFailure.serializer(),
                    ResponseSuccess.serializer()
                )
            )
            else -> "PushBase_9.7.0_PermissionHandler updatePermissionStateIfRequired() : "
        }
    }
}
