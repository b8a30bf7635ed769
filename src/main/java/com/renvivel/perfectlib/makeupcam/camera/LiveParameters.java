/*
 * Groups the live camera's adjustable parameters as nested holder classes; Eyebrow.Setting carries
 * one brow shape as values set once in its constructor and only read afterwards through its
 * getters.
 */
package com.renvivel.perfectlib.makeupcam.camera;

/**
 * The live camera's adjustable parameters.
 */
public final class LiveParameters {
    /**
     * The private constructor leaves the class as a namespace only; nothing creates an instance of
     * it.
     */
    private LiveParameters() {
    }

    /**
     * Also a namespace only: the brow parameters live in its nested Setting.
     */
    public static final class Eyebrow {
        private Eyebrow() {
        }

        /**
         * The shape a user gives the brows: position, thickness, curvature, definition, size,
         * where the head and tail sit, and whether the golden ratio and the original thickness are
         * kept.
         */
        public static final class Setting {
            /**
             * All fields are final, so a Setting never changes after construction; to change one
             * value, build a new Setting.
             */
            private final int positionX;
            private final int positionY;
            private final int thickness;
            private final int curvature;
            private final int definition;
            private final int oversizedRatio;
            private final int headLocation;
            private final int tailLocation;
            private final boolean goldenRatio;
            private final boolean matchOriginalThickness;

            /**
             * Stores each value as given, with no range check or clamping; the first eight
             * arguments are all ints, so swapping two of them compiles and silently changes the
             * shape.
             */
            public Setting(int positionX, int positionY, int thickness, int curvature, int definition, int oversizedRatio,
                           int headLocation, int tailLocation, boolean goldenRatio, boolean matchOriginalThickness) {
                this.positionX = positionX;
                this.positionY = positionY;
                this.thickness = thickness;
                this.curvature = curvature;
                this.definition = definition;
                this.oversizedRatio = oversizedRatio;
                this.headLocation = headLocation;
                this.tailLocation = tailLocation;
                this.goldenRatio = goldenRatio;
                this.matchOriginalThickness = matchOriginalThickness;
            }

            public int getPositionX() {
                return positionX;
            }

            public int getPositionY() {
                return positionY;
            }

            public int getThickness() {
                return thickness;
            }

            public int getCurvature() {
                return curvature;
            }

            public int getDefinition() {
                return definition;
            }

            public int getOversizedRatio() {
                return oversizedRatio;
            }

            public int getHeadLocation() {
                return headLocation;
            }

            public int getTailLocation() {
                return tailLocation;
            }

            public boolean isGoldenRatio() {
                return goldenRatio;
            }

            public boolean isMatchOriginalThickness() {
                return matchOriginalThickness;
            }
        }
    }
}
