/*
 * Stores typed values in one private SharedPreferences file. Each getter returns the given default
 * when the key is missing, and setValue chooses the put call by the value's runtime type.
 */
package com.zendevia.storage.internal

import android.content.Context
import com.zendevia.storage.KeyValueStorage

/**
 * [KeyValueStorage] over the app's shared preferences.
 */
internal class ContextKeyValueStorage(context: Context) : KeyValueStorage {

    /**
     * Uses the application context, so the storage keeps no reference to an activity.
     */
    private val preferences = context.applicationContext
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    /**
     * Falls back to defaultValue if the preferences return null.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    /**
     * Only Int, Boolean, Long, Float and String are accepted. Any other type throws before apply,
     * so nothing is written.
     */
    override fun setValue(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported value type: ${value::class.java}")
        }
        // apply commits asynchronously, without waiting for the disk write.
        editor.apply()
    }

    override fun clearValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "fw_key_value_storage"
    }
}
