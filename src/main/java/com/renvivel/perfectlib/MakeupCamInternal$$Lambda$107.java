/*
 * Bundles a Set, a LiveSettingCtrl and a LiveMakeupCtrlInterface into a Callable. When called, it
 * runs MakeupCamInternal.lambda$applyVtoLooks$266 with all three and returns that method's result.
 * Nothing is applied until call is invoked.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveMakeupCtrlInterface;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;

import java.util.Set;
import java.util.concurrent.Callable;

final /* synthetic */ class MakeupCamInternal$$Lambda$107 implements Callable {
    /**
     * The set is stored as given, with no copy made here. Any change made to it before call runs
     * is what the static method receives.
     */
    private final Set arg$1;
    private final LiveSettingCtrl arg$2;
    private final LiveMakeupCtrlInterface arg$3;

    private MakeupCamInternal$$Lambda$107(Set set, LiveSettingCtrl liveSettingCtrl, LiveMakeupCtrlInterface liveMakeupCtrlInterface) {
        this.arg$1 = set;
        this.arg$2 = liveSettingCtrl;
        this.arg$3 = liveMakeupCtrlInterface;
    }

    public static Callable lambdaFactory$(Set set, LiveSettingCtrl liveSettingCtrl, LiveMakeupCtrlInterface liveMakeupCtrlInterface) {
        return new MakeupCamInternal$$Lambda$107(set, liveSettingCtrl, liveMakeupCtrlInterface);
    }

    @Override
    public Object call() {
        return MakeupCamInternal.lambda$applyVtoLooks$266(this.arg$1, this.arg$2, this.arg$3);
    }
}
