/*
 * Converts the AutomaticMessageSentSystemAttachment GraphQL fragment between Apollo response
 * readers and writers and a Kotlin value. The companion's invoke reads the fields in
 * RESPONSE_FIELDS order and hands the nested participant object to Participant. Participant then
 * passes the same reader to Fragments, which reads the ConversationParticipant fragment. Each
 * marshaller follows the same path in reverse with the same ResponseField entries, so any change
 * to the field arrays must be made for both reading and writing.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AutomaticMessageSentSystemAttachment(
  val __typename: String = "AutomaticMessageSentSystemAttachment",
  val text: String,
  val participant: Participant?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this.text)
    // A null participant passes a null marshaller, which matches the participant field being
    // declared optional in RESPONSE_FIELDS[2].
    writer.writeObject(RESPONSE_FIELDS[2], this.participant?.marshaller())
  }

  companion object {
    /**
     * The field list in this query text must match RESPONSE_FIELDS and the reads done in invoke.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment AutomaticMessageSentSystemAttachment on AutomaticMessageSentSystemAttachment {\n" +
        "  __typename\n" +
        "  text\n" +
        "  participant {\n" +
        "    __typename\n" +
        "    ...ConversationParticipant\n" +
        "  }\n" +
        "}"

    /**
     * The fourth argument marks a field as optional: false for __typename and text, true for
     * participant, which is why invoke uses !! only on the first two.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forObject("participant", "participant", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): AutomaticMessageSentSystemAttachment =
        AutomaticMessageSentSystemAttachment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1])!!,
          participant = reader.readObject(RESPONSE_FIELDS[2]) { reader2 ->
            Participant(reader2)
          }
        )

    fun Mapper(): ResponseFieldMapper<AutomaticMessageSentSystemAttachment> =
        ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }
  }

  data class Participant(
    val __typename: String = "ConversationParticipant",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The fragment's fields are written into the same writer, so they appear flat inside the
      // participant object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read here; the participant's other fields are read through Fragments.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Participant = Participant(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Participant> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val conversationParticipant: ConversationParticipant
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(conversationParticipant.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            conversationParticipant = reader.readFragment(RESPONSE_FIELDS[0]) { reader2 ->
          ConversationParticipant(reader2)
        }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }
}
