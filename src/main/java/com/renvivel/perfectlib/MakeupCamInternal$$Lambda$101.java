/*
 * Packages a LiveSettingCtrl and a LiveMakeupCtrlInterface into a Callable. When called, it runs
 * MakeupCamInternal.lambda$leaveMakeupCam$265 with both and returns that method's result, so the
 * work happens only when call is invoked, not when the factory runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveMakeupCtrlInterface;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;

import java.util.concurrent.Callable;

final /* synthetic */ class MakeupCamInternal$$Lambda$101 implements Callable {
    /**
     * Both controllers are held by reference, so call sees the state they have when it runs, not
     * their state at construction.
     */
    private final LiveSettingCtrl arg$1;
    private final LiveMakeupCtrlInterface arg$2;

    private MakeupCamInternal$$Lambda$101(LiveSettingCtrl liveSettingCtrl, LiveMakeupCtrlInterface liveMakeupCtrlInterface) {
        this.arg$1 = liveSettingCtrl;
        this.arg$2 = liveMakeupCtrlInterface;
    }

    public static Callable lambdaFactory$(LiveSettingCtrl liveSettingCtrl, LiveMakeupCtrlInterface liveMakeupCtrlInterface) {
        return new MakeupCamInternal$$Lambda$101(liveSettingCtrl, liveMakeupCtrlInterface);
    }

    @Override
    public Object call() {
        return MakeupCamInternal.lambda$leaveMakeupCam$265(this.arg$1, this.arg$2);
    }
}
