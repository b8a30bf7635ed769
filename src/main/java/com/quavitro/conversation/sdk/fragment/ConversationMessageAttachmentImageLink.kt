/*
 * Converts a GraphQL image-link object, made of a typename, a URL-typed url and a description, to
 * and from Apollo responses. invoke reads the three fields by index from RESPONSE_FIELDS, and
 * marshaller writes them back in that same order. Mapper exposes invoke as a ResponseFieldMapper.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ConversationMessageAttachmentImageLink(
    val __typename: String = "ConversationMessageAttachmentImageLink",
    val url: String,
    val description: String
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The array's element type is ResponseField, so this cast recovers the CustomTypeField
        // that forCustomType built; the value goes through the adapter registered for
        // CustomType.URL.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, url)
        writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
        operator fun invoke(reader: ResponseReader): ConversationMessageAttachmentImageLink {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // All three fields are non-null in the schema, so each !! throws if the response omits
            // that field or gives null.
            val url = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val description = reader.readString(RESPONSE_FIELDS[2])!!
            return ConversationMessageAttachmentImageLink(
                __typename = __typename,
                url = url,
                description = description
            )
        }

        fun Mapper(): ResponseFieldMapper<ConversationMessageAttachmentImageLink> =
            ResponseFieldMapper { reader ->
                ConversationMessageAttachmentImageLink(reader)
            }

        val FRAGMENT_DEFINITION: String =
            "fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink {\n" +
            "  __typename\n" +
            "  url\n" +
            "  description\n" +
            "}"
        /**
         * invoke and marshaller both address these entries by index 0 to 2, so reordering them
         * changes which field each step reads or writes.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null),
            ResponseField.forString("description", "description", null, false, null)
        )
    }
}
