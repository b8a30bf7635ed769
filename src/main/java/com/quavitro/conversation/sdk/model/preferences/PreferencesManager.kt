/*
 * Stores SDK settings in a SecurePreferences-backed SharedPreferences that initPreferences must
 * create before anything is stored. Until then, writes and removals are silently ignored, find
 * returns the given default and findSet returns null. Values are written and read according to the
 * runtime type of the value or default, limited to Long, String, Int, Boolean, Float and string
 * sets. The Preferences enum names the keys, and every overload taking it delegates to the
 * String-key version.
 */
package com.quavitro.conversation.sdk.model.preferences

import android.content.Context
import android.content.SharedPreferences

import com.securepreferences.SecurePreferences

internal object PreferencesManager {

    const val DEFAULT_INT_VALUE = -1

    lateinit var securedPreferences: SharedPreferences

    /**
     * Uses the application context so the stored reference does not hold onto an Activity. Calling
     * this again replaces the previous instance.
     */
    fun initPreferences(context: Context) {
        securedPreferences = SecurePreferences(
                context.applicationContext,
                javaClass.name,
                null
        )
    }

    fun put(preferences: Preferences, value: Any) {
        put(preferences.key, value)
    }

    /**
     * Unsupported types such as Double throw IllegalArgumentException before anything is written.
     * Each accepted write is applied asynchronously with apply.
     */
    fun put(name: String, value: Any) {
        if (!this::securedPreferences.isInitialized) return

        val edit = securedPreferences.edit()

        when (value) {
            is Long -> edit.putLong(name, value)
            is String -> edit.putString(name, value)
            is Int -> edit.putInt(name, value)
            is Boolean -> edit.putBoolean(name, value)
            is Float -> edit.putFloat(name, value)
            else -> throw IllegalArgumentException("This type can't be saved into preferences")
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> find(preferences: Preferences, default: T): T = find(preferences.key, default)

    @Suppress("UNCHECKED_CAST")
    fun <T> find(name: String, default: T): T {
        if (!this::securedPreferences.isInitialized) {
            return default
        }

        val result = when (default) {
            is Long -> securedPreferences.getLong(name, default)
            is String -> securedPreferences.getString(name, default)
            is Int -> securedPreferences.getInt(name, default)
            is Boolean -> securedPreferences.getBoolean(name, default)
            is Float -> securedPreferences.getFloat(name, default)
            else -> Throwable("This type can't be saved into preferences.")
        }

        return result as T
    }

    fun remove(name: String) {
        if (this::securedPreferences.isInitialized) {
            securedPreferences.edit().remove(name).apply()
        }
    }

    fun remove(preferences: Preferences) {
        remove(preferences.key)
    }

    fun put(name: String, value: Set<String>) {
        if (this::securedPreferences.isInitialized) {
            securedPreferences.edit().putStringSet(name, value).apply()
        }
    }

    fun findSet(name: String): MutableSet<String>? {
        return if (this::securedPreferences.isInitialized) {
            // Returns a mutable copy, so changing it does not alter the stored set. It is null
            // when the key is absent.
            securedPreferences.getStringSet(name, null)?.toMutableSet()
        } else null
    }

    /**
     * removeOnClear is false only for pushToken and visitorVuid. The key for
     * authenticationOptionType lacks the package prefix that the other keys use.
     */
    enum class Preferences(val key: String, val removeOnClear: Boolean = true) {
        projectId("com.quavitro.conversation.sdk.projectId"),
        currentText("com.quavitro.conversation.sdk.currentText"),
        gdprConsent("com.quavitro.conversation.sdk.gdprConsent"),
        authenticationOption("com.quavitro.conversation.sdk.authenticationOption"),
        pushToken("com.quavitro.conversation.sdk.pushToken", false),
        visitorName("com.quavitro.conversation.sdk.visitor.name"),
        visitorJwtToken("com.quavitro.conversation.sdk.visitorJwtToken"),
        visitorVuid("com.quavitro.conversation.sdk.visitor.vuid", false),
        authenticationOptionType("authenticationOptionType")
    }
}
