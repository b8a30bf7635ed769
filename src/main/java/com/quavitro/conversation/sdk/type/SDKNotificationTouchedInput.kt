/*
 * Holds the two required string fields of a notification touch event; because neither field is
 * optional, its marshaller writes both keys on every call.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SDKNotificationTouchedInput(
  val eventId: String,
  val eventTime: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("eventId", eventId)
        writer.writeString("eventTime", eventTime)
      }
    }
  }
}
