/*
 * Keeps process-wide sign-in state: the pending request code and the domain and entry-point
 * responses that CommonAPIThread checks before CommonAPITask opens the browser.
 */
package com.sybebex.app.signin.sasdk.common;

import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;

public final class MetaManager {
    public int mActualRequest;
    public DomainResponseData mDomainResponseData;
    public EntryPointResponseData mEntryPointResponseData;

    public static MetaManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final MetaManager INSTANCE = new MetaManager();
    }
}
