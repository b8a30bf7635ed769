package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

public class LiveCommerceChatConfig {
    /**
     * This is a boxed Boolean, so an absent value stays null rather than false. Check for null
     * before unboxing.
     */
    @c_2("chat_enabled")
    public Boolean chatEnabled;

    @c_2("app_rule_id_v2")
    public String appRuleId;

    @Override
    public String toString() {
        return "LiveCommerceChatConfig{" +
                "chatEnabled=" + chatEnabled +
                ", appRuleId='" + appRuleId + '\'' +
                '}';
    }
}
