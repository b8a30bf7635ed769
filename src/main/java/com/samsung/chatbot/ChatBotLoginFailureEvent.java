/*
 * Failure result event that keeps, through its base class, the login request it answers.
 */
package com.samsung.chatbot;

public class ChatBotLoginFailureEvent extends ChatBotLoginResultBaseEvent {
    public ChatBotLoginFailureEvent(ChatBotLoginRequestEvent event) { super(event);}
}
