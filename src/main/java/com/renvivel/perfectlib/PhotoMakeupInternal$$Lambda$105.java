/*
 * Binds one VtoSetting into an RxJava Function that maps each IdRow through
 * PhotoMakeupInternal.access$7700.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$105 implements Function {
    private final VtoSetting vtoSetting;

    private PhotoMakeupInternal$$Lambda$105(VtoSetting vtoSetting) {
        this.vtoSetting = vtoSetting;
    }

    public static Function create(VtoSetting vtoSetting) {
        return new PhotoMakeupInternal$$Lambda$105(vtoSetting);
    }

    @Override
    public Object apply(Object obj) {
        // Unlike the Function that also captures a List, this one passes only the setting and the
        // row.
        return PhotoMakeupInternal.access$7700(this.vtoSetting, (IdRow) obj);
    }
}
