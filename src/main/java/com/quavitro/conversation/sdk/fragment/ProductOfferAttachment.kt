/*
 * Converts a product offer attachment between a GraphQL response and Kotlin data objects, in both
 * directions. Reading starts at the companion invoke, which pulls each field from a ResponseReader
 * using the descriptors in RESPONSE_FIELDS. It passes the nested image and action objects to
 * Image.invoke and Action.invoke, and each of those reads its fragment through Fragments.invoke.
 * Writing goes the other way: each marshaller writes the same descriptors and hands nested objects
 * and fragments to their own marshallers. Every read and write picks a descriptor by array index,
 * so the entries in each RESPONSE_FIELDS array must stay in step with both invoke and marshaller.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Non-null properties match fields that RESPONSE_FIELDS marks as non-optional, and __typename
 * defaults to the schema type name when an instance is built by hand.
 */
data class ProductOfferAttachment(
    val __typename: String = "ProductOfferAttachment",
    val image: Image?,
    val title: String,
    val priceText: String,
    val offerPriceText: String?,
    val optionalDescription: String?,
    val isAvailable: Boolean,
    val actions: List<Action>
) {
    /**
     * Fields are written in the same index order that the companion invoke reads them, and a null
     * image, offerPriceText or optionalDescription is passed to the writer as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
        it.writeString(RESPONSE_FIELDS[2], title)
        it.writeString(RESPONSE_FIELDS[3], priceText)
        it.writeString(RESPONSE_FIELDS[4], offerPriceText)
        it.writeString(RESPONSE_FIELDS[5], optionalDescription)
        it.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        // Each Action writes itself through its own marshaller, and because value is nullable in
        // the callback, a null value writes no items.
        it.writeList(RESPONSE_FIELDS[7], actions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
    }

    /**
     * The image carries no fields of its own beyond __typename, and its content comes entirely
     * from the ConversationMessageAttachmentImageLink fragment.
     */
    data class Image(
        val __typename: String = "ConversationMessageAttachmentImageLink",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment is marshalled into the same writer, so its fields sit beside __typename
            // in one object rather than in a nested one.
            fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val conversationMessageAttachmentImageLink: ConversationMessageAttachmentImageLink
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(conversationMessageAttachmentImageLink.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment descriptor has no condition, so the fragment is read for every
                    // image, and the !! throws a NullPointerException if the reader returns null.
                    val conversationMessageAttachmentImageLink =
                        reader.readFragment<ConversationMessageAttachmentImageLink>(RESPONSE_FIELDS[0]) { reader ->
                        ConversationMessageAttachmentImageLink.invoke(reader) }!!
                    return Fragments(
                        conversationMessageAttachmentImageLink
                    )
                }

                /**
                 * Mapper wraps invoke in the library's ResponseFieldMapper interface for callers
                 * that need a mapper object rather than the operator.
                 */
                @Suppress("FunctionName")
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

                private val RESPONSE_FIELDS = mutableListOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                ).toTypedArray()
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Image {
                // A missing __typename throws here, so no Image is built.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The same reader is passed on, so the fragment's fields are read from the image
                // object itself.
                val fragments = Fragments.invoke(reader)
                return Image(
                    __typename,
                    fragments
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS = mutableListOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            ).toTypedArray()
        }
    }

    /**
     * Built like Image, except that its fragment data may be absent.
     */
    data class Action(
        val __typename: String = "ConversationMessageAttachmentAction",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val conversationMessageAttachmentLinkAction: ConversationMessageAttachmentLinkAction?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // A null fragment is passed to writeFragment unchanged.
                it.writeFragment(conversationMessageAttachmentLinkAction?.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The type condition limits the fragment to objects whose __typename is
                    // ConversationMessageAttachmentLinkAction, and the result is not forced with
                    // !!, so if the reader returns null, Fragments simply holds null.
                    val conversationMessageAttachmentLinkAction = reader.readFragment<ConversationMessageAttachmentLinkAction>(RESPONSE_FIELDS[0]) { reader ->
                        ConversationMessageAttachmentLinkAction.invoke(reader)
                    }
                    return Fragments(
                        conversationMessageAttachmentLinkAction
                    )
                }

                @Suppress("FunctionName")
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

                private val RESPONSE_FIELDS = mutableListOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("ConversationMessageAttachmentLinkAction")))
                    )
                ).toTypedArray()
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Action {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Action(
                    __typename,
                    fragments
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Action> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS = mutableListOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            ).toTypedArray()
        }
    }

    companion object {
        operator fun invoke(reader: ResponseReader): ProductOfferAttachment {
            // __typename, title, priceText and isAvailable are forced with !!, so a response
            // missing any of them throws here, while image, offerPriceText and optionalDescription
            // stay nullable.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val image = reader.readObject<Image>(RESPONSE_FIELDS[1]) { reader -> Image.invoke(reader) }
            val title = reader.readString(RESPONSE_FIELDS[2])!!
            val priceText = reader.readString(RESPONSE_FIELDS[3])!!
            val offerPriceText = reader.readString(RESPONSE_FIELDS[4])
            val optionalDescription = reader.readString(RESPONSE_FIELDS[5])
            val isAvailable = reader.readBoolean(RESPONSE_FIELDS[6])!!
            // Both the list and each element are forced. For example, actions [a, null] passes the
            // list check, but map throws on the second item, and an empty list gives an empty
            // actions property.
            val actions =
                reader.readList<Action>(RESPONSE_FIELDS[7]) { reader -> reader.readObject<Action> { reader ->
                    Action.invoke(reader)
                } }!!
                    .map { it!! }
            return ProductOfferAttachment(
                __typename,
                image,
                title,
                priceText,
                offerPriceText,
                optionalDescription,
                isAvailable,
                actions
            )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<ProductOfferAttachment> = ResponseFieldMapper { invoke(it) }

        /**
         * trimMargin removes everything up to and including each leading | character, leaving the
         * GraphQL text. The alias delivers the server's description field under the response key
         * optionalDescription.
         */
        val FRAGMENT_DEFINITION: String = """
      |fragment ProductOfferAttachment on ProductOfferAttachment {
      |  __typename
      |  image {
      |    __typename
      |    ...ConversationMessageAttachmentImageLink
      |  }
      |  title
      |  priceText
      |  offerPriceText
      |  optionalDescription :description
      |  isAvailable
      |  actions {
      |    __typename
      |    ...ConversationMessageAttachmentLinkAction
      |  }
      |}""".trimMargin()
        /**
         * In each entry the first argument is the response key and the second is the schema field
         * name, and they differ only for optionalDescription, matching the alias. The boolean
         * marks whether the field is optional and agrees with where invoke uses !!.
         */
        private val RESPONSE_FIELDS = mutableListOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("image", "image", null, true, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("priceText", "priceText", null, false, null),
            ResponseField.forString("offerPriceText", "offerPriceText", null, true, null),
            ResponseField.forString("optionalDescription", "description", null, true, null),
            ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
            ResponseField.forList("actions", "actions", null, false, null)
        ).toTypedArray()
    }
}
