package com.renvivel.perfectlib.makeupcam.camera;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The makeup data the live engine is given: where each item comes from and the colours of a palette.
 */
public final class YMKPrimitiveData {
    private YMKPrimitiveData() {
    }

    /**
     * Where a template, palette or colour came from; stored by name in the Source columns.
     */
    public enum SourceType {
        DEFAULT, DOWNLOAD, SKU, CUSTOM
    }

    /**
     * Whether a pattern is kept out of the room's lists; stored by name in PatternInfo.HiddenInRoom.
     */
    public enum HiddenInRoom {
        NO("0"), YES("1");

        private final String name;

        HiddenInRoom(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A colour of a palette (ARGB) with the attributes its ExtraData carries.
     */
    public static final class MakeupColor {
        public final int color;

        public MakeupColor(int color) {
            this.color = color;
        }

        public MakeupColor(MakeupColor other) {
            this.color = other.color;
        }

        /**
         * The per-colour attributes kept as JSON in a colour's ExtraData column.
         */
        public static final class ExtraData {
            private ExtraData() {
            }

            /**
             * An engine colour as six upper-case hex digits; null or blank stays "".
             */
            public static String formatEngineColorString(String engineColor) {
                if (engineColor == null || engineColor.trim().isEmpty()) {
                    return "";
                }
                String hex = engineColor.trim();
                if (hex.startsWith("#")) {
                    hex = hex.substring(1);
                }
                if (hex.length() > 6) {
                    hex = hex.substring(hex.length() - 6);
                }
                return hex.toUpperCase(java.util.Locale.US);
            }

            public static JSONObject toJSON(Object height, Object autoLipBright, Object isShimmer, Object shimmerIntensity,
                                            Object engineColor, Object shineIntensity, Object hairDyeMode, Object glowIntensity,
                                            Object extra1, Object extra2, Object shimmerDensity, Object shimmerGranularity,
                                            Object metallicIntensity, Object shimmerColor, Object texture) {
                final JSONObject json = new JSONObject();
                try {
                    json.put("height", height);
                    json.put("auto_lip_bright", autoLipBright);
                    json.put("is_shimmer", isShimmer);
                    json.put("shimmer_intensity", shimmerIntensity);
                    json.put("engine_color", engineColor);
                    json.put("shine_intensity", shineIntensity);
                    json.put("hair_dye_mode", hairDyeMode);
                    json.put("glow_intensity", glowIntensity);
                    json.put("extra_1", extra1);
                    json.put("extra_2", extra2);
                    json.put("shimmer_density", shimmerDensity);
                    json.put("shimmer_granularity", shimmerGranularity);
                    json.put("metallic_intensity", metallicIntensity);
                    json.put("shimmer_color", shimmerColor);
                    json.put("texture", texture);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                return json;
            }
        }
    }
}
