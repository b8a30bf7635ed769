/*
 * Maps a GraphQL ConversationMessageAttachment object to and from Apollo response data, holding
 * its __typename plus twelve nullable fragments, one per attachment kind. Reading goes through the
 * companion invoke, which takes __typename and then hands the same reader to Fragments.invoke,
 * where each fragment is read only under its own type condition. Writing mirrors this: marshaller
 * writes __typename, then delegates to Fragments.marshaller, which writes each fragment in turn.
 * The field arrays, the constructor parameters and the spreads in FRAGMENT_DEFINITION list the
 * kinds in one shared order, and the indexes used when reading depend on that order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The default __typename is the interface name, so a value built in code without one names no
 * concrete attachment kind. Data read from a response carries the server's value instead.
 */
data class ParticipantConversationMessageAttachment(
    val __typename: String = "ConversationMessageAttachment",
    val fragments: Fragments
) {
    /**
     * Writes at the same object level the reader took the data from: __typename first, then the
     * fragment fields merged alongside it rather than nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Delegates to the fragments' own marshaller, so a change to what Fragments writes
            // needs no change here.
            fragments.marshaller().marshal(writer)
        }
    }

    /**
     * Holds one nullable slot per attachment kind. When reading, a slot is filled only if the
     * object's __typename satisfies that fragment's type condition. For a response of type
     * ImageAttachment, imageAttachment is set and the slots for the other kinds stay null.
     */
    data class Fragments(
        val cardAttachment: CardAttachment?,
        val cardBundleAttachment: CardBundleAttachment?,
        val fileAttachment: FileAttachment?,
        val fileBundleAttachment: FileBundleAttachment?,
        val imageAttachment: ImageAttachment?,
        val linkAttachment: LinkAttachment?,
        val offerAttachment: OfferAttachment?,
        val productAttachment: ProductAttachment?,
        val productOfferAttachment: ProductOfferAttachment?,
        val productOfferBundleAttachment: ProductOfferBundleAttachment?,
        val quickReplyMenuAttachment: QuickReplyMenuAttachment?,
        val unsupportedAttachment: UnsupportedAttachment?
    ) {
        /**
         * Passes null to writeFragment for each absent fragment. Present fragments marshal their
         * own fields, in the order listed.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(cardAttachment?.marshaller())
                writer.writeFragment(cardBundleAttachment?.marshaller())
                writer.writeFragment(fileAttachment?.marshaller())
                writer.writeFragment(fileBundleAttachment?.marshaller())
                writer.writeFragment(imageAttachment?.marshaller())
                writer.writeFragment(linkAttachment?.marshaller())
                writer.writeFragment(offerAttachment?.marshaller())
                writer.writeFragment(productAttachment?.marshaller())
                writer.writeFragment(productOfferAttachment?.marshaller())
                writer.writeFragment(productOfferBundleAttachment?.marshaller())
                writer.writeFragment(quickReplyMenuAttachment?.marshaller())
                writer.writeFragment(unsupportedAttachment?.marshaller())
            }
        }

        companion object {
            /**
             * Every entry aliases __typename and differs only in its type condition. The position
             * of each entry is the index invoke uses, so inserting a kind means shifting the
             * indexes in invoke to match.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("CardAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("CardBundleAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("FileAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("FileBundleAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ImageAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("LinkAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("OfferAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ProductAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ProductOfferAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ProductOfferBundleAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("QuickReplyMenuAttachment")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("UnsupportedAttachment")))
                )
            )

            /**
             * Reads all twelve fragments from the one reader passed in, which is the same object
             * the outer invoke read __typename from. For each fragment, readFragment runs the
             * lambda only when the type condition matches; otherwise that field is null.
             */
            operator fun invoke(reader: ResponseReader): Fragments {
                return Fragments(
                    cardAttachment = reader.readFragment(RESPONSE_FIELDS[0]) { reader2 ->
                        CardAttachment.invoke(reader2)
                    },
                    cardBundleAttachment = reader.readFragment(RESPONSE_FIELDS[1]) { reader2 ->
                        CardBundleAttachment.invoke(reader2)
                    },
                    fileAttachment = reader.readFragment(RESPONSE_FIELDS[2]) { reader2 ->
                        FileAttachment.invoke(reader2)
                    },
                    fileBundleAttachment = reader.readFragment(RESPONSE_FIELDS[3]) { reader2 ->
                        FileBundleAttachment.invoke(reader2)
                    },
                    imageAttachment = reader.readFragment(RESPONSE_FIELDS[4]) { reader2 ->
                        ImageAttachment.invoke(reader2)
                    },
                    linkAttachment = reader.readFragment(RESPONSE_FIELDS[5]) { reader2 ->
                        LinkAttachment.invoke(reader2)
                    },
                    offerAttachment = reader.readFragment(RESPONSE_FIELDS[6]) { reader2 ->
                        OfferAttachment.invoke(reader2)
                    },
                    productAttachment = reader.readFragment(RESPONSE_FIELDS[7]) { reader2 ->
                        ProductAttachment.invoke(reader2)
                    },
                    productOfferAttachment = reader.readFragment(RESPONSE_FIELDS[8]) { reader2 ->
                        ProductOfferAttachment.invoke(reader2)
                    },
                    productOfferBundleAttachment = reader.readFragment(RESPONSE_FIELDS[9]) { reader2 ->
                        ProductOfferBundleAttachment.invoke(reader2)
                    },
                    quickReplyMenuAttachment = reader.readFragment(RESPONSE_FIELDS[10]) { reader2 ->
                        QuickReplyMenuAttachment.invoke(reader2)
                    },
                    unsupportedAttachment = reader.readFragment(RESPONSE_FIELDS[11]) { reader2 ->
                        UnsupportedAttachment.invoke(reader2)
                    }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather
             * than a function.
             */
            fun Mapper(): ResponseFieldMapper<Fragments> {
                return ResponseFieldMapper<Fragments> { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * Holds the GraphQL text of this fragment. Its spread list names the same twelve kinds as
         * Fragments, in the same order, and it selects __typename so the type conditions on the
         * fragment fields can be checked when reading.
         */
        val FRAGMENT_DEFINITION =
            "fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment {\n"
                .plus("  __typename\n")
                .plus("  ...CardAttachment\n")
                .plus("  ...CardBundleAttachment\n")
                .plus("  ...FileAttachment\n")
                .plus("  ...FileBundleAttachment\n")
                .plus("  ...ImageAttachment\n")
                .plus("  ...LinkAttachment\n")
                .plus("  ...OfferAttachment\n")
                .plus("  ...ProductAttachment\n")
                .plus("  ...ProductOfferAttachment\n")
                .plus("  ...ProductOfferBundleAttachment\n")
                .plus("  ...QuickReplyMenuAttachment\n")
                .plus("  ...UnsupportedAttachment\n")
                .plus("}")

        /**
         * Describes __typename as a non-optional string. invoke and marshaller read and write it
         * through the first entry.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * __typename is declared non-optional, and the !! throws a NullPointerException if the
         * reader still yields null for it. The fragments are then read from the same reader, so
         * the result's typename and its filled fragment slot come from one response object.
         */
        operator fun invoke(reader: ResponseReader): ParticipantConversationMessageAttachment {
            return ParticipantConversationMessageAttachment(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments.invoke(reader)
            )
        }

        /**
         * Does for the whole attachment what Fragments.Mapper does for the fragments: it wraps
         * invoke so Apollo can parse this fragment through a mapper object.
         */
        fun Mapper(): ResponseFieldMapper<ParticipantConversationMessageAttachment> {
            return ResponseFieldMapper<ParticipantConversationMessageAttachment> { reader ->
                invoke(
                    reader
                )
            }
        }
    }
}
