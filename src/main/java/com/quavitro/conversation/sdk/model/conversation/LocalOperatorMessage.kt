/*
 * Defines operator-side messages the SDK builds locally: an automatic text, a GDPR question with
 * quick-reply choices, the GDPRConsentOK and GDPRConsentKO texts, and a proactive bot typing
 * indicator. Each nested class extends Message directly, and the sealed class only groups them.
 * All of them share sender id "-1" and use one fixed negative id per kind. Because of this,
 * Conversation.update given a second instance of a kind replaces the first rather than adding
 * another.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import java.util.Date

internal sealed class LocalOperatorMessage {

    companion object {
        const val AUTHOR_ID = -1
    }

    internal class Automatic(
        val content: String,
        val createdAt: Date = Date()
    ) : Message(
            id = "-1",
            sender = MessageSender.Operator(AUTHOR_ID.toString()),
            sentDate = createdAt,
            messageKind = MessageKind.Text(content),
            messageState = MessageState.RECEIVED) {
            /**
             * MESSAGE_ID is the Int form of the string id passed to Message, so comparing it with
             * a message id needs MESSAGE_ID.toString(), which gives "-1".
             */
            companion object {
                const val MESSAGE_ID = -1
            }
        }

    /**
     * The sent date is taken when the object is built and cannot be passed in, unlike Automatic
     * and the consent messages.
     */
    internal class GDPRQuestion(
        val content: String,
        val choices: Array<String> = arrayOf(),
    ) : Message(
        id = "-2",
        sender = MessageSender.Operator(AUTHOR_ID.toString()),
        sentDate = Date(),
        messageKind = MessageKind.QuickReplyMessage(content, choices),
        messageState = MessageState.RECEIVED
    ) {
        companion object {
            const val MESSAGE_ID = -2
        }
    }

    internal class GDPRConsentOK(
        val content: String,
        val createdAt: Date = Date()
    ) : Message(
        id = "-3",
        sender = MessageSender.Operator(AUTHOR_ID.toString()),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = MessageState.RECEIVED) {
        companion object {
            const val MESSAGE_ID = -3
        }
    }

    internal class GDPRConsentKO(
        val content: String,
        val createdAt: Date = Date()
    ) : Message(
        id = "-4",
        sender = MessageSender.Operator(AUTHOR_ID.toString()),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = MessageState.RECEIVED
    ) {
        companion object {
            const val MESSAGE_ID = -4
        }
    }

    /**
     * A typing indicator that is forced into a group of its own and dated when it is constructed.
     */
    internal class ProactiveBotTypingMessage : Message(
        id = "-5",
        sender = MessageSender.Operator(AUTHOR_ID.toString()),
        sentDate = Date(),
        messageKind = MessageKind.TypingIndicatorMessage(null, true),
        messageState = MessageState.RECEIVED,
        forceToBeAloneOnItsGroup = true
    ) {
        companion object {
            const val MESSAGE_ID = -5
        }
    }
}
