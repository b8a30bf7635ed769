/*
 * Holds the chat settings of a live-commerce stream as Gson reads them from JSON, with a readable
 * toString.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceChatConfig {
    /**
     * Boolean rather than boolean, so an absent key gives null instead of false, and unboxing it
     * unchecked throws.
     */
    @SerializedName("chat_enabled")
    public Boolean chatEnabled;

    @SerializedName("app_rule_id_v2")
    public String appRuleId;

    @Override
    public String toString() {
        return "LiveCommerceChatConfig{" +
                "chatEnabled=" + chatEnabled +
                ", appRuleId='" + appRuleId + '\'' +
                '}';
    }
}
