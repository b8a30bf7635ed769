/*
 * Maps each android.util.Pair to the result of MakeupCamInternal.access$8600. Five values are
 * captured at creation (a GroupedObservable, an ApplyEffectCtrl, a LiveSettingCtrl and two ints)
 * and passed ahead of the Pair. Because the group is fixed per instance, every Pair handled by one
 * instance is matched with that same group.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

final class MakeupCamInternal$$Lambda$140 implements Function {
    private final GroupedObservable groupedObservable;
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    /**
     * Primitive ints copied at creation, passed as firstValue then secondValue.
     */
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternal$$Lambda$140(GroupedObservable groupedObservable, ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        this.groupedObservable = groupedObservable;
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Function create(GroupedObservable groupedObservable, ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        return new MakeupCamInternal$$Lambda$140(groupedObservable, applyEffectCtrl, liveSettingCtrl, firstValue, secondValue);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The group comes first here, before the controls, unlike the List-mapping function
        // forwarding to access$8200; the order must match the accessor's parameter list.
        return MakeupCamInternal.access$8600(this.groupedObservable, this.applyEffectCtrl, this.liveSettingCtrl, this.firstValue, this.secondValue, (Pair) obj);
    }
}
