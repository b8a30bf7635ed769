/*
 * Converts a GraphQL ConversationParticipant object between Apollo response readers and writers
 * and an immutable Kotlin value. To read, the companion invoke takes __typename and then passes
 * the same reader to Fragments, which tries six type-conditioned fragments. To write, marshaller
 * writes __typename and then delegates to Fragments.marshaller, which goes through the fragment
 * slots in declaration order. FRAGMENT_DEFINITION holds the matching GraphQL text with the same
 * six spreads.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ConversationParticipant(
  val __typename: String = "ConversationParticipant",
  val fragments: Fragments
) {
  /**
   * __typename is written before the fragment data, in the same order that invoke reads them.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    fragments.marshaller().marshal(writer)
  }

  /**
   * Each slot is null unless the object's type matched that fragment's condition when read. Each
   * condition names a single type and an object has one __typename, so at most one slot is set.
   */
  data class Fragments(
    val bot: Bot?,
    val expert: Expert?,
    val ibbuManager: IbbuManager?,
    val professional: Professional?,
    val thirdPartyAccount: ThirdPartyAccount?,
    val visitor: Visitor?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val RESPONSE_FIELD_0 = bot
      // An absent fragment gives a null marshaller, and writeFragment is still called with it for
      // every slot.
      writer.writeFragment(RESPONSE_FIELD_0?.marshaller())
      val RESPONSE_FIELD_1 = expert
      writer.writeFragment(RESPONSE_FIELD_1?.marshaller())
      val RESPONSE_FIELD_2 = ibbuManager
      writer.writeFragment(RESPONSE_FIELD_2?.marshaller())
      val RESPONSE_FIELD_3 = professional
      writer.writeFragment(RESPONSE_FIELD_3?.marshaller())
      val RESPONSE_FIELD_4 = thirdPartyAccount
      writer.writeFragment(RESPONSE_FIELD_4?.marshaller())
      val RESPONSE_FIELD_5 = visitor
      writer.writeFragment(RESPONSE_FIELD_5?.marshaller())
    }

  companion object {
      /**
       * Every entry reuses the __typename key and differs only in its type condition. The indexes
       * must match the order used in invoke, so index 3, for example, is the Professional
       * fragment.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
              "__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Bot")))),
          ResponseField.forFragment(
              "__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Expert")))),
          ResponseField.forFragment(
              "__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("IbbuManager")))),
          ResponseField.forFragment(
              "__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Professional")))),
          ResponseField.forFragment(
              "__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("ThirdPartyAccount")))),
          ResponseField.forFragment(
              "__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Visitor"))))
      )

      /**
       * Each readFragment checks its field's type condition against the object's type. Only on a
       * match does the lambda build the fragment from the same reader; otherwise that slot is left
       * null.
       */
      operator fun invoke(reader: ResponseReader): Fragments {

        return Fragments(
            bot = reader.readFragment<Bot>(RESPONSE_FIELDS[0]) { reader ->
          Bot(reader)
        },
            expert = reader.readFragment<Expert>(RESPONSE_FIELDS[1]) { reader ->
              Expert(reader)
            },
            ibbuManager = reader.readFragment<IbbuManager>(RESPONSE_FIELDS[2]) { reader ->
              IbbuManager(reader)
            },
            professional = reader.readFragment<Professional>(RESPONSE_FIELDS[3]) { reader ->
              Professional(reader)
            },
            thirdPartyAccount = reader.readFragment<ThirdPartyAccount>(RESPONSE_FIELDS[4]) { reader ->
              ThirdPartyAccount(reader)
            },
            visitor = reader.readFragment<Visitor>(RESPONSE_FIELDS[5]) { reader ->
              Visitor(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
        Fragments.invoke(reader)
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment ConversationParticipant on ConversationParticipant {\n" +
        "  __typename\n" +
        "  ...Bot\n" +
        "  ...Expert\n" +
        "  ...IbbuManager\n" +
        "  ...Professional\n" +
        "  ...ThirdPartyAccount\n" +
        "  ...Visitor\n" +
        "}"
    /**
     * Index 0 is declared non-null, which matches the !! applied when reading it.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * If __typename is missing, the !! throws a NullPointerException before any fragment is read.
     */
    operator fun invoke(reader: ResponseReader): ConversationParticipant {

      return ConversationParticipant(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )
    }

    fun Mapper(): ResponseFieldMapper<ConversationParticipant> = ResponseFieldMapper.invoke { reader
        ->
      ConversationParticipant.invoke(reader)
    }
  }
}
