package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.BeautyMode;

import com.renvivel.perfectlib.ymk.model.ItemSubType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live camera's settings: which effects are on, the SKU set and reshape strength of each mode,
 * and the palette colours and pattern masks prepared for the effects being applied.
 */
public final class LiveSettingCtrl {
    /** The intensity a colour is applied at when its template gives none: the middle of 0 to 100. */
    private static final int DEFAULT_INTENSITY = 50;

    private final Set<BeautyMode> enabledEffects = Collections.synchronizedSet(EnumSet.noneOf(BeautyMode.class));
    private final Map<BeautyMode, String> skuSetIds = Collections.synchronizedMap(new EnumMap<BeautyMode, String>(BeautyMode.class));
    private final Map<BeautyMode, Integer> reshapeIntensities = Collections.synchronizedMap(new EnumMap<BeautyMode, Integer>(BeautyMode.class));
    private final Map<String, List<YMKPrimitiveData.MakeupColor>> paletteColors = new ConcurrentHashMap<>();
    private final Map<String, List<YMKPrimitiveData.Mask>> masks = new ConcurrentHashMap<>();
    private final Map<ItemSubType, FaceContourPayload.Setting> faceContourSettings = new ConcurrentHashMap<>();
    private final Map<ItemSubType, String> subTypeSkuSetIds = new ConcurrentHashMap<>();

    public static int getDefaultIntensity(BeautyMode mode) {
        return DEFAULT_INTENSITY;
    }

    public void setEnabled(BeautyMode mode, boolean enabled) {
        if (enabled) {
            enabledEffects.add(mode);
        } else {
            enabledEffects.remove(mode);
        }
    }

    public boolean isEnabled(BeautyMode mode) {
        return enabledEffects.contains(mode);
    }

    public Set<BeautyMode> getEnabledEffects() {
        synchronized (enabledEffects) {
            return EnumSet.copyOf(enabledEffects.isEmpty() ? EnumSet.noneOf(BeautyMode.class) : enabledEffects);
        }
    }

    public void setSkuSetId(BeautyMode mode, String skuSetId) {
        skuSetIds.put(mode, skuSetId);
    }

    /** The SKU set the mode's effect comes from; "" for none. */
    public String getSkuSetId(BeautyMode mode) {
        final String skuSetId = skuSetIds.get(mode);
        return skuSetId == null ? "" : skuSetId;
    }

    /** The SKU set a sub type's effect (the face contour's highlight or contour) comes from. */
    public void setSkuSetId(ItemSubType subType, String skuSetId) {
        subTypeSkuSetIds.put(subType, skuSetId);
    }

    /** The SKU set of the sub type's effect; "" for none. */
    public String getSkuSetId(ItemSubType subType) {
        final String skuSetId = subTypeSkuSetIds.get(subType);
        return skuSetId == null ? "" : skuSetId;
    }

    public void setReshapeIntensity(BeautyMode mode, int intensity) {
        reshapeIntensities.put(mode, intensity);
    }

    /** The strength of a reshape mode; 0 when not set. */
    public int getReshapeIntensity(BeautyMode mode) {
        final Integer intensity = reshapeIntensities.get(mode);
        return intensity == null ? 0 : intensity;
    }

    public void putPaletteColors(String paletteGuid, List<YMKPrimitiveData.MakeupColor> colors) {
        paletteColors.put(paletteGuid, new ArrayList<>(colors));
    }

    public void putMasks(String patternGuid, List<YMKPrimitiveData.Mask> patternMasks) {
        masks.put(patternGuid, new ArrayList<>(patternMasks));
    }

    /** The masks prepared for the pattern; none when it was not prepared. */
    public List<YMKPrimitiveData.Mask> getMasks(String patternGuid) {
        final List<YMKPrimitiveData.Mask> patternMasks = masks.get(patternGuid);
        return patternMasks == null ? Collections.<YMKPrimitiveData.Mask>emptyList() : patternMasks;
    }

    /** Keeps the face contour's highlight or contour setting last applied; null clears it. */
    public void putFaceContourSetting(ItemSubType subType, FaceContourPayload.Setting setting) {
        if (setting == null) {
            faceContourSettings.remove(subType);
        } else {
            faceContourSettings.put(subType, setting);
        }
    }

    /** The face contour's setting of the sub type; null when none is kept. */
    public FaceContourPayload.Setting getFaceContourSetting(ItemSubType subType) {
        return faceContourSettings.get(subType);
    }
}
