/*
 * Holds one product attachment from a GraphQL response and converts it to and from Apollo's reader
 * and writer. RESPONSE_FIELDS is the shared table: the marshaller writes each property at the same
 * index that invoke reads it. Any change to a field must therefore keep the array, both mappings
 * and FRAGMENT_DEFINITION in the same order.
 */
package com.quavitro.conversation.sdk.fragment

import com.quavitro.conversation.sdk.type.CustomType

import com.apollographql.apollo.api.ResponseField

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ProductAttachment(
  val __typename: String = "ProductAttachment",
  val title: String,
  val productUrl: String,
  val isAvailable: Boolean,
  val imageUrl: String,
  val priceText: String,
  val promotionPriceText: String?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    // productUrl and imageUrl are written through writeCustom with CustomType.URL, so whatever
    // adapter is registered for that type decides their encoding. The cast holds because entries 2
    // and 4 are built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, productUrl)
    writer.writeBoolean(RESPONSE_FIELDS[3], isAvailable)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, imageUrl)
    writer.writeString(RESPONSE_FIELDS[5], priceText)
    writer.writeString(RESPONSE_FIELDS[6], promotionPriceText)
  }

  companion object {
    /**
     * Only promotionPriceText is declared optional (true), which matches the one property that
     * invoke reads without !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null),
      ResponseField.forString(
          "title",
          "title",
          null,
          false,
          null),
      ResponseField.forCustomType(
          "productUrl",
          "productUrl",
          null,
          false,
          CustomType.URL,
          null),
      ResponseField.forBoolean(
          "isAvailable",
          "isAvailable",
          null,
          false,
          null),
      ResponseField.forCustomType(
          "imageUrl",
          "imageUrl",
          null,
          false,
          CustomType.URL,
          null),
      ResponseField.forString(
          "priceText",
          "priceText",
          null,
          false,
          null),
      ResponseField.forString(
          "promotionPriceText",
          "promotionPriceText",
          null,
          true,
          null)
    )

    /**
     * trimMargin strips everything up to each leading bar, leaving the fragment text that the
     * response fields are built to match.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ProductAttachment on ProductAttachment {
        |  __typename
        |  title
        |  productUrl
        |  isAvailable
        |  imageUrl
        |  priceText
        |  promotionPriceText
        |}
        """.trimMargin()

    /**
     * Every field except promotionPriceText is forced with !!. A null in any other field therefore
     * throws NullPointerException instead of producing a partial object.
     */
    fun invoke(reader: ResponseReader):
        ProductAttachment = reader.run {
      ProductAttachment(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        title = readString(RESPONSE_FIELDS[1])!!,
        productUrl = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        isAvailable = readBoolean(RESPONSE_FIELDS[3])!!,
        imageUrl = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
        priceText = readString(RESPONSE_FIELDS[5])!!,
        promotionPriceText = readString(RESPONSE_FIELDS[6])
      )
    }

    /**
     * Wraps invoke so the fragment can be passed wherever Apollo expects a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ProductAttachment> = ResponseFieldMapper { invoke(it)
        }
  }
}
