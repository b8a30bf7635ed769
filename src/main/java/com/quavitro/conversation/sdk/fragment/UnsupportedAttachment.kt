/*
 * Converts the UnsupportedAttachment GraphQL fragment between Apollo response data and a Kotlin
 * value. The companion's invoke reads fields by position from RESPONSE_FIELDS, Mapper hands that
 * reader to Apollo, and marshaller writes the same positions back, so reading and writing share
 * that one array and its order. FRAGMENT_DEFINITION carries the matching selection text.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class UnsupportedAttachment(
    val __typename: String = "UnsupportedAttachment",
    val _unusedField: Boolean?
) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null value is written through unchanged; entry 1 is declared optional.
            writer.writeBoolean(RESPONSE_FIELDS[1], _unusedField)
        }
    }

    companion object {
        /**
         * The fourth argument marks optionality: __typename is required and _unusedField may be
         * null, matching the nullable constructor parameter.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("_unusedField", "_unusedField", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
      |fragment UnsupportedAttachment on UnsupportedAttachment {
      |  __typename
      |  _unusedField
      |}
      """.trimMargin()

        operator fun invoke(reader: ResponseReader): UnsupportedAttachment {
            // !! throws NullPointerException when __typename is absent; _unusedField is left
            // nullable.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val _unusedField = reader.readBoolean(RESPONSE_FIELDS[1])
            return UnsupportedAttachment(__typename, _unusedField)
        }

        fun Mapper(): ResponseFieldMapper<UnsupportedAttachment> = object : ResponseFieldMapper<UnsupportedAttachment> {
            override fun map(responseReader: ResponseReader): UnsupportedAttachment = invoke(responseReader)
        }
    }
}
