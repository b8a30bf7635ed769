/*
 * Maps one MaskInfo row to an immutable object and back. fromCursor reads each column by name and
 * turns the JSON-array columns into string lists, and toContentValues writes the same columns in
 * the same form. The five brow values live in one int array whose positions follow the column
 * order both methods use, so the two methods must change together. A builder comes either
 * privately from fromCursor or from an existing mask, whose lists and extra data can then be
 * replaced before build().
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.database.Cursor;

import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;

import java.util.List;

/**
 * One row of table MaskInfo: a mask of a pattern. Its file lists are kept as JSON arrays: the
 * images in MaskPath, the second images in Ext_1, the 3D shapes in ObbPath and the other files
 * (occluders) in OccluderPath; ExtraData holds the mask's extra JSON.
 */
public final class MaskInfo {
    private final String patternId;
    private final String maskOrder;
    private final List<String> imageSrc;
    private final String extraInfo;
    private final List<String> secondSrc;
    private final String ext2;
    private final List<String> shapeSrc3d;
    private final List<String> otherSrc;
    private final int hairWarpingStrength;
    /**
     * Five brow values, indexed in the order of the browColumns array in fromCursor.
     */
    private final int[] brow;

    private MaskInfo(Builder builder) {
        patternId = builder.patternId;
        maskOrder = builder.maskOrder;
        imageSrc = builder.imageSrc;
        extraInfo = builder.extraInfo;
        secondSrc = builder.secondSrc;
        ext2 = builder.ext2;
        shapeSrc3d = builder.shapeSrc3d;
        otherSrc = builder.otherSrc;
        hairWarpingStrength = builder.hairWarpingStrength;
        brow = builder.brow;
    }

    /** The row the cursor stands on (columns by name). */
    public static MaskInfo fromCursor(Cursor c) {
        final Builder builder = new Builder();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // cursor must carry every column named here.
        builder.patternId = c.getString(c.getColumnIndexOrThrow("PatternId"));
        builder.maskOrder = c.getString(c.getColumnIndexOrThrow("MaskOrder"));
        builder.imageSrc = TemplatePaths.jsonStringToStringList(c.getString(c.getColumnIndexOrThrow("MaskPath")));
        builder.extraInfo = c.getString(c.getColumnIndexOrThrow("ExtraData"));
        builder.secondSrc = TemplatePaths.jsonStringToStringList(c.getString(c.getColumnIndexOrThrow("Ext_1")));
        builder.ext2 = c.getString(c.getColumnIndexOrThrow("Ext_2"));
        builder.shapeSrc3d = TemplatePaths.jsonStringToStringList(c.getString(c.getColumnIndexOrThrow("ObbPath")));
        builder.otherSrc = TemplatePaths.jsonStringToStringList(c.getString(c.getColumnIndexOrThrow("OccluderPath")));
        builder.hairWarpingStrength = c.getInt(c.getColumnIndexOrThrow("HairWarpingStrength"));
        // The order of these names fixes which brow index each column fills; toContentValues
        // writes indexes 0 to 4 back under the same names.
        final String[] browColumns = {"BrowPositionX", "BrowPositionY", "BrowThickness", "BrowCurvature", "BrowDefinition"};
        for (int i = 0; i < browColumns.length; i++) {
            builder.brow[i] = c.getInt(c.getColumnIndexOrThrow(browColumns[i]));
        }
        return builder.build();
    }

    /**
     * Writes the lists back as JSON strings, so a mask read by fromCursor and written here keeps
     * the same column layout; maskOrder, ext2, hair warping strength and brow leave the object
     * only this way, since they have no getters.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("PatternId", patternId);
        values.put("MaskOrder", maskOrder);
        values.put("MaskPath", TemplatePaths.toJsonString(imageSrc));
        values.put("ExtraData", extraInfo);
        values.put("Ext_1", TemplatePaths.toJsonString(secondSrc));
        values.put("Ext_2", ext2);
        values.put("ObbPath", TemplatePaths.toJsonString(shapeSrc3d));
        values.put("OccluderPath", TemplatePaths.toJsonString(otherSrc));
        values.put("HairWarpingStrength", hairWarpingStrength);
        values.put("BrowPositionX", brow[0]);
        values.put("BrowPositionY", brow[1]);
        values.put("BrowThickness", brow[2]);
        values.put("BrowCurvature", brow[3]);
        values.put("BrowDefinition", brow[4]);
        return values;
    }

    public String getPatternId() {
        return patternId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public List<String> getImageSrc() {
        return imageSrc;
    }

    public List<String> getSecondSrc() {
        return secondSrc;
    }

    public List<String> getShapeSrc3d() {
        return shapeSrc3d;
    }

    public List<String> getOtherSrc() {
        return otherSrc;
    }

    public static final class Builder {
        private String patternId;
        private String maskOrder;
        private List<String> imageSrc;
        private String extraInfo;
        private List<String> secondSrc;
        private String ext2;
        private List<String> shapeSrc3d;
        private List<String> otherSrc;
        private int hairWarpingStrength;
        /**
         * Each brow value starts at 999 and is overwritten when fromCursor reads a row.
         */
        private int[] brow = {999, 999, 999, 999, 999};

        /**
         * Private, so outside this class a builder can only be made from an existing mask.
         */
        private Builder() {
        }

        public Builder(MaskInfo info) {
            patternId = info.patternId;
            maskOrder = info.maskOrder;
            imageSrc = info.imageSrc;
            extraInfo = info.extraInfo;
            secondSrc = info.secondSrc;
            ext2 = info.ext2;
            shapeSrc3d = info.shapeSrc3d;
            otherSrc = info.otherSrc;
            hairWarpingStrength = info.hairWarpingStrength;
            // The brow array is cloned, so the new builder and the source mask do not share it;
            // the lists are shared by reference.
            brow = info.brow.clone();
        }

        /**
         * Setters exist only for the file lists and extra data; pattern ID, order, brow and the
         * other values stay those of the source mask.
         */
        public Builder setImageSrc(List<String> imageSrc) {
            this.imageSrc = imageSrc;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setSecondSrc(List<String> secondSrc) {
            this.secondSrc = secondSrc;
            return this;
        }

        public Builder setShapeSrc3d(List<String> shapeSrc3d) {
            this.shapeSrc3d = shapeSrc3d;
            return this;
        }

        public Builder setOther(List<String> otherSrc) {
            this.otherSrc = otherSrc;
            return this;
        }

        public MaskInfo build() {
            return new MaskInfo(this);
        }
    }
}
