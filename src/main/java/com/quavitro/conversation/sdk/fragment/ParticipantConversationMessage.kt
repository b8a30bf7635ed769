/*
 * Turns one GraphQL participant-message fragment from an Apollo ResponseReader into an immutable
 * data class, and writes that object back through a ResponseWriter. Reading starts at the
 * companion's invoke, which reads each field in the order of RESPONSE_FIELDS. The author, sentAs
 * and attachment objects go to their own invoke functions, which then hand the spread fragment to
 * ConversationParticipant or ParticipantConversationMessageAttachment. marshaller walks the same
 * tree the other way: each nested class writes its __typename and then its fragment. Every class
 * indexes its own private RESPONSE_FIELDS by position, so the array, the reader and the writer
 * must list fields in the same order.
 */
package com.quavitro.conversation.sdk.fragment

import java.util.Date
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Non-null properties match fields declared non-nullable in the companion's RESPONSE_FIELDS. text,
 * author and sentAs may be null. attachments is never null, but it may be empty.
 */
data class ParticipantConversationMessage(
    val __typename: String = "ParticipantConversationMessage",
    val messageId: String,
    val text: String?,
    val createdAt: Date,
    val author: Author?,
    val sentAs: SentAs?,
    val attachments: List<Attachment>
) {
    /**
     * The returned marshaller writes nothing until Apollo calls marshal with a writer. Indexes 0
     * to 6 refer to the companion's RESPONSE_FIELDS, in the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], messageId)
            writer.writeString(RESPONSE_FIELDS[2], text)
            // The cast holds because index 3 was built with forCustomType. The Date is converted
            // by the adapter registered for the DATETIME custom type.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, createdAt)
            // When author is null, writeObject receives a null marshaller rather than the field
            // being skipped. sentAs on the next line works the same way.
            writer.writeObject(RESPONSE_FIELDS[4], author?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], sentAs?.marshaller())
            // The lambda gets the list back as value. Each attachment writes itself as an object
            // through its own marshaller, in list order.
            writer.writeList(RESPONSE_FIELDS[6], attachments) { value: List<Attachment>?, listItemWriter: ResponseWriter.ListItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }
    }

    /**
     * Holds a participant object: its __typename plus the ConversationParticipant fragment spread
     * into it.
     */
    data class Author(
        val __typename: String = "ConversationParticipant",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's fields go straight into the same writer after __typename, at the
                // same object level, not under a separate key.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the single fragment spread in the author selection.
         */
        data class Fragments(
            val conversationParticipant: ConversationParticipant
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(conversationParticipant.marshaller())
                }
            }

            companion object {
                /**
                 * readFragment uses this forFragment entry to reach the fragment fields that share
                 * the author's object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment is given the inline-fragment field. The !! throws
                 * NullPointerException when it returns null, so a participant without these
                 * fragment fields fails the whole read.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    // conditionalReader reads the participant's fields from the same response
                    // object that __typename came from.
                    val conversationParticipant = reader.readFragment(RESPONSE_FIELDS[0]) { conditionalReader ->
                        com.quavitro.conversation.sdk.fragment.ConversationParticipant(conditionalReader)
                    }

                    return Fragments(
                        conversationParticipant = conversationParticipant!!
                    )
                }

                /**
                 * Wraps invoke for callers that expect a ResponseFieldMapper instead of calling
                 * invoke directly.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        invoke(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first and then the fragment, both from the same reader and so from
             * the same object.
             */
            operator fun invoke(reader: ResponseReader): Author {
                // __typename is required: if the reader returns null, the !! throws
                // NullPointerException.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return Author(__typename, fragments)
            }

            /**
             * Lets readers outside this class build an Author through the ResponseFieldMapper
             * interface.
             */
            fun Mapper(): ResponseFieldMapper<Author> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Same shape as Author: __typename plus a ConversationParticipant fragment. It is used for the
     * nullable sentAs field.
     */
    data class SentAs(
        val __typename: String = "ConversationParticipant",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields follow __typename in the same writer, the same way as for
                // Author.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val conversationParticipant: ConversationParticipant
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(conversationParticipant.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null result here makes the !! below throw, so a sentAs object without
                    // participant fields fails the whole message read.
                    val conversationParticipant = reader.readFragment(RESPONSE_FIELDS[0]) { conditionalReader ->
                        com.quavitro.conversation.sdk.fragment.ConversationParticipant(conditionalReader)
                    }

                    return Fragments(
                        conversationParticipant = conversationParticipant!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        invoke(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SentAs {
                // A missing __typename throws through the !!, as it does for Author.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return SentAs(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<SentAs> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * One entry of the attachments list: __typename plus the
     * ParticipantConversationMessageAttachment fragment.
     */
    data class Attachment(
        val __typename: String = "ConversationMessageAttachment",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The attachment fragment's fields are written after __typename, inside the list
                // item's object.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val participantConversationMessageAttachment: ParticipantConversationMessageAttachment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(participantConversationMessageAttachment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The attachment fragment is read at the same object level. A null result
                    // makes the !! below throw.
                    val participantConversationMessageAttachment = reader.readFragment(RESPONSE_FIELDS[0]) { conditionalReader ->
                        com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment(conditionalReader)
                    }

                    return Fragments(
                        participantConversationMessageAttachment = participantConversationMessageAttachment!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        invoke(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Builds one list item. It is called once per element by the list reader in the outer
             * invoke.
             */
            operator fun invoke(reader: ResponseReader): Attachment {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                return Attachment(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Attachment> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * Positions 0 to 6 are the contract shared by invoke and marshaller. The fourth argument
         * of each entry marks whether the field may be null: only text, author and sentAs pass
         * true.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("messageId", "messageId", null, false, null),
            ResponseField.forString("text", "text", null, true, null),
            ResponseField.forCustomType("createdAt", "createdAt", null, false, com.quavitro.conversation.sdk.type.CustomType.DATETIME, null),
            ResponseField.forObject("author", "author", null, true, null),
            ResponseField.forObject("sentAs", "sentAs", null, true, null),
            ResponseField.forList("attachments", "attachments", null, false, null)
        )

        /**
         * The query text that uses this fragment. It spreads ConversationParticipant and
         * ParticipantConversationMessageAttachment, so under GraphQL rules the query document that
         * sends it must also define those fragments.
         */
        val FRAGMENT_DEFINITION: String = """
            fragment ParticipantConversationMessage on ParticipantConversationMessage {
              __typename
              messageId
              text
              createdAt
              author {
                __typename
                ...ConversationParticipant
              }
              sentAs {
                __typename
                ...ConversationParticipant
              }
              attachments {
                __typename
                ...ParticipantConversationMessageAttachment
              }
            }""".trimIndent()

        /**
         * Reads fields strictly in RESPONSE_FIELDS order. The !! on __typename, messageId and
         * createdAt means a null for any of them throws NullPointerException instead of building a
         * partial message.
         */
        operator fun invoke(reader: ResponseReader): ParticipantConversationMessage {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val messageId = reader.readString(RESPONSE_FIELDS[1])!!
            // text has no !!, so a null or missing value becomes a null property.
            val text = reader.readString(RESPONSE_FIELDS[2])
            // The reader converts the raw value to Date through the DATETIME adapter. The cast
            // relies on index 3 having been built with forCustomType.
            val createdAt = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
            // Returns null when the author field is null. The lambda's reader parameter shadows
            // the outer one and points at the nested object.
            val author = reader.readObject<Author>(RESPONSE_FIELDS[4]) { reader ->
                Author.invoke(reader)
            }
            val sentAs = reader.readObject<SentAs>(RESPONSE_FIELDS[5]) { reader ->
                SentAs.invoke(reader)
            }
            // The first !! throws when the list itself is null, and map { it!! } throws on any
            // null element. For example, a two-item list with a null second entry fails at that
            // element. An empty list comes back as an empty List<Attachment>.
            val attachments = reader.readList<Attachment>(RESPONSE_FIELDS[6]) { listItemReader ->
                listItemReader.readObject<Attachment> { reader ->
                    Attachment.invoke(reader)
                }
            }!!.map { it!! }

            // Named arguments keep the mapping explicit even though the constructor's parameter
            // order differs from nothing here.
            return ParticipantConversationMessage(
                __typename = __typename,
                messageId = messageId,
                text = text,
                createdAt = createdAt,
                author = author,
                sentAs = sentAs,
                attachments = attachments
            )
        }

        /**
         * Wraps invoke so other fragments and operations can read this one through Apollo's mapper
         * interface.
         */
        fun Mapper(): ResponseFieldMapper<ParticipantConversationMessage> {
            return ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }
}
