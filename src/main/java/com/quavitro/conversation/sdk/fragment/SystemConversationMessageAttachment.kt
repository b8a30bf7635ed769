package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2

data class SystemConversationMessageAttachment(
  val __typename: String = "SystemConversationMessageAttachment",
  val fragments: Fragments
) {
  fun marshaller(): n_2 = n_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], this@SystemConversationMessageAttachment.__typename)
          // Fragment fields go into this same writer, mirroring how invoke reads them.
          fragments.marshaller().marshal(writer)    }


  companion object {
    private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
            r_2.g.h("__typename", "__typename", null, false, null),
            r_2.g.h("__typename", "__typename", null, false, null)
          )

    val FRAGMENT_DEFINITION: String = """
        |fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment {
        |  __typename
        |  ...AutomaticMessageSentSystemAttachment
        |  ...UnsupportedSystemMessageAttachment
        |}
        """.
        trimMargin()


    fun Mapper(): m_2<SystemConversationMessageAttachment> = m_2 { reader ->
        SystemConversationMessageAttachment.invoke(reader)
      }


    operator fun invoke(reader: o_2): SystemConversationMessageAttachment {
      val __typename = reader.h(RESPONSE_FIELDS[0])!!
      // Fragments are read from this same reader, not a nested field, because FRAGMENT_DEFINITION
      // spreads them into this object.
      val fragments = Fragments.invoke(reader)

      return SystemConversationMessageAttachment(
        __typename = __typename,
        fragments = fragments
      )
    }
  }

  data class Fragments(
    val automaticMessageSentSystemAttachment: AutomaticMessageSentSystemAttachment?,
    val unsupportedSystemMessageAttachment: UnsupportedSystemMessageAttachment?
  ) {
    /**
     * A fragment left null hands the writer a null marshaller rather than being skipped here.
     */
    fun marshaller(): n_2 = n_2 { writer ->
        writer.g(automaticMessageSentSystemAttachment?.marshaller())
        writer.g(unsupportedSystemMessageAttachment?.marshaller())        }


    companion object {
      /**
       * Each entry carries one type name, matching one spread in FRAGMENT_DEFINITION. Index 0
       * feeds the automatic-message fragment and index 1 the unsupported one, so reordering swaps
       * them.
       */
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
                      r_2.g.d("__typename", "__typename",
                      listOf(
              r_2.c_2.a.a(arrayOf(
                          "AutomaticMessageSentSystemAttachment"
                      )))),
                      r_2.g.d("__typename", "__typename",
                      listOf(
              r_2.c_2.a.a(arrayOf(
                          "UnsupportedSystemMessageAttachment"
                      ))))
                    )

      fun Mapper(): m_2<Fragments> = m_2 { reader ->
          Fragments.invoke(reader)
        }


      /**
       * Both fields are filled independently and may be null; nothing here requires exactly one of
       * them to be set.
       */
      operator fun invoke(reader: o_2): Fragments {
        val automaticMessageSentSystemAttachment = reader.i(RESPONSE_FIELDS[0]) {
          AutomaticMessageSentSystemAttachment.invoke(it)
        }
        val unsupportedSystemMessageAttachment = reader.i(RESPONSE_FIELDS[1]) {
          UnsupportedSystemMessageAttachment.invoke(it)
        }

        return Fragments(
          automaticMessageSentSystemAttachment = automaticMessageSentSystemAttachment,
          unsupportedSystemMessageAttachment = unsupportedSystemMessageAttachment
        )
      }
    }
  }
}
