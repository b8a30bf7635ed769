/*
 * Base for login result events. It holds the originating request, which the no-argument
 * constructor leaves null.
 */
package com.samsung.chatbot;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class ChatBotLoginResultBaseEvent extends BaseEvent {
    public ChatBotLoginRequestEvent request;
    public ChatBotLoginResultBaseEvent(ChatBotLoginRequestEvent request) {
        this.request = request;
    }
    public ChatBotLoginResultBaseEvent() { this.request = null; }

}
