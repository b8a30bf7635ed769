/*
 * Models a GraphQL fragment that carries a message and a list of choice strings, and converts it
 * to and from Apollo responses. The companion's invoke reads it from a ResponseReader, Mapper
 * wraps invoke for Apollo, and marshaller writes it back; both sides use the shared
 * RESPONSE_FIELDS indices.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class QuickReplyMenuAttachment(
  val __typename: String = "QuickReplyMenuAttachment",
  val message: String,
  val choices: List<String>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@QuickReplyMenuAttachment.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@QuickReplyMenuAttachment.message)
      // Each choice is written as a string item, in list order.
      writer.writeList(RESPONSE_FIELDS[2], this@QuickReplyMenuAttachment.choices) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }        }
    }


  companion object {
    /**
     * Index 0 is __typename, 1 is message and 2 is choices, and both reading and writing depend on
     * this order.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forList("choices", "choices", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment {
        |  __typename
        |  message
        |  choices
        |}
        """.
        trimMargin()


    fun Mapper(): ResponseFieldMapper<QuickReplyMenuAttachment> = ResponseFieldMapper { reader ->
        QuickReplyMenuAttachment.invoke(reader)
      }


    operator fun invoke(reader: ResponseReader): QuickReplyMenuAttachment {
      // The not-null assertions throw if the response lacks a required field.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val message = reader.readString(RESPONSE_FIELDS[1])!!
      // A missing list, or any null item in it, throws instead of being dropped.
      val choices = reader.readList(RESPONSE_FIELDS[2]) { it.readString() }!!.map {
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
