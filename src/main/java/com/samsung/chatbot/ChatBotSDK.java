/*
 * Sets up the chat bot SDK's shared state and picks environment-specific OEP credentials. The
 * constructor stores the context and builds the Dagger DefaultComponent from the default,
 * properties and SDK component modules. It then records itself as the static instance and
 * initialises Joda-Time for Android. The static getters choose the prod or dev values on every
 * call by reading chatbot_env from ConfigStore.
 */
package com.samsung.chatbot;

import android.content.Context;

import com.samsung.oep.dagger.DaggerDefaultComponent;
import com.samsung.oep.dagger.DefaultComponent;
import com.samsung.oep.dagger.DefaultModule;
import com.samsung.oep.dagger.PropertiesModule;
import com.samsung.sdkcontentservices.analytics.IAnalyticsHandler;
import com.samsung.sdkcontentservices.dagger.SDKComponentModule;

import net.danlew.android.joda.JodaTimeAndroid;

import cipher.ByteCipher;

import config.ConfigStore;

public class ChatBotSDK {
    private static Context mContext;
    private static DefaultComponent injector;
    private static ChatBotSDK instance;

    private static String CHATBOT_ENV_PROD = "prod";
    private static String CHATBOT_ENV_DEV = "dev";

    //prod OEP details
    private static String OEP_KEY_PROD = "YOUR_OEP_KEY_PROD";
    private static final byte[] prodSecretData = new byte[]{};
    private static final byte[] prodSecretKey = new byte[]{};
    /**
     * Computed once at class load by decoding the data array with its key array. This runs
     * whichever environment is later selected.
     */
    private static final String OEP_SECRET_PRDO = new String(ByteCipher.decode(prodSecretData,prodSecretKey));

    //dev OEP details
    private static String OEP_KEY_DEV = "YOUR_OEP_KEY_DEV";
    private static final byte[] devSecretData = new byte[]{};
    private static final byte[] devSecretKey =  new byte[]{};
    private static final String OEP_SECRET_DEV = new String(ByteCipher.decode(devSecretData,devSecretKey));

    public static boolean isProd() {
        // A missing chatbot_env defaults to prod. The comparison ignores case, so "PROD" also
        // selects prod, while any other value, such as dev, selects the dev credentials.
        String chatbotEnv = ConfigStore.getInstance().getString("chatbot_env", CHATBOT_ENV_PROD);
        if (CHATBOT_ENV_PROD.equalsIgnoreCase(chatbotEnv)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getOEPKey() {
        if(isProd()) {
            return OEP_KEY_PROD;
        } else {
            return OEP_KEY_DEV;
        }
    }

    public static String getOEPSecret() {
        if(isProd()) {
            return OEP_SECRET_PRDO;
        } else {
            return OEP_SECRET_DEV;
        }
    }

    /**
     * Returns null until a ChatBotSDK has been constructed. Each later construction replaces the
     * injector for every caller.
     */
    public static DefaultComponent getInjector() {
        return injector;
    }

    public ChatBotSDK(Context context, Class<? extends IAnalyticsHandler> analyticsHandlerClass) {
        mContext = context;
        injector = DaggerDefaultComponent.builder()
                .defaultModule(new DefaultModule(mContext))
                .propertiesModule(new PropertiesModule(mContext))
                .sDKComponentModule(new SDKComponentModule(mContext, analyticsHandlerClass))
                .build();

        instance = this;

        JodaTimeAndroid.init(context);
    }

}
