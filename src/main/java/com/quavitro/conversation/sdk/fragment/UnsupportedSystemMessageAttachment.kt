package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2
import m1.p_2

/**
 * The __typename default applies only to direct construction, because invoke always passes the
 * value it read.
 */
data class UnsupportedSystemMessageAttachment(
    val __typename: String = "UnsupportedSystemMessageAttachment",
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
         * Entries are read by position in marshal and invoke, so any reordering must update both.
         */
        private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
            r_2.h("__typename", "__typename", null, false, null),
            r_2.a("_unusedField", "_unusedField", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
      |fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment {
      |  __typename
      |  _unusedField
      |}
      """.trimMargin()

        operator fun invoke(reader: o_2): UnsupportedSystemMessageAttachment {
            // !! throws NullPointerException when __typename is null, while the nullable
            // _unusedField is passed on as read.
            val __typename = reader.h(RESPONSE_FIELDS[0])!!
            val _unusedField = reader.c(RESPONSE_FIELDS[1])
            return UnsupportedSystemMessageAttachment(__typename, _unusedField)
        }

        fun Mapper(): m_2<UnsupportedSystemMessageAttachment> =
            object : m_2<UnsupportedSystemMessageAttachment> {
                override fun map(responseReader: o_2): UnsupportedSystemMessageAttachment = invoke(responseReader)
            }
    }
}
