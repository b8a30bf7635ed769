/*
 * Converts the VideoAttachment GraphQL fragment, a video's url and description, between Apollo
 * response data and a Kotlin value. The companion's invoke reads three fields by index from
 * RESPONSE_FIELDS, Mapper exposes it to Apollo, and marshaller writes the same indices back, so
 * the array order binds both directions. url is a custom scalar, so it needs the CustomTypeField
 * cast on both the read and write paths.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class VideoAttachment(
    val __typename: String = "VideoAttachment",
    val url: String,
    val description: String
) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast throws ClassCastException unless the entry at index 1 is an ResponseField.CustomTypeField, so url
            // must keep this position.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, url)
            // description is declared non-null, so it is always written with a value.
            writer.writeString(RESPONSE_FIELDS[2], description)
        }
    }

    companion object {
        /**
         * All three entries are required; url is tied to CustomType.URL, so its conversion goes
         * through whatever adapter the client holds for that scalar.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null),
            ResponseField.forString("description", "description", null, false, null)
        )

        /**
         * The selection lists the same three fields as RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = """
      |fragment VideoAttachment on VideoAttachment {
      |  __typename
      |  url
      |  description
      |}
      """.trimMargin()

        operator fun invoke(reader: ResponseReader): VideoAttachment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The custom value is taken as a String; !! throws NullPointerException if url is
            // missing, as do the asserts on the other two fields.
            val url = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val description = reader.readString(RESPONSE_FIELDS[2])!!
            return VideoAttachment(__typename, url, description)
        }

        fun Mapper(): ResponseFieldMapper<VideoAttachment> = object : ResponseFieldMapper<VideoAttachment> {
            override fun map(responseReader: ResponseReader): VideoAttachment = invoke(responseReader)
        }
    }
}
