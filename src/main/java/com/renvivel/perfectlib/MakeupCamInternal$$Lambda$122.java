/*
 * An RxJava Function that maps each VtoSetting through MakeupCamInternal.lambda$applyLooks$221,
 * paired with one List captured at construction.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class MakeupCamInternal$$Lambda$122 implements Function {
    private final List arg$1;

    private MakeupCamInternal$$Lambda$122(List list) {
        // The list is stored as given, with no copy, so changes made to it before a call are what
        // the static method receives.
        this.arg$1 = list;
    }

    public static Function lambdaFactory$(List list) {
        return new MakeupCamInternal$$Lambda$122(list);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$applyLooks$221(this.arg$1, (VtoSetting) obj);
    }
}
