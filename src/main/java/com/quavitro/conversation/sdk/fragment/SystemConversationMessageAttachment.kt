/*
 * Models a GraphQL fragment whose content comes from one of two nested fragments, chosen by the
 * runtime type. invoke reads __typename and then passes the same reader to Fragments, which tries
 * each type-conditioned fragment in turn. marshaller mirrors this: it writes __typename and then
 * the Fragments output into the same writer. Mapper lets Apollo call invoke.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SystemConversationMessageAttachment(
  val __typename: String = "SystemConversationMessageAttachment",
  val fragments: Fragments
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SystemConversationMessageAttachment.__typename)
          // Fragment fields go into the outer writer rather than a nested object, which matches
          // how invoke reads them from the outer reader.
          fragments.marshaller().marshal(writer)    }


  companion object {
    /**
     * Index 0 holds the __typename field that both invoke and marshaller use.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

    val FRAGMENT_DEFINITION: String = """
        |fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment {
        |  __typename
        |  ...AutomaticMessageSentSystemAttachment
        |  ...UnsupportedSystemMessageAttachment
        |}
        """.
        trimMargin()


    fun Mapper(): ResponseFieldMapper<SystemConversationMessageAttachment> = ResponseFieldMapper { reader ->
        SystemConversationMessageAttachment.invoke(reader)
      }


    operator fun invoke(reader: ResponseReader): SystemConversationMessageAttachment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The same reader is passed on, so the fragment fields come from this object's own level of
      // the response.
      val fragments = Fragments.invoke(reader)

      return SystemConversationMessageAttachment(
        __typename = __typename,
        fragments = fragments
      )
    }
  }

  /**
   * Both properties are nullable, and each is filled only when the response type matches that
   * fragment's condition in RESPONSE_FIELDS.
   */
  data class Fragments(
    val automaticMessageSentSystemAttachment: AutomaticMessageSentSystemAttachment?,
    val unsupportedSystemMessageAttachment: UnsupportedSystemMessageAttachment?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(automaticMessageSentSystemAttachment?.marshaller())
        // The safe calls pass null for a fragment that is absent.
        writer.writeFragment(unsupportedSystemMessageAttachment?.marshaller())        }


    companion object {
      /**
       * Each entry names one fragment's type as its condition: index 0 pairs with
       * automaticMessageSentSystemAttachment and index 1 with unsupportedSystemMessageAttachment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forFragment("__typename", "__typename",
                      listOf(
              ResponseField.Condition.typeCondition(arrayOf(
                          "AutomaticMessageSentSystemAttachment"
                      )))),
                      ResponseField.forFragment("__typename", "__typename",
                      listOf(
              ResponseField.Condition.typeCondition(arrayOf(
                          "UnsupportedSystemMessageAttachment"
                      ))))
                    )

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }


      operator fun invoke(reader: ResponseReader): Fragments {
        // readFragment runs the lambda only when the response's __typename satisfies the type
        // condition, and otherwise yields null.
        val automaticMessageSentSystemAttachment = reader.readFragment(RESPONSE_FIELDS[0]) {
          AutomaticMessageSentSystemAttachment.invoke(it)
        }
        val unsupportedSystemMessageAttachment = reader.readFragment(RESPONSE_FIELDS[1]) {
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
