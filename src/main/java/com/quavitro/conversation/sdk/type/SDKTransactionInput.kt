/*
 * Describes a transaction as a GraphQL input object whose marshaller writes all four required
 * fields, in declaration order, on every call.
 */
package com.quavitro.conversation.sdk.type

import java.util.Date
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SDKTransactionInput(
  val externalTransactionId: String,
  val visitorDate: Date,
  val amount: Double,
  val currency: Currency
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("externalTransactionId", externalTransactionId)
        // The date goes through the DATETIME custom type, so the adapter registered for that type
        // decides its wire format.
        writer.writeCustom("visitorDate", CustomType.DATETIME, visitorDate)
        writer.writeDouble("amount", amount)
        // The currency enum is sent as its rawValue string.
        writer.writeString("currency", currency.rawValue)
      }
    }
  }
}
