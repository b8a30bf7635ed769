/*
 * Subclass whose constructor repeats the parent's injector call on itself.
 */
package com.samsung.oep.managers;

import com.samsung.chatbot.ChatBotSDK;

public class OHEnvironmentConfig extends EnvironmentConfig {

    public OHEnvironmentConfig() {
        ChatBotSDK.getInjector().inject(this);
    }
}
