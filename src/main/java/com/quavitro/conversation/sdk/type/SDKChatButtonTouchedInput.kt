package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input that records a chat button touch; the marshaller writes all three fields under
 * their own names, with eventTime as a string.
 */
data class SDKChatButtonTouchedInput(
  val eventId: String,
  val eventTime: String,
  val unreadCount: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("eventId", eventId)
    writer.writeString("eventTime", eventTime)
    writer.writeInt("unreadCount", unreadCount)
  }
}
