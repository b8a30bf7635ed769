/*
 * Holds one list and, for each VtoSetting received, returns PhotoMakeupInternal.access$10900 of
 * that list and setting. The list object itself is kept, not copied.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class VtoSettingSkuFunction implements Function {
    private final List list;

    private VtoSettingSkuFunction(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new VtoSettingSkuFunction(list);
    }

    @Override
    public final Object apply(Object vtoSetting) {
        return PhotoMakeupInternal.access$10900(this.list, (VtoSetting) vtoSetting);
    }
}
