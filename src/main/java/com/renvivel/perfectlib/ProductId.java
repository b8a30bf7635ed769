/*
 * Public read-only view over an EffectId. Every getter forwards to the wrapped EffectId, and
 * toString lists all eight properties by name.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class ProductId {

    /**
     * Package-private, so code in this package can reach the underlying EffectId. The constructor
     * is package-private too, so code outside the package cannot create one.
     */
    final EffectId effectId;

    ProductId(EffectId effectId) {
        this.effectId = effectId;
    }

    public final NailPosition getNailPosition() {
        return this.effectId.getNailPosition();
    }

    public final String getPaletteGuid() {
        return this.effectId.getPaletteGuid();
    }

    public final String getPatternGuid() {
        return this.effectId.getPatternGuid();
    }

    public final String getProductGuid() {
        return this.effectId.getProductGuid();
    }

    public final String getSkuGuid() {
        return this.effectId.getSkuGuid();
    }

    public final String getSkuSetGuid() {
        return this.effectId.getSkuSetGuid();
    }

    public final PerfectEffect getType() {
        return this.effectId.getType();
    }

    public final String getWearingStyleGuid() {
        return this.effectId.getWearingStyleGuid();
    }

    @Override
    public final String toString() {
        // Calls getType().name(), so a null type throws NullPointerException here. The other
        // values are added as they are, and MoreObjects renders nulls as the text null.
        return MoreObjects.toStringHelper(ProductId.class).add("type", getType().name()).add("skuSetGuid", getSkuSetGuid()).add("productGuid", getProductGuid()).add("skuGuid", getSkuGuid()).add("paletteGuid", getPaletteGuid()).add("patternGuid", getPatternGuid()).add("wearingStyleGuid", getWearingStyleGuid()).add("nailPosition", getNailPosition()).toString();
    }
}
