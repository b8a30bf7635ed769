/*
 * Binds a VtoSetting and a List into an RxJava Function that maps each IdRow from the upstream
 * through PhotoMakeupInternal.access$7800 and yields whatever that method returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternal$$Lambda$100 implements Function {
    private final VtoSetting vtoSetting;
    private final List list;

    private PhotoMakeupInternal$$Lambda$100(VtoSetting vtoSetting, List list) {
        this.vtoSetting = vtoSetting;
        this.list = list;
    }

    public static Function create(VtoSetting vtoSetting, List list) {
        return new PhotoMakeupInternal$$Lambda$100(vtoSetting, list);
    }

    @Override
    public Object apply(Object obj) {
        // The same List reference goes into every call, so changes to its contents made after
        // creation are seen here.
        return PhotoMakeupInternal.access$7800(this.vtoSetting, this.list, (IdRow) obj);
    }
}
