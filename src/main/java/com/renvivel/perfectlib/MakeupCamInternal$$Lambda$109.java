/*
 * A Comparator over EffectId values. Its ordering comes from
 * MakeupCamInternal.lambda$resetTo1stLevelPriority$156, which also consults a LiveSettingCtrl
 * captured at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;

import java.util.Comparator;

final /* synthetic */ class MakeupCamInternal$$Lambda$109 implements Comparator {
    private final LiveSettingCtrl arg$1;

    private MakeupCamInternal$$Lambda$109(LiveSettingCtrl liveSettingCtrl) {
        this.arg$1 = liveSettingCtrl;
    }

    public static Comparator lambdaFactory$(LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$109(liveSettingCtrl);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return MakeupCamInternal.lambda$resetTo1stLevelPriority$156(this.arg$1, (EffectId) obj, (EffectId) obj2);
    }
}
