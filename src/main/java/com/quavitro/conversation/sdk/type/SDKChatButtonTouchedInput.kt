package com.quavitro.conversation.sdk.type

import k1.Marshallable
import m1.Marshaller

data class SDKChatButtonTouchedInput(
  val eventId: String,
  val eventTime: String,
  val unreadCount: Int
) : Marshallable {
  /**
   * Writes all three fields under these exact keys; eventTime is sent as a plain string.
   */
  override fun marshaller(): Marshaller = Marshaller { writer ->
    writer.writeString("eventId", eventId)
    writer.writeString("eventTime", eventTime)
    writer.writeInt("unreadCount", unreadCount)
  }
}
