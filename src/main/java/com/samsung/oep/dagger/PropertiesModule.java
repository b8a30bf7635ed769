/*
 * Exposes the chat back end's settings as provide methods that read the ConfigStore singleton on
 * every call. Three helpers prepend "oep_" to the key and pass a default: null for strings, false
 * for booleans and 0 for integers. The sync period reads its key directly and widens the result to
 * Long.
 */
package com.samsung.oep.dagger;

import android.content.Context;

import config.ConfigStore;

/**
 * The chat back end's settings, read from the app's configuration (ConfigStore) under
 * "oep_" keys.
 */
public class PropertiesModule {
    private final Context mContext;

    public PropertiesModule(Context context) {
        mContext = context;
    }

    /**
     * null is passed as the default, so callers of the string providers must cope with a null
     * value.
     */
    private static String string(String key) {
        return ConfigStore.getInstance().getString("oep_" + key, null);
    }

    /**
     * false is passed as the default, so an absent flag reads as off. The result is boxed to
     * Boolean to match the provider signatures.
     */
    private static Boolean bool(String key) {
        return ConfigStore.getInstance().getBoolean("oep_" + key, false);
    }

    /**
     * 0 is passed as the default, which callers of the session expiration and target version
     * providers receive for an absent value.
     */
    private static Integer integer(String key) {
        return ConfigStore.getInstance().getInt("oep_" + key, 0);
    }

    public String provideLiveEngageAccountNumber() {
        return string("liveengage_account_number");
    }

    public Boolean provideRegUseSSO() {
        return bool("reg_use_sso");
    }

    public String provideServiceConsumerKey() {
        return string("service_consumer_key");
    }

    public String provideServiceUrl() {
        return string("service_url");
    }

    public String provideServiceUrlNoVersion() {
        return string("service_url_no_version");
    }

    public Integer provideSessionExpiration() {
        return integer("session_expiration");
    }

    public Boolean provideSharingEnabled() {
        return bool("sharing_enabled");
    }

    public String provideShopServiceUrl() {
        return string("shop_service_url");
    }

    public String provideSupportUrl() {
        return string("support_url");
    }

    /**
     * This reads an int under the full key rather than through a helper, then widens it to Long.
     * For example, a stored 3600 gives 3600L.
     */
    public Long provideSyncPeriod() {
        return (long) ConfigStore.getInstance().getInt("oep_sync_period", 0);
    }

    public Integer provideTargetVersion() {
        return integer("target_version");
    }

    public String provideTextChatWssRootUrl() {
        return string("textchat_wss_root_url");
    }

    public Boolean provideUseDBConfig() {
        return bool("use_db_config");
    }

    public Boolean provideUseNewRelic() {
        return bool("use_new_relic");
    }

    public String provideUserAgent() {
        return string("user_agent");
    }

    public String provideVeeName() {
        return string("vee_name");
    }

    public String provideVeeUrl() {
        return string("vee_url");
    }

    /**
     * The video flag is read through string, not bool, so callers receive its raw text.
     */
    public String provideVeeUseVideo() {
        return string("vee_use_video");
    }
}
