package com.quavitro.conversation.sdk.fragment

import k1.r_2

import m1.m_2
import m1.n_2
import m1.o_2
import m1.p_2

data class VisitorMessages(
    val __typename: String = "ConversationMessageConnection",
    val edges: List<Edge?>?
) {

    fun marshaller(): n_2 {
        return n_2 { writer ->
            writer.a(RESPONSE_FIELDS[0], this.__typename)
            // Both the list and its items may be null. A null item is still passed on, so list
            // positions are kept.
            writer.e(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                value?.forEach { listItemWriter.b(it?.marshaller()) }
            }
        }
    }

    companion object {
        /**
         * Entries are addressed by index in marshaller() and invoke(), so their order is fixed.
         * The fourth argument is false exactly for the fields read back with !!.
         */
        private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
            r_2.g.h("__typename", "__typename", null, false, null),
            r_2.g.f("edges", "edges", null, true, null)
        )
        /**
         * This text must stay in step with RESPONSE_FIELDS and the nested classes. The
         * ParticipantConversationMessage spread is what Node.Fragments carries.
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

        operator fun invoke(reader: o_2): VisitorMessages {
            return VisitorMessages(
                reader.h(RESPONSE_FIELDS[0])!!,
                reader.f(RESPONSE_FIELDS[1]) { reader ->
                    reader.b { Edge.invoke(it) }
                }
            )
        }

        fun Mapper(): m_2<VisitorMessages> {
            return m_2 { reader ->
                VisitorMessages.invoke(reader)
            }
        }
    }

    data class Edge(
        val __typename: String = "ConversationMessageEdge",
        val node: Node
    ) {

        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.a(RESPONSE_FIELDS[0], this.__typename)
                writer.f(RESPONSE_FIELDS[1], node.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
                r_2.g.h("__typename", "__typename", null, false, null),
                r_2.g.g("node", "node", null, false, null)
            )

            operator fun invoke(reader: o_2): Edge {
                return Edge(
                    reader.h(RESPONSE_FIELDS[0])!!,
                    reader.k(RESPONSE_FIELDS[1]) { reader ->
                        Node.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): m_2<Edge> {
                return m_2 { reader ->
                    Edge.invoke(reader)
                }
            }
        }
    }

    data class Node(
        val __typename: String = "ConversationMessage",
        val fragments: Fragments
    ) {

        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.a(RESPONSE_FIELDS[0], this.__typename)
                // The fragment's fields are written into this node's own writer, not under a
                // nested field, because a spread adds fields at the node's level.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
                r_2.g.h("__typename", "__typename", null, false, null),
                r_2.g.h("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o_2): Node {
                // Fragments reads from the same reader as this node, matching how marshaller()
                // writes them at the same level.
                return Node(
                    reader.h(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }

            fun Mapper(): m_2<Node> {
                return m_2 { reader ->
                    Node.invoke(reader)
                }
            }
        }

        /**
         * The value is null when the node's type does not match the
         * "ParticipantConversationMessage" condition given in RESPONSE_FIELDS.
         */
        data class Fragments(
            val participantConversationMessage: ParticipantConversationMessage?
        ) {

            fun marshaller(): n_2 {
                return n_2 { writer ->
                    writer.g(participantConversationMessage?.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
                    r_2.g.d("__typename", "__typename",
                        listOf(r_2.c_2.a.a("ParticipantConversationMessage"))
                    )
                )

                operator fun invoke(reader: o_2): Fragments {
                    return Fragments(
                        reader.i(RESPONSE_FIELDS[0]) { reader ->
                            ParticipantConversationMessage.invoke(reader)
                        }
                    )
                }

                fun Mapper(): m_2<Fragments> {
                    return m_2 { reader ->
                        Fragments.invoke(reader)
                    }
                }
            }
        }
    }
}
