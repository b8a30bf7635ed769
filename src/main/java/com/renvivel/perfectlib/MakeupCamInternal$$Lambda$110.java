/*
 * An RxJava Function that maps each emitted List to the result of
 * MakeupCamInternal.lambda$null$129. Along with each list, it passes an ApplyEffectCtrl, a
 * LiveSettingCtrl, a GroupedObservable and a boolean, all fixed at construction. One instance can
 * therefore process many emissions against the same controllers and group.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.List;

final /* synthetic */ class MakeupCamInternal$$Lambda$110 implements Function {
    private final ApplyEffectCtrl arg$1;
    private final LiveSettingCtrl arg$2;
    private final GroupedObservable arg$3;
    /**
     * The boolean is copied when the object is built, so later changes to the caller's variable do
     * not reach the static method.
     */
    private final boolean arg$4;

    private MakeupCamInternal$$Lambda$110(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, GroupedObservable groupedObservable, boolean z) {
        this.arg$1 = applyEffectCtrl;
        this.arg$2 = liveSettingCtrl;
        this.arg$3 = groupedObservable;
        this.arg$4 = z;
    }

    public static Function lambdaFactory$(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, GroupedObservable groupedObservable, boolean z) {
        return new MakeupCamInternal$$Lambda$110(applyEffectCtrl, liveSettingCtrl, groupedObservable, z);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$129(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (List) obj);
    }
}
