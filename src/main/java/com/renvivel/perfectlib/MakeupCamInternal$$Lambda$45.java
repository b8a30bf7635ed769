/*
 * RxJava Function bound to the List given to create; apply casts each item to VtoSetting and
 * returns MakeupCamInternal.access$17000 of that list and setting.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$45 implements Function {
    private final List list;

    private MakeupCamInternal$$Lambda$45(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new MakeupCamInternal$$Lambda$45(list);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.access$17000(this.list, (VtoSetting) obj);
    }
}
