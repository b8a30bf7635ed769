/*
 * Event whose only payload is a SimpleDialogFragment.Builder set by the sender.
 */
package com.samsung.chatbot;

import com.samsung.chatbot.ui.fragment.SimpleDialogFragment;
import com.sec.android.milksdk.core.platform.BaseEvent;

public class ChatBotDisplayDialogEvent extends BaseEvent {
    public SimpleDialogFragment.Builder builder;
}
