/*
 * Describes one accessory a hand applier puts on, built through EffectItem.Builder. The builder
 * takes the effect, product GUID and item GUID up front; everything else is optional. The builder
 * turns null strings into "" and rejects a null effect or ring position, so a built item holds no
 * null reference. The constructor copies every builder field into a public final field, so an item
 * never changes after build.
 */
package com.renvivel.perfectlib.ph.utility;

import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.RingPosition;
import com.renvivel.perfectlib.VtoSetting;

import java.util.Objects;

/**
 * One accessory a hand applier puts on (a ring, watch or bracelet of a product's SKU, or of a SKU
 * set): its 3-D object and how it sits on the hand. It is also the parameter an {@link
 * com.renvivel.perfectlib.EffectId} carries back to the caller.
 */
public final class EffectItem implements VtoSetting.Parameter {
    /**
     * Never null, because the builder requires it.
     */
    public final PerfectEffect effect;
    public final String productGuid;
    public final String itemGuid;
    /**
     * Defaults to itemGuid. For example, builder(effect, "p", "i") without setSkuGuid gives
     * skuGuid "i".
     */
    public final String skuGuid;
    public final String skuSetGuid;
    public final String lookGuid;
    public final String paletteGuid;
    /** The folder of the 3-D object. */
    public final String obbPath;
    /**
     * The float and boolean placement fields are 0 and false when their setters are never called.
     */
    public final float objectDistanceRatio;
    public final boolean rigidBody;
    public final float objectDistanceRatioBack;
    public final float objectDistanceRatioPalm;
    public final boolean adaptiveRotate;
    /**
     * RING_FINGER unless set otherwise.
     */
    public final RingPosition ringPosition;

    private EffectItem(Builder builder) {
        effect = builder.effect;
        productGuid = builder.productGuid;
        itemGuid = builder.itemGuid;
        skuGuid = builder.skuGuid;
        skuSetGuid = builder.skuSetGuid;
        lookGuid = builder.lookGuid;
        paletteGuid = builder.paletteGuid;
        obbPath = builder.obbPath;
        objectDistanceRatio = builder.objectDistanceRatio;
        rigidBody = builder.rigidBody;
        objectDistanceRatioBack = builder.objectDistanceRatioBack;
        objectDistanceRatioPalm = builder.objectDistanceRatioPalm;
        adaptiveRotate = builder.adaptiveRotate;
        ringPosition = builder.ringPosition;
    }

    /**
     * An item of the product's SKU; its SKU guid is the item's until set otherwise.
     */
    public static Builder builder(PerfectEffect effect, String productGuid, String itemGuid) {
        return new Builder(effect, productGuid, itemGuid);
    }

    public static final class Builder {
        private final PerfectEffect effect;
        private final String productGuid;
        private final String itemGuid;
        private String skuGuid;
        /**
         * The optional GUIDs start as "", so leaving one unset and setting it to null give the
         * same value.
         */
        private String skuSetGuid = "";
        private String lookGuid = "";
        private String paletteGuid = "";
        private String obbPath = "";
        private float objectDistanceRatio;
        private boolean rigidBody;
        private float objectDistanceRatioBack;
        private float objectDistanceRatioPalm;
        private boolean adaptiveRotate;
        private RingPosition ringPosition = RingPosition.RING_FINGER;

        private Builder(PerfectEffect effect, String productGuid, String itemGuid) {
            // A null effect throws NullPointerException with this message when the builder is
            // created, before any setter can run.
            this.effect = Objects.requireNonNull(effect, "effect can't be null");
            // A null product or item GUID becomes "" instead of failing.
            this.productGuid = Objects.toString(productGuid, "");
            this.itemGuid = Objects.toString(itemGuid, "");
            // Copied from the field after it has been normalised, so a null itemGuid gives skuGuid
            // "" rather than null. A later setSkuGuid replaces it.
            skuGuid = this.itemGuid;
        }

        public Builder setSkuGuid(String skuGuid) {
            // setSkuGuid(null) stores "" and does not bring back the item GUID default.
            this.skuGuid = Objects.toString(skuGuid, "");
            return this;
        }

        public Builder setSkuSetGuid(String skuSetGuid) {
            this.skuSetGuid = Objects.toString(skuSetGuid, "");
            return this;
        }

        public Builder setLookGuid(String lookGuid) {
            this.lookGuid = Objects.toString(lookGuid, "");
            return this;
        }

        public Builder setPaletteGuid(String paletteGuid) {
            this.paletteGuid = Objects.toString(paletteGuid, "");
            return this;
        }

        public Builder setObbPath(String obbPath) {
            this.obbPath = Objects.toString(obbPath, "");
            return this;
        }

        public Builder setObjectDistanceRatio(float objectDistanceRatio) {
            this.objectDistanceRatio = objectDistanceRatio;
            return this;
        }

        public Builder setRigidBody(boolean rigidBody) {
            this.rigidBody = rigidBody;
            return this;
        }

        public Builder setObjectDistanceRatioBack(float objectDistanceRatioBack) {
            this.objectDistanceRatioBack = objectDistanceRatioBack;
            return this;
        }

        public Builder setObjectDistanceRatioPalm(float objectDistanceRatioPalm) {
            this.objectDistanceRatioPalm = objectDistanceRatioPalm;
            return this;
        }

        public Builder setAdaptiveRotate(boolean adaptiveRotate) {
            this.adaptiveRotate = adaptiveRotate;
            return this;
        }

        public Builder setRingPosition(RingPosition ringPosition) {
            // Unlike the string setters, a null here throws, and the earlier position is kept.
            this.ringPosition = Objects.requireNonNull(ringPosition, "ringPosition can't be null");
            return this;
        }

        /**
         * Can be called more than once. Each item copies the builder's values as they are at that
         * moment.
         */
        public EffectItem build() {
            return new EffectItem(this);
        }
    }
}
