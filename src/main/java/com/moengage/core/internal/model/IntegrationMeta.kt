/*
 * Serializable value that pairs an integration type with its version. Equality and hashing use
 * both strings, so instances with the same pair match as map keys or set entries.
 */
package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

@Serializable
class IntegrationMeta(
    val type: String,
    val version: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegrationMeta) return false

        if (type != other.type) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // This combines the two hashes with a multiplier of 31. It stays consistent with equals
        // because both use exactly type and version.
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntegrationMeta(type=$type, version=$version)"
    }
}
