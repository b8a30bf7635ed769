/*
 * Apollo model of the Bot fragment, whose only field is __typename. invoke reads that field from a
 * response and Mapper wraps invoke for Apollo's mapping. marshaller writes the field back out, and
 * FRAGMENT_DEFINITION is the fragment's GraphQL text.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * This class carries only __typename, so a response without it makes invoke throw
 * NullPointerException.
 */
data class Bot(
        val __typename: String = "Bot"
) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
        }
    }

    companion object {
        /**
         * This is the single entry, and both marshal and invoke use index 0.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))

        /**
         * trimMargin drops everything up to each '|' and the blank first and last lines, leaving
         * three lines that start with "fragment Bot on Bot {".
         */
        val FRAGMENT_DEFINITION: String = """
      |fragment Bot on Bot {
      |  __typename
      |}
      """.trimMargin()

        operator fun invoke(reader: ResponseReader): Bot {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            return Bot(__typename)
        }

        fun Mapper(): ResponseFieldMapper<Bot> = object : ResponseFieldMapper<Bot> {
            override fun map(responseReader: ResponseReader): Bot = invoke(responseReader)
        }
    }
}
