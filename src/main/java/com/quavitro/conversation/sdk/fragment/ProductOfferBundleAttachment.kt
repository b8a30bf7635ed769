package com.quavitro.conversation.sdk.fragment

import k1.r_2
import m1.m_2
import m1.n_2
import m1.o_2

data class ProductOfferBundleAttachment(
  val __typename: String = "ProductOfferBundleAttachment",
  val productOffers: List<ProductOffer>
) {
  fun marshaller(): n_2 {
    return n_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], productOffers) { `value`, listItemWriter ->
        `value`?.forEach { listItemWriter.b(it.marshaller()) }
      }
    }
  }

  data class ProductOffer(
    val __typename: String = "ProductOfferAttachment",
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        writer.a(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into this same writer, not a nested object, matching the
        // ...ProductOfferAttachment spread in the query.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val productOfferAttachment: ProductOfferAttachment
    ) {
      fun marshaller(): n_2 {
        return n_2 { writer ->
          writer.g(productOfferAttachment.marshaller())
        }
      }

      companion object {
        operator fun invoke(reader: o_2): Fragments {
          val productOfferAttachment =
              reader.i(RESPONSE_FIELDS[0]) { reader ->
            ProductOfferAttachment(reader)
          }
          // A missing ProductOfferAttachment fragment stops parsing with a NullPointerException
          // instead of yielding an offer without it.
          return Fragments(productOfferAttachment = productOfferAttachment!!)
        }

        private val RESPONSE_FIELDS: kotlin.Array<r_2> = kotlin.arrayOf(
            r_2.g.d("__typename", "__typename", null)
        )

        fun Mapper(): m_2<Fragments> {
          return m_2 {
            ProductOfferBundleAttachment.ProductOffer.Fragments(it)
          }
        }
      }
    }

    companion object {
      operator fun invoke(reader: o_2): ProductOffer {
        val __typename = reader.h(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so its fields sit beside __typename in one
        // response object.
        val fragments =
            ProductOfferBundleAttachment.ProductOffer.Fragments(reader)
        return ProductOffer(__typename = __typename, fragments = fragments)
      }

      private val RESPONSE_FIELDS: kotlin.Array<r_2> = kotlin.arrayOf(
          r_2.g.h("__typename", "__typename", null, false, null),
          r_2.g.h("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m_2<ProductOffer> {
        return m_2 {
          ProductOfferBundleAttachment.ProductOffer(it)
        }
      }
    }
  }

  companion object {
    /**
     * Keep this text in step with RESPONSE_FIELDS. Because productOffers spreads
     * ProductOfferAttachment, each offer delegates to Fragments.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment {\n  __typename\n  productOffers {\n    __typename\n    ...ProductOfferAttachment\n  }\n}"

    operator fun invoke(reader: o_2): ProductOfferBundleAttachment {
      val __typename = reader.h(RESPONSE_FIELDS[0])!!
      // A null list or any null element throws through !!, so a parsed bundle never holds null
      // offers. An empty list passes through as empty.
      val productOffers = reader.f(RESPONSE_FIELDS[1]) { reader ->
        reader.b { reader ->
          ProductOfferBundleAttachment.ProductOffer(reader)
        }
      }!!.map { it!! }
      return ProductOfferBundleAttachment(__typename = __typename, productOffers =
          productOffers)
    }

    private val RESPONSE_FIELDS: kotlin.Array<r_2> = kotlin.arrayOf(
        r_2.g.h("__typename", "__typename", null, false, null),
        r_2.g.f("productOffers", "productOffers", null, false, null)
    )

    fun Mapper(): m_2<ProductOfferBundleAttachment> {
      return m_2 {
        ProductOfferBundleAttachment(it)
      }
    }
  }
}
