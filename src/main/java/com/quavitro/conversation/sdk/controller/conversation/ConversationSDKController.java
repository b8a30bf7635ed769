package com.quavitro.conversation.sdk.controller.conversation;

/**
 * SDK-side conversation controller, extending {@link ConversationController}.
 */
public interface ConversationSDKController extends ConversationController {
}
