/*
 * Maps each IdRow item to the result of MakeupCamInternal.access$8700, with one VtoSetting
 * captured at creation passed first.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$147 implements Function {
    private final VtoSetting vtoSetting;

    private MakeupCamInternal$$Lambda$147(VtoSetting vtoSetting) {
        this.vtoSetting = vtoSetting;
    }

    public static Function create(VtoSetting vtoSetting) {
        return new MakeupCamInternal$$Lambda$147(vtoSetting);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // An item that is not an IdRow fails here with ClassCastException.
        return MakeupCamInternal.access$8700(this.vtoSetting, (IdRow) obj);
    }
}
