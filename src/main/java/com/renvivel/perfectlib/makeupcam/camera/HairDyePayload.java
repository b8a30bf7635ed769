package com.renvivel.perfectlib.makeupcam.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The hair dye effect as the engine is given it: its colours (a palette each, with intensities),
 * how the pattern lays them and the ombre's range and line offset.
 */
public final class HairDyePayload {
    private final List<Color> colors;
    private final YMKPrimitiveData.HairDyePatternType hairDyePatternType;
    private final float ombreRange;
    private final float ombreLineOffset;
    private final boolean switchColor;

    public HairDyePayload(List<Color> colors, YMKPrimitiveData.HairDyePatternType hairDyePatternType, float ombreRange,
                          float ombreLineOffset, boolean switchColor) {
        this.colors = new ArrayList<>(colors);
        this.hairDyePatternType = hairDyePatternType;
        this.ombreRange = ombreRange;
        this.ombreLineOffset = ombreLineOffset;
        this.switchColor = switchColor;
    }

    public List<Color> getColors() {
        return colors;
    }

    public YMKPrimitiveData.HairDyePatternType getHairDyePatternType() {
        return hairDyePatternType;
    }

    public float getOmbreRange() {
        return ombreRange;
    }

    public float getOmbreLineOffset() {
        return ombreLineOffset;
    }

    /** Whether the ombre's two colours are swapped. */
    public boolean isSwitchColor() {
        return switchColor;
    }

    /**
     * One colour: its palette, its colour intensity and its shine.
     */
    public static final class Color {
        private final String palette;
        private final int colorIntensity;
        private final int shineIntensity;

        public Color(String palette, int colorIntensity, int shineIntensity) {
            this.palette = palette;
            this.colorIntensity = colorIntensity;
            this.shineIntensity = shineIntensity;
        }

        public String getPalette() {
            return palette;
        }

        public int getColorIntensity() {
            return colorIntensity;
        }

        public int getShineIntensity() {
            return shineIntensity;
        }
    }
}
