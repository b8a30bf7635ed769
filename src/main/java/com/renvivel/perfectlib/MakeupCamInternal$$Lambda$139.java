/*
 * Maps each List item through MakeupCamInternal.access$8200, which also gets an ApplyEffectCtrl, a
 * LiveSettingCtrl and a GroupedObservable captured at creation. Because the GroupedObservable is
 * captured rather than received, every list handled by one instance is paired with that same
 * group, and the group stays reachable as long as the function does.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.List;

final class MakeupCamInternal$$Lambda$139 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    private final GroupedObservable groupedObservable;

    private MakeupCamInternal$$Lambda$139(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, GroupedObservable groupedObservable) {
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.groupedObservable = groupedObservable;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, GroupedObservable groupedObservable) {
        return new MakeupCamInternal$$Lambda$139(applyEffectCtrl, liveSettingCtrl, groupedObservable);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Argument order is the two controls, then the group, then the incoming list.
        return MakeupCamInternal.access$8200(this.applyEffectCtrl, this.liveSettingCtrl, this.groupedObservable, (List) obj);
    }
}
