package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

public class LiveCommerceStreamChatConfig {

    /**
     * This is a primitive boolean, so an absent value reads as false, never null.
     */
    @c_2("chat_enabled")
    public boolean enabled;

    @c_2("app_rule_id")
    public String ruleId;
}
