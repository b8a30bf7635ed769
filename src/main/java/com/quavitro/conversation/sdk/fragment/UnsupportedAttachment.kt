package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2
import m1.p_2

data class UnsupportedAttachment(
    val __typename: String = "UnsupportedAttachment",
    val _unusedField: Boolean?
) {

    fun marshaller(): n_2 = object : n_2 {
        override fun marshal(writer: p_2) {
            writer.a(RESPONSE_FIELDS[0], __typename)
            writer.h(RESPONSE_FIELDS[1], _unusedField)
        }
    }

    companion object {
        /**
         * marshal and invoke read these entries by index, so reordering them means changing both
         * sets of indexes.
         */
        private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
            r_2.h("__typename", "__typename", null, false, null),
            r_2.a("_unusedField", "_unusedField", null, true, null)
        )

        /**
         * trimMargin strips each line up to its '|' and drops the blank first and last lines.
         */
        val FRAGMENT_DEFINITION: String = """
      |fragment UnsupportedAttachment on UnsupportedAttachment {
      |  __typename
      |  _unusedField
      |}
      """.trimMargin()

        operator fun invoke(reader: o_2): UnsupportedAttachment {
            // A null __typename throws NullPointerException here, while _unusedField stays null if
            // absent.
            val __typename = reader.h(RESPONSE_FIELDS[0])!!
            val _unusedField = reader.c(RESPONSE_FIELDS[1])
            return UnsupportedAttachment(__typename, _unusedField)
        }

        fun Mapper(): m_2<UnsupportedAttachment> = object : m_2<UnsupportedAttachment> {
            override fun map(responseReader: o_2): UnsupportedAttachment = invoke(responseReader)
        }
    }
}
