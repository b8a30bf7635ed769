/*
 * Holds the render intensities of a SKU effect, which are collected through
 * SkuRenderParams.Builder. When the builder builds, gloss and radius are resolved from its "set"
 * flags, so any one that was left unset takes the main intensity.
 */
package com.renvivel.perfectlib.ph.unit.sku;

/**
 * What a SKU's effect is rendered with.
 */
public final class SkuUnit {
    /**
     * The private constructor keeps the outer class a plain namespace for its nested types.
     */
    private SkuUnit() {
    }

    /**
     * The intensities a SKU's effect is rendered with: its intensity, and its gloss and radius
     * intensities, which follow the intensity unless set.
     */
    public static final class SkuRenderParams {
        private final int intensity;
        private final int glossIntensity;
        private final int radiusIntensity;

        SkuRenderParams(Builder builder) {
            intensity = builder.intensity;
            // The flag decides, not the value. An explicit setGlossIntensity(0) keeps 0. With
            // intensity 50 and gloss never set, gloss becomes 50.
            glossIntensity = builder.glossSet ? builder.glossIntensity : builder.intensity;
            // Radius follows the same rule as gloss and is checked independently, so one can be
            // set while the other follows intensity.
            radiusIntensity = builder.radiusSet ? builder.radiusIntensity : builder.intensity;
        }

        public int getIntensity() {
            return intensity;
        }

        public int getGlossIntensity() {
            return glossIntensity;
        }

        public int getRadiusIntensity() {
            return radiusIntensity;
        }

        public static final class Builder {
            private int intensity;
            private int glossIntensity;
            private int radiusIntensity;
            private boolean glossSet;
            private boolean radiusSet;

            /**
             * Fallbacks are resolved only when the params are built, so the intensity at build
             * time is what gloss and radius copy, whatever the order of the setter calls.
             */
            public Builder setIntensity(int intensity) {
                this.intensity = intensity;
                return this;
            }

            public Builder setGlossIntensity(int glossIntensity) {
                this.glossIntensity = glossIntensity;
                glossSet = true;
                return this;
            }

            public Builder setRadiusIntensity(int radiusIntensity) {
                this.radiusIntensity = radiusIntensity;
                radiusSet = true;
                return this;
            }

            /**
             * Each call takes a new snapshot with final fields, so setter calls made afterwards
             * leave params that were already built unchanged.
             */
            public SkuRenderParams build() {
                return new SkuRenderParams(this);
            }
        }
    }
}
