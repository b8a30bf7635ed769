/*
 * These are immutable values, built step by step, that tell the effects engine what to apply. A
 * PayloadCreatorParameters.Builder collects the values a mode's payload is made from, and a
 * ConfigurationBuilder pairs them with a mode and an on/off flag. build() on each builder copies
 * its current fields into final fields. A ConfigurationWrapper groups several configurations in a
 * fixed order, in a read-only copy, and ALL_PHOTO_EFFECTS is a shared read-only set of modes.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * What the effects engine is told to apply: a configuration per makeup mode (the mode, whether it
 * is on, and the parameters its payload is made from), given one at a time or several together.
 */
public final class ApplyEffectCtrl {
    /**
     * The modes a photo is made up with: all but the worn accessories, the background and
     * UNDEFINED.
     */
    public static final Set<BeautyMode> ALL_PHOTO_EFFECTS = Collections.unmodifiableSet(EnumSet.complementOf(EnumSet.of(
            BeautyMode.EYE_WEAR, BeautyMode.HAIR_BAND, BeautyMode.NECKLACE, BeautyMode.EARRINGS, BeautyMode.CUBE_EYEWEAR,
            BeautyMode.NAIL, BeautyMode.WATCH, BeautyMode.BRACELET, BeautyMode.RING, BeautyMode.JEWELRY,
            BeautyMode.BACKGROUND, BeautyMode.UNDEFINED)));

    /**
     * A configuration that turns the mode's effect off.
     */
    public Configuration buildInvalidConfiguration(BeautyMode mode) {
        // The configuration keeps the builder's default parameters, which are all empty, zero or
        // null, because a disabled mode needs none.
        return new ConfigurationBuilder(mode).setEnabled(false).build();
    }

    /**
     * A mode's effect: whether it is on and the parameters of its payload.
     */
    public static final class Configuration {
        /**
         * The mode whose effect this configuration turns on or off.
         */
        public final BeautyMode mode;
        /**
         * False means the mode's effect is to be turned off; this is the state
         * buildInvalidConfiguration produces.
         */
        public final boolean enabled;
        /**
         * The default is an all-default parameter set and never null unless setParameters(null)
         * was called.
         */
        public final PayloadCreatorParameters parameters;

        /**
         * Fields are copied from the builder when build() runs. Setter calls made on the same
         * builder afterwards do not change a configuration that was already built, so one builder
         * can produce several configurations.
         */
        Configuration(ConfigurationBuilder builder) {
            mode = builder.mode;
            enabled = builder.enabled;
            parameters = builder.parameters;
        }
    }

    public static final class ConfigurationBuilder {
        final BeautyMode mode;
        boolean enabled = true;
        /**
         * Each ConfigurationBuilder gets its own default parameter object, built once when the
         * builder is created.
         */
        PayloadCreatorParameters parameters = new PayloadCreatorParameters.Builder().build();

        public ConfigurationBuilder(BeautyMode mode) {
            this.mode = mode;
        }

        public ConfigurationBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ConfigurationBuilder setParameters(PayloadCreatorParameters parameters) {
            this.parameters = parameters;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }

    /**
     * Several configurations applied together, in order.
     */
    public static final class ConfigurationWrapper {
        public final List<Configuration> configurations;

        public ConfigurationWrapper(Collection<Configuration> configurations) {
            // The wrapper copies the collection and then makes the copy read-only. Later changes
            // to the caller's collection do not show here, and the order is the collection's
            // iteration order at construction.
            this.configurations = Collections.unmodifiableList(new ArrayList<>(configurations));
        }
    }

    /**
     * The values a mode's payload is made from: its palettes and colour intensities, its settings
     * (blush, eye shadow and liner, face contour, lip liner) and its shape values (hair dye ombre,
     * lip liner, under eye, brow).
     */
    public static final class PayloadCreatorParameters {
        /**
         * The lists in this class are kept exactly as the setters received them, with no copy. A
         * caller that changes a list after build() changes these parameters too.
         */
        public final List<BlushPayload.Setting> blushSettings;
        public final List<EyeShadowLinerPayload.Setting> eyeShadowLinerSettings;
        public final int glowIntensity;
        public final int smoothIntensity;
        /**
         * The highlight half of a face contour effect. It is null unless it was set.
         */
        public final FaceContourPayload.Setting highlightSetting;
        /**
         * The contour half, set separately from the highlight. It is also null by default.
         */
        public final FaceContourPayload.Setting contourSetting;
        /**
         * palettes, colorIntensities and shineIntensities are separate lists with no length check
         * between them. Their matching is left to whoever reads them.
         */
        public final List<String> palettes;
        public final List<Integer> colorIntensities;
        public final List<Integer> shineIntensities;
        public final float ombreRange;
        public final float ombreLineOffset;
        /**
         * The default is HairDyePatternType.NONE, never null unless null is set explicitly.
         */
        public final YMKPrimitiveData.HairDyePatternType hairDyePatternType;
        public final String coloringSection;
        public final String lipLinerType;
        public final float lipLinerThickness;
        public final float lipLinerSmoothness;
        public final float lipLinerWidthEnlarge;
        public final float lipLinerUpperEnlarge;
        public final float lipLinerLowerEnlarge;
        public final List<LipLinerPayload.Setting> lipLinerSettings;
        public final int colorUnderEyeIntensity;
        public final int coverageLevel;
        public final int browPositionX;
        public final int browPositionY;
        public final int browThickness;
        public final int browCurvature;
        public final int browDefinition;
        public final int browHeadLocation;
        public final int browTailLocation;

