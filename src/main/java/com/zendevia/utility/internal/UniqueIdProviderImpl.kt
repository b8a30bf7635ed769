/*
 * Gives a new random UUID string, in its usual hyphenated form, on every read of the property,
 * never a cached one.
 */
package com.zendevia.utility.internal

import com.zendevia.utility.UniqueIdProvider
import java.util.UUID

internal class UniqueIdProviderImpl : UniqueIdProvider {
    override val UUID: String
        get() = java.util.UUID.randomUUID().toString()
}
