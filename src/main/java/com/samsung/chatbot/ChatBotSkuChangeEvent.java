/*
 * Event payload giving an SKU together with its display name and a dimensions string.
 */
package com.samsung.chatbot;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class ChatBotSkuChangeEvent extends BaseEvent {
    public String sku;
    public String display_name;
    public String dimensions;
}
