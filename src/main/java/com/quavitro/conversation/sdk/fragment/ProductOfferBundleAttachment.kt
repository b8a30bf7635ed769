/*
 * Converts the ProductOfferBundleAttachment GraphQL fragment between Apollo response readers and
 * writers and immutable Kotlin data classes. Reading starts at the companion invoke, which reads
 * the typename and then the productOffers list, building each item through ProductOffer.invoke.
 * ProductOffer.invoke in turn hands the same reader to Fragments.invoke, which parses the nested
 * ProductOfferAttachment fragment. Writing mirrors this path through the marshaller methods. Each
 * level keeps its own private RESPONSE_FIELDS array, addressed by position.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ProductOfferBundleAttachment(
  val __typename: String = "ProductOfferBundleAttachment",
  val productOffers: List<ProductOffer>
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes no items; each offer is written as its own nested object.
      writer.writeList(RESPONSE_FIELDS[1], productOffers) { `value`, listItemWriter ->
        `value`?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }

  data class ProductOffer(
    val __typename: String = "ProductOfferAttachment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go onto the same writer as the typename, so they sit flat inside
        // the offer's object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val productOfferAttachment: ProductOfferAttachment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(productOfferAttachment.marshaller())
        }
      }

      companion object {
        /**
         * Reads from the reader the enclosing ProductOffer is already positioned on.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val productOfferAttachment =
              reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ProductOfferAttachment(reader)
          }
          // A null fragment result throws NullPointerException here instead of producing an offer
          // without attachment data.
          return Fragments(productOfferAttachment = productOfferAttachment!!)
        }

        /**
         * A fragment spread has no field of its own, so the entry is keyed on __typename.
         */
        private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            ProductOfferBundleAttachment.ProductOffer.Fragments(it)
          }
        }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ProductOffer {
        // The field is declared non-nullable, and !! throws if the response still lacks it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments =
            ProductOfferBundleAttachment.ProductOffer.Fragments(reader)
        return ProductOffer(__typename = __typename, fragments = fragments)
      }

      /**
       * Only index 0 is read or written by this class.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ProductOffer> {
        return ResponseFieldMapper {
          ProductOfferBundleAttachment.ProductOffer(it)
        }
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment {\n  __typename\n  productOffers {\n    __typename\n    ...ProductOfferAttachment\n  }\n}"

    operator fun invoke(reader: ResponseReader): ProductOfferBundleAttachment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // !! on the list and on each element means a null list or a null offer throws rather than
      // yielding an empty or partial list.
      val productOffers = reader.readList(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject { reader ->
          ProductOfferBundleAttachment.ProductOffer(reader)
        }
      }!!.map { it!! }
      return ProductOfferBundleAttachment(__typename = __typename, productOffers =
          productOffers)
    }

    /**
     * Order must match the indices used in invoke and marshaller: 0 is __typename and 1 is
     * productOffers.
     */
    private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("productOffers", "productOffers", null, false, null)
    )

    /**
     * Wraps invoke for callers that expect a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ProductOfferBundleAttachment> {
      return ResponseFieldMapper {
        ProductOfferBundleAttachment(it)
      }
    }
  }
}
