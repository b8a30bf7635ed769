/*
 * Holds a chat-enabled flag and a rule id as Gson reads them from JSON.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceStreamChatConfig {

    /**
     * A primitive boolean, so an absent key leaves it false rather than null.
     */
    @SerializedName("chat_enabled")
    public boolean enabled;

    @SerializedName("app_rule_id")
    public String ruleId;
}
