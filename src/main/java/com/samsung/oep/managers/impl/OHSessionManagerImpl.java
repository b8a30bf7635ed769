package com.samsung.oep.managers.impl;

import android.content.Context;

import com.samsung.oep.managers.OHEnvironmentConfig;
import com.samsung.oep.managers.OHSessionManager;

import java.util.HashSet;
import java.util.Set;

import util.PreferenceStore;

/**
 * Session state lives in the static Preferences store under fixed string keys. The Context and
 * eConfig fields do not select which store is used.
 */
public class OHSessionManagerImpl implements OHSessionManager {

    protected OHEnvironmentConfig eConfig;
    protected Context context;

    /**
     * Leaves context and eConfig null, so getLiveEngageAccountNumber has no fallback config to
     * read and gives null when no account number is stored.
     */
    public OHSessionManagerImpl() {

    }

    /**
     * Constructor
     */
    public OHSessionManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Constructor
     */
    public OHSessionManagerImpl(Context context, OHEnvironmentConfig eConfig) {
        // This is the only constructor that sets eConfig, which getLiveEngageAccountNumber falls
        // back on.
        this.eConfig = eConfig;
        this.context = context;
    }

    /**
     * Get boolean preference
     *
     * @return value
     */
    private boolean getBoolean(String key, boolean defValue) {
        return PreferenceStore.getBoolean(key, defValue);
    }

    /**
     * Get float preference
     *
     * @return value
     */
    private float getFloat(String key, float defValue) {
        return PreferenceStore.getFloat(key, defValue);
    }

    /**
     * Get preference integer
     *
     * @return Value
     */
    private int getInt(String key, int defValue) {
        return PreferenceStore.getInt(key, defValue);
    }

    /**
     * get preference long
     */
    private long getLong(String key, long defValue) {
        return PreferenceStore.getLong(key, defValue);
    }

    /**
     * Get string preference
     *
     * @return value
     */
    private String getString(String key, String defValue) {
        return PreferenceStore.getString(key, defValue);
    }

    /**
     * Clear Directly Session Ids
     */
    @Override
    public void clearDirectlySessionIds() {
        // Removes every stored session ID at once. sessionsInProgress then returns null until
        // setDirectlySessionId stores a set again.
        PreferenceStore.remove("directly_session_id");
    }

    /**
     * Get directly chat unread notification count
     */
    @Override
    public int getDirectlyChatUnreadNotificationCount() {
        // This key is separate from "unreadNotifCount". The two counters are read and written
        // independently.
        return getInt("unreadChatNotifCount", 0);
    }

    /**
     * Get Directly notify status
     */
    @Override
    public boolean getDirectlyNotifyVisibleStatus() {
        return getBoolean("directly_notify_visible", false);
    }

    /**
     * Get Directly service url
     *
     * @return url
     */
    @Override
    public String getDirectlyServiceUrl() {
        // This URL is returned only while no service URL has been stored. setDirectlyServiceUrl
        // overrides it.
        return getString("directly_service_url", "https://company-rtm-stage.sandbox.example");
    }

    /**
     * Get Directly token
     *
     * @return token
     */
    @Override
    public String getDirectlyToken() {
        // Returns null until setDirectlyToken has stored a token.
        return getString("directly_auth_token", null);
    }
    @Override
    public String getLiveEngageAccountNumber() {
        // A stored account number wins. The value from eConfig, if any, is read on every call and
        // used only when none is stored.
        return getString("liveengage_account_number",
                eConfig != null ? eConfig.getLiveEngageAccountNumber() : null);
    }
    /**
     * Get String set preference
     *
     * @return string set
     */
    @Override
    public Set<String> getStringSet(String key) {
        // Returns null when nothing is stored under the key, not an empty set.
        return PreferenceStore.getStringSet(key, null);
    }

    /**
     * Get un read count
     *
     * @return count
     */
    @Override
    public int getUnreadNotificationCount() {
        return getInt("unreadNotifCount", 0);
    }

    /**
     * Saves boolean preference
     */
    @Override
    public void putBoolean(String key, boolean value) {
        PreferenceStore.putBoolean(key, value);
    }

    /**
     * Saves float preference
     */
    @Override
    public void putFloat(String key, float value) {
        PreferenceStore.putFloat(key, value);
    }

    /**
     * Saves int value for shared preferences
     */
    @Override
    public void putInt(String key, int value) {
        PreferenceStore.putInt(key, value);
    }

    /**
     * saves long value for shared preferences
     */
    @Override
    public void putLong(String key, long value) {
        PreferenceStore.putLong(key, value);
    }

    /**
     * Saves string value for shared preferences
     */
    @Override
    public void putString(String key, String value) {
        PreferenceStore.putString(key, value);
    }

    /**
     * Put string set
     */
    @Override
    public void putStringSet(String key, Set<String> value) {
        PreferenceStore.putStringSet(key, value);
    }

    @Override
    public boolean isExpertChatSupported() {
        // Returns true always, whatever eConfig holds.
        return true;
    }

    @Override
    public boolean isTextChatSupported() {
        return true;
    }

    /**
     * get sessionsIds
     *
     * @return set of session ids
     */
    @Override
    public Set<String> sessionsInProgress() {
        // Reads the same key that clearDirectlySessionIds removes and setDirectlySessionId writes.
        return getStringSet("directly_session_id");
    }

    /**
     * Save chat unread count
     */
    @Override
    public void setDirectlyChatUnreadNotificationCount(int count) {
        putInt("unreadChatNotifCount", count);
    }

    /**
     * set directly status
     */
    @Override
    public void setDirectlyNotifyVisible(boolean visibility) {
        putBoolean("directly_notify_visible", visibility);
    }

    /**
     * set Directly service url
     */
    @Override
    public void setDirectlyServiceUrl(String url) {
        putString("directly_service_url", url);
    }

    /**
     * Set directly session id
     */
    @Override
    public void setDirectlySessionId(String sessionId) {
        // getStringSet yields null when no set is stored under this key; a new set is started
        // then.
        Set<String> sessions = getStringSet("directly_session_id");
        if (sessions == null) {
            sessions = new HashSet<>();
        }
        // An ID that is already present is not added again. The whole set is then written back
        // under the same key.
        if (sessions.size() > 0) {
            if (!sessions.contains(sessionId)) {
                sessions.add(sessionId);
            }
        } else {
            sessions.add(sessionId);
        }
        putStringSet("directly_session_id", sessions);
    }

    /**
     * Set directly token
     */
    @Override
    public void setDirectlyToken(String token) {
        putString("directly_auth_token", token);
    }

    /**
     * Set unread notification count
     */
    @Override
    public void setUnreadNotificationCount(int count) {
        putInt("unreadNotifCount", count);
    }
}
