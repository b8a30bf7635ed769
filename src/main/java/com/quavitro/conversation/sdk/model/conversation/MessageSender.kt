/*
 * Creates Sender values for the UI. The visitor is aligned right and takes the id stored in
 * preferences. Operators are aligned left and take the configured incoming avatar. Both values are
 * read when the object is built.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager.Preferences
import com.quavitro.conversation_ui.models.Sender
import com.quavitro.conversation_ui.models.SenderAlignment
import java.util.UUID

internal sealed class MessageSender {

    companion object {
        fun fromId(id: String): Sender =
            if(id == PreferencesManager.find(Preferences.visitorVuid, "")) {
                Visitor()
            } else {
                Operator(id)
            }

        /**
         * Only the exact string "Visitor" yields a visitor. Null or any other type gives an
         * operator with a new random id, so repeated calls yield unrelated ids.
         */
        fun fromTypeName(senderType: String?): Sender =
            if (senderType == "Visitor") {
                Visitor()
            } else {
                Operator(UUID.randomUUID().toString())
            }
    }

    internal class Visitor internal constructor() : Sender(
        id = PreferencesManager.find(Preferences.visitorVuid, ""),
        displayName = "",
        avatar = null,
        alignment = SenderAlignment.RIGHT
    )

    internal open class Operator(senderId: String) : Sender(
        id = senderId,
        displayName = "",
        avatar = QuaviTroSDK.chatboxControllerImpl.configuration.incomingMessageAvatar?.toSenderAvatar(),
        alignment = SenderAlignment.LEFT
    )

    internal class ProactiveBot(senderId: String) : Operator(senderId)
}
