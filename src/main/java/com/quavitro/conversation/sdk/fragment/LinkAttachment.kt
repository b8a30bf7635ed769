/*
 * Converts the LinkAttachment GraphQL fragment, holding a type name, a url and a title, between a
 * response and a data object. invoke reads fields by their RESPONSE_FIELDS index, Mapper wraps
 * invoke as a ResponseFieldMapper, and marshaller writes the same indices, so reordering the array
 * changes both directions at once.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class LinkAttachment(
    val __typename: String = "LinkAttachment",
    val url: String,
    val title: String
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Index 1 is the only custom-scalar field here, so only it is cast to CustomTypeField;
            // moving url to another index would break this cast.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, url)
            writer.writeString(RESPONSE_FIELDS[2], title)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = """
            fragment LinkAttachment on LinkAttachment {
              __typename
              url
              title
            }
            """.trimIndent()

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null),
            ResponseField.forString("title", "title", null, false, null)
        )

        fun Mapper() = ResponseFieldMapper { LinkAttachment.invoke(it) }

        operator fun invoke(reader: ResponseReader): LinkAttachment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // url is read through the URL custom type as a String and, like every field here, must
            // be non-null.
            val url = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val title = reader.readString(RESPONSE_FIELDS[2])!!
            return LinkAttachment(
                __typename,
                url,
                title
            )
        }
    }
}
