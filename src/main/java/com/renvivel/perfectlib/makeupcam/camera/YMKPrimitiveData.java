package com.renvivel.perfectlib.makeupcam.camera;

import android.text.TextUtils;

import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.EnumSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The makeup data the live engine is given: looks, effects, palettes with their colours, patterns
 * with their masks, and where each item comes from.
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
        private int intensity = -1;
        private int shimmerIntensity = -1;
        private int shineIntensity = -1;
        private int metallicIntensity = -1;
        private final boolean shimmer;
        private final int glowIntensity;
        private final int skinSmoothIntensity;

        public MakeupColor(int color) {
            this.color = color;
            this.shimmer = false;
            this.glowIntensity = -1;
            this.skinSmoothIntensity = -1;
        }

        public MakeupColor(MakeupColor other) {
            this.color = other.color;
            this.intensity = other.intensity;
            this.shimmerIntensity = other.shimmerIntensity;
            this.shineIntensity = other.shineIntensity;
            this.metallicIntensity = other.metallicIntensity;
            this.shimmer = other.shimmer;
            this.glowIntensity = other.glowIntensity;
            this.skinSmoothIntensity = other.skinSmoothIntensity;
        }

        /**
         * A stored colour (ColorInfo): its value, its intensity and the attributes of its ExtraData.
         */
        public MakeupColor(int color, int intensity, JSONObject extraData) {
            this.color = color;
            this.intensity = intensity;
            this.shimmer = Boolean.parseBoolean(extraData.optString("is_shimmer", "false"));
            this.shimmerIntensity = extraData.optInt("shimmer_intensity", -1);
            this.shineIntensity = extraData.optInt("shine_intensity", -1);
            this.metallicIntensity = extraData.optInt("metallic_intensity", -1);
            this.glowIntensity = extraData.optInt("glow_intensity", -1);
            this.skinSmoothIntensity = extraData.optInt("skin_smooth_intensity", -1);
        }

        public int getColor() {
            return color;
        }

        /** The colour as six upper-case hex digits (RRGGBB). */
        public String getColorCode() {
            return String.format(java.util.Locale.US, "%06X", color & 0xFFFFFF);
        }

        public int getRLevel() {
            return (color >> 16) & 0xFF;
        }

        public int getGLevel() {
            return (color >> 8) & 0xFF;
        }

        public int getBLevel() {
            return color & 0xFF;
        }

        public int getIntensity() {
            return intensity;
        }

        public void setIntensity(int intensity) {
            this.intensity = intensity;
        }

        public int getShimmerIntensity() {
            return shimmerIntensity;
        }

        public void setShimmerIntensity(int shimmerIntensity) {
            this.shimmerIntensity = shimmerIntensity;
        }

        public int getShineIntensity() {
            return shineIntensity;
        }

        public void setShineIntensity(int shineIntensity) {
            this.shineIntensity = shineIntensity;
        }

        public void setMetallicIntensity(int metallicIntensity) {
            this.metallicIntensity = metallicIntensity;
        }

        public boolean isShimmer() {
            return shimmer;
        }

        public int getGlowIntensity() {
            return glowIntensity;
        }

        public int getSkinSmoothIntensity() {
            return skinSmoothIntensity;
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

    /**
     * A look as the engine takes it: its GUID and its type (LookInfo.LookType).
     */
    public static final class Look {
        private final String id;
        private final String type;

        public Look(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type == null ? "" : type;
        }
    }

    /**
     * One effect of a look: its mode, the pattern and palette it uses and its extras (EffectInfo).
     */
    public static final class Effect {
        private final String effectId;
        private final BeautyMode effectType;
        private final String patternGUID;
        private final EffectInfo.Extras extras;

        public Effect(String effectId, BeautyMode effectType, String patternGUID, EffectInfo.Extras extras) {
            this.effectId = effectId;
            this.effectType = effectType;
            this.patternGUID = patternGUID;
            this.extras = extras;
        }

        public String getEffectId() {
            return effectId;
        }

        public BeautyMode getEffectType() {
            return effectType;
        }

        public String getPatternGUID() {
            return patternGUID;
        }

        public String getPaletteGUID() {
            return extras.getPaletteID();
        }

        /**
         * The mask of the pattern the palette is paired with; -1 for none.
         */
        public int getPatternMaskIndex() {
            return extras.getPatternMaskIndex();
        }

        public int getPaletteColorIndex() {
            return extras.getPaletteColorIndex();
        }

        public EffectInfo.Extras getExtras() {
            return extras;
        }

        /** Whether the effect comes from a SKU set. */
        public boolean isSkuSet() {
            return !TextUtils.isEmpty(extras.getSkuSetId());
        }
    }

    /**
     * A palette: its colour set, the SKU item it stands for, where it came from and its finish
     * settings (ExtraData, JSON).
     */
    public static final class Palette {
        private final String paletteGUID;
        private final String colorSetGUID;
        private final String skuGUID;
        private final SourceType source;
        private final String extraData;

        public Palette(String paletteGUID, String colorSetGUID, String skuGUID, SourceType source, String extraData) {
            this.paletteGUID = paletteGUID;
            this.colorSetGUID = colorSetGUID;
            this.skuGUID = skuGUID;
            this.source = source;
            this.extraData = extraData;
        }

        public String getPaletteGUID() {
            return paletteGUID;
        }

        public String getColorSetGUID() {
            return colorSetGUID;
        }

        public String getSkuGUID() {
            return skuGUID;
        }

        public SourceType getSource() {
            return source;
        }

        public String getExtraData() {
            return extraData;
        }
    }

    /**
     * A pattern: its id, name, thumbnail, SKU, the texture modes it supports and, for hair dye,
     * its pattern type.
     */
    public static final class Pattern {
        private final String patternID;
        private final String name;
        private final String thumbPath;
        private final String skuGuid;
        private final TextureSupportedMode textureSupportedMode;
        private final HairDyePatternType hairDyePatternType;
        /** A nail pattern's texture mode and colour (its extra data's "texture_mode" and "color"); "" when not set. */
        public final String textureMode;
        public final String color;
        /**
         * A nail pattern's finish (its extra data's "transparency", "roughness", "reflection",
         * "contrast", "shimmer_opacity", "textured_granularity", "shimmer_granularity", 0 when not
         * set; "finish_type", "" when not set) and each finger's tip ratio ("tip_ratio_thumb" ...
         * "tip_ratio_little", 0 when not set).
         */
        public final int transparency;
        public final int roughness;
        public final int reflection;
        public final int contrast;
        public final int shimmerOpacity;
        public final int texturedGranularity;
        public final int shimmerGranularity;
        public final String finishType;
        public final float tipRatioThumb;
        public final float tipRatioFore;
        public final float tipRatioMiddle;
        public final float tipRatioRing;
        public final float tipRatioLittle;
        private final JSONObject extra;

        public Pattern(String patternID, String name, String thumbPath, String skuGuid, TextureSupportedMode textureSupportedMode,
                       HairDyePatternType hairDyePatternType) {
            this(patternID, name, thumbPath, skuGuid, textureSupportedMode, hairDyePatternType, new JSONObject());
        }

        public Pattern(String patternID, String name, String thumbPath, String skuGuid, TextureSupportedMode textureSupportedMode,
                       HairDyePatternType hairDyePatternType, JSONObject extra) {
            this.patternID = patternID;
            this.name = name;
            this.thumbPath = thumbPath;
            this.skuGuid = skuGuid;
            this.textureSupportedMode = textureSupportedMode;
            this.hairDyePatternType = hairDyePatternType;
            this.extra = extra;
            this.textureMode = extra.optString("texture_mode", "");
            this.color = extra.optString("color", "");
            this.transparency = extra.optInt("transparency", 0);
            this.roughness = extra.optInt("roughness", 0);
            this.reflection = extra.optInt("reflection", 0);
            this.contrast = extra.optInt("contrast", 0);
            this.shimmerOpacity = extra.optInt("shimmer_opacity", 0);
            this.texturedGranularity = extra.optInt("textured_granularity", 0);
            this.shimmerGranularity = extra.optInt("shimmer_granularity", 0);
            this.finishType = extra.optString("finish_type", "");
            this.tipRatioThumb = (float) extra.optDouble("tip_ratio_thumb", 0);
            this.tipRatioFore = (float) extra.optDouble("tip_ratio_fore", 0);
            this.tipRatioMiddle = (float) extra.optDouble("tip_ratio_middle", 0);
            this.tipRatioRing = (float) extra.optDouble("tip_ratio_ring", 0);
            this.tipRatioLittle = (float) extra.optDouble("tip_ratio_little", 0);
        }

        /** How much a lip liner pattern widens the lips ("width_enlarge"), and their upper and lower edge; 0 when not set. */
        public int getWidthEnlarge() {
            return extra.optInt("width_enlarge", 0);
        }

        public int getUpperEnlarge() {
            return extra.optInt("upper_enlarge", 0);
        }

        public int getLowerEnlarge() {
            return extra.optInt("lower_enlarge", 0);
        }

        public String getPatternID() {
            return patternID;
        }

        public String getName() {
            return name;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        public TextureSupportedMode getTextureSupportedMode() {
            return textureSupportedMode;
        }

        public HairDyePatternType getHairDyePatternType() {
            return hairDyePatternType;
        }

        /** A lipstick pattern's texture profile (its extra data's "lipstick_profile"); null when it names none. */
        public LipstickProfile getLipstickProfile() {
            final String type = extra.optString("lipstick_profile", "");
            return type.isEmpty() ? null : new LipstickProfile(new LipstickProfile.Type(type));
        }
    }

    /**
     * The texture a lipstick pattern gives the lips.
     */
    public static final class LipstickProfile {
        private final Type type;

        LipstickProfile(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        /** The texture type; apply events report it by its name in lower case. */
        public static final class Type {
            private final String name;

            Type(String name) {
                this.name = name;
            }

            public String getEventTextureName() {
                return name.toLowerCase(java.util.Locale.US);
            }
        }
    }

    /**
     * A mask of a pattern (MaskInfo): its image, its 3D model (obb) and placement values; the
     * values without a column of their own come from its ExtraData JSON.
     */
    public static final class Mask {
        private final String src;
        private final String obbPath;
        private final JSONObject extra;
        private final int browPositionX;
        private final int browPositionY;
        private final int browThickness;
        private final int browCurvature;
        private final int browDefinition;

        public Mask(String src, String obbPath, JSONObject extra, int browPositionX, int browPositionY, int browThickness,
                    int browCurvature, int browDefinition) {
            this.src = src;
            this.obbPath = obbPath;
            this.extra = extra;
            this.browPositionX = browPositionX;
            this.browPositionY = browPositionY;
            this.browThickness = browThickness;
            this.browCurvature = browCurvature;
            this.browDefinition = browDefinition;
        }

        public String getSrc() {
            return src;
        }

        public String getObbPath() {
            return obbPath;
        }

        /**
         * Where a face contour mask goes ("position": "highlight" or "contour"); NONE otherwise.
         */
        public Position getPosition() {
            final String position = extra.optString("position", "");
            for (Position value : Position.values()) {
                if (value.name().equalsIgnoreCase(position)) {
                    return value;
                }
            }
            return Position.NONE;
        }

        /** Where the mask's object goes as its pattern names it (a ring's finger: "ring", "fore"...); "" when not given. */
        public String getPositionName() {
            return extra.optString("position", "");
        }

        public String getAdaptiveRotate() {
            return extra.optString("adaptive_rotate", "");
        }

        public String getObjectDistanceRatio() {
            return extra.optString("object_distance_ratio", "");
        }

        public String getObjectDistanceRatioBack() {
            return extra.optString("object_distance_ratio_back", "");
        }

        public String getObjectDistanceRatioPalm() {
            return extra.optString("object_distance_ratio_palm", "");
        }

        public boolean isRigidBody() {
            return extra.optBoolean("is_rigid_body", false);
        }

        public int getBrowPositionX() {
            return browPositionX;
        }

        public int getBrowPositionY() {
            return browPositionY;
        }

        public int getBrowThickness() {
            return browThickness;
        }

        public int getBrowCurvature() {
            return browCurvature;
        }

        public int getBrowDefinition() {
            return browDefinition;
        }

        public int getBrowHeadLocation() {
            return extra.optInt("brow_head_location", -1000);
        }

        public int getBrowTailLocation() {
            return extra.optInt("brow_tail_location", -1000);
        }

        public enum Position {
            NONE, HIGHLIGHT, CONTOUR
        }
    }

    /**
     * The texture modes a pattern supports, as its TextureSupportedMode text names them
     * (comma-separated: "2d", "3d").
     */
    public enum TextureSupportedMode {
        NONE(""), MODE_2D("2d"), REAL_3D("3d");

        private final String name;

        TextureSupportedMode(String name) {
            this.name = name;
        }

        public static Set<TextureSupportedMode> of(String names) {
            final Set<TextureSupportedMode> modes = EnumSet.noneOf(TextureSupportedMode.class);
            for (String name : (names == null ? "" : names).split(",")) {
                for (TextureSupportedMode mode : values()) {
                    if (mode != NONE && mode.name.equalsIgnoreCase(name.trim())) {
                        modes.add(mode);
                    }
                }
            }
            return modes;
        }

        /**
         * The fullest mode the text names: 3D, else 2D, else NONE.
         */
        public static TextureSupportedMode fromName(String names) {
            final Set<TextureSupportedMode> modes = of(names);
            return modes.contains(REAL_3D) ? REAL_3D : modes.contains(MODE_2D) ? MODE_2D : NONE;
        }

        public boolean is3dSupported() {
            return this == REAL_3D;
        }
    }

    /**
     * The wearing style of a lipstick palette (PaletteStyleInfo's style GUID).
     */
    public static final class LipstickStyle {
        private final String guid;

        public LipstickStyle(String guid) {
            this.guid = guid;
        }

        public String getGuid() {
            return guid;
        }
    }

    /**
     * How a hair dye pattern lays its colours (PatternInfo's ExtraData "hair_dye_pattern_type").
     */
    public enum HairDyePatternType {
        NONE, ONE_COLOR_OMBRE
    }
}
