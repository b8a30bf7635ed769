package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2
import m1.p_2

data class CardBundleAttachment(
  val __typename: String = "CardBundleAttachment",
  val cards: List<Card>
) {
  fun marshaller(): n_2 {
    return object : n_2 {
      override fun marshal(writer: p_2) {
        writer.a(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], cards) { value, listItemWriter ->
        if(value !== null) for (i in value) {
          listItemWriter.b(i.marshaller())
        }
        }
      }
    }
  }

  companion object {
    /**
     * Each card spreads CardAttachment, which is why Card delegates its remaining fields to
     * Fragments.
     */
    val FRAGMENT_DEFINITION: String = "fragment CardBundleAttachment on CardBundleAttachment {\n" +
        "  __typename\n" +
        "  cards {\n" +
        "    __typename\n" +
        "    ...CardAttachment\n" +
        "  }\n" +
        "}"

    /**
     * Order is fixed: index 0 is __typename and index 1 is cards, and both marshal and invoke read
     * them by position.
     */
    private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
      r_2.g.h("__typename", "__typename", null, false, null),

      r_2.g.f("cards", "cards", null, false, null)
    )

    fun Mapper(): m_2<CardBundleAttachment> {
      return object : m_2<CardBundleAttachment> {
        override fun map(responseReader: o_2): CardBundleAttachment {
          return invoke(responseReader)
        }
      }
    }

    /**
     * Both fields are required. A null __typename or cards list, or any null card inside the list,
     * throws NullPointerException instead of producing a partial object.
     */
    operator fun invoke(reader: o_2): CardBundleAttachment {
      return CardBundleAttachment(
          reader.h(RESPONSE_FIELDS[0])!!,
          reader.f(RESPONSE_FIELDS[1]) { listReader ->listReader.b { reader ->Card.invoke(reader) } }!!.map { it!! }
      )
    }
  }

  data class Card(
    val __typename: String = "CardAttachment",
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: p_2) {
          writer.a(RESPONSE_FIELDS[0], __typename)
          // The fragment fields go to the same writer as this card's __typename, so they stay at
          // the card's level instead of nesting under a new key.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
        r_2.g.h("__typename", "__typename", null, false, null),

        r_2.g.h("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m_2<Card> {
        return object : m_2<Card> {
          override fun map(responseReader: o_2): Card {
            return invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: o_2): Card {
        return Card(
            reader.h(RESPONSE_FIELDS[0])!!,
            Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val cardAttachment: CardAttachment
    ) {
      fun marshaller(): n_2 {
        return object : n_2 {
          override fun marshal(writer: p_2) {
            writer.g(cardAttachment.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<r_2> = arrayOf(
          r_2.g.d("__typename", "__typename", null)
        )

        fun Mapper(): m_2<Fragments> {
          return object : m_2<Fragments> {
            override fun map(responseReader: o_2): Fragments {
              return invoke(responseReader)
            }
          }
        }

        /**
         * Throws NullPointerException if the CardAttachment read yields null.
         */
        operator fun invoke(reader: o_2): Fragments {
          return Fragments(
              reader.i(RESPONSE_FIELDS[0]) { reader ->CardAttachment.invoke(reader) }!! as CardAttachment
          )
        }
      }
    }
  }
}
