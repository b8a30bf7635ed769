/*
 * Declares a persisted key-value contract made of typed getters, one untyped setter and per-key
 * removal. Each getter takes a default that callers may omit.
 */
package com.zendevia.storage

/**
 * Provides access to a KeyValue storage persisted between the app launches
 */
interface KeyValueStorage {

    fun getInt(
        key: String,
        defaultValue: Int = 0,
    ): Int

    fun getBoolean(
        key: String,
        defaultValue: Boolean = false,
    ): Boolean

    fun getLong(
        key: String,
        defaultValue: Long = 0,
    ): Long

    fun getFloat(
        key: String,
        defaultValue: Float = 0f,
    ): Float

    fun getString(
        key: String,
        defaultValue: String = "",
    ): String

    /**
     * Takes Any, so the compiler does not limit the value to the types the getters read back.
     */
    fun setValue(
        key: String,
        value: Any,
    )

    fun clearValue(key: String)
}
