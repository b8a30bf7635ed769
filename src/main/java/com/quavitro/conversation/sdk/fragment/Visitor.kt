package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2
import m1.p_2

/**
 * This class carries only __typename, so a response without it makes invoke throw
 * NullPointerException.
 */
data class Visitor(
        val __typename: String = "Visitor"
) {

    fun marshaller(): n_2 = object : n_2 {
        override fun marshal(writer: p_2) {
            writer.a(RESPONSE_FIELDS[0], __typename)
        }
    }

    companion object {
        /**
         * This is the single entry, and both marshal and invoke use index 0.
         */
        private val RESPONSE_FIELDS: Array<r_2> = arrayOf(r_2.h("__typename", "__typename", null, false, null))

        val FRAGMENT_DEFINITION: String = """
      |fragment Visitor on Visitor {
      |  __typename
      |}
      """.trimMargin()

        operator fun invoke(reader: o_2): Visitor {
            val __typename = reader.h(RESPONSE_FIELDS[0])!!
            return Visitor(__typename)
        }

        fun Mapper(): m_2<Visitor> = object : m_2<Visitor> {
            override fun map(responseReader: o_2): Visitor = invoke(responseReader)
        }
    }
}
