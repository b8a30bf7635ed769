package com.quavitro.conversation_ui.models

import java.util.Date

/**
 * The row on top of the list that offers to load the past conversation.
 */
class LoadPastConversationMessage : Message(
    id = "load_past_conversation",
    sender = Sender("", "", null, SenderAlignment.LEFT),
    sentDate = Date(0),
    messageKind = MessageKind.LoadPastConversation(),
    messageState = MessageState.RECEIVED,
    forceToBeAloneOnItsGroup = true
)
