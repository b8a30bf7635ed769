package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType
import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2
import m1.p_2

data class VideoAttachment(
    val __typename: String = "VideoAttachment",
    val url: String,
    val description: String
) {

    fun marshaller(): n_2 = object : n_2 {
        override fun marshal(writer: p_2) {
            writer.a(RESPONSE_FIELDS[0], __typename)
            // The cast throws ClassCastException unless the entry at index 1 is an r_2.d_2, so url
            // must keep this position.
            writer.b(RESPONSE_FIELDS[1] as r_2.d_2, url)
            writer.a(RESPONSE_FIELDS[2], description)
        }
    }

    companion object {
        /**
         * This order matches the indexes in marshal and invoke and the field order in
         * FRAGMENT_DEFINITION.
         */
        private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
            r_2.h("__typename", "__typename", null, false, null),
            r_2.b("url", "url", null, false, CustomType.URL, null),
            r_2.h("description", "description", null, false, null)
        )

        val FRAGMENT_DEFINITION: String = """
      |fragment VideoAttachment on VideoAttachment {
      |  __typename
      |  url
      |  description
      |}
      """.trimMargin()

        operator fun invoke(reader: o_2): VideoAttachment {
            val __typename = reader.h(RESPONSE_FIELDS[0])!!
            // All three fields are non-null, so a null for any of them makes !! throw
            // NullPointerException.
            val url = reader.e<String>(RESPONSE_FIELDS[1] as r_2.d_2)!!
            val description = reader.h(RESPONSE_FIELDS[2])!!
            return VideoAttachment(__typename, url, description)
        }

        fun Mapper(): m_2<VideoAttachment> = object : m_2<VideoAttachment> {
            override fun map(responseReader: o_2): VideoAttachment = invoke(responseReader)
        }
    }
}
