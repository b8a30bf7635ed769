package com.jalbevik.androidmobileconsentsdk

import android.content.Context
import android.content.SharedPreferences

/**
 * Small store of facts about the stored consent, kept apart from the consent values so that a
 * quick check does not read the whole consent payload.
 */
class MetadataPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * True once the user's consent has been saved from the consent screen.
     */
    fun isConsentPresent(): Boolean = preferences.getBoolean(KEY_CONSENT_PRESENT, false)

    fun setConsentPresent(present: Boolean) {
        preferences.edit().putBoolean(KEY_CONSENT_PRESENT, present).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        const val NAME = "TAMetadata"
        private const val KEY_CONSENT_PRESENT = "consentPresent"
    }
}
