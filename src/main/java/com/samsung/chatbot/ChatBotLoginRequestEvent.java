package com.samsung.chatbot;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * Asks for a user login; ChatBotMediator forwards it to its listener.
 */
public class ChatBotLoginRequestEvent extends BaseEvent {
    public String text;
    // This is the specific postback for the successful/failed login
    public String postbackSuccess;
    public String postbackFailure;
}
