/*
 * Immutable record of one template pattern: its id, mask order, extra strings, four lists of file
 * paths and an int strength. The constructor turns each null path list into an empty list and
 * copies any other list into an ImmutableList, so the list getters never return null and later
 * edits to a caller's list do not reach the item. Builder starts from an existing item, lets some
 * fields be replaced, and build sends them through the same constructor. toContentValues flattens
 * the item into a column map and writes each path list as JSON text.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class TemplateItem {
    private final String patternId;
    private final String maskOrder;
    /**
     * Like the other three path lists, this is never null once the item is constructed.
     */
    private final List<String> maskPaths;
    private final String extraData;
    private final List<String> ext1Paths;
    private final String ext2;
    private final List<String> obbPaths;
    private final List<String> occluderPaths;
    private final int hairWarpingStrength;

    public TemplateItem(
            String patternId,
            String maskOrder,
            List<String> maskPaths,
            String extraData,
            List<String> ext1Paths,
            String ext2,
            List<String> obbPaths,
            List<String> occluderPaths,
            int hairWarpingStrength) {
        this.patternId = patternId;
        this.maskOrder = maskOrder;
        // Guava's copyOf throws NullPointerException on a null element, so every path inside a
        // supplied list must be non-null.
        this.maskPaths = maskPaths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(maskPaths);
        this.extraData = extraData;
        this.ext1Paths = ext1Paths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(ext1Paths);
        this.ext2 = ext2;
        this.obbPaths = obbPaths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(obbPaths);
        this.occluderPaths = occluderPaths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(occluderPaths);
        this.hairWarpingStrength = hairWarpingStrength;
    }

    public final String getPatternId() {
        return patternId;
    }

    public final String getMaskPath() {
        // Example: mask paths [a, b] give a, and an empty list gives an empty string rather than
        // null.
        return maskPaths.isEmpty() ? "" : maskPaths.get(0);
    }

    public final List<String> getMaskPaths() {
        return maskPaths;
    }

    public final String getMaskOrder() {
        return maskOrder;
    }

    public final String getExtraData() {
        return extraData;
    }

    public final String getExt1Path() {
        return ext1Paths.isEmpty() ? "" : ext1Paths.get(0);
    }

    public final List<String> getExt1Paths() {
        return ext1Paths;
    }

    public final String getExt2() {
        return ext2;
    }

    public final String getObbPath() {
        return obbPaths.isEmpty() ? "" : obbPaths.get(0);
    }

    public final List<String> getObbPaths() {
        return obbPaths;
    }

    public final String getOccluderPath() {
        return occluderPaths.isEmpty() ? "" : occluderPaths.get(0);
    }

    public final List<String> getOccluderPaths() {
        return occluderPaths;
    }

    public final int getHairWarpingStrength() {
        return hairWarpingStrength;
    }

    /**
     * Copy-and-modify helper. Only the extra data and the mask, ext1, obb and occluder path lists
     * can be changed; the pattern id, mask order, ext2 and strength always keep the source item's
     * values.
     */
    public static final class Builder {
        private String patternId;
        private String maskOrder;
        private List<String> maskPaths;
        private String extraData;
        private List<String> ext1Paths;
        private String ext2;
        private List<String> obbPaths;
        private List<String> occluderPaths;
        private int hairWarpingStrength;

        /**
         * The source's lists are taken as they are, and build passes them through the constructor
         * again, which keeps them non-null and immutable.
         */
        public Builder(TemplateItem toBeBuilt) {
            this.patternId = toBeBuilt.getPatternId();
            this.maskOrder = toBeBuilt.getMaskOrder();
            this.maskPaths = toBeBuilt.getMaskPaths();
            this.extraData = toBeBuilt.getExtraData();
            this.ext1Paths = toBeBuilt.getExt1Paths();
            this.ext2 = toBeBuilt.getExt2();
            this.obbPaths = toBeBuilt.getObbPaths();
            this.occluderPaths = toBeBuilt.getOccluderPaths();
            this.hairWarpingStrength = toBeBuilt.getHairWarpingStrength();
        }

        public final Builder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        /**
         * Null is allowed here, because build turns it into an empty list.
         */
        public final Builder setMaskPaths(List<String> maskPaths) {
            this.maskPaths = maskPaths;
            return this;
        }

        /**
         * Each call returns a new item from the current fields, so the builder can be changed and
         * built again.
         */
        public final TemplateItem build() {
            return new TemplateItem(patternId,
                    maskOrder,
                    maskPaths,
                    extraData,
                    ext1Paths,
                    ext2,
                    obbPaths,
                    occluderPaths,
                    hairWarpingStrength);
        }

        public final Builder setExt1Paths(List<String> ext1Paths) {
            this.ext1Paths = ext1Paths;
            return this;
        }

        public final Builder setObbPaths(List<String> obbPaths) {
            this.obbPaths = obbPaths;
            return this;
        }

        public final Builder setOccluderPaths(List<String> occluderPaths) {
            this.occluderPaths = occluderPaths;
            return this;
        }
    }

    /**
     * Every path list reaches TemplatePaths.toJsonString as a non-null list, because the
     * constructor replaced null lists with empty ones. The plain string columns are put as they
     * are held and may be null.
     */
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("PatternId", patternId);
        contentValues.put("MaskOrder", maskOrder);
        contentValues.put("MaskPath", TemplatePaths.toJsonString(maskPaths));
        contentValues.put("ExtraData", extraData);
        contentValues.put("Ext_1", TemplatePaths.toJsonString(ext1Paths));
        contentValues.put("Ext_2", ext2);
        contentValues.put("ObbPath", TemplatePaths.toJsonString(obbPaths));
        contentValues.put("OccluderPath", TemplatePaths.toJsonString(occluderPaths));
        contentValues.put("HairWarpingStrength", hairWarpingStrength);
        return contentValues;
    }
}
