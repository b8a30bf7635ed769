/*
 * Success result event carrying the login request it answers plus a guid.
 */
package com.samsung.chatbot;

public class ChatBotLoginSuccessEvent extends ChatBotLoginResultBaseEvent {
    public String guid;
    public ChatBotLoginSuccessEvent(ChatBotLoginRequestEvent event) { super(event); }
}
