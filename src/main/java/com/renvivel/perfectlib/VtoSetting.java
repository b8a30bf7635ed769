package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

/**
 * What to try on: a SKU set, or a product (SKU) GUID with the GUID of one of its items (shades).
 * A setting names at least one of the three; build() refuses one that names none.
 */
@Keep
@KeepPublicClassMembers
public final class VtoSetting {

    /** Extra input of one kind of try-on (for instance a ring's position). */
    public interface Parameter {
    }

    public final String skuSetGuid;
    public final String productGuid;
    public final String skuGuid;
    public final String shadeId;
    public final String wearingStyleGuid;
    /** The SKU item's palette and pattern (a sub item of the SKU item), "" when not chosen. */
    public final String paletteGuid;
    public final String patternGuid;
    public final Parameter parameter;

    private VtoSetting(Builder builder) {
        this.skuSetGuid = builder.skuSetGuid;
        this.productGuid = builder.productGuid;
        this.skuGuid = builder.skuGuid;
        this.shadeId = builder.shadeId;
        this.wearingStyleGuid = builder.wearingStyleGuid;
        this.paletteGuid = builder.paletteGuid;
        this.patternGuid = builder.patternGuid;
        this.parameter = builder.parameter;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A builder holding the values of the given setting. */
    public static Builder builder(VtoSetting setting) {
        final Builder builder = new Builder();
        builder.skuSetGuid = setting.skuSetGuid;
        builder.productGuid = setting.productGuid;
        builder.skuGuid = setting.skuGuid;
        builder.shadeId = setting.shadeId;
        builder.wearingStyleGuid = setting.wearingStyleGuid;
        builder.paletteGuid = setting.paletteGuid;
        builder.patternGuid = setting.patternGuid;
        builder.parameter = setting.parameter;
        return builder;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(VtoSetting.class).add("skuSetGuid", skuSetGuid).add("productGuid", productGuid)
                .add("skuGuid", skuGuid).add("shadeId", shadeId).add("wearingStyleGuid", wearingStyleGuid)
                .add("paletteGuid", paletteGuid).add("patternGuid", patternGuid).add("parameter", parameter).toString();
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        String skuSetGuid = "";
        String productGuid = "";
        String skuGuid = "";
        String shadeId = "";
        String wearingStyleGuid = "";
        String paletteGuid = "";
        String patternGuid = "";
        Parameter parameter;

        Builder() {
        }

        public Builder setSkuSetGuid(String skuSetGuid) {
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

        public Builder setShadeId(String shadeId) {
            this.shadeId = Strings.nullToEmpty(shadeId);
            return this;
        }

        public Builder setWearingStyleGuid(String wearingStyleGuid) {
            this.wearingStyleGuid = Strings.nullToEmpty(wearingStyleGuid);
            return this;
        }

        public Builder setPaletteGuid(String paletteGuid) {
            this.paletteGuid = Strings.nullToEmpty(paletteGuid);
            return this;
        }

        public Builder setPatternGuid(String patternGuid) {
            this.patternGuid = Strings.nullToEmpty(patternGuid);
            return this;
        }

        /** The try-on's own input, such as a nail's or a ring's parameter. */
        public Builder setParameter(Parameter parameter) {
            this.parameter = parameter;
            return this;
        }

        /** Throws IllegalArgumentException when the setting names no SKU set, product or SKU. */
        public VtoSetting build() {
            if (TextUtils.isEmpty(skuSetGuid) && TextUtils.isEmpty(productGuid) && TextUtils.isEmpty(skuGuid)) {
                throw new IllegalArgumentException("A setting needs a SKU set, product or SKU GUID.");
            }
            return new VtoSetting(this);
        }
    }
}
