/*
 * Holds one tattoo mask row (pattern id, order, image paths and extra columns) and turns it into
 * ContentValues for the TattooMaskInfo table. Builder copies an existing mask with only its paths
 * swapped, while every other field is carried over as it was.
 */
package com.renvivel.perfectlib.ph.database.ymk.tattooMask;

import android.content.ContentValues;

import com.google.common.collect.ImmutableList;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;

import java.util.List;

/**
 * A row of the TattooMaskInfo table: one mask of a pattern, its order and its image paths.
 */
public final class TattooMaskInfo {
    private final String patternId;
    private final String order;
    private final List<String> paths;
    private final String extraData;
    private final String ext1;
    private final String ext2;

    public TattooMaskInfo(String patternId, String order, List<String> paths, String extraData, String ext1, String ext2) {
        this.patternId = patternId;
        this.order = order;
        // ImmutableList.copyOf takes a snapshot, so later changes to the caller's list don't reach
        // this row; a null list or a null element throws NullPointerException.
        this.paths = ImmutableList.copyOf(paths);
        this.extraData = extraData;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }

    public String getPatternId() {
        return patternId;
    }

    public List<String> getPaths() {
        return paths;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("PatternId", patternId);
        values.put("TattooMaskOrder", order);
        // The whole path list goes into this one column as a single JSON string made by
        // TemplatePaths.
        values.put("TattoMaskPath", TemplatePaths.toJsonString(paths));
        values.put("ExtraData", extraData);
        values.put("Ext_1", ext1);
        values.put("Ext_2", ext2);
        return values;
    }

    /**
     * A copy of a mask with some fields changed.
     */
    public static final class Builder {
        private final TattooMaskInfo from;
        private List<String> paths;

        public Builder(TattooMaskInfo from) {
            this.from = from;
            // Starts from the source mask's immutable paths, so calling build without setPaths
            // gives a mask equal to the source.
            this.paths = from.paths;
        }

        public Builder setPaths(List<String> paths) {
            this.paths = paths;
            return this;
        }

        public TattooMaskInfo build() {
            return new TattooMaskInfo(from.patternId, from.order, paths, from.extraData, from.ext1, from.ext2);
        }
    }
}
