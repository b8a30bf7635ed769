package com.renvivel.perfectlib.makeupcam.template;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;

import java.util.List;

/**
 * Fills in the colour intensities a template leaves out.
 */
public final class TemplateWorkarounds {
    private TemplateWorkarounds() {
    }

    /**
     * Each colour takes the intensity given at its index when that one is set (0 or more); a
     * colour left without an intensity (below 0) takes the default.
     */
    public static void updateColors(List<YMKPrimitiveData.MakeupColor> colors, List<Integer> intensities, int defaultIntensity) {
        updateValidIntensitiesOnly(colors, intensities);
        for (YMKPrimitiveData.MakeupColor color : colors) {
            if (color.getIntensity() < 0) {
                color.setIntensity(defaultIntensity);
            }
        }
    }

    /**
     * Each colour takes the intensity given at its index when that one is set (0 or more); the
     * others keep theirs.
     */
    public static void updateValidIntensitiesOnly(List<YMKPrimitiveData.MakeupColor> colors, List<Integer> intensities) {
        if (intensities == null) {
            return;
        }
        for (int i = 0; i < colors.size() && i < intensities.size(); i++) {
            final Integer intensity = intensities.get(i);
            if (intensity != null && intensity >= 0) {
                colors.get(i).setIntensity(intensity);
            }
        }
    }
}
