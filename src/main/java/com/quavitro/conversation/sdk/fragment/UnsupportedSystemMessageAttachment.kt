/*
 * Converts the UnsupportedSystemMessageAttachment GraphQL fragment between Apollo response data
 * and a Kotlin value. Reading (invoke, used by Mapper) and writing (marshaller) both address
 * fields by index into the companion's RESPONSE_FIELDS, so reordering that array changes both
 * directions together. FRAGMENT_DEFINITION supplies the selection text requested from the server.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The default __typename applies only to direct construction; invoke always passes the value read
 * from the response.
 */
data class UnsupportedSystemMessageAttachment(
    val __typename: String = "UnsupportedSystemMessageAttachment",
    val _unusedField: Boolean?
) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // _unusedField may be null and is written as such.
            writer.writeBoolean(RESPONSE_FIELDS[1], _unusedField)
        }
    }

    companion object {
        /**
         * Index 0 is required and index 1 optional, per the fourth argument of each factory call.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("_unusedField", "_unusedField", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
      |fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment {
      |  __typename
      |  _unusedField
      |}
      """.trimMargin()

        operator fun invoke(reader: ResponseReader): UnsupportedSystemMessageAttachment {
            // Only __typename is asserted non-null; a missing value throws NullPointerException
            // here instead of producing a partial object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val _unusedField = reader.readBoolean(RESPONSE_FIELDS[1])
            return UnsupportedSystemMessageAttachment(__typename, _unusedField)
        }

        /**
         * Each call returns a new stateless mapper that delegates to invoke.
         */
        fun Mapper(): ResponseFieldMapper<UnsupportedSystemMessageAttachment> =
            object : ResponseFieldMapper<UnsupportedSystemMessageAttachment> {
                override fun map(responseReader: ResponseReader): UnsupportedSystemMessageAttachment = invoke(responseReader)
            }
    }
}
