package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2

data class QuickReplyMenuAttachment(
  val __typename: String = "QuickReplyMenuAttachment",
  val message: String,
  val choices: List<String>
) {
  fun marshaller(): n_2 = n_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], this@QuickReplyMenuAttachment.__typename)
      writer.a(RESPONSE_FIELDS[1], this@QuickReplyMenuAttachment.message)
      writer.e(RESPONSE_FIELDS[2], this@QuickReplyMenuAttachment.choices) { value, listItemWriter ->
          value?.forEach { listItemWriter.a(it) }        }
    }


  companion object {
    /**
     * Entries are read and written by index, so their order must stay in step with the indices
     * used in marshaller and invoke.
     */
    private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.h("__typename", "__typename", null, false, null),
          r_2.g.h("message", "message", null, false, null),
          r_2.g.f("choices", "choices", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment {
        |  __typename
        |  message
        |  choices
        |}
        """.
        trimMargin()


    fun Mapper(): m_2<QuickReplyMenuAttachment> = m_2 { reader ->
        QuickReplyMenuAttachment.invoke(reader)
      }


    operator fun invoke(reader: o_2): QuickReplyMenuAttachment {
      // A missing typename or message throws here rather than producing a partly filled object.
      val __typename = reader.h(RESPONSE_FIELDS[0])!!
      val message = reader.h(RESPONSE_FIELDS[1])!!
      // A missing list or any null item throws, so choices never holds nulls.
      val choices = reader.f(RESPONSE_FIELDS[2]) { it.c() }!!.map {
            it!!
          }

      return QuickReplyMenuAttachment(
        __typename = __typename,
        message = message,
        choices = choices
      )
    }
  }
}
