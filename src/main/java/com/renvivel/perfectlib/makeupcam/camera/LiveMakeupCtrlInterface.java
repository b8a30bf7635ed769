package com.renvivel.perfectlib.makeupcam.camera;

/**
 * A camera's (or a photo's) makeup control: it holds the live settings its effects are applied
 * with.
 */
public interface LiveMakeupCtrlInterface {
    LiveSettingCtrl getLiveSettingCtrl();
}
