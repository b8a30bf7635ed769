/*
 * Converts the OfferAttachment GraphQL fragment, with a title, two URLs and a description, between
 * a response and a data object. RESPONSE_FIELDS assigns each field an index that invoke reads from
 * and marshaller writes to in the same order; Mapper exposes invoke as a ResponseFieldMapper. Both
 * URLs are URL custom scalars while the rest are plain strings, and all five are required.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class OfferAttachment(
    val __typename: String = "OfferAttachment",
    val title: String,
    val imageUrl: String,
    val url: String,
    val description: String
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            // Indices 2 and 3 are the custom-scalar entries, so only they are cast; swapping
            // either with a plain string entry would make this cast fail at write time.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, imageUrl)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
            writer.writeString(RESPONSE_FIELDS[4], description)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = """
            fragment OfferAttachment on OfferAttachment {
              __typename
              title
              imageUrl
              url
              description
            }
            """.trimIndent()

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forCustomType("imageUrl", "imageUrl", null, false, CustomType.URL, null),
            ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null),
            ResponseField.forString("description", "description", null, false, null)
        )

        fun Mapper() = ResponseFieldMapper { OfferAttachment.invoke(it) }

        /**
         * Reads in array order and throws NullPointerException through !! at the first null field,
         * so no partly filled offer is returned.
         */
        operator fun invoke(reader: ResponseReader): OfferAttachment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val title = reader.readString(RESPONSE_FIELDS[1])!!
            val imageUrl = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            val url = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
            val description = reader.readString(RESPONSE_FIELDS[4])!!
            return OfferAttachment(
                __typename,
                title,
                imageUrl,
                url,
                description
            )
        }
    }
}
