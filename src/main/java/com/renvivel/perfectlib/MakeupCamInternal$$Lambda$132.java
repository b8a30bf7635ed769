/*
 * Maps each GroupedObservable to whatever MakeupCamInternal.access$10700 returns, adding a Logger
 * and a LiveSettingCtrl captured at creation. In RxJava a GroupedObservable is one group emitted
 * by groupBy, carrying its key and that group's items.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

final class MakeupCamInternal$$Lambda$132 implements Function {
    private final MakeupCamInternal.Logger logger;
    private final LiveSettingCtrl liveSettingCtrl;

    private MakeupCamInternal$$Lambda$132(MakeupCamInternal.Logger logger, LiveSettingCtrl liveSettingCtrl) {
        this.logger = logger;
        this.liveSettingCtrl = liveSettingCtrl;
    }

    public static Function create(MakeupCamInternal.Logger logger, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$132(logger, liveSettingCtrl);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The group object itself is passed on, not its key or its items, so the accessor decides
        // how to consume it.
        return MakeupCamInternal.access$10700(this.logger, this.liveSettingCtrl, (GroupedObservable) obj);
    }
}
