/*
 * Holds an injected consumer key and account number; the secret is read from ChatBotSDK on each
 * call.
 */
package com.samsung.oep.managers;

import com.samsung.chatbot.ChatBotSDK;

public class EnvironmentConfig {

    protected String oepConsumerKey;
    protected String liveEngageAccountNumber = null;

    /**
     * Hands each new instance to the SDK's injector during construction.
     */
    public EnvironmentConfig() {
        ChatBotSDK.getInjector().inject(this);
    }

    public String getLiveEngageAccountNumber() {
        return liveEngageAccountNumber;
    }

    public String getOepConsumerKey() {
        return oepConsumerKey;
    }

    public String getOepConsumerSecret() {
        return ChatBotSDK.getOEPSecret();
    }
}
