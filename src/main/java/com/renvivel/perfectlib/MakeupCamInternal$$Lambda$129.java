/*
 * Maps each ConfigureData item through MakeupCamInternal.access$8900, with a Logger and a
 * LiveSettingCtrl fixed at creation passed first; both fields are final, so one instance passes
 * the same two objects for every item it maps.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$129 implements Function {
    private final MakeupCamInternal.Logger logger;
    private final LiveSettingCtrl liveSettingCtrl;

    private MakeupCamInternal$$Lambda$129(MakeupCamInternal.Logger logger, LiveSettingCtrl liveSettingCtrl) {
        this.logger = logger;
        this.liveSettingCtrl = liveSettingCtrl;
    }

    public static Function create(MakeupCamInternal.Logger logger, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$129(logger, liveSettingCtrl);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The order logger, control, item must match the accessor's parameter list.
        return MakeupCamInternal.access$8900(this.logger, this.liveSettingCtrl, (MakeupCamInternal.ConfigureData) obj);
    }
}
