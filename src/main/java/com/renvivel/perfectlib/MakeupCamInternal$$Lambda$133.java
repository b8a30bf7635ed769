/*
 * Hands each List item, together with a Logger and a LiveSettingCtrl captured at creation, to
 * MakeupCamInternal.access$13600; as a Consumer it returns nothing, so any effect lies in the
 * accessor.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternal$$Lambda$133 implements Consumer {
    private final MakeupCamInternal.Logger logger;
    private final LiveSettingCtrl liveSettingCtrl;

    private MakeupCamInternal$$Lambda$133(MakeupCamInternal.Logger logger, LiveSettingCtrl liveSettingCtrl) {
        this.logger = logger;
        this.liveSettingCtrl = liveSettingCtrl;
    }

    public static Consumer create(MakeupCamInternal.Logger logger, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$133(logger, liveSettingCtrl);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The List is cast as a raw type, and its elements are not checked here.
        MakeupCamInternal.access$13600(this.logger, this.liveSettingCtrl, (List) obj);
    }
}
