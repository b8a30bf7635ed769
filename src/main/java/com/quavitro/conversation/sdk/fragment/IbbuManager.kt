/*
 * Converts the IbbuManager GraphQL fragment, which selects only __typename, between a response
 * reader or writer and a data object. The companion's invoke reads it, Mapper wraps invoke as a
 * ResponseFieldMapper, and marshaller writes it back through the same RESPONSE_FIELDS entry.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class IbbuManager(val __typename: String = "IbbuManager") {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = """
            fragment IbbuManager on IbbuManager {
              __typename
            }
            """.trimIndent()

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun Mapper() = ResponseFieldMapper { IbbuManager.invoke(it) }

        operator fun invoke(reader: ResponseReader): IbbuManager {
            // A missing or null __typename throws NullPointerException here rather than producing
            // an object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            return IbbuManager(
                __typename
            )
        }
    }
}
