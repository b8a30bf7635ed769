package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input for a conversation-reduced event, marshalled as eventId and eventTime strings.
 */
data class SDKConversationReducedInput(
  val eventId: String,
  val eventTime: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("eventId", eventId)
    writer.writeString("eventTime", eventTime)
  }
}
