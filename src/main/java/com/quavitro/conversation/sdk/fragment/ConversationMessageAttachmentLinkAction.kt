/*
 * Maps a GraphQL link-action object, holding a typename, a URL-typed url and a title, between
 * Apollo responses and a data class. The companion invoke builds an instance by reading the fields
 * by index, marshaller emits them in the same order, and Mapper wraps invoke for Apollo.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ConversationMessageAttachmentLinkAction(
    val __typename: String = "ConversationMessageAttachmentLinkAction",
    val url: String,
    val title: String
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because RESPONSE_FIELDS is an array of plain ResponseField; url is
        // serialized through the CustomType.URL adapter.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, url)
        writer.writeString(RESPONSE_FIELDS[2], title)
    }

    companion object {
        operator fun invoke(reader: ResponseReader): ConversationMessageAttachmentLinkAction {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // readCustomType converts the raw value with the adapter for CustomType.URL, and the
            // !! throws when url is absent.
            val url = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val title = reader.readString(RESPONSE_FIELDS[2])!!
            return ConversationMessageAttachmentLinkAction(
                __typename = __typename,
                url = url,
                title = title
            )
        }

        fun Mapper(): ResponseFieldMapper<ConversationMessageAttachmentLinkAction> =
            ResponseFieldMapper { reader ->
                ConversationMessageAttachmentLinkAction(reader)
            }

        /**
         * The query text selects exactly the three fields listed in RESPONSE_FIELDS, so the two
         * must change together.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction {\n" +
            "  __typename\n" +
            "  url\n" +
            "  title\n" +
            "}"
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null),
            ResponseField.forString("title", "title", null, false, null)
        )
    }
}
