package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.ItemSubType;

/**
 * The face contour settings the live camera keeps: an applied highlight stays while only the
 * contour is changed, and the other way round.
 */
public final class FaceContourSettingHelper {
    private FaceContourSettingHelper() {
    }

    /** The highlight setting kept; null when none. */
    public static FaceContourPayload.Setting getHighlightSetting(LiveSettingCtrl ctrl) {
        return ctrl.getFaceContourSetting(ItemSubType.HIGHLIGHT);
    }

    /** The contour setting kept; null when none. */
    public static FaceContourPayload.Setting getContourSetting(LiveSettingCtrl ctrl) {
        return ctrl.getFaceContourSetting(ItemSubType.CONTOUR);
    }
}
