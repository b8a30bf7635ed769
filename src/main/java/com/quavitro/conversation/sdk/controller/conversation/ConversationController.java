package com.quavitro.conversation.sdk.controller.conversation;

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
}
