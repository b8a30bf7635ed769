/*
 * Answers account queries from three sources. The authentication module obtained from
 * CSModuleFactory supplies the app token and customer id. MediatorAccess supplies the login id,
 * GUID, user name and account type. String preferences go through PreferenceStore, and
 * setDirectlyId and getDirectlyId share one stored value under the DIRECTLY_CHAT_ID key.
 */
package com.samsung.chatbot;

import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;

import util.PreferenceStore;

/**
 * IAccountManager backed by the authentication module, MediatorAccess and PreferenceStore. OSP user
 * name and given name both come from getUserName.
 */
public class AccountManagerImpl implements IAccountManager {
    @Override
    public String getAppToken() {
        // Each call asks the authentication module for the token again; nothing is cached here.
        return CSModuleFactory.get().authentication.getOAuthToken();
    }

    @Override
    public String getCustomerId() {
        return CSModuleFactory.get().authentication.getCustomerId();
    }

    @Override
    public boolean getGcmId() {
        return false;
    }

    @Override
    public String getDirectlyId() {
        // Returns an empty string, not null, when no chat id has been stored yet.
        return this.getString(IAccountManager.DIRECTLY_CHAT_ID,"");
    }

    @Override
    public String getOspUserGivenName() {
        return MediatorAccess.getInstance().getUserName();
    }

    @Override
    public String getOspUserId() {
        return MediatorAccess.getInstance().getGuid();
    }

    @Override
    public String getOspUserUserName() {
        return MediatorAccess.getInstance().getUserName();
    }

    @Override
    public String getPrimaryEmailId() {
        return null;
    }

    @Override
    public String getSamsungLogInId() {
        return MediatorAccess.getInstance().getLoginId();
    }

    @Override
    public boolean isSamsungAccount() {
        return MediatorAccess.getInstance().isSamsungAccount();
    }

    @Override
    public void setDirectlyId(String id) {
        this.putString(IAccountManager.DIRECTLY_CHAT_ID,id);
    }

    @Override
    public String getString(String key, String def) {
        return PreferenceStore.get(key, def);
    }

    @Override
    public void putString(String key, String val) {
        PreferenceStore.put(key,val);
    }
}
