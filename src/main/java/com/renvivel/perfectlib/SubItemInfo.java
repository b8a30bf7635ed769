/*
 * Builds immutable lists of sub-items, palettes or patterns, for a SKU from the YMK database and
 * template data, and must run on a worker thread. getSubItems chooses by beauty mode. Some modes
 * give an empty list, pattern-based modes build one palette per stored color-index group through
 * loadSubItems and selectByIndices, and accessory modes throw. Every other mode turns each stored
 * pattern id into an item and drops patterns that isTextureFallback rejects. Items are made only
 * through Builder, and the constructor converts the thumbnail path to a file URI once.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Sub-Item can be palette or shape.
 */
final class SubItemInfo {

    /**
     * The palette id or pattern id.
     */
    private final String patternId;
    /**
     * Description of the color.
     */
    private final String subtitle;
    /**
     * The color name.
     */
    private final String name;
    /**
     * Color values of the palette.
     */
    private final List<Integer> colors;
    /**
     * Thumbnail image file URI.
     */
    private final String thumbnail;
    /**
     * Extra sub items.
     */
    private final List<SubItemInfo> extraItems;

    private SubItemInfo(Builder builder) {
        patternId = builder.patternId;
        subtitle = builder.subtitle;
        name = builder.name;
        colors = builder.colors;
        // Stored as a URI string, so getThumbnail returns the converted form, not the path given
        // to the builder.
        thumbnail = toFileUri(builder.thumbnailPath);
        extraItems = builder.extraItems;
    }

    /**
     * Pattern items carry only id, name and thumbnail; their colors list keeps the builder's empty
     * default.
     */
    static SubItemInfo fromPattern(YMKPrimitiveData.Pattern pattern) {
        return new Builder()
                .setPatternId(pattern.getPatternID())
                .setName(pattern.getName())
                .setThumbnailPath(pattern.getThumbPath())
                .build();
    }