        /**
         * The constructor is package-private, so instances come only from Builder.build(), which
         * copies the builder's current values field by field.
         */
        PayloadCreatorParameters(Builder builder) {
            blushSettings = builder.blushSettings;
            eyeShadowLinerSettings = builder.eyeShadowLinerSettings;
            glowIntensity = builder.glowIntensity;
            smoothIntensity = builder.smoothIntensity;
            highlightSetting = builder.highlightSetting;
            contourSetting = builder.contourSetting;
            palettes = builder.palettes;
            colorIntensities = builder.colorIntensities;
            shineIntensities = builder.shineIntensities;
            ombreRange = builder.ombreRange;
            ombreLineOffset = builder.ombreLineOffset;
            hairDyePatternType = builder.hairDyePatternType;
            coloringSection = builder.coloringSection;
            lipLinerType = builder.lipLinerType;
            lipLinerThickness = builder.lipLinerThickness;
            lipLinerSmoothness = builder.lipLinerSmoothness;
            lipLinerWidthEnlarge = builder.lipLinerWidthEnlarge;
            lipLinerUpperEnlarge = builder.lipLinerUpperEnlarge;
            lipLinerLowerEnlarge = builder.lipLinerLowerEnlarge;
            lipLinerSettings = builder.lipLinerSettings;
            colorUnderEyeIntensity = builder.colorUnderEyeIntensity;
            coverageLevel = builder.coverageLevel;
            browPositionX = builder.browPositionX;
            browPositionY = builder.browPositionY;
            browThickness = builder.browThickness;
            browCurvature = builder.browCurvature;
            browDefinition = builder.browDefinition;
            browHeadLocation = builder.browHeadLocation;
            browTailLocation = builder.browTailLocation;
        }

        public static final class Builder {
            /**
             * List defaults are shared immutable empty lists. An unset list can be read safely,
             * but calling add on it throws UnsupportedOperationException.
             */
            private List<BlushPayload.Setting> blushSettings = Collections.<BlushPayload.Setting>emptyList();
            private List<EyeShadowLinerPayload.Setting> eyeShadowLinerSettings = Collections.<EyeShadowLinerPayload.Setting>emptyList();
            private int glowIntensity = 0;
            private int smoothIntensity = 0;
            /**
             * These two stay null unless set, so readers must allow for a missing highlight or
             * contour.
             */
            private FaceContourPayload.Setting highlightSetting = null;
            private FaceContourPayload.Setting contourSetting = null;
            private List<String> palettes = Collections.<String>emptyList();
            private List<Integer> colorIntensities = Collections.<Integer>emptyList();
            private List<Integer> shineIntensities = Collections.<Integer>emptyList();
            private float ombreRange = 0;
            private float ombreLineOffset = 0;
            /**
             * The non-list defaults are 0 for the numbers, NONE for the pattern and a non-null
             * string for the two text fields.
             */
            private YMKPrimitiveData.HairDyePatternType hairDyePatternType = YMKPrimitiveData.HairDyePatternType.NONE;
            private String coloringSection = "";
            private String lipLinerType = "";
            private float lipLinerThickness = 0;
            private float lipLinerSmoothness = 0;
            private float lipLinerWidthEnlarge = 0;
            private float lipLinerUpperEnlarge = 0;
            private float lipLinerLowerEnlarge = 0;
            private List<LipLinerPayload.Setting> lipLinerSettings = Collections.<LipLinerPayload.Setting>emptyList();
            private int colorUnderEyeIntensity = 0;
            private int coverageLevel = 0;
            private int browPositionX = 0;
            private int browPositionY = 0;
            private int browThickness = 0;
            private int browCurvature = 0;
            private int browDefinition = 0;
            private int browHeadLocation = 0;
            private int browTailLocation = 0;

            /**
             * Each setter stores its argument as given, with no check of range or null, and
             * returns the builder so calls can be chained.
             */
            public Builder setBlushSettings(List<BlushPayload.Setting> blushSettings) {
                this.blushSettings = blushSettings;
                return this;
            }

