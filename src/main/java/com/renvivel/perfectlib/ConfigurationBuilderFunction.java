/*
 * Stateless Guava Function shared as a single instance from get(). apply() casts its input to
 * ApplyEffectCtrl.ConfigurationBuilder and returns PhotoMakeupInternal.access$8100 of it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.google.common.base.Function;

final class ConfigurationBuilderFunction implements Function {

    private static final ConfigurationBuilderFunction INSTANCE = new ConfigurationBuilderFunction();

    public static Function get() {
        return INSTANCE;
    }

    /**
     * Private, so INSTANCE stays the only one.
     */
    private ConfigurationBuilderFunction() {
    }

    @Override
    public final Object apply(Object arg0) {
        return PhotoMakeupInternal.access$8100((ApplyEffectCtrl.ConfigurationBuilder) arg0);
    }
}
