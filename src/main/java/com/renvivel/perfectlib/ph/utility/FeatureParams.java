package com.renvivel.perfectlib.ph.utility;

import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.VtoSetting;

import java.util.Objects;

/**
 * The parameters of a feature applied from one product's SKU item (a necklace): the product and
 * item, its 3-D object, and the SKU and item lists the apply and capture events report. It is also
 * the parameter an {@link com.renvivel.perfectlib.EffectId} carries back to the caller.
 */
public final class FeatureParams implements VtoSetting.Parameter {
    public final PerfectEffect effect;
    public final String productGuid;
    public final String skuGuid;
    public final String obbPath;
    /** The events' SKU list and item list: the product and the item it wears. */
    public final String skuGuidList;
    public final String itemGuidList;

    public FeatureParams(Builder builder) {
        effect = builder.effect;
        productGuid = builder.productGuid;
        skuGuid = builder.skuGuid;
        obbPath = builder.obbPath;
        skuGuidList = productGuid;
        itemGuidList = skuGuid;
    }

    public static Builder builder(PerfectEffect effect, String productGuid, String skuGuid) {
        return new Builder(effect, productGuid, skuGuid);
    }

    public static final class Builder {
        private final PerfectEffect effect;
        private final String productGuid;
        private final String skuGuid;
        private String obbPath = "";

        private Builder(PerfectEffect effect, String productGuid, String skuGuid) {
            this.effect = Objects.requireNonNull(effect, "effect can't be null");
            this.productGuid = Objects.toString(productGuid, "");
            this.skuGuid = Objects.toString(skuGuid, "");
        }

        public Builder setObbPath(String obbPath) {
            this.obbPath = Objects.toString(obbPath, "");
            return this;
        }
    }
}
