package com.quavitro.conversation.sdk.controller.conversation;

import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation;

import java.util.List;

/**
 * Controller used to manage the SDK's conversation feature.
 */
public interface ConversationController {

    /**
     * @return True while the visitor has a conversation in progress.
     */
    boolean hasOngoingConversation();

    /**
     * @return The registered {@link ConversationListener}s; callers add theirs to it.
     */
    List<ConversationListener> getListeners();

    /**
     * @return The visitor's conversation, with the id the server gave it.
     */
    OngoingConversation getOngoingConversation();
}
