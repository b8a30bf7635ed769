/*
 * Builds a kotlinx.serialization enum serializer for UserAttributeLevel; the suppression lets it
 * use the library's internal EnumSerializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.core.model.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumSerializer

/**
 * Creates the enum serializer for [UserAttributeLevel].
 */
internal object UserAttributeLevelSerializer : () -> KSerializer<UserAttributeLevel> {
    /**
     * Each call constructs a new serializer over all constants, in declaration order.
     */
    override fun invoke(): KSerializer<UserAttributeLevel> =
        EnumSerializer("com.moengage.core.model.data.UserAttributeLevel", UserAttributeLevel.values())
}
