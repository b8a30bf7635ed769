// Stand-in for the marketing SDK's Signal extension (postbacks of rules consequences): a plain
// stand-in that registers; the app sets up no rules, so it has nothing to send.
package com.adobe.marketing.mobile.signal.internal;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public final class SignalExtension extends Extension {
    SignalExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.module.signal";
    }
}
