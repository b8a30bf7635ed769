/*
 * VtoSetting.Parameter that carries one RingPosition and is built by Builder; both the builder
 * setter and the constructor reject a null position.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;

import java.util.Objects;

@Keep
@KeepPublicClassMembers
public final class RingParameter implements VtoSetting.Parameter {

    public static Builder builder() {
        return new Builder();
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {

        /**
         * Public and null until ringPosition is called, so it can also be set directly.
         */
        public RingPosition position;

        public final Builder ringPosition(RingPosition position) {
            Objects.requireNonNull(position, "ringPosition can't be null");

            this.position = position;
            return this;
        }

        public final RingParameter build() {
            return new RingParameter(this);
        }
    }

    public RingParameter(Builder builder) {
        // Checks again because the builder field is public: build with no position set throws
        // here, with the same message as the setter.
        this.position = Objects.requireNonNull(builder.position, "ringPosition can't be null");
    }

    public final RingPosition position;


    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("RingParameter");
        helper.add("ringPosition", position);
        return helper.toString();
    }
}
