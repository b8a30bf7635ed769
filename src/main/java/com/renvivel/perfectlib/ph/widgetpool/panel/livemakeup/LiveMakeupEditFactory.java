package com.renvivel.perfectlib.ph.widgetpool.panel.livemakeup;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.MakeupEditState;

import java.util.ArrayList;

/**
 * Builds the edit state of the live camera's settings.
 */
public final class LiveMakeupEditFactory {
    private LiveMakeupEditFactory() {
    }

    /**
     * The edit state of what the live settings hold: the reshape modes among their enabled
     * effects. They hold no look of a mode (no SKU of eyelashes or face contour), so the state
     * holds none.
     */
    public static MakeupEditState create(LiveSettingCtrl liveSettings) {
        final MakeupEditState state = new MakeupEditState();
        state.setReshapeModes(new ArrayList<>(liveSettings.getEnabledEffects()));
        return state;
    }
}
