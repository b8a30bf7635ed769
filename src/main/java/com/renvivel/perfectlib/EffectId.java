/*
 * Holds one applied effect as an immutable value that can only be made through its Builder.
 * EffectId.builder(type) rejects a null type, and EffectId.builder(id) starts a builder from an
 * existing id so that a few fields can be changed. Every String field defaults to "" and its
 * setter maps null to "", so those fields are never null. The object fields, lists and parameter
 * are stored exactly as given and may be null.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ph.camera.NailTemplateParams;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.util.List;
import java.util.Objects;

/**
 * One applied effect: its type and the SKU set, product (SKU) and SKU item it came from, with what
 * a hand or nail effect needs to be applied again (position, payload, intensities, colours, the
 * effect's parameter). ProductId is its public read-only view.
 */
@Keep
@KeepPublicClassMembers
public final class EffectId {

    /**
     * Never null: both builder factories pass the type through Objects.requireNonNull.
     */
    public final PerfectEffect type;
    /**
     * This and the other String fields down to shadeId are "" when unset or when set to null,
     * never null.
     */
    public final String skuSetGuid;
    public final String productGuid;
    public final String skuGuid;
    public final String itemGuid;
    public final String paletteGuid;
    public final String patternGuid;
    public final String wearingStyleGuid;
    public final String productId;
    public final String shadeId;
    /**
     * These five fields default to null; the builder stores whatever it is given, including null.
     */
    public final NailPosition nailPosition;
    public final NailTemplateParams payload;
    /**
     * The id holds the list passed to setIntensities, not a copy, so changes made to that list
     * later show up here.
     */
    public final List<Integer> intensities;
    public final List<YMKPrimitiveData.MakeupColor> colors;
    public final VtoSetting.Parameter parameter;

    /**
     * Each field is read from the builder once, at build time. Setting a builder field afterwards
     * does not change this id, but mutating a shared list or payload does.
     */
    private EffectId(Builder builder) {
        this.type = builder.type;
        this.skuSetGuid = builder.skuSetGuid;
        this.productGuid = builder.productGuid;
        this.skuGuid = builder.skuGuid;
        this.itemGuid = builder.itemGuid;
        this.paletteGuid = builder.paletteGuid;
        this.patternGuid = builder.patternGuid;
        this.wearingStyleGuid = builder.wearingStyleGuid;
        this.productId = builder.productId;
        this.shadeId = builder.shadeId;
        this.nailPosition = builder.nailPosition;
        this.payload = builder.payload;
        this.intensities = builder.intensities;
        this.colors = builder.colors;
        this.parameter = builder.parameter;
    }

    /**
     * A null type throws NullPointerException with the given message before any builder is
     * returned.
     */
    public static Builder builder(PerfectEffect type) {
        final Builder builder = new Builder();
        builder.type = Objects.requireNonNull(type, "type can't be null");
        return builder;
    }

    /** A builder holding the values of the given id. */
    public static Builder builder(EffectId id) {
        // The id's type goes through the same null check. A null id throws NullPointerException at
        // id.type.
        final Builder builder = builder(id.type);
        builder.skuSetGuid = id.skuSetGuid;
        builder.productGuid = id.productGuid;
        builder.skuGuid = id.skuGuid;
        builder.itemGuid = id.itemGuid;
        builder.paletteGuid = id.paletteGuid;
        builder.patternGuid = id.patternGuid;
        builder.wearingStyleGuid = id.wearingStyleGuid;
        builder.productId = id.productId;
        builder.shadeId = id.shadeId;
        builder.nailPosition = id.nailPosition;
        builder.payload = id.payload;
        // The lists are passed on by reference, so the new builder and the old id share them.
        builder.intensities = id.intensities;
        builder.colors = id.colors;
        builder.parameter = id.parameter;
        return builder;
    }

    public PerfectEffect getType() {
        return type;
    }

    public String getSkuSetGuid() {
        return skuSetGuid;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public String getPaletteGuid() {
        return paletteGuid;
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    public String getWearingStyleGuid() {
        return wearingStyleGuid;
    }

    public NailPosition getNailPosition() {
        return nailPosition;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(EffectId.class).add("type", type).add("skuSetGuid", skuSetGuid)
                .add("productGuid", productGuid).add("skuGuid", skuGuid).add("itemGuid", itemGuid)
                .add("paletteGuid", paletteGuid).add("wearingStyleGuid", wearingStyleGuid)
                .add("nailPosition", nailPosition).toString();
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        /**
         * Set only by the two EffectId.builder factories, because the constructor is
         * package-private.
         */
        PerfectEffect type;
        /**
         * "" here and in every setter below keeps the built String fields non-null.
         */
        String skuSetGuid = "";
        String productGuid = "";
        String skuGuid = "";
        String itemGuid = "";
        String paletteGuid = "";
        String patternGuid = "";
        String wearingStyleGuid = "";
        String productId = "";
        String shadeId = "";
        NailPosition nailPosition;
        NailTemplateParams payload;
        List<Integer> intensities;
        List<YMKPrimitiveData.MakeupColor> colors;
        VtoSetting.Parameter parameter;

        /**
         * Package-private, so callers outside the package must start from EffectId.builder.
         */
        Builder() {
        }

        public Builder setSkuSetGuid(String skuSetGuid) {
            // For example, setSkuSetGuid(null) stores "", the same value as never calling it.
            this.skuSetGuid = Strings.nullToEmpty(skuSetGuid);
            return this;
        }

        public Builder setProductGuid(String productGuid) {
            this.productGuid = Strings.nullToEmpty(productGuid);
            return this;
        }

        public Builder setSkuGuid(String skuGuid) {
            this.skuGuid = Strings.nullToEmpty(skuGuid);
            return this;
        }

        public Builder setItemGuid(String itemGuid) {
            this.itemGuid = Strings.nullToEmpty(itemGuid);
            return this;
        }

        public Builder setPaletteGuid(String paletteGuid) {
            this.paletteGuid = Strings.nullToEmpty(paletteGuid);
            return this;
        }

        public Builder setWearingStyleGuid(String wearingStyleGuid) {
            this.wearingStyleGuid = Strings.nullToEmpty(wearingStyleGuid);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = Strings.nullToEmpty(productId);
            return this;
        }

        public Builder setShadeId(String shadeId) {
            this.shadeId = Strings.nullToEmpty(shadeId);
            return this;
        }

        public Builder setNailPosition(NailPosition nailPosition) {
            // Null is accepted and kept, unlike the String setters.
            this.nailPosition = nailPosition;
            return this;
        }

        public Builder setPayload(NailTemplateParams payload) {
            this.payload = payload;
            return this;
        }

        public Builder setIntensities(List<Integer> intensities) {
            this.intensities = intensities;
            return this;
        }

        public Builder setColors(List<YMKPrimitiveData.MakeupColor> colors) {
            this.colors = colors;
            return this;
        }

        /** The effect's own input: a hand effect's item, or an accessory's feature parameters. */
        public Builder setParameter(VtoSetting.Parameter parameter) {
            this.parameter = parameter;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new id from the builder's current
         * values.
         */
        public EffectId build() {
            return new EffectId(this);
        }
    }
}
