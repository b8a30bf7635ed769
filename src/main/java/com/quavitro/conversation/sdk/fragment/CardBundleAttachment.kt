/*
 * Converts a GraphQL response object holding a list of cards to and from Kotlin data classes.
 * Reading starts at CardBundleAttachment.invoke, which reads the type name and the cards list and
 * builds each element with Card.invoke. Card.invoke reads the card's type name and then passes the
 * same reader to Fragments.invoke, which reads the CardAttachment fragment. Writing follows the
 * same path through the marshaller methods. Each RESPONSE_FIELDS array is used by position, so its
 * order must match those reads and writes.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class CardBundleAttachment(
  val __typename: String = "CardBundleAttachment",
  val cards: List<Card>
) {
  fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list writes no items; otherwise each card is written as a nested object by its
        // own marshaller.
        writer.writeList(RESPONSE_FIELDS[1], cards) { value, listItemWriter ->
        if(value !== null) for (i in value) {
          listItemWriter.writeObject(i.marshaller())
        }
        }
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment CardBundleAttachment on CardBundleAttachment {\n" +
        "  __typename\n" +
        "  cards {\n" +
        "    __typename\n" +
        "    ...CardAttachment\n" +
        "  }\n" +
        "}"

    /**
     * Index 0 must stay the type name and index 1 the cards list, because marshal and invoke refer
     * to them only by position.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),

      ResponseField.forList("cards", "cards", null, false, null)
    )

    fun Mapper(): ResponseFieldMapper<CardBundleAttachment> {
      return object : ResponseFieldMapper<CardBundleAttachment> {
        override fun map(responseReader: ResponseReader): CardBundleAttachment {
          return invoke(responseReader)
        }
      }
    }

    /**
     * Each !! throws a NullPointerException if the type name or the list is missing, and map {
     * it!! } does the same for any null card, so the result holds no nulls.
     */
    operator fun invoke(reader: ResponseReader): CardBundleAttachment {
      return CardBundleAttachment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList(RESPONSE_FIELDS[1]) { listReader ->listReader.readObject { reader ->Card.invoke(reader) } }!!.map { it!! }
      )
    }
  }

  data class Card(
    val __typename: String = "CardAttachment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),

        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Card> {
        return object : ResponseFieldMapper<Card> {
          override fun map(responseReader: ResponseReader): Card {
            return invoke(responseReader)
          }
        }
      }

      /**
       * Fragments reads from this same reader, so the fragment's fields come from the card's own
       * object rather than from a nested field.
       */
      operator fun invoke(reader: ResponseReader): Card {
        return Card(
            reader.readString(RESPONSE_FIELDS[0])!!,
            Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val cardAttachment: CardAttachment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // The fragment's fields go into the card's writer, at the same level as the card's
            // type name.
            writer.writeFragment(cardAttachment.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: ResponseReader): Fragments {
              return invoke(responseReader)
            }
          }
        }

        /**
         * Throws a NullPointerException if the reader returns no fragment for this object.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              reader.readFragment(RESPONSE_FIELDS[0]) { reader ->CardAttachment.invoke(reader) }!! as CardAttachment
          )
        }
      }
    }
  }
}
