/*
 * Holds miscellaneous key-value data in insertion order and offers typed reads that throw when a
 * stored value has the wrong type; equality compares this map with any other Data's full map.
 */
package com.moengage.core.internal.collection.impl

import com.moengage.core.internal.collection.Data

class DataMapImpl(capacity: Int = 0) : Data {

    val map = LinkedHashMap<String, Any>()

    init {
        map.putAll(emptyMap())
    }

    override fun getAll(): LinkedHashMap<String, Any> {
        // Returns the live backing map, so a caller's changes to it alter this object.
        return map
    }

    override fun put(key: String, value: Any) {
        map[key] = value
    }

    fun getBoolean(): Boolean? {
        // Reads the fixed key shouldDeInitialiseGlobalInstance: an absent key gives null, and a
        // non-Boolean value throws ClassCastException.
        val value = map["shouldDeInitialiseGlobalInstance"] ?: return null
        if (value !is Boolean) {
            throw ClassCastException("shouldDeInitialiseGlobalInstance is not of type Boolean")
        }
        return value
    }

    fun getMap(): Map<String, Any>? {
        val value = map["previousIdentities"] ?: return null
        if (value !is Map<*, *>) {
            throw ClassCastException("previousIdentities is not of type Map<String, Any>")
        }
        // Only the outer Map type was checked, so the key and value types are not verified here.
        @Suppress("UNCHECKED_CAST")
        return value as Map<String, Any>
    }

    fun getString(key: String): String? {
        val value = map[key] ?: return null
        if (value !is String) {
            throw ClassCastException("$key is not of type String")
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Data) {
            return false
        }
        return map == other.getAll()
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun toString(): String {
        return map.toString()
    }
}
