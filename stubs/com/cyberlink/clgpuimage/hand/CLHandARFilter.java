// Stand-in for the GPU filter library's hand try-on filter (com.cyberlink.clgpuimage.hand, a renderer not
// served by any registry): it keeps the mode, metadata, 3-D objects and settings it is given and draws
// nothing. Its parameter and metadata types are the plain data the hand engine and the filter share.
package com.cyberlink.clgpuimage.hand;

import android.graphics.Rect;

import com.cyberlink.clgpuimage.GPUImageFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CLHandARFilter extends GPUImageFilter {
    /** Effect slots of the filter (five ring or wrist objects, the nails and the occluder). */
    public static final int EFFECT_SLOT_COUNT = 7;

    private final List<String>[] objectModels = newSlots();
    private final Map<String, String>[] objectTextures = newTextureSlots();
    private final boolean[] watchObjects = new boolean[EFFECT_SLOT_COUNT];
    private final List<HandARMetadata> metadata = new ArrayList<>();
    private HandARParameters nailParameters;
    private HandARMetadata.CurrentVTOMode vtoMode;
    private float intensity;
    private boolean mirrored;
    private boolean bypass = true;
    private int frameIndex;

    public CLHandARFilter() {
    }

    @SuppressWarnings("unchecked")
    private static List<String>[] newSlots() {
        return new List[EFFECT_SLOT_COUNT];
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String>[] newTextureSlots() {
        return new Map[EFFECT_SLOT_COUNT];
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setVtoMode(HandARMetadata.CurrentVTOMode vtoMode) {
        this.vtoMode = vtoMode;
        metadata.clear();
    }

    /** Stacking mode gives the ring's and the wrist's metadata one after the other. */
    public void setMetadata(HandARMetadata handMetadata) {
        if (vtoMode != HandARMetadata.CurrentVTOMode.StackingVTOMode || metadata.size() > 1) {
            metadata.clear();
        }
        metadata.add(handMetadata);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void resetEffect(int slot) {
        objectModels[slot] = null;
        objectTextures[slot] = null;
        watchObjects[slot] = false;
        if (slot == EFFECT_SLOT_COUNT - 2) {
            nailParameters = null;
        }
    }

    /** Uploads a 3-D object (its model files and textures by name) into an effect slot. */
    public void load3DObject(int slot, List<String> models, Map<String, String> textures, boolean isWatch) {
        objectModels[slot] = new ArrayList<>(models);
        objectTextures[slot] = new HashMap<>(textures);
        watchObjects[slot] = isWatch;
    }

    /** The nails' model with the parameters they are drawn with. */
    public void loadNailObject(HandARParameters parameters, List<String> models, Map<String, String> textures) {
        nailParameters = parameters.duplicate();
        load3DObject(EFFECT_SLOT_COUNT - 2, models, textures, false);
    }

    /** The hand's occluder, which hides what the hand covers. */
    public void loadOccluder(List<String> models, Map<String, String> textures) {
        load3DObject(EFFECT_SLOT_COUNT - 1, models, textures, false);
    }

    public enum NailFinishType {
        NailFinishCream, NailFinishSheer, NailFinishMetallic, NailFinishJelly, NailFinishMatte,
        NailFinishShimmerCoarse, NailFinishShimmerFine, NailFinishTextured, NailFinishPearl
    }

    public enum NailTipMode {
        NAIL_TIP_DEFAULT, NAIL_TIP_CUSTOMIZED
    }

    /** An RGBA image drawn on a nail. */
    public static class NailArtImage {
        public byte[] buffer;
        public int width;
        public int height;

        public NailArtImage() {
        }
    }

    /** An RGBA mask giving a nail tip's shape. */
    public static class NailTipShape {
        public byte[] buffer;
        public int width;
        public int height;

        public NailTipShape() {
        }
    }

    public static class NailTipParameter {
        public int m_nail_tip_mode;
        public float m_aspect_ratio = 1.0F;

        public NailTipParameter() {
        }

        NailTipParameter copy() {
            NailTipParameter copy = new NailTipParameter();
            copy.m_nail_tip_mode = m_nail_tip_mode;
            copy.m_aspect_ratio = m_aspect_ratio;
            return copy;
        }
    }

    /** One nail's finish. */
    public static class NailPbrFinish {
        public boolean is_enabled;
        public boolean is_nail_art;
        public int[] color = new int[3];
        public int transparency;
        public int roughness;
        public int reflection;
        public int contrast;
        public int glitter_opacity;
        public int texture_granularity;
        public int shimmer_granularity;
        public int finish_type;
        public HandARMetadata.CurrentVTOMode vtoMode = HandARMetadata.CurrentVTOMode.NailPolishVTOMode;
        public String skuGuid = "";
        public String skuItemGuid = "";
        public String paletteGuid = "";
        public String wearingStyleGuid = "";
        public Object payload;

        public NailPbrFinish() {
        }

        NailPbrFinish copy() {
            NailPbrFinish copy = new NailPbrFinish();
            copy.is_enabled = is_enabled;
            copy.is_nail_art = is_nail_art;
            copy.color = color.clone();
            copy.transparency = transparency;
            copy.roughness = roughness;
            copy.reflection = reflection;
            copy.contrast = contrast;
            copy.glitter_opacity = glitter_opacity;
            copy.texture_granularity = texture_granularity;
            copy.shimmer_granularity = shimmer_granularity;
            copy.finish_type = finish_type;
            copy.vtoMode = vtoMode;
            copy.skuGuid = skuGuid;
            copy.skuItemGuid = skuItemGuid;
            copy.paletteGuid = paletteGuid;
            copy.wearingStyleGuid = wearingStyleGuid;
            copy.payload = payload;
            return copy;
        }
    }

    /** The nail settings for the five fingers, thumb first. */
    public static class HandARParameters {
        public NailPbrFinish[] nail_pbr_finish = new NailPbrFinish[5];
        public NailArtImage[] nail_art_images = new NailArtImage[5];
        public boolean[] is_nail_art_image_changed = new boolean[5];
        public NailTipParameter[] nail_tip_parameter = new NailTipParameter[5];
        public NailTipShape[] nail_tip_shapes = new NailTipShape[5];
        public boolean[] is_nail_tip_shape_changed = new boolean[5];
        public int skin_smooth_intensity;
        public int skin_smooth_color_intensity;
        public boolean is_pbr;
        public String lookGuid = "";

        public HandARParameters() {
            for (int i = 0; i < 5; i++) {
                nail_pbr_finish[i] = new NailPbrFinish();
                nail_art_images[i] = new NailArtImage();
                nail_tip_parameter[i] = new NailTipParameter();
                nail_tip_shapes[i] = new NailTipShape();
            }
        }

        /** A copy whose per-finger entries are copies too; image buffers are shared. */
        public HandARParameters duplicate() {
            HandARParameters copy = new HandARParameters();
            for (int i = 0; i < 5; i++) {
                copy.nail_pbr_finish[i] = nail_pbr_finish[i].copy();
                copy.nail_art_images[i] = nail_art_images[i];
                copy.nail_tip_parameter[i] = nail_tip_parameter[i].copy();
                copy.nail_tip_shapes[i] = nail_tip_shapes[i];
            }
            copy.is_nail_art_image_changed = Arrays.copyOf(is_nail_art_image_changed, 5);
            copy.is_nail_tip_shape_changed = Arrays.copyOf(is_nail_tip_shape_changed, 5);
            copy.skin_smooth_intensity = skin_smooth_intensity;
            copy.skin_smooth_color_intensity = skin_smooth_color_intensity;
            copy.is_pbr = is_pbr;
            copy.lookGuid = lookGuid;
            return copy;
        }
    }

    /** What the hand engine found in a frame. */
    public static class HandARMetadata {
        public int detection_result = DetectionResult.VTO_FAIL_NO_HAND.ordinal();
        public boolean is_palm_detected;
        public boolean is_wrist_valid;
        public NailRect[] nail_rect_array = new NailRect[5];

        public HandARMetadata() {
            for (int i = 0; i < 5; i++) {
                nail_rect_array[i] = new NailRect();
            }
        }

        public static class NailRect {
            public int left;
            public int top;
            public int right;
            public int bottom;

            public NailRect() {
            }

            public Rect toAndroidRect() {
                return new Rect(left, top, right, bottom);
            }
        }

        public enum CurrentVTOMode {
            NailPolishVTOMode, NailTipVTOMode, RingVTOMode, WristVTOMode, StackingVTOMode
        }

        public enum DetectionResult {
            VTO_SUCCESS, VTO_FAIL_NO_HAND, VTO_FAIL_HAND_TOO_CLOSE, VTO_FAIL_HAND_TOO_FAR,
            VTO_FAIL_HAND_NO_NAILS, VTO_FAIL_NAILS_TOO_FEW, VTO_FAIL_HAND_POSE_NOT_GOOD;

            private static final DetectionResult[] VALUES = values();

            public static DetectionResult[] cachedValues() {
                return VALUES;
            }
        }
    }
}
