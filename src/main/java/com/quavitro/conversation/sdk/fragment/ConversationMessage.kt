/*
 * Reads and writes a GraphQL message object whose concrete kind is given by its __typename. The
 * companion invoke reads the typename string first and then hands the same reader to Fragments,
 * which fills each of two nullable slots only when the typename matches that slot's type
 * condition. The marshaller retraces this: it writes the typename, then lets Fragments write
 * whichever fragment is present. FRAGMENT_DEFINITION is the query text selecting these fields, and
 * each Mapper wraps the matching invoke for Apollo.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ConversationMessage(
    val __typename: String = "ConversationMessage",
    val fragments: Fragments
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go after __typename, the same order in which invoke reads them.
        fragments.marshaller().marshal(writer)
    }

    data class Fragments(
        val participantConversationMessage: ParticipantConversationMessage?,
        val systemMessage: SystemMessage?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(participantConversationMessage?.marshaller())
            writer.writeFragment(systemMessage?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Fragments {
                // readFragment checks the typename against the field's type condition, so for a
                // SystemMessage response this slot stays null.
                val participantConversationMessage = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                    ParticipantConversationMessage(reader)
                }
                val systemMessage = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                    SystemMessage(reader)
                }
                return Fragments(
                    participantConversationMessage = participantConversationMessage,
                    systemMessage = systemMessage
                )
            }

            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                Fragments(reader)
            }

            /**
             * Both entries key on __typename and differ only in their type condition, so index 0
             * must stay the participant one and index 1 the system one.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf("ParticipantConversationMessage")
                        )
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf("SystemMessage")
                        )
                    )
                )
            )
        }
    }

    companion object {
        operator fun invoke(reader: ResponseReader): ConversationMessage {
            // The field is declared non-null, so the !! throws a NullPointerException when the
            // response has no typename.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val fragments = Fragments.invoke(reader)
            return ConversationMessage(
                __typename = __typename,
                fragments = fragments
            )
        }

        fun Mapper(): ResponseFieldMapper<ConversationMessage> = ResponseFieldMapper { reader ->
            ConversationMessage(reader)
        }

        /**
         * The two spreads here correspond to the two slots in Fragments, so adding a spread needs
         * a matching field entry and property there.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment ConversationMessage on ConversationMessage {\n" +
            "  __typename\n" +
            "  ...ParticipantConversationMessage\n" +
            "  ...SystemMessage\n" +
            "}"
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }
}
