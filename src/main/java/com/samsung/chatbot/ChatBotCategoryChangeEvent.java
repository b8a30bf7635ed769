/*
 * Event payload carrying a category id and its display name.
 */
package com.samsung.chatbot;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class ChatBotCategoryChangeEvent extends BaseEvent {
    public String category_id;
    public String category;
}