            public Builder setEyeShadowLinerSettings(List<EyeShadowLinerPayload.Setting> eyeShadowLinerSettings) {
                this.eyeShadowLinerSettings = eyeShadowLinerSettings;
                return this;
            }

            public Builder setGlowIntensity(int glowIntensity) {
                this.glowIntensity = glowIntensity;
                return this;
            }

            public Builder setSmoothIntensity(int smoothIntensity) {
                this.smoothIntensity = smoothIntensity;
                return this;
            }

            public Builder setHighlightSetting(FaceContourPayload.Setting highlightSetting) {
                this.highlightSetting = highlightSetting;
                return this;
            }

            public Builder setContourSetting(FaceContourPayload.Setting contourSetting) {
                this.contourSetting = contourSetting;
                return this;
            }

            /**
             * The palettes list is stored by reference; see the note above the fields.
             */
            public Builder setPalettes(List<String> palettes) {
                this.palettes = palettes;
                return this;
            }

            public Builder setColorIntensities(List<Integer> colorIntensities) {
                this.colorIntensities = colorIntensities;
                return this;
            }

            public Builder setShineIntensities(List<Integer> shineIntensities) {
                this.shineIntensities = shineIntensities;
                return this;
            }

            public Builder setOmbreRange(float ombreRange) {
                this.ombreRange = ombreRange;
                return this;
            }

            public Builder setOmbreLineOffset(float ombreLineOffset) {
                this.ombreLineOffset = ombreLineOffset;
                return this;
            }

            public Builder setHairDyePatternType(YMKPrimitiveData.HairDyePatternType hairDyePatternType) {
                this.hairDyePatternType = hairDyePatternType;
                return this;
            }

            public Builder setColoringSection(String coloringSection) {
                this.coloringSection = coloringSection;
                return this;
            }

            public Builder setLipLinerType(String lipLinerType) {
                this.lipLinerType = lipLinerType;
                return this;
            }

            public Builder setLipLinerThickness(float lipLinerThickness) {
                this.lipLinerThickness = lipLinerThickness;
                return this;
            }

            public Builder setLipLinerSmoothness(float lipLinerSmoothness) {
                this.lipLinerSmoothness = lipLinerSmoothness;
                return this;
            }

            public Builder setLipLinerWidthEnlarge(float lipLinerWidthEnlarge) {
                this.lipLinerWidthEnlarge = lipLinerWidthEnlarge;
                return this;
            }

            public Builder setLipLinerUpperEnlarge(float lipLinerUpperEnlarge) {
                this.lipLinerUpperEnlarge = lipLinerUpperEnlarge;
                return this;
            }

            public Builder setLipLinerLowerEnlarge(float lipLinerLowerEnlarge) {
                this.lipLinerLowerEnlarge = lipLinerLowerEnlarge;
                return this;
            }

            /**
             * The lip liner settings list is stored by reference like the other lists.
             */
            public Builder setLipLinerSettings(List<LipLinerPayload.Setting> lipLinerSettings) {
                this.lipLinerSettings = lipLinerSettings;
                return this;
            }

            public Builder setColorUnderEyeIntensity(int colorUnderEyeIntensity) {
                this.colorUnderEyeIntensity = colorUnderEyeIntensity;
                return this;
            }

            public Builder setCoverageLevel(int coverageLevel) {
                this.coverageLevel = coverageLevel;
                return this;
            }

            /**
             * The brow values are plain ints with no range enforced here. The default is 0.
             */
            public Builder setBrowPositionX(int browPositionX) {
                this.browPositionX = browPositionX;
                return this;
            }

            public Builder setBrowPositionY(int browPositionY) {
                this.browPositionY = browPositionY;
                return this;
            }

            public Builder setBrowThickness(int browThickness) {
                this.browThickness = browThickness;
                return this;
            }

            public Builder setBrowCurvature(int browCurvature) {
                this.browCurvature = browCurvature;
                return this;
            }

            public Builder setBrowDefinition(int browDefinition) {
                this.browDefinition = browDefinition;
                return this;
            }

            public Builder setBrowHeadLocation(int browHeadLocation) {
                this.browHeadLocation = browHeadLocation;
                return this;
            }

            /**
             * This is the last setter. Fields never set keep the defaults declared above.
             */
            public Builder setBrowTailLocation(int browTailLocation) {
                this.browTailLocation = browTailLocation;
                return this;
            }

            /**
             * Each call builds a new PayloadCreatorParameters from the builder's current values.
             * Building twice gives two objects that share the same list references.
             */
            public PayloadCreatorParameters build() {
                return new PayloadCreatorParameters(this);
            }
        }
    }
}
