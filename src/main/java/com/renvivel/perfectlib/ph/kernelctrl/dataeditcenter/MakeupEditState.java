/*
 * Holds one makeup editing state: a slot per effect kind, each a LookBase or one of its
 * subclasses, plus a mode, reshape modes and live settings. LookBase carries a SKU list whose
 * first entry is the look's SKU, several ids, a variant, a strength and its colours. Subclasses
 * add shape values, payloads, intensities or units. Unit looks derive their pattern id, palette id
 * and colours from their units, and hasColorChanges compares each unit's chosen colour with its
 * palette loaded through EffectTemplates. Most setters store a copy made by a copy constructor; a
 * few keep the caller's object.
 */
package com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter;

import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.HairDyePayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveParameters;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetWearingStyle;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MakeupEditState {

    /**
     * Base look value. The SKU list can't be modified after construction. Ids and strength are set
     * only by the constructors, and variant also by setVariant. The colour list is owned by the
     * look and filled with copies.
     */
    public static class LookBase {
        /**
         * Never null: every constructor sets it, to a one-element list, an unmodifiable copy, the
         * source's list, or an empty list when copying from null.
         */
        private final List<Sku> skus;
        private String patternId;
        private String subStyleId;
        private String paletteId;
        private String styleId;
        private int strength;
        private String variant;
        /**
         * Each constructor that takes colours adds copies made with the MakeupColor copy
         * constructor, so the source's colour objects are not shared.
         */
        private final List<YMKPrimitiveData.MakeupColor> colors = new ArrayList<YMKPrimitiveData.MakeupColor>();

        /**
         * Default look: the single placeholder SKU Sku.EMPTY, null ids, strength 0 and no colours.
         */
        public LookBase() {
            this.skus = Collections.singletonList(Sku.EMPTY);
        }

        /**
         * A null SKU is stored as the list's only element rather than giving an empty list.
         */
        public LookBase(final Sku skuParam) {
            this(Collections.singletonList(skuParam));
        }

        /**
         * Copies the caller's list before wrapping it, so later changes to that list don't reach
         * the look.
         */
        private LookBase(final List<Sku> skusParam) {
            this.skus = Collections.unmodifiableList(new ArrayList<Sku>(skusParam));
        }

        /**
         * Copy constructor: shares the source's SKU list, which neither look can modify, copies
         * ids, strength and variant, and deep-copies colours. A null source gives an empty SKU
         * list, null ids and strength 0.
         */
        public LookBase(final LookBase basicParams) {
            this.skus = basicParams == null ? Collections.<Sku>emptyList() : basicParams.skus;
            // getPatternId and getPaletteId are virtual, so copying a unit look takes its first
            // unit's ids. Colours, however, are read from the colors field, which unit looks leave
            // empty.
            this.patternId = basicParams == null ? null : basicParams.getPatternId();
            this.paletteId = basicParams == null ? null : basicParams.getPaletteId();
            this.variant = basicParams == null ? null : basicParams.variant;
            this.styleId = basicParams == null ? null : basicParams.styleId;
            this.subStyleId = basicParams == null ? null : basicParams.subStyleId;
            this.strength = basicParams == null ? 0 : basicParams.strength;

            this.variant = basicParams == null ? null : basicParams.variant;

            // With a null source the colour list stays empty.
            if (basicParams != null) {
                for (final YMKPrimitiveData.MakeupColor color : basicParams.colors) {
                    this.colors.add(new YMKPrimitiveData.MakeupColor(color));
                }
            }
        }

        /**
         * Builds from one SKU with explicit settings, and subStyleId stays null. colors is
         * iterated, so it must not be null.
         */
        public LookBase(final Sku sku, final String patternId, final String paletteId, final String variant, final String styleId, final Iterable<YMKPrimitiveData.MakeupColor> colors, final int strength) {
            this(sku);

            this.patternId = patternId;
            this.paletteId = paletteId;
            this.styleId = styleId;
            this.strength = strength;

            this.variant = variant;

            for (final YMKPrimitiveData.MakeupColor color : colors) {
                this.colors.add(new YMKPrimitiveData.MakeupColor(color));
            }
        }

        /**
         * Like the constructor above, plus the sub-style id that getGuid prefers over the pattern
         * id.
         */
        public LookBase(final Sku sku, final String subStyleId, final String patternId, final String paletteId, final String variant, final String styleId, final Iterable<YMKPrimitiveData.MakeupColor> colors, final int strength) {
            this(sku);

            this.subStyleId = subStyleId;
            this.patternId = patternId;
            this.paletteId = paletteId;
            this.styleId = styleId;
            this.strength = strength;

            this.variant = variant;

            for (final YMKPrimitiveData.MakeupColor color : colors) {
                this.colors.add(new YMKPrimitiveData.MakeupColor(color));
            }
        }

        /**
         * The only setter in LookBase; PatternMaskLook calls it to store its variant after the
         * one-SKU constructor.
         */
        public final void setVariant(final String variant) {
            this.variant = variant;
        }

        public String getPatternId() {
            return this.patternId;
        }

        public String getPaletteId() {
            return this.paletteId;
        }

        /**
         * Returns the live list, not a copy, so adding to it changes this look. The unit looks
         * override this with a freshly built list.
         */
        public List<YMKPrimitiveData.MakeupColor> getColors() {
            return this.colors;
        }

        /**
         * Returns null when MoreCollections.isEmpty reports the list empty, and also when the one
         * stored SKU is null.
         */
        public final Sku getSku() {
            return MoreCollections.isEmpty(this.skus) ? null : this.skus.get(0);
        }

        public final String getSubStyleId() {
            return this.subStyleId;
        }

        public final String getStyleId() {
            return styleId;
        }

        public final int getStrength() {
            return this.strength;
        }

        public final String getVariant() {
            return this.variant;
        }

        /**
         * The SKU set the look comes from: a SKU-set look (its SKU the set's placeholder) names
         * the set's wearing style or supported pattern as its variant; "" for other looks.
         */
        public final String getSkuSetGuid() {
            final Sku sku = getSku();
            // All three checks must pass: the SKU exists, its GUID matches the placeholder
            // ignoring case, and SkuSetUnit accepts the variant. Otherwise the result is the empty
            // string.
            if (sku == null || !"SKU_SET_SKU_ID".equalsIgnoreCase(sku.getSkuGuid()) || !SkuSetUnit.isValidSkuSetId(variant)) {
                return "";
            }
            return SkuSetUnit.trimSkuSetId(variant);
        }

        /**
         * The look's own GUID: its sub-style (a background's or an accessory's item), else its
         * pattern.
         */
        public final String getGuid() {
            // An empty sub-style counts as absent. Example: an EarringsEffect built with style id
            // "e1" has sub-style "e1", so this returns "e1". With "" it falls back to its pattern
            // id, which is also "".
            return subStyleId == null || subStyleId.isEmpty() ? getPatternId() : subStyleId;
        }

        @Override
        public String toString() {
            // Debug text only; it leaves out subStyleId and variant.
            String result = "Skus=" + skus;
            result += ", getStyleID=" + styleId;
            result += ", getPatternID=" + getPatternId();
            result += ", getPaletteID=" + getPaletteId();
            result += ", getStrength=" + strength;
            result += ", getColors=" + getColors();
            return result;
        }
    }

    /**
     * Look made of pattern units. Only the SKU reaches LookBase, so pattern id, palette id and
     * colours come from the overrides below, which read the units.
     */
    public static final class PatternLook extends LookBase {

        /**
         * Immutable once built: a pattern and palette pair, the index of the chosen colour in its
         * own colour list, a mask index and a private copy of the colours.
         */
        public static final class PatternUnit {
            private final String patternId;
            private final String paletteId;
            private final String label;
            private final int paletteColorIndex;
            private final int patternMaskIndex;
            private final List<YMKPrimitiveData.MakeupColor> colors;

            public PatternUnit(
                    final String patternId,
                    final String paletteId,
                    final String label,
                    final int paletteColorIndex,
                    final int patternMaskIndex,
                    final List<YMKPrimitiveData.MakeupColor> colors) {
                this.patternId = patternId;
                this.paletteId = paletteId;
                this.label = label;
                this.paletteColorIndex = paletteColorIndex;
                this.patternMaskIndex = patternMaskIndex;
                // Deep copy, so neither the caller's list nor its colour objects can change the
                // unit afterwards; colors must not be null.
                this.colors = new ArrayList<YMKPrimitiveData.MakeupColor>();
                for (final YMKPrimitiveData.MakeupColor color : colors) {
                    this.colors.add(new YMKPrimitiveData.MakeupColor(color));
                }
            }

            public final String getPatternId() {
                return patternId;
            }

            public final String getPaletteId() {
                return paletteId;
            }

            public final int getPaletteColorIndex() {
                return paletteColorIndex;
            }

            public final List<YMKPrimitiveData.MakeupColor> getColors() {
                return Collections.unmodifiableList(colors);
            }

            @Override
            public final String toString() {
                String result = "patternId=" + patternId;
                result += ", paletteId=" + paletteId;
                result += ", paletteColorIndex=" + paletteColorIndex;
                result += ", patternMaskIndex=" + patternMaskIndex;
                result += ", colors=" + colors;
                return result;
            }
        }

        /**
         * Owned unit copies; copyUnits is the only writer.
         */
        private final List<PatternUnit> units = new ArrayList<PatternUnit>();

        /**
         * Only the SKU and the units carry over; the source's LookBase ids, variant and strength
         * are not copied. A null source gives a null SKU and no units. The read-only view is only
         * iterated by copyUnits.
         */
        public PatternLook(final PatternLook params) {
            this(params == null ? null : params.getSku(),
                 params == null ? Collections.<PatternUnit>emptyList()
                                : Collections.unmodifiableList(params.units));
        }

        public PatternLook(final Sku sku, final List<PatternUnit> units) {
            super(sku);
            copyUnits(units);
        }

        /**
         * Clears the list, then adds a fresh PatternUnit per source unit. Each unit constructor
         * deep-copies its colours, so the new look shares no mutable state with the source's
         * units.
         */
        private void copyUnits(final List<PatternUnit> units) {
            this.units.clear();
            for (final PatternUnit unit : units) {
                this.units.add(new PatternUnit(
                        unit.patternId,
                        unit.paletteId,
                        unit.label,
                        unit.paletteColorIndex,
                        unit.patternMaskIndex,
                        unit.colors));
            }
        }

        public final List<PatternUnit> getUnits() {
            return Collections.unmodifiableList(units);
        }

        @Override
        public final String getPatternId() {
            // First unit's pattern id, or null with no units. The other units' ids are not
            // reflected here or in getPaletteId.
            return !this.units.isEmpty() ? this.units.get(0).patternId : null;
        }

        @Override
        public final String getPaletteId() {
            return !this.units.isEmpty() ? this.units.get(0).paletteId : null;
        }

        @Override
        public final List<YMKPrimitiveData.MakeupColor> getColors() {
            // Collects each unit's colour at its paletteColorIndex and skips units whose index is
            // past their list, so the result can be shorter than the unit list. Example: indexes 1
            // and 3 over lists of sizes 2 and 3 give one colour, the first unit's second one.
            final List<YMKPrimitiveData.MakeupColor> list = new ArrayList<YMKPrimitiveData.MakeupColor>();
            for (final PatternUnit unit : units) {
                if (unit.paletteColorIndex < unit.colors.size()) {
                    list.add(unit.colors.get(unit.paletteColorIndex));
                }
            }
            return list;
        }

        public final boolean hasColorChanges() {
            // Returns true at the first unit whose index lies beyond its original palette, or
            // whose chosen colour differs from the palette's colour at that index by equals or by
            // the shimmer flag. Returns false when every unit matches or there are no units.
            final LoadingCache<String, List<YMKPrimitiveData.MakeupColor>> cache = CacheBuilder.newBuilder()
                     .build(new CacheLoader<String, List<YMKPrimitiveData.MakeupColor>>() {
                         @Override
                         public List<YMKPrimitiveData.MakeupColor> load(String paletteId) {
                             // Converts the stored palette to MakeupColors. If this returns null,
                             // Guava's getUnchecked throws instead of caching it.
                             return EffectTemplates.toMakeupColors(EffectTemplates.getPalette(paletteId));
                         }
                     });

            for (final PatternUnit unit : units) {
                // The cache is keyed by palette id, so units sharing a palette load it once per
                // call.
                final List<YMKPrimitiveData.MakeupColor> originColorList = cache.getUnchecked(unit.getPaletteId());
                // a unit whose color index is outside the original palette counts as changed
                if (unit.getPaletteColorIndex() >= originColorList.size() ||
                        !originColorList.get(unit.getPaletteColorIndex()).equals(unit.getColors().get(unit.getPaletteColorIndex())) ||
                        originColorList.get(unit.getPaletteColorIndex()).isShimmer() != unit.getColors().get(unit.getPaletteColorIndex()).isShimmer()) {
                    // The cache is local to this call and is emptied before either return.
                    cache.invalidateAll();
                    return true;
                }
            }

            cache.invalidateAll();
            return false;
        }

        @Override
        public final String toString() {
            // Prints the SKU GUID, or a marker when getSku is null, then each unit.
            String result = "Sku guid=" + (getSku() == null ? "NULL metadata" : getSku().getSkuGuid());
            result += ", getColorUnits=" + Collections.unmodifiableList(units);
            return result;
        }
    }

    /**
     * Same structure and rules as PatternLook, over ColorUnit entries. Here hasColorChanges loads
     * palettes through PaletteColorLoader instead of an inline loader.
     */
    public static final class ColorUnitLook extends LookBase {

        /**
         * Immutable unit with the same fields and copying as PatternUnit.
         */
        public static final class ColorUnit {
            private final String patternId;
            private final String paletteId;
            private final String label;
            private final int paletteColorIndex;
            private final int patternMaskIndex;
            private final List<YMKPrimitiveData.MakeupColor> colors;

            public ColorUnit(
                    final String patternId,
                    final String paletteId,
                    final String label,
                    final int paletteColorIndex,
                    final int patternMaskIndex,
                    final List<YMKPrimitiveData.MakeupColor> colors) {
                this.patternId = patternId;
                this.paletteId = paletteId;
                this.label = label;
                this.paletteColorIndex = paletteColorIndex;
                this.patternMaskIndex = patternMaskIndex;
                this.colors = new ArrayList<YMKPrimitiveData.MakeupColor>();
                for (final YMKPrimitiveData.MakeupColor color : colors) {
                    this.colors.add(new YMKPrimitiveData.MakeupColor(color));
                }
            }

            public final String getPatternId() {
                return patternId;
            }

            public final String getPaletteId() {
                return paletteId;
            }

            public final int getPaletteColorIndex() {
                return paletteColorIndex;
            }

            public final List<YMKPrimitiveData.MakeupColor> getColors() {
                return Collections.unmodifiableList(colors);
            }

            @Override
            public final String toString() {
                String result = "patternId=" + patternId;
                result += ", paletteId=" + paletteId;
                result += ", paletteColorIndex=" + paletteColorIndex;
                result += ", patternMaskIndex=" + patternMaskIndex;
                result += ", colors=" + colors;
                return result;
            }
        }

        private final List<ColorUnit> units = new ArrayList<ColorUnit>();

        /**
         * Copies the SKU and units only; a null source gives a null SKU and no units.
         */
        public ColorUnitLook(final ColorUnitLook params) {
            this(params == null ? null : params.getSku(),
                 params == null ? Collections.<ColorUnit>emptyList()
                                : Collections.unmodifiableList(params.units));
        }

        public ColorUnitLook(final Sku sku, final List<ColorUnit> units) {
            super(sku);
            copyUnits(units);
        }

        /**
         * Each copied unit deep-copies its colours, so no colour object is shared with the source.
         */
        private void copyUnits(final List<ColorUnit> units) {
            this.units.clear();
            for (final ColorUnit unit : units) {
                this.units.add(new ColorUnit(
                        unit.patternId,
                        unit.paletteId,
                        unit.label,
                        unit.paletteColorIndex,
                        unit.patternMaskIndex,
                        unit.colors));
            }
        }

        public final List<ColorUnit> getUnits() {
            return Collections.unmodifiableList(units);
        }

        @Override
        public final String getPatternId() {
            // First unit's pattern id, or null with no units.
            return !this.units.isEmpty() ? this.units.get(0).patternId : null;
        }

        @Override
        public final String getPaletteId() {
            return !this.units.isEmpty() ? this.units.get(0).paletteId : null;
        }

        @Override
        public final List<YMKPrimitiveData.MakeupColor> getColors() {
            // Units whose paletteColorIndex is past their colour list add nothing, so the list may
            // be shorter than the units.
            final List<YMKPrimitiveData.MakeupColor> list = new ArrayList<YMKPrimitiveData.MakeupColor>();
            for (final ColorUnit unit : units) {
                if (unit.paletteColorIndex < unit.colors.size()) {
                    list.add(unit.colors.get(unit.paletteColorIndex));
                }
            }
            return list;
        }

        public final boolean hasColorChanges() {
            // PaletteColorLoader receives this look, and its load fetches and converts the palette
            // for each palette id.
            final LoadingCache<String, List<YMKPrimitiveData.MakeupColor>> cache = CacheBuilder.newBuilder()
                     .build(new PaletteColorLoader(this));

            for (final ColorUnit unit : units) {
                // One load per distinct palette id within this call.
                final List<YMKPrimitiveData.MakeupColor> originColorList = cache.getUnchecked(unit.getPaletteId());
                // a unit whose color index is outside the original palette counts as changed
                if (unit.getPaletteColorIndex() >= originColorList.size() ||
                        !originColorList.get(unit.getPaletteColorIndex()).equals(unit.getColors().get(unit.getPaletteColorIndex())) ||
                        originColorList.get(unit.getPaletteColorIndex()).isShimmer() != unit.getColors().get(unit.getPaletteColorIndex()).isShimmer()) {
                    // The cache is emptied before each return.
                    cache.invalidateAll();
                    return true;
                }
            }

            cache.invalidateAll();
            return false;
        }

        @Override
        public final String toString() {
            String result = "Sku guid=" + (getSku() == null ? "NULL metadata" : getSku().getSkuGuid());
            result += ", getColorUnits=" + Collections.unmodifiableList(units);
            return result;
        }
    }

    /**
     * Like PatternLook over MaskUnit entries, except that it also keeps a variant, set through
     * setVariant and carried over by its copy constructor.
     */
    public static final class PatternMaskLook extends LookBase {

        /**
         * Immutable unit with the same fields and copying as PatternUnit.
         */
        public static final class MaskUnit {
            private final String patternId;
            private final String paletteId;
            private final String label;
            private final int paletteColorIndex;
            private final int patternMaskIndex;
            private final List<YMKPrimitiveData.MakeupColor> colors;

            public MaskUnit(
                    final String patternId,
                    final String paletteId,
                    final String label,
                    final int paletteColorIndex,
                    final int patternMaskIndex,
                    final List<YMKPrimitiveData.MakeupColor> colors) {
                this.patternId = patternId;
                this.paletteId = paletteId;
                this.label = label;
                this.paletteColorIndex = paletteColorIndex;
                this.patternMaskIndex = patternMaskIndex;
                this.colors = new ArrayList<YMKPrimitiveData.MakeupColor>();
                for (final YMKPrimitiveData.MakeupColor color : colors) {
                    this.colors.add(new YMKPrimitiveData.MakeupColor(color));
                }
            }

            public final String getPatternId() {
                return patternId;
            }

            public final String getPaletteId() {
                return paletteId;
            }

            public final int getPaletteColorIndex() {
                return paletteColorIndex;
            }

            public final List<YMKPrimitiveData.MakeupColor> getColors() {
                return Collections.unmodifiableList(colors);
            }

            @Override
            public final String toString() {
                String result = "patternId=" + patternId;
                result += ", paletteId=" + paletteId;
                result += ", paletteColorIndex=" + paletteColorIndex;
                result += ", patternMaskIndex=" + patternMaskIndex;
                result += ", colors=" + colors;
                return result;
            }
        }

        private final List<MaskUnit> units = new ArrayList<MaskUnit>();

        /**
         * Unlike the other unit looks, the copy keeps the source's variant besides its SKU and
         * units. A null source gives null for all three.
         */
        public PatternMaskLook(final PatternMaskLook params) {
            this(params == null ? null : params.getSku(),
                 params == null ? Collections.<MaskUnit>emptyList()
                         : Collections.unmodifiableList(params.units),
                 params == null ? null : params.getVariant());
        }

        public PatternMaskLook(final Sku sku, final List<MaskUnit> units, final String variant) {
            super(sku);
            setVariant(variant);
            copyUnits(units);
        }

        /**
         * Replaces the units with copies that own their own colour lists.
         */
        private void copyUnits(final List<MaskUnit> units) {
            this.units.clear();
            for (final MaskUnit unit : units) {
                this.units.add(new MaskUnit(
                        unit.patternId,
                        unit.paletteId,
                        unit.label,
                        unit.paletteColorIndex,
                        unit.patternMaskIndex,
                        unit.colors));
            }
        }

        public final List<MaskUnit> getUnits() {
            return Collections.unmodifiableList(units);
        }

        @Override
        public final String getPatternId() {
            // First unit's pattern id, or null with no units.
            return !this.units.isEmpty() ? this.units.get(0).patternId : null;
        }

        @Override
        public final String getPaletteId() {
            return !this.units.isEmpty() ? this.units.get(0).paletteId : null;
        }

        @Override
        public final List<YMKPrimitiveData.MakeupColor> getColors() {
            // Skips units whose index is past their colour list.
            final List<YMKPrimitiveData.MakeupColor> list = new ArrayList<YMKPrimitiveData.MakeupColor>();
            for (final MaskUnit unit : units) {
                if (unit.paletteColorIndex < unit.colors.size()) {
                    list.add(unit.colors.get(unit.paletteColorIndex));
                }
            }
            return list;
        }

        public final boolean hasColorChanges() {
            // Per-call cache of original palettes keyed by palette id, loaded through
            // EffectTemplates as in PatternLook.
            final LoadingCache<String, List<YMKPrimitiveData.MakeupColor>> cache = CacheBuilder.newBuilder()
                     .build(new CacheLoader<String, List<YMKPrimitiveData.MakeupColor>>() {
                         @Override
                         public List<YMKPrimitiveData.MakeupColor> load(String paletteId) {
                             return EffectTemplates.toMakeupColors(EffectTemplates.getPalette(paletteId));
                         }
                     });

            for (final MaskUnit unit : units) {
                final List<YMKPrimitiveData.MakeupColor> originColorList = cache.getUnchecked(unit.getPaletteId());
                // a unit whose color index is outside the original palette counts as changed
                if ((unit.getPaletteColorIndex() >= originColorList.size()) ||
                        !originColorList.get(unit.getPaletteColorIndex()).equals(unit.getColors().get(unit.getPaletteColorIndex())) ||
                        originColorList.get(unit.getPaletteColorIndex()).isShimmer() != unit.getColors().get(unit.getPaletteColorIndex()).isShimmer()) {
                    // The cache is emptied before either return.
                    cache.invalidateAll();
                    return true;
                }
            }

            cache.invalidateAll();
            return false;
        }

        @Override
        public final String toString() {
            String result = "Sku guid=" + (getSku() == null ? "NULL metadata" : getSku().getSkuGuid());
            result += ", getColorUnits=" + Collections.unmodifiableList(units);
            return result;
        }
    }

    /**
     * Look set by a sub-style and a pattern id only: palette, variant and style ids are "",
     * colours are empty and strength is 0. The constructor is package-private.
     */
    public static class ColoredEffect extends LookBase {
        ColoredEffect(final Sku sku, final String subStyleId, final String patternId) {
            super(sku, subStyleId, patternId, "", "", "", Collections.<YMKPrimitiveData.MakeupColor>emptyList(), 0);
        }
    }

    /**
     * Eyebrow look plus shape values read from a LiveParameters.Eyebrow.Setting.
     */
    public static final class EyebrowEffect extends LookBase {
        private int positionX;
        private int positionY;
        private int thickness;
        private int curvature;
        private int definition;
        private int oversizedRatio;
        private int headLocation;
        private int tailLocation;
        private boolean goldenRatio;
        private boolean matchOriginalThickness;

        /**
         * Rebuilds through the seven-argument LookBase constructor, so subStyleId is not carried
         * over. getColors here is the source's own colour list, which that constructor
         * deep-copies. A null source gives null ids, no colours, strength 0 and zero or false
         * shape values.
         */
        public EyebrowEffect(final EyebrowEffect other) {
            super(other == null ? null : other.getSku(),
                    other == null ? null : other.getPatternId(),
                    other == null ? null : other.getPaletteId(),
                    other == null ? null : other.getVariant(),
                    other == null ? null : other.getStyleId(),
                    other == null ? Collections.<YMKPrimitiveData.MakeupColor>emptyList() : other.getColors(),
                    other == null ? 0 : other.getStrength());

            if (other != null) {
                this.positionX = other.positionX;
                this.positionY = other.positionY;
                this.thickness = other.thickness;
                this.curvature = other.curvature;
                this.definition = other.definition;
                this.oversizedRatio = other.oversizedRatio;
                this.headLocation = other.headLocation;
                this.tailLocation = other.tailLocation;
                this.goldenRatio = other.goldenRatio;
                this.matchOriginalThickness = other.matchOriginalThickness;
            }
        }

        /**
         * custom must not be null. Its values are read once, so later changes to it don't reach
         * this effect. The style id is null.
         */
        public EyebrowEffect(final Sku sku,
                             final String patternId,
                             final String paletteId,
                             final String variant,
                             final Iterable<YMKPrimitiveData.MakeupColor> colors,
                             final int strength,
                             final LiveParameters.Eyebrow.Setting custom
                             ) {

            super(sku,
                  patternId,
                  paletteId,
                  variant,
                  null,
                  colors,
                  strength);

            positionX = custom.getPositionX();
            positionY = custom.getPositionY();
            thickness = custom.getThickness();
            curvature = custom.getCurvature();
            definition = custom.getDefinition();
            oversizedRatio = custom.getOversizedRatio();

            headLocation = custom.getHeadLocation();
            tailLocation = custom.getTailLocation();
            goldenRatio = custom.isGoldenRatio();
            matchOriginalThickness = custom.isMatchOriginalThickness();
        }
    }

    /**
     * Effect slots start null. Each setter below replaces its slot, and passing null clears it.
     */
    private MakeupEditState.EyebrowEffect eyebrow = null;
    private MakeupEditState.PatternMaskLook patternMask = null;
    private MakeupEditState.SizeEffect sizing = null;
    private MakeupEditState.LookBase lipstick = null;
    private MakeupEditState.LookBase shading = null;
    private MakeupEditState.ColorUnitLook colorUnit = null;
    private MakeupEditState.SkuSetEffect skuSet = null;
    private MakeupEditState.SimpleEffect simple = null;
    private MakeupEditState.StrengthEffect strength = null;
    private int mode = 0;

    public final void setMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Look with an empty pattern id and a null style id, built from palette, variant, colours and
     * strength.
     */
    public static final class SimpleEffect extends LookBase {
        public SimpleEffect(final Sku sku, final String paletteId, final String variant, final Iterable<YMKPrimitiveData.MakeupColor> colors, final int strength) {
            super(sku, "", paletteId, variant, null, colors, strength);
        }

        /**
         * Goes through the LookBase copy constructor, so the SKU list is shared and the colours
         * are deep-copied.
         */
        public SimpleEffect(final SimpleEffect basicParams) {
            super(basicParams);
        }
    }

    /**
     * The constructor's intensity becomes the LookBase strength. The separate intensity field
     * starts at -1 and changes only through setIntensity. minValue and maxValue default to -1 and
     * offset to 0.
     */
    public static final class StrengthEffect extends LookBase {
        /**
         * Set from the pattern id at construction.
         */
        private String label;
        private int minValue = -1;
        private int maxValue = -1;
        private int intensity = -1;
        private int offset = 0;

        /**
         * basicParams must not be null, since its fields are read directly after the super call.
         * intensity is not copied, so the copy's getIntensity returns -1.
         */
        StrengthEffect(final StrengthEffect basicParams) {
            super(basicParams);

            this.offset = basicParams.offset;
            this.label = basicParams.getPatternId();
            this.minValue = basicParams.minValue;
            this.maxValue = basicParams.maxValue;
        }

        public StrengthEffect(final Sku sku, final String patternId, final String paletteId, final String variant, final List<YMKPrimitiveData.MakeupColor> colors, final int intensity, final int strengthOffset, final int minValue, final int maxValue) {
            // The style id is passed as the empty string.
            super(sku, patternId, paletteId, variant, "", colors, intensity);

            this.minValue = minValue;
            this.maxValue = maxValue;
            this.offset = strengthOffset;
            this.label = patternId;
        }

        public final int getMaxValue() {
            return this.maxValue;
        }

        public final void setIntensity(final int intensity) {
            this.intensity = intensity;
        }

        public final int getIntensity() {
            return this.intensity;
        }

        /** The colour of the look it applies: its first; -1 when it has none. */
        public final int getColorIndex() {
            return getColors().isEmpty() ? -1 : 0;
        }
    }

    /**
     * Keeps names in order and a map from name to colour; setNames rebuilds both together.
     */
    public static final class PaletteEffect extends LookBase {

        private List<String> names = new ArrayList<String>();

        private Map<String, YMKPrimitiveData.MakeupColor> colorsByName = new HashMap<String, YMKPrimitiveData.MakeupColor>();

        public final List<String> getNames() {
            // Returns a copy, so callers can't change the stored names.
            return new ArrayList<String>(names);
        }

        /**
         * Clears both, then adds each name with a new MakeupColor created from null. A repeated
         * name appears twice in the list but only once in the map.
         */
        public final void setNames(final List<String> names) {
            this.names.clear();
            this.colorsByName.clear();
            for (final String name : names) {
                this.names.add(name);
                this.colorsByName.put(name, new YMKPrimitiveData.MakeupColor(null));
            }
        }
    }

    /**
     * Hair-dye look: palette ids with shine and colour intensities in parallel lists, in the
     * payload's colour order, plus ombre, pattern-type and switch-colour settings.
     */
    public static final class HairDyeEffect extends LookBase {

        private final List<String> palettes = new ArrayList<String>();

        private final List<Integer> shineIntensities = new ArrayList<Integer>();

        private final List<Integer> colorIntensities = new ArrayList<Integer>();

        /**
         * Stays -1000 when no payload was given; the same holds for ombreLineOffset.
         */
        private float ombreRange = -1000.0F;

        private float ombreLineOffset = -1000.0F;

        private YMKPrimitiveData.HairDyePatternType patternType = YMKPrimitiveData.HairDyePatternType.NONE;

        private boolean switchColor;

        /**
         * Copies only the LookBase part. The lists stay empty, the ombre values -1000, the pattern
         * type NONE and switchColor false.
         */
        public HairDyeEffect(final LookBase basicParams) {
            super(basicParams);
        }

        public HairDyeEffect(final LookBase basicParams, final HairDyePayload hairDyePayload) {
            super(basicParams);

            {
                // One pass fills all three lists, so index i in each refers to the same payload
                // colour. Example: two colours give palettes [a, b], colorIntensities [ca, cb] and
                // shineIntensities [sa, sb]. hairDyePayload must not be null.
                final List<HairDyePayload.Color> palettes = hairDyePayload.getColors();
                final List<String> realColors = new ArrayList<String>();
                final List<Integer> realIntensity = new ArrayList<Integer>();
                final List<Integer> realShineIntensity = new ArrayList<Integer>();

                for (final HairDyePayload.Color palette : palettes) {
                    realColors.add(palette.getPalette());
                    realIntensity.add(palette.getColorIntensity());
                    realShineIntensity.add(palette.getShineIntensity());
                }

                this.palettes.clear();
                this.palettes.addAll(realColors);
                this.shineIntensities.clear();
                this.shineIntensities.addAll(realShineIntensity);
                this.colorIntensities.clear();
                this.colorIntensities.addAll(realIntensity);

                this.ombreLineOffset = hairDyePayload.getOmbreLineOffset();
                this.ombreRange = hairDyePayload.getOmbreRange();
                this.switchColor = hairDyePayload.isSwitchColor();
                this.patternType = hairDyePayload.getHairDyePatternType();
            }
        }

        public final List<String> getPalettes() {
            return Collections.unmodifiableList(this.palettes);
        }

        public final boolean isSwitchColor() {
            return switchColor;
        }

        /** The shine intensity of each colour, in the payload's colour order. */
        public final List<Integer> getIntensities() {
            return Collections.unmodifiableList(this.shineIntensities);
        }

        /**
         * Returns the stored list itself, unlike getPalettes and getIntensities, which return
         * read-only views.
         */
        public final List<Integer> getColorIntensities() {
            return this.colorIntensities;
        }

    }

    /**
     * styleId becomes the sub-style and the pattern id is "", so getGuid returns styleId when it
     * is non-empty.
     */
    public static final class EarringsEffect extends ColoredEffect {
        private final EarringsPayload payload;

        public EarringsEffect(final Sku sku, final String styleId, final EarringsPayload payload) {
            super(sku, styleId, "");
            // Kept by reference, not copied.
            this.payload = payload;
        }

        public final EarringsPayload getPayload() {
            return this.payload;
        }
    }

    /**
     * Look keyed by the background setting's guid, stored as the sub-style. Pattern, palette,
     * variant and style ids are null, and the colour list is built from a one-element list holding
     * null.
     */
    public static final class BackgroundEffect extends LookBase {

        /**
         * payload must not be null; the guid is read once here.
         */
        public BackgroundEffect(final Sku sku, final BackgroundPayload payload) {
            super(sku, payload.getBackgroundSetting().guid, null, null, null, null, Collections.singletonList((YMKPrimitiveData.MakeupColor) null), 0);
            this.payload = payload;
        }

        /**
         * Rebuilds from the source's SKU and payload rather than through LookBase's copy
         * constructor, and basicParams must not be null. The payload object is shared with the
         * source.
         */
        public BackgroundEffect(final BackgroundEffect basicParams) {
            super(basicParams.getSku(), basicParams.payload.getBackgroundSetting().guid, null, null, null, null, Collections.singletonList((YMKPrimitiveData.MakeupColor) null), 0);
            this.payload = basicParams.payload;
        }

        private final BackgroundPayload payload;
    }

    /**
     * singleValue is stored as the pattern id, so getGuid returns styleId when it is non-empty,
     * else singleValue.
     */
    public static final class ReshapeEffect extends ColoredEffect {
        public ReshapeEffect(final Sku sku, final String styleId, final String singleValue) {
            super(sku, styleId, singleValue);
        }
    }



    /**
     * SKU-set look whose variant names the wearing style that getPaletteGuids, getSkuGuids and
     * getItemGuids look up. Flags, bounds and level are fixed at construction.
     */
    public static final class SkuSetEffect extends LookBase {
        private final int flags;
        private final Bounds4 bounds;
        private final int level;

        public SkuSetEffect(final Sku skuParam, final String patternId, final String paletteId, final String variant, final String styleId, final Iterable<YMKPrimitiveData.MakeupColor> colors, final int strength, final int flags, final Bounds4 bounds, final int level) {
            super(skuParam, patternId, paletteId, variant, styleId, colors, strength);

            this.flags = flags;
            this.bounds = bounds;
            this.level = level;
        }

        /**
         * basicParams must not be null. bounds is shared by reference; Bounds4 has only final
         * fields.
         */
        public SkuSetEffect(final SkuSetEffect basicParams) {
            super(basicParams);

            this.flags = basicParams.flags;
            this.bounds = basicParams.bounds;
            this.level = basicParams.level;
        }

        /**
         * Null for an empty variant. Otherwise, one palette GUID per colour reference of the
         * matched wearing style, in reference order. The variant must not be null, since isEmpty
         * is called on it.
         */
        public final List getPaletteGuids() {
            if (getVariant().isEmpty()) {
                return null;
            }
            final SkuSetWearingStyle skuSetWearingStyle = ApplyEffectUtility.getMatchedSkuSet(getVariant());

            final List paletteIdList = new ArrayList();
            for (final SkuSetWearingStyle.WearingColorReference ref : skuSetWearingStyle.colorReferences) {
                paletteIdList.add(ref.paletteGuid);
            }

            return paletteIdList;
        }

        /**
         * Same lookup as getPaletteGuids, collecting each reference's SKU GUID.
         */
        public final List getSkuGuids() {
            if (getVariant().isEmpty()) {
                return null;
            }
            final SkuSetWearingStyle skuSetWearingStyle = ApplyEffectUtility.getMatchedSkuSet(getVariant());

            final List skuIdList = new ArrayList();
            for (final SkuSetWearingStyle.WearingColorReference ref : skuSetWearingStyle.colorReferences) {
                skuIdList.add(ref.skuGuid);
            }

            return skuIdList;
        }

        /**
         * Same lookup again, collecting each reference's item GUID.
         */
        public final List getItemGuids() {
            if (getVariant().isEmpty()) {
                return null;
            }
            final SkuSetWearingStyle skuSetWearingStyle = ApplyEffectUtility.getMatchedSkuSet(getVariant());

            final List itemIdList = new ArrayList();
            for (final SkuSetWearingStyle.WearingColorReference ref : skuSetWearingStyle.colorReferences) {
                itemIdList.add(ref.itemGuid);
            }

            return itemIdList;
        }
    }

    /**
     * Immutable rectangle: left and top corner plus width and height.
     */
    public static final class Bounds4 {
        private final int left;
        private final int top;
        private final int width;
        private final int height;

        public Bounds4(final int leftParam, final int topParam, final int widthParam, final int heightParam) {
            this.left = leftParam;
            this.top = topParam;
            this.width = widthParam;
            this.height = heightParam;
        }
    }

    /**
     * Adds a size strength next to the LookBase strength.
     */
    public static final class SizeEffect extends LookBase {
        private int sizeStrength;

        public SizeEffect(
                final Sku sku,
                final String patternId,
                final String paletteId,
                final String variant,
                final List<YMKPrimitiveData.MakeupColor> colors,
                final int strength,
                final int sizeStrength) {
            super(sku, patternId, paletteId, variant, null, colors, strength);
            this.sizeStrength = sizeStrength;
        }

        public SizeEffect(final SizeEffect basicParams) {
            super(basicParams);
            // A null source gives sizeStrength 0, matching the LookBase copy constructor's
            // handling of null.
            this.sizeStrength = basicParams == null ? 0 : basicParams.sizeStrength;
        }

        @Override
        public final String toString() {
            String result = super.toString();
            result += ", getSizeStrength=" + sizeStrength;
            return result;
        }
    }

    private MakeupEditState.LookBase overlay = null;
    private MakeupEditState.LookBase extraLook = null;
    private List<BeautyMode> reshapeModes = null;
    private MakeupEditState.BackgroundEffect background = null;
    private LiveSettingCtrl liveSettings;
    private MakeupEditState.EarringsEffect earrings;
    private MakeupEditState.ReshapeEffect reshape;
    private HairDyeEffect hairDye;
    private StrengthEffect secondaryStrength;
    private PatternLook pattern;

    {
        // Instance initializer: runs before constructor bodies and leaves pattern, reshapeModes
        // and liveSettings null. reshapeModes stays null until the first setReshapeModes call.
        setPattern(null);
        this.reshapeModes = null;
        this.liveSettings = null;
    }

    /**
     * Stores a copy, so later changes to params don't reach this state; null clears the slot.
     */
    public final void setSkuSet(final MakeupEditState.SkuSetEffect params) {
        this.skuSet = (params == null ? null : new MakeupEditState.SkuSetEffect(params));
    }

    /**
     * Appends instead of replacing: each call adds the reshape entries of modes to the list,
     * keeping duplicates and skipping the rest. The list is created on the first call even for
     * null or empty input. Example: [A] then [A, B], all reshape, give [A, A, B].
     */
    public final void setReshapeModes(final List<BeautyMode> modes) {
        if (this.reshapeModes == null) {
            this.reshapeModes = new ArrayList<BeautyMode>();
        }

        if (modes != null && !modes.isEmpty()) {
            for (final BeautyMode mode : modes) {
                if (mode.isReshape()) {
                    this.reshapeModes.add(mode);
                }
            }
        }
    }

    /**
     * Copies through the PatternLook copy constructor, so only the SKU and units are kept.
     */
    public final void setPattern(final MakeupEditState.PatternLook params) {
        this.pattern = (params == null ? null : new MakeupEditState.PatternLook(params));
    }

    /**
     * Stores the caller's object, not a copy. setReshape, setSecondaryStrength and setEarrings do
     * the same, so later changes to these objects show through.
     */
    public final void setHairDye(final HairDyeEffect params) {
        this.hairDye = params;
    }

    public final void setReshape(final ReshapeEffect params) {
        this.reshape = params;
    }

    public final void setSecondaryStrength(final StrengthEffect params) {
        this.secondaryStrength = params;
    }

    public final void setEarrings(final EarringsEffect params) {
        this.earrings = params;
    }

    /**
     * The copy shares the payload with params.
     */
    public final void setBackground(final BackgroundEffect params) {
        this.background = (params == null ? null : new BackgroundEffect(params));
    }

    /**
     * A subclass instance is stored as a plain LookBase, dropping its extra fields; setShading and
     * setExtraLook do the same.
     */
    public final void setOverlay(final MakeupEditState.LookBase params) {
        this.overlay = (params == null ? null : new MakeupEditState.LookBase(params));
    }



    /**
     * The copy shares the SKU list and deep-copies colours.
     */
    public final void setSimple(final MakeupEditState.SimpleEffect params) {
        this.simple = (params == null ? null : new MakeupEditState.SimpleEffect(params));
    }

    /**
     * The copy's intensity is reset to -1.
     */
    public final void setStrength(final MakeupEditState.StrengthEffect params) {
        this.strength = (params == null ? null : new MakeupEditState.StrengthEffect(params));
    }

    /**
     * The copy keeps sizeStrength.
     */
    public final void setSizing(final MakeupEditState.SizeEffect params) {
        this.sizing = (params == null ? null : new MakeupEditState.SizeEffect(params));
    }

    /**
     * The copy keeps the variant along with the SKU and units.
     */
    public final void setPatternMask(final MakeupEditState.PatternMaskLook params) {
        this.patternMask = (params == null ? null : new MakeupEditState.PatternMaskLook(params));
    }

    /**
     * The copy drops subStyleId but keeps the shape values.
     */
    public final void setEyebrow(final MakeupEditState.EyebrowEffect params) {
        this.eyebrow = (params == null ? null : new MakeupEditState.EyebrowEffect(params));
    }

    /**
     * The copy keeps only the SKU and units.
     */
    public final void setColorUnit(final MakeupEditState.ColorUnitLook params) {
        this.colorUnit = (params == null ? null : new MakeupEditState.ColorUnitLook(params));
    }

    public final void setShading(final MakeupEditState.LookBase params) {
        this.shading = (params == null ? null : new MakeupEditState.LookBase(params));
    }

    public final void setExtraLook(final MakeupEditState.LookBase params) {
        this.extraLook = (params == null ? null : new MakeupEditState.LookBase(params));
    }

    /**
     * Returns the stored copy itself, so changes through it alter this state.
     */
    public final LookBase getShading() {
        return this.shading;
    }

    /**
     * Returns the stored copy, whose intensity is -1 unless setIntensity is called on it
     * afterwards.
     */
    public final StrengthEffect getStrength() {
        return this.strength;
    }
}
