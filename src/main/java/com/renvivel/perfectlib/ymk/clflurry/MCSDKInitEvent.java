/*
 * Builds two events: the no-argument constructor records MCSDK_Init with {ver=1}, while newBuilder
 * then send2 records MCSDK_Activation with ver=1 plus the builder's params.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.HashMap;
import java.util.Map;

public class MCSDKInitEvent extends BaseEvent {
    public MCSDKInitEvent() {
        super("MCSDK_Init", "1");
        setParams(newBasicParams());
    }

    private MCSDKInitEvent(ActivationBuilder activationBuilder) {
        super("MCSDK_Activation", "1");
        Map newBasicParams = newBasicParams();
        // Builder entries are merged after the basics, so a ver in the builder replaces ver=1.
        newBasicParams.putAll(activationBuilder.params);
        setParams(newBasicParams);
    }

    public static ActivationBuilder newBuilder() {
        return new ActivationBuilder();
    }

    public static final class ActivationBuilder {
        final Map params = new HashMap();

        public final void send2() {
            new MCSDKInitEvent(this).send();
        }
    }
}
