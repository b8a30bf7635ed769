/*
 * Asks for a URL to be opened by posting an OpenUrlEvent on the default EventBus for its
 * subscribers.
 */
package com.samsung.chatbot.ui.util;

import org.greenrobot.eventbus.EventBus;

import events.OpenUrlEvent;

public class ChatUtils {
    public static final String EXTRA_SUPPORT_CHAT = "support_chat";

    public static void launchWebview(String url) {
        OpenUrlEvent event = new OpenUrlEvent();
        event.url = url;
        EventBus.getDefault().post(event);
    }
}
