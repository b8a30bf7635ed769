/*
 * Holds the fixed settings for one nail template, which the mutable Builder fills and the
 * package-private constructor sets. The constructor works out the template type: a non-null makeup
 * color forces the palette-only case, and otherwise the builder's label is matched through
 * TemplateType.fromLabel. That type then decides whether an image tag is required and kept and
 * whether the hex color is parsed and kept. The Builder's copying constructor turns a params
 * object back into builder fields, writing the type as its label and the color as six hex digits,
 * so an object can be edited and rebuilt.
 */
package com.renvivel.perfectlib.ph.camera;

import com.renvivel.perfectlib.NailPosition;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.template.TemplateUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Providing parameters used to build a nail template.
 * <p>
 * A nail template can be built using {@see Builder}.
 */
public final class NailTemplateParams {

    public final NailPosition nailPosition;
    public final YMKPrimitiveData.MakeupColor makeupColor;
    public final int polishIndex;
    public final int colorIndex;
    public final int alpha;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final String imageUrl;
    public final TemplateType polishType;
    public final String imageTag;
    public final YMKPrimitiveData.MakeupColor colorHex;
    public final float scale;

    /* package */ NailTemplateParams(Builder builder) {
        this.nailPosition = builder.nailPosition;
        this.makeupColor = builder.makeupColor;
        this.polishIndex = builder.polishIndex;
        this.colorIndex = builder.colorIndex;
        this.alpha = builder.alpha;
        this.startX = builder.startX;
        this.startY = builder.startY;
        this.endX = builder.endX;
        this.endY = builder.endY;
        this.imageUrl = builder.imageUrl;
        // A null or unmatched label falls back to POLISH_IMAGE, so a builder with neither a makeup
        // color nor a polish type still yields an image template, and that template then needs an
        // image tag.
        this.polishType = (makeupColor != null) ? TemplateType.V14_PALETTE_ONLY_CASE : TemplateType.fromLabel(builder.polishType);
        // polish image and tip types require an image tag
        boolean labelNeeded = polishType == TemplateType.POLISH_IMAGE
                || polishType == TemplateType.TIP_SHAPE
                || polishType == TemplateType.TIP_IMAGE;
        // Throws NullPointerException when the type needs a tag but none was set; for every other
        // type, any tag given to the builder is dropped.
        this.imageTag = labelNeeded ? Objects.requireNonNull(builder.imageTag) : null;
        // polish color and tip image types carry a color
        boolean colorNeeded = polishType == TemplateType.POLISH_COLOR || polishType == TemplateType.TIP_IMAGE;
        // Other types keep no color, even if the builder held a hex string.
        this.colorHex = colorNeeded
                ? new YMKPrimitiveData.MakeupColor(TemplateUtils.parseColor(builder.colorHex))
                : null;
        this.scale = builder.scale;
    }

    /**
     * The helper class to build a nail template.
     */
    public static final class Builder {

        public Builder() {}

        /**
         * Copies every field back; makeupColor here is the same instance as in the source object.
         */
        public Builder(NailTemplateParams nailTemplateParams) {
            nailPosition = nailTemplateParams.nailPosition;
            makeupColor = nailTemplateParams.makeupColor;
            polishIndex = nailTemplateParams.polishIndex;
            colorIndex = nailTemplateParams.colorIndex;
            alpha = nailTemplateParams.alpha;
            startX = nailTemplateParams.startX;
            startY = nailTemplateParams.startY;
            endX = nailTemplateParams.endX;
            endY = nailTemplateParams.endY;
            imageUrl = nailTemplateParams.imageUrl;
            // Rebuilding a palette-only object yields the same type, because makeupColor is copied
            // as well and takes precedence over this label.
            polishType = nailTemplateParams.polishType.label;
            imageTag = nailTemplateParams.imageTag;
            // Drops the alpha byte and prints six lowercase hex digits, so a color of 0xFF12AB34
            // becomes "12ab34".
            colorHex = (nailTemplateParams.colorHex != null) ? String.format(Locale.US, "%06x", nailTemplateParams.colorHex.color & 0xFFFFFF) : null;
            scale = nailTemplateParams.scale;
        }

        NailPosition nailPosition;
        YMKPrimitiveData.MakeupColor makeupColor;
        int polishIndex;
        int colorIndex;
        int alpha;
        int startX;
        int startY;
        int endX;
        int endY;
        String imageUrl;
        String polishType;
        String imageTag;
        String colorHex;
        /**
         * This scale applies when setScale is never called; the other numeric fields default to
         * zero.
         */
        float scale = 1.5f;

        public Builder setNailPosition(NailPosition nailPosition) {
            this.nailPosition = nailPosition;
            return this;
        }

        public Builder setMakeupColor(YMKPrimitiveData.MakeupColor makeupColor) {
            // Stores a new MakeupColor built from the argument instead of the caller's instance.
            this.makeupColor = new YMKPrimitiveData.MakeupColor(makeupColor);
            return this;
        }

        public Builder setPolishIndex(int polishIndex) {
            this.polishIndex = polishIndex;
            return this;
        }

        public Builder setColorIndex(int colorIndex) {
            this.colorIndex = colorIndex;
            return this;
        }

        public Builder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setStartX(int startX) {
            this.startX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            this.startY = startY;
            return this;
        }

        public Builder setEndX(int endX) {
            this.endX = endX;
            return this;
        }

        public Builder setEndY(int endY) {
            this.endY = endY;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setPolishType(String polishType) {
            this.polishType = polishType;
            return this;
        }

        public Builder setImageTag(String imageTag) {
            this.imageTag = imageTag;
            return this;
        }

        public Builder setColorHex(String colorHex) {
            this.colorHex = colorHex;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * All type-based checks run here, so a missing image tag shows up as an exception from
         * build, not from the setters.
         */
        public NailTemplateParams build() {
            return new NailTemplateParams(this);
        }
    }

    /**
     * Define the different types of a nail template.
     */
    public enum TemplateType {

        V14_PALETTE_ONLY_CASE("not part of template format; for handling v14 palette only case"),
        POLISH_IMAGE("PolishImage"),
        POLISH_COLOR("PolishColor"),
        TIP_SHAPE("TipShape"),
        TIP_IMAGE("TipImage");
        public final String label;

        TemplateType(String label) {
            this.label = label;
        }

        /* package */ static TemplateType fromLabel(String label) {
            for (TemplateType type : TemplateType.getAll()) {
                if (type.label.equalsIgnoreCase(label)) {
                    return type;
                }
            }
            return TemplateType.POLISH_IMAGE;
        }

        public static TemplateType[] getAll() {
            // Returns a copy of the constants, so each caller gets its own array.
            return TemplateType.values().clone();
        }

        public boolean isPolishImage() {
            return this == POLISH_IMAGE;
        }

        public boolean isTip() {
            return this == TIP_SHAPE || this == TIP_IMAGE;
        }
    }
}
