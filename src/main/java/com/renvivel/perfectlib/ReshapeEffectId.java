package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;

/**
 * Immutable class to represent a reshape effect with type and intensity value.
 */
@Keep
@KeepPublicClassMembers
public final class ReshapeEffectId {
    /**
     * The constructor is package-private, so only this package creates instances. Type and
     * intensity are stored exactly as given, with no range check here.
     */
    final ReshapeEffect type;
    final int intensity;

    ReshapeEffectId(final ReshapeEffect type, final int intensity) {
        this.type = type;
        this.intensity = intensity;
    }

    /**
     * Use this method to get the intensity associated with the effect.
     *
     * @return the intensity associated with the effect.
     */
    public final int getIntensity() {
        return intensity;
    }

    /**
     * Use this method to get the effect type.
     *
     * @return the effect type.
     */
    public final ReshapeEffect getType() {
        return type;
    }

    @Override
    public final String toString() {
        // Uses the enum constant's name(), so the output does not depend on any toString override
        // of ReshapeEffect.
        return MoreObjects.toStringHelper(ReshapeEffectId.class)
                .add("type", type.name())
                .add("intensity", intensity)
                .toString();
    }
}
