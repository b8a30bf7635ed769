/*
 * Maps each IdRow item to whatever MakeupCamInternal.access$8800 returns, supplying a VtoSetting
 * and a List captured at creation as the first two arguments.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$128 implements Function {
    private final VtoSetting vtoSetting;
    private final List list;

    private MakeupCamInternal$$Lambda$128(VtoSetting vtoSetting, List list) {
        this.vtoSetting = vtoSetting;
        this.list = list;
    }

    public static Function create(VtoSetting vtoSetting, List list) {
        return new MakeupCamInternal$$Lambda$128(vtoSetting, list);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The incoming item is cast to IdRow, so an item of any other type raises
        // ClassCastException here.
        return MakeupCamInternal.access$8800(this.vtoSetting, this.list, (IdRow) obj);
    }
}