    static String toFileUri(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                return Uri.fromFile(new File(filePath)).toString();
            } catch (Throwable t) {
                Log.e(SubItemInfo.class.getSimpleName(), "append file scheme failed with path=" + filePath, t);
            }
        }
        return filePath;
    }

    static List<SubItemInfo> getSubItems(final SkuInfo skuInfo) {
        final BeautyMode beautyMode = skuInfo.beautyMode;
        final String guid = skuInfo.guid;
        Threads.assertWorkerThread();
        // A SKU without a guid has nothing to look up, so it yields an empty list whatever its
        // mode.
        if (TextUtils.isEmpty(guid)) {
            return Collections.emptyList();
        }

        // These five modes have no sub-items; any other mode falls through to the branches below.
        switch (beautyMode) {
            case SKIN_TONER:
            case EYE_CONTACT:
            case HAIR_BAND:
            case HAIR_DYE:
            case EYE_WEAR:
                return Collections.emptyList();
        }

        List<SubItemInfo> subItemInfoList = new LinkedList<>();
        if (isPatternBased(beautyMode)) {
            subItemInfoList = loadSubItems(guid);
        } else if (SkuTemplateUtils.isAccessoryMode(beautyMode)) {
            // Accessory modes that are not pattern-based end here with an exception rather than a
            // list, so callers must keep them out.
            throw new UnsupportedOperationException("Pattern major isn't supported.");
        } else {
            final SQLiteDatabase db = YMKDatabase.getReadableDatabase();
            final List<String> patternIds = TextUtils.isEmpty(guid) ? Collections.<String>emptyList() :
                    PatternPaletteInfoDao.getPatternIds(db, guid, "", false);
            // Pattern ids are handled in the order the query returns them. An id with no pattern
            // is logged and skipped, and a pattern is also skipped when isTextureFallback holds
            // for it.
            for (String patternId : patternIds) {
                YMKPrimitiveData.Pattern patternInfo = TemplateUtils.getPattern(patternId);
                if (patternInfo != null) {
                    final YMKPrimitiveData.TextureSupportedMode textureMode = patternInfo.getTextureSupportedMode();
                    if (!isTextureFallback(beautyMode, textureMode)) {
                        subItemInfoList.add(fromPattern(patternInfo));
                    }
                } else {
                    Log.e(SubItemInfo.class.getSimpleName(), "[getSubItems] can not get pattern, ID=" + patternId);
                }
            }
        }

        // check subitem size
        if (subItemInfoList.isEmpty()) {
            Log.e(SubItemInfo.class.getSimpleName(), "[getSubItems] beautyMode=" + beautyMode +
                    " skuItem guid=" + guid + " subItem size=" + subItemInfoList.size() + ", is it correct?");
        }
        // Copied so that callers get an immutable list from every branch, including the LinkedList
        // built by loadSubItems.
        return ImmutableList.copyOf(subItemInfoList);
    }

    /**
     * With no indices the source list itself is returned, not a copy. Otherwise items are picked
     * in index order and repeats are allowed: source [A, B, C] with indices [2, 0, 2] gives [C, A,
     * C]. An index outside the source makes source.get throw.
     */
    static <T> List<T> selectByIndices(List<T> source, Collection<Integer> indices) {
        if (MoreCollections.isEmpty(indices))
            return source;

        final List<T> subItems = new LinkedList<>();
        for (Integer i : indices) {
            subItems.add(source.get(i));
        }

        return subItems;
    }

    /**
     * Seven modes are pattern-based; getSubItems builds their sub-items from palette color indexes
     * instead of pattern ids.
     */
    static boolean isPatternBased(BeautyMode beautyMode) {
        switch (beautyMode) {
            case FACE_CONTOUR:
            case LIP_LINER:
            case EYE_SHADOW:
            case EYE_LINES:
            case BRONZER:
            case CONCEALER:
            case BLUSH:
                return true;
        }
        return false;
    }

    static boolean isTextureFallback(BeautyMode beautyMode, YMKPrimitiveData.TextureSupportedMode textureSupportedMode) {
        // Matched by BeautyMode ordinal
        switch (beautyMode.ordinal()) {
            case 3:
            case 10:
            case 45:
            case 46:
            case 47:
            case 48:
                return !textureSupportedMode.is3dSupported();
            default:
                return false;
        }
    }

    /**
     * Turns the palette for the guid into a list of color ints. For each color-index string stored
     * for that palette, it builds an item whose id combines the guid with the index string and
     * whose colors are the selected entries. Example: palette colors [c0, c1, c2] and an index
     * string parsed to [0, 2] give colors [c0, c2]; a string that parses to no indices gives the
     * whole palette.
     */
    private static List<SubItemInfo> loadSubItems(final String guid) {
        final SQLiteDatabase db = YMKDatabase.getReadableDatabase();
        // copyOf forces the lazy Lists.transform view once, so each color is converted a single
        // time; a null color entry makes checkNotNull throw.
        final ImmutableList<Integer> colors = //
                ImmutableList.copyOf(Lists.transform(EffectTemplates.getMakeupColors(TemplateUtils.getPalette(guid)), new Function<YMKPrimitiveData.MakeupColor, Integer>() {
                    @Override
                    public Integer apply(YMKPrimitiveData.MakeupColor input) {
                        return Preconditions.checkNotNull(input).getColor();
                    }
                }));
        final List<SubItemInfo> paletteInfoList = new LinkedList<>();
        final List<String> colorIndexList = PatternPaletteInfoDao.getColorIndexesByPaletteId(db, guid, false);
        for (String colorIndex : colorIndexList) {
            final String patternId = ApplyEffectUtility.buildColorIndexKeyFromString(guid, colorIndex);
            final List<Integer> indices = PatternPalette.parseColorIndexes(colorIndex);
            final List<Integer> palette = selectByIndices(colors, indices);
            paletteInfoList.add(new Builder().setPatternId(patternId).setColors(palette).build());
        }
        return paletteInfoList;
    }

    /**
     * Return palette id, or pattern id.
     */
    public String getPatternId() {
        return patternId;
    }

    /**
     * Return the color name.
     */
    public String getName() {
        return name;
    }

    /**
     * The color of the RGB value.
     */
    public List<Integer> getColors() {
        return colors;
    }

    /**
     * Thumbnail image file URI.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Fields start as empty strings and empty lists, so a field that is never set is never null.
     * subtitle and extraItems have no setters, so every built item keeps their empty defaults.
     */
    static class Builder {
        private String patternId = "";
        private String subtitle = "";
        private String name = "";
        private List<Integer> colors = Collections.emptyList();
        private String thumbnailPath = "";
        private List<SubItemInfo> extraItems = Collections.emptyList();

        public Builder() {
        }

        Builder setPatternId(String patternId) {
            this.patternId = Nulls.toEmpty(patternId);
            return this;
        }

        Builder setName(String name) {
            this.name = Nulls.toEmpty(name);
            return this;
        }

        Builder setColors(List<Integer> colors) {
            this.colors = Nulls.toEmpty(colors);
            return this;
        }

        Builder setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = Nulls.toEmpty(thumbnailPath);
            return this;
        }

        SubItemInfo build() {
            return new SubItemInfo(this);
        }
    }
}
