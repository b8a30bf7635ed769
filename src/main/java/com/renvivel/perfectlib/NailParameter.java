/*
 * Holds the nail that a nail VtoSetting goes on, made through Builder. The builder's setter and
 * the constructor both reject null, so a built NailParameter always has a position.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;

import java.util.Objects;

/**
 * The nail a nail {@link VtoSetting} goes on.
 *
 * @see NailPosition
 */
@Keep
@KeepPublicClassMembers
public final class NailParameter implements VtoSetting.Parameter {

    public static Builder builder() {
        return new Builder();
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {

        /**
         * Public, so callers can assign it directly and skip the null check in nailPosition.
         */
        public NailPosition position;

        public final Builder nailPosition(NailPosition position) {
            this.position = Objects.requireNonNull(position, "nailPosition can't be null");
            return this;
        }

        public final NailParameter build() {
            return new NailParameter(this);
        }
    }

    public NailParameter(Builder builder) {
        // This check re-runs because the builder field can still be null if nailPosition was never
        // called.
        this.position = Objects.requireNonNull(builder.position, "nailPosition can't be null");
    }

    public final NailPosition position;

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("NailParameter").add("nailPosition", position).toString();
    }
}
