// Stand-in for the marketing SDK's extension base class: the event hub creates each registered
// extension with its ExtensionApi, then calls onRegistered.
package com.adobe.marketing.mobile;

public abstract class Extension {
    private final ExtensionApi api;

    protected Extension(ExtensionApi api) {
        this.api = api;
    }

    protected abstract String getName();

    protected void onRegistered() {
    }

    public final ExtensionApi getApi() {
        return api;
    }
}
