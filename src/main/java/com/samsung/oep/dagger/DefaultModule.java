/*
 * Holds a context and builds the objects the component asks for: a content resolver, a new OH
 * config, a session manager bound to the context and a given config, and an IdMapper whose
 * credentials depend on the build environment. Each method call returns a new object, except the
 * content resolver, which comes from the context, so any caching is up to the caller.
 */
package com.samsung.oep.dagger;

import android.content.ContentResolver;
import android.content.Context;

import com.samsung.chatbot.ChatBotSDK;
import com.samsung.oep.managers.EnvironmentConfig;
import com.samsung.oep.managers.OHEnvironmentConfig;
import com.samsung.oep.managers.OHSessionManager;
import com.samsung.oep.managers.impl.OHSessionManagerImpl;
import com.samsung.oep.util.GeneralUtil;

import auth.ConsumerCredentials;

import idmapper.IdMapper;
import idmapper.IdMapperImpl;

public class DefaultModule {

    private Context mContext;

    public DefaultModule(Context context) {
        mContext = context;
    }

    public ContentResolver getContentResolver() {
        return mContext.getContentResolver();
    }

    /**
     * In production the key and secret come from the config passed in. Otherwise they come from
     * the static ChatBotSDK values and the config is not read. Either way, the resulting
     * credentials are wrapped in a new IdMapperImpl.
     */
    public IdMapper getIdMapper(EnvironmentConfig econfig) {
        ConsumerCredentials builder;
        if (GeneralUtil.isProduction()) {
            builder = ConsumerCredentials
                    .builder()
                    .key(econfig.getOepConsumerKey())
                    .secret(econfig.getOepConsumerSecret())
                    .build();
        } else {
            getOHSessionManager(getOhEnvironmentConfig());
            builder = ConsumerCredentials
                    .builder()
                    .key(ChatBotSDK.getOEPKey())
                    .secret(ChatBotSDK.getOEPSecret())
                    .build();
        }
        return new IdMapperImpl(builder);
    }

    public OHSessionManager getOHSessionManager(OHEnvironmentConfig OHEnvironmentConfig) {
        return new OHSessionManagerImpl(mContext, OHEnvironmentConfig);
    }

    public OHEnvironmentConfig getOhEnvironmentConfig() {
        return new OHEnvironmentConfig();
    }

}
