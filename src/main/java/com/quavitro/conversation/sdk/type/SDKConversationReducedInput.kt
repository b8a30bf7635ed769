package com.quavitro.conversation.sdk.type

import k1.Marshallable
import m1.Marshaller

data class SDKConversationReducedInput(
  val eventId: String,
  val eventTime: String
) : Marshallable {
  /**
   * Same keys as the chat button input, without unreadCount.
   */
  override fun marshaller(): Marshaller = Marshaller { writer ->
    writer.writeString("eventId", eventId)
    writer.writeString("eventTime", eventTime)
  }
}
