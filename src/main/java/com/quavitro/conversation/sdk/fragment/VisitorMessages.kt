/*
 * Converts the VisitorMessages GraphQL fragment between Apollo response readers and writers and
 * nested Kotlin data classes. Reading runs top-down: VisitorMessages reads its typename and the
 * edges list, each Edge reads a required node, and each Node passes the same reader to Fragments
 * for the ParticipantConversationMessage spread. Writing follows the same path through the nested
 * marshaller methods. Each class keeps its own RESPONSE_FIELDS array, and the reader and writer
 * both pick entries by index, so the order of each array must match that code.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class VisitorMessages(
    val __typename: String = "ConversationMessageConnection",
    val edges: List<Edge?>?
) {

    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // A null edges list is passed straight to writeList, and a null edge inside the list
            // is written through it?.marshaller() as a null object.
            writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }
    }

    companion object {
        /**
         * The fourth argument marks optionality: __typename is required here, and edges is
         * optional and may be null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("edges", "edges", null, true, null)
        )
        /**
         * Node's fields are not listed inline but come from the ParticipantConversationMessage
         * spread, and Node.Fragments maps that spread.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment VisitorMessages on ConversationMessageConnection {\n" +
            "  __typename\n" +
            "  edges {\n" +
            "    __typename\n" +
            "    node {\n" +
            "      __typename\n" +
            "      ... ParticipantConversationMessage\n" +
            "    }\n" +
            "  }\n" +
            "}"

        /**
         * The !! throws a NullPointerException if __typename is absent, while a missing edges list
         * simply stays null.
         */
        operator fun invoke(reader: ResponseReader): VisitorMessages {
            return VisitorMessages(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject { Edge.invoke(it) }
                }
            )
        }

        /**
         * Wraps invoke in a ResponseFieldMapper so Apollo can call it when it parses a response.
         */
        fun Mapper(): ResponseFieldMapper<VisitorMessages> {
            return ResponseFieldMapper { reader ->
                VisitorMessages.invoke(reader)
            }
        }
    }

    data class Edge(
        val __typename: String = "ConversationMessageEdge",
        val node: Node
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The node is always written as a nested object because the property is non-null.
                writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )

            /**
             * Both fields are required, so a response that lacks node fails here at the !! and is
             * not returned as a partial Edge.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Node.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { reader ->
                    Edge.invoke(reader)
                }
            }
        }
    }

    data class Node(
        val __typename: String = "ConversationMessage",
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Fragment fields are written with the same writer, so they merge into the node's
                // own object and are not nested under a separate key.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only index 0 is read here, and Fragments gets the same reader, so fragment fields
             * come from the node's own level.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> {
                return ResponseFieldMapper { reader ->
                    Node.invoke(reader)
                }
            }
        }

        data class Fragments(
            val participantConversationMessage: ParticipantConversationMessage?
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(participantConversationMessage?.marshaller())
                }
            }

            companion object {
                /**
                 * Because of the type condition, the fragment is read only for nodes whose
                 * __typename is ParticipantConversationMessage. For any other node,
                 * participantConversationMessage is null.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("ParticipantConversationMessage")))
                    )
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            ParticipantConversationMessage.invoke(reader)
                        }
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        Fragments.invoke(reader)
                    }
                }
            }
        }
    }
}
